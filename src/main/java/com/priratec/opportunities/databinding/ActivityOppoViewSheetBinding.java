/*
 * Holds typed references to the six views of activity_oppo_view_sheet and offers static factories
 * that inflate that layout or attach to an existing view of it. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_oppo_view_sheet.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent().
 * ActivityOppoViewSheetBindingImpl extends this class and fills the final fields from one walk of
 * the view tree.
 */
package com.priratec.opportunities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.opportunities.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_oppo_view_sheet: the view sheet editor, its name, type, send button and listing list.
 */
public abstract class ActivityOppoViewSheetBinding extends ViewDataBinding {
  /**
   * Row around tvViewSheetType; the Impl passes the view it maps to slot 2.
   */
  @NonNull
  public final LinearLayout llViewSheetType;

  @NonNull
  public final RecyclerView recyclerViewMain;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayoutMain;

  @NonNull
  public final TextView tvViewSheetType;

  @NonNull
  public final AppCompatEditText viewSheetNameValue;

  @NonNull
  public final TextView viewSheetSendEmail;

  /**
   * Only subclasses call this. Every view argument must already be found in the inflated tree,
   * because the fields are final, marked non-null and never assigned again.
   */
  protected ActivityOppoViewSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llViewSheetType, RecyclerView recyclerViewMain, SmartRefreshLayout swipeRefreshLayoutMain, TextView tvViewSheetType, AppCompatEditText viewSheetNameValue, TextView viewSheetSendEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llViewSheetType = llViewSheetType;
    this.recyclerViewMain = recyclerViewMain;
    this.swipeRefreshLayoutMain = swipeRefreshLayoutMain;
    this.tvViewSheetType = tvViewSheetType;
    this.viewSheetNameValue = viewSheetNameValue;
    this.viewSheetSendEmail = viewSheetSendEmail;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static ActivityOppoViewSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOppoViewSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOppoViewSheetBinding>inflateInternal(inflater, R.layout.activity_oppo_view_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout params on the XML root are not resolved until the view is
   * added to a container.
   */
  @NonNull
  public static ActivityOppoViewSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOppoViewSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOppoViewSheetBinding>inflateInternal(inflater, R.layout.activity_oppo_view_sheet, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_oppo_view_sheet, since the layout id decides
   * which views are looked up.
   */
  public static ActivityOppoViewSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOppoViewSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOppoViewSheetBinding)bind(component, view, R.layout.activity_oppo_view_sheet);
  }
}
