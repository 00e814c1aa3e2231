/*
 * Concrete binding for the tower detail layout: it collects the layout's views into an array once,
 * passes them to the abstract parent, and keeps a dirty flag for the data binding library. The
 * layout binds no variables and observes no fields, so a rebind does nothing but clear the flag.
 * Construction ends by marking the binding dirty and requesting a rebind, so hasPendingBindings
 * reports true until executeBindings has run.
 */
package com.priratec.properties.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.properties.R;

public class ActivityCommercialTowerDetailBindingImpl extends ActivityCommercialTowerDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 and 1 are not listed because the root
     * and the inner LinearLayout are found by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.more_detail, 2);
        sViewsWithIds.put(R.id.coll_layout, 3);
        sViewsWithIds.put(R.id.al_tower_detail, 4);
        sViewsWithIds.put(R.id.coll_toolbar_layout, 5);
        sViewsWithIds.put(R.id.banner, 6);
        sViewsWithIds.put(R.id.ll_basic_info, 7);
        sViewsWithIds.put(R.id.tv_detail_name, 8);
        sViewsWithIds.put(R.id.rv_base_info, 9);
        sViewsWithIds.put(R.id.tower_details_tab, 10);
        sViewsWithIds.put(R.id.tower_details_pager, 11);
        sViewsWithIds.put(R.id.tv_home_status_bar, 12);
        sViewsWithIds.put(R.id.cl_toolbar_layout, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.iv_menu, 15);
        sViewsWithIds.put(R.id.iv_collect, 16);
    }
    @NonNull
    private final android.widget.LinearLayout rootLinearLayout;

    public ActivityCommercialTowerDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots cover indices 0 to 16: 0 for the root, 1 for the inner LinearLayout, and 2 to
        // 16 for the ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityCommercialTowerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent's parameter order. For example, R.id.banner maps to 6, so
        // bindings[6] becomes banner; a mismatched index or type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.youth.banner.Banner) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (androidx.viewpager2.widget.ViewPager2) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            );
        // The binding tags are cleared once the views have been found.
        this.rootLayout.setTag(null);
        this.rootLinearLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLinearLayout.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // invalidateAll, hasPendingBindings and executeBindings all touch mDirtyFlags only under
        // this object's lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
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
        // Nothing is stored; any variableId is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, clearing the flag to 0 is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // non-zero while bindings are pending; starts with all bits set
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
