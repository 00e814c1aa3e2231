/*
 * Builds the binding for rv_item_group_files by walking the inflated tree once. It collects the
 * root and three views with ids into an array, using the slots in a static table, and hands them
 * to the parent's fields. The binding then tags the root with itself. It declares no variables and
 * observes no fields, so its dirty flag only records whether a scheduled rebind has run:
 * invalidateAll raises the flag and schedules a rebind, and executeBindings clears it.
 */
package com.priratec.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

public class RvItemGroupFilesBindingImpl extends RvItemGroupFilesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, with slot 0 kept for the root. For
        // example, tv_group goes to bindings[1] and becomes tvGroup, and rv_unit_files goes to
        // bindings[2] and becomes rvUnitFiles.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_group, 1);
        sViewsWithIds.put(R.id.rv_unit_files, 2);
        sViewsWithIds.put(R.id.tv_no_data, 3);
    }

    /**
     * Starts as -1 with every bit set; any nonzero value means a rebind is still pending.
     */
    private long mDirtyFlags = -1L;

    public RvItemGroupFilesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RvItemGroupFilesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tag the layout file left on the root, then setRootTag stores this binding
        // there so later lookups on the view find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps writes here and reads in hasPendingBindings consistent across threads.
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
    public void executeBindings() {
        // There is nothing to copy into the views, so a rebind only resets the flag, and
        // hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
