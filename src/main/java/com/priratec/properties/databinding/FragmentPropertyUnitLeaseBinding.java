/*
 * Holds typed references to the lease fragment's edit row, refresh container, list and add icon.
 * It also offers the factories that inflate or attach that layout. inflate creates a tree from
 * R.layout.fragment_property_unit_lease, while bind wraps one inflated earlier, and overloads
 * without a component argument take DataBindingUtil's default first. The four view fields are
 * final and set once in the constructor.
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
 * Typed access to the views of the fragment_property_unit_lease layout that have ids.
 */
public abstract class FragmentPropertyUnitLeaseBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout editLayout;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout swipeRefreshLayoutMain;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewMain;

  @NonNull
  public final com.priratec.common.skin.CustomSkinCompatImageView addTypeIcon;

  /**
   * Expects the views already located by a subclass, in the order edit layout, refresh layout,
   * list, then icon.
   */
  public FragmentPropertyUnitLeaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout editLayout,
      com.scwang.smart.refresh.layout.SmartRefreshLayout swipeRefreshLayoutMain,
      androidx.recyclerview.widget.RecyclerView recyclerViewMain,
      com.priratec.common.skin.CustomSkinCompatImageView addTypeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editLayout = editLayout;
    this.swipeRefreshLayoutMain = swipeRefreshLayoutMain;
    this.recyclerViewMain = recyclerViewMain;
    this.addTypeIcon = addTypeIcon;
  }

  @NonNull
  public static FragmentPropertyUnitLeaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent, so the caller must attach binding.getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPropertyUnitLeaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPropertyUnitLeaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPropertyUnitLeaseBinding>inflateInternal(inflater, R.layout.fragment_property_unit_lease, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPropertyUnitLeaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout id is fixed, so only the component varies between calls to this overload.
    return ViewDataBinding.<FragmentPropertyUnitLeaseBinding>inflateInternal(inflater, R.layout.fragment_property_unit_lease, null, false, component);
  }

  public static FragmentPropertyUnitLeaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPropertyUnitLeaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a tree inflated earlier from fragment_property_unit_lease and casts the result to this
    // type.
    return (FragmentPropertyUnitLeaseBinding)bind(component, view, R.layout.fragment_property_unit_lease);
  }
}
