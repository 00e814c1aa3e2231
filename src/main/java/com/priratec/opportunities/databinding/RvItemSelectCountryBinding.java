/*
 * Holds typed references to the icon, label and inner container of rv_item_select_country. Static
 * factories inflate that layout or attach to an inflated root of it. Each passes
 * R.layout.rv_item_select_country to ViewDataBinding.inflateInternal or bind, with
 * DataBindingUtil's default component when none is given. RvItemSelectCountryBindingImpl extends
 * this class and supplies the views.
 */
package com.priratec.opportunities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.opportunities.R;

/**
 * Binding for rv_item_select_country: one choice of the profile drop-down.
 */
public abstract class RvItemSelectCountryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView labelName;

  /**
   * Inner container with id rootlists, slot 1 in the Impl. It is not the binding's root, which
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootlists;

  /**
   * Only subclasses call this, with views already found in the inflated tree.
   */
  protected RvItemSelectCountryBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon, TextView labelName, ConstraintLayout rootlists) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.labelName = labelName;
    this.rootlists = rootlists;
  }

  /**
   * For list rows, pass the parent with attachToRoot false, so its layout params apply while the
   * list itself adds the view.
   */
  @NonNull
  public static RvItemSelectCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemSelectCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemSelectCountryBinding>inflateInternal(inflater, R.layout.rv_item_select_country, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemSelectCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RvItemSelectCountryBinding>inflateInternal(inflater, R.layout.rv_item_select_country, null, false, component);
  }

  /**
   * The view must be the root of an inflated rv_item_select_country, as the layout id decides
   * which views are looked up.
   */
  public static RvItemSelectCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemSelectCountryBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvItemSelectCountryBinding)bind(component, view, R.layout.rv_item_select_country);
  }
}
