/*
 * Exposes the views of the tower-structure generate screen as public, typed, final fields, and
 * offers static entry points to inflate or bind that layout. The constructor receives every view
 * already looked up and stores it, so a concrete subclass must find the views and pass them in.
 * Each overload without a component passes DataBindingUtil's default component on to a deprecated
 * overload. Those overloads call ViewDataBinding.inflateInternal or bind with the
 * activity_tower_structure_generate layout id and cast the result to this type.
 */
package com.priratec.properties.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.priratec.properties.R;

public abstract class ActivityTowerStructureGenerateBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Every view field is final, set once by the constructor and marked non-null, so callers use the
   * views directly with no lookup or null check.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView addContSelectImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView addcontSelectTv;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout floorsLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout lowGroundFloorsLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rightLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout titleLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout unitFloorsLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText edFloors;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText edLowGroundFloors;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText edUnitPerFloors;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView floorsRequired;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView floorsLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView groundFloorsRequired;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView groundFloorsLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView hiddenFloorsHint;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView hiddenFloorsLabel;

  @NonNull
  public final android.widget.RelativeLayout hiddenFloorsMultiple;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView hiddenFloorsSelectImage;

  /**
   * The concrete subclass casts its slot to exactly this field type. If a view's type changes in
   * the layout, the field and constructor parameter types must change with it, or the cast fails
   * when the binding is built.
   */
  @NonNull
  public final android.widget.ImageButton backImage;

  /**
   * This class sets neither an adapter nor a layout manager on rvData; the screen using the
   * binding has to attach them.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvData;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAdd;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvGroundFloorsAdd;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvGroundFloorsSubtract;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView rightText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSubtract;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvUnitAdd;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvUnitSubtract;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView typeRequired;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView typeLabel;

  @NonNull
  public final android.widget.RelativeLayout typeSingle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView unitRequired;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView unitLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView statusBarView;

  /**
   * The parameter order is the order in which subclasses pass views. Adding, removing or
   * reordering a view changes this signature and every call to it.
   */
  public ActivityTowerStructureGenerateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatImageView addContSelectImage,
      androidx.appcompat.widget.AppCompatTextView addcontSelectTv,
      androidx.constraintlayout.widget.ConstraintLayout floorsLayout,
      androidx.constraintlayout.widget.ConstraintLayout lowGroundFloorsLayout,
      androidx.constraintlayout.widget.ConstraintLayout rightLayout,
      androidx.constraintlayout.widget.ConstraintLayout titleLayout,
      androidx.constraintlayout.widget.ConstraintLayout unitFloorsLayout,
      androidx.appcompat.widget.AppCompatEditText edFloors,
      androidx.appcompat.widget.AppCompatEditText edLowGroundFloors,
      androidx.appcompat.widget.AppCompatEditText edUnitPerFloors,
      androidx.appcompat.widget.AppCompatTextView floorsRequired,
      androidx.appcompat.widget.AppCompatTextView floorsLabel,
      androidx.appcompat.widget.AppCompatTextView groundFloorsRequired,
      androidx.appcompat.widget.AppCompatTextView groundFloorsLabel,
      androidx.appcompat.widget.AppCompatTextView hiddenFloorsHint,
      androidx.appcompat.widget.AppCompatTextView hiddenFloorsLabel,
      android.widget.RelativeLayout hiddenFloorsMultiple,
      androidx.appcompat.widget.AppCompatImageView hiddenFloorsSelectImage,
      android.widget.ImageButton backImage, androidx.recyclerview.widget.RecyclerView rvData,
      androidx.appcompat.widget.AppCompatTextView title,
      androidx.appcompat.widget.AppCompatTextView tvAdd,
      androidx.appcompat.widget.AppCompatTextView tvGroundFloorsAdd,
      androidx.appcompat.widget.AppCompatTextView tvGroundFloorsSubtract,
      androidx.appcompat.widget.AppCompatTextView rightText,
      androidx.appcompat.widget.AppCompatTextView tvSubtract,
      androidx.appcompat.widget.AppCompatTextView tvUnitAdd,
      androidx.appcompat.widget.AppCompatTextView tvUnitSubtract,
      androidx.appcompat.widget.AppCompatTextView typeRequired,
      androidx.appcompat.widget.AppCompatTextView typeLabel,
      android.widget.RelativeLayout typeSingle,
      androidx.appcompat.widget.AppCompatTextView unitRequired,
      androidx.appcompat.widget.AppCompatTextView unitLabel,
      androidx.appcompat.widget.AppCompatTextView statusBarView) {
    // Passes the component, the root view and the count of observed fields to ViewDataBinding
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter goes straight into its same-name field, one assignment per view, with no
    // checks.
    this.addContSelectImage = addContSelectImage;
    this.addcontSelectTv = addcontSelectTv;
    this.floorsLayout = floorsLayout;
    this.lowGroundFloorsLayout = lowGroundFloorsLayout;
    this.rightLayout = rightLayout;
    this.titleLayout = titleLayout;
    this.unitFloorsLayout = unitFloorsLayout;
    this.edFloors = edFloors;
    this.edLowGroundFloors = edLowGroundFloors;
    this.edUnitPerFloors = edUnitPerFloors;
    this.floorsRequired = floorsRequired;
    this.floorsLabel = floorsLabel;
    this.groundFloorsRequired = groundFloorsRequired;
    this.groundFloorsLabel = groundFloorsLabel;
    this.hiddenFloorsHint = hiddenFloorsHint;
    this.hiddenFloorsLabel = hiddenFloorsLabel;
    this.hiddenFloorsMultiple = hiddenFloorsMultiple;
    this.hiddenFloorsSelectImage = hiddenFloorsSelectImage;
    this.backImage = backImage;
    this.rvData = rvData;
    this.title = title;
    this.tvAdd = tvAdd;
    this.tvGroundFloorsAdd = tvGroundFloorsAdd;
    this.tvGroundFloorsSubtract = tvGroundFloorsSubtract;
    this.rightText = rightText;
    this.tvSubtract = tvSubtract;
    this.tvUnitAdd = tvUnitAdd;
    this.tvUnitSubtract = tvUnitSubtract;
    this.typeRequired = typeRequired;
    this.typeLabel = typeLabel;
    this.typeSingle = typeSingle;
    this.unitRequired = unitRequired;
    this.unitLabel = unitLabel;
    this.statusBarView = statusBarView;
  }

  /**
   * Inflates the layout with no parent and without attaching it, using the library's default
   * binding component.
   */
  @NonNull
  public static ActivityTowerStructureGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout parameters for the inflated view. When attachToRoot is true, the view
   * is also added to root. The default component is used.
   */
  @NonNull
  public static ActivityTowerStructureGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload that does the work: inflateInternal inflates activity_tower_structure_generate
   * and returns the binding the library registers for that layout, which is cast to this type.
   */
  @NonNull
  @Deprecated
  public static ActivityTowerStructureGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ActivityTowerStructureGenerateBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_tower_structure_generate, root, attachToRoot, bindingComponent);
  }

  /**
   * Behaves like the four-argument form with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityTowerStructureGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityTowerStructureGenerateBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_tower_structure_generate, null, false, bindingComponent);
  }

  /**
   * Builds the binding for a view that was already inflated from this layout, using the default
   * component.
   */
  public static ActivityTowerStructureGenerateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only because the layout id passed to bind maps to a binding of this type in the
   * library's registry.
   */
  @Deprecated
  public static ActivityTowerStructureGenerateBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityTowerStructureGenerateBinding)bind(bindingComponent, view, R.layout.activity_tower_structure_generate);
  }
}
