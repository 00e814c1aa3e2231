/*
 * Holds final references to the views of the activity_listing_more_detail layout and offers static
 * factories that inflate that layout or attach to a view already inflated from it. The views form
 * six sections: custom, existing landlord, history landlord, inventory, listing detail and type
 * detail. Each section is a ConstraintLayout with a title and a RecyclerView, and all of them sit
 * inside clDetailRoot. Every factory ends in ViewDataBinding.inflateInternal or bind with the same
 * layout id, and the concrete binding created for that layout fills these fields.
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

public abstract class ActivityListingMoreDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCustom;

  @NonNull
  public final ConstraintLayout clDetailRoot;

  @NonNull
  public final ConstraintLayout existingLandlordLayout;

  @NonNull
  public final ConstraintLayout historyLandlordLayout;

  @NonNull
  public final ConstraintLayout clInventory;

  @NonNull
  public final ConstraintLayout listingDetailLayout;

  @NonNull
  public final ConstraintLayout typeDetailLayout;

  @NonNull
  public final RecyclerView rvCustom;

  @NonNull
  public final RecyclerView existingLandlordList;

  @NonNull
  public final RecyclerView historyLandlordList;

  @NonNull
  public final RecyclerView rvInventory;

  @NonNull
  public final RecyclerView rvListingDetail;

  @NonNull
  public final RecyclerView rvTypeDetail;

  @NonNull
  public final AppCompatTextView customTitle;

  @NonNull
  public final AppCompatTextView existingLandlordTitle;

  @NonNull
  public final AppCompatTextView historyLandlordTitle;

  @NonNull
  public final AppCompatTextView tvInventory;

  @NonNull
  public final AppCompatTextView listingDetailTitle;

  @NonNull
  public final AppCompatTextView tvTypeDetail;

  /**
   * Each field is assigned once, from views the subclass has already located. _localFieldCount
   * tells the superclass how many observable fields to track. Callers must pass the views in
   * exactly this parameter order.
   */
  public ActivityListingMoreDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCustom, ConstraintLayout clDetailRoot,
      ConstraintLayout existingLandlordLayout, ConstraintLayout historyLandlordLayout,
      ConstraintLayout clInventory, ConstraintLayout listingDetailLayout,
      ConstraintLayout typeDetailLayout, RecyclerView rvCustom,
      RecyclerView existingLandlordList, RecyclerView historyLandlordList,
      RecyclerView rvInventory, RecyclerView rvListingDetail, RecyclerView rvTypeDetail,
      AppCompatTextView customTitle, AppCompatTextView existingLandlordTitle,
      AppCompatTextView historyLandlordTitle, AppCompatTextView tvInventory,
      AppCompatTextView listingDetailTitle, AppCompatTextView tvTypeDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCustom = clCustom;
    this.clDetailRoot = clDetailRoot;
    this.existingLandlordLayout = existingLandlordLayout;
    this.historyLandlordLayout = historyLandlordLayout;
    this.clInventory = clInventory;
    this.listingDetailLayout = listingDetailLayout;
    this.typeDetailLayout = typeDetailLayout;
    this.rvCustom = rvCustom;
    this.existingLandlordList = existingLandlordList;
    this.historyLandlordList = historyLandlordList;
    this.rvInventory = rvInventory;
    this.rvListingDetail = rvListingDetail;
    this.rvTypeDetail = rvTypeDetail;
    this.customTitle = customTitle;
    this.existingLandlordTitle = existingLandlordTitle;
    this.historyLandlordTitle = historyLandlordTitle;
    this.tvInventory = tvInventory;
    this.listingDetailTitle = listingDetailTitle;
    this.tvTypeDetail = tvTypeDetail;
  }

  @NonNull
  public static ActivityListingMoreDetailBinding inflateView(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent, so the root's layout params from a
    // parent are not applied.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityListingMoreDetailBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ActivityListingMoreDetailBinding>inflateInternal(inflater, R.layout.activity_listing_more_detail, null, false, component);
  }

  @NonNull
  public static ActivityListingMoreDetailBinding inflateViewAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as inflateView, but with a parent. When attachToRoot is false, root only supplies
    // layout params and is not given the view.
    return inflateViewAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityListingMoreDetailBinding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // This is marked deprecated; the overload without a component reaches it with the default one.
    return ViewDataBinding.<ActivityListingMoreDetailBinding>inflateInternal(inflater, R.layout.activity_listing_more_detail, root, attachToRoot, component);
  }

  public static ActivityListingMoreDetailBinding bindView(@NonNull View view) {
    // Binds to a view already inflated from activity_listing_more_detail instead of inflating a
    // new one.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListingMoreDetailBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind resolves the binding for this layout id on view, and the cast narrows its
    // ViewDataBinding result.
    return (ActivityListingMoreDetailBinding)bind(component, view, R.layout.activity_listing_more_detail);
  }
}
