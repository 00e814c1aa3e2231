/*
 * Holds typed references to the date image and date text views of layout_select_date and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * The short overloads substitute DataBindingUtil's default component and forward to the
 * component-taking overloads, which call ViewDataBinding to build the binding.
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

public abstract class LayoutSelectDateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgDate;

  @NonNull
  public final AppCompatTextView tvDate;

  /**
   * Both view fields are final, so the references passed in stay fixed for the binding's lifetime.
   */
  public LayoutSelectDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgDate, AppCompatTextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDate = imgDate;
    this.tvDate = tvDate;
  }

  @NonNull
  public static LayoutSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree, so root-level layout
    // attributes are not resolved against any parent.
    return ViewDataBinding.<LayoutSelectDateBinding>inflateInternal(inflater, R.layout.layout_select_date, null, false, component);
  }

  @NonNull
  public static LayoutSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSelectDateBinding>inflateInternal(inflater, R.layout.layout_select_date, root, attachToRoot, component);
  }

  public static LayoutSelectDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSelectDateBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind returns the general binding type, so the cast narrows it; the layout
    // id names the layout the view must come from.
    return (LayoutSelectDateBinding)bind(component, view, R.layout.layout_select_date);
  }
}
