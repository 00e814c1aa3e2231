/*
 * Exposes the seven views of the rv_item_recent_opportunities layout as public final fields, and
 * offers static inflate and bind factories for it. The factories pass this layout's id to
 * ViewDataBinding, which returns the binding. The subclass then supplies the views once through
 * the constructor.
 */
package com.priratec.opportunities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.opportunities.R;

/**
 * Abstract; RvItemRecentOpportunitiesBindingImpl locates the views and hands them to this
 * constructor.
 */
public abstract class RvItemRecentOpportunitiesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView agentName;

  @NonNull
  public final LinearLayout agentNameTitle;

  /**
   * In this layout amount is a plain AppCompatTextView, and no label or currency views exist.
   */
  @NonNull
  public final AppCompatTextView amount;

  @NonNull
  public final AppCompatTextView clientName;

  @NonNull
  public final LinearLayout clientNameTitle;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView stageName;

  /**
   * Assigns each view to its same-named field. Five of the parameters are AppCompatTextView, so a
   * positional mix-up by the caller would compile but swap views.
   */
  public RvItemRecentOpportunitiesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView agentName, LinearLayout agentNameTitle,
      AppCompatTextView amount, AppCompatTextView clientName, LinearLayout clientNameTitle,
      AppCompatTextView name, AppCompatTextView stageName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentName = agentName;
    this.agentNameTitle = agentNameTitle;
    this.amount = amount;
    this.clientName = clientName;
    this.clientNameTitle = clientNameTitle;
    this.name = name;
    this.stageName = stageName;
  }

  @NonNull
  public static RvItemRecentOpportunitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and delegates to the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemRecentOpportunitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached; the caller must insert the returned root.
    return ViewDataBinding.<RvItemRecentOpportunitiesBinding>inflateInternal(inflater, R.layout.rv_item_recent_opportunities, null, false, component);
  }

  @NonNull
  public static RvItemRecentOpportunitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent settings.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemRecentOpportunitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the view is added to root; if false, root only informs layout
    // parameters.
    return ViewDataBinding.<RvItemRecentOpportunitiesBinding>inflateInternal(inflater, R.layout.rv_item_recent_opportunities, root, attachToRoot, component);
  }

  public static RvItemRecentOpportunitiesBinding bind(@NonNull View view) {
    // Wraps an existing view tree from this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemRecentOpportunitiesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Supplies this layout's id so ViewDataBinding returns the matching binding, then casts it.
    return (RvItemRecentOpportunitiesBinding)bind(component, view, R.layout.rv_item_recent_opportunities);
  }
}
