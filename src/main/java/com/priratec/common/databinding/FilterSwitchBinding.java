/*
 * Declares typed fields for the filter_switch layout: a CheckBox and a title text view. Each
 * static inflate and bind overload passes R.layout.filter_switch to ViewDataBinding, which builds
 * the concrete subclass that fills the fields. The shorter overloads use
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

public abstract class FilterSwitchBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox filterSwitch;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The subclass passes filterSwitch first, then title.
   */
  public FilterSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox filterSwitch, AppCompatTextView title) {
    // The parent is set up first; after that, each field receives the view the subclass picked
    // from the mapped array.
    super(_bindingComponent, _root, _localFieldCount);
    this.filterSwitch = filterSwitch;
    this.title = title;
  }

  @NonNull
  public static FilterSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated without a parent and is not attached, so it has no container layout
    // params.
    return ViewDataBinding.<FilterSwitchBinding>inflateInternal(inflater, R.layout.filter_switch, null, false, component);
  }

  @NonNull
  public static FilterSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case attachToRoot has nothing to attach to.
    return ViewDataBinding.<FilterSwitchBinding>inflateInternal(inflater, R.layout.filter_switch, root, attachToRoot, component);
  }

  public static FilterSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds for a view inflated from filter_switch, because ViewDataBinding.bind
    // looks up the binding by that layout id.
    return (FilterSwitchBinding)bind(component, view, R.layout.filter_switch);
  }
}
