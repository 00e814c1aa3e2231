/*
 * Exposes the date image, the LinearLayout holding the date, and the date and hint texts of
 * layout_select_date_common as typed fields, with static factories that inflate that layout or
 * bind a view already inflated from it. Overloads without a component fill in DataBindingUtil's
 * default one and forward to the deprecated overloads, which call ViewDataBinding directly.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

public abstract class LayoutSelectDateCommonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgDate;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDateHint;

  /**
   * The local field count is passed through to ViewDataBinding; the four views are stored once and
   * cannot be reassigned.
   */
  public LayoutSelectDateCommonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgDate, LinearLayout llDate, AppCompatTextView tvDate,
      AppCompatTextView tvDateHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDate = imgDate;
    this.llDate = llDate;
    this.tvDate = tvDate;
    this.tvDateHint = tvDateHint;
  }

  @NonNull
  public static LayoutSelectDateCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectDateCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSelectDateCommonBinding>inflateInternal(inflater, R.layout.layout_select_date_common, null, false, component);
  }

  @NonNull
  public static LayoutSelectDateCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectDateCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only provides
    // layout parameters and may be null.
    return ViewDataBinding.<LayoutSelectDateCommonBinding>inflateInternal(inflater, R.layout.layout_select_date_common, root, attachToRoot, component);
  }

  public static LayoutSelectDateCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSelectDateCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view is expected to come from; the cast
    // narrows its general return type.
    return (LayoutSelectDateCommonBinding)bind(component, view, R.layout.layout_select_date_common);
  }
}
