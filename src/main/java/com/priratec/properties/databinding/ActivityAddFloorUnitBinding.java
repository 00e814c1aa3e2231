/*
 * Holds final references to the layout's five id'd views, handed in once through the constructor
 * in field order. ActivityAddFloorUnitBindingImpl finds the views and passes them up. Every
 * inflate overload ends in inflateInternal with the activity_add_floor_unit layout. Both bind
 * overloads end in ViewDataBinding.bind with that layout id.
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
 * Typed access to the views of the activity_add_floor_unit layout that have ids.
 */
public abstract class ActivityAddFloorUnitBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvFloor;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgBack;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRight;

  /**
   * imgBack is an image view and clRight a ConstraintLayout; etInput is the only field typed as an
   * edit text.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText etInput;

  public ActivityAddFloorUnitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView tvFloor,
      androidx.appcompat.widget.AppCompatTextView title,
      androidx.appcompat.widget.AppCompatImageView imgBack,
      androidx.constraintlayout.widget.ConstraintLayout clRight,
      androidx.appcompat.widget.AppCompatEditText etInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFloor = tvFloor;
    this.title = title;
    this.imgBack = imgBack;
    this.clRight = clRight;
    this.etInput = etInput;
  }

  /**
   * Uses no parent and no attach, so the returned root is not attached to anything.
   */
  @NonNull
  public static ActivityAddFloorUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot adds the inflated root to root only when root is non-null.
   */
  @NonNull
  public static ActivityAddFloorUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddFloorUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddFloorUnitBinding>inflateInternal(inflater, R.layout.activity_add_floor_unit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddFloorUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddFloorUnitBinding>inflateInternal(inflater, R.layout.activity_add_floor_unit, null, false, component);
  }

  /**
   * view must be the root of an activity_add_floor_unit layout; the result is cast to this type.
   */
  public static ActivityAddFloorUnitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddFloorUnitBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddFloorUnitBinding)bind(component, view, R.layout.activity_add_floor_unit);
  }
}
