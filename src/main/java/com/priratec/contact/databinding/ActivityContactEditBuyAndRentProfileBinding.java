/*
 * Gives typed access to the single named view of the edit buy-and-rent profile layout, a
 * RecyclerView, plus static factories that inflate that layout or bind an existing view. Every
 * inflate path ends in inflateInternal with the activity_contact_edit_buy_and_rent_profile id. The
 * overloads without a component use DataBindingUtil's default.
 */
package com.priratec.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.contact.R;

public abstract class ActivityContactEditBuyAndRentProfileBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The local field count is handed to the superclass, and the recycler view reference is kept as
   * given.
   */
  public ActivityContactEditBuyAndRentProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityContactEditBuyAndRentProfileBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityContactEditBuyAndRentProfileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is false, the root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactEditBuyAndRentProfileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityContactEditBuyAndRentProfileBinding>inflateInternal(inflater, R.layout.activity_contact_edit_buy_and_rent_profile, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityContactEditBuyAndRentProfileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityContactEditBuyAndRentProfileBinding>inflateInternal(inflater, R.layout.activity_contact_edit_buy_and_rent_profile, null, false, component);
  }

  public static ActivityContactEditBuyAndRentProfileBinding bind(@NonNull View view) {
    // Uses the default component; the view must come from this layout for the cast in the overload
    // below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactEditBuyAndRentProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityContactEditBuyAndRentProfileBinding)bind(component, view, R.layout.activity_contact_edit_buy_and_rent_profile);
  }
}
