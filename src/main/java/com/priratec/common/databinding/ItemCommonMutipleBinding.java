package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

import skin.support.widget.SkinCompatCheckBox;

/**
 * The type Item common mutiple binding.
 */
public abstract class ItemCommonMutipleBinding extends ViewDataBinding {
  /**
   * This is slot 2 in the Impl's bindings array.
   */
  @NonNull
  public final SkinCompatCheckBox cbRoles;
  /**
   * This is the root at slot 0, exposed publicly.
   */
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final AppCompatTextView tvRolesText;

  /**
   * Instantiates a new Item common mutiple binding.
   *
   * @param _bindingComponent the binding component
   * @param _root             the root
   * @param _localFieldCount  the local field count
   * @param rootLayout        the root layout
   * @param cbRoles           the cb roles
   * @param tvRolesText       the tv roles text
   */
  public ItemCommonMutipleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, SkinCompatCheckBox cbRoles,
      AppCompatTextView tvRolesText) {
    // Zero observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.cbRoles = cbRoles;
    this.tvRolesText = tvRolesText;
  }

  /**
   * Bind item common mutiple binding.
   *
   * @param view the view
   * @return the item common mutiple binding
   */
  public static ItemCommonMutipleBinding bind(@NonNull View view) {
    // The default component may be null when none was set.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind with component item common mutiple binding.
   *
   * @param view       the view
   * @param component  the component
   * @return the item common mutiple binding
   */
  @Deprecated
  public static ItemCommonMutipleBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view from item_common_mutiple.
    return (ItemCommonMutipleBinding)ViewDataBinding.bind(component, view, R.layout.item_common_mutiple);
  }

  /**
   * Inflate item common mutiple binding.
   *
   * @param inflater the inflater
   * @return the item common mutiple binding
   */
  @NonNull
  public static ItemCommonMutipleBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so its layout params are not resolved against any
    // container.
    return inflateNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate with attach item common mutiple binding.
   *
   * @param inflater     the inflater
   * @param root         the root
   * @param attachToRoot the attach to root
   * @return the item common mutiple binding
   */
  @NonNull
  public static ItemCommonMutipleBinding inflateWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true needs a non-null root to take effect.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate with component item common mutiple binding.
   *
   * @param inflater       the inflater
   * @param root           the root
   * @param attachToRoot   the attach to root
   * @param bindingComponent the binding component
   * @return the item common mutiple binding
   */
  @Deprecated
  @NonNull
  public static ItemCommonMutipleBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id decides the concrete class, so it must match this type for the cast.
    return (ItemCommonMutipleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_common_mutiple, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflate no parent item common mutiple binding.
   *
   * @param inflater the inflater
   * @return the item common mutiple binding
   */
  @Deprecated
  @NonNull
  public static ItemCommonMutipleBinding inflateNoParent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root stays detached for the caller to add.
    return (ItemCommonMutipleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_common_mutiple, null, false, component);
  }
}
