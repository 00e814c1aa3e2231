/*
 * Holds typed references to the fourteen id-bearing views of activity_merge_unit and gives static
 * ways to inflate the layout or bind a root that is already inflated. The views are three
 * constraint layouts, an edit text, an image button, an image view and eight text views. All four
 * inflate overloads reach ViewDataBinding.inflateInternal with this layout id, and those without a
 * component argument first fetch DataBindingUtil.getDefaultComponent(). The fields are final and
 * set once in the constructor, so a binding never swaps one view for another.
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
 * Typed access to the views of the activity_merge_unit layout that have ids.
 */
public abstract class ActivityMergeUnitBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView selectFloorIsRequired;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clAlias;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRight;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText etGroupAlias;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView groupAliasIsRequired;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView groupAliasLable;

  /**
   * Declared as the platform ImageButton rather than an AppCompat type like the other thirteen
   * views, so only ImageButton members are reachable through it.
   */
  @NonNull
  public final android.widget.ImageButton imgBack;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivSelectFloor;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView selectFloorValue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRight;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSelectFloor;

  /**
   * Typed as AppCompatTextView, so only text view members are reachable through it.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView viewStatusBar;

  /**
   * Parameters follow the field order. Eight of them share the AppCompatTextView type, so the
   * compiler would not catch two being swapped, and a subclass must keep this order.
   */
  public ActivityMergeUnitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView selectFloorIsRequired,
      androidx.constraintlayout.widget.ConstraintLayout clAlias,
      androidx.constraintlayout.widget.ConstraintLayout clRight,
      androidx.constraintlayout.widget.ConstraintLayout clTitle,
      androidx.appcompat.widget.AppCompatEditText etGroupAlias,
      androidx.appcompat.widget.AppCompatTextView groupAliasIsRequired,
      androidx.appcompat.widget.AppCompatTextView groupAliasLable,
      android.widget.ImageButton imgBack,
      androidx.appcompat.widget.AppCompatImageView ivSelectFloor,
      androidx.appcompat.widget.AppCompatTextView selectFloorValue,
      androidx.appcompat.widget.AppCompatTextView title,
      androidx.appcompat.widget.AppCompatTextView tvRight,
      androidx.appcompat.widget.AppCompatTextView tvSelectFloor,
      androidx.appcompat.widget.AppCompatTextView viewStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectFloorIsRequired = selectFloorIsRequired;
    this.clAlias = clAlias;
    this.clRight = clRight;
    this.clTitle = clTitle;
    this.etGroupAlias = etGroupAlias;
    this.groupAliasIsRequired = groupAliasIsRequired;
    this.groupAliasLable = groupAliasLable;
    this.imgBack = imgBack;
    this.ivSelectFloor = ivSelectFloor;
    this.selectFloorValue = selectFloorValue;
    this.title = title;
    this.tvRight = tvRight;
    this.tvSelectFloor = tvSelectFloor;
    this.viewStatusBar = viewStatusBar;
  }

  @NonNull
  public static ActivityMergeUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMergeUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent supplies layout params for the root, and attachToRoot true also adds the root to
    // that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMergeUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated, yet the component-free overloads still reach this one with the default
    // component.
    return ViewDataBinding.<ActivityMergeUnitBinding>inflateInternal(inflater, R.layout.activity_merge_unit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMergeUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMergeUnitBinding>inflateInternal(inflater, R.layout.activity_merge_unit, null, false, component);
  }

  public static ActivityMergeUnitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMergeUnitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of activity_merge_unit.
    return (ActivityMergeUnitBinding)bind(component, view, R.layout.activity_merge_unit);
  }
}
