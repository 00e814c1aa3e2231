/*
 * Declares the public views of the adapter_contact_detail layout, a TextView tvTitle, an ImageView
 * ivAction and a RecyclerView rvDetail, and the static ways to create this binding. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.adapter_contact_detail and every
 * bind overload in ViewDataBinding.bind. The short forms supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.priratec.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.contact.R;

public abstract class AdapterContactDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the views; the implementation decides which slot of the mapped tree each one comes
   * from.
   */
  public AdapterContactDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAction, RecyclerView rvDetail, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAction = ivAction;
    this.rvDetail = rvDetail;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AdapterContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the Object-component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With a non-null root and attachToRoot false, the item gets layout params from root but is
    // not added to it.
    return (AdapterContactDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_contact_detail, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AdapterContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (AdapterContactDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_contact_detail, null, false, bindingComponent);
  }

  public static AdapterContactDetailBinding bind(@NonNull View view) {
    // Binds an already inflated view from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterContactDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (AdapterContactDetailBinding)bind(bindingComponent, view, R.layout.adapter_contact_detail);
  }
}
