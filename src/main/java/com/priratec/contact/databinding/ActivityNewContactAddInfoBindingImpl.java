/*
 * Supplies the views for the abstract activity_new_contact_add_info binding. A static table gives
 * each view id a slot, mapBindings fills a 22-entry array from the inflated tree, and the private
 * constructor casts each entry into the matching parent field. There are no variables or
 * observable fields, so after one scheduled rebind the flags are cleared and stay at zero until
 * invalidateAll runs again.
 */
package com.priratec.contact.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priratec.contact.R;

public class ActivityNewContactAddInfoBindingImpl extends ActivityNewContactAddInfoBinding {

    /**
     * sIncludes is null because no included layouts are mapped; sViewsWithIds ties each view id to
     * its array slot.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so ids start at 1; for example R.id.tv_date_end maps to 19, and
        // bindings[19] is passed as tvDateEnd.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_contact_top, 1);
        sViewsWithIds.put(R.id.appCompatTextView9, 2);
        sViewsWithIds.put(R.id.ll_Indiv, 3);
        sViewsWithIds.put(R.id.iv_Indiv, 4);
        sViewsWithIds.put(R.id.ll_Corporate, 5);
        sViewsWithIds.put(R.id.iv_Corporate, 6);
        sViewsWithIds.put(R.id.addContactCamera, 7);
        sViewsWithIds.put(R.id.myLinearLayout, 8);
        sViewsWithIds.put(R.id.rvContact, 9);
        sViewsWithIds.put(R.id.llCustomField, 10);
        sViewsWithIds.put(R.id.rvCustomField, 11);
        sViewsWithIds.put(R.id.cl_create_task, 12);
        sViewsWithIds.put(R.id.tv_create_task_title, 13);
        sViewsWithIds.put(R.id.card, 14);
        sViewsWithIds.put(R.id.addcont_date_image, 15);
        sViewsWithIds.put(R.id.tv_date_start, 16);
        sViewsWithIds.put(R.id.tv_date_start_close, 17);
        sViewsWithIds.put(R.id.tv_line, 18);
        sViewsWithIds.put(R.id.tv_date_end, 19);
        sViewsWithIds.put(R.id.tv_date_end_close, 20);
        sViewsWithIds.put(R.id.tv_create_task, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // every binding starts out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The array length 22 covers slots 0 to 21, root included.
     */
    public ActivityNewContactAddInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the parent's parameter order, not slot order, so bindings[7] comes first as
     * addContactCamera; a wrong class in the layout throws ClassCastException here.
     */
    private ActivityNewContactAddInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (skin.support.widget.SkinCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.priratec.common.skin.CustomSkinCompatImageView) bindings[6]
            , (com.priratec.common.skin.CustomSkinCompatImageView) bindings[4]
            , (skin.support.widget.SkinCompatLinearLayout) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (skin.support.widget.SkinCompatLinearLayout) bindings[3]
            , (com.priratec.common.view.MyLinearlayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        // The root ConstraintLayout in slot 0 has no parent field, so this class keeps it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // setRootTag uses its own tag key, so clearing the plain tag here does not affect the
        // stored binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the binding dirty and asks for a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the single flag 0x1L is set; any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and nothing is stored, as no variable fields exist here.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // The views get no values; resetting the flags to 0 is the whole effect.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
