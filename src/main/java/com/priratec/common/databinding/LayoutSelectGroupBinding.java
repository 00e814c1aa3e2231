/*
 * Exposes five views of layout_select_group, an inner ConstraintLayout, a next image, an image
 * LinearLayout, a RecyclerView and a tips text, as typed fields, with factories that inflate the
 * layout or bind a view already inflated from it. Overloads lacking a component use
 * DataBindingUtil's default, then call ViewDataBinding's inflateInternal or bind with this
 * layout's id.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.R;

public abstract class LayoutSelectGroupBinding extends ViewDataBinding {
  /**
   * This ConstraintLayout is a child view; the layout's root is a LinearLayout, held only by the
   * implementation.
   */
  @NonNull
  public final ConstraintLayout clSelectGroup;

  @NonNull
  public final AppCompatImageView imgNext;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final AppCompatTextView tvSelectGroupTips;

  /**
   * The views are stored once in final fields; the local field count goes straight to
   * ViewDataBinding.
   */
  public LayoutSelectGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSelectGroup, AppCompatImageView imgNext, LinearLayout llImg,
      RecyclerView rvData, AppCompatTextView tvSelectGroupTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSelectGroup = clSelectGroup;
    this.imgNext = imgNext;
    this.llImg = llImg;
    this.rvData = rvData;
    this.tvSelectGroupTips = tvSelectGroupTips;
  }

  @NonNull
  public static LayoutSelectGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree, with no parent and no attachment, so root-level layout params from
    // the XML are dropped.
    return ViewDataBinding.<LayoutSelectGroupBinding>inflateInternal(inflater, R.layout.layout_select_group, null, false, component);
  }

  @NonNull
  public static LayoutSelectGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSelectGroupBinding>inflateInternal(inflater, R.layout.layout_select_group, root, attachToRoot, component);
  }

  public static LayoutSelectGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSelectGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general result; the id tells bind which layout the view came from.
    return (LayoutSelectGroupBinding)bind(component, view, R.layout.layout_select_group);
  }
}
