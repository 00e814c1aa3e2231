/*
 * Builds the no-network binding from an inflated view tree. mapBindings fills six slots: the root
 * and five views found by id. The private constructor casts slots 1 to 5 into the parent class's
 * typed fields. A dirty flag guarded by the object's monitor records whether a rebind is pending;
 * with no variables or observed fields, executing bindings only clears it.
 */
package com.priratec.common.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.priratec.common.R;

public class LayoutNoNetworkBindingImpl extends LayoutNoNetworkBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers here are the indexes the private constructor reads back; for example
        // no_data_img at 2 becomes noDataImage.
        sViewsWithIds.put(R.id.no_data_view, 1);
        sViewsWithIds.put(R.id.no_data_img, 2);
        sViewsWithIds.put(R.id.no_data_lb, 3);
        sViewsWithIds.put(R.id.no_data_lb_2, 4);
        sViewsWithIds.put(R.id.try_again_lb, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutNoNetworkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Six slots: index 0 for the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutNoNetworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: slot 2 comes
        // first, and slot 1 is the fourth argument, noDataView.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Slot 0 is the root ConstraintLayout, kept privately because the parent declares no field
        // for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same monitor as hasPendingBindings and executeBindings, so the flag is read and
        // written consistently.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings runs: 0x1 after invalidateAll gives true,
        // and 0 afterwards gives false.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
