/*
 * Holds typed references to the five views of rv_item_viewsheethistory: a title and a date text
 * plus three action containers. Static factories inflate the layout or attach to an inflated root
 * of it. Each passes R.layout.rv_item_viewsheethistory to ViewDataBinding.inflateInternal or bind,
 * with DataBindingUtil's default component when none is given. RvItemViewsheethistoryBindingImpl
 * extends this class.
 */
package com.priratec.opportunities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.opportunities.R;

/**
 * Binding for rv_item_viewsheethistory: one saved view sheet with its PDF, send and clone actions.
 */
public abstract class RvItemViewsheethistoryBinding extends ViewDataBinding {
  /**
   * The action containers are typed LinearLayoutCompat. In the Impl, oppoVshClone is slot 5,
   * oppoVshPdf is slot 3 and oppoVshSend is slot 4.
   */
  @NonNull
  public final LinearLayoutCompat oppoVshClone;

  @NonNull
  public final TextView oppoVshDate;

  @NonNull
  public final LinearLayoutCompat oppoVshPdf;

  @NonNull
  public final LinearLayoutCompat oppoVshSend;

  @NonNull
  public final TextView oppoVshTitle;

  /**
   * Only subclasses call this, with views already found in the inflated tree.
   */
  protected RvItemViewsheethistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat oppoVshClone, TextView oppoVshDate, LinearLayoutCompat oppoVshPdf, LinearLayoutCompat oppoVshSend, TextView oppoVshTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.oppoVshClone = oppoVshClone;
    this.oppoVshDate = oppoVshDate;
    this.oppoVshPdf = oppoVshPdf;
    this.oppoVshSend = oppoVshSend;
    this.oppoVshTitle = oppoVshTitle;
  }

  /**
   * For list rows, pass the parent with attachToRoot false, so layout params apply and the list
   * adds the view itself.
   */
  @NonNull
  public static RvItemViewsheethistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemViewsheethistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemViewsheethistoryBinding>inflateInternal(inflater, R.layout.rv_item_viewsheethistory, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemViewsheethistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemViewsheethistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RvItemViewsheethistoryBinding>inflateInternal(inflater, R.layout.rv_item_viewsheethistory, null, false, component);
  }

  /**
   * The view must be the root of an inflated rv_item_viewsheethistory, as the layout id decides
   * which views are looked up.
   */
  public static RvItemViewsheethistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemViewsheethistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvItemViewsheethistoryBinding)bind(component, view, R.layout.rv_item_viewsheethistory);
  }
}
