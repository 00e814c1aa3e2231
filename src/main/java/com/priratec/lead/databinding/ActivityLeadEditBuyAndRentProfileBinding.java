/*
 * Abstract typed holder for the activity_lead_edit_buy_and_rent_profile layout, exposing its one
 * RecyclerView. Every inflate overload ends in inflateInternal with that layout id, and both bind
 * overloads go to the ViewDataBinding bind lookup. The shorter forms fill in DataBindingUtil's
 * default component.
 */
package com.priratec.lead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.lead.R;

public abstract class ActivityLeadEditBuyAndRentProfileBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  /**
   * Subclasses pass the view they resolved from the tree, and the field is final, so it stays
   * fixed for the life of the binding.
   */
  public ActivityLeadEditBuyAndRentProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
  }

  @NonNull
  public static ActivityLeadEditBuyAndRentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLeadEditBuyAndRentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLeadEditBuyAndRentProfileBinding>inflateInternal(inflater, R.layout.activity_lead_edit_buy_and_rent_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLeadEditBuyAndRentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLeadEditBuyAndRentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes no parent and false, so the returned root is detached and gets no layout params
    // from a parent.
    return ViewDataBinding.<ActivityLeadEditBuyAndRentProfileBinding>inflateInternal(inflater, R.layout.activity_lead_edit_buy_and_rent_profile, null, false, component);
  }

  public static ActivityLeadEditBuyAndRentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLeadEditBuyAndRentProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view by this layout id, so view should be the root of that layout.
    return (ActivityLeadEditBuyAndRentProfileBinding)bind(component, view, R.layout.activity_lead_edit_buy_and_rent_profile);
  }
}
