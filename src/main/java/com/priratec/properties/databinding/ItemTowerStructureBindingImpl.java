/*
 * Binds the tower-structure item layout by finding its views once, when the object is built, and
 * handing them to the superclass's public fields. The static id table gives each view a slot in
 * the array that mapBindings fills. Slot 0 is the root ConstraintLayout, which is kept privately
 * as mboundView0. No data expressions are bound, so mDirtyFlags only records that a rebind was
 * requested. The constructor sets it through invalidateAll, and executeBindings just clears it.
 */
package com.priratec.properties.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.properties.R;

public class ItemTowerStructureBindingImpl extends ItemTowerStructureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets a slot from 1 to 6 in the bindings array, and the superclass call below
        // must read the same slot for each view. For example, cl_alias is slot 4, so bindings[4]
        // is passed as the first view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_floor, 1);
        sViewsWithIds.put(R.id.tv_floor, 2);
        sViewsWithIds.put(R.id.iv_floor_select, 3);
        sViewsWithIds.put(R.id.cl_alias, 4);
        sViewsWithIds.put(R.id.tv_alias, 5);
        sViewsWithIds.put(R.id.iv_alias_select, 6);
    }
    /**
     * -1L sets every bit, so the binding counts as pending even before invalidateAll narrows the
     * flags to one bit.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTowerStructureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length: slot 0 for the root plus the six ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTowerStructureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on the root view, where
        // it can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class takes the lock on this, so a check and
        // a clear cannot interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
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
            // With no expressions to evaluate, running the bindings only means clearing the flag,
            // after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
