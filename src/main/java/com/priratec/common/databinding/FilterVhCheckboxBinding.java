/*
 * Declares typed fields for the filter_vh_checkbox layout: the root ConstraintLayout, a skinnable
 * checkbox and a label. Every static inflate and bind overload passes R.layout.filter_vh_checkbox
 * to ViewDataBinding, which returns the concrete subclass that fills the three fields. The
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

import skin.support.widget.SkinCompatCheckBox;

public abstract class FilterVhCheckboxBinding extends ViewDataBinding {
  /**
   * Refers to the layout's root view itself, because the subclass passes slot 0 of its mapped
   * array into this field.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SkinCompatCheckBox checkbox;

  @NonNull
  public final AppCompatTextView label;

  public FilterVhCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, SkinCompatCheckBox checkbox, AppCompatTextView label) {
    // The parent takes the root first; then the three fields are assigned once each and never
    // changed.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.checkbox = checkbox;
    this.label = label;
  }

  @NonNull
  public static FilterVhCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterVhCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root has no layout params and is not attached.
    return ViewDataBinding.<FilterVhCheckboxBinding>inflateInternal(inflater, R.layout.filter_vh_checkbox, null, false, component);
  }

  @NonNull
  public static FilterVhCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterVhCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root as a child.
    return ViewDataBinding.<FilterVhCheckboxBinding>inflateInternal(inflater, R.layout.filter_vh_checkbox, root, attachToRoot, component);
  }

  public static FilterVhCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterVhCheckboxBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views whose layout id maps to a subclass of FilterVhCheckboxBinding.
    return (FilterVhCheckboxBinding)bind(component, view, R.layout.filter_vh_checkbox);
  }
}
