/*
 * Gives typed access to the views of the item_commercial_tower_structure_2 layout: a root
 * ConstraintLayout, a RecyclerView and a TextView. An instance comes either from one of the static
 * inflate methods, which inflate the layout, or from bind, which wraps a view already inflated
 * from it. Both paths go through ViewDataBinding, which builds the concrete binding and passes the
 * located views to the constructor, after which the fields do not change.
 */
package com.priratec.properties.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.properties.R;

public abstract class ItemCommercialTowerStructure2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvUnit;

  @NonNull
  public final TextView tvTowerGrossNotTips;

  /**
   * Receives views already found in the inflated hierarchy; the int is handed to ViewDataBinding
   * unchanged as its count of observed local fields.
   */
  public ItemCommercialTowerStructure2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout root, RecyclerView rvUnit,
      TextView tvTowerGrossNotTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.rvUnit = rvUnit;
    this.tvTowerGrossNotTips = tvTowerGrossNotTips;
  }

  /**
   * Uses the default binding component; with attachToRoot false the parent only supplies layout
   * parameters and the caller must add the view itself.
   */
  @NonNull
  public static ItemCommercialTowerStructure2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommercialTowerStructure2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommercialTowerStructure2Binding>inflateInternal(inflater, R.layout.item_commercial_tower_structure_2, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the view comes back detached.
   */
  @NonNull
  public static ItemCommercialTowerStructure2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommercialTowerStructure2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommercialTowerStructure2Binding>inflateInternal(inflater, R.layout.item_commercial_tower_structure_2, null, false, component);
  }

  public static ItemCommercialTowerStructure2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommercialTowerStructure2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemCommercialTowerStructure2Binding)bind(component, view, R.layout.item_commercial_tower_structure_2);
  }
}
