/*
 * Exposes the single text view of the expand_list_item layout as a typed field and offers static
 * factories. The overloads without a component use DataBindingUtil's default component and
 * delegate to the deprecated variants. Those pass this layout's id to ViewDataBinding's bind or
 * inflateInternal and cast the result. ExpandListItemBindingImpl is the subclass that fills the
 * field.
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

public abstract class ExpandListItemBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView lblListItem;

  /**
   * The subclass passes a local field count of 0 and takes lblListItem from bindings[1].
   */
  public ExpandListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView lblListItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lblListItem = lblListItem;
  }

  public static ExpandListItemBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpandListItemBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ExpandListItemBinding)bind(component, view, R.layout.expand_list_item);
  }

  @NonNull
  public static ExpandListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument factory is named inflateAttach here, not inflate.
   */
  @NonNull
  public static ExpandListItemBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateAttachWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExpandListItemBinding inflateAttachWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ExpandListItemBinding)inflateInternal(inflater, R.layout.expand_list_item, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ExpandListItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attachment return the root unattached, with no layout params from a
    // parent.
    return (ExpandListItemBinding)inflateInternal(inflater, R.layout.expand_list_item, null, false, component);
  }
}
