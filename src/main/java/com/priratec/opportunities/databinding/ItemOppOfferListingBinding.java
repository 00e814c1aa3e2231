/*
 * Holds final references to the views of the opportunity offer item layout: the included list-row
 * binding, two guidelines, a skin-aware add-offer container, the offer RecyclerView and a
 * skin-aware text view. A subclass constructor sets each of them once. Every inflate overload
 * resolves to inflateInternal with item_opp_offer_listing, and the short forms supply
 * DataBindingUtil's default component. The bind overloads wrap a view that already exists and cast
 * the result to this type.
 */
package com.priratec.opportunities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.databinding.RvItemNewListBinding;
import com.priratec.opportunities.R;

import skin.support.widget.SkinCompatLinearLayout;
import skin.support.widget.SkinCompatTextView;

public abstract class ItemOppOfferListingBinding extends ViewDataBinding {
  @NonNull
  public final RvItemNewListBinding rvItemNewList;

  @NonNull
  public final Guideline leftGuideline;

  /**
   * A SkinCompat widget rather than a plain LinearLayoutCompat, so the subclass cast in the
   * bindings array must produce this type.
   */
  @NonNull
  public final SkinCompatLinearLayout llAddOffer;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final RecyclerView rvOffer;

  @NonNull
  public final SkinCompatTextView tvUnderOffer;

  /**
   * Stores every argument as given; _localFieldCount tells the base class how many observed slots
   * the subclass uses.
   */
  public ItemOppOfferListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RvItemNewListBinding rvItemNewList, Guideline leftGuideline, SkinCompatLinearLayout llAddOffer,
      Guideline rightGuideline, RecyclerView rvOffer, SkinCompatTextView tvUnderOffer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvItemNewList = rvItemNewList;
    this.leftGuideline = leftGuideline;
    this.llAddOffer = llAddOffer;
    this.rightGuideline = rightGuideline;
    this.rvOffer = rvOffer;
    this.tvUnderOffer = tvUnderOffer;
  }

  @NonNull
  public static ItemOppOfferListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOppOfferListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adapter use: pass the RecyclerView as parent with attachToParent false, so the root gets
    // layout parameters for it and the adapter attaches it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOppOfferListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate path ends here with the layout id fixed to item_opp_offer_listing.
    return ViewDataBinding.<ItemOppOfferListingBinding>inflateInternal(inflater, R.layout.item_opp_offer_listing, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemOppOfferListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOppOfferListingBinding>inflateInternal(inflater, R.layout.item_opp_offer_listing, null, false, component);
  }

  public static ItemOppOfferListingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOppOfferListingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_opp_offer_listing.
    return (ItemOppOfferListingBinding)bind(component, view, R.layout.item_opp_offer_listing);
  }
}
