/*
 * Gives typed access to the two views of the item_commercial_tower_structure_sub_unit layout: the
 * root ConstraintLayout and a SkinCompatTextView from the skin support library. An instance is
 * made by inflating the layout through an inflate overload or by wrapping an existing view with
 * bind. In every case ViewDataBinding builds it and supplies both views to the constructor.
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

import com.priratec.properties.R;

import skin.support.widget.SkinCompatTextView;

public abstract class ItemCommercialTowerStructureSubUnitBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SkinCompatTextView tvUnit;

  /**
   * The int goes to ViewDataBinding unchanged as its count of observed local fields.
   */
  public ItemCommercialTowerStructureSubUnitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout root, SkinCompatTextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.tvUnit = tvUnit;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters; with true the view is
   * added to it.
   */
  @NonNull
  public static ItemCommercialTowerStructureSubUnitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommercialTowerStructureSubUnitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommercialTowerStructureSubUnitBinding>inflateInternal(inflater, R.layout.item_commercial_tower_structure_sub_unit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommercialTowerStructureSubUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommercialTowerStructureSubUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommercialTowerStructureSubUnitBinding>inflateInternal(inflater, R.layout.item_commercial_tower_structure_sub_unit, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default binding component.
   */
  public static ItemCommercialTowerStructureSubUnitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The generic bind result is cast to this type, which holds only when the view came from the
   * layout id given here.
   */
  @Deprecated
  public static ItemCommercialTowerStructureSubUnitBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemCommercialTowerStructureSubUnitBinding)bind(component, view, R.layout.item_commercial_tower_structure_sub_unit);
  }
}
