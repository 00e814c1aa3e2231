/*
 * Builds the opportunity list screen binding from an inflated view tree. Fourteen view ids map to
 * slots 1 to 14, and mapBindings fills a 15-slot array with the root ConstraintLayout at slot 0.
 * The constructor passes each slot to its matching parent field, tags the root and requests a
 * first rebind. This layout has no stubs, variables or observed fields, so executeBindings only
 * clears the dirty flag.
 */
package com.priratec.opportunities.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priratec.opportunities.R;

public class NewOpportunityFragmentBindingImpl extends NewOpportunityFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here decide the bindings[] indices below, and 14 ids plus the root make
        // the array size 15.
        sViewsWithIds.put(R.id.coordinatorLayout, 1);
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar_layout, 3);
        sViewsWithIds.put(R.id.view_top, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.cl_title, 6);
        sViewsWithIds.put(R.id.tv_opp_change, 7);
        sViewsWithIds.put(R.id.iv_listing_search, 8);
        sViewsWithIds.put(R.id.iv_listing_sort, 9);
        sViewsWithIds.put(R.id.swipe_refresh_layout_main, 10);
        sViewsWithIds.put(R.id.recycler_view_main, 11);
        sViewsWithIds.put(R.id.ll_add_opp, 12);
        sViewsWithIds.put(R.id.oppoSortBtn, 13);
        sViewsWithIds.put(R.id.opportunitiesFilterWidget, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public NewOpportunityFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private NewOpportunityFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced mapping: titleLayout gets slot 6 (cl_title), sortButton slot 13 (oppoSortBtn),
        // filterWidget slot 14 (opportunitiesFilterWidget), refreshLayout slot 10
        // (swipe_refresh_layout_main), recyclerView slot 11 and topView slot 4 (view_top).
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (com.priratec.common.skin.CustomSkinCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.priratec.common.filter.SinglePageFilterPopup) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The plain tag was needed only for the view lookup; setRootTag then keys this binding
        // onto the root so it can be found again.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Placed last so the requested pass runs with every field already set.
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
            // True only until executeBindings runs and clears the flags.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
