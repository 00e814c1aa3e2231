/*
 * Wraps the single text view of the filter_vh_header layout and offers static factories that
 * either inflate that layout or attach to a view already inflated from it. The overloads without a
 * component argument fetch the default binding component from DataBindingUtil and pass it to the
 * overloads that take one. Those overloads then call ViewDataBinding.inflateInternal or bind with
 * R.layout.filter_vh_header. A concrete subclass is built with the view already found and passes
 * it up through the constructor.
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

import com.priratec.common.R;

/**
 * Binding for R.layout.filter_vh_header; header is the only view it exposes.
 */
public abstract class FilterVhHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView header;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields to track, and the concrete
   * subclass passes 0. header is final, so the view must be supplied here and cannot be replaced
   * later.
   */
  public FilterVhHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }

  @NonNull
  public static FilterVhHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the inflated view is left detached and no parent layout
    // params are generated for its root element.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FilterVhHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root during
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterVhHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterVhHeaderBinding>inflateInternal(inflater, R.layout.filter_vh_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FilterVhHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This is the same as the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<FilterVhHeaderBinding>inflateInternal(inflater, R.layout.filter_vh_header, null, false, component);
  }

  public static FilterVhHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterVhHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to build for the view, and the result is cast
    // to this type.
    return (FilterVhHeaderBinding)bind(component, view, R.layout.filter_vh_header);
  }
}
