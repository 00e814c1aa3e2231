/*
 * Exposes the header text and the icon of the expand_list_group layout as typed fields and offers
 * static factories for an instance. The factories without a component use DataBindingUtil's
 * default component and delegate to the deprecated variants. Those pass this layout's id to
 * ViewDataBinding's bind or inflateInternal and cast the result. ExpandListGroupBindingImpl is the
 * subclass that fills the fields.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

public abstract class ExpandListGroupBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView expandGroupIcon;

  @NonNull
  public final TextView lblListHeader;

  /**
   * The icon comes first and the header second; the subclass takes them from bindings[2] and
   * bindings[1], so this order differs from the slot numbers.
   */
  public ExpandListGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView expandGroupIcon, TextView lblListHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandGroupIcon = expandGroupIcon;
    this.lblListHeader = lblListHeader;
  }

  public static ExpandListGroupBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpandListGroupBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ExpandListGroupBinding)bind(component, view, R.layout.expand_list_group);
  }

  @NonNull
  public static ExpandListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unlike the sibling bindings, this three-argument factory is named inflateAttach, not inflate.
   */
  @NonNull
  public static ExpandListGroupBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateAttachWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExpandListGroupBinding inflateAttachWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ExpandListGroupBinding)inflateInternal(inflater, R.layout.expand_list_group, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ExpandListGroupBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attachment return the root unattached, with no layout params from a
    // parent.
    return (ExpandListGroupBinding)inflateInternal(inflater, R.layout.expand_list_group, null, false, component);
  }
}
