/*
 * Static entry points and constructor for a unit_group_list_item binding, which holds no view
 * fields. The overloads without a component supply DataBindingUtil.getDefaultComponent(). The rest
 * call ViewDataBinding.inflateInternal or the layout-id bind lookup with
 * R.layout.unit_group_list_item, so each route yields a binding tied to that layout.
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
 * Typed access to the views of the unit_group_list_item layout that have ids.
 */
public abstract class UnitGroupListItemBinding extends ViewDataBinding {
  public UnitGroupListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Only forwards its arguments to ViewDataBinding; nothing else is stored.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static UnitGroupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UnitGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the caller's parent and attach flag; with attachToRoot true, the new view
    // becomes a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UnitGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UnitGroupListItemBinding>inflateInternal(inflater, R.layout.unit_group_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UnitGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UnitGroupListItemBinding>inflateInternal(inflater, R.layout.unit_group_list_item, null, false, component);
  }

  public static UnitGroupListItemBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnitGroupListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (UnitGroupListItemBinding)bind(component, view, R.layout.unit_group_list_item);
  }
}
