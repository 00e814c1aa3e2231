/*
 * Exposes the twenty id-bearing text views of layout_unit_information as public final fields, all
 * typed AppCompatTextView, and supplies static factories that return a binding for that layout.
 * Inflation goes through ViewDataBinding.inflateInternal, and binding of an existing view goes
 * through the layout-id lookup, both keyed by R.layout.layout_unit_information. Overloads without
 * a component argument substitute DataBindingUtil.getDefaultComponent(), so every public path ends
 * in one of the deprecated overloads that take a component.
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
 * Typed access to the views of the layout_unit_information layout that have ids.
 */
public abstract class LayoutUnitInformationBinding extends ViewDataBinding {
  /**
   * The fields are in alphabetical order by name, and the constructor expects the views in that
   * same order.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDeveloper;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDeveloperValue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvEstateType;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvEstateTypeValue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvGross;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvGrossValue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvLinkedProperty;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvLinkedPropertyValue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvLinkedTower;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvLinkedTowerValue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvLocationValue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvNewLaunch;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvNewLaunchValue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPrimaryLandlord;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPrimaryLandlordValue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSaleable;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSaleableValue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvStreetValue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvYearBuilt;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvYearBuiltValue;

  /**
   * Takes the twenty views by position. Because they share one type, swapping two arguments still
   * compiles and points two fields at each other's views.
   */
  public LayoutUnitInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView tvDeveloper,
      androidx.appcompat.widget.AppCompatTextView tvDeveloperValue,
      androidx.appcompat.widget.AppCompatTextView tvEstateType,
      androidx.appcompat.widget.AppCompatTextView tvEstateTypeValue,
      androidx.appcompat.widget.AppCompatTextView tvGross,
      androidx.appcompat.widget.AppCompatTextView tvGrossValue,
      androidx.appcompat.widget.AppCompatTextView tvLinkedProperty,
      androidx.appcompat.widget.AppCompatTextView tvLinkedPropertyValue,
      androidx.appcompat.widget.AppCompatTextView tvLinkedTower,
      androidx.appcompat.widget.AppCompatTextView tvLinkedTowerValue,
      androidx.appcompat.widget.AppCompatTextView tvLocationValue,
      androidx.appcompat.widget.AppCompatTextView tvNewLaunch,
      androidx.appcompat.widget.AppCompatTextView tvNewLaunchValue,
      androidx.appcompat.widget.AppCompatTextView tvPrimaryLandlord,
      androidx.appcompat.widget.AppCompatTextView tvPrimaryLandlordValue,
      androidx.appcompat.widget.AppCompatTextView tvSaleable,
      androidx.appcompat.widget.AppCompatTextView tvSaleableValue,
      androidx.appcompat.widget.AppCompatTextView tvStreetValue,
      androidx.appcompat.widget.AppCompatTextView tvYearBuilt,
      androidx.appcompat.widget.AppCompatTextView tvYearBuiltValue) {
    // ViewDataBinding gets only the component, root and local field count. The views are stored
    // after it returns, so the fields are still null while the superclass constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDeveloper = tvDeveloper;
    this.tvDeveloperValue = tvDeveloperValue;
    this.tvEstateType = tvEstateType;
    this.tvEstateTypeValue = tvEstateTypeValue;
    this.tvGross = tvGross;
    this.tvGrossValue = tvGrossValue;
    this.tvLinkedProperty = tvLinkedProperty;
    this.tvLinkedPropertyValue = tvLinkedPropertyValue;
    this.tvLinkedTower = tvLinkedTower;
    this.tvLinkedTowerValue = tvLinkedTowerValue;
    this.tvLocationValue = tvLocationValue;
    this.tvNewLaunch = tvNewLaunch;
    this.tvNewLaunchValue = tvNewLaunchValue;
    this.tvPrimaryLandlord = tvPrimaryLandlord;
    this.tvPrimaryLandlordValue = tvPrimaryLandlordValue;
    this.tvSaleable = tvSaleable;
    this.tvSaleableValue = tvSaleableValue;
    this.tvStreetValue = tvStreetValue;
    this.tvYearBuilt = tvYearBuilt;
    this.tvYearBuiltValue = tvYearBuiltValue;
  }

  @NonNull
  public static LayoutUnitInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns the view unattached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutUnitInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged; with attachToRoot true, the inflated tree
    // becomes a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUnitInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation path ends here or in the overload below, and the layout id fixes which XML
    // is inflated.
    return ViewDataBinding.<LayoutUnitInformationBinding>inflateInternal(inflater, R.layout.layout_unit_information, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutUnitInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates a detached tree.
    return ViewDataBinding.<LayoutUnitInformationBinding>inflateInternal(inflater, R.layout.layout_unit_information, null, false, component);
  }

  public static LayoutUnitInformationBinding bind(@NonNull View view) {
    // Looks up the binding with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUnitInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that the lookup for this layout id produce a LayoutUnitInformationBinding,
    // so the view should come from layout_unit_information.
    return (LayoutUnitInformationBinding)bind(component, view, R.layout.layout_unit_information);
  }
}
