/*
 * Holds final references to the views of the commercial opportunity offer item layout and to the
 * binding of its included list row, all set once by a subclass constructor. Every inflate overload
 * ends in inflateInternal with the item_commercial_opp_offer_listing layout, and the short forms
 * supply DataBindingUtil's default component. The bind overloads do the same for a view that was
 * already inflated. Callers get an instance through these static factories and then reach the
 * fields directly.
 */
package com.priratec.opportunities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.databinding.RvItemNewCommercialListBinding;
import com.priratec.opportunities.R;

public abstract class ItemCommercialOppOfferListingBinding extends ViewDataBinding {
  /**
   * This is the binding of the included layout, not a view; the included row's own views are
   * reached through its fields.
   */
  @NonNull
  public final RvItemNewCommercialListBinding rvItemNewCommercialList;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final LinearLayoutCompat llAddOffer;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final RecyclerView rvOffer;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvUnderOffer;

  @NonNull
  public final View viewFour;

  /**
   * _localFieldCount is how many observed slots the subclass tracks; every argument is stored as
   * given, with no null checks.
   */
  public ItemCommercialOppOfferListingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RvItemNewCommercialListBinding rvItemNewCommercialList,
      Guideline leftGuideline, LinearLayoutCompat llAddOffer, Guideline rightGuideline,
      RecyclerView rvOffer, AppCompatTextView tvDelete, AppCompatTextView tvUnderOffer,
      View viewFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvItemNewCommercialList = rvItemNewCommercialList;
    this.leftGuideline = leftGuideline;
    this.llAddOffer = llAddOffer;
    this.rightGuideline = rightGuideline;
    this.rvOffer = rvOffer;
    this.tvDelete = tvDelete;
    this.tvUnderOffer = tvUnderOffer;
    this.viewFour = viewFour;
  }

  @NonNull
  public static ItemCommercialOppOfferListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and goes through the component overload, so the root's layout
    // parameters have no container to resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommercialOppOfferListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Within an adapter, pass the RecyclerView as parent with attachToParent false: the root then
    // gets layout parameters for that parent, and the adapter attaches it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommercialOppOfferListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate path ends here, with the item layout id fixed; inflateInternal returns the
    // concrete binding for that layout.
    return ViewDataBinding.<ItemCommercialOppOfferListingBinding>inflateInternal(inflater, R.layout.item_commercial_opp_offer_listing, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemCommercialOppOfferListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommercialOppOfferListingBinding>inflateInternal(inflater, R.layout.item_commercial_opp_offer_listing, null, false, component);
  }

  public static ItemCommercialOppOfferListingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommercialOppOfferListingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if the view was inflated from item_commercial_opp_offer_listing.
    return (ItemCommercialOppOfferListingBinding)bind(component, view, R.layout.item_commercial_opp_offer_listing);
  }
}
