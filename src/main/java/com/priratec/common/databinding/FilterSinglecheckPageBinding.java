/*
 * Declares typed fields for the filter_singlecheck_page layout: a RecyclerView and a title text
 * view. The static inflate and bind overloads all resolve R.layout.filter_singlecheck_page through
 * ViewDataBinding, which builds the concrete subclass that fills the two fields. The overloads
 * that take no component use DataBindingUtil.getDefaultComponent().
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.R;

public abstract class FilterSinglecheckPageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The subclass supplies recyclerview and then title, in that order.
   */
  public FilterSinglecheckPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, AppCompatTextView title) {
    // The parent receives the component, root and field count before either view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.title = title;
  }

  @NonNull
  public static FilterSinglecheckPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterSinglecheckPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so the caller adds it to a
    // container later.
    return ViewDataBinding.<FilterSinglecheckPageBinding>inflateInternal(inflater, R.layout.filter_singlecheck_page, null, false, component);
  }

  @NonNull
  public static FilterSinglecheckPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterSinglecheckPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a non-null root lets the inflater use it for layout params. Views are added to it
    // only when attachToRoot is true.
    return ViewDataBinding.<FilterSinglecheckPageBinding>inflateInternal(inflater, R.layout.filter_singlecheck_page, root, attachToRoot, component);
  }

  public static FilterSinglecheckPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterSinglecheckPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast to this type succeeds only when the view's layout id maps to a subclass of
    // FilterSinglecheckPageBinding.
    return (FilterSinglecheckPageBinding)bind(component, view, R.layout.filter_singlecheck_page);
  }
}
