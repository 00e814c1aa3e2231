/*
 * Gives typed access to the views of activity_commercial_listing_detail. These include the app
 * bar, collapsing toolbar and image banner, the listing name and price texts, several
 * RecyclerViews, a tab strip with a ViewPager2 pager, an animation view and contact actions.
 * Static inflate and bind factories add the layout resource and the default component, then defer
 * to ViewDataBinding. ActivityCommercialListingDetailBindingImpl looks the views up and hands them
 * to the constructor in its parameter order.
 */
package com.priratec.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.priratec.listing.R;
import com.youth.banner.Banner;

import skin.support.widget.SkinCompatLinearLayout;
import skin.support.widget.SkinCompatTextView;

public abstract class ActivityCommercialListingDetailBinding extends ViewDataBinding {
  /**
   * Filled from id al_listing_detail, slot 4 in ActivityCommercialListingDetailBindingImpl.
   * Several fields below also have names that differ from their ids.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Banner banner;

  /**
   * The layout's root view, slot 0, which has no entry in the Impl's id table.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * From id cl_toolbar_layout, slot 23.
   */
  @NonNull
  public final ConstraintLayout toolbarContainer;

  /**
   * From id coll_layout, slot 3.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * From id coll_toolbar_layout, slot 5.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatImageView ivContact;

  /**
   * From id iv_menu, slot 25.
   */
  @NonNull
  public final AppCompatImageView menuImage;

  /**
   * From id ld_tab_page, slot 19.
   */
  @NonNull
  public final LinearLayout tabPageLayout;

  @NonNull
  public final ViewPager2 listingDetailsPager;

  /**
   * From id listing_details_tab, slot 20.
   */
  @NonNull
  public final TabLayout detailsTabs;

  @NonNull
  public final RecyclerView listingListTag;

  /**
   * Typed only as View, so callers must cast it before using any subclass method. It is filled
   * from slot 2, id listing_more_detail.
   */
  @NonNull
  public final View listingMoreDetail;

  /**
   * From id listings_collect, slot 26.
   */
  @NonNull
  public final AppCompatImageView collectImage;

  /**
   * From id ll_basic_info, slot 15.
   */
  @NonNull
  public final LinearLayout basicInfoLayout;

  /**
   * A skin-support layout rather than a plain LinearLayout, as is llEmail. Filled from id ll_call,
   * slot 32.
   */
  @NonNull
  public final SkinCompatLinearLayout llCall;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llContactInfo;

  @NonNull
  public final SkinCompatLinearLayout llEmail;

  /**
   * From id rl_banner, slot 6.
   */
  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final RecyclerView rvBaseInfo;

  @NonNull
  public final RecyclerView rvListingSupport;

  @NonNull
  public final Toolbar toolbar;

  /**
   * From id tv_home_statusbar, slot 22.
   */
  @NonNull
  public final TextView statusBarText;

  /**
   * From id tv_listing_basic_info_title, slot 16.
   */
  @NonNull
  public final AppCompatTextView basicInfoTitle;

  @NonNull
  public final AppCompatTextView tvListingConvertPrice;

  @NonNull
  public final AppCompatTextView tvListingName;

  /**
   * A skin-support text view, unlike the AppCompat sale and converted price texts. Filled from id
   * tv_listing_price, slot 11.
   */
  @NonNull
  public final SkinCompatTextView tvListingPrice;

  @NonNull
  public final AppCompatTextView tvListingSalePrice;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final LottieAnimationView vrView;

  /**
   * Parameter order must match the cast order in ActivityCommercialListingDetailBindingImpl's
   * private constructor. Both lists are positional and many parameters share a type, so swapping
   * two of them still compiles but assigns the wrong views.
   */
  public ActivityCommercialListingDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, Banner banner,
      ConstraintLayout rootLayout, ConstraintLayout toolbarContainer,
      CoordinatorLayout coordinatorLayout, CollapsingToolbarLayout collapsingToolbar,
      AppCompatImageView ivContact, AppCompatImageView menuImage, LinearLayout tabPageLayout,
      ViewPager2 listingDetailsPager, TabLayout detailsTabs, RecyclerView listingListTag,
      View listingMoreDetail, AppCompatImageView collectImage, LinearLayout basicInfoLayout,
      SkinCompatLinearLayout llCall, LinearLayout llContact,
      LinearLayout llContactInfo, SkinCompatLinearLayout llEmail,
      RelativeLayout bannerLayout, RecyclerView rvBaseInfo, RecyclerView rvListingSupport,
      Toolbar toolbar, TextView statusBarText, AppCompatTextView basicInfoTitle,
      AppCompatTextView tvListingConvertPrice, AppCompatTextView tvListingName,
      SkinCompatTextView tvListingPrice, AppCompatTextView tvListingSalePrice,
      AppCompatTextView tvName, AppCompatTextView tvProgress, LottieAnimationView vrView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.banner = banner;
    this.rootLayout = rootLayout;
    this.toolbarContainer = toolbarContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.ivContact = ivContact;
    this.menuImage = menuImage;
    this.tabPageLayout = tabPageLayout;
    this.listingDetailsPager = listingDetailsPager;
    this.detailsTabs = detailsTabs;
    this.listingListTag = listingListTag;
    this.listingMoreDetail = listingMoreDetail;
    this.collectImage = collectImage;
    this.basicInfoLayout = basicInfoLayout;
    this.llCall = llCall;
    this.llContact = llContact;
    this.llContactInfo = llContactInfo;
    this.llEmail = llEmail;
    this.bannerLayout = bannerLayout;
    this.rvBaseInfo = rvBaseInfo;
    this.rvListingSupport = rvListingSupport;
    this.toolbar = toolbar;
    this.statusBarText = statusBarText;
    this.basicInfoTitle = basicInfoTitle;
    this.tvListingConvertPrice = tvListingConvertPrice;
    this.tvListingName = tvListingName;
    this.tvListingPrice = tvListingPrice;
    this.tvListingSalePrice = tvListingSalePrice;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.vrView = vrView;
  }

  @NonNull
  public static ActivityCommercialListingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommercialListingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommercialListingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommercialListingDetailBinding>inflateInternal(inflater, R.layout.activity_commercial_listing_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCommercialListingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout detached, so the caller attaches the returned root itself.
    return ViewDataBinding.<ActivityCommercialListingDetailBinding>inflateInternal(inflater, R.layout.activity_commercial_listing_detail, null, false, component);
  }

  @NonNull
  public static ActivityCommercialListingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommercialListingDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires view to be the root of activity_commercial_listing_detail.
    return (ActivityCommercialListingDetailBinding)bind(component, view, R.layout.activity_commercial_listing_detail);
  }
}
