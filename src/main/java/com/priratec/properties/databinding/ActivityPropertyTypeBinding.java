/*
 * Declares the typed view fields for the property type screen and the static entry points that
 * create or attach a binding for it. Each inflate overload without a component argument fills in
 * the default binding component and ends in inflateInternal with R.layout.activity_property_type.
 * bind does the same for a view tree that is already inflated. The radio group and its two buttons
 * are assigned once in the constructor and never change.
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
 * Typed access to the views of the activity_property_type layout that have ids.
 */
public abstract class ActivityPropertyTypeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RadioGroup rgListingType;

  @NonNull
  public final androidx.appcompat.widget.AppCompatRadioButton rdResidential;

  @NonNull
  public final androidx.appcompat.widget.AppCompatRadioButton rdCommercial;

  /**
   * Receives views already located by the subclass, and the order of the three view arguments must
   * match the slot order used there.
   */
  public ActivityPropertyTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RadioGroup rgListingType,
      androidx.appcompat.widget.AppCompatRadioButton rdResidential,
      androidx.appcompat.widget.AppCompatRadioButton rdCommercial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rgListingType = rgListingType;
    this.rdResidential = rdResidential;
    this.rdCommercial = rdCommercial;
  }

  @NonNull
  public static ActivityPropertyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPropertyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPropertyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPropertyTypeBinding>inflateInternal(inflater, R.layout.activity_property_type, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPropertyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPropertyTypeBinding>inflateInternal(inflater, R.layout.activity_property_type, null, false, component);
  }

  public static ActivityPropertyTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPropertyTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view tree inflated earlier from activity_property_type and casts the result to
    // this type.
    return (ActivityPropertyTypeBinding)bind(component, view, R.layout.activity_property_type);
  }
}
