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

/**
 * Binding for activity_commercial_listing_detail; it holds one final, non-null reference per view
 * that has an id in that layout.
 */
public abstract class ActivityCommercialListingDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatImageView contactImage;

  @NonNull
  public final AppCompatImageView menuImage;

  @NonNull
  public final LinearLayout tabPageLayout;

  @NonNull
  public final ViewPager2 detailsPager;

  @NonNull
  public final TabLayout detailsTabs;

  @NonNull
  public final RecyclerView listingTagList;

  @NonNull
  public final View listingMoreDetailView;

  @NonNull
  public final AppCompatImageView collectImage;

  @NonNull
  public final LinearLayout basicInfoLayout;

  @NonNull
  public final SkinCompatLinearLayout callLayout;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final LinearLayout contactInfoLayout;

  @NonNull
  public final SkinCompatLinearLayout emailLayout;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final RecyclerView baseInfoList;

  @NonNull
  public final RecyclerView supportList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView statusBarText;

  @NonNull
  public final AppCompatTextView basicInfoTitle;

  @NonNull
  public final AppCompatTextView convertPriceText;

  @NonNull
  public final AppCompatTextView listingNameText;

  @NonNull
  public final SkinCompatTextView listingPriceText;

  @NonNull
  public final AppCompatTextView salePriceText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView progressText;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * The argument order must match the order of the casts in the subclass constructor; two
   * neighbouring arguments of the same type could be swapped without any compile error.
   */
  public ActivityCommercialListingDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, Banner bannerView,
      ConstraintLayout rootLayout, ConstraintLayout toolbarContainer,
      CoordinatorLayout coordinatorLayout, CollapsingToolbarLayout collapsingToolbar,
      AppCompatImageView contactImage, AppCompatImageView menuImage, LinearLayout tabPageLayout,
      ViewPager2 detailsPager, TabLayout detailsTabs, RecyclerView listingTagList,
      View listingMoreDetailView, AppCompatImageView collectImage, LinearLayout basicInfoLayout,
      SkinCompatLinearLayout callLayout, LinearLayout contactLayout,
      LinearLayout contactInfoLayout, SkinCompatLinearLayout emailLayout,
      RelativeLayout bannerLayout, RecyclerView baseInfoList, RecyclerView supportList,
      Toolbar toolbar, TextView statusBarText, AppCompatTextView basicInfoTitle,
      AppCompatTextView convertPriceText, AppCompatTextView listingNameText,
      SkinCompatTextView listingPriceText, AppCompatTextView salePriceText,
      AppCompatTextView nameText, AppCompatTextView progressText, LottieAnimationView animationView) {
    // The local field count is passed through unchanged; the subclass passes 0 because this layout
    // has no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bannerView = bannerView;
    this.rootLayout = rootLayout;
    this.toolbarContainer = toolbarContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.contactImage = contactImage;
    this.menuImage = menuImage;
    this.tabPageLayout = tabPageLayout;
    this.detailsPager = detailsPager;
    this.detailsTabs = detailsTabs;
    this.listingTagList = listingTagList;
    this.listingMoreDetailView = listingMoreDetailView;
    this.collectImage = collectImage;
    this.basicInfoLayout = basicInfoLayout;
    this.callLayout = callLayout;
    this.contactLayout = contactLayout;
    this.contactInfoLayout = contactInfoLayout;
    this.emailLayout = emailLayout;
    this.bannerLayout = bannerLayout;
    this.baseInfoList = baseInfoList;
    this.supportList = supportList;
    this.toolbar = toolbar;
    this.statusBarText = statusBarText;
    this.basicInfoTitle = basicInfoTitle;
    this.convertPriceText = convertPriceText;
    this.listingNameText = listingNameText;
    this.listingPriceText = listingPriceText;
    this.salePriceText = salePriceText;
    this.nameText = nameText;
    this.progressText = progressText;
    this.animationView = animationView;
  }

  /**
   * Inflates with no parent, using the default binding component.
   */
  @NonNull
  public static ActivityCommercialListingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, the root is used only for layout params.
   */
  @NonNull
  public static ActivityCommercialListingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The four-argument form does the real inflation; the other inflate overloads delegate to it.
   */
  @Deprecated
  @NonNull
  public static ActivityCommercialListingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommercialListingDetailBinding>inflateInternal(inflater, R.layout.activity_commercial_listing_detail, root, attachToRoot, component);
  }

  /**
   * Same as the detached inflate, but the caller supplies the component.
   */
  @Deprecated
  @NonNull
  public static ActivityCommercialListingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommercialListingDetailBinding>inflateInternal(inflater, R.layout.activity_commercial_listing_detail, null, false, component);
  }

  /**
   * Binds to an existing view tree, which must come from this same layout.
   */
  @NonNull
  public static ActivityCommercialListingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast succeeds only if the view was inflated from activity_commercial_listing_detail.
   */
  @Deprecated
  @NonNull
  public static ActivityCommercialListingDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCommercialListingDetailBinding)bind(component, view, R.layout.activity_commercial_listing_detail);
  }
}
