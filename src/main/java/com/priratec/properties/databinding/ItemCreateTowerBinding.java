/*
 * Declares the base binding for the item_create_tower layout, with public references to its root,
 * title row, three text views and eleven ViewStub proxies named only by position. The static
 * inflate and bind methods create an instance through ViewDataBinding, and every path is keyed by
 * R.layout.item_create_tower. The constructor stores whatever views a subclass extracts and passes
 * in.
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

public abstract class ItemCreateTowerBinding extends ViewDataBinding {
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

  /**
   * The stubs carry ordinal names only, so which layout view each one wraps depends on the
   * argument order a subclass uses.
   */
  @NonNull
  public final ViewStubProxy firstStub;

  @NonNull
  public final ViewStubProxy secondStub;

  @NonNull
  public final ViewStubProxy thirdStub;

  @NonNull
  public final ViewStubProxy fourthStub;

  @NonNull
  public final ViewStubProxy fifthStub;

  @NonNull
  public final ViewStubProxy sixthStub;

  @NonNull
  public final ViewStubProxy seventhStub;

  @NonNull
  public final ViewStubProxy eighthStub;

  @NonNull
  public final ViewStubProxy ninthStub;

  @NonNull
  public final ViewStubProxy tenthStub;

  @NonNull
  public final ViewStubProxy eleventhStub;

  public ItemCreateTowerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, LinearLayout titleLayout, AppCompatTextView mustIconText,
      AppCompatTextView titleText, AppCompatTextView tooltipsText, ViewStubProxy firstStub,
      ViewStubProxy secondStub, ViewStubProxy thirdStub, ViewStubProxy fourthStub, ViewStubProxy fifthStub,
      ViewStubProxy sixthStub, ViewStubProxy seventhStub, ViewStubProxy eighthStub, ViewStubProxy ninthStub,
      ViewStubProxy tenthStub, ViewStubProxy eleventhStub) {
    // _localFieldCount sizes ViewDataBinding's tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleLayout = titleLayout;
    this.mustIconText = mustIconText;
    this.titleText = titleText;
    this.tooltipsText = tooltipsText;
    this.firstStub = firstStub;
    this.secondStub = secondStub;
    this.thirdStub = thirdStub;
    this.fourthStub = fourthStub;
    this.fifthStub = fifthStub;
    this.sixthStub = sixthStub;
    this.seventhStub = seventhStub;
    this.eighthStub = eighthStub;
    this.ninthStub = ninthStub;
    this.tenthStub = tenthStub;
    this.eleventhStub = eleventhStub;
  }

  @NonNull
  public static ItemCreateTowerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component set as the default through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCreateTowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCreateTowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the next method.
    return (ItemCreateTowerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_create_tower, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCreateTowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout params.
    return (ItemCreateTowerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_create_tower, null, false, component);
  }

  public static ItemCreateTowerBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCreateTowerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_create_tower.
    return (ItemCreateTowerBinding)bind(component, view, R.layout.item_create_tower);
  }
}
