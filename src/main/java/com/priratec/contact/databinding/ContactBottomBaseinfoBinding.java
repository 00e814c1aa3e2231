/*
 * Declares the public views of the contact_bottom_baseinfo layout and the static ways to create
 * that binding. The constructor stores eleven view fields and takes them in an order that differs
 * from the field list: bottomText comes before flFragmentContact. The implementation must pass its
 * arguments in exactly this parameter order. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.contact_bottom_baseinfo and the bind overloads in
 * ViewDataBinding.bind; those without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.priratec.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.contact.R;

public abstract class ContactBottomBaseinfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContact;

  @NonNull
  public final TextView contactEmail;

  @NonNull
  public final RecyclerView contactFlex;

  @NonNull
  public final TextView contactNumber;

  @NonNull
  public final ConstraintLayout detailRoot;

  @NonNull
  public final FrameLayout flFragmentContact;

  @NonNull
  public final TextView ivContactName;

  @NonNull
  public final ImageView ivSculpture;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final TextView bottomText;

  /**
   * Several parameters share a type: four TextViews, two ConstraintLayouts and two LinearLayouts.
   * Swapping two arguments of the same type still compiles but wires the wrong view to a field.
   */
  public ContactBottomBaseinfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContact, TextView contactEmail,
      RecyclerView contactFlex, TextView contactNumber, ConstraintLayout detailRoot,
      TextView ivContactName, ImageView ivSculpture, LinearLayout llEmail, LinearLayout llMobile,
      TextView bottomText, FrameLayout flFragmentContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContact = clContact;
    this.contactEmail = contactEmail;
    this.contactFlex = contactFlex;
    this.contactNumber = contactNumber;
    this.detailRoot = detailRoot;
    this.flFragmentContact = flFragmentContact;
    this.ivContactName = ivContactName;
    this.ivSculpture = ivSculpture;
    this.llEmail = llEmail;
    this.llMobile = llMobile;
    this.bottomText = bottomText;
  }

  @NonNull
  public static ContactBottomBaseinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the Object-component overload, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContactBottomBaseinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactBottomBaseinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, a non-null root only supplies layout params; the view is not added
    // to it.
    return (ContactBottomBaseinfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.contact_bottom_baseinfo, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ContactBottomBaseinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent, the root element's layout params are not created by the inflater.
    return (ContactBottomBaseinfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.contact_bottom_baseinfo, null, false, bindingComponent);
  }

  public static ContactBottomBaseinfoBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactBottomBaseinfoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from R.layout.contact_bottom_baseinfo.
    return (ContactBottomBaseinfoBinding)bind(bindingComponent, view, R.layout.contact_bottom_baseinfo);
  }
}
