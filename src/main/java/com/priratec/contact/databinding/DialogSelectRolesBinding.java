/*
 * Typed holder for the role selection dialog layout: a RecyclerView, a title text view and the
 * binding of an included empty-state layout from the common module, exposed as public final
 * fields. Static factories inflate R.layout.dialog_select_roles or bind an existing view. When the
 * caller gives no component they pass DataBindingUtil's default one, and they narrow the
 * ViewDataBinding result to this type.
 */
package com.priratec.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.databinding.LayoutEmptyBinding;
import com.priratec.contact.R;

public abstract class DialogSelectRolesBinding extends ViewDataBinding {
  /**
   * Holds a nested binding rather than a View, so the empty-state views are reached through its
   * own fields, and it is rebound together with the enclosing binding.
   */
  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final RecyclerView rvBase;

  @NonNull
  public final AppCompatTextView titleText;

  public DialogSelectRolesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutEmptyBinding layoutEmpty, RecyclerView rvBase, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmpty = layoutEmpty;
    this.rvBase = rvBase;
    this.titleText = titleText;
  }

  public static DialogSelectRolesBinding bindView(@NonNull View rootView) {
    return bindViewWithComponent(rootView, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectRolesBinding bindViewWithComponent(@NonNull View rootView,
      @Nullable Object bindingComponent) {
    return (DialogSelectRolesBinding)bind(bindingComponent, rootView, R.layout.dialog_select_roles);
  }

  @NonNull
  public static DialogSelectRolesBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectRolesBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateLayoutWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectRolesBinding inflateLayoutWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (DialogSelectRolesBinding)inflateInternal(inflater, R.layout.dialog_select_roles, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DialogSelectRolesBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToParent false, the root comes back unattached, and layout
    // parameters from the XML root are not applied against a container.
    return (DialogSelectRolesBinding)inflateInternal(inflater, R.layout.dialog_select_roles, null, false, bindingComponent);
  }
}
