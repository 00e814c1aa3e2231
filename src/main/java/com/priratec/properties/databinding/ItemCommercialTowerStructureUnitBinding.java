/*
 * Gives typed access to eight views of the item_commercial_tower_structure_unit layout, among them
 * the root ConstraintLayout, a RecyclerView, two skin support containers and several text views.
 * Instances come from inflating the layout with an inflate overload or from bind on an inflated
 * view. Either way ViewDataBinding builds the concrete binding and passes the located views to the
 * constructor, whose assignments fix the public fields for the binding's lifetime.
 */
package com.priratec.properties.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.properties.R;

import skin.support.widget.SkinCompatLinearLayout;
import skin.support.widget.SkinCompatRelativeLayout;

public abstract class ItemCommercialTowerStructureUnitBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final SkinCompatRelativeLayout llSubUnit;

  @NonNull
  public final SkinCompatLinearLayout llUnit;

  @NonNull
  public final RecyclerView rvSubUnit;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final AppCompatTextView tvUnit;

  /**
   * Parameters are in field order, so a subclass must pass each view from whichever mapping slot
   * holds it; line1, line2 and tvTips share a type, so swapping any two of them would pass the
   * casts.
   */
  public ItemCommercialTowerStructureUnitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout root, TextView line1, TextView line2,
      SkinCompatRelativeLayout llSubUnit, SkinCompatLinearLayout llUnit, RecyclerView rvSubUnit,
      TextView tvTips, AppCompatTextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.line1 = line1;
    this.line2 = line2;
    this.llSubUnit = llSubUnit;
    this.llUnit = llUnit;
    this.rvSubUnit = rvSubUnit;
    this.tvTips = tvTips;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static ItemCommercialTowerStructureUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component; the other three-argument form forwards here
   * with the default component.
   */
  @NonNull
  @Deprecated
  public static ItemCommercialTowerStructureUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommercialTowerStructureUnitBinding>inflateInternal(inflater, R.layout.item_commercial_tower_structure_unit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommercialTowerStructureUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and false, so the view is returned unattached and the root's layout
   * parameters have no container to resolve against.
   */
  @NonNull
  @Deprecated
  public static ItemCommercialTowerStructureUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommercialTowerStructureUnitBinding>inflateInternal(inflater, R.layout.item_commercial_tower_structure_unit, null, false, component);
  }

  public static ItemCommercialTowerStructureUnitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommercialTowerStructureUnitBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemCommercialTowerStructureUnitBinding)bind(component, view, R.layout.item_commercial_tower_structure_unit);
  }
}
