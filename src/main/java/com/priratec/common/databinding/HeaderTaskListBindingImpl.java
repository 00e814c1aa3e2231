/*
 * Builds the header_task_list binding by mapping nine view ids to slots 1 to 9, with slot 0 for
 * the root. Each slot is cast to the type the superclass declares. The root view is kept in a
 * private field because the abstract binding does not expose it. No variables or observed fields
 * exist, so the dirty flag only records whether the initial pass is still pending.
 */
package com.priratec.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;
import com.priratec.common.skin.CustomSkinCompatImageView;

import skin.support.constraint.SkinCompatConstraintLayout;
import skin.support.widget.SkinCompatTextView;

public class HeaderTaskListBindingImpl extends HeaderTaskListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's slot is fixed here and read back by the constructor. Reordering these numbers
        // without changing the constructor's bindings indexes would put views into the wrong
        // fields or fail the casts.
        sViewsWithIds.put(R.id.cl_task, 1);
        sViewsWithIds.put(R.id.tv_type, 2);
        sViewsWithIds.put(R.id.filter_iv, 3);
        sViewsWithIds.put(R.id.cl_all, 4);
        sViewsWithIds.put(R.id.tv_status, 5);
        sViewsWithIds.put(R.id.iv_filter_all, 6);
        sViewsWithIds.put(R.id.cl_add_task, 7);
        sViewsWithIds.put(R.id.iv_add_type, 8);
        sViewsWithIds.put(R.id.tv_add_type, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public HeaderTaskListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 covers the root at slot 0 plus the nine registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HeaderTaskListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For example, cl_add_task is registered
        // under 7, so bindings[7] comes first as addTaskLayout, while cl_task at 1 comes third as
        // taskLayout.
        super(bindingComponent, root, 0
            , (SkinCompatConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (CustomSkinCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[6]
            , (SkinCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[2]
            );
        // Slot 0 always holds the root; it is cast to ConstraintLayout, so the layout's root must
        // be one.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the marker tag used to find the root during mapping, then attaches this binding
        // to the root view so it can be looked up from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the all-ones starting value to one pending bit, which requestRebind then
                // schedules for clearing.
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
        // The argument is not kept; true comes back for any id.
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
            // Only clears the pending bit; no view properties are set by this binding.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
