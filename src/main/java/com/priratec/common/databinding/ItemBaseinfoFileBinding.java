/*
 * Wraps the item_baseinfo_file layout, exposing its single text view as fileText. Static bind and
 * inflate overloads either attach to an existing view or inflate R.layout.item_baseinfo_file
 * through ViewDataBinding. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemBaseinfoFileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView fileText;

  /**
   * Stores the text view once. _localFieldCount goes to the superclass for observable-field
   * tracking.
   */
  public ItemBaseinfoFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView fileText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileText = fileText;
  }

  /**
   * Binds a view already inflated from item_baseinfo_file, using the default binding component.
   */
  public static ItemBaseinfoFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBaseinfoFileBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemBaseinfoFileBinding)bind(bindingComponent, view, R.layout.item_baseinfo_file);
  }

  @NonNull
  public static ItemBaseinfoFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root provides layout parameters, and attachToRoot true also adds the row view to it.
   */
  @NonNull
  public static ItemBaseinfoFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBaseinfoFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ItemBaseinfoFileBinding)inflateInternal(inflater, R.layout.item_baseinfo_file, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemBaseinfoFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the view comes back detached.
    return (ItemBaseinfoFileBinding)inflateInternal(inflater, R.layout.item_baseinfo_file, null, false, bindingComponent);
  }
}
