/*
 * Typed references to the views of the screen_listing_filter layout, reached through static bind
 * and inflate overloads that pass that layout resource to ViewDataBinding. The subclass created
 * there assigns the seven final fields once. These are two SkinCompatTextView buttons, three
 * ConstraintLayouts, a plain View and a RecyclerView. The overloads without a component argument
 * use DataBindingUtil's default component, which is null unless one was registered.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.R;

import skin.support.widget.SkinCompatTextView;

/**
 * Callers get instances only from bind or inflate and then use the fields directly. No field is
 * reassigned after construction.
 */
public abstract class ScreenListingFilterBinding extends ViewDataBinding {
  @NonNull
  public final SkinCompatTextView confirmButton;

  @NonNull
  public final ConstraintLayout contactFilterDialog;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed as a plain View, so only base View operations such as visibility, alpha and click
   * listeners are available without a cast.
   */
  @NonNull
  public final View filterScrim;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final SkinCompatTextView resetButton;

  /**
   * A RecyclerView, which shows rows only once the caller attaches an adapter.
   */
  @NonNull
  public final RecyclerView rvFilterListing;

  /**
   * The parameter order is the one the subclass uses when casting its bindings array. Both must
   * change together when a view is added, removed or reordered.
   */
  public ScreenListingFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SkinCompatTextView confirmButton, ConstraintLayout contactFilterDialog,
      ConstraintLayout rootLayout, View filterScrim, ConstraintLayout layout,
      SkinCompatTextView resetButton, RecyclerView rvFilterListing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.contactFilterDialog = contactFilterDialog;
    this.rootLayout = rootLayout;
    this.filterScrim = filterScrim;
    this.layout = layout;
    this.resetButton = resetButton;
    this.rvFilterListing = rvFilterListing;
  }

  public static ScreenListingFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScreenListingFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Matches an already-inflated view against screen_listing_filter. The cast holds because that
    // layout maps to a subclass of this type.
    return (ScreenListingFilterBinding)bind(component, view, R.layout.screen_listing_filter);
  }

  @NonNull
  public static ScreenListingFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScreenListingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScreenListingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when attachToRoot is true. Otherwise root
    // contributes just its layout params.
    return (ScreenListingFilterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.screen_listing_filter, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ScreenListingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the view is returned detached and its parent layout params are not
    // applied.
    return (ScreenListingFilterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.screen_listing_filter, null, false, component);
  }
}
