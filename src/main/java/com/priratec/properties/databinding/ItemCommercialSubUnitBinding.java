/*
 * Holds the two id'd views of item_commercial_sub_unit, a spinnerSub text view and a title text
 * view. It also supplies static factories that inflate that layout or bind a view already built
 * from it. Overloads without a component take DataBindingUtil.getDefaultComponent() and delegate
 * onward, ending in inflateInternal or ViewDataBinding.bind with
 * R.layout.item_commercial_sub_unit.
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
 * Typed access to the views of the item_commercial_sub_unit layout that have ids.
 */
public abstract class ItemCommercialSubUnitBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView spinnerSub;

  @NonNull
  public final android.widget.TextView tvSubTitle;

  /**
   * Both fields are final and set once here, from the arguments in declaration order.
   */
  public ItemCommercialSubUnitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView spinnerSub,
      android.widget.TextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinnerSub = spinnerSub;
    this.tvSubTitle = tvSubTitle;
  }

  @NonNull
  public static ItemCommercialSubUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommercialSubUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. In that case attachToRoot has no parent to attach to, and the view is
    // returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommercialSubUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommercialSubUnitBinding>inflateInternal(inflater, R.layout.item_commercial_sub_unit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCommercialSubUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemCommercialSubUnitBinding>inflateInternal(inflater, R.layout.item_commercial_sub_unit, null, false, component);
  }

  public static ItemCommercialSubUnitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommercialSubUnitBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view inflated from item_commercial_sub_unit; the result is cast to this type.
    return (ItemCommercialSubUnitBinding)bind(component, view, R.layout.item_commercial_sub_unit);
  }
}
