/*
 * Gives typed access to the sixteen views of the rv_item_new_new_dev layout, plus static entry
 * points that produce a binding for that layout. A caller either inflates the layout through an
 * inflate overload or wraps an already inflated view with bind. Both routes hand the layout id to
 * ViewDataBinding, which resolves the binding object. The public final fields are then the only
 * way this class exposes the views, and they are assigned once in the constructor and never
 * replaced.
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

import skin.support.widget.SkinCompatTextView;

/**
 * Abstract, so instances come only from a subclass such as RvItemNewNewDevBindingImpl, which finds
 * the views and passes them up.
 */
public abstract class RvItemNewNewDevBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView agentName;

  @NonNull
  public final AppCompatTextView agentNameLabel;

  @NonNull
  public final LinearLayout agentNameTitle;

  /**
   * amount, currencyIsoCode and name are typed SkinCompatTextView while most labels are plain or
   * AppCompat text views; changing a view's type in the layout breaks the matching cast in the
   * subclass constructor.
   */
  @NonNull
  public final SkinCompatTextView amount;

  @NonNull
  public final AppCompatTextView clientName;

  @NonNull
  public final AppCompatTextView clientNameLabel;

  @NonNull
  public final LinearLayout clientNameTitle;

  @NonNull
  public final SkinCompatTextView currencyIsoCode;

  @NonNull
  public final SkinCompatTextView name;

  @NonNull
  public final TextView splitAmount;

  @NonNull
  public final TextView splitAmountCurrencyIsoCode;

  @NonNull
  public final TextView splitAmountLabel;

  @NonNull
  public final TextView stageAmount;

  @NonNull
  public final TextView stageAmountCurrencyIsoCode;

  @NonNull
  public final TextView stageAmountLabel;

  @NonNull
  public final AppCompatTextView stageName;

  /**
   * Copies each view argument into the field of the same name. The subclass passes them by
   * position, so two same-typed views given in swapped order would still compile but wire the
   * wrong fields. _localFieldCount goes straight to ViewDataBinding; the subclass in this document
   * passes 0.
   */
  public RvItemNewNewDevBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView agentName, AppCompatTextView agentNameLabel,
      LinearLayout agentNameTitle, SkinCompatTextView amount, AppCompatTextView clientName,
      AppCompatTextView clientNameLabel, LinearLayout clientNameTitle,
      SkinCompatTextView currencyIsoCode, SkinCompatTextView name, TextView splitAmount,
      TextView splitAmountCurrencyIsoCode, TextView splitAmountLabel, TextView stageAmount,
      TextView stageAmountCurrencyIsoCode, TextView stageAmountLabel,
      AppCompatTextView stageName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentName = agentName;
    this.agentNameLabel = agentNameLabel;
    this.agentNameTitle = agentNameTitle;
    this.amount = amount;
    this.clientName = clientName;
    this.clientNameLabel = clientNameLabel;
    this.clientNameTitle = clientNameTitle;
    this.currencyIsoCode = currencyIsoCode;
    this.name = name;
    this.splitAmount = splitAmount;
    this.splitAmountCurrencyIsoCode = splitAmountCurrencyIsoCode;
    this.splitAmountLabel = splitAmountLabel;
    this.stageAmount = stageAmount;
    this.stageAmountCurrencyIsoCode = stageAmountCurrencyIsoCode;
    this.stageAmountLabel = stageAmountLabel;
    this.stageName = stageName;
  }

  @NonNull
  public static RvItemNewNewDevBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload that takes a component, supplying DataBindingUtil's default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemNewNewDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the binding's root view is detached and
    // the caller must add it to a hierarchy.
    return ViewDataBinding.<RvItemNewNewDevBinding>inflateInternal(inflater, R.layout.rv_item_new_new_dev, null, false, component);
  }

  @NonNull
  public static RvItemNewNewDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same default-component forwarding as the single-argument inflate, but keeps the caller's
    // parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemNewNewDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout parameters, following LayoutInflater's rules.
    return ViewDataBinding.<RvItemNewNewDevBinding>inflateInternal(inflater, R.layout.rv_item_new_new_dev, root, attachToRoot, component);
  }

  public static RvItemNewNewDevBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemNewNewDevBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to produce for the view; the result is
    // cast back to this type.
    return (RvItemNewNewDevBinding)bind(component, view, R.layout.rv_item_new_new_dev);
  }
}
