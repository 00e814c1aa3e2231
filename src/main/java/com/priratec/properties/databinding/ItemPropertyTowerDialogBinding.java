/*
 * Exposes the title and content text views of item_property_tower_dialog through public final
 * fields and provides static factories for that layout; its root view has no field here. Inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.item_property_tower_dialog, and
 * bind overloads end in the base bind with the same id. The forms without a component argument
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.priratec.properties.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.properties.R;

public abstract class ItemPropertyTowerDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Parameter order is content, then title; both are AppCompatTextView, so a caller that swaps
   * them still compiles but crosses the two fields.
   */
  public ItemPropertyTowerDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView content, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.title = title;
  }

  @NonNull
  public static ItemPropertyTowerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false for attaching through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPropertyTowerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPropertyTowerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPropertyTowerDialogBinding>inflateInternal(inflater, R.layout.item_property_tower_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPropertyTowerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPropertyTowerDialogBinding>inflateInternal(inflater, R.layout.item_property_tower_dialog, null, false, component);
  }

  public static ItemPropertyTowerDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPropertyTowerDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to have been inflated from item_property_tower_dialog.
    return (ItemPropertyTowerDialogBinding)bind(component, view, R.layout.item_property_tower_dialog);
  }
}
