/*
 * Holds each view of the offer detail screen that code reads, as final fields set once by the
 * constructor that the concrete binding calls. The static inflate and bind methods are the ways to
 * get one. The overloads without a component fill in DataBindingUtil's default component and pass
 * on to the deprecated ones, which inflate or bind activity_offering_detail and return the result
 * as this type.
 */
package com.priratec.opportunities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.opportunities.R;

/**
 * Binding for activity_offering_detail: the offer detail screen, one field per view it reads.
 */
public abstract class ActivityOfferingDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCloseReference;

  @NonNull
  public final ConstraintLayout clReference;

  @NonNull
  public final TextView tvDeedReference;

  @NonNull
  public final TextView tvDepositReference;

  @NonNull
  public final TextView tvOfferDescValue;

  @NonNull
  public final TextView tvOfferReference;

  @NonNull
  public final TextView tvOfferStatusValue;

  @NonNull
  public final TextView tvProposeOfferDate;

  @NonNull
  public final TextView tvProposeOfferOtherValue;

  @NonNull
  public final TextView tvProposeOfferValue;

  @NonNull
  public final TextView tvRegistrationDate;

  @NonNull
  public final TextView tvUpdateCloseReference;

  @NonNull
  public final TextView tvUpdateReference;

  /**
   * Subclasses pass the views in this fixed order, already cast; _localFieldCount is the number of
   * observed fields, which ActivityOfferingDetailBindingImpl gives as 0.
   */
  protected ActivityOfferingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clCloseReference, ConstraintLayout clReference, TextView tvDeedReference, TextView tvDepositReference, TextView tvOfferDescValue, TextView tvOfferReference, TextView tvOfferStatusValue, TextView tvProposeOfferDate, TextView tvProposeOfferOtherValue, TextView tvProposeOfferValue, TextView tvRegistrationDate, TextView tvUpdateCloseReference, TextView tvUpdateReference) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCloseReference = clCloseReference;
    this.clReference = clReference;
    this.tvDeedReference = tvDeedReference;
    this.tvDepositReference = tvDepositReference;
    this.tvOfferDescValue = tvOfferDescValue;
    this.tvOfferReference = tvOfferReference;
    this.tvOfferStatusValue = tvOfferStatusValue;
    this.tvProposeOfferDate = tvProposeOfferDate;
    this.tvProposeOfferOtherValue = tvProposeOfferOtherValue;
    this.tvProposeOfferValue = tvProposeOfferValue;
    this.tvRegistrationDate = tvRegistrationDate;
    this.tvUpdateCloseReference = tvUpdateCloseReference;
    this.tvUpdateReference = tvUpdateReference;
  }

  @NonNull
  public static ActivityOfferingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies the layout parameters, and with attachToRoot the inflated tree is also added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfferingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and binds it through component, returning the
    // concrete binding typed as this class.
    return ViewDataBinding.<ActivityOfferingDetailBinding>inflateInternal(inflater, R.layout.activity_offering_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfferingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfferingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the tree comes back detached and its layout parameters are not resolved
    // against any root.
    return ViewDataBinding.<ActivityOfferingDetailBinding>inflateInternal(inflater, R.layout.activity_offering_detail, null, false, component);
  }

  public static ActivityOfferingDetailBinding bind(@NonNull View view) {
    // view is expected to be the root of an inflated activity_offering_detail layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfferingDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the component which binding class to build for view.
    return (ActivityOfferingDetailBinding)bind(component, view, R.layout.activity_offering_detail);
  }
}
