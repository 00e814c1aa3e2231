/*
 * Holds the views of activity_commercial_listing_more_detail: an outer ConstraintLayout and six
 * sections, each made of a ConstraintLayout, a title text and a RecyclerView. The sections cover
 * listing detail, type detail, existing and history landlords, inventory and custom entries.
 * Static factories inflate or bind that layout with the default component, and
 * ActivityCommercialListingMoreDetailBindingImpl finds the views and passes them in.
 */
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

public abstract class ActivityCommercialListingMoreDetailBinding extends ViewDataBinding {
  /**
   * Container of the custom section, from id cl_custom, slot 17. Its list and title come from
   * rv_custom and tv_custom.
   */
  @NonNull
  public final ConstraintLayout clCustom;

  /**
   * Parent of the sections, from id cl_detail_root, slot 1. The layout root itself is a
   * LinearLayout kept only inside the Impl.
   */
  @NonNull
  public final ConstraintLayout clDetailRoot;

  /**
   * From id cl_existing_landlord, slot 8. historyLandlordLayout and inventoryLayout follow the
   * same cl_ pattern, at slots 11 and 14.
   */
  @NonNull
  public final ConstraintLayout existingLandlordLayout;

  @NonNull
  public final ConstraintLayout historyLandlordLayout;

  @NonNull
  public final ConstraintLayout inventoryLayout;

  /**
   * From id cl_listing_detail, slot 2.
   */
  @NonNull
  public final ConstraintLayout listingDetailLayout;

  @NonNull
  public final ConstraintLayout typeDetailLayout;

  @NonNull
  public final RecyclerView rvCustom;

  /**
   * Named as a list but filled from id rv_existing_landlord, slot 10. historyLandlordList and
   * inventoryList follow the same pattern, at slots 13 and 16.
   */
  @NonNull
  public final RecyclerView existingLandlordList;

  @NonNull
  public final RecyclerView historyLandlordList;

  @NonNull
  public final RecyclerView inventoryList;

  @NonNull
  public final RecyclerView rvListingDetail;

  @NonNull
  public final RecyclerView rvTypeDetail;

  @NonNull
  public final AppCompatTextView customTitle;

  /**
   * From id tv_existing_landlord, slot 9.
   */
  @NonNull
  public final AppCompatTextView existingLandlordTitle;

  @NonNull
  public final AppCompatTextView historyLandlordTitle;

  @NonNull
  public final AppCompatTextView inventoryTitle;

  /**
   * From id tv_listing_detail_title, slot 3.
   */
  @NonNull
  public final AppCompatTextView listingDetailTitle;

  @NonNull
  public final AppCompatTextView tvTypeDetail;

  /**
   * Parameters are grouped by type: seven ConstraintLayouts, six RecyclerViews and six text views.
   * The Impl's argument list must keep this exact order, because same-typed parameters are matched
   * only by position.
   */
  public ActivityCommercialListingMoreDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCustom, ConstraintLayout clDetailRoot,
      ConstraintLayout existingLandlordLayout, ConstraintLayout historyLandlordLayout,
      ConstraintLayout inventoryLayout, ConstraintLayout listingDetailLayout,
      ConstraintLayout typeDetailLayout, RecyclerView rvCustom,
      RecyclerView existingLandlordList, RecyclerView historyLandlordList,
      RecyclerView inventoryList, RecyclerView rvListingDetail, RecyclerView rvTypeDetail,
      AppCompatTextView customTitle, AppCompatTextView existingLandlordTitle,
      AppCompatTextView historyLandlordTitle, AppCompatTextView inventoryTitle,
      AppCompatTextView listingDetailTitle, AppCompatTextView tvTypeDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCustom = clCustom;
    this.clDetailRoot = clDetailRoot;
    this.existingLandlordLayout = existingLandlordLayout;
    this.historyLandlordLayout = historyLandlordLayout;
    this.inventoryLayout = inventoryLayout;
    this.listingDetailLayout = listingDetailLayout;
    this.typeDetailLayout = typeDetailLayout;
    this.rvCustom = rvCustom;
    this.existingLandlordList = existingLandlordList;
    this.historyLandlordList = historyLandlordList;
    this.inventoryList = inventoryList;
    this.rvListingDetail = rvListingDetail;
    this.rvTypeDetail = rvTypeDetail;
    this.customTitle = customTitle;
    this.existingLandlordTitle = existingLandlordTitle;
    this.historyLandlordTitle = historyLandlordTitle;
    this.inventoryTitle = inventoryTitle;
    this.listingDetailTitle = listingDetailTitle;
    this.tvTypeDetail = tvTypeDetail;
  }

  @NonNull
  public static ActivityCommercialListingMoreDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommercialListingMoreDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommercialListingMoreDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommercialListingMoreDetailBinding>inflateInternal(inflater, R.layout.activity_commercial_listing_more_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCommercialListingMoreDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates the layout detached, so the caller attaches the returned root itself.
    return ViewDataBinding.<ActivityCommercialListingMoreDetailBinding>inflateInternal(inflater, R.layout.activity_commercial_listing_more_detail, null, false, component);
  }

  @NonNull
  public static ActivityCommercialListingMoreDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommercialListingMoreDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires view to be the root of activity_commercial_listing_more_detail.
    return (ActivityCommercialListingMoreDetailBinding)bind(component, view, R.layout.activity_commercial_listing_more_detail);
  }
}
