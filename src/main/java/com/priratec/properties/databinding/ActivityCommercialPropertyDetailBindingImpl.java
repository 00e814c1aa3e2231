/*
 * Implements the property detail binding for a layout with no variables or expressions, so after
 * construction it only tracks whether a rebind is pending. Views are found once: mapBindings walks
 * the root and fills an 18-slot array using the id-to-slot table, and the private constructor
 * casts the slots into the base constructor's order. invalidateAll sets the dirty flag and
 * executeBindings clears it.
 */
package com.priratec.properties.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priratec.properties.R;

public class ActivityCommercialPropertyDetailBindingImpl extends ActivityCommercialPropertyDetailBinding  {

    /**
     * Null because no included layouts need resolving.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table covering slots 2 to 17. Slot 0 (the root) and slot 1 (a LinearLayout) do
     * not appear in it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.more_detail, 2);
        sViewsWithIds.put(R.id.coll_layout, 3);
        sViewsWithIds.put(R.id.al_property_detail, 4);
        sViewsWithIds.put(R.id.coll_toolbar_layout, 5);
        sViewsWithIds.put(R.id.banner, 6);
        sViewsWithIds.put(R.id.ll_basic_info, 7);
        sViewsWithIds.put(R.id.tv_property_name, 8);
        sViewsWithIds.put(R.id.rv_base_info, 9);
        sViewsWithIds.put(R.id.ld_tab_page, 10);
        sViewsWithIds.put(R.id.property_details_tab, 11);
        sViewsWithIds.put(R.id.property_details_pager, 12);
        sViewsWithIds.put(R.id.tv_home_status_bar, 13);
        sViewsWithIds.put(R.id.cl_toolbar_layout, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.iv_menu, 16);
        sViewsWithIds.put(R.id.iv_collect, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityCommercialPropertyDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root, the LinearLayout in slot 1, and the 16 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityCommercialPropertyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the table; for example, R.id.property_details_tab is slot 11 and becomes
        // detailTabs, and R.id.tv_home_status_bar is slot 13 and becomes statusBarText. Slot 0,
        // the root, is passed as rootLayout.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.youth.banner.Banner) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // rootLayout is the root itself, so this clears the root's mapping tag. The slot 1
        // LinearLayout has no public field and is kept privately, with its tag cleared as well.
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root so a later bind of the same view finds it, then
        // schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because there are no variables. The lock on this is shared
                // with hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction, when all flag bits start set, until executeBindings runs, and
        // true again after each invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps nothing: every id is answered with true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count of 0 means no observables are registered, so no change triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to evaluate, so this only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
