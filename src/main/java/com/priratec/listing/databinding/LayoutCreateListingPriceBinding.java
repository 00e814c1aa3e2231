/*
 * Gives three ways to get a LayoutCreateListingPriceBinding: two that inflate
 * layout_create_listing_price and one that binds a view already inflated from it. All three pass
 * DataBindingUtil's default component, which is null unless the app has set one.
 */
package com.priratec.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.listing.R;

/**
 * Binding for layout_create_listing_price: the views the code reads, by their ids in the layout.
 */
public abstract class LayoutCreateListingPriceBinding extends ViewDataBinding {
  /**
   * Passes the local field count through; the Impl passes 0.
   */
  public LayoutCreateListingPriceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutCreateListingPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (LayoutCreateListingPriceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_create_listing_price, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCreateListingPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_ attributes until the caller adds
    // the view to a container.
    return inflate(inflater, null, false);
  }

  public static LayoutCreateListingPriceBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, with the binding class chosen by the layout
    // id.
    return (LayoutCreateListingPriceBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_create_listing_price);
  }
}
