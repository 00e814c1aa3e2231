/*
 * Exposes the views of layout_select_file as typed fields, an icon, a RelativeLayout, a
 * RecyclerView and a text view, with static factories to inflate the layout or bind an existing
 * view of it. The non-deprecated overloads supply DataBindingUtil's default component and delegate
 * to the deprecated ones, which call ViewDataBinding with R.layout.layout_select_file.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.R;

public abstract class LayoutSelectFileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconUploadFile;

  @NonNull
  public final RelativeLayout rlAddUploadFile;

  @NonNull
  public final RecyclerView rvUploadFile;

  @NonNull
  public final AppCompatTextView tvUploadFileContent;

  /**
   * Argument order is icon, container, list, text, which differs from the slot order used when the
   * views are mapped.
   */
  public LayoutSelectFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconUploadFile, RelativeLayout rlAddUploadFile, RecyclerView rvUploadFile,
      AppCompatTextView tvUploadFileContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconUploadFile = iconUploadFile;
    this.rlAddUploadFile = rlAddUploadFile;
    this.rvUploadFile = rvUploadFile;
    this.tvUploadFileContent = tvUploadFileContent;
  }

  @NonNull
  public static LayoutSelectFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attachToRoot false: the returned root is not added anywhere and its XML
    // layout params are not applied.
    return ViewDataBinding.<LayoutSelectFileBinding>inflateInternal(inflater, R.layout.layout_select_file, null, false, component);
  }

  @NonNull
  public static LayoutSelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; the binding is returned either way.
    return ViewDataBinding.<LayoutSelectFileBinding>inflateInternal(inflater, R.layout.layout_select_file, root, attachToRoot, component);
  }

  public static LayoutSelectFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSelectFileBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general ViewDataBinding result to this type.
    return (LayoutSelectFileBinding)bind(component, view, R.layout.layout_select_file);
  }
}
