/*
 * Holds typed references to the ten views of the rv_item_opportunities_new layout and offers
 * static ways to obtain a binding for it. The inflate overloads create the view tree, and bind
 * wraps a tree that already exists. Both pass this layout's id to ViewDataBinding to obtain the
 * binding object. The subclass fixes the view references once in the constructor.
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

import skin.support.widget.SkinCompatTextView;

/**
 * Cannot be created directly; RvItemOpportunitiesNewBindingImpl supplies the views it found in the
 * layout.
 */
public abstract class RvItemOpportunitiesNewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView agentName;

  @NonNull
  public final AppCompatTextView agentNameLabel;

  @NonNull
  public final LinearLayout agentNameTitle;

  /**
   * amount and currencyIsoCode are SkinCompatTextView, unlike name, which here is an
   * AppCompatTextView; the subclass casts must match these types.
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
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView stageName;

  /**
   * Stores each view in its same-named field. Several parameters share the type AppCompatTextView,
   * so an argument order that differs from this list would still compile yet point fields at the
   * wrong views.
   */
  public RvItemOpportunitiesNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView agentName, AppCompatTextView agentNameLabel,
      LinearLayout agentNameTitle, SkinCompatTextView amount, AppCompatTextView clientName,
      AppCompatTextView clientNameLabel, LinearLayout clientNameTitle,
      SkinCompatTextView currencyIsoCode, AppCompatTextView name, AppCompatTextView stageName) {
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
    this.stageName = stageName;
  }

  @NonNull
  public static RvItemOpportunitiesNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component and delegates.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemOpportunitiesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return ViewDataBinding.<RvItemOpportunitiesNewBinding>inflateInternal(inflater, R.layout.rv_item_opportunities_new, null, false, component);
  }

  @NonNull
  public static RvItemOpportunitiesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag while filling in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemOpportunitiesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; otherwise root, if given, only shapes
    // the layout parameters.
    return ViewDataBinding.<RvItemOpportunitiesNewBinding>inflateInternal(inflater, R.layout.rv_item_opportunities_new, root, attachToRoot, component);
  }

  public static RvItemOpportunitiesNewBinding bind(@NonNull View view) {
    // For a view tree already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemOpportunitiesNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so ViewDataBinding knows which binding to produce, then narrows the
    // result to this type.
    return (RvItemOpportunitiesNewBinding)bind(component, view, R.layout.rv_item_opportunities_new);
  }
}
