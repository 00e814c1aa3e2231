/*
 * Declares the typed binding for rv_opporunities_viewsheet_history_listing. Two final fields hold
 * the menu button view and the included card's binding, and the protected constructor sets both
 * once. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout's id,
 * through the default component or one passed in. The bind overloads wrap a view already inflated
 * from that layout.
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
 * Binding for rv_opporunities_viewsheet_history_listing: a listing of a saved view sheet, the listing card (included rv_item_new_list) and its menu button.
 */
public abstract class RvOpporunitiesViewsheetHistoryListingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cdListMenubtn;

  @NonNull
  public final RvItemNewListBinding clRental;

  /**
   * Subclasses pass the views they found in the inflated tree.
   */
  protected RvOpporunitiesViewsheetHistoryListingBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView cdListMenubtn, RvItemNewListBinding clRental) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdListMenubtn = cdListMenubtn;
    this.clRental = clRental;
  }

  @NonNull
  public static RvOpporunitiesViewsheetHistoryListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvOpporunitiesViewsheetHistoryListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<RvOpporunitiesViewsheetHistoryListingBinding>inflateInternal(inflater, R.layout.rv_opporunities_viewsheet_history_listing, root, attachToRoot, component);
  }

  @NonNull
  public static RvOpporunitiesViewsheetHistoryListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvOpporunitiesViewsheetHistoryListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the view is inflated without parent layout parameters
    // and stays detached.
    return ViewDataBinding.<RvOpporunitiesViewsheetHistoryListingBinding>inflateInternal(inflater, R.layout.rv_opporunities_viewsheet_history_listing, null, false, component);
  }

  public static RvOpporunitiesViewsheetHistoryListingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvOpporunitiesViewsheetHistoryListingBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is looked up by this layout's id, so the view should be the root of that
    // layout.
    return (RvOpporunitiesViewsheetHistoryListingBinding)bind(component, view, R.layout.rv_opporunities_viewsheet_history_listing);
  }
}
