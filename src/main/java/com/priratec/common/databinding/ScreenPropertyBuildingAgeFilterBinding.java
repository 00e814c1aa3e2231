/*
 * Holds typed references to the views of the screen_property_building_age_filter layout: a scrim,
 * a dialog container, a title, a pair of age inputs, and reset and confirm buttons. A caller gets
 * an instance in one of two ways: inflate the layout through an inflate overload, or wrap an
 * existing root with bind. The short overloads fill in DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated ones, which call into ViewDataBinding. The concrete subclass locates
 * the views and passes them to the constructor, which only stores them.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

import skin.support.widget.SkinCompatTextView;

public abstract class ScreenPropertyBuildingAgeFilterBinding extends ViewDataBinding {
  @NonNull
  public final SkinCompatTextView confirmButton;

  @NonNull
  public final ConstraintLayout contactFilterDialog;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatEditText etCustomerMaxAge;

  @NonNull
  public final AppCompatEditText etCustomerMinAge;

  @NonNull
  public final View filterScrim;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final SkinCompatTextView resetButton;

  @NonNull
  public final AppCompatTextView tvCustomerTitle;

  /**
   * Assigns each view to its same-named field. The subclass must pass them in this exact order.
   * etCustomerMaxAge comes before etCustomerMinAge, and swapping those two same-typed arguments
   * would compile yet mix up the inputs.
   */
  public ScreenPropertyBuildingAgeFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SkinCompatTextView confirmButton, ConstraintLayout contactFilterDialog,
      ConstraintLayout rootLayout, AppCompatEditText etCustomerMaxAge, AppCompatEditText etCustomerMinAge,
      View filterScrim, ConstraintLayout layout, LinearLayout llCustomer,
      SkinCompatTextView resetButton, AppCompatTextView tvCustomerTitle) {
    // Registers the component, the root and the observed-field count with ViewDataBinding before
    // any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.contactFilterDialog = contactFilterDialog;
    this.rootLayout = rootLayout;
    this.etCustomerMaxAge = etCustomerMaxAge;
    this.etCustomerMinAge = etCustomerMinAge;
    this.filterScrim = filterScrim;
    this.layout = layout;
    this.llCustomer = llCustomer;
    this.resetButton = resetButton;
    this.tvCustomerTitle = tvCustomerTitle;
  }

  @NonNull
  public static ScreenPropertyBuildingAgeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScreenPropertyBuildingAgeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScreenPropertyBuildingAgeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.screen_property_building_age_filter into root, attaching
    // it only if attachToRoot is true, and returns its binding cast to this type.
    return ViewDataBinding.<ScreenPropertyBuildingAgeFilterBinding>inflateInternal(inflater, R.layout.screen_property_building_age_filter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ScreenPropertyBuildingAgeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated views are returned without a parent. The caller attaches getRoot() wherever it
    // is shown.
    return ViewDataBinding.<ScreenPropertyBuildingAgeFilterBinding>inflateInternal(inflater, R.layout.screen_property_building_age_filter, null, false, component);
  }

  public static ScreenPropertyBuildingAgeFilterBinding bind(@NonNull View view) {
    // Picks the default component, matching what the short inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScreenPropertyBuildingAgeFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for view against R.layout.screen_property_building_age_filter. The cast
    // is valid only when view is that layout's root.
    return (ScreenPropertyBuildingAgeFilterBinding)bind(component, view, R.layout.screen_property_building_age_filter);
  }
}
