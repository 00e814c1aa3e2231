/*
 * Exposes the views of the fragment_new_property layout as typed, non-null final fields, and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. The class is abstract. Its public constructor only stores the view references it is
 * handed, and FragmentNewPropertyBindingImpl finds those views and passes them in a fixed argument
 * order. Every inflate and bind overload ends in the ViewDataBinding helpers with the same layout
 * resource id. The one-argument forms fill in the default binding component from DataBindingUtil.
 */
package com.priratec.properties.databinding;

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
import com.priratec.common.filter.NewListingLocationFilterPopup;
import com.priratec.common.filter.NewPRFilterPopup;
import com.priratec.common.filter.PropertyBuildingAgeFilterPopup;
import com.priratec.common.filter.PropertyTitleFilterPopup;
import com.priratec.common.skin.CustomSkinCompatImageView;
import com.priratec.common.skin.CustomSkinCompatTextView;
import com.priratec.properties.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import skin.support.widget.SkinCompatLinearLayout;

/**
 * Callers reach the layout's views through these fields instead of findViewById. Each field is
 * assigned once in the constructor and never reassigned.
 */
public abstract class FragmentNewPropertyBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout bottomBuildingAge;

  /**
   * Filled from the view with id bottom_location, not bottom_location_layout. The same Layout
   * suffix appears on bottomMoreLayout and bottomTitleLayout, whose ids are bottom_more and
   * bottom_title, so search the layout by id when editing these.
   */
  @NonNull
  public final LinearLayout bottomLocationLayout;

  @NonNull
  public final LinearLayout bottomMoreLayout;

  @NonNull
  public final LinearLayout bottomTitleLayout;

  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatImageView icSticky;

  /**
   * The four bottom-row icons and their tvBottom labels use the skin-aware custom classes, while
   * the top-row icons from iconBuildingAge to iconTitle are plain AppCompatImageView. Code that
   * casts or restyles icons must therefore keep the row in mind.
   */
  @NonNull
  public final CustomSkinCompatImageView iconBottomBuildingAge;

  @NonNull
  public final CustomSkinCompatImageView iconBottomLocation;

  @NonNull
  public final CustomSkinCompatImageView iconBottomMore;

  @NonNull
  public final CustomSkinCompatImageView iconBottomTitle;

  @NonNull
  public final AppCompatImageView iconBuildingAge;

  @NonNull
  public final AppCompatImageView iconLocation;

  @NonNull
  public final AppCompatImageView iconMore;

  @NonNull
  public final AppCompatImageView iconTitle;

  @NonNull
  public final ImageView imageview2;

  @NonNull
  public final ImageView ivCreate;

  @NonNull
  public final ImageView listingsSearch;

  /**
   * The four top-row containers are SkinCompatLinearLayout, while the four bottom-row containers
   * above are plain LinearLayout.
   */
  @NonNull
  public final SkinCompatLinearLayout llBuildingAge;

  @NonNull
  public final SkinCompatLinearLayout llLocation;

  @NonNull
  public final SkinCompatLinearLayout llMore;

  @NonNull
  public final SkinCompatLinearLayout llTitle;

  /**
   * Comes from id ll_top_2 and, despite the ll prefix, is typed as ConstraintLayout rather than a
   * linear layout.
   */
  @NonNull
  public final ConstraintLayout llTop2;

  /**
   * The four popup fields are separate views with ids of the form property_*_filter_widget. Their
   * declaration order here differs from their slot order in the implementation, where the general
   * filter is 42, building age 43, title 44 and location 45.
   */
  @NonNull
  public final PropertyBuildingAgeFilterPopup propertyBuildingAgeFilterWidget;

  @NonNull
  public final NewPRFilterPopup propertyFilterWidget;

  @NonNull
  public final NewListingLocationFilterPopup propertyLocationFilterWidget;

  @NonNull
  public final PropertyTitleFilterPopup propertyTitleFilterWidget;

  @NonNull
  public final RecyclerView recyclerViewMain;

  /**
   * Typed as SmartRefreshLayout, not the AndroidX SwipeRefreshLayout its name suggests, so refresh
   * handling must use that library's API.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefreshLayoutMain;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final CustomSkinCompatTextView tvBottomBuildingAge;

  @NonNull
  public final CustomSkinCompatTextView tvBottomLocation;

  @NonNull
  public final CustomSkinCompatTextView tvBottomMore;

  @NonNull
  public final CustomSkinCompatTextView tvBottomTitle;

  @NonNull
  public final CustomSkinCompatTextView tvBuildingAge;

  /**
   * This field and tvPropertiesTitle are plain TextView, unlike the other tv fields, which are
   * CustomSkinCompatTextView.
   */
  @NonNull
  public final TextView tvListingChange;

  @NonNull
  public final CustomSkinCompatTextView tvLocation;

  @NonNull
  public final CustomSkinCompatTextView tvMore;

  @NonNull
  public final TextView tvPropertiesTitle;

  @NonNull
  public final CustomSkinCompatTextView tvTitle;

  @NonNull
  public final LinearLayout viewTop;

  /**
   * Parameters come in the same order as the fields are declared. Many neighbours share a type,
   * such as four LinearLayouts or four SkinCompatLinearLayouts, so a shifted argument in the
   * implementation would still compile yet bind the wrong view.
   */
  public FragmentNewPropertyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout bottomBuildingAge, LinearLayout bottomLocationLayout,
      LinearLayout bottomMoreLayout, LinearLayout bottomTitleLayout, ConstraintLayout clFilter,
      ConstraintLayout clTitle, ConstraintLayout clTop, CoordinatorLayout coordinatorLayout,
      AppCompatImageView icSticky, CustomSkinCompatImageView iconBottomBuildingAge,
      CustomSkinCompatImageView iconBottomLocation, CustomSkinCompatImageView iconBottomMore,
      CustomSkinCompatImageView iconBottomTitle, AppCompatImageView iconBuildingAge,
      AppCompatImageView iconLocation, AppCompatImageView iconMore, AppCompatImageView iconTitle,
      ImageView imageview2, ImageView ivCreate, ImageView listingsSearch,
      SkinCompatLinearLayout llBuildingAge, SkinCompatLinearLayout llLocation,
      SkinCompatLinearLayout llMore, SkinCompatLinearLayout llTitle, ConstraintLayout llTop2,
      PropertyBuildingAgeFilterPopup propertyBuildingAgeFilterWidget,
      NewPRFilterPopup propertyFilterWidget,
      NewListingLocationFilterPopup propertyLocationFilterWidget,
      PropertyTitleFilterPopup propertyTitleFilterWidget, RecyclerView recyclerViewMain,
      SmartRefreshLayout swipeRefreshLayoutMain, Toolbar toolbar,
      CollapsingToolbarLayout toolbarLayout, CustomSkinCompatTextView tvBottomBuildingAge,
      CustomSkinCompatTextView tvBottomLocation, CustomSkinCompatTextView tvBottomMore,
      CustomSkinCompatTextView tvBottomTitle, CustomSkinCompatTextView tvBuildingAge,
      TextView tvListingChange, CustomSkinCompatTextView tvLocation,
      CustomSkinCompatTextView tvMore, TextView tvPropertiesTitle,
      CustomSkinCompatTextView tvTitle, LinearLayout viewTop) {
    // The base class stores the binding component, the root view and the count of observed local
    // fields, which the implementation passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bottomBuildingAge = bottomBuildingAge;
    this.bottomLocationLayout = bottomLocationLayout;
    this.bottomMoreLayout = bottomMoreLayout;
    this.bottomTitleLayout = bottomTitleLayout;
    this.clFilter = clFilter;
    this.clTitle = clTitle;
    this.clTop = clTop;
    this.coordinatorLayout = coordinatorLayout;
    this.icSticky = icSticky;
    this.iconBottomBuildingAge = iconBottomBuildingAge;
    this.iconBottomLocation = iconBottomLocation;
    this.iconBottomMore = iconBottomMore;
    this.iconBottomTitle = iconBottomTitle;
    this.iconBuildingAge = iconBuildingAge;
    this.iconLocation = iconLocation;
    this.iconMore = iconMore;
    this.iconTitle = iconTitle;
    this.imageview2 = imageview2;
    this.ivCreate = ivCreate;
    this.listingsSearch = listingsSearch;
    this.llBuildingAge = llBuildingAge;
    this.llLocation = llLocation;
    this.llMore = llMore;
    this.llTitle = llTitle;
    this.llTop2 = llTop2;
    this.propertyBuildingAgeFilterWidget = propertyBuildingAgeFilterWidget;
    this.propertyFilterWidget = propertyFilterWidget;
    this.propertyLocationFilterWidget = propertyLocationFilterWidget;
    this.propertyTitleFilterWidget = propertyTitleFilterWidget;
    this.recyclerViewMain = recyclerViewMain;
    this.swipeRefreshLayoutMain = swipeRefreshLayoutMain;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvBottomBuildingAge = tvBottomBuildingAge;
    this.tvBottomLocation = tvBottomLocation;
    this.tvBottomMore = tvBottomMore;
    this.tvBottomTitle = tvBottomTitle;
    this.tvBuildingAge = tvBuildingAge;
    this.tvListingChange = tvListingChange;
    this.tvLocation = tvLocation;
    this.tvMore = tvMore;
    this.tvPropertiesTitle = tvPropertiesTitle;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes are not
   * resolved until the caller adds the view to a container with suitable LayoutParams.
   */
  @NonNull
  public static FragmentNewPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false straight to inflateInternal with the fixed layout id. The
   * component may be null.
   */
  @Deprecated
  @NonNull
  public static FragmentNewPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewPropertyBinding>inflateInternal(inflater, R.layout.fragment_new_property, null, false, component);
  }

  /**
   * With a non-null parent, the parent's LayoutParams are applied to the root. attachToParent true
   * also adds the root to parent, which a fragment's onCreateView must not do because the fragment
   * manager adds the returned view itself.
   */
  @NonNull
  public static FragmentNewPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewPropertyBinding>inflateInternal(inflater, R.layout.fragment_new_property, parent, attachToParent, component);
  }

  /**
   * Use for a view already inflated from fragment_new_property, for example by a plain
   * LayoutInflater call. Uses the default component.
   */
  public static FragmentNewPropertyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewPropertyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewPropertyBinding)bind(component, view, R.layout.fragment_new_property);
  }
}
