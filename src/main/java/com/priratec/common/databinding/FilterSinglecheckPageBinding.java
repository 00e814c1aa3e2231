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

/**
 * View holder for R.layout.filter_singlecheck_page, exposing its list and title views.
 */
public abstract class FilterSinglecheckPageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The subclass supplies recyclerView and then titleText, in that order.
   */
  public FilterSinglecheckPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  /**
   * Inflates detached, with no parent, using the default component.
   */
  @NonNull
  public static FilterSinglecheckPageBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null and is forwarded unchanged.
   */
  @Deprecated
  @NonNull
  public static FilterSinglecheckPageBinding inflateViewWith(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FilterSinglecheckPageBinding>inflateInternal(inflater, R.layout.filter_singlecheck_page, null, false, component);
  }

  /**
   * When attachToRoot is true, the layout is added to a non-null root.
   */
  @NonNull
  public static FilterSinglecheckPageBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewInGroupWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterSinglecheckPageBinding inflateViewInGroupWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterSinglecheckPageBinding>inflateInternal(inflater, R.layout.filter_singlecheck_page, root, attachToRoot, component);
  }

  /**
   * Binds an existing view inflated from filter_singlecheck_page.
   */
  public static FilterSinglecheckPageBinding bindView(@NonNull View view) {
    return bindViewWith(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view belongs to this layout.
   */
  @Deprecated
  public static FilterSinglecheckPageBinding bindViewWith(@NonNull View view,
      @Nullable Object component) {
    return (FilterSinglecheckPageBinding)bind(component, view, R.layout.filter_singlecheck_page);
  }
}
