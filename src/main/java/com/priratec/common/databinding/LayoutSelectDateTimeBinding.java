/*
 * Gives typed access to the date image, the date-time text and the image view tvDateTimeClose of
 * layout_select_date_time, plus factories that inflate the layout or bind to an existing view of
 * it. Each factory without a component argument delegates with DataBindingUtil's default
 * component, ending in ViewDataBinding's inflateInternal or bind.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

public abstract class LayoutSelectDateTimeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgDate;

  @NonNull
  public final AppCompatTextView tvDateTime;

  /**
   * Typed as AppCompatImageView, not a text view.
   */
  @NonNull
  public final AppCompatImageView tvDateTimeClose;

  public LayoutSelectDateTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgDate, AppCompatTextView tvDateTime, AppCompatImageView tvDateTimeClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDate = imgDate;
    this.tvDateTime = tvDateTime;
    this.tvDateTimeClose = tvDateTimeClose;
  }

  @NonNull
  public static LayoutSelectDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSelectDateTimeBinding>inflateInternal(inflater, R.layout.layout_select_date_time, null, false, component);
  }

  @NonNull
  public static LayoutSelectDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; pass attachToRoot false when the
    // caller adds the view to root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSelectDateTimeBinding>inflateInternal(inflater, R.layout.layout_select_date_time, root, attachToRoot, component);
  }

  public static LayoutSelectDateTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSelectDateTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows ViewDataBinding's general result; the layout id names the layout the view
    // belongs to.
    return (LayoutSelectDateTimeBinding)bind(component, view, R.layout.layout_select_date_time);
  }
}
