/*
 * Declares the views of the numeric range filter page: a title, minimum and maximum edit boxes, a
 * RelativeLayout and a spinner, each found by its own id. Static factories inflate
 * filter_number_range_page or bind a view of it. Overloads without a component pass
 * DataBindingUtil's default component to the ones that take it.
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
 * Binding of R.layout.filter_number_range_page.
 */
public abstract class FilterNumberRangePageBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView filterInputTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText filterRangeMin;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText filterRangeMax;

  @NonNull
  public final android.widget.RelativeLayout rlFilterInputSpinner;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner spinner;


  /**
   * The five views come in the order of the subclass's bindings array, indexes 1 to 5. Reordering
   * either side would assign views to the wrong fields or make the casts fail.
   */
  protected FilterNumberRangePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView filterInputTitle,
      androidx.appcompat.widget.AppCompatEditText filterRangeMin,
      androidx.appcompat.widget.AppCompatEditText filterRangeMax,
      android.widget.RelativeLayout rlFilterInputSpinner,
      androidx.appcompat.widget.AppCompatSpinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterInputTitle = filterInputTitle;
    this.filterRangeMin = filterRangeMin;
    this.filterRangeMax = filterRangeMax;
    this.rlFilterInputSpinner = rlFilterInputSpinner;
    this.spinner = spinner;
  }

  @NonNull
  public static FilterNumberRangePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterNumberRangePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root. With false, root only supplies layout
    // params, and the no-root overload passes null.
    return ViewDataBinding.<FilterNumberRangePageBinding>inflateInternal(inflater, R.layout.filter_number_range_page, root, attachToRoot, component);
  }

  @NonNull
  public static FilterNumberRangePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterNumberRangePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view is returned detached and the caller adds it to a
    // hierarchy.
    return ViewDataBinding.<FilterNumberRangePageBinding>inflateInternal(inflater, R.layout.filter_number_range_page, null, false, component);
  }

  public static FilterNumberRangePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterNumberRangePageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from filter_number_range_page rather than creating one.
    return (FilterNumberRangePageBinding)bind(component, view, R.layout.filter_number_range_page);
  }
}
