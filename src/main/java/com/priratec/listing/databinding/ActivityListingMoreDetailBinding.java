package com.priratec.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.listing.R;

/**
 * Holds the section views of the more-detail layout; every field is final and set once by the
 * constructor, in its declared parameter order.
 */
public abstract class ActivityListingMoreDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout customLayout;

  @NonNull
  public final ConstraintLayout detailRootLayout;

  @NonNull
  public final ConstraintLayout existingLandlordLayout;

  @NonNull
  public final ConstraintLayout historyLandlordLayout;

  @NonNull
  public final ConstraintLayout inventoryLayout;

  @NonNull
  public final ConstraintLayout listingDetailLayout;

  @NonNull
  public final ConstraintLayout typeDetailLayout;

  @NonNull
  public final RecyclerView customList;

  @NonNull
  public final RecyclerView existingLandlordList;

  @NonNull
  public final RecyclerView historyLandlordList;

  @NonNull
  public final RecyclerView inventoryList;

  @NonNull
  public final RecyclerView listingDetailList;

  @NonNull
  public final RecyclerView typeDetailList;

  @NonNull
  public final AppCompatTextView customTitle;

  @NonNull
  public final AppCompatTextView existingLandlordTitle;

  @NonNull
  public final AppCompatTextView historyLandlordTitle;

  @NonNull
  public final AppCompatTextView inventoryTitle;

  @NonNull
  public final AppCompatTextView listingDetailTitle;

  @NonNull
  public final AppCompatTextView typeDetailTitle;

  /**
   * Subclasses pass views in exactly this parameter order; several share a type, so swapping two
   * arguments still compiles but wires the wrong view.
   */
  public ActivityListingMoreDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout customLayout, ConstraintLayout detailRootLayout,
      ConstraintLayout existingLandlordLayout, ConstraintLayout historyLandlordLayout,
      ConstraintLayout inventoryLayout, ConstraintLayout listingDetailLayout,
      ConstraintLayout typeDetailLayout, RecyclerView customList,
      RecyclerView existingLandlordList, RecyclerView historyLandlordList,
      RecyclerView inventoryList, RecyclerView listingDetailList, RecyclerView typeDetailList,
      AppCompatTextView customTitle, AppCompatTextView existingLandlordTitle,
      AppCompatTextView historyLandlordTitle, AppCompatTextView inventoryTitle,
      AppCompatTextView listingDetailTitle, AppCompatTextView typeDetailTitle) {
    // _localFieldCount tells ViewDataBinding how many observed fields to track; this layout's
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.customLayout = customLayout;
    this.detailRootLayout = detailRootLayout;
    this.existingLandlordLayout = existingLandlordLayout;
    this.historyLandlordLayout = historyLandlordLayout;
    this.inventoryLayout = inventoryLayout;
    this.listingDetailLayout = listingDetailLayout;
    this.typeDetailLayout = typeDetailLayout;
    this.customList = customList;
    this.existingLandlordList = existingLandlordList;
    this.historyLandlordList = historyLandlordList;
    this.inventoryList = inventoryList;
    this.listingDetailList = listingDetailList;
    this.typeDetailList = typeDetailList;
    this.customTitle = customTitle;
    this.existingLandlordTitle = existingLandlordTitle;
    this.historyLandlordTitle = historyLandlordTitle;
    this.inventoryTitle = inventoryTitle;
    this.listingDetailTitle = listingDetailTitle;
    this.typeDetailTitle = typeDetailTitle;
  }

  @NonNull
  public static ActivityListingMoreDetailBinding inflateView(@NonNull LayoutInflater inflater) {
    // Uses the application-wide default component, which may be null when none has been set.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityListingMoreDetailBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached, so layout params from the root tag are not applied
    // by a parent.
    return ViewDataBinding.<ActivityListingMoreDetailBinding>inflateInternal(inflater, R.layout.activity_listing_more_detail, null, false, component);
  }

  @NonNull
  public static ActivityListingMoreDetailBinding inflateViewAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root immediately.
    return inflateViewAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityListingMoreDetailBinding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityListingMoreDetailBinding>inflateInternal(inflater, R.layout.activity_listing_more_detail, root, attachToRoot, component);
  }

  public static ActivityListingMoreDetailBinding bindView(@NonNull View view) {
    // The view must be the root of activity_listing_more_detail; binding a view from another
    // layout fails in bind.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListingMoreDetailBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on bind returning a binding generated for this layout id.
    return (ActivityListingMoreDetailBinding)bind(component, view, R.layout.activity_listing_more_detail);
  }
}
