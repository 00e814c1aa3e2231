/*
 * Builds the chat room fragment binding from an inflated view tree. mapBindings fills a six-slot
 * array using the id table, and the constructor casts each slot to its view type for the parent's
 * fields. A dirty flag then follows the library's rebind cycle. There are no variables or
 * observable fields, so executeBindings only clears the flag.
 */
package com.priratec.comm.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentChatRoomBindingImpl extends FragmentChatRoomBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, and the five ids take slots 1 to 5. swipe_refresh_layout_main is
        // slot 4 and recycler_view_main is slot 5. That is why the constructor passes bindings[5]
        // before bindings[4]: the parent takes recyclerView first.
        sViewsWithIds.put(com.priratec.comm.chat.R.id.cl_chat_room_head, 1);
        sViewsWithIds.put(com.priratec.comm.chat.R.id.iv_social_media_logo, 2);
        sViewsWithIds.put(com.priratec.comm.chat.R.id.tv_chat_room_title, 3);
        sViewsWithIds.put(com.priratec.comm.chat.R.id.swipe_refresh_layout_main, 4);
        sViewsWithIds.put(com.priratec.comm.chat.R.id.recycler_view_main, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentChatRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 is one root slot plus five id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentChatRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root tag is cleared once mapping is done and replaced by setRootTag's reference to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 and requests a rebind, so hasPendingBindings is true until the next
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flag to 0, which is all this layout needs, because it binds no data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
