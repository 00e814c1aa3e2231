/*
 * Binding type for unit_group_list with no view fields of its own; its static methods inflate the
 * layout or bind an existing view. Calls without a component fill in
 * DataBindingUtil.getDefaultComponent(). The component-taking overloads end in
 * ViewDataBinding.inflateInternal or the layout-id lookup for R.layout.unit_group_list.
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
 * Typed access to the views of the unit_group_list layout that have ids.
 */
public abstract class UnitGroupListBinding extends ViewDataBinding {
  public UnitGroupListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static UnitGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UnitGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UnitGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UnitGroupListBinding>inflateInternal(inflater, R.layout.unit_group_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UnitGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UnitGroupListBinding>inflateInternal(inflater, R.layout.unit_group_list, null, false, component);
  }

  public static UnitGroupListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnitGroupListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the view to be the root of a unit_group_list inflation, because the lookup result is
    // cast to this type.
    return (UnitGroupListBinding)bind(component, view, R.layout.unit_group_list);
  }
}
