/*
 * Gives typed access to the towers fragment's pull-to-refresh container and the list inside it,
 * together with the static factories that create the binding. inflate builds the tree from
 * R.layout.fragment_property_towers, and bind wraps one that already exists. The forms without a
 * component argument use DataBindingUtil's default before delegating.
 */
package com.priratec.properties.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.properties.R;

/**
 * Typed access to the views of the fragment_property_towers layout that have ids.
 */
public abstract class FragmentPropertyTowersBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout swipeRefreshLayoutMain;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewMain;

  /**
   * Views arrive already located, and the argument order must match the subclass's slot casts,
   * with the refresh layout first.
   */
  public FragmentPropertyTowersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smart.refresh.layout.SmartRefreshLayout swipeRefreshLayoutMain,
      androidx.recyclerview.widget.RecyclerView recyclerViewMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefreshLayoutMain = swipeRefreshLayoutMain;
    this.recyclerViewMain = recyclerViewMain;
  }

  @NonNull
  public static FragmentPropertyTowersBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like inflating with a null parent and attachToRoot false, so the tree is parentless
    // and detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPropertyTowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPropertyTowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches this call with the same fixed layout id.
    return ViewDataBinding.<FragmentPropertyTowersBinding>inflateInternal(inflater, R.layout.fragment_property_towers, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPropertyTowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPropertyTowersBinding>inflateInternal(inflater, R.layout.fragment_property_towers, null, false, component);
  }

  public static FragmentPropertyTowersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPropertyTowersBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a tree inflated from fragment_property_towers and casts the result to
    // this type.
    return (FragmentPropertyTowersBinding)bind(component, view, R.layout.fragment_property_towers);
  }
}
