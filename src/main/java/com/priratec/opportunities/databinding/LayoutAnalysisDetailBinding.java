/*
 * Holds final references for the analysis detail layout: a title text, a subtitle text and eight
 * ViewStubProxy wrappers around stubs that are inflated on demand. A subclass constructor sets
 * each field once. Every inflate overload resolves to inflateInternal with layout_analysis_detail,
 * and the short forms supply DataBindingUtil's default component. The bind overloads wrap a view
 * that already exists. The stub contents are not present after inflation; each one appears only
 * when its stub is inflated through its proxy.
 */
package com.priratec.opportunities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.priratec.opportunities.R;

public abstract class LayoutAnalysisDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Each proxy wraps a ViewStub; until that stub is inflated, the proxy's getRoot and getBinding
   * return null, so code must inflate it or check isInflated before using its contents.
   */
  @NonNull
  public final ViewStubProxy viewStubFirst;

  @NonNull
  public final ViewStubProxy viewStubSecond;

  @NonNull
  public final ViewStubProxy viewStubThird;

  @NonNull
  public final ViewStubProxy viewStubFourth;

  @NonNull
  public final ViewStubProxy viewStubFifth;

  @NonNull
  public final ViewStubProxy viewStubSixth;

  @NonNull
  public final ViewStubProxy viewStubSeventh;

  @NonNull
  public final ViewStubProxy viewStubEighth;

  /**
   * Assigns the two text views and eight stub proxies in order, with no checks; the proxies are
   * never null even when their stubs are not inflated.
   */
  public LayoutAnalysisDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView subtitleText, ViewStubProxy viewStubFirst,
      ViewStubProxy viewStubSecond, ViewStubProxy viewStubThird, ViewStubProxy viewStubFourth,
      ViewStubProxy viewStubFifth, ViewStubProxy viewStubSixth, ViewStubProxy viewStubSeventh,
      ViewStubProxy viewStubEighth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.viewStubFirst = viewStubFirst;
    this.viewStubSecond = viewStubSecond;
    this.viewStubThird = viewStubThird;
    this.viewStubFourth = viewStubFourth;
    this.viewStubFifth = viewStubFifth;
    this.viewStubSixth = viewStubSixth;
    this.viewStubSeventh = viewStubSeventh;
    this.viewStubEighth = viewStubEighth;
  }

  @NonNull
  public static LayoutAnalysisDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAnalysisDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root layout parameters for that parent
    // without adding it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAnalysisDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // All inflate paths end here with layout_analysis_detail as the fixed layout.
    return ViewDataBinding.<LayoutAnalysisDetailBinding>inflateInternal(inflater, R.layout.layout_analysis_detail, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAnalysisDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAnalysisDetailBinding>inflateInternal(inflater, R.layout.layout_analysis_detail, null, false, component);
  }

  public static LayoutAnalysisDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAnalysisDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from layout_analysis_detail.
    return (LayoutAnalysisDetailBinding)bind(component, view, R.layout.layout_analysis_detail);
  }
}
