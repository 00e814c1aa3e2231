/*
 * Holds the view handles of the opportunity list screen, namely the collapsing app bar with its
 * toolbar and title row, the search and sort icons, the refresh layout around the recycler view,
 * the add-opportunity row, the sort button and the filter popup. It also provides the static
 * factories that inflate or bind R.layout.new_opportunity_fragment. Each factory route ends in
 * ViewDataBinding.inflateInternal or bind, and the concrete subclass constructor sets all fourteen
 * final fields once. The binding exposes views only and declares no variables.
 */
package com.priratec.opportunities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.priratec.common.filter.SinglePageFilterPopup;
import com.priratec.common.skin.CustomSkinCompatImageView;
import com.priratec.opportunities.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class NewOpportunityFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    /**
     * Holds a ConstraintLayout, not a LinearLayout like the title rows of the other detail
     * layouts.
     */
    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ImageView ivListingSearch;

    /**
     * Typed as the project's skin-aware image view, so callers can use its members without a cast.
     */
    @NonNull
    public final CustomSkinCompatImageView ivListingSort;

    @NonNull
    public final LinearLayout llAddOpp;

    @NonNull
    public final AppCompatImageView sortButton;

    /**
     * Typed as SinglePageFilterPopup, so filter calls can be made on it directly.
     */
    @NonNull
    public final SinglePageFilterPopup filterWidget;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Typed as SmartRefreshLayout, which wraps the list for pull-to-refresh.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    @NonNull
    public final TextView tvOppChange;

    @NonNull
    public final LinearLayout topView;

    /**
     * Fourteen views are assigned one to one in parameter order. Several share a type, such as the
     * two LinearLayouts llAddOpp and topView, so passing them in the wrong order compiles but
     * swaps the fields.
     */
    public NewOpportunityFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, ConstraintLayout titleLayout, CoordinatorLayout coordinatorLayout,
        ImageView ivListingSearch, CustomSkinCompatImageView ivListingSort, LinearLayout llAddOpp,
        AppCompatImageView sortButton, SinglePageFilterPopup filterWidget, RecyclerView recyclerView,
        SmartRefreshLayout refreshLayout, Toolbar toolbar, CollapsingToolbarLayout toolbarLayout,
        TextView tvOppChange, LinearLayout topView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.titleLayout = titleLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.ivListingSearch = ivListingSearch;
        this.ivListingSort = ivListingSort;
        this.llAddOpp = llAddOpp;
        this.sortButton = sortButton;
        this.filterWidget = filterWidget;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.tvOppChange = tvOppChange;
        this.topView = topView;
    }

    /**
     * Uses the default component and inflates with no parent, so the root view comes back
     * detached.
     */
    @NonNull
    public static NewOpportunityFragmentBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewOpportunityFragmentBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (NewOpportunityFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.new_opportunity_fragment, null, false, component);
    }

    /**
     * With a non-null root and attachToRoot true, the inflated tree is added to root; with
     * attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static NewOpportunityFragmentBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewOpportunityFragmentBinding inflateLayoutAttachedWithComponent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (NewOpportunityFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.new_opportunity_fragment, root, attachToRoot, component);
    }

    /**
     * Expects a view inflated from new_opportunity_fragment; bind picks the binding class by that
     * layout id.
     */
    public static NewOpportunityFragmentBinding bindLayout(@NonNull View view) {
        return bindLayoutWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewOpportunityFragmentBinding bindLayoutWithComponent(@NonNull View view,
        @Nullable Object component) {
        // The cast depends on the layout id resolving to this binding type.
        return (NewOpportunityFragmentBinding)bind(component, view, R.layout.new_opportunity_fragment);
    }
}
