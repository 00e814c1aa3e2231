/*
 * Exposes seven views of the filter_vh_radio_w_custom layout: a card with label and radio button,
 * a custom section with two range inputs, and a caption. It also provides static factories to
 * inflate that layout or bind to an existing view of it. The overloads without a component use
 * DataBindingUtil's default component and delegate to the overloads that take one. Those overloads
 * call inflateInternal or bind with R.layout.filter_vh_radio_w_custom. The root view is not
 * exposed here, and subclasses supply all seven views through the constructor.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.priratec.common.R;

public abstract class FilterVhRadioWCustomBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ConstraintLayout customRadioLayout;

  @NonNull
  public final AppCompatEditText rangeMaxInput;

  @NonNull
  public final AppCompatEditText rangeMinInput;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final MaterialRadioButton radioButton;

  /**
   * Several parameters share a type: two text views, two ConstraintLayouts and two edit texts.
   * Swapping rangeMaxInput with rangeMinInput, or captionText with labelText, would still compile
   * but would point the fields at the wrong views, so the order of the parameters must be kept.
   */
  public FilterVhRadioWCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView captionText, ConstraintLayout cardLayout, ConstraintLayout customRadioLayout,
      AppCompatEditText rangeMaxInput, AppCompatEditText rangeMinInput, AppCompatTextView labelText,
      MaterialRadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captionText = captionText;
    this.cardLayout = cardLayout;
    this.customRadioLayout = customRadioLayout;
    this.rangeMaxInput = rangeMaxInput;
    this.rangeMinInput = rangeMinInput;
    this.labelText = labelText;
    this.radioButton = radioButton;
  }

  @NonNull
  public static FilterVhRadioWCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and its root layout params are not
    // generated for a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FilterVhRadioWCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated view is added to root only when root is non-null and attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterVhRadioWCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterVhRadioWCustomBinding>inflateInternal(inflater, R.layout.filter_vh_radio_w_custom, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FilterVhRadioWCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This behaves like the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<FilterVhRadioWCustomBinding>inflateInternal(inflater, R.layout.filter_vh_radio_w_custom, null, false, component);
  }

  public static FilterVhRadioWCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterVhRadioWCustomBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id filter_vh_radio_w_custom decides which binding class bind creates, and the
    // result is cast to this type.
    return (FilterVhRadioWCustomBinding)bind(component, view, R.layout.filter_vh_radio_w_custom);
  }
}
