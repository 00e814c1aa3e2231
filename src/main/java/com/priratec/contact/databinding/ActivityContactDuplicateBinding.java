/*
 * Exposes the duplicate-contact layout's two views as public fields and offers static factories
 * that inflate or bind that layout. Each inflate overload ends in inflateInternal with the
 * activity_contact_duplicate layout id. The overloads without a component argument fill in
 * DataBindingUtil's default component.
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

import skin.support.widget.SkinCompatLinearLayout;

public abstract class ActivityContactDuplicateBinding extends ViewDataBinding {
  @NonNull
  public final SkinCompatLinearLayout ignoreSave;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only stores the view references it is handed. The local field count goes to the superclass,
   * which sizes its observable-field tracking from it.
   */
  public ActivityContactDuplicateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SkinCompatLinearLayout ignoreSave, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ignoreSave = ignoreSave;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityContactDuplicateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflateInternal gets a null root and attachToRoot false, so the new view is
    // left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityContactDuplicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactDuplicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContactDuplicateBinding>inflateInternal(inflater, R.layout.activity_contact_duplicate, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityContactDuplicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityContactDuplicateBinding>inflateInternal(inflater, R.layout.activity_contact_duplicate, null, false, component);
  }

  /**
   * Wraps an already inflated view; the cast in the overload below expects the view to come from
   * activity_contact_duplicate.
   */
  public static ActivityContactDuplicateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactDuplicateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityContactDuplicateBinding)bind(component, view, R.layout.activity_contact_duplicate);
  }
}
