/*
 * Gives typed access to six views of the item_commercial_tower_structure layout: two
 * ConstraintLayouts, two ImageViews and two AppCompatTextViews, with no field for the root.
 * Callers get an instance by inflating the layout through an inflate overload or by wrapping an
 * inflated view with bind. Every path ends in ViewDataBinding, which creates the concrete binding
 * and hands the located views to the constructor.
 */
package com.priratec.properties.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.properties.R;

public abstract class ItemCommercialTowerStructureBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAlias;

  @NonNull
  public final ConstraintLayout clFloor;

  @NonNull
  public final ImageView ivAliasSelect;

  @NonNull
  public final ImageView ivFloorSelect;

  @NonNull
  public final AppCompatTextView tvAlias;

  @NonNull
  public final AppCompatTextView tvFloor;

  /**
   * Parameters follow the alphabetical field order, not the order of the views in the layout, so
   * the subclass must pass each view from its matching slot.
   */
  public ItemCommercialTowerStructureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAlias, ConstraintLayout clFloor,
      ImageView ivAliasSelect, ImageView ivFloorSelect, AppCompatTextView tvAlias,
      AppCompatTextView tvFloor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAlias = clAlias;
    this.clFloor = clFloor;
    this.ivAliasSelect = ivAliasSelect;
    this.ivFloorSelect = ivFloorSelect;
    this.tvAlias = tvAlias;
    this.tvFloor = tvFloor;
  }

  @NonNull
  public static ItemCommercialTowerStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component; the layout id passed here is the one the
   * instance is built for.
   */
  @NonNull
  @Deprecated
  public static ItemCommercialTowerStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommercialTowerStructureBinding>inflateInternal(inflater, R.layout.item_commercial_tower_structure, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommercialTowerStructureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the layout is inflated without a container and the view is
   * returned unattached.
   */
  @NonNull
  @Deprecated
  public static ItemCommercialTowerStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommercialTowerStructureBinding>inflateInternal(inflater, R.layout.item_commercial_tower_structure, null, false, component);
  }

  public static ItemCommercialTowerStructureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommercialTowerStructureBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemCommercialTowerStructureBinding)bind(component, view, R.layout.item_commercial_tower_structure);
  }
}
