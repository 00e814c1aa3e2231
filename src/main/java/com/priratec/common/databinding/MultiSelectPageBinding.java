/*
 * Base binding type for multi_select_page with five final view fields, filled once by the
 * protected constructor: the RelativeLayout rlTop, the AppCompatImageViews backImage and
 * topSelectImage, the AppCompatTextView tvTopTitle and the RecyclerView rvMultiSelect. Every
 * inflate and bind overload ends in the library's inflateInternal or bind with this layout id,
 * substituting DataBindingUtil's default component where none is passed.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

/**
 * Binding of R.layout.multi_select_page: the drill-down header (back, title, select-all mark) and the
 * option list of MultiSelectPage.
 */
public abstract class MultiSelectPageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout rlTop;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView backImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTopTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView topSelectImage;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMultiSelect;


  /**
   * backImage and topSelectImage share a type, so their order here must match slots 2 and 4 in
   * MultiSelectPageBindingImpl. Swapping them would compile yet bind each field to the other view.
   */
  protected MultiSelectPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout rlTop,
      androidx.appcompat.widget.AppCompatImageView backImage,
      androidx.appcompat.widget.AppCompatTextView tvTopTitle,
      androidx.appcompat.widget.AppCompatImageView topSelectImage,
      androidx.recyclerview.widget.RecyclerView rvMultiSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlTop = rlTop;
    this.backImage = backImage;
    this.tvTopTitle = tvTopTitle;
    this.topSelectImage = topSelectImage;
    this.rvMultiSelect = rvMultiSelect;
  }

  @NonNull
  public static MultiSelectPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultiSelectPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null parent supplies layout params for the root; attachToRoot then decides whether the
    // root is also added to it.
    return ViewDataBinding.<MultiSelectPageBinding>inflateInternal(inflater, R.layout.multi_select_page, root, attachToRoot, component);
  }

  @NonNull
  public static MultiSelectPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultiSelectPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the caller attaches the returned root view.
    return ViewDataBinding.<MultiSelectPageBinding>inflateInternal(inflater, R.layout.multi_select_page, null, false, component);
  }

  public static MultiSelectPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultiSelectPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of multi_select_page.
    return (MultiSelectPageBinding)bind(component, view, R.layout.multi_select_page);
  }
}
