/*
 * Declares the base binding for the item_create_phase layout, with public references to its root,
 * title row, three text views and sixteen ViewStub proxies. The static inflate and bind methods
 * build an instance through ViewDataBinding, and every path is keyed by
 * R.layout.item_create_phase. The constructor only stores the views that a subclass extracts and
 * passes in.
 */
package com.priratec.properties.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.priratec.properties.R;

public abstract class ItemCreatePhaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final AppCompatTextView mustIconText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView tooltipsText;

  @NonNull
  public final ViewStubProxy inputStub;

  @NonNull
  public final ViewStubProxy inputAreaStub;

  @NonNull
  public final ViewStubProxy inputDealNumStub;

  @NonNull
  public final ViewStubProxy inputNumberStub;

  @NonNull
  public final ViewStubProxy inputSearchStub;

  @NonNull
  public final ViewStubProxy intervalStub;

  @NonNull
  public final ViewStubProxy locationMapStub;

  @NonNull
  public final ViewStubProxy noInputStub;

  @NonNull
  public final ViewStubProxy rvForAddStub;

  @NonNull
  public final ViewStubProxy recycleStub;

  @NonNull
  public final ViewStubProxy selectStub;

  @NonNull
  public final ViewStubProxy selectDateStub;

  @NonNull
  public final ViewStubProxy selectFileStub;

  @NonNull
  public final ViewStubProxy selectGroupStub;

  @NonNull
  public final ViewStubProxy selectImageStub;

  @NonNull
  public final ViewStubProxy switchStub;

  public ItemCreatePhaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, LinearLayout titleLayout, AppCompatTextView mustIconText,
      AppCompatTextView titleText, AppCompatTextView tooltipsText, ViewStubProxy inputStub,
      ViewStubProxy inputAreaStub, ViewStubProxy inputDealNumStub, ViewStubProxy inputNumberStub,
      ViewStubProxy inputSearchStub, ViewStubProxy intervalStub, ViewStubProxy locationMapStub,
      ViewStubProxy noInputStub, ViewStubProxy rvForAddStub, ViewStubProxy recycleStub,
      ViewStubProxy selectStub, ViewStubProxy selectDateStub, ViewStubProxy selectFileStub,
      ViewStubProxy selectGroupStub, ViewStubProxy selectImageStub, ViewStubProxy switchStub) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track;
    // ItemCreatePhaseBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleLayout = titleLayout;
    this.mustIconText = mustIconText;
    this.titleText = titleText;
    this.tooltipsText = tooltipsText;
    this.inputStub = inputStub;
    this.inputAreaStub = inputAreaStub;
    this.inputDealNumStub = inputDealNumStub;
    this.inputNumberStub = inputNumberStub;
    this.inputSearchStub = inputSearchStub;
    this.intervalStub = intervalStub;
    this.locationMapStub = locationMapStub;
    this.noInputStub = noInputStub;
    this.rvForAddStub = rvForAddStub;
    this.recycleStub = recycleStub;
    this.selectStub = selectStub;
    this.selectDateStub = selectDateStub;
    this.selectFileStub = selectFileStub;
    this.selectGroupStub = selectGroupStub;
    this.selectImageStub = selectImageStub;
    this.switchStub = switchStub;
  }

  @NonNull
  public static ItemCreatePhaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component set as the default through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCreatePhaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a given parent still supplies layout params, but the view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCreatePhaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the next method.
    return (ItemCreatePhaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_create_phase, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCreatePhaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a parent.
    return (ItemCreatePhaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_create_phase, null, false, component);
  }

  public static ItemCreatePhaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCreatePhaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated; the cast assumes the view came from
    // item_create_phase.
    return (ItemCreatePhaseBinding)bind(component, view, R.layout.item_create_phase);
  }
}
