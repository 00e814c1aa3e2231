/*
 * Holds final references to the layout's eight id'd views, including the rvUnit list, handed in
 * once through the constructor in field order. Every inflate overload ends in inflateInternal with
 * the activity_add_floors layout. Both bind overloads end in ViewDataBinding.bind with that layout
 * id. The deprecated overloads are the ones that take an explicit component.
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
 * Typed access to the views of the activity_add_floors layout that have ids.
 */
public abstract class ActivityAddFloorsBinding extends ViewDataBinding {
  /**
   * A RecyclerView shows nothing until it is given a layout manager and an adapter, and this class
   * sets neither.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvUnit;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSubtract;

  /**
   * edFloors is typed as a text view; etInput is the only field typed as an edit text.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView edFloors;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAdd;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgBack;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRight;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText etInput;

  /**
   * _localFieldCount is the number of observed fields, passed on to ViewDataBinding.
   */
  public ActivityAddFloorsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvUnit,
      androidx.appcompat.widget.AppCompatTextView tvSubtract,
      androidx.appcompat.widget.AppCompatTextView edFloors,
      androidx.appcompat.widget.AppCompatTextView tvAdd,
      androidx.appcompat.widget.AppCompatTextView title,
      androidx.appcompat.widget.AppCompatImageView imgBack,
      androidx.constraintlayout.widget.ConstraintLayout clRight,
      androidx.appcompat.widget.AppCompatEditText etInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvUnit = rvUnit;
    this.tvSubtract = tvSubtract;
    this.edFloors = edFloors;
    this.tvAdd = tvAdd;
    this.title = title;
    this.imgBack = imgBack;
    this.clRight = clRight;
    this.etInput = etInput;
  }

  /**
   * Uses the default component and no parent, so the root is left unattached.
   */
  @NonNull
  public static ActivityAddFloorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddFloorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddFloorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddFloorsBinding>inflateInternal(inflater, R.layout.activity_add_floors, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddFloorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddFloorsBinding>inflateInternal(inflater, R.layout.activity_add_floors, null, false, component);
  }

  /**
   * view must be the root of an activity_add_floors layout; the result is cast to this type.
   */
  public static ActivityAddFloorsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddFloorsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddFloorsBinding)bind(component, view, R.layout.activity_add_floors);
  }
}
