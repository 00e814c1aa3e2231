/*
 * Holds direct references to the eight id-bearing text views of layout_tower_information and
 * offers static factories that produce a binding for that layout. The overloads without a
 * component fetch DataBindingUtil.getDefaultComponent() and delegate to the overloads that take
 * one. Those end in ViewDataBinding.inflateInternal or the layout-id bind lookup, both keyed by
 * R.layout.layout_tower_information.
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
 * Typed access to the views of the layout_tower_information layout that have ids.
 */
public abstract class LayoutTowerInformationBinding extends ViewDataBinding {
  /**
   * All eight handles are final and assigned once in the constructor, so a binding never swaps the
   * views it points to.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvBuildingTypeValue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvFloorsValue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvLinkedProperty;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvLinkedPropertyValue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvLocalNameValue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPerFloorValue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvStreetAddressValue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvYearBuiltValue;

  /**
   * Every view argument has the same type, so the compiler cannot catch two swapped arguments;
   * callers must pass them in field declaration order. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  public LayoutTowerInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView tvBuildingTypeValue,
      androidx.appcompat.widget.AppCompatTextView tvFloorsValue,
      androidx.appcompat.widget.AppCompatTextView tvLinkedProperty,
      androidx.appcompat.widget.AppCompatTextView tvLinkedPropertyValue,
      androidx.appcompat.widget.AppCompatTextView tvLocalNameValue,
      androidx.appcompat.widget.AppCompatTextView tvPerFloorValue,
      androidx.appcompat.widget.AppCompatTextView tvStreetAddressValue,
      androidx.appcompat.widget.AppCompatTextView tvYearBuiltValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBuildingTypeValue = tvBuildingTypeValue;
    this.tvFloorsValue = tvFloorsValue;
    this.tvLinkedProperty = tvLinkedProperty;
    this.tvLinkedPropertyValue = tvLinkedPropertyValue;
    this.tvLocalNameValue = tvLocalNameValue;
    this.tvPerFloorValue = tvPerFloorValue;
    this.tvStreetAddressValue = tvStreetAddressValue;
    this.tvYearBuiltValue = tvYearBuiltValue;
  }

  @NonNull
  public static LayoutTowerInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and attachToRoot
    // false, so the view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTowerInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag; when attachToRoot is true, LayoutInflater adds
    // the new view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTowerInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTowerInformationBinding>inflateInternal(inflater, R.layout.layout_tower_information, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutTowerInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTowerInformationBinding>inflateInternal(inflater, R.layout.layout_tower_information, null, false, component);
  }

  public static LayoutTowerInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTowerInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout-id lookup result is cast to this type, so the view should be the root of a
    // layout_tower_information inflation.
    return (LayoutTowerInformationBinding)bind(component, view, R.layout.layout_tower_information);
  }
}
