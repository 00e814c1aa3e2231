/*
 * Gives typed access to the FrameLayout with id filter_content in the
 * dialog_common_select_location layout and offers static factories. The overloads without a
 * component fill in DataBindingUtil's default component and delegate to the deprecated variants.
 * Those pass this layout's id to ViewDataBinding's bind or inflateInternal and cast the result.
 * DialogCommonSelectLocationBindingImpl is the subclass that supplies the field.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

public abstract class DialogCommonSelectLocationBinding extends ViewDataBinding {

  /**
   * Container view exposed for callers; this binding only hands it out and places nothing in it.
   */
  @NonNull
  public final FrameLayout filterContent;

  /**
   * The subclass passes a local field count of 0, because nothing in this layout is observed.
   */
  public DialogCommonSelectLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout filterContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterContent = filterContent;
  }

  public static DialogCommonSelectLocationBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonSelectLocationBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (DialogCommonSelectLocationBinding)bind(component, view, R.layout.dialog_common_select_location);
  }

  @NonNull
  public static DialogCommonSelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCommonSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the root gets that parent's layout params; attachToParent decides whether it
    // is also added to the parent.
    return inflateAttachWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonSelectLocationBinding inflateAttachWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (DialogCommonSelectLocationBinding)inflateInternal(inflater, R.layout.dialog_common_select_location,
      parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogCommonSelectLocationBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and no attachment mean the returned root has no layout params from any parent.
    return (DialogCommonSelectLocationBinding)inflateInternal(inflater, R.layout.dialog_common_select_location, null, false, component);
  }
}
