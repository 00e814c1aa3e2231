/*
 * Declares the three id'd views of item_add_floor as final fields and offers static factories that
 * either inflate that layout or wrap a view already inflated from it. Each short overload fills in
 * DataBindingUtil.getDefaultComponent() and forwards to a longer one. Every path ends in
 * inflateInternal or ViewDataBinding.bind with R.layout.item_add_floor.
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
 * Typed access to the views of the item_add_floor layout that have ids.
 */
public abstract class ItemAddFloorBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llRightBottom;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText etUnitAlias;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivRightBottom;

  /**
   * _localFieldCount is passed on to ViewDataBinding. The view arguments are stored as given, so a
   * subclass must supply them in this order.
   */
  public ItemAddFloorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llRightBottom,
      androidx.appcompat.widget.AppCompatEditText etUnitAlias,
      androidx.appcompat.widget.AppCompatImageView ivRightBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRightBottom = llRightBottom;
    this.etUnitAlias = etUnitAlias;
    this.ivRightBottom = ivRightBottom;
  }

  @NonNull
  public static ItemAddFloorBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached view, because this chains to the overload that passes a null parent
    // and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root. A non-null root also supplies the
    // layout parameters.
    return ViewDataBinding.<ItemAddFloorBinding>inflateInternal(inflater, R.layout.item_add_floor, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAddFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddFloorBinding>inflateInternal(inflater, R.layout.item_add_floor, null, false, component);
  }

  public static ItemAddFloorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddFloorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for this layout id being an ItemAddFloorBinding.
    return (ItemAddFloorBinding)bind(component, view, R.layout.item_add_floor);
  }
}
