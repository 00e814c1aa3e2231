/*
 * Holds typed references to the views of the screen_listing_price_filter layout: a scrim, a dialog
 * container with a list, a pair of price inputs, and reset and confirm buttons. A caller gets an
 * instance in one of two ways: inflate the layout through an inflate overload, or wrap an already
 * inflated root with bind. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and pass it on to the deprecated overloads, which do the
 * work through ViewDataBinding. The concrete subclass finds the views and hands them to the
 * constructor, which only stores them.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.R;
import com.priratec.common.skin.CustomSkinCompatTextView;

import skin.support.widget.SkinCompatTextView;

public abstract class ScreenListingPriceFilterBinding extends ViewDataBinding {
  @NonNull
  public final CustomSkinCompatTextView confirmButton;

  @NonNull
  public final ConstraintLayout contactFilterDialog;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatEditText etCustomerMaxPrice;

  @NonNull
  public final AppCompatEditText etCustomerMinPrice;

  @NonNull
  public final View filterScrim;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final SkinCompatTextView resetButton;

  @NonNull
  public final RecyclerView rvFilterListing;

  @NonNull
  public final AppCompatTextView tvCustomerTitle;

  /**
   * Stores each view argument unchanged in the field of the same name. Callers must pass the views
   * in exactly this parameter order. The pairs of ConstraintLayout and AppCompatEditText
   * parameters sit next to each other, so swapping two of them would still compile but would bind
   * the wrong view, such as min and max price.
   */
  public ScreenListingPriceFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomSkinCompatTextView confirmButton,
      ConstraintLayout contactFilterDialog, ConstraintLayout rootLayout,
      AppCompatEditText etCustomerMaxPrice, AppCompatEditText etCustomerMinPrice, View filterScrim,
      ConstraintLayout layout, LinearLayout llCustomer, SkinCompatTextView resetButton,
      RecyclerView rvFilterListing, AppCompatTextView tvCustomerTitle) {
    // Passes the component, the root view and the number of observed fields to ViewDataBinding
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.contactFilterDialog = contactFilterDialog;
    this.rootLayout = rootLayout;
    this.etCustomerMaxPrice = etCustomerMaxPrice;
    this.etCustomerMinPrice = etCustomerMinPrice;
    this.filterScrim = filterScrim;
    this.layout = layout;
    this.llCustomer = llCustomer;
    this.resetButton = resetButton;
    this.rvFilterListing = rvFilterListing;
    this.tvCustomerTitle = tvCustomerTitle;
  }

  @NonNull
  public static ScreenListingPriceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScreenListingPriceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScreenListingPriceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.screen_listing_price_filter into root, attaching it only
    // when attachToRoot is true, and returns the binding made for that layout, cast to this type.
    return ViewDataBinding.<ScreenListingPriceFilterBinding>inflateInternal(inflater, R.layout.screen_listing_price_filter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ScreenListingPriceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated hierarchy comes back detached, so
    // the caller must add getRoot() to a container itself.
    return ViewDataBinding.<ScreenListingPriceFilterBinding>inflateInternal(inflater, R.layout.screen_listing_price_filter, null, false, component);
  }

  public static ScreenListingPriceFilterBinding bind(@NonNull View view) {
    // Uses the default component, the same one the inflate overloads without a component argument
    // pick.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScreenListingPriceFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for view against R.layout.screen_listing_price_filter. The cast holds
    // only when view is the root of that layout.
    return (ScreenListingPriceFilterBinding)bind(component, view, R.layout.screen_listing_price_filter);
  }
}
