/*
 * Holds direct references to the views of a contact-details screen whose layout has no binding
 * variables or expressions. The public constructor walks the inflated tree once with mapBindings.
 * It uses the static id-to-slot table to fill a 30-slot array, then hands the typed views to the
 * superclass in its parameter order. A single dirty-flag word drives the rebind cycle:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and executeBindings
 * clears it without touching any view.
 */
package com.priratec.contact.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.contact.R;

public class ActivityNewContactDetailsBindingImpl extends ActivityNewContactDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null tells mapBindings there are no include entries to resolve in this tree.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // ids use 1 through 29. For example, R.id.app_bar sits in slot 2, and bindings[2] is then
        // cast to AppBarLayout as the first view argument to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 1);
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar_layout, 3);
        sViewsWithIds.put(R.id.imageview, 4);
        sViewsWithIds.put(R.id.view_top, 5);
        sViewsWithIds.put(R.id.cl_top, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.iv_action, 8);
        sViewsWithIds.put(R.id.iv_contact_name, 9);
        sViewsWithIds.put(R.id.contact_flex, 10);
        sViewsWithIds.put(R.id.ll_mobile, 11);
        sViewsWithIds.put(R.id.contact_number, 12);
        sViewsWithIds.put(R.id.ll_email, 13);
        sViewsWithIds.put(R.id.contact_email, 14);
        sViewsWithIds.put(R.id.iv_sculpture, 15);
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.ll_top_2, 17);
        sViewsWithIds.put(R.id.iv_back_2, 18);
        sViewsWithIds.put(R.id.iv_action_2, 19);
        sViewsWithIds.put(R.id.iv_sculpture_2, 20);
        sViewsWithIds.put(R.id.iv_contact_name_2, 21);
        sViewsWithIds.put(R.id.contact_details_tab, 22);
        sViewsWithIds.put(R.id.contact_details_pager, 23);
        sViewsWithIds.put(R.id.ll_contact_info, 24);
        sViewsWithIds.put(R.id.ll_contact, 25);
        sViewsWithIds.put(R.id.iv_contact, 26);
        sViewsWithIds.put(R.id.tv_name, 27);
        sViewsWithIds.put(R.id.bottom_email, 28);
        sViewsWithIds.put(R.id.ll_call, 29);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityNewContactDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 30 matches slot 0 for the root plus the 29 entries in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityNewContactDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, so nothing is ever watched for changes.
        // Each cast must match the view type the layout declares at that slot, or construction
        // fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (skin.support.widget.SkinCompatLinearLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[23]
            , (com.google.android.material.tabs.TabLayout) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (skin.support.widget.SkinCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[20]
            , (skin.support.widget.SkinCompatLinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[16]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Slot 0 is the root ConstraintLayout; it has no public field and is kept only here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The mapping step found the root through its tag, so the tag is cleared once the slot is
        // filled.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // Marks the binding dirty as the last step, after the root tag and every view field are in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The single bit 1 replaces the all-ones value the field starts with; any non-zero value
        // means a rebind is pending. The same lock guards the flag in hasPendingBindings and
        // executeBindings, so setting, reading and clearing it stay consistent across threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero covers both the all-ones starting value and the 1 set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored, and true is returned for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // With no expressions there is no view to update; clearing the flag is the whole pass, and
        // hasPendingBindings turns false right after.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed change is ever routed here.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
