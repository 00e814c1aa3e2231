/*
 * Declares the binding for the prospect match row layout: it keeps final references to six views
 * and offers static factories that inflate that layout or bind an already inflated view. The
 * non-deprecated overloads pass the library's default component to the deprecated variants, which
 * do the work through inflateInternal or the layout-id bind.
 */
package com.priratec.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.priratec.listing.R;

public abstract class RvListingProspectMatchBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout contactRoles;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView phone;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView sobjectType;

  /**
   * Subclasses pass views already resolved from the layout; the fields are final, so they are set
   * once here and never swapped.
   */
  public RvListingProspectMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout contactRoles, AppCompatImageView icon, AppCompatTextView name,
      AppCompatTextView phone, ConstraintLayout root, AppCompatTextView sobjectType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactRoles = contactRoles;
    this.icon = icon;
    this.name = name;
    this.phone = phone;
    this.root = root;
    this.sobjectType = sobjectType;
  }

  @NonNull
  public static RvListingProspectMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvListingProspectMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned view is not added to any hierarchy.
    return ViewDataBinding.<RvListingProspectMatchBinding>inflateInternal(inflater, R.layout.rv_listing_prospect_match, null, false, component);
  }

  @NonNull
  public static RvListingProspectMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvListingProspectMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated views are added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<RvListingProspectMatchBinding>inflateInternal(inflater, R.layout.rv_listing_prospect_match, root, attachToRoot, component);
  }

  public static RvListingProspectMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvListingProspectMatchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should come from rv_listing_prospect_match, since the result is cast to this
    // binding type.
    return (RvListingProspectMatchBinding)bind(component, view, R.layout.rv_listing_prospect_match);
  }
}
