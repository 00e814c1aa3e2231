/*
 * Typed references to the views of the screen_listing_location_page layout: two ConstraintLayouts,
 * an AppCompatImageView, a SkinCompatImageView, a RelativeLayout, a RecyclerView and two
 * AppCompatTextViews. Static bind and inflate overloads pass that layout resource to
 * ViewDataBinding. The subclass built there fills the final fields once in its constructor.
 * Overloads without a component argument supply DataBindingUtil's default component and otherwise
 * behave like the overloads that take one.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.R;

import skin.support.widget.SkinCompatImageView;

/**
 * Instances come from bind or inflate only. Every field is public and final, so callers reach the
 * views directly and the references never change.
 */
public abstract class ScreenListingLocationPageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contactFilterDialog;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final SkinCompatImageView ivParentSelect;

  /**
   * Typed as a RelativeLayout, so child placement uses relative rules rather than constraints.
   */
  @NonNull
  public final RelativeLayout llParent;

  /**
   * A RecyclerView, so it shows rows only after the caller sets an adapter.
   */
  @NonNull
  public final RecyclerView rvFilterListing;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvParentLocation;

  /**
   * Views arrive in the order the subclass casts them from its bindings array. Reordering
   * parameters here without updating those casts would put the wrong view into a field, or fail
   * the cast.
   */
  public ScreenListingLocationPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contactFilterDialog, ConstraintLayout rootLayout,
      AppCompatImageView ivBack, SkinCompatImageView ivParentSelect,
      RelativeLayout llParent, RecyclerView rvFilterListing, AppCompatTextView title,
      AppCompatTextView tvParentLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactFilterDialog = contactFilterDialog;
    this.rootLayout = rootLayout;
    this.ivBack = ivBack;
    this.ivParentSelect = ivParentSelect;
    this.llParent = llParent;
    this.rvFilterListing = rvFilterListing;
    this.title = title;
    this.tvParentLocation = tvParentLocation;
  }

  public static ScreenListingLocationPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScreenListingLocationPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already-inflated view against screen_listing_location_page. The cast holds because
    // that layout maps to a subclass of this type.
    return (ScreenListingLocationPageBinding)bind(component, view, R.layout.screen_listing_location_page);
  }

  @NonNull
  public static ScreenListingLocationPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScreenListingLocationPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScreenListingLocationPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view joins root. When it is false, root only lends
    // its layout params.
    return (ScreenListingLocationPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.screen_listing_location_page, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ScreenListingLocationPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the returned view is detached and gets no parent layout params.
    return (ScreenListingLocationPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.screen_listing_location_page, null, false, component);
  }
}
