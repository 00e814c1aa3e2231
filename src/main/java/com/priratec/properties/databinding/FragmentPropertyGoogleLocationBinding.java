/*
 * Gives typed access to fragment_property_google_location, whose only exposed view is a
 * FragmentContainerView, plus static factories that inflate the layout or bind to one already
 * inflated. Every overload reaches inflateInternal or the base bind with that one layout id. The
 * one-argument forms pass the default component from DataBindingUtil.
 */
package com.priratec.properties.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.priratec.properties.R;

public abstract class FragmentPropertyGoogleLocationBinding extends ViewDataBinding {
  /**
   * The implementation takes this view from slot 0, so it is also the layout's root and getRoot()
   * returns this same view.
   */
  @NonNull
  public final FragmentContainerView container;

  public FragmentPropertyGoogleLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static FragmentPropertyGoogleLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the container has no LayoutParams from a parent
   * until it is added to one.
   */
  @Deprecated
  @NonNull
  public static FragmentPropertyGoogleLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPropertyGoogleLocationBinding>inflateInternal(inflater, R.layout.fragment_property_google_location, null, false, component);
  }

  @NonNull
  public static FragmentPropertyGoogleLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null parent, the parent's LayoutParams are applied. attachToParent true also adds
   * the view to parent.
   */
  @Deprecated
  @NonNull
  public static FragmentPropertyGoogleLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentPropertyGoogleLocationBinding>inflateInternal(inflater, R.layout.fragment_property_google_location, parent, attachToParent, component);
  }

  public static FragmentPropertyGoogleLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for views inflated from fragment_property_google_location.
   */
  @Deprecated
  public static FragmentPropertyGoogleLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPropertyGoogleLocationBinding)bind(component, view, R.layout.fragment_property_google_location);
  }
}
