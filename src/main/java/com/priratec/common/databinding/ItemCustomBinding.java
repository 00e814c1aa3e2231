/*
 * Gives typed access to the item_custom layout: a LinearLayout root and a LinearLayout title row,
 * three AppCompatTextView fields, and fourteen ViewStubProxy wrappers for stubs that stay out of
 * the hierarchy until inflated. Static factories either inflate R.layout.item_custom or attach to
 * an existing view of it. The short forms add DataBindingUtil's default component and delegate to
 * the long forms. ItemCustomBindingImpl builds each proxy and sets every final field once, so
 * callers reach a stub's content through its proxy after inflating it.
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
import androidx.databinding.ViewStubProxy;

import com.priratec.common.R;

public abstract class ItemCustomBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final AppCompatTextView tvMustIcon;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTooltips;

  /**
   * Each ViewStubProxy wraps one ViewStub. Before inflation its getBinding returns null and
   * isInflated is false, so callers must inflate through the proxy's view stub before using the
   * content.
   */
  @NonNull
  public final ViewStubProxy viewInput;

  @NonNull
  public final ViewStubProxy viewInputArea;

  @NonNull
  public final ViewStubProxy viewInputDealNum;

  @NonNull
  public final ViewStubProxy viewInputNumber;

  @NonNull
  public final ViewStubProxy viewInputSearch;

  @NonNull
  public final ViewStubProxy viewRecycle;

  @NonNull
  public final ViewStubProxy viewSelect;

  @NonNull
  public final ViewStubProxy viewSelectDate;

  @NonNull
  public final ViewStubProxy viewSelectDateTime;

  @NonNull
  public final ViewStubProxy viewSelectFile;

  @NonNull
  public final ViewStubProxy viewSelectGroup;

  @NonNull
  public final ViewStubProxy viewSelectImage;

  @NonNull
  public final ViewStubProxy viewSelectInput;

  @NonNull
  public final ViewStubProxy viewSwitch;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Parameter order differs from field order: rootLayout comes first here but is declared last.
   * Callers must pass the arguments in this order, not in declaration order.
   */
  public ItemCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, LinearLayout llTitle, AppCompatTextView tvMustIcon,
      AppCompatTextView tvTitle, AppCompatTextView tvTooltips, ViewStubProxy viewInput,
      ViewStubProxy viewInputArea, ViewStubProxy viewInputDealNum, ViewStubProxy viewInputNumber,
      ViewStubProxy viewInputSearch, ViewStubProxy viewRecycle, ViewStubProxy viewSelect,
      ViewStubProxy viewSelectDate, ViewStubProxy viewSelectDateTime, ViewStubProxy viewSelectFile,
      ViewStubProxy viewSelectGroup, ViewStubProxy viewSelectImage, ViewStubProxy viewSelectInput,
      ViewStubProxy viewSwitch) {
    // ViewDataBinding keeps the component, root and local field count, and every view or proxy is
    // then stored in a final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.llTitle = llTitle;
    this.tvMustIcon = tvMustIcon;
    this.tvTitle = tvTitle;
    this.tvTooltips = tvTooltips;
    this.viewInput = viewInput;
    this.viewInputArea = viewInputArea;
    this.viewInputDealNum = viewInputDealNum;
    this.viewInputNumber = viewInputNumber;
    this.viewInputSearch = viewInputSearch;
    this.viewRecycle = viewRecycle;
    this.viewSelect = viewSelect;
    this.viewSelectDate = viewSelectDate;
    this.viewSelectDateTime = viewSelectDateTime;
    this.viewSelectFile = viewSelectFile;
    this.viewSelectGroup = viewSelectGroup;
    this.viewSelectImage = viewSelectImage;
    this.viewSelectInput = viewSelectInput;
    this.viewSwitch = viewSwitch;
  }

  @NonNull
  public static ItemCustomBinding inflateView(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCustomBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent and attachToParent are passed through unchanged, together with the default component.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCustomBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // This method and inflateViewWithComponent are the only places that name R.layout.item_custom
    // for inflating.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_custom, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemCustomBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_custom, null, false, component);
  }

  public static ItemCustomBinding bindView(@NonNull View view) {
    // Wraps an item_custom root that already exists; the stubs inside it keep whatever inflated
    // state they have.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCustomBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // A binding of another type makes the cast throw ClassCastException, and null passes through
    // unchanged.
    return (ItemCustomBinding)bind(component, view, R.layout.item_custom);
  }
}
