/*
 * Gives typed handles to the thirteen views of the rv_item_recent_opportunities_new_develop
 * layout, along with inflate and bind factories for it. Every factory passes this layout's id to
 * ViewDataBinding, which yields the binding object. The default-component variants forward to the
 * deprecated ones that take an explicit component. The fields are set only in the constructor, so
 * they keep pointing at the same views for the binding's whole life.
 */
package com.priratec.opportunities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.opportunities.R;

/**
 * Abstract; a subclass must find the thirteen views and pass them to the constructor.
 */
public abstract class RvItemRecentOpportunitiesNewDevelopBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView agentName;

  @NonNull
  public final LinearLayout agentNameTitle;

  @NonNull
  public final AppCompatTextView amount;

  @NonNull
  public final AppCompatTextView clientName;

  @NonNull
  public final LinearLayout clientNameTitle;

  @NonNull
  public final AppCompatTextView name;

  /**
   * The stage and split amount views, their labels and both currency views are plain TextView,
   * while names and amount use AppCompatTextView.
   */
  @NonNull
  public final TextView stageAmount;

  @NonNull
  public final TextView stageAmountLabel;

  @NonNull
  public final TextView splitAmount;

  @NonNull
  public final TextView splitAmountLabel;

  /**
   * Here currencyIsoCode is a plain TextView, not the skinned type used by some other bindings in
   * this package.
   */
  @NonNull
  public final TextView currencyIsoCode;

  @NonNull
  public final TextView splitAmountCurrencyIsoCode;

  @NonNull
  public final AppCompatTextView stageName;

  /**
   * Stores each argument in the field of the same name. The parameter order is not alphabetical:
   * stageAmount and stageAmountLabel come before splitAmount and splitAmountLabel, and all four
   * are TextView. A caller that swaps them compiles but binds the stage fields to the split views.
   */
  public RvItemRecentOpportunitiesNewDevelopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView agentName, LinearLayout agentNameTitle,
      AppCompatTextView amount, AppCompatTextView clientName, LinearLayout clientNameTitle,
      AppCompatTextView name, TextView stageAmount, TextView stageAmountLabel,
      TextView splitAmount, TextView splitAmountLabel, TextView currencyIsoCode,
      TextView splitAmountCurrencyIsoCode, AppCompatTextView stageName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentName = agentName;
    this.agentNameTitle = agentNameTitle;
    this.amount = amount;
    this.clientName = clientName;
    this.clientNameTitle = clientNameTitle;
    this.name = name;
    this.stageAmount = stageAmount;
    this.stageAmountLabel = stageAmountLabel;
    this.splitAmount = splitAmount;
    this.splitAmountLabel = splitAmountLabel;
    this.currencyIsoCode = currencyIsoCode;
    this.splitAmountCurrencyIsoCode = splitAmountCurrencyIsoCode;
    this.stageName = stageName;
  }

  @NonNull
  public static RvItemRecentOpportunitiesNewDevelopBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and delegates to the overload that takes one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemRecentOpportunitiesNewDevelopBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must add the root to a view tree.
    return ViewDataBinding.<RvItemRecentOpportunitiesNewDevelopBinding>inflateInternal(inflater, R.layout.rv_item_recent_opportunities_new_develop, null, false, component);
  }

  @NonNull
  public static RvItemRecentOpportunitiesNewDevelopBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component while keeping the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemRecentOpportunitiesNewDevelopBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the view is attached to root; with false, root only guides layout
    // parameters.
    return ViewDataBinding.<RvItemRecentOpportunitiesNewDevelopBinding>inflateInternal(inflater, R.layout.rv_item_recent_opportunities_new_develop, root, attachToRoot, component);
  }

  public static RvItemRecentOpportunitiesNewDevelopBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemRecentOpportunitiesNewDevelopBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the binding for this view, and the result is cast to
    // this type.
    return (RvItemRecentOpportunitiesNewDevelopBinding)bind(component, view, R.layout.rv_item_recent_opportunities_new_develop);
  }
}
