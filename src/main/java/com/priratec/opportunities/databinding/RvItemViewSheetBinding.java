/*
 * Holds the menu button of rv_item_view_sheet and the binding of the rv_item_new_list card it
 * includes. Static factories inflate the layout or attach to an inflated root of it. Each passes
 * R.layout.rv_item_view_sheet to ViewDataBinding.inflateInternal or bind, using DataBindingUtil's
 * default component when none is given.
 */
package com.priratec.opportunities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.databinding.RvItemNewListBinding;
import com.priratec.opportunities.R;

/**
 * Binding for rv_item_view_sheet: a listing on the view sheet being edited, the listing card (included rv_item_new_list) and its menu button.
 */
public abstract class RvItemViewSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cdListMenubtn;

  /**
   * This is a binding, not a view: the card view is clRental.getRoot(), and its own views are
   * fields of RvItemNewListBinding.
   */
  @NonNull
  public final RvItemNewListBinding clRental;

  /**
   * Only subclasses call this. clRental must be the already inflated include, since the Impl
   * registers it as contained right after.
   */
  protected RvItemViewSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView cdListMenubtn, RvItemNewListBinding clRental) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdListMenubtn = cdListMenubtn;
    this.clRental = clRental;
  }

  /**
   * For list rows, pass the parent with attachToRoot false, so layout params apply and the list
   * adds the view itself.
   */
  @NonNull
  public static RvItemViewSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemViewSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemViewSheetBinding>inflateInternal(inflater, R.layout.rv_item_view_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemViewSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemViewSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RvItemViewSheetBinding>inflateInternal(inflater, R.layout.rv_item_view_sheet, null, false, component);
  }

  /**
   * The view must be the root of an inflated rv_item_view_sheet; the include is found again during
   * mapping.
   */
  public static RvItemViewSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemViewSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvItemViewSheetBinding)bind(component, view, R.layout.rv_item_view_sheet);
  }
}
