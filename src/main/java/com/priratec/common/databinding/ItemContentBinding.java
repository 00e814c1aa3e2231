/*
 * Exposes the single AppCompatTextView of the item_content layout, named contentText, and the
 * factories that create a binding for that layout. The inflate forms create the views from
 * R.layout.item_content, while the bind forms wrap a view that already exists. The short forms add
 * DataBindingUtil's default component and delegate to the long forms. The root view is not a field
 * here; ItemContentBindingImpl keeps it privately.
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

public abstract class ItemContentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView contentText;

  public ItemContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    // This is the only view held at this level, and it is final, so it is fixed for the life of
    // the binding.
    this.contentText = contentText;
  }

  @NonNull
  public static ItemContentBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root has no container yet.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemContentBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is fetched on every call and passed on together with parent and
    // attachToParent.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemContentBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Shares R.layout.item_content with inflateViewWithComponent; those two are the only inflate
    // paths.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_content, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemContentBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_content, null, false, component);
  }

  public static ItemContentBinding bindView(@NonNull View view) {
    // Wraps an existing item_content root instead of inflating a new one.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContentBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // A binding of another type makes the cast throw ClassCastException, and null passes through.
    return (ItemContentBinding)bind(component, view, R.layout.item_content);
  }
}
