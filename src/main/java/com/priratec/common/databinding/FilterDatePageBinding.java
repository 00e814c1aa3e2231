/*
 * Declares the two text views of the date filter page and the static ways to get a binding for it:
 * inflate a new view tree, with or without a parent, or bind a view already inflated from
 * filter_date_page. The overloads without a component supply DataBindingUtil's default component
 * and delegate to the ones that take it.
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
 * Binding of R.layout.filter_date_page.
 */
public abstract class FilterDatePageBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView filterInputTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView filterDateText;


  /**
   * _localFieldCount is the number of observable fields the concrete binding tracks;
   * FilterDatePageBindingImpl passes 0.
   */
  protected FilterDatePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView filterInputTitle,
      androidx.appcompat.widget.AppCompatTextView filterDateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterInputTitle = filterInputTitle;
    this.filterDateText = filterDateText;
  }

  @NonNull
  public static FilterDatePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterDatePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, so the returned object is the binding
    // created for this layout id, cast to this type.
    return ViewDataBinding.<FilterDatePageBinding>inflateInternal(inflater, R.layout.filter_date_page, root, attachToRoot, component);
  }

  @NonNull
  public static FilterDatePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterDatePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FilterDatePageBinding>inflateInternal(inflater, R.layout.filter_date_page, null, false, component);
  }

  public static FilterDatePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterDatePageBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on an existing view rather than inflating one; the view must come from
    // filter_date_page for the cast to hold.
    return (FilterDatePageBinding)bind(component, view, R.layout.filter_date_page);
  }
}
