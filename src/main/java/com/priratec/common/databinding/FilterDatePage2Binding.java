/*
 * Exposes the title, the start and end date texts, and their two container rows of the
 * filter_date_page_2 layout as typed fields, and offers static factories. All factories share the
 * names bind and inflate and differ only by parameters. The overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one. Those give this layout's id
 * to ViewDataBinding's bind or inflateInternal and cast the result.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

public abstract class FilterDatePage2Binding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView filterEndDateText;

  @NonNull
  public final AppCompatTextView filterInputTitle;

  @NonNull
  public final AppCompatTextView filterStartDateText;

  @NonNull
  public final LinearLayout llEndDate;

  @NonNull
  public final LinearLayout llStartDate;

  /**
   * The five views are taken in this order (end text, title, start text, end row, start row),
   * which the subclass fills from slots 5, 1, 3, 4 and 2.
   */
  public FilterDatePage2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView filterEndDateText, AppCompatTextView filterInputTitle,
      AppCompatTextView filterStartDateText, LinearLayout llEndDate, LinearLayout llStartDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterEndDateText = filterEndDateText;
    this.filterInputTitle = filterInputTitle;
    this.filterStartDateText = filterStartDateText;
    this.llEndDate = llEndDate;
    this.llStartDate = llStartDate;
  }

  public static FilterDatePage2Binding bind(@NonNull View view) {
    // With a View and a component, this resolves to the two-argument overload below, not to
    // ViewDataBinding's three-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterDatePage2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (FilterDatePage2Binding)bind(component, view, R.layout.filter_date_page_2);
  }

  @NonNull
  public static FilterDatePage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FilterDatePage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Resolves to the four-argument overload, which keeps the caller's parent and attach flag.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterDatePage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (FilterDatePage2Binding)inflateInternal(inflater, R.layout.filter_date_page_2, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FilterDatePage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attachment return the root unattached, with no layout params from a
    // parent.
    return (FilterDatePage2Binding)inflateInternal(inflater, R.layout.filter_date_page_2, null, false, component);
  }
}
