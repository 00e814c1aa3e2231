package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

/**
 * The type Item common search binding.
 */
public abstract class ItemCommonSearchBinding extends ViewDataBinding {
  /**
   * This is slot 5, the highest mapped slot, so the array needs 6 entries.
   */
  @NonNull
  public final AppCompatCheckBox cbSearch;
  @NonNull
  public final AppCompatTextView desc;
  @NonNull
  public final AppCompatTextView phone;
  /**
   * The public field named tag is a view, not View's tag object.
   */
  @NonNull
  public final AppCompatTextView tag;
  @NonNull
  public final AppCompatTextView tvSearch;
  /**
   * This is the root at slot 0.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Instantiates a new Item common search binding.
   *
   * @param _bindingComponent the binding component
   * @param _root             the root
   * @param _localFieldCount  the local field count
   * @param rootLayout        the root layout
   * @param cbSearch          the cb search
   * @param desc              the desc
   * @param phone             the phone
   * @param tag               the tag
   * @param tvSearch          the tv search
   */
  public ItemCommonSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatCheckBox cbSearch, AppCompatTextView desc,
      AppCompatTextView phone, AppCompatTextView tag, AppCompatTextView tvSearch) {
    // Zero observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.cbSearch = cbSearch;
    this.desc = desc;
    this.phone = phone;
    this.tag = tag;
    this.tvSearch = tvSearch;
  }

  /**
   * Bind item common search binding.
   *
   * @param view the view
   * @return the item common search binding
   */
  public static ItemCommonSearchBinding bind(@NonNull View view) {
    // The default component may be null when none was set.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind with component item common search binding.
   *
   * @param view       the view
   * @param component  the component
   * @return the item common search binding
   */
  @Deprecated
  public static ItemCommonSearchBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from item_common_search.
    return (ItemCommonSearchBinding)ViewDataBinding.bind(component, view, R.layout.item_common_search);
  }

  /**
   * Inflate item common search binding.
   *
   * @param inflater the inflater
   * @return the item common search binding
   */
  @NonNull
  public static ItemCommonSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so its layout params are not resolved against any
    // container.
    return inflateNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate with attach item common search binding.
   *
   * @param inflater     the inflater
   * @param root         the root
   * @param attachToRoot the attach to root
   * @return the item common search binding
   */
  @NonNull
  public static ItemCommonSearchBinding inflateWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot true gives nothing to attach to.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate with component item common search binding.
   *
   * @param inflater       the inflater
   * @param root           the root
   * @param attachToRoot   the attach to root
   * @param bindingComponent the binding component
   * @return the item common search binding
   */
  @Deprecated
  @NonNull
  public static ItemCommonSearchBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id must match this binding type for the cast to hold.
    return (ItemCommonSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_common_search, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflate no parent item common search binding.
   *
   * @param inflater the inflater
   * @return the item common search binding
   */
  @Deprecated
  @NonNull
  public static ItemCommonSearchBinding inflateNoParent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is detached.
    return (ItemCommonSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_common_search, null, false, component);
  }
}
