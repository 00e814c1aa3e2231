/*
 * Declares the title, editable text and close icon of the text input filter page, plus static
 * factories that inflate filter_inputbox_page or bind an existing view of it. Each overload
 * without a component passes DataBindingUtil's default component to the matching overload that
 * takes one.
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
 * Binding of R.layout.filter_inputbox_page.
 */
public abstract class FilterInputboxPageBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView filterInputTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText filterInputText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView filterInputClose;


  /**
   * The three views arrive already found and cast by the concrete subclass, which reads them from
   * its bindings array at indexes 1 to 3.
   */
  protected FilterInputboxPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView filterInputTitle,
      androidx.appcompat.widget.AppCompatEditText filterInputText,
      androidx.appcompat.widget.AppCompatImageView filterInputClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterInputTitle = filterInputTitle;
    this.filterInputText = filterInputText;
    this.filterInputClose = filterInputClose;
  }

  @NonNull
  public static FilterInputboxPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterInputboxPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout params, and a null root is accepted.
    return ViewDataBinding.<FilterInputboxPageBinding>inflateInternal(inflater, R.layout.filter_inputbox_page, root, attachToRoot, component);
  }

  @NonNull
  public static FilterInputboxPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterInputboxPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned view to a
    // hierarchy itself.
    return ViewDataBinding.<FilterInputboxPageBinding>inflateInternal(inflater, R.layout.filter_inputbox_page, null, false, component);
  }

  public static FilterInputboxPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterInputboxPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FilterInputboxPageBinding)bind(component, view, R.layout.filter_inputbox_page);
  }
}
