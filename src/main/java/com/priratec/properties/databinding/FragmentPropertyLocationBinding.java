/*
 * Gives typed access to fragment_property_location, exposing its MapView as a non-null field, with
 * static factories that inflate that layout or bind to a view already inflated from it. Every
 * overload reaches the ViewDataBinding helpers with that one layout id. The one-argument forms use
 * the default component from DataBindingUtil.
 */
package com.priratec.properties.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.priratec.properties.R;

public abstract class FragmentPropertyLocationBinding extends ViewDataBinding {
  /**
   * Not the root. The implementation takes it from slot 1 and keeps a ConstraintLayout in slot 0,
   * so getRoot() returns the ConstraintLayout, not this view.
   */
  @NonNull
  public final MapView mapView;

  public FragmentPropertyLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
  }

  @NonNull
  public static FragmentPropertyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Null parent and no attachment, so the root's layout_ attributes wait for the caller's
   * container.
   */
  @Deprecated
  @NonNull
  public static FragmentPropertyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPropertyLocationBinding>inflateInternal(inflater, R.layout.fragment_property_location, null, false, component);
  }

  @NonNull
  public static FragmentPropertyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null parent, its LayoutParams are applied to the root. attachToParent true also
   * adds the root to parent.
   */
  @Deprecated
  @NonNull
  public static FragmentPropertyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentPropertyLocationBinding>inflateInternal(inflater, R.layout.fragment_property_location, parent, attachToParent, component);
  }

  public static FragmentPropertyLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for views inflated from fragment_property_location.
   */
  @Deprecated
  public static FragmentPropertyLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPropertyLocationBinding)bind(component, view, R.layout.fragment_property_location);
  }
}
