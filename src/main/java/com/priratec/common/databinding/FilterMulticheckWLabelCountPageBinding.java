/*
 * Declares the title, count label and checkbox list of the multi-check filter page that also shows
 * a count, plus static factories that inflate filter_multicheck_w_label_count_page or bind an
 * existing view of it. Overloads without a component pass DataBindingUtil's default component to
 * the overloads that accept one.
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
 * Binding of R.layout.filter_multicheck_w_label_count_page.
 */
public abstract class FilterMulticheckWLabelCountPageBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  /**
   * A plain text view; nothing in this binding sets or updates its text.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView countText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView checkboxList;


  /**
   * The view parameters follow the order of the subclass's bindings array: title at 1, countText
   * at 2 and checkboxList at 3.
   */
  protected FilterMulticheckWLabelCountPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView title,
      androidx.appcompat.widget.AppCompatTextView countText,
      androidx.recyclerview.widget.RecyclerView checkboxList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.countText = countText;
    this.checkboxList = checkboxList;
  }

  @NonNull
  public static FilterMulticheckWLabelCountPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterMulticheckWLabelCountPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the binding that inflateInternal builds, and the type argument casts it
    // to this class.
    return ViewDataBinding.<FilterMulticheckWLabelCountPageBinding>inflateInternal(inflater, R.layout.filter_multicheck_w_label_count_page, root, attachToRoot, component);
  }

  @NonNull
  public static FilterMulticheckWLabelCountPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterMulticheckWLabelCountPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FilterMulticheckWLabelCountPageBinding>inflateInternal(inflater, R.layout.filter_multicheck_w_label_count_page, null, false, component);
  }

  public static FilterMulticheckWLabelCountPageBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating one; that view must come from
    // filter_multicheck_w_label_count_page.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterMulticheckWLabelCountPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FilterMulticheckWLabelCountPageBinding)bind(component, view, R.layout.filter_multicheck_w_label_count_page);
  }
}
