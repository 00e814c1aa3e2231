/*
 * Binding type for new_property_parent_fragment that exposes no view fields; it only forwards
 * inflation and binding requests. Overloads lacking a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. Those call
 * ViewDataBinding.inflateInternal or the layout-id bind lookup with
 * R.layout.new_property_parent_fragment.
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
 * Typed access to the views of the new_property_parent_fragment layout that have ids.
 */
public abstract class NewPropertyParentFragmentBinding extends ViewDataBinding {
  public NewPropertyParentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Passes everything to ViewDataBinding unchanged, since there are no views to store.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NewPropertyParentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the inflated view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewPropertyParentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewPropertyParentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewPropertyParentFragmentBinding>inflateInternal(inflater, R.layout.new_property_parent_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NewPropertyParentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewPropertyParentFragmentBinding>inflateInternal(inflater, R.layout.new_property_parent_fragment, null, false, component);
  }

  public static NewPropertyParentFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewPropertyParentFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the lookup for this layout id, so the view should be that layout's root.
    return (NewPropertyParentFragmentBinding)bind(component, view, R.layout.new_property_parent_fragment);
  }
}
