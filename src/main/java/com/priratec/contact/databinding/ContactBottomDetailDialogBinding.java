/*
 * Declares the typed view holder for the contact bottom detail dialog layout: seven non-null
 * TextView references plus static factories that either inflate
 * R.layout.contact_bottom_detail_dialog or attach to a view that already holds it. Each factory
 * ends in ViewDataBinding's bind or inflateInternal with that layout id, and the result is
 * narrowed to this abstract type. Entry points without a component argument supply
 * DataBindingUtil's default component and delegate to the deprecated variants that take one.
 */
package com.priratec.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.contact.R;

public abstract class ContactBottomDetailDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView popChangeOwner;

  @NonNull
  public final TextView popConvert;

  @NonNull
  public final TextView popDelete;

  @NonNull
  public final TextView popEdBuyProfile;

  @NonNull
  public final TextView popEdCancel;

  @NonNull
  public final TextView popEdEdit;

  @NonNull
  public final TextView popEditRentProfile;

  /**
   * Stores the view references handed in by a subclass. The base constructor receives the binding
   * component, the root view and the number of observed local fields, which the Impl in this
   * package passes as zero.
   */
  public ContactBottomDetailDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView popChangeOwner, TextView popConvert, TextView popDelete, TextView popEdBuyProfile,
      TextView popEdCancel, TextView popEdEdit, TextView popEditRentProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popChangeOwner = popChangeOwner;
    this.popConvert = popConvert;
    this.popDelete = popDelete;
    this.popEdBuyProfile = popEdBuyProfile;
    this.popEdCancel = popEdCancel;
    this.popEdEdit = popEdEdit;
    this.popEditRentProfile = popEditRentProfile;
  }

  public static ContactBottomDetailDialogBinding bindView(@NonNull View rootView) {
    return bindViewWithComponent(rootView, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactBottomDetailDialogBinding bindViewWithComponent(@NonNull View rootView,
      @Nullable Object bindingComponent) {
    return (ContactBottomDetailDialogBinding)bind(bindingComponent, rootView, R.layout.contact_bottom_detail_dialog);
  }

  @NonNull
  public static ContactBottomDetailDialogBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContactBottomDetailDialogBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateLayoutWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactBottomDetailDialogBinding inflateLayoutWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (ContactBottomDetailDialogBinding)inflateInternal(inflater, R.layout.contact_bottom_detail_dialog, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ContactBottomDetailDialogBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent with attachToParent false returns the inflated root detached, and its layout_*
    // attributes are not resolved against any container, so callers must add it themselves.
    return (ContactBottomDetailDialogBinding)inflateInternal(inflater, R.layout.contact_bottom_detail_dialog, null, false, bindingComponent);
  }
}
