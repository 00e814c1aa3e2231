/*
 * Exposes the root ConstraintLayout, label text view and SkinCompatCheckBox of the filter_vh_radio
 * layout, with factories that inflate it or bind an existing view. The overloads without a
 * component fetch DataBindingUtil's default component and delegate to the overloads that take one.
 * Those overloads call inflateInternal or bind with R.layout.filter_vh_radio, not
 * filter_vh_radio_2. Subclasses supply the three views through the constructor.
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

public abstract class FilterVhRadioBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final SkinCompatCheckBox radio;

  /**
   * The three view types differ, so the argument order is enforced by the compiler. The final
   * fields are set once, here, before any factory returns.
   */
  public FilterVhRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatTextView label, SkinCompatCheckBox radio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.label = label;
    this.radio = radio;
  }

  @NonNull
  public static FilterVhRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view is left detached and its root layout params are not
    // generated for a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FilterVhRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated view is attached to root only when root is non-null and attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterVhRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterVhRadioBinding>inflateInternal(inflater, R.layout.filter_vh_radio, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FilterVhRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This matches the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<FilterVhRadioBinding>inflateInternal(inflater, R.layout.filter_vh_radio, null, false, component);
  }

  public static FilterVhRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterVhRadioBinding bind(@NonNull View view, @Nullable Object component) {
    // The filter_vh_radio layout id selects the binding class that bind creates, and the result is
    // cast here.
    return (FilterVhRadioBinding)bind(component, view, R.layout.filter_vh_radio);
  }
}
