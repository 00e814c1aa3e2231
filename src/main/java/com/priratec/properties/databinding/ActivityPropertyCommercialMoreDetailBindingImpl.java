/*
 * Builds the concrete binding for the commercial more-detail layout. The static table gives
 * twenty-four view ids slots 1 to 24, and mapBindings fills a 25-slot array from the root. The
 * private constructor casts each slot into the matching superclass field and keeps slot 0, the
 * root ConstraintLayout, in mboundView0. With no variables and no observed fields, mDirtyFlags
 * only records whether a rebind is pending.
 */
package com.priratec.properties.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priratec.properties.R;

public class ActivityPropertyCommercialMoreDetailBindingImpl extends ActivityPropertyCommercialMoreDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Adding a view here means giving it the next free slot, raising the 25 passed to
        // mapBindings, and passing that slot to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_detail_root, 1);
        sViewsWithIds.put(R.id.cl_base_info, 2);
        sViewsWithIds.put(R.id.tv_base_info, 3);
        sViewsWithIds.put(R.id.rv_base_info, 4);
        sViewsWithIds.put(R.id.cl_custom_fields, 5);
        sViewsWithIds.put(R.id.tv_custom_fields, 6);
        sViewsWithIds.put(R.id.rv_custom_fields, 7);
        sViewsWithIds.put(R.id.cl_facilities, 8);
        sViewsWithIds.put(R.id.tv_facilities, 9);
        sViewsWithIds.put(R.id.rv_facilities, 10);
        sViewsWithIds.put(R.id.cl_desc, 11);
        sViewsWithIds.put(R.id.tv_desc, 12);
        sViewsWithIds.put(R.id.tv_desc_content, 13);
        sViewsWithIds.put(R.id.cl_owner_info, 14);
        sViewsWithIds.put(R.id.tv_owner, 15);
        sViewsWithIds.put(R.id.tv_owner_value, 16);
        sViewsWithIds.put(R.id.tv_created_by, 17);
        sViewsWithIds.put(R.id.tv_created_by_value, 18);
        sViewsWithIds.put(R.id.tv_last_modified_by, 19);
        sViewsWithIds.put(R.id.tv_last_modified_by_value, 20);
        sViewsWithIds.put(R.id.gp_last_modified, 21);
        sViewsWithIds.put(R.id.cl_link, 22);
        sViewsWithIds.put(R.id.tv_link, 23);
        sViewsWithIds.put(R.id.rv_link, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPropertyCommercialMoreDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the root at slot 0 plus twenty-four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityPropertyCommercialMoreDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The pairing is by position. The first argument, clBaseInfo, gets bindings[2], which the
        // table fills from R.id.cl_base_info, while clDetailRoot, fourth, gets bindings[1]. When
        // the types agree, a mismatch here stores the wrong view without any error.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag once mapBindings is done with it, and setRootTag then stores
        // this binding on the root so a later lookup of root returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single null flag of the mapping below, meaning the layout as a whole.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and keeps nothing, since this layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so nothing sets a flag through this path.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write to views, and zero flags end the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
