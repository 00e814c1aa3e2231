/*
 * Fills the ActivityListingMoreDetailBinding fields from the inflated view tree and tracks
 * rebinding, although no expressions are bound. The static id table decides which of 20 slots each
 * view lands in. The private constructor unpacks those slots in the superclass's parameter order.
 * invalidateAll then schedules a first pass, which only clears mDirtyFlags. No fields are
 * observed, so changes never request a rebind.
 */
package com.priratec.listing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityListingMoreDetailBindingImpl extends ActivityListingMoreDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so the include table is null.
        sIncludes = null;
        // Ids map to slots 1 to 19, and slot 0 is left for the root LinearLayout, which has no
        // entry here. For example, cl_custom maps to 17, which the constructor passes first as
        // clCustom.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.priratec.listing.R.id.cl_detail_root, 1);
        sViewsWithIds.put(com.priratec.listing.R.id.cl_listing_detail, 2);
        sViewsWithIds.put(com.priratec.listing.R.id.tv_listing_detail_title, 3);
        sViewsWithIds.put(com.priratec.listing.R.id.rv_listing_detail, 4);
        sViewsWithIds.put(com.priratec.listing.R.id.cl_type_detail, 5);
        sViewsWithIds.put(com.priratec.listing.R.id.tv_type_detail, 6);
        sViewsWithIds.put(com.priratec.listing.R.id.rv_type_detail, 7);
        sViewsWithIds.put(com.priratec.listing.R.id.cl_existing_landlord, 8);
        sViewsWithIds.put(com.priratec.listing.R.id.tv_existing_landlord, 9);
        sViewsWithIds.put(com.priratec.listing.R.id.rv_existing_landlord, 10);
        sViewsWithIds.put(com.priratec.listing.R.id.cl_history_landlord, 11);
        sViewsWithIds.put(com.priratec.listing.R.id.tv_history_landlord, 12);
        sViewsWithIds.put(com.priratec.listing.R.id.rv_history_landlord, 13);
        sViewsWithIds.put(com.priratec.listing.R.id.cl_inventory, 14);
        sViewsWithIds.put(com.priratec.listing.R.id.tv_inventory, 15);
        sViewsWithIds.put(com.priratec.listing.R.id.rv_inventory, 16);
        sViewsWithIds.put(com.priratec.listing.R.id.cl_custom, 17);
        sViewsWithIds.put(com.priratec.listing.R.id.tv_custom, 18);
        sViewsWithIds.put(com.priratec.listing.R.id.rv_custom, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityListingMoreDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots cover index 0 for the root plus indices 1 to 19 for the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityListingMoreDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed local fields. The argument order follows the superclass
        // constructor, not slot order: for example, rvListingDetail (slot 4) comes after
        // rvInventory (slot 16).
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
        // Slot 0 is the root LinearLayout. It is kept only privately, and its binding tag is
        // cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root, so a later lookup on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag is 0x1; any non-zero value makes hasPendingBindings report true.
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
        // Nothing is stored and variable is ignored; every variableId yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false: with no observed fields there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        // The pass only resets the flags, after which hasPendingBindings returns false until the
        // next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
