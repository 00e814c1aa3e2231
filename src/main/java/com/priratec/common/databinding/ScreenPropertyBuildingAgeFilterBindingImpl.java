/*
 * Concrete building-age filter binding. The constructor walks the inflated hierarchy once, fills
 * an array with the views whose ids are mapped in sViewsWithIds, and hands them typed to the
 * parent. No variables or observed fields exist, so the dirty flag is only set by invalidateAll
 * and cleared by executeBindings.
 */
package com.priratec.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

import skin.support.widget.SkinCompatTextView;

public class ScreenPropertyBuildingAgeFilterBindingImpl extends ScreenPropertyBuildingAgeFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots, with slot 0 kept for the root. For example,
     * R.id.et_customer_min_age maps to 5, so bindings[5] becomes etCustomerMinAge.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.filter_scrim, 1);
        sViewsWithIds.put(R.id.contact_filter_dialog, 2);
        sViewsWithIds.put(R.id.tv_customer_title, 3);
        sViewsWithIds.put(R.id.ll_customer, 4);
        sViewsWithIds.put(R.id.et_customer_min_age, 5);
        sViewsWithIds.put(R.id.et_customer_max_age, 6);
        sViewsWithIds.put(R.id.layout, 7);
        sViewsWithIds.put(R.id.reset_button, 8);
        sViewsWithIds.put(R.id.confirm_button, 9);
    }

    public ScreenPropertyBuildingAgeFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 covers the root in slot 0 and the nine mapped ids in slots 1 to 9. It must
        // stay one more than the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ScreenPropertyBuildingAgeFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nothing is observed, hence 0 local fields. A cast fails with ClassCastException if the
        // layout's view in that slot has a different type.
        super(bindingComponent, root, 0
            , (SkinCompatTextView) bindings[9]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (AppCompatEditText) bindings[6]
            , (AppCompatEditText) bindings[5]
            , (View) bindings[1]
            , (ConstraintLayout) bindings[7]
            , (LinearLayout) bindings[4]
            , (SkinCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[3]
            );
        // Clears the root's plain tag, then links this binding to the root through setRootTag.
        // invalidateAll then marks a rebind as pending.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the single pending bit. hasPendingBindings reports true while the flag
                // is nonzero.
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
        // The id and value are ignored, since the layout has no variables, and true is returned
        // for any input.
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
            // Resets the flag under the same lock as invalidateAll, so a concurrent invalidation
            // is not lost between the check and the reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
