/*
 * Gives three ways to get a ListingNewParentFragmentBinding: two that inflate
 * listing_new_parent_fragment and one that binds a view already inflated from it. All three pass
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
 * Binding for listing_new_parent_fragment: the views the code reads, by their ids in the layout.
 */
public abstract class ListingNewParentFragmentBinding extends ViewDataBinding {
  /**
   * Passes the local field count through; the Impl passes 0.
   */
  public ListingNewParentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListingNewParentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (ListingNewParentFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.listing_new_parent_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListingNewParentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_ attributes until the view is added
    // to a container.
    return inflate(inflater, null, false);
  }

  public static ListingNewParentFragmentBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, with the binding class chosen by the layout
    // id.
    return (ListingNewParentFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.listing_new_parent_fragment);
  }
}
