/*
 * Exposes six views of the item_tower_structure layout, two ConstraintLayouts, two image views and
 * two text views, through public final fields, and provides static factories that return a binding
 * for that layout. Inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.item_tower_structure, and bind overloads end in the base bind with the same id. The
 * forms without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * ones.
 */
package com.priratec.properties.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.properties.R;

/**
 * Abstract, so instances come only from the inflate and bind factories, and each field is fixed
 * once the constructor sets it.
 */
public abstract class ItemTowerStructureBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  /**
   * Arguments pair up by type: rootLayout and innerLayout are both ConstraintLayout, firstImage
   * and secondImage both AppCompatImageView, and firstText and secondText both AppCompatTextView,
   * so the order within each pair decides which view each field holds.
   */
  public ItemTowerStructureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout innerLayout, AppCompatImageView firstImage,
      AppCompatImageView secondImage, AppCompatTextView firstText, AppCompatTextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.innerLayout = innerLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @NonNull
  public static ItemTowerStructureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false for attaching through the two-argument overload, so the root
    // is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTowerStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTowerStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, fixed to R.layout.item_tower_structure.
    return ViewDataBinding.<ItemTowerStructureBinding>inflateInternal(inflater, R.layout.item_tower_structure, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTowerStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTowerStructureBinding>inflateInternal(inflater, R.layout.item_tower_structure, null, false, component);
  }

  public static ItemTowerStructureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTowerStructureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to have been inflated from item_tower_structure.
    return (ItemTowerStructureBinding)bind(component, view, R.layout.item_tower_structure);
  }
}
