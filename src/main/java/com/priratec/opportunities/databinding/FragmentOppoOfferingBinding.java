/*
 * Exposes the refresh container and the offer list of the offering layout, plus static methods
 * that inflate R.layout.fragment_oppo_offering or bind an existing view of it. The short inflate
 * and bind methods fill in DataBindingUtil.getDefaultComponent and forward to the versions that
 * take a component. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast
 * the result to this type.
 */
package com.priratec.opportunities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.opportunities.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentOppoOfferingBinding extends ViewDataBinding {
  /**
   * Refresh container view; the concrete subclass fills it from slot 2 of its mapped bindings
   * array.
   */
  @NonNull
  public final SmartRefreshLayout offeringSwipeRefresh;

  @NonNull
  public final RecyclerView rvOfferListing;

  /**
   * Only the two id-tagged views become fields here. The included empty layout and the FrameLayout
   * root are held by the subclass instead.
   */
  public FragmentOppoOfferingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout offeringSwipeRefresh, RecyclerView rvOfferListing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offeringSwipeRefresh = offeringSwipeRefresh;
    this.rvOfferListing = rvOfferListing;
  }

  @NonNull
  public static FragmentOppoOfferingBinding inflateView(@NonNull LayoutInflater inflater) {
    // Uses no parent and attachToRoot false, so the caller must add the returned root view to a
    // container itself.
    return inflateViewWithoutRoot(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOppoOfferingBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOppoOfferingBinding inflateViewWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (FragmentOppoOfferingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_oppo_offering, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOppoOfferingBinding inflateViewWithoutRoot(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentOppoOfferingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_oppo_offering, null, false, component);
  }

  public static FragmentOppoOfferingBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOppoOfferingBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view of this layout instead of creating new views.
    return (FragmentOppoOfferingBinding) ViewDataBinding.bind(component, view, R.layout.fragment_oppo_offering);
  }
}
