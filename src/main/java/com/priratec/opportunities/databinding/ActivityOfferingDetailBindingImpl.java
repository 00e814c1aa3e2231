/*
 * Fills the ActivityOfferingDetailBinding fields for the offer detail screen. mapBindings places
 * the inflated views into a 14-slot array, with the NestedScrollView root at slot 0 and the
 * thirteen views with ids at slots 1 to 13, and the constructor hands them to the parent. The
 * layout has no variables, includes or observed fields, so the dirty flag is the only state and a
 * rebind just clears it.
 */
package com.priratec.opportunities.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priratec.opportunities.R;

/**
 * Binding for activity_offering_detail. With no variables, binding only finds the views.
 */
public class ActivityOfferingDetailBindingImpl extends ActivityOfferingDetailBinding {

    /**
     * There are no included layouts, so every slot past 0 comes from sViewsWithIds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers here decide the casts below: tv_offer_status_value lands in slot 1 and is
        // passed as tvOfferStatusValue.
        sViewsWithIds.put(R.id.tv_offer_status_value, 1);
        sViewsWithIds.put(R.id.tv_propose_offer_value, 2);
        sViewsWithIds.put(R.id.tv_propose_offer_other_value, 3);
        sViewsWithIds.put(R.id.tv_propose_offer_date, 4);
        sViewsWithIds.put(R.id.tv_registration_date, 5);
        sViewsWithIds.put(R.id.tv_offer_desc_value, 6);
        sViewsWithIds.put(R.id.cl_reference, 7);
        sViewsWithIds.put(R.id.tv_offer_reference, 8);
        sViewsWithIds.put(R.id.tv_update_reference, 9);
        sViewsWithIds.put(R.id.cl_close_reference, 10);
        sViewsWithIds.put(R.id.tv_deposit_reference, 11);
        sViewsWithIds.put(R.id.tv_deed_reference, 12);
        sViewsWithIds.put(R.id.tv_update_close_reference, 13);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView rootLayout;

    public ActivityOfferingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root plus the thirteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityOfferingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: cl_close_reference
        // (slot 10) comes first and cl_reference (slot 7) second.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag then stores this binding on the
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since nothing finer is tracked.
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
            // There is nothing to write to the views; clearing the flag is what makes
            // hasPendingBindings report false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
