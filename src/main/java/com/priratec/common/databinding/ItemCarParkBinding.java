package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

/**
 * The type Item car park binding.
 */
public abstract class ItemCarParkBinding extends ViewDataBinding {
  /**
   * This is slot 2 from the Impl's bindings array.
   */
  @NonNull
  public final ConstraintLayout clUnit;
  @NonNull
  public final AppCompatEditText etInputNumberForUnit;
  /**
   * This is slot 4, the highest mapped slot, which sets the array size of 5.
   */
  @NonNull
  public final LinearLayoutCompat llDel;
  @NonNull
  public final AppCompatTextView tvUnit;

  /**
   * Instantiates a new Item car park binding.
   *
   * @param _bindingComponent  the binding component
   * @param _root              the root
   * @param _localFieldCount   the local field count
   * @param clUnit             the cl unit
   * @param etInputNumberForUnit the et input number for unit
   * @param llDel              the ll del
   * @param tvUnit             the tv unit
   */
  public ItemCarParkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clUnit, AppCompatEditText etInputNumberForUnit,
      LinearLayoutCompat llDel, AppCompatTextView tvUnit) {
    // Zero local fields are observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.clUnit = clUnit;
    this.etInputNumberForUnit = etInputNumberForUnit;
    this.llDel = llDel;
    this.tvUnit = tvUnit;
  }

  /**
   * Bind item car park binding.
   *
   * @param view the view
   * @return the item car park binding
   */
  public static ItemCarParkBinding bind(@NonNull View view) {
    // The default component may be null when none was set.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind with component item car park binding.
   *
   * @param view       the view
   * @param component  the component
   * @return the item car park binding
   */
  @Deprecated
  public static ItemCarParkBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from item_car_park.
    return (ItemCarParkBinding)ViewDataBinding.bind(component, view, R.layout.item_car_park);
  }

  /**
   * Inflate item car park binding.
   *
   * @param inflater the inflater
   * @return the item car park binding
   */
  @NonNull
  public static ItemCarParkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout params are not resolved against any container.
    return inflateNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate with attach item car park binding.
   *
   * @param inflater     the inflater
   * @param root         the root
   * @param attachToRoot the attach to root
   * @return the item car park binding
   */
  @NonNull
  public static ItemCarParkBinding inflateWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot true gives nothing to attach to.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate with component item car park binding.
   *
   * @param inflater       the inflater
   * @param root           the root
   * @param attachToRoot   the attach to root
   * @param bindingComponent the binding component
   * @return the item car park binding
   */
  @Deprecated
  @NonNull
  public static ItemCarParkBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id must match this type for the cast to hold.
    return (ItemCarParkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_car_park, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflate no parent item car park binding.
   *
   * @param inflater the inflater
   * @return the item car park binding
   */
  @Deprecated
  @NonNull
  public static ItemCarParkBinding inflateNoParent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned detached.
    return (ItemCarParkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_car_park, null, false, component);
  }
}
