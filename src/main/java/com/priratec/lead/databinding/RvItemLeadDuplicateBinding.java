/*
 * Declares the duplicate card's views as final fields and offers inflate and bind entry points.
 * Overloads without a component pass the default one. Every path ends in ViewDataBinding's
 * inflateInternal or bind with rv_item_lead_duplicate, so each yields a binding for that layout.
 */
package com.priratec.lead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.lead.R;

/**
 * Binding for rv_item_lead_duplicate: a possible duplicate lead or contact card.
 */
public abstract class RvItemLeadDuplicateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cdMore;

  @NonNull
  public final ConstraintLayout leadcard;

  @NonNull
  public final TextView rvEmail;

  @NonNull
  public final TextView rvMobile;

  @NonNull
  public final TextView rvName;

  /**
   * The generated subclass passes views it already found by id, and each field is set once here.
   */
  protected RvItemLeadDuplicateBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView cdMore, ConstraintLayout leadcard, TextView rvEmail, TextView rvMobile, TextView rvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdMore = cdMore;
    this.leadcard = leadcard;
    this.rvEmail = rvEmail;
    this.rvMobile = rvMobile;
    this.rvName = rvName;
  }

  /**
   * With attachToRoot false, the parent only supplies layout params, as list items need.
   */
  @NonNull
  public static RvItemLeadDuplicateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemLeadDuplicateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemLeadDuplicateBinding>inflateInternal(inflater, R.layout.rv_item_lead_duplicate, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static RvItemLeadDuplicateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemLeadDuplicateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RvItemLeadDuplicateBinding>inflateInternal(inflater, R.layout.rv_item_lead_duplicate, null, false, component);
  }

  /**
   * bind looks up the binding for the view's rv_item_lead_duplicate layout, and the result is cast
   * to this type.
   */
  public static RvItemLeadDuplicateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemLeadDuplicateBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvItemLeadDuplicateBinding)bind(component, view, R.layout.rv_item_lead_duplicate);
  }
}
