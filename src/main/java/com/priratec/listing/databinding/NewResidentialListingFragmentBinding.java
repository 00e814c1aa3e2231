/*
 * Typed view holder for the R.layout.new_residential_listing_fragment layout. It exposes one
 * public final reference per identified view, including the app bar and collapsing toolbar, the
 * location, price, room and "more" filter rows, the listing-type radio group, the refresh layout
 * and list, and four filter popups. Callers obtain an instance through the static inflate or bind
 * factories, which hand the layout id to ViewDataBinding. NewResidentialListingFragmentBindingImpl
 * resolves each view from the inflated hierarchy and passes it into the constructor here. Every
 * field is fixed at construction, so a caller can read the views as soon as inflate or bind
 * returns.
 */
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
 * Abstract because it holds only the view references and factories; the dirty-flag and
 * executeBindings cycle is implemented by NewResidentialListingFragmentBindingImpl.
 */
public abstract class NewResidentialListingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout bottomLocation;

  @NonNull
  public final LinearLayout bottomMoreLayout;

  @NonNull
  public final LinearLayout bottomPrice;

  @NonNull
  public final LinearLayout bottomRoom;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatImageView icSticky;

  @NonNull
  public final CustomSkinCompatImageView iconBottomLocation;

  @NonNull
  public final CustomSkinCompatImageView iconBottomMore;

  @NonNull
  public final CustomSkinCompatImageView iconBottomPrice;

  @NonNull
  public final CustomSkinCompatImageView iconBottomRoom;

  @NonNull
  public final CustomSkinCompatImageView iconLocation;

  @NonNull
  public final SkinCompatImageView iconMore;

  @NonNull
  public final SkinCompatImageView iconPrice;

  @NonNull
  public final SkinCompatImageView iconRoom;

  @NonNull
  public final SkinCompatImageView imageview;

  @NonNull
  public final ImageView imageview2;

  @NonNull
  public final AppCompatImageView ivListingSearch;

  /**
   * The Impl fills this from the view with id iv_listing_shorlist, through slot 43 of its bindings
   * array.
   */
  @NonNull
  public final AppCompatImageView listingShortlistIcon;

  @NonNull
  public final NewPRFilterPopup listFilterWidget;

  @NonNull
  public final AppCompatImageView listingsLift;

  @NonNull
  public final NewListingLocationFilterPopup listingsLocationFilterWidget;

  @NonNull
  public final NewListingPriceFilterPopup listingsPriceFilterWidget;

  @NonNull
  public final NewListingRoomFilterPopup listingsRoomFilterWidget;

  @NonNull
  public final LinearLayout listingTypeLayout;

  @NonNull
  public final SkinCompatLinearLayout llLocation;

  @NonNull
  public final SkinCompatLinearLayout llMore;

  @NonNull
  public final SkinCompatLinearLayout llPrice;

  @NonNull
  public final SkinCompatLinearLayout llRoom;

  @NonNull
  public final ConstraintLayout llTop2;

  @NonNull
  public final RadioButton rdListingAll;

  @NonNull
  public final RadioButton rdListingRent;

  @NonNull
  public final RadioButton rdListingSale;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The Impl fills this from the view with id rg_listing_type, so the field name and the layout id
   * differ.
   */
  @NonNull
  public final RadioGroup listingTypeGroup;

  /**
   * Filled from the view with id swipe_refresh_layout_main.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CustomSkinCompatTextView tvBottomLocation;

  @NonNull
  public final CustomSkinCompatTextView tvBottomMore;

  @NonNull
  public final CustomSkinCompatTextView tvBottomPrice;

  @NonNull
  public final CustomSkinCompatTextView tvBottomRoom;

  @NonNull
  public final TextView tvListingChange;

  @NonNull
  public final CustomSkinCompatTextView tvLocation;

  @NonNull
  public final CustomSkinCompatTextView tvMore;

  @NonNull
  public final CustomSkinCompatTextView tvPrice;

  @NonNull
  public final CustomSkinCompatTextView tvRoom;

  /**
   * Filled from the view with id view_top.
   */
  @NonNull
  public final LinearLayout topView;

  /**
   * Receives each view already resolved and cast by the subclass. The argument order must match
   * the subclass's super call exactly, because many parameters share a type, such as the four
   * LinearLayouts after appBarLayout; a swapped pair would still compile but would put the wrong
   * view in a field. _localFieldCount is the number of observable fields the binding tracks, and
   * the Impl passes 0.
   */
  public NewResidentialListingFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, LinearLayout bottomLocation,
      LinearLayout bottomMoreLayout, LinearLayout bottomPrice, LinearLayout bottomRoom,
      ConstraintLayout filterLayout, ConstraintLayout titleLayout, ConstraintLayout clTop,
      CoordinatorLayout coordinatorLayout, AppCompatImageView icSticky,
      CustomSkinCompatImageView iconBottomLocation, CustomSkinCompatImageView iconBottomMore,
      CustomSkinCompatImageView iconBottomPrice, CustomSkinCompatImageView iconBottomRoom,
      CustomSkinCompatImageView iconLocation, SkinCompatImageView iconMore,
      SkinCompatImageView iconPrice, SkinCompatImageView iconRoom, SkinCompatImageView imageview,
      ImageView imageview2, AppCompatImageView ivListingSearch, AppCompatImageView listingShortlistIcon,
      NewPRFilterPopup listFilterWidget, AppCompatImageView listingsLift,
      NewListingLocationFilterPopup listingsLocationFilterWidget, NewListingPriceFilterPopup listingsPriceFilterWidget,
      NewListingRoomFilterPopup listingsRoomFilterWidget, LinearLayout listingTypeLayout,
      SkinCompatLinearLayout llLocation, SkinCompatLinearLayout llMore,
      SkinCompatLinearLayout llPrice, SkinCompatLinearLayout llRoom,
      ConstraintLayout llTop2, RadioButton rdListingAll, RadioButton rdListingRent,
      RadioButton rdListingSale, RecyclerView recyclerView, RadioGroup listingTypeGroup,
      SmartRefreshLayout refreshLayout, Toolbar toolbar,
      CollapsingToolbarLayout collapsingToolbarLayout, CustomSkinCompatTextView tvBottomLocation,
      CustomSkinCompatTextView tvBottomMore, CustomSkinCompatTextView tvBottomPrice,
      CustomSkinCompatTextView tvBottomRoom, TextView tvListingChange,
      CustomSkinCompatTextView tvLocation, CustomSkinCompatTextView tvMore,
      CustomSkinCompatTextView tvPrice, CustomSkinCompatTextView tvRoom, LinearLayout topView) {
    // Java requires this call first; ViewDataBinding keeps the root view, which getRoot() later
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomLocation = bottomLocation;
    this.bottomMoreLayout = bottomMoreLayout;
    this.bottomPrice = bottomPrice;
    this.bottomRoom = bottomRoom;
    this.filterLayout = filterLayout;
    this.titleLayout = titleLayout;
    this.clTop = clTop;
    this.coordinatorLayout = coordinatorLayout;
    this.icSticky = icSticky;
    this.iconBottomLocation = iconBottomLocation;
    this.iconBottomMore = iconBottomMore;
    this.iconBottomPrice = iconBottomPrice;
    this.iconBottomRoom = iconBottomRoom;
    this.iconLocation = iconLocation;
    this.iconMore = iconMore;
    this.iconPrice = iconPrice;
    this.iconRoom = iconRoom;
    this.imageview = imageview;
    this.imageview2 = imageview2;
    this.ivListingSearch = ivListingSearch;
    this.listingShortlistIcon = listingShortlistIcon;
    this.listFilterWidget = listFilterWidget;
    this.listingsLift = listingsLift;
    this.listingsLocationFilterWidget = listingsLocationFilterWidget;
    this.listingsPriceFilterWidget = listingsPriceFilterWidget;
    this.listingsRoomFilterWidget = listingsRoomFilterWidget;
    this.listingTypeLayout = listingTypeLayout;
    this.llLocation = llLocation;
    this.llMore = llMore;
    this.llPrice = llPrice;
    this.llRoom = llRoom;
    this.llTop2 = llTop2;
    this.rdListingAll = rdListingAll;
    this.rdListingRent = rdListingRent;
    this.rdListingSale = rdListingSale;
    this.recyclerView = recyclerView;
    this.listingTypeGroup = listingTypeGroup;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.tvBottomLocation = tvBottomLocation;
    this.tvBottomMore = tvBottomMore;
    this.tvBottomPrice = tvBottomPrice;
    this.tvBottomRoom = tvBottomRoom;
    this.tvListingChange = tvListingChange;
    this.tvLocation = tvLocation;
    this.tvMore = tvMore;
    this.tvPrice = tvPrice;
    this.tvRoom = tvRoom;
    this.topView = topView;
  }

  /**
   * Uses the default component from DataBindingUtil, which is null unless one was set through
   * setDefaultComponent. It inflates with no parent, so the root's layout_* attributes have no
   * parent to resolve against.
   */
  @NonNull
  public static NewResidentialListingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false; the cast relies on inflateInternal
   * returning the binding generated for this layout id.
   */
  @Deprecated
  @NonNull
  public static NewResidentialListingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (NewResidentialListingFragmentBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.new_residential_listing_fragment, null, false, component);
  }

  /**
   * Use this form when a parent is available: root supplies the layout params, and attachToRoot
   * decides whether the new view is also added to it. In a Fragment's onCreateView, attachToRoot
   * must be false because the fragment manager adds the view itself.
   */
  @NonNull
  public static NewResidentialListingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but with an explicit component instead of the default one.
   */
  @Deprecated
  @NonNull
  public static NewResidentialListingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (NewResidentialListingFragmentBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.new_residential_listing_fragment, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one, using
   * the default component.
   */
  public static NewResidentialListingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view was inflated from R.layout.new_residential_listing_fragment.
   */
  @Deprecated
  public static NewResidentialListingFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NewResidentialListingFragmentBinding)ViewDataBinding.bind(component, view, R.layout.new_residential_listing_fragment);
  }
}
