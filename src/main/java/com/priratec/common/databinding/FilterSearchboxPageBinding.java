/*
 * Declares typed fields for the five views of the filter_searchbox_page layout: the title, the
 * clSearch container, the search text, the search button and a ListView of results. The static
 * inflate and bind overloads all resolve R.layout.filter_searchbox_page through ViewDataBinding,
 * which returns the concrete subclass. That subclass fills these fields through the constructor.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

public abstract class FilterSearchboxPageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ListView resultList;

  @NonNull
  public final AppCompatImageButton searchButton;

  @NonNull
  public final AppCompatEditText searchText;

  @NonNull
  public final AppCompatTextView title;

  public FilterSearchboxPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSearch, ListView resultList, AppCompatImageButton searchButton,
      AppCompatEditText searchText, AppCompatTextView title) {
    // The parent is built first, then each field is assigned exactly once, in the order of the
    // constructor parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearch = clSearch;
    this.resultList = resultList;
    this.searchButton = searchButton;
    this.searchText = searchText;
    this.title = title;
  }

  @NonNull
  public static FilterSearchboxPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterSearchboxPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the returned view is detached and has no layout
    // params from any container.
    return ViewDataBinding.<FilterSearchboxPageBinding>inflateInternal(inflater, R.layout.filter_searchbox_page, null, false, component);
  }

  @NonNull
  public static FilterSearchboxPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterSearchboxPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged; when it is true, the inflated views are added to
    // root.
    return ViewDataBinding.<FilterSearchboxPageBinding>inflateInternal(inflater, R.layout.filter_searchbox_page, root, attachToRoot, component);
  }

  public static FilterSearchboxPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterSearchboxPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast because ViewDataBinding.bind is typed to the base class. It succeeds only
    // when the view was inflated from filter_searchbox_page.
    return (FilterSearchboxPageBinding)bind(component, view, R.layout.filter_searchbox_page);
  }
}
