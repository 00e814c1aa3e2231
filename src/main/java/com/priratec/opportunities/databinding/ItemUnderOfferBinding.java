/*
 * Holds final references to the four views of the under-offer item layout: an image view and three
 * text views, set once by a subclass constructor. Every inflate overload resolves to
 * inflateInternal with item_under_offer, and the short forms supply DataBindingUtil's default
 * component. The bind overloads wrap an existing view and cast the result to this type.
 */
package com.priratec.opportunities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.opportunities.R;

public abstract class ItemUnderOfferBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivUnderOfferNext;

  @NonNull
  public final AppCompatTextView tvUnderOffer;

  @NonNull
  public final AppCompatTextView tvUnderOfferContent;

  @NonNull
  public final AppCompatTextView tvUnderOfferStatus;

  /**
   * Fields are assigned in argument order, with no checks; _localFieldCount goes to the base
   * class.
   */
  public ItemUnderOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivUnderOfferNext, AppCompatTextView tvUnderOffer,
      AppCompatTextView tvUnderOfferContent, AppCompatTextView tvUnderOfferStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUnderOfferNext = ivUnderOfferNext;
    this.tvUnderOffer = tvUnderOffer;
    this.tvUnderOfferContent = tvUnderOfferContent;
    this.tvUnderOfferStatus = tvUnderOfferStatus;
  }

  @NonNull
  public static ItemUnderOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUnderOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For adapter rows, pass the list as parent with attachToParent false so the root gets
    // matching layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUnderOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // All inflate paths end here with item_under_offer as the fixed layout.
    return ViewDataBinding.<ItemUnderOfferBinding>inflateInternal(inflater, R.layout.item_under_offer, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemUnderOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUnderOfferBinding>inflateInternal(inflater, R.layout.item_under_offer, null, false, component);
  }

  public static ItemUnderOfferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUnderOfferBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from item_under_offer.
    return (ItemUnderOfferBinding)bind(component, view, R.layout.item_under_offer);
  }
}
