/*
 * Concrete price filter binding. At construction it walks the inflated hierarchy once and collects
 * the views whose ids appear in sViewsWithIds into an array indexed by slot. It then passes them,
 * cast to their types, to the parent constructor. The layout declares no variables and no observed
 * fields, so the dirty flag only moves between pending and bound, and executeBindings has nothing
 * to write to the views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.R;
import com.priratec.common.skin.CustomSkinCompatTextView;

import skin.support.widget.SkinCompatTextView;

public class ScreenListingPriceFilterBindingImpl extends ScreenListingPriceFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so ids start at 1.
     * For example, R.id.confirm_button maps to 10, so bindings[10] becomes confirmButton.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.filter_scrim, 1);
        sViewsWithIds.put(R.id.contact_filter_dialog, 2);
        sViewsWithIds.put(R.id.rv_filter_listing, 3);
        sViewsWithIds.put(R.id.tv_customer_title, 4);
        sViewsWithIds.put(R.id.ll_customer, 5);
        sViewsWithIds.put(R.id.et_customer_min_price, 6);
        sViewsWithIds.put(R.id.et_customer_max_price, 7);
        sViewsWithIds.put(R.id.layout, 8);
        sViewsWithIds.put(R.id.reset_button, 9);
        sViewsWithIds.put(R.id.confirm_button, 10);
    }

    public ScreenListingPriceFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 is the array length: the root in slot 0 plus the ten ids above. It must
        // stay one larger than the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ScreenListingPriceFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange returns false.
        // Each cast must match the view type in the layout for that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (CustomSkinCompatTextView) bindings[10]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (AppCompatEditText) bindings[7]
            , (AppCompatEditText) bindings[6]
            , (View) bindings[1]
            , (ConstraintLayout) bindings[8]
            , (LinearLayout) bindings[5]
            , (SkinCompatTextView) bindings[9]
            , (RecyclerView) bindings[3]
            , (AppCompatTextView) bindings[4]
            );
        // Clears the root view's plain tag. setRootTag then links this binding to the root so it
        // can be found from the view, and invalidateAll marks it pending and schedules a rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 is the single pending bit. Any nonzero value makes
                // hasPendingBindings return true until executeBindings resets it to 0.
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
        // The layout has no variables, so the id and value are not stored, and true is returned
        // for every input.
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
            // Resetting under the same lock as invalidateAll keeps the flag consistent if a rebind
            // is requested from another thread.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
