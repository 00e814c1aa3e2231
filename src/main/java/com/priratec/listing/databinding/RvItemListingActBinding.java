/*
 * Typed holder for R.layout.rv_item_listing_act. It holds fourteen public final view references:
 * seven AppCompatTextViews, three AppCompatImageViews, two FlexboxLayouts, a plain View and a
 * Guideline. The static inflate and bind factories pass the layout id to ViewDataBinding, and the
 * resulting instance is a subclass that supplies these views to the constructor.
 */
package com.priratec.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.priratec.listing.R;

/**
 * Abstract because it holds only the view references and factories; a subclass implements the
 * rebind cycle.
 */
public abstract class RvItemListingActBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatImageView firstIcon;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * FlexboxLayout wraps its children onto new lines when a line runs out of width.
   */
  @NonNull
  public final FlexboxLayout firstFlexLayout;

  @NonNull
  public final AppCompatTextView fourthText;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatTextView fifthText;

  /**
   * A Guideline positions sibling views within a ConstraintLayout and draws nothing itself.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView sixthText;

  @NonNull
  public final FlexboxLayout secondFlexLayout;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final AppCompatTextView seventhText;

  /**
   * The views arrive in this fixed order. Seven of the parameters share the AppCompatTextView
   * type, so a swapped pair in the subclass's super call would still compile but would fill the
   * wrong field.
   */
  public RvItemListingActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText,
      AppCompatImageView firstIcon, View divider, FlexboxLayout firstFlexLayout,
      AppCompatTextView fourthText, AppCompatImageView secondIcon, AppCompatTextView fifthText,
      Guideline guideline, AppCompatTextView sixthText, FlexboxLayout secondFlexLayout,
      AppCompatImageView thirdIcon, AppCompatTextView seventhText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.firstIcon = firstIcon;
    this.divider = divider;
    this.firstFlexLayout = firstFlexLayout;
    this.fourthText = fourthText;
    this.secondIcon = secondIcon;
    this.fifthText = fifthText;
    this.guideline = guideline;
    this.sixthText = sixthText;
    this.secondFlexLayout = secondFlexLayout;
    this.thirdIcon = thirdIcon;
    this.seventhText = seventhText;
  }

  @NonNull
  public static RvItemListingActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemListingActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the root's layout params are not resolved.
    return (RvItemListingActBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rv_item_listing_act, null,
        false, component);
  }

  @NonNull
  public static RvItemListingActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemListingActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params, and attachToRoot decides whether the view is also added to
    // it.
    return (RvItemListingActBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rv_item_listing_act, root,
        attachToRoot, component);
  }

  public static RvItemListingActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemListingActBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from R.layout.rv_item_listing_act.
    return (RvItemListingActBinding)ViewDataBinding.bind(component, view, R.layout.rv_item_listing_act);
  }
}
