/*
 * Implements the property type binding for a layout that declares no variables or expressions, so
 * it only finds the views once and tracks whether a rebind is pending. mapBindings walks the root
 * and fills an 18-slot array using the id-to-slot table, and the private constructor casts each
 * slot into the base constructor's parameter order. invalidateAll sets the dirty flag, and
 * executeBindings clears it without touching any view.
 */
package com.priratec.properties.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priratec.properties.R;

public class ActivityCommercialPropertyTypeBindingImpl extends ActivityCommercialPropertyTypeBinding  {

    /**
     * Null because no included layouts need resolving.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 1 to 17. Slot 0, the root, has no entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_office, 1);
        sViewsWithIds.put(R.id.cl_office_space, 2);
        sViewsWithIds.put(R.id.iv_office_space, 3);
        sViewsWithIds.put(R.id.tv_retail, 4);
        sViewsWithIds.put(R.id.cl_street_shop, 5);
        sViewsWithIds.put(R.id.iv_street_shop, 6);
        sViewsWithIds.put(R.id.cl_shopping_mall, 7);
        sViewsWithIds.put(R.id.iv_shopping_mall, 8);
        sViewsWithIds.put(R.id.cl_retail_building, 9);
        sViewsWithIds.put(R.id.iv_retail_building, 10);
        sViewsWithIds.put(R.id.tv_industrial_use, 11);
        sViewsWithIds.put(R.id.cl_simple_shed, 12);
        sViewsWithIds.put(R.id.iv_simple_shed, 13);
        sViewsWithIds.put(R.id.cl_warehouse, 14);
        sViewsWithIds.put(R.id.iv_warehouse, 15);
        sViewsWithIds.put(R.id.cl_logistics_building, 16);
        sViewsWithIds.put(R.id.iv_logistics_building, 17);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityCommercialPropertyTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root plus the 17 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityCommercialPropertyTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot for the matching parameter. For example,
        // R.id.cl_logistics_building is slot 16 and becomes the first argument,
        // clLogisticsBuilding, while R.id.tv_office is slot 1 and becomes officeText.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // The root is a NestedScrollView with no public field, so it is kept privately, and its
        // mapping tag is cleared.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so a later bind of the same view returns it, then
        // schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because there are no variables. Every read and write of the
                // flag locks on this.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, since the flag starts with all bits set, until
            // executeBindings runs, and true again after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing: any id and value are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count of 0 means nothing is observed, so no field change requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions, so executing the bindings only resets the flag to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
