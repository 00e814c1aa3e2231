/*
 * Holds a final reference to each of the layout's ten id'd views, handed in once through the
 * constructor. ActivityAddCommercialFloorsBindingImpl finds the views and passes them up in field
 * order. Every inflate overload ends in inflateInternal with the activity_add_commercial_floors
 * layout. Both bind overloads end in ViewDataBinding.bind with that same layout id.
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
 * Typed access to the views of the activity_add_commercial_floors layout that have ids.
 */
public abstract class ActivityAddCommercialFloorsBinding extends ViewDataBinding {
  /**
   * edFloors and edGross are typed as text views; etInput is the only field typed as an edit text.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSubtract;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView edFloors;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAdd;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvGrossAdd;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView edGross;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvGrossSubtract;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView back;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView submit;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText etInput;

  /**
   * Parameters come in field order. _localFieldCount is the number of observed fields, which the
   * shown subclass passes as 0.
   */
  public ActivityAddCommercialFloorsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView tvSubtract,
      androidx.appcompat.widget.AppCompatTextView edFloors,
      androidx.appcompat.widget.AppCompatTextView tvAdd,
      androidx.appcompat.widget.AppCompatTextView tvGrossAdd,
      androidx.appcompat.widget.AppCompatTextView edGross,
      androidx.appcompat.widget.AppCompatTextView tvGrossSubtract,
      androidx.appcompat.widget.AppCompatTextView title,
      androidx.appcompat.widget.AppCompatTextView back,
      androidx.appcompat.widget.AppCompatTextView submit,
      androidx.appcompat.widget.AppCompatEditText etInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSubtract = tvSubtract;
    this.edFloors = edFloors;
    this.tvAdd = tvAdd;
    this.tvGrossAdd = tvGrossAdd;
    this.edGross = edGross;
    this.tvGrossSubtract = tvGrossSubtract;
    this.title = title;
    this.back = back;
    this.submit = submit;
    this.etInput = etInput;
  }

  /**
   * Uses the default binding component and no parent, so the inflated root is left unattached.
   */
  @NonNull
  public static ActivityAddCommercialFloorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated root is added to root. With root null it gets no layout
   * params from a parent.
   */
  @NonNull
  public static ActivityAddCommercialFloorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddCommercialFloorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddCommercialFloorsBinding>inflateInternal(inflater, R.layout.activity_add_commercial_floors, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddCommercialFloorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddCommercialFloorsBinding>inflateInternal(inflater, R.layout.activity_add_commercial_floors, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_add_commercial_floors layout; the result is cast
   * to this type.
   */
  public static ActivityAddCommercialFloorsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddCommercialFloorsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddCommercialFloorsBinding)bind(component, view, R.layout.activity_add_commercial_floors);
  }
}
