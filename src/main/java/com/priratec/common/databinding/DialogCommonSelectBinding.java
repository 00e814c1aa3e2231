/*
 * Exposes the views of the dialog_common_select layout as typed final fields: an included
 * empty-state binding, a RecyclerView and a text view. It also offers static factories that return
 * an instance of this class. The factories without a component argument supply DataBindingUtil's
 * default component and delegate to their deprecated counterparts. Those pass this layout's id to
 * ViewDataBinding's bind or inflateInternal helpers and cast the result, which holds because
 * DialogCommonSelectBindingImpl extends this class.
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
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.R;

public abstract class DialogCommonSelectBinding extends ViewDataBinding {

  /**
   * Child binding for the included empty-state layout; the subclass registers it and forwards
   * invalidation, lifecycle owner and execution to it.
   */
  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final RecyclerView rvBase;

  @NonNull
  public final AppCompatTextView rvSelected;

  /**
   * The local field count reserves observable slots in ViewDataBinding; the subclass passes 1 so
   * slot 0 can watch layoutEmpty. Callers must pass the views in this parameter order, which
   * differs from the slot order used to find them.
   */
  public DialogCommonSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutEmptyBinding layoutEmpty, RecyclerView recyclerBase, AppCompatTextView textSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmpty = layoutEmpty;
    this.rvBase = recyclerBase;
    this.rvSelected = textSelected;
  }

  /**
   * The view is expected to be the root of an inflated dialog_common_select layout, because the
   * layout id passed further down selects how it is bound.
   */
  public static DialogCommonSelectBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonSelectBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (DialogCommonSelectBinding)bind(component, view, R.layout.dialog_common_select);
  }

  @NonNull
  public static DialogCommonSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCommonSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateAttachWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonSelectBinding inflateAttachWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (DialogCommonSelectBinding)inflateInternal(inflater, R.layout.dialog_common_select,
      parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogCommonSelectBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns the root unattached and without layout
    // params from any parent.
    return (DialogCommonSelectBinding)inflateInternal(inflater, R.layout.dialog_common_select, null, false, component);
  }
}
