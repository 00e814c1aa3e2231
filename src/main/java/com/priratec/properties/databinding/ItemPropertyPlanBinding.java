/*
 * Exposes the two views of the item_property_plan layout, the root ConstraintLayout and planImage,
 * and offers static factories that return a binding for that layout. Inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.item_property_plan, and bind overloads end in the
 * base bind with the same id. Overloads with no component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.priratec.properties.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.properties.R;

public abstract class ItemPropertyPlanBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView planImage;

  /**
   * Both views are stored once, after the base constructor has received the binding component,
   * root and local field count.
   */
  public ItemPropertyPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView planImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.planImage = planImage;
  }

  @NonNull
  public static ItemPropertyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached layout, since the two-argument overload passes a null parent and false
    // for attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPropertyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPropertyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPropertyPlanBinding>inflateInternal(inflater, R.layout.item_property_plan, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPropertyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // All inflate paths end here, fixed to R.layout.item_property_plan.
    return ViewDataBinding.<ItemPropertyPlanBinding>inflateInternal(inflater, R.layout.item_property_plan, null, false, component);
  }

  public static ItemPropertyPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPropertyPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to have been inflated from item_property_plan.
    return (ItemPropertyPlanBinding)bind(component, view, R.layout.item_property_plan);
  }
}
