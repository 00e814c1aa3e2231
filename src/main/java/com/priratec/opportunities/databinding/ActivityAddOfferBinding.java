/*
 * Exposes typed references to the views of R.layout.activity_add_offer: four ConstraintLayout
 * groups, four AppCompatEditText fields, an AppCompatImageView, seven AppCompatTextViews and one
 * plain TextView. The static inflate overloads create the views and a binding for that layout. The
 * bind overloads attach a binding to views that already exist. Each overload uses
 * DataBindingUtil's default component unless one is passed. A concrete subclass locates the views
 * and feeds them to the constructor in its parameter order.
 */
package com.priratec.opportunities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.opportunities.R;

public abstract class ActivityAddOfferBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDate;

  @NonNull
  public final ConstraintLayout clDescription;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final ConstraintLayout clReference;

  @NonNull
  public final AppCompatEditText etDepositReference;

  @NonNull
  public final AppCompatEditText etInputArea;

  @NonNull
  public final AppCompatEditText etOfferReference;

  @NonNull
  public final AppCompatEditText etPrice;

  @NonNull
  public final AppCompatImageView imgDateTime;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDepositReference;

  @NonNull
  public final TextView tvInputAreaCount;

  @NonNull
  public final AppCompatTextView tvOfferReference;

  @NonNull
  public final AppCompatTextView tvTitleDate;

  @NonNull
  public final AppCompatTextView tvTitleDescription;

  @NonNull
  public final AppCompatTextView tvTitlePrice;

  @NonNull
  public final AppCompatTextView tvUnit;

  /**
   * The seventeen views arrive in alphabetical field order, not layout order. Neighbours often
   * share a type, such as four AppCompatEditText and seven AppCompatTextView parameters, so
   * misordered arguments still compile and silently bind the wrong view.
   */
  public ActivityAddOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDate, ConstraintLayout clDescription, ConstraintLayout clPrice,
      ConstraintLayout clReference, AppCompatEditText etDepositReference,
      AppCompatEditText etInputArea, AppCompatEditText etOfferReference, AppCompatEditText etPrice,
      AppCompatImageView imgDateTime, AppCompatTextView tvDate,
      AppCompatTextView tvDepositReference, TextView tvInputAreaCount,
      AppCompatTextView tvOfferReference, AppCompatTextView tvTitleDate,
      AppCompatTextView tvTitleDescription, AppCompatTextView tvTitlePrice,
      AppCompatTextView tvUnit) {
    // The base class receives the component, root and number of observed fields before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clDate = clDate;
    this.clDescription = clDescription;
    this.clPrice = clPrice;
    this.clReference = clReference;
    this.etDepositReference = etDepositReference;
    this.etInputArea = etInputArea;
    this.etOfferReference = etOfferReference;
    this.etPrice = etPrice;
    this.imgDateTime = imgDateTime;
    this.tvDate = tvDate;
    this.tvDepositReference = tvDepositReference;
    this.tvInputAreaCount = tvInputAreaCount;
    this.tvOfferReference = tvOfferReference;
    this.tvTitleDate = tvTitleDate;
    this.tvTitleDescription = tvTitleDescription;
    this.tvTitlePrice = tvTitlePrice;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static ActivityAddOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by routing to the component overload, which passes a null root and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; root is only attached to when attachToRoot is true, otherwise it
    // just provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component overloads pass R.layout.activity_add_offer to inflateInternal, which inflates
    // the layout and returns the matching binding instance.
    return ViewDataBinding.<ActivityAddOfferBinding>inflateInternal(inflater, R.layout.activity_add_offer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddOfferBinding>inflateInternal(inflater, R.layout.activity_add_offer, null, false, component);
  }

  public static ActivityAddOfferBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddOfferBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to ActivityAddOfferBinding succeeds only when the view came from
    // activity_add_offer, since ViewDataBinding.bind returns the general type.
    return (ActivityAddOfferBinding)bind(component, view, R.layout.activity_add_offer);
  }
}
