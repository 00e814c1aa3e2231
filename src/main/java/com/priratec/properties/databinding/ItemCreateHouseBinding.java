/*
 * Gives typed access to the views of the item_create_house layout: two LinearLayouts, three
 * AppCompatTextViews and fifteen ViewStubProxy wrappers. Callers get an instance by inflating the
 * layout through an inflate overload or by wrapping an inflated view with bind. ViewDataBinding
 * creates the concrete binding that supplies all twenty references to the constructor. The stub
 * proxies stand for parts of the layout that exist only once their ViewStub is inflated. The text
 * and container fields can be used at once, but content under a stub cannot.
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

public abstract class ItemCreateHouseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * A ViewStubProxy is not the view itself: before inflation its ViewStub is reached through it,
   * and the stub's layout joins the hierarchy only after it is inflated; the same holds for each
   * stub field below.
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

  @NonNull
  public final ViewStubProxy twelfthStub;

  @NonNull
  public final ViewStubProxy thirteenthStub;

  @NonNull
  public final ViewStubProxy fourteenthStub;

  @NonNull
  public final ViewStubProxy fifteenthStub;

  /**
   * Twenty view parameters follow the component, root and local field count, and each is assigned
   * to its public field in declaration order.
   */
  public ItemCreateHouseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, LinearLayout contentLayout, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView valueText, ViewStubProxy firstStub,
      ViewStubProxy secondStub, ViewStubProxy thirdStub, ViewStubProxy fourthStub,
      ViewStubProxy fifthStub, ViewStubProxy sixthStub, ViewStubProxy seventhStub,
      ViewStubProxy eighthStub, ViewStubProxy ninthStub, ViewStubProxy tenthStub,
      ViewStubProxy eleventhStub, ViewStubProxy twelfthStub, ViewStubProxy thirteenthStub,
      ViewStubProxy fourteenthStub, ViewStubProxy fifteenthStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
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
    this.twelfthStub = twelfthStub;
    this.thirteenthStub = thirteenthStub;
    this.fourteenthStub = fourteenthStub;
    this.fifteenthStub = fifteenthStub;
  }

  /**
   * Uses the default binding component; with attachToRoot false the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemCreateHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreateHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCreateHouseBinding>inflateInternal(inflater, R.layout.item_create_house, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and returns the view detached.
   */
  @NonNull
  public static ItemCreateHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreateHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCreateHouseBinding>inflateInternal(inflater, R.layout.item_create_house, null, false, component);
  }

  /**
   * Wraps an already inflated view using the default component.
   */
  public static ItemCreateHouseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the generic bind result, which matches this type only for a view inflated from
   * item_create_house.
   */
  @Deprecated
  public static ItemCreateHouseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCreateHouseBinding)bind(component, view, R.layout.item_create_house);
  }
}
