/*
 * Resolves the views of the more-detail layout in one walk of the view tree and passes them to
 * ActivityCommercialListingMoreDetailBinding. It keeps the root LinearLayout privately, because
 * the parent class has no field for it. A single dirty-flag word tracks pending rebinds:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and executeBindings
 * clears it. No variables or expressions are bound.
 */
package com.priratec.listing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.listing.R;

public class ActivityCommercialListingMoreDetailBindingImpl extends ActivityCommercialListingMoreDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 19 come from these ids and slot 0 is the root, so the array from mapBindings
        // has 20 entries.
        sViewsWithIds.put(R.id.cl_detail_root, 1);
        sViewsWithIds.put(R.id.cl_listing_detail, 2);
        sViewsWithIds.put(R.id.tv_listing_detail_title, 3);
        sViewsWithIds.put(R.id.rv_listing_detail, 4);
        sViewsWithIds.put(R.id.cl_type_detail, 5);
        sViewsWithIds.put(R.id.tv_type_detail, 6);
        sViewsWithIds.put(R.id.rv_type_detail, 7);
        sViewsWithIds.put(R.id.cl_existing_landlord, 8);
        sViewsWithIds.put(R.id.tv_existing_landlord, 9);
        sViewsWithIds.put(R.id.rv_existing_landlord, 10);
        sViewsWithIds.put(R.id.cl_history_landlord, 11);
        sViewsWithIds.put(R.id.tv_history_landlord, 12);
        sViewsWithIds.put(R.id.rv_history_landlord, 13);
        sViewsWithIds.put(R.id.cl_inventory, 14);
        sViewsWithIds.put(R.id.tv_inventory, 15);
        sViewsWithIds.put(R.id.rv_inventory, 16);
        sViewsWithIds.put(R.id.cl_custom, 17);
        sViewsWithIds.put(R.id.tv_custom, 18);
        sViewsWithIds.put(R.id.rv_custom, 19);
    }
    /**
     * The root LinearLayout in slot 0, held here only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCommercialListingMoreDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array from the public constructor. Casting a slot to the wrong view
     * type would throw ClassCastException here.
     */
    private ActivityCommercialListingMoreDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass parameters, so for example clCustom is
        // index 17.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag used during mapping; setRootTag then ties this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 set and requests a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use when they write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent constructor was given 0 local fields, so no field changes are ever observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, because no view property is set from an
            // expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
