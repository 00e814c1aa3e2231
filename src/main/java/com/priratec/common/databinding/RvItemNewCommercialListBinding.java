/*
 * Exposes sixteen views of the rv_item_new_commercial_list layout as final fields. They are a
 * ConstraintLayout root, a HorizontalScrollView, several AppCompat and plain text and image views,
 * and one SkinCompatTextView from the skin.support library. Static factories either inflate the
 * layout or bind to a view already inflated from it. The no-component overloads pass
 * DataBindingUtil's default component to the deprecated overloads, which call ViewDataBinding with
 * this layout's resource id. The concrete subclass looks up every view and supplies them through
 * the constructor, and the fields never change after construction.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

import skin.support.widget.SkinCompatTextView;

public abstract class RvItemNewCommercialListBinding extends ViewDataBinding {
  /**
   * Typed as a HorizontalScrollView, so its child views are reached through that view rather than
   * through fields here.
   */
  @NonNull
  public final HorizontalScrollView cdListChipgroup;

  @NonNull
  public final AppCompatTextView cdListListtype;

  @NonNull
  public final AppCompatImageView cdListMenubtn;

  @NonNull
  public final AppCompatTextView cdListNewDevelopment;

  @NonNull
  public final AppCompatTextView cdListProptype;

  @NonNull
  public final AppCompatImageView cdListStatus;

  @NonNull
  public final AppCompatTextView cdUnderOffer;

  /**
   * A plain ImageView, unlike the AppCompatImageView fields cdListMenubtn and cdListStatus.
   */
  @NonNull
  public final ImageView cdlistSignImg;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivListing;

  @NonNull
  public final TextView tvListingAddress;

  @NonNull
  public final TextView tvListingArea;

  @NonNull
  public final TextView tvListingCoverPrice;

  @NonNull
  public final TextView tvListingId;

  @NonNull
  public final TextView tvListingName;

  /**
   * The only field typed from the skin.support library; it is a SkinCompatTextView, while the
   * other text fields are AppCompatTextView or TextView.
   */
  @NonNull
  public final SkinCompatTextView tvListingPrice;

  /**
   * Parameters follow the alphabetical field order, not the layout's slot order. The subclass must
   * keep the two orders matched by type and position: a swap between two TextView arguments would
   * still compile but would put the wrong view in a field.
   */
  public RvItemNewCommercialListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HorizontalScrollView cdListChipgroup, AppCompatTextView cdListListtype,
      AppCompatImageView cdListMenubtn, AppCompatTextView cdListNewDevelopment,
      AppCompatTextView cdListProptype, AppCompatImageView cdListStatus,
      AppCompatTextView cdUnderOffer, ImageView cdlistSignImg, ConstraintLayout rootLayout,
      ImageView ivListing, TextView tvListingAddress, TextView tvListingArea,
      TextView tvListingCoverPrice, TextView tvListingId, TextView tvListingName,
      SkinCompatTextView tvListingPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdListChipgroup = cdListChipgroup;
    this.cdListListtype = cdListListtype;
    this.cdListMenubtn = cdListMenubtn;
    this.cdListNewDevelopment = cdListNewDevelopment;
    this.cdListProptype = cdListProptype;
    this.cdListStatus = cdListStatus;
    this.cdUnderOffer = cdUnderOffer;
    this.cdlistSignImg = cdlistSignImg;
    this.rootLayout = rootLayout;
    this.ivListing = ivListing;
    this.tvListingAddress = tvListingAddress;
    this.tvListingArea = tvListingArea;
    this.tvListingCoverPrice = tvListingCoverPrice;
    this.tvListingId = tvListingId;
    this.tvListingName = tvListingName;
    this.tvListingPrice = tvListingPrice;
  }

  @NonNull
  public static RvItemNewCommercialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemNewCommercialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent and with attachToRoot false drops the root's layout_ attributes,
    // because the inflater has no parent from which to create layout params.
    return ViewDataBinding.<RvItemNewCommercialListBinding>inflateInternal(inflater, R.layout.rv_item_new_commercial_list, null, false, component);
  }

  @NonNull
  public static RvItemNewCommercialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemNewCommercialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Supplying the parent keeps those layout params even when attachToRoot is false.
    return ViewDataBinding.<RvItemNewCommercialListBinding>inflateInternal(inflater, R.layout.rv_item_new_commercial_list, root, attachToRoot, component);
  }

  public static RvItemNewCommercialListBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemNewCommercialListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from rv_item_new_commercial_list; the generic ViewDataBinding from
    // the library is cast to this type.
    return (RvItemNewCommercialListBinding)bind(component, view, R.layout.rv_item_new_commercial_list);
  }
}
