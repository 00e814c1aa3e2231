/*
 * Holds the lead list row's five views as final fields and provides inflate and bind entry points.
 * Overloads without a component use the default one, and each ends in ViewDataBinding's
 * inflateInternal or bind for rv_item_new_leads.
 */
package com.priratec.lead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.lead.R;

/**
 * Binding for rv_item_new_leads: one lead of the lead list.
 */
public abstract class RvItemNewLeadsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivLeadMore;

  @NonNull
  public final TextView leadEmail;

  /**
   * leadIcon is typed as a plain ImageView, unlike ivLeadMore, so callers see only ImageView
   * members.
   */
  @NonNull
  public final ImageView leadIcon;

  @NonNull
  public final TextView leadNumber;

  @NonNull
  public final TextView rvLeadName;

  /**
   * Called by the generated subclass with the views it found, and each field is assigned once.
   */
  protected RvItemNewLeadsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivLeadMore, TextView leadEmail, ImageView leadIcon, TextView leadNumber, TextView rvLeadName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeadMore = ivLeadMore;
    this.leadEmail = leadEmail;
    this.leadIcon = leadIcon;
    this.leadNumber = leadNumber;
    this.rvLeadName = rvLeadName;
  }

  /**
   * Passing a parent without attaching gives the row that parent's layout params.
   */
  @NonNull
  public static RvItemNewLeadsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemNewLeadsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemNewLeadsBinding>inflateInternal(inflater, R.layout.rv_item_new_leads, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemNewLeadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemNewLeadsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout params declared on the inflated root are not applied.
    return ViewDataBinding.<RvItemNewLeadsBinding>inflateInternal(inflater, R.layout.rv_item_new_leads, null, false, component);
  }

  public static RvItemNewLeadsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemNewLeadsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind returns the binding for rv_item_new_leads.
    return (RvItemNewLeadsBinding)bind(component, view, R.layout.rv_item_new_leads);
  }
}
