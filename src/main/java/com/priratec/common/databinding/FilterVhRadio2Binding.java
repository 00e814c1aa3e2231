/*
 * Exposes the root ConstraintLayout, the label text view and the SkinCompatCheckBox of the
 * filter_vh_radio_2 layout, and provides factories that inflate that layout or bind to an existing
 * view of it. The overloads without a component argument use DataBindingUtil's default component
 * and delegate to the overloads that take one. Those overloads call inflateInternal or bind with
 * R.layout.filter_vh_radio_2, which is a separate layout from filter_vh_radio. Subclasses pass in
 * all three views through the constructor.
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

public abstract class FilterVhRadio2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final SkinCompatCheckBox radio;

  /**
   * Each of the three views has a distinct type, so passing them in the wrong order fails to
   * compile. The fields are final, so they are set once, before any factory returns.
   */
  public FilterVhRadio2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatTextView label, SkinCompatCheckBox radio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.label = label;
    this.radio = radio;
  }

  @NonNull
  public static FilterVhRadio2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is returned detached, and the root element's layout params are not
    // generated against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FilterVhRadio2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated view is added to root during inflation only when attachToRoot is true and root
    // is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterVhRadio2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterVhRadio2Binding>inflateInternal(inflater, R.layout.filter_vh_radio_2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FilterVhRadio2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is equivalent to the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<FilterVhRadio2Binding>inflateInternal(inflater, R.layout.filter_vh_radio_2, null, false, component);
  }

  public static FilterVhRadio2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterVhRadio2Binding bind(@NonNull View view, @Nullable Object component) {
    // The filter_vh_radio_2 layout id decides which binding class bind creates, and the result is
    // cast to this type.
    return (FilterVhRadio2Binding)bind(component, view, R.layout.filter_vh_radio_2);
  }
}
