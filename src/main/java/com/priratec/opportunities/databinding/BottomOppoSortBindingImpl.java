/*
 * Concrete binding for bottom_oppo_sort. mapBindings scans the hierarchy once into a 9-slot array,
 * and the private constructor casts the slots into the parent's fields in the parent's parameter
 * order. The layout has no variables or observed fields, so the binding keeps only the mDirtyFlags
 * pending marker. invalidateAll and executeBindings set and clear that marker under the instance
 * lock.
 */
package com.priratec.opportunities.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.opportunities.R;

public class BottomOppoSortBindingImpl extends BottomOppoSortBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root ConstraintLayout, which becomes rootLayout. Ids 1 to 8 fill the rest,
        // so the array holds 9 slots.
        sViewsWithIds.put(R.id.filter_scrim, 1);
        sViewsWithIds.put(R.id.contact_filter_dialog, 2);
        // Several fields are named differently from their ids: constraintLayout10 becomes
        // dialogHeader, appCompatTextView77 becomes sortTitle, and layout becomes sortLayout.
        sViewsWithIds.put(R.id.constraintLayout10, 3);
        sViewsWithIds.put(R.id.appCompatTextView77, 4);
        sViewsWithIds.put(R.id.oppo_sort_container, 5);
        sViewsWithIds.put(R.id.layout, 6);
        sViewsWithIds.put(R.id.reset_button, 7);
        sViewsWithIds.put(R.id.confirm_button, 8);
    }

    public BottomOppoSortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 must stay one above the largest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BottomOppoSortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order. For example, sortTitle is slot 4,
        // confirmButton slot 8, and rootLayout slot 0.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (skin.support.widget.SkinCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.priratec.common.filter.RadioCheckFilterPage) bindings[5]
            , (skin.support.widget.SkinCompatTextView) bindings[7]
            );
        // rootLayout is the root view itself. Its marker tag is cleared before setRootTag stores
        // this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single pending flag, 1, so hasPendingBindings returns true until
                // executeBindings runs.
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
        // Reports success for every id without storing anything; no variables exist to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so the result is always false and nothing is rebound.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag, since there are no binding expressions to apply.
            mDirtyFlags = 0;
        }
    }
    // non-zero while a rebind is pending
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
