/*
 * Exposes the four views of rv_item_listing_files as final fields: a ConstraintLayout root, a
 * plain View divider, an image view and a text view. Static factories inflate that layout or bind
 * an existing view inflated from it. Overloads lacking a component supply DataBindingUtil's
 * default and forward to the deprecated overloads, which reach ViewDataBinding with this layout's
 * id. The concrete subclass finds the views and hands them to the constructor.
 */
package com.priratec.common.databinding;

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

import com.priratec.common.R;

public abstract class RvItemListingFilesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivFileImg;

  @NonNull
  public final AppCompatTextView rvFileName;

  /**
   * Argument order follows the field order here, not the order of the slots the subclass reads
   * them from.
   */
  public RvItemListingFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View divider, AppCompatImageView ivFileImg,
      AppCompatTextView rvFileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.ivFileImg = ivFileImg;
    this.rvFileName = rvFileName;
  }

  @NonNull
  public static RvItemListingFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemListingFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent and attachToRoot false drops the root's layout_ attributes, since
    // no layout params can be built for it.
    return ViewDataBinding.<RvItemListingFilesBinding>inflateInternal(inflater, R.layout.rv_item_listing_files, null, false, component);
  }

  @NonNull
  public static RvItemListingFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemListingFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Giving the parent keeps the root's layout params even when the view is not attached.
    return ViewDataBinding.<RvItemListingFilesBinding>inflateInternal(inflater, R.layout.rv_item_listing_files, root, attachToRoot, component);
  }

  public static RvItemListingFilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemListingFilesBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view inflated from rv_item_listing_files; the returned ViewDataBinding is
    // cast to this type.
    return (RvItemListingFilesBinding)bind(component, view, R.layout.rv_item_listing_files);
  }
}
