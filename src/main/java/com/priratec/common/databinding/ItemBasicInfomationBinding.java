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

/**
 * The type Item basic infomation binding.
 */
public abstract class ItemBasicInfomationBinding extends ViewDataBinding {
  /**
   * The view for tv_basic_info_title is handed in by the Impl from the array returned by
   * mapBindings, at index 1.
   */
  @NonNull
  public final AppCompatTextView tvBasicInfoTitle;
  @NonNull
  public final AppCompatTextView tvBasicInfoValue;

  /**
   * Instantiates a new Item basic infomation binding.
   *
   * @param _bindingComponent the binding component
   * @param _root             the root
   * @param _localFieldCount  the local field count
   * @param tvBasicInfoTitle  the tv basic info title
   * @param tvBasicInfoValue  the tv basic info value
   */
  public ItemBasicInfomationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvBasicInfoTitle, AppCompatTextView tvBasicInfoValue) {
    // The local field count is 0 because this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBasicInfoTitle = tvBasicInfoTitle;
    this.tvBasicInfoValue = tvBasicInfoValue;
  }

  /**
   * Bind item basic infomation binding.
   *
   * @param view the view
   * @return the item basic infomation binding
   */
  public static ItemBasicInfomationBinding bind(@NonNull View view) {
    // Uses the default component set through DataBindingUtil, which may be null when none was set.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind with component item basic infomation binding.
   *
   * @param view       the view
   * @param component  the component
   * @return the item basic infomation binding
   */
  @Deprecated
  public static ItemBasicInfomationBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from item_basic_infomation, since that layout
    // id selects which binding ViewDataBinding.bind creates.
    return (ItemBasicInfomationBinding)ViewDataBinding.bind(component, view, R.layout.item_basic_infomation);
  }

  /**
   * Inflate item basic infomation binding.
   *
   * @param inflater the inflater
   * @return the item basic infomation binding
   */
  @NonNull
  public static ItemBasicInfomationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout params are not resolved against any container.
    return inflateNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate with attach item basic infomation binding.
   *
   * @param inflater     the inflater
   * @param root         the root
   * @param attachToRoot the attach to root
   * @return the item basic infomation binding
   */
  @NonNull
  public static ItemBasicInfomationBinding inflateWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot as true with a null root gives nothing to attach to.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate with component item basic infomation binding.
   *
   * @param inflater       the inflater
   * @param root           the root
   * @param attachToRoot   the attach to root
   * @param bindingComponent the binding component
   * @return the item basic infomation binding
   */
  @Deprecated
  @NonNull
  public static ItemBasicInfomationBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id passed here decides the concrete binding type, so the cast fails if it names
    // another layout.
    return (ItemBasicInfomationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_basic_infomation, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflate no parent item basic infomation binding.
   *
   * @param inflater the inflater
   * @return the item basic infomation binding
   */
  @Deprecated
  @NonNull
  public static ItemBasicInfomationBinding inflateNoParent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the inflated root stays detached until added by the
    // caller.
    return (ItemBasicInfomationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_basic_infomation, null, false, component);
  }
}
