/*
 * Binds rv_item_listing_files by walking the inflated tree once and placing the root and three
 * id-bearing views into array slots taken from a static table. The concrete views are passed to
 * the parent's fields, and the root is tagged with this binding. With no variables or observed
 * fields, the dirty flag just records a pending rebind: invalidateAll sets it and schedules the
 * rebind, and executeBindings clears it.
 */
package com.priratec.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

public class RvItemListingFilesBindingImpl extends RvItemListingFilesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so iv_file_img goes to bindings[1], rv_file_name to bindings[2] and
        // divider to bindings[3].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_file_img, 1);
        sViewsWithIds.put(R.id.rv_file_name, 2);
        sViewsWithIds.put(R.id.divider, 3);
    }

    private long mDirtyFlags = -1L;

    public RvItemListingFilesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length: the root plus three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RvItemListingFilesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The divider comes from bindings[3] yet is the second view argument, because the parent's
        // parameter order differs from the slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Removes the root's layout-file tag, then setRootTag records this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Shares the lock used by invalidateAll and executeBindings.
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
    public void executeBindings() {
        // No view values depend on variables, so executing only resets the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
