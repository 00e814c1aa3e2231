/*
 * Exposes the root ConstraintLayout and the unitList RecyclerView of item_tower_structure_2, and
 * provides static factories for that layout. Inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.item_tower_structure_2, and bind overloads end in
 * the base bind with the same id. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.priratec.properties.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.properties.R;

public abstract class ItemTowerStructure2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView unitList;

  /**
   * Both fields are final and assigned only here, after the base constructor.
   */
  public ItemTowerStructure2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView unitList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.unitList = unitList;
  }

  @NonNull
  public static ItemTowerStructure2Binding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root with no parent, since the two-argument overload passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTowerStructure2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTowerStructure2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTowerStructure2Binding>inflateInternal(inflater, R.layout.item_tower_structure_2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTowerStructure2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTowerStructure2Binding>inflateInternal(inflater, R.layout.item_tower_structure_2, null, false, component);
  }

  public static ItemTowerStructure2Binding bind(@NonNull View view) {
    // The overload below casts the result, so view should come from item_tower_structure_2.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTowerStructure2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTowerStructure2Binding)bind(component, view, R.layout.item_tower_structure_2);
  }
}
