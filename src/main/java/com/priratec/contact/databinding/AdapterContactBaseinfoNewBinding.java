/*
 * Declares the public view handles for the adapter_contact_baseinfo_new layout: one LinearLayout
 * root and seven ViewStubProxy fields, each wrapping a stub whose content is inflated later on
 * demand. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and
 * every bind overload ends in ViewDataBinding.bind. As a result, the binding library picks the
 * concrete class from the layout id. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.priratec.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.priratec.contact.R;

public abstract class AdapterContactBaseinfoNewBinding extends ViewDataBinding {
  /**
   * Each stub proxy has a view and a child binding only after its stub has been inflated.
   */
  @NonNull
  public final ViewStubProxy facilitiesStub;

  @NonNull
  public final ViewStubProxy fileStub;

  @NonNull
  public final ViewStubProxy imageStub;

  @NonNull
  public final ViewStubProxy progressStub;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ViewStubProxy switchStub;

  @NonNull
  public final ViewStubProxy tagStub;

  @NonNull
  public final ViewStubProxy textStub;

  /**
   * Only stores the views handed in by the implementation; _localFieldCount goes to
   * ViewDataBinding, which sizes its table of observed fields from it.
   */
  public AdapterContactBaseinfoNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, ViewStubProxy facilitiesStub,
      ViewStubProxy fileStub, ViewStubProxy imageStub, ViewStubProxy progressStub,
      ViewStubProxy switchStub, ViewStubProxy tagStub, ViewStubProxy textStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.facilitiesStub = facilitiesStub;
    this.fileStub = fileStub;
    this.imageStub = imageStub;
    this.progressStub = progressStub;
    this.rootLayout = rootLayout;
    this.switchStub = switchStub;
    this.tagStub = tagStub;
    this.textStub = textStub;
  }

  @NonNull
  public static AdapterContactBaseinfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the overload taking an Object component, which inflates with no parent and does
    // not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterContactBaseinfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterContactBaseinfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With a non-null root and attachToRoot false, root supplies layout params for the new view
    // without adding the view to it. The cast holds because the library builds the class mapped to
    // this layout id.
    return (AdapterContactBaseinfoNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_contact_baseinfo_new, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AdapterContactBaseinfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent, the root element's layout params are not created by the inflater.
    return (AdapterContactBaseinfoNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_contact_baseinfo_new, null, false, bindingComponent);
  }

  public static AdapterContactBaseinfoNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterContactBaseinfoNewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view that is already inflated instead of inflating one; the view must come from this
    // layout for the cast to hold.
    return (AdapterContactBaseinfoNewBinding)bind(bindingComponent, view, R.layout.adapter_contact_baseinfo_new);
  }
}
