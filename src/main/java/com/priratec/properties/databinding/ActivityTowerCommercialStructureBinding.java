/*
 * Exposes the views of the activity_tower_commercial_structure layout as typed, final, non-null
 * fields, so screen code can reach the drawer, lists, labels and buttons without looking each one
 * up. Instances come either from the static inflate overloads, which all end in
 * ViewDataBinding.inflateInternal with this layout id, or from bind, which wraps a root view that
 * is already inflated. The class is abstract, so its constructor runs only from a concrete
 * subclass. That subclass finds each view in the layout and passes it in, and the fields then stay
 * fixed for the life of the binding.
 */
package com.priratec.properties.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.properties.R;

import skin.support.widget.SkinCompatLinearLayout;
import skin.support.widget.SkinCompatTextView;

public abstract class ActivityTowerCommercialStructureBinding extends ViewDataBinding {
  /**
   * Filled from the view whose id is add_floors, so the field name and the layout id differ;
   * search the layout for add_floors when editing this view.
   */
  @NonNull
  public final SkinCompatTextView addFloorsText;

  /**
   * Filled from the id add_Generate, with a capital G; a lower-case id in the layout would no
   * longer match.
   */
  @NonNull
  public final SkinCompatLinearLayout addGenerate;

  @NonNull
  public final ConstraintLayout clFloor;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clSave;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Root of the layout: the subclass passes slot 0 of its view array here, so this is the same
   * view that getRoot() returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageButton imgBack;

  @NonNull
  public final AppCompatImageView imgInfo;

  @NonNull
  public final ConstraintLayout layoutRight;

  /**
   * Filled from the id line, not lineView.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recyclerViewMain;

  @NonNull
  public final RecyclerView rvBottom;

  @NonNull
  public final RecyclerView rvUnit;

  @NonNull
  public final RecyclerView rvUnitGroup;

  @NonNull
  public final HorizontalScrollView scUnit;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvAlias;

  @NonNull
  public final AppCompatTextView tvFloor;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvUnitGroupNum;

  @NonNull
  public final AppCompatTextView tvUnits;

  @NonNull
  public final AppCompatTextView unitGroupTitle;

  @NonNull
  public final AppCompatTextView viewStatusBar;

  /**
   * Hands the component, the root and the count of observed fields to ViewDataBinding, then stores
   * each view. Several parameters share a type, for example the four ConstraintLayouts and the
   * four RecyclerViews. Swapping two of them in the subclass call would still compile but would
   * wire the wrong view to a field.
   */
  public ActivityTowerCommercialStructureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SkinCompatTextView addFloorsText,
      SkinCompatLinearLayout addGenerate, ConstraintLayout clFloor, ConstraintLayout clInfo,
      ConstraintLayout clSave, ConstraintLayout clTitle, DrawerLayout drawerLayout,
      ImageButton imgBack, AppCompatImageView imgInfo, ConstraintLayout layoutRight, View lineView,
      LinearLayout llBottom, RecyclerView recyclerViewMain, RecyclerView rvBottom,
      RecyclerView rvUnit, RecyclerView rvUnitGroup, HorizontalScrollView scUnit,
      AppCompatTextView title, AppCompatTextView tvAlias, AppCompatTextView tvFloor,
      AppCompatTextView tvSave, AppCompatTextView tvUnitGroupNum, AppCompatTextView tvUnits,
      AppCompatTextView unitGroupTitle, AppCompatTextView viewStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFloorsText = addFloorsText;
    this.addGenerate = addGenerate;
    this.clFloor = clFloor;
    this.clInfo = clInfo;
    this.clSave = clSave;
    this.clTitle = clTitle;
    this.drawerLayout = drawerLayout;
    this.imgBack = imgBack;
    this.imgInfo = imgInfo;
    this.layoutRight = layoutRight;
    this.lineView = lineView;
    this.llBottom = llBottom;
    this.recyclerViewMain = recyclerViewMain;
    this.rvBottom = rvBottom;
    this.rvUnit = rvUnit;
    this.rvUnitGroup = rvUnitGroup;
    this.scUnit = scUnit;
    this.title = title;
    this.tvAlias = tvAlias;
    this.tvFloor = tvFloor;
    this.tvSave = tvSave;
    this.tvUnitGroupNum = tvUnitGroupNum;
    this.tvUnits = tvUnits;
    this.unitGroupTitle = unitGroupTitle;
    this.viewStatusBar = viewStatusBar;
  }

  @NonNull
  public static ActivityTowerCommercialStructureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component, which is null unless the app set one, and
    // inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTowerCommercialStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form that screen code should use; it only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTowerCommercialStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityTowerCommercialStructureBinding>inflateInternal(inflater, R.layout.activity_tower_commercial_structure, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTowerCommercialStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null parent and attachToRoot false, so the result stands
    // alone until it is added to a view tree.
    return ViewDataBinding.<ActivityTowerCommercialStructureBinding>inflateInternal(inflater, R.layout.activity_tower_commercial_structure, null, false, component);
  }

  public static ActivityTowerCommercialStructureBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_tower_commercial_structure layout, not a child
    // inside it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTowerCommercialStructureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind building the binding registered for this layout id.
    return (ActivityTowerCommercialStructureBinding)bind(component, view, R.layout.activity_tower_commercial_structure);
  }
}
