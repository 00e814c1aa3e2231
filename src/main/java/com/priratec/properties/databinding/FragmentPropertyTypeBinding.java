/*
 * Exposes the three ConstraintLayout sections of the fragment_property_type layout as final
 * fields. It also supplies the inflate and bind factories that produce the concrete binding. Each
 * overload that lacks a component argument adds DataBindingUtil's default component and forwards
 * the call, so every path ends in inflateInternal or bind with the same layout id.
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
 * Typed access to the views of the fragment_property_type layout that have ids.
 */
public abstract class FragmentPropertyTypeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clCommerceBuilding;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clMultiUnit;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clSingleDwelling;

  /**
   * The sections are stored in the order given, so a subclass must pass them as commerce building,
   * multi-unit, then single dwelling.
   */
  public FragmentPropertyTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clCommerceBuilding,
      androidx.constraintlayout.widget.ConstraintLayout clMultiUnit,
      androidx.constraintlayout.widget.ConstraintLayout clSingleDwelling) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCommerceBuilding = clCommerceBuilding;
    this.clMultiUnit = clMultiUnit;
    this.clSingleDwelling = clSingleDwelling;
  }

  @NonNull
  public static FragmentPropertyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither parent nor attachment is used, so the caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPropertyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPropertyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root, and false uses root only for layout parameters; a
    // null root with false yields a detached tree.
    return ViewDataBinding.<FragmentPropertyTypeBinding>inflateInternal(inflater, R.layout.fragment_property_type, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPropertyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPropertyTypeBinding>inflateInternal(inflater, R.layout.fragment_property_type, null, false, component);
  }

  public static FragmentPropertyTypeBinding bind(@NonNull View view) {
    // For a view tree inflated earlier from fragment_property_type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPropertyTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type.
    return (FragmentPropertyTypeBinding)bind(component, view, R.layout.fragment_property_type);
  }
}
