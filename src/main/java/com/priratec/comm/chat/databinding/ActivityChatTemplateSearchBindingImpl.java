/*
 * Concrete binding for the chat template search layout. It resolves the views once from the
 * inflated tree, hands them to the parent class, and then keeps a single dirty flag for the
 * library's rebind cycle. The layout has no variables and no observable fields, so a rebind only
 * clears the flag. The constructor ends with invalidateAll, which marks the binding dirty and
 * requests a rebind; executeBindings later resets the flag, and hasPendingBindings reports whether
 * that has happened yet.
 */
package com.priratec.comm.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityChatTemplateSearchBindingImpl extends ActivityChatTemplateSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to a slot in the array that mapBindings returns. Slot 0 is kept for
        // the root, so the ten ids take slots 1 to 10. For example, appCompatTextView6 is slot 8,
        // which the constructor passes on as label.
        sViewsWithIds.put(com.priratec.comm.chat.R.id.tv_statusbar, 1);
        sViewsWithIds.put(com.priratec.comm.chat.R.id.constraintLayout4, 2);
        sViewsWithIds.put(com.priratec.comm.chat.R.id.tv_search_tag, 3);
        sViewsWithIds.put(com.priratec.comm.chat.R.id.contact_search, 4);
        sViewsWithIds.put(com.priratec.comm.chat.R.id.contact_hist_search_btn, 5);
        sViewsWithIds.put(com.priratec.comm.chat.R.id.contact_search_close, 6);
        sViewsWithIds.put(com.priratec.comm.chat.R.id.contactLayout, 7);
        sViewsWithIds.put(com.priratec.comm.chat.R.id.appCompatTextView6, 8);
        sViewsWithIds.put(com.priratec.comm.chat.R.id.contact_hist_clean, 9);
        sViewsWithIds.put(com.priratec.comm.chat.R.id.contact_hist_group, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityChatTemplateSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 is one root slot plus ten id slots. It must grow whenever an id is added
        // above, or the new index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityChatTemplateSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means no observable objects are tracked. Each cast must match the
        // real view type in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout put on the root, which mapBindings has already read.
        // setRootTag then records this binding on the root so the library can find it from that
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 marks the one dirty bit and replaces the all-ones value the field
                // starts with.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use, so a flag set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout declares no variables, so the id and value are ignored and true is
            // returned for any input.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flag is the whole rebind. After this,
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
