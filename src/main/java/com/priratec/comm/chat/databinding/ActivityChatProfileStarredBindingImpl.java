/*
 * Connects an inflated layout holding a MessagesList to its binding: a one-entry id table puts the
 * list at slot 1, the tagged root sits at slot 0, and the private constructor passes both views to
 * the parent. No variables or observable fields are bound, so a rebind only clears the dirty flag.
 */
package com.priratec.comm.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.comm.chat.R;

public class ActivityChatProfileStarredBindingImpl extends ActivityChatProfileStarredBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.messagesList, 1);
    }

    /**
     * Starts at -1 (all bits set) so hasPendingBindings reports true until the first
     * executeBindings clears it; invalidateAll sets it to 1 before asking for a rebind.
     */
    private long mDirtyFlags = -1L;
    public ActivityChatProfileStarredBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 2 is one more than the highest index in sViewsWithIds (1), so the array has
        // room for index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    private ActivityChatProfileStarredBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.stfalcon.chatkit.messages.MessagesList) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tag mapBindings used to find the root slot, then setRootTag records this
        // binding on the root view; invalidateAll last schedules the first rebind.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
