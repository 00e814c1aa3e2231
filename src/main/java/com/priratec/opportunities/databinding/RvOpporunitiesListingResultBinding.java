/*
 * Declares the typed binding for rv_opporunities_listing_result. Two final fields hold the menu
 * button view and the included card's binding, and the protected constructor sets each of them
 * once. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout's id,
 * either through the default component or with one passed in. The bind overloads wrap a view that
 * is already inflated.
 */
package com.priratec.opportunities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.databinding.RvItemNewListBinding;
import com.priratec.opportunities.R;

/**
 * Binding for rv_opporunities_listing_result: a listing matched to the opportunity, the listing card (included rv_item_new_list) and its menu button.
 */
public abstract class RvOpporunitiesListingResultBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cdListMenubtn;

  @NonNull
  public final RvItemNewListBinding clRental;

  /**
   * Subclasses pass the views they found in the inflated tree.
   */
  protected RvOpporunitiesListingResultBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView cdListMenubtn, RvItemNewListBinding clRental) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdListMenubtn = cdListMenubtn;
    this.clRental = clRental;
  }

  @NonNull
  public static RvOpporunitiesListingResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvOpporunitiesListingResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<RvOpporunitiesListingResultBinding>inflateInternal(inflater, R.layout.rv_opporunities_listing_result, root, attachToRoot, component);
  }

  @NonNull
  public static RvOpporunitiesListingResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvOpporunitiesListingResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the view is inflated without parent layout parameters
    // and stays detached.
    return ViewDataBinding.<RvOpporunitiesListingResultBinding>inflateInternal(inflater, R.layout.rv_opporunities_listing_result, null, false, component);
  }

  public static RvOpporunitiesListingResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvOpporunitiesListingResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is looked up by this layout's id, so the view should be the root of that
    // layout.
    return (RvOpporunitiesListingResultBinding)bind(component, view, R.layout.rv_opporunities_listing_result);
  }
}
