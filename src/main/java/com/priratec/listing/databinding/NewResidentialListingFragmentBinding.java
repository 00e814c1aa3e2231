package com.priratec.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.priratec.common.filter.NewListingPriceFilterPopup;
import com.priratec.common.filter.NewListingRoomFilterPopup;
import com.priratec.common.filter.NewPRFilterPopup;
import com.priratec.common.skin.CustomSkinCompatImageView;
import com.priratec.common.skin.CustomSkinCompatTextView;
import com.priratec.listing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import skin.support.widget.SkinCompatImageView;
import skin.support.widget.SkinCompatLinearLayout;

/**
 * Typed handle onto the views of new_residential_listing_fragment. Every field is final and set
 * once in the constructor, so a field refers to the same view for the life of the binding.
 */
public abstract class NewResidentialListingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout bottomLocationLayout;

  @NonNull
  public final LinearLayout bottomMoreLayout;

  @NonNull
  public final LinearLayout bottomPriceLayout;

  @NonNull
  public final LinearLayout bottomRoomLayout;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatImageView stickyIcon;

  @NonNull
  public final CustomSkinCompatImageView bottomLocationIcon;

  @NonNull
  public final CustomSkinCompatImageView bottomMoreIcon;

  @NonNull
  public final CustomSkinCompatImageView bottomPriceIcon;

  @NonNull
  public final CustomSkinCompatImageView bottomRoomIcon;

  @NonNull
  public final CustomSkinCompatImageView locationIcon;

  @NonNull
  public final SkinCompatImageView moreIcon;

  @NonNull
  public final SkinCompatImageView priceIcon;

  @NonNull
  public final SkinCompatImageView roomIcon;

  @NonNull
  public final SkinCompatImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final AppCompatImageView listingSearchIcon;

  @NonNull
  public final AppCompatImageView listingShortlistIcon;

  @NonNull
  public final NewPRFilterPopup listFilterWidget;

  @NonNull
  public final AppCompatImageView listingsLiftIcon;

  @NonNull
  public final NewListingLocationFilterPopup locationFilterWidget;

  @NonNull
  public final NewListingPriceFilterPopup priceFilterWidget;

  @NonNull
  public final NewListingRoomFilterPopup roomFilterWidget;

  @NonNull
  public final LinearLayout listingTypeLayout;

  @NonNull
  public final SkinCompatLinearLayout locationLayout;

  @NonNull
  public final SkinCompatLinearLayout moreLayout;

  @NonNull
  public final SkinCompatLinearLayout priceLayout;

  @NonNull
  public final SkinCompatLinearLayout roomLayout;

  @NonNull
  public final ConstraintLayout topLayout2;

  @NonNull
  public final RadioButton listingAllButton;

  @NonNull
  public final RadioButton listingRentButton;

  @NonNull
  public final RadioButton listingSaleButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup listingTypeGroup;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CustomSkinCompatTextView bottomLocationText;

  @NonNull
  public final CustomSkinCompatTextView bottomMoreText;

  @NonNull
  public final CustomSkinCompatTextView bottomPriceText;

  @NonNull
  public final CustomSkinCompatTextView bottomRoomText;

  @NonNull
  public final TextView listingChangeText;

  @NonNull
  public final CustomSkinCompatTextView locationText;

  @NonNull
  public final CustomSkinCompatTextView moreText;

  @NonNull
  public final CustomSkinCompatTextView priceText;

  @NonNull
  public final CustomSkinCompatTextView roomText;

  @NonNull
  public final LinearLayout topView;

  /**
   * Parameter order must match the order in which the Impl subclass passes its bindings array
   * slots. Each argument is assigned to the field of the same name, so swapping two parameters of
   * the same type would wire the wrong view without any compile error.
   */
  public NewResidentialListingFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, LinearLayout bottomLocationLayout,
      LinearLayout bottomMoreLayout, LinearLayout bottomPriceLayout, LinearLayout bottomRoomLayout,
      ConstraintLayout filterLayout, ConstraintLayout titleLayout, ConstraintLayout topContainer,
      CoordinatorLayout coordinatorLayout, AppCompatImageView stickyIcon,
      CustomSkinCompatImageView bottomLocationIcon, CustomSkinCompatImageView bottomMoreIcon,
      CustomSkinCompatImageView bottomPriceIcon, CustomSkinCompatImageView bottomRoomIcon,
      CustomSkinCompatImageView locationIcon, SkinCompatImageView moreIcon,
      SkinCompatImageView priceIcon, SkinCompatImageView roomIcon, SkinCompatImageView imageView,
      ImageView imageView2, AppCompatImageView listingSearchIcon, AppCompatImageView listingShortlistIcon,
      NewPRFilterPopup listFilterWidget, AppCompatImageView listingsLiftIcon,
      NewListingLocationFilterPopup locationFilterWidget, NewListingPriceFilterPopup priceFilterWidget,
      NewListingRoomFilterPopup roomFilterWidget, LinearLayout listingTypeLayout,
      SkinCompatLinearLayout locationLayout, SkinCompatLinearLayout moreLayout,
      SkinCompatLinearLayout priceLayout, SkinCompatLinearLayout roomLayout,
      ConstraintLayout topLayout2, RadioButton listingAllButton, RadioButton listingRentButton,
      RadioButton listingSaleButton, RecyclerView recyclerView, RadioGroup listingTypeGroup,
      SmartRefreshLayout refreshLayout, Toolbar toolbar,
      CollapsingToolbarLayout collapsingToolbarLayout, CustomSkinCompatTextView bottomLocationText,
      CustomSkinCompatTextView bottomMoreText, CustomSkinCompatTextView bottomPriceText,
      CustomSkinCompatTextView bottomRoomText, TextView listingChangeText,
      CustomSkinCompatTextView locationText, CustomSkinCompatTextView moreText,
      CustomSkinCompatTextView priceText, CustomSkinCompatTextView roomText, LinearLayout topView) {
    // _localFieldCount tells the base class how many observable fields to track; the Impl passes
    // 0, so no observable data is listened to.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomLocationLayout = bottomLocationLayout;
    this.bottomMoreLayout = bottomMoreLayout;
    this.bottomPriceLayout = bottomPriceLayout;
    this.bottomRoomLayout = bottomRoomLayout;
    this.filterLayout = filterLayout;
    this.titleLayout = titleLayout;
    this.topContainer = topContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.stickyIcon = stickyIcon;
    this.bottomLocationIcon = bottomLocationIcon;
    this.bottomMoreIcon = bottomMoreIcon;
    this.bottomPriceIcon = bottomPriceIcon;
    this.bottomRoomIcon = bottomRoomIcon;
    this.locationIcon = locationIcon;
    this.moreIcon = moreIcon;
    this.priceIcon = priceIcon;
    this.roomIcon = roomIcon;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.listingSearchIcon = listingSearchIcon;
    this.listingShortlistIcon = listingShortlistIcon;
    this.listFilterWidget = listFilterWidget;
    this.listingsLiftIcon = listingsLiftIcon;
    this.locationFilterWidget = locationFilterWidget;
    this.priceFilterWidget = priceFilterWidget;
    this.roomFilterWidget = roomFilterWidget;
    this.listingTypeLayout = listingTypeLayout;
    this.locationLayout = locationLayout;
    this.moreLayout = moreLayout;
    this.priceLayout = priceLayout;
    this.roomLayout = roomLayout;
    this.topLayout2 = topLayout2;
    this.listingAllButton = listingAllButton;
    this.listingRentButton = listingRentButton;
    this.listingSaleButton = listingSaleButton;
    this.recyclerView = recyclerView;
    this.listingTypeGroup = listingTypeGroup;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.bottomLocationText = bottomLocationText;
    this.bottomMoreText = bottomMoreText;
    this.bottomPriceText = bottomPriceText;
    this.bottomRoomText = bottomRoomText;
    this.listingChangeText = listingChangeText;
    this.locationText = locationText;
    this.moreText = moreText;
    this.priceText = priceText;
    this.roomText = roomText;
    this.topView = topView;
  }

  /**
   * Inflates without a parent, so the root view gets no layout params from a container until it is
   * added somewhere.
   */
  @NonNull
  public static NewResidentialListingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, which may be null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewResidentialListingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast relies on the layout id resolving to this binding class; inflating a different
    // layout id here would fail with a ClassCastException.
    return (NewResidentialListingFragmentBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.new_residential_listing_fragment, null, false, component);
  }

  @NonNull
  public static NewResidentialListingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a root with attachToRoot false lets the inflater use the parent's layout params
    // while leaving the caller to add the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewResidentialListingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root immediately; root must not be
    // null in that case.
    return (NewResidentialListingFragmentBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.new_residential_listing_fragment, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated view instead of creating one; the view must have been inflated from
   * new_residential_listing_fragment.
   */
  public static NewResidentialListingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewResidentialListingFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the binding can check that the view's tag matches this layout
    // before mapping views.
    return (NewResidentialListingFragmentBinding)ViewDataBinding.bind(component, view, R.layout.new_residential_listing_fragment);
  }
}
