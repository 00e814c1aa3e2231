/*
 * Exposes the views of the activity_tower_structure layout as typed, final, non-null fields: a
 * drawer, four RecyclerViews, several labels and the save and info controls. Instances come either
 * from the inflate overloads, which all reach ViewDataBinding.inflateInternal with this layout id,
 * or from bind on a root view that is already inflated. The class is abstract, so its constructor
 * runs only from a concrete subclass that finds each view and passes it in. The fields are then
 * fixed for the life of the binding.
 */
package com.priratec.properties.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ActivityTowerStructureBinding extends ViewDataBinding {
  /**
   * A SkinCompatTextView from the skin.support library rather than a plain TextView, so code that
   * handles it as an AppCompatTextView needs a cast it cannot make.
   */
  @NonNull
  public final SkinCompatTextView skinTitleText;

  @NonNull
  public final SkinCompatLinearLayout addGenerate;

  @NonNull
  public final ConstraintLayout clFirst;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clSave;

  @NonNull
  public final ConstraintLayout clFourth;

  /**
   * The view the subclass passes for the layout root, as in the commercial structure binding.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageButton imgBack;

  @NonNull
  public final AppCompatImageView imgInfo;

  @NonNull
  public final ConstraintLayout clRight;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * One of four RecyclerViews, typed alike; the constructor argument order is what keeps them
   * apart.
   */
  @NonNull
  public final RecyclerView recyclerViewMain;

  @NonNull
  public final RecyclerView rvUnit;

  @NonNull
  public final RecyclerView rvBottom;

  @NonNull
  public final RecyclerView rvUnitGroup;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvSecond;

  @NonNull
  public final AppCompatTextView tvThird;

  @NonNull
  public final AppCompatTextView tvFourth;

  @NonNull
  public final AppCompatTextView tvUnitGroupNum;

  @NonNull
  public final AppCompatTextView tvSixth;

  /**
   * A plain View here, while the commercial structure binding types its field of the same name as
   * AppCompatTextView. Code shared by both screens can only rely on View methods for this field.
   */
  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final AppCompatTextView tvSeventh;

  @NonNull
  public final AppCompatTextView tvEighth;

  /**
   * Stores each view after ViewDataBinding takes the component, the root and the observed-field
   * count. The order differs from the commercial structure binding: rvUnit comes before rvBottom
   * here. Calls copied between the two would therefore compile but swap those lists.
   */
  public ActivityTowerStructureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SkinCompatTextView skinTitleText,
      SkinCompatLinearLayout addGenerate, ConstraintLayout clFirst, ConstraintLayout clInfo,
      ConstraintLayout clSave, ConstraintLayout clFourth, DrawerLayout drawerLayout,
      ImageButton imgBack, AppCompatImageView imgInfo, ConstraintLayout clRight, View lineView,
      LinearLayout llBottom, RecyclerView recyclerViewMain, RecyclerView rvUnit,
      RecyclerView rvBottom, RecyclerView rvUnitGroup, AppCompatTextView title,
      AppCompatTextView tvSecond, AppCompatTextView tvThird, AppCompatTextView tvFourth,
      AppCompatTextView tvUnitGroupNum, AppCompatTextView tvSixth, View viewStatusBar,
      AppCompatTextView tvSeventh, AppCompatTextView tvEighth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.skinTitleText = skinTitleText;
    this.addGenerate = addGenerate;
    this.clFirst = clFirst;
    this.clInfo = clInfo;
    this.clSave = clSave;
    this.clFourth = clFourth;
    this.drawerLayout = drawerLayout;
    this.imgBack = imgBack;
    this.imgInfo = imgInfo;
    this.clRight = clRight;
    this.lineView = lineView;
    this.llBottom = llBottom;
    this.recyclerViewMain = recyclerViewMain;
    this.rvUnit = rvUnit;
    this.rvBottom = rvBottom;
    this.rvUnitGroup = rvUnitGroup;
    this.title = title;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvFourth = tvFourth;
    this.tvUnitGroupNum = tvUnitGroupNum;
    this.tvSixth = tvSixth;
    this.viewStatusBar = viewStatusBar;
    this.tvSeventh = tvSeventh;
    this.tvEighth = tvEighth;
  }

  @NonNull
  public static ActivityTowerStructureBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTowerStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form for screen code; it only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTowerStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityTowerStructureBinding>inflateInternal(inflater, R.layout.activity_tower_structure, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTowerStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false, so the caller must add the returned root to a view
    // tree.
    return ViewDataBinding.<ActivityTowerStructureBinding>inflateInternal(inflater, R.layout.activity_tower_structure, null, false, component);
  }

  public static ActivityTowerStructureBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_tower_structure layout, not a child inside it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTowerStructureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind building the binding registered for this layout id.
    return (ActivityTowerStructureBinding)bind(component, view, R.layout.activity_tower_structure);
  }
}
