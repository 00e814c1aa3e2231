/*
 * Exposes the eight views of the slice_contact_listing_filter layout as final fields, among them a
 * RecyclerView for the listing and a text view for sorting. It also provides static inflate and
 * bind methods that create or wrap that layout. Overloads without a component look up
 * DataBindingUtil's default component and delegate, so every route reaches inflateInternal or the
 * base bind with the same layout id. The field values come only from the constructor, which a
 * concrete subclass calls with views it has already located.
 */
package com.priratec.common.databinding;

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

import com.priratec.common.R;

import skin.support.widget.SkinCompatTextView;

public abstract class SliceContactListingFilterBinding extends ViewDataBinding {
  @NonNull
  public final SkinCompatTextView confirmButton;

  @NonNull
  public final ConstraintLayout contactFilterDialog;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View filterScrim;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final SkinCompatTextView resetButton;

  @NonNull
  public final RecyclerView filterListing;

  @NonNull
  public final AppCompatTextView listingSort;

  /**
   * After super stores the component, root and local field count, each view argument is copied
   * into its field unchanged. Three parameters are ConstraintLayouts and two are
   * SkinCompatTextViews, so argument order, not type, decides which view lands in which field.
   */
  public SliceContactListingFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SkinCompatTextView confirmButton,
      ConstraintLayout contactFilterDialog, ConstraintLayout rootLayout, View filterScrim,
      ConstraintLayout layout, SkinCompatTextView resetButton, RecyclerView filterListing,
      AppCompatTextView listingSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.contactFilterDialog = contactFilterDialog;
    this.rootLayout = rootLayout;
    this.filterScrim = filterScrim;
    this.layout = layout;
    this.resetButton = resetButton;
    this.filterListing = filterListing;
    this.listingSort = listingSort;
  }

  @NonNull
  public static SliceContactListingFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload below, which inflates detached, with a null parent and no
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SliceContactListingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only lends layout parameters; with true the inflated
    // tree is also added under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SliceContactListingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component overloads pass the same layout id, so any inflate entry point yields a
    // binding over the same tree.
    return ViewDataBinding.<SliceContactListingFilterBinding>inflateInternal(inflater, R.layout.slice_contact_listing_filter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SliceContactListingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SliceContactListingFilterBinding>inflateInternal(inflater, R.layout.slice_contact_listing_filter, null, false, component);
  }

  public static SliceContactListingFilterBinding bind(@NonNull View view) {
    // Wraps an existing view tree inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SliceContactListingFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind finds or creates a ViewDataBinding for the layout id; the cast narrows it to
    // this type.
    return (SliceContactListingFilterBinding)bind(component, view, R.layout.slice_contact_listing_filter);
  }
}
