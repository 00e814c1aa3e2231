/*
 * Holds typed references to the views of the commercial tower structure generate layout, along
 * with the static methods that create or attach them. inflate expands
 * R.layout.activity_commercial_tower_structure_generate through the data binding library. bind
 * wraps a view already inflated from that layout. Both paths build the concrete subclass, whose
 * constructor passes every located view into this class's constructor. Each overload without a
 * component argument uses DataBindingUtil's default component and forwards to the deprecated
 * overload that takes one. The class holds only view references, with no variables or data.
 */
package com.priratec.properties.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.widget.DecimalEditText;
import com.priratec.properties.R;

import skin.support.widget.SkinCompatCheckBox;

/**
 * Abstract: instances come from inflate or bind, and callers use the public final view fields,
 * which stay fixed once the constructor has run.
 */
public abstract class ActivityCommercialTowerStructureGenerateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView addContSelectImage;

  @NonNull
  public final AppCompatTextView belowGroundLabel;

  @NonNull
  public final AppCompatTextView belowGroundPrefixLable;

  @NonNull
  public final AppCompatTextView belowGroundPrefixSelectTv;

  @NonNull
  public final AppCompatTextView belowGroundPrefixStartLable;

  /**
   * cbG, cbLb, cbM, cbP and hasRoofSwitch are SkinCompatCheckBox widgets from the skin support
   * library, not AppCompat widgets. Changing their type here also means changing the matching
   * casts in the subclass.
   */
  @NonNull
  public final SkinCompatCheckBox cbG;

  @NonNull
  public final SkinCompatCheckBox cbLb;

  @NonNull
  public final SkinCompatCheckBox cbM;

  @NonNull
  public final SkinCompatCheckBox cbP;

  @NonNull
  public final ConstraintLayout clBelowGround;

  @NonNull
  public final ConstraintLayout clFloors;

  @NonNull
  public final ConstraintLayout clFloorsAlias;

  @NonNull
  public final ConstraintLayout clFloorsFirstNumber;

  @NonNull
  public final ConstraintLayout clGross;

  @NonNull
  public final ConstraintLayout clRight;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * edBelowGroundNumber, edFloors and edFloorsFirstNumber are plain AppCompatEditText, while
   * etGrossNumber alone uses the project's DecimalEditText.
   */
  @NonNull
  public final AppCompatEditText edBelowGroundNumber;

  @NonNull
  public final AppCompatEditText edFloors;

  @NonNull
  public final AppCompatEditText edFloorsFirstNumber;

  /**
   * The only field typed DecimalEditText; its cast in the subclass must name the same class, or
   * construction fails with ClassCastException.
   */
  @NonNull
  public final DecimalEditText etGrossNumber;

  @NonNull
  public final AppCompatTextView floorsAliasLabel;

  @NonNull
  public final AppCompatTextView floorsIsRequired;

  @NonNull
  public final AppCompatTextView floorsLabel;

  @NonNull
  public final AppCompatTextView floorsNumberLabel;

  @NonNull
  public final AppCompatTextView grossLabel;

  @NonNull
  public final AppCompatTextView hasRoofLabel;

  @NonNull
  public final SkinCompatCheckBox hasRoofSwitch;

  @NonNull
  public final AppCompatTextView hiddenFloorsHint;

  @NonNull
  public final AppCompatTextView hiddenFloorsLabel;

  @NonNull
  public final RelativeLayout hiddenFloorsMultiple;

  @NonNull
  public final AppCompatImageView hiddenFloorsSelectImage;

  @NonNull
  public final ImageButton imgBack;

  @NonNull
  public final AppCompatImageView ivGrossUnitMeasurementNext;

  @NonNull
  public final LinearLayout llG;

  @NonNull
  public final LinearLayout llLb;

  @NonNull
  public final LinearLayout llM;

  @NonNull
  public final LinearLayout llP;

  @NonNull
  public final RelativeLayout rlBelowGroundPrefix;

  @NonNull
  public final RelativeLayout rlBelowGroundPrefixStart;

  @NonNull
  public final RelativeLayout rlHasRoof;

  /**
   * One of two RecyclerView fields, with rvData. Neither gets an adapter in this class, and a
   * RecyclerView without one shows no items.
   */
  @NonNull
  public final RecyclerView rvBelowGroundPrefixStart;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final AppCompatTextView tvBelowGroundAdd;

  @NonNull
  public final AppCompatTextView tvBelowGroundSubtract;

  @NonNull
  public final AppCompatTextView tvFloorsFirstNumberAdd;

  @NonNull
  public final AppCompatTextView tvFloorsFirstNumberSubtract;

  @NonNull
  public final TextView tvG;

  @NonNull
  public final AppCompatTextView tvGrossAdd;

  @NonNull
  public final AppCompatTextView tvGrossSubtract;

  @NonNull
  public final AppCompatTextView tvGrossUnitMeasurement;

  @NonNull
  public final TextView tvLb;

  @NonNull
  public final TextView tvM;

  @NonNull
  public final TextView tvP;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final AppCompatTextView tvSubtract;

  @NonNull
  public final AppCompatTextView viewStatusBar;

  /**
   * Parameters follow the field declaration order exactly, and many share a type:
   * AppCompatTextView appears 24 times. A subclass that passes two views in swapped positions
   * still compiles but wires the wrong view to each field, so the subclass matches them by
   * bindings index.
   */
  public ActivityCommercialTowerStructureGenerateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView addContSelectImage, AppCompatTextView belowGroundLabel,
      AppCompatTextView belowGroundPrefixLable, AppCompatTextView belowGroundPrefixSelectTv,
      AppCompatTextView belowGroundPrefixStartLable, SkinCompatCheckBox cbG,
      SkinCompatCheckBox cbLb, SkinCompatCheckBox cbM, SkinCompatCheckBox cbP,
      ConstraintLayout clBelowGround, ConstraintLayout clFloors, ConstraintLayout clFloorsAlias,
      ConstraintLayout clFloorsFirstNumber, ConstraintLayout clGross, ConstraintLayout clRight,
      ConstraintLayout clTitle, AppCompatEditText edBelowGroundNumber, AppCompatEditText edFloors,
      AppCompatEditText edFloorsFirstNumber, DecimalEditText etGrossNumber,
      AppCompatTextView floorsAliasLabel, AppCompatTextView floorsIsRequired,
      AppCompatTextView floorsLabel, AppCompatTextView floorsNumberLabel,
      AppCompatTextView grossLabel, AppCompatTextView hasRoofLabel, SkinCompatCheckBox hasRoofSwitch,
      AppCompatTextView hiddenFloorsHint, AppCompatTextView hiddenFloorsLabel,
      RelativeLayout hiddenFloorsMultiple, AppCompatImageView hiddenFloorsSelectImage,
      ImageButton imgBack, AppCompatImageView ivGrossUnitMeasurementNext, LinearLayout llG,
      LinearLayout llLb, LinearLayout llM, LinearLayout llP, RelativeLayout rlBelowGroundPrefix,
      RelativeLayout rlBelowGroundPrefixStart, RelativeLayout rlHasRoof,
      RecyclerView rvBelowGroundPrefixStart, RecyclerView rvData, AppCompatTextView title,
      AppCompatTextView tvAdd, AppCompatTextView tvBelowGroundAdd,
      AppCompatTextView tvBelowGroundSubtract, AppCompatTextView tvFloorsFirstNumberAdd,
      AppCompatTextView tvFloorsFirstNumberSubtract, TextView tvG, AppCompatTextView tvGrossAdd,
      AppCompatTextView tvGrossSubtract, AppCompatTextView tvGrossUnitMeasurement, TextView tvLb,
      TextView tvM, TextView tvP, AppCompatTextView tvRight, AppCompatTextView tvSubtract,
      AppCompatTextView viewStatusBar) {
    // The subclass passes 0 here, as the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is assigned once; later code reads these fields but cannot reassign them.
    this.addContSelectImage = addContSelectImage;
    this.belowGroundLabel = belowGroundLabel;
    this.belowGroundPrefixLable = belowGroundPrefixLable;
    this.belowGroundPrefixSelectTv = belowGroundPrefixSelectTv;
    this.belowGroundPrefixStartLable = belowGroundPrefixStartLable;
    this.cbG = cbG;
    this.cbLb = cbLb;
    this.cbM = cbM;
    this.cbP = cbP;
    this.clBelowGround = clBelowGround;
    this.clFloors = clFloors;
    this.clFloorsAlias = clFloorsAlias;
    this.clFloorsFirstNumber = clFloorsFirstNumber;
    this.clGross = clGross;
    this.clRight = clRight;
    this.clTitle = clTitle;
    this.edBelowGroundNumber = edBelowGroundNumber;
    this.edFloors = edFloors;
    this.edFloorsFirstNumber = edFloorsFirstNumber;
    this.etGrossNumber = etGrossNumber;
    this.floorsAliasLabel = floorsAliasLabel;
    this.floorsIsRequired = floorsIsRequired;
    this.floorsLabel = floorsLabel;
    this.floorsNumberLabel = floorsNumberLabel;
    this.grossLabel = grossLabel;
    this.hasRoofLabel = hasRoofLabel;
    this.hasRoofSwitch = hasRoofSwitch;
    this.hiddenFloorsHint = hiddenFloorsHint;
    this.hiddenFloorsLabel = hiddenFloorsLabel;
    this.hiddenFloorsMultiple = hiddenFloorsMultiple;
    this.hiddenFloorsSelectImage = hiddenFloorsSelectImage;
    this.imgBack = imgBack;
    this.ivGrossUnitMeasurementNext = ivGrossUnitMeasurementNext;
    this.llG = llG;
    this.llLb = llLb;
    this.llM = llM;
    this.llP = llP;
    this.rlBelowGroundPrefix = rlBelowGroundPrefix;
    this.rlBelowGroundPrefixStart = rlBelowGroundPrefixStart;
    this.rlHasRoof = rlHasRoof;
    this.rvBelowGroundPrefixStart = rvBelowGroundPrefixStart;
    this.rvData = rvData;
    this.title = title;
    this.tvAdd = tvAdd;
    this.tvBelowGroundAdd = tvBelowGroundAdd;
    this.tvBelowGroundSubtract = tvBelowGroundSubtract;
    this.tvFloorsFirstNumberAdd = tvFloorsFirstNumberAdd;
    this.tvFloorsFirstNumberSubtract = tvFloorsFirstNumberSubtract;
    this.tvG = tvG;
    this.tvGrossAdd = tvGrossAdd;
    this.tvGrossSubtract = tvGrossSubtract;
    this.tvGrossUnitMeasurement = tvGrossUnitMeasurement;
    this.tvLb = tvLb;
    this.tvM = tvM;
    this.tvP = tvP;
    this.tvRight = tvRight;
    this.tvSubtract = tvSubtract;
    this.viewStatusBar = viewStatusBar;
  }

  @NonNull
  public static ActivityCommercialTowerStructureGenerateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommercialTowerStructureGenerateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the view detached, so layout attributes that
    // depend on a parent are not applied yet.
    return ViewDataBinding.<ActivityCommercialTowerStructureGenerateBinding>inflateInternal(inflater, R.layout.activity_commercial_tower_structure_generate, null, false, component);
  }

  @NonNull
  public static ActivityCommercialTowerStructureGenerateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommercialTowerStructureGenerateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // If root is null, attachToRoot has no effect. Otherwise root supplies the layout parameters
    // and, when attachToRoot is true, also receives the view.
    return ViewDataBinding.<ActivityCommercialTowerStructureGenerateBinding>inflateInternal(inflater, R.layout.activity_commercial_tower_structure_generate, root, attachToRoot, component);
  }

  public static ActivityCommercialTowerStructureGenerateBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommercialTowerStructureGenerateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build; the cast then narrows the
    // general ViewDataBinding result.
    return (ActivityCommercialTowerStructureGenerateBinding)bind(component, view, R.layout.activity_commercial_tower_structure_generate);
  }
}
