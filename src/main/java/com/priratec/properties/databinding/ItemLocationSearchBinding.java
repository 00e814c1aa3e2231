/*
 * Gives typed access to the two text views of item_location_search, tvKey and tvAddress. It offers
 * static factories that inflate the layout or bind an existing view from it. Shorter overloads add
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take an
 * Object component.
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
 * Typed access to the views of the item_location_search layout that have ids.
 */
public abstract class ItemLocationSearchBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvKey;

  @NonNull
  public final android.widget.TextView tvAddress;

  /**
   * Both views are required non-null fields, set once here.
   */
  public ItemLocationSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvKey,
      android.widget.TextView tvAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvKey = tvKey;
    this.tvAddress = tvAddress;
  }

  @NonNull
  public static ItemLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, because the chain passes null and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root is used only for layout parameters.
    return ViewDataBinding.<ItemLocationSearchBinding>inflateInternal(inflater, R.layout.item_location_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLocationSearchBinding>inflateInternal(inflater, R.layout.item_location_search, null, false, component);
  }

  public static ItemLocationSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLocationSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id, and the cast narrows it to
    // this class.
    return (ItemLocationSearchBinding)bind(component, view, R.layout.item_location_search);
  }
}
