/*
 * Exposes the four views of the rv_item_group_files layout as final fields: a ConstraintLayout
 * root, a RecyclerView and two text views. Static factories either inflate that layout or attach
 * to a view already inflated from it. Each overload that takes no component forwards to its
 * deprecated twin with DataBindingUtil's default component, and that twin calls into
 * ViewDataBinding. The concrete subclass looks the views up and hands them to the constructor.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.R;

public abstract class RvItemGroupFilesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvUnitFiles;

  @NonNull
  public final AppCompatTextView tvGroup;

  @NonNull
  public final AppCompatTextView tvNoData;

  /**
   * Only stores the views it is given and passes the observable-field count on unchanged; the
   * subclass passes zero.
   */
  public RvItemGroupFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView rvUnitFiles, AppCompatTextView tvGroup,
      AppCompatTextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.rvUnitFiles = rvUnitFiles;
    this.tvGroup = tvGroup;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static RvItemGroupFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemGroupFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflater cannot build layout params for the
    // root, so the root's layout_width and layout_height attributes are dropped. The overload that
    // takes a parent keeps them.
    return ViewDataBinding.<RvItemGroupFilesBinding>inflateInternal(inflater, R.layout.rv_item_group_files, null, false, component);
  }

  @NonNull
  public static RvItemGroupFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemGroupFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is used for layout params whether or not the root is attached to it.
    return ViewDataBinding.<RvItemGroupFilesBinding>inflateInternal(inflater, R.layout.rv_item_group_files, root, attachToRoot, component);
  }

  public static RvItemGroupFilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemGroupFilesBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from rv_item_group_files and casts the generic ViewDataBinding the
    // library returns.
    return (RvItemGroupFilesBinding)bind(component, view, R.layout.rv_item_group_files);
  }
}
