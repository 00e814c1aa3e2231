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
 * The type Item bottom select signle binding.
 */
public abstract class ItemBottomSelectSignleBinding extends ViewDataBinding {
  /**
   * This is slot 2 from the Impl's bindings array, mapped from addcont_radio_cb.
   */
  @NonNull
  public final SkinCompatCheckBox radioCheckBox;
  @NonNull
  public final AppCompatTextView radioText;
  /**
   * This is the layout root, slot 0, exposed here unlike in bindings that keep the root private.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Instantiates a new Item bottom select signle binding.
   *
   * @param _bindingComponent the binding component
   * @param _root             the root
   * @param _localFieldCount  the local field count
   * @param radioCheckBox     the radio check box
   * @param radioText         the radio text
   * @param rootLayout        the root layout
   */
  public ItemBottomSelectSignleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SkinCompatCheckBox radioCheckBox, AppCompatTextView radioText,
      ConstraintLayout rootLayout) {
    // A zero local field count means no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.radioCheckBox = radioCheckBox;
    this.radioText = radioText;
    this.rootLayout = rootLayout;
  }

  /**
   * Bind item bottom select signle binding.
   *
   * @param view the view
   * @return the item bottom select signle binding
   */
  public static ItemBottomSelectSignleBinding bind(@NonNull View view) {
    // The default component can be null when none was set through DataBindingUtil.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind with component item bottom select signle binding.
   *
   * @param view       the view
   * @param component  the component
   * @return the item bottom select signle binding
   */
  @Deprecated
  public static ItemBottomSelectSignleBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from item_bottom_select_signle.
    return (ItemBottomSelectSignleBinding)ViewDataBinding.bind(component, view, R.layout.item_bottom_select_signle);
  }

  /**
   * Inflate item bottom select signle binding.
   *
   * @param inflater the inflater
   * @return the item bottom select signle binding
   */
  @NonNull
  public static ItemBottomSelectSignleBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so its layout params are not resolved against any
    // container.
    return inflateNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate with attach item bottom select signle binding.
   *
   * @param inflater     the inflater
   * @param root         the root
   * @param attachToRoot the attach to root
   * @return the item bottom select signle binding
   */
  @NonNull
  public static ItemBottomSelectSignleBinding inflateWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true with a null root gives nothing to attach to.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate with component item bottom select signle binding.
   *
   * @param inflater       the inflater
   * @param root           the root
   * @param attachToRoot   the attach to root
   * @param bindingComponent the binding component
   * @return the item bottom select signle binding
   */
  @Deprecated
  @NonNull
  public static ItemBottomSelectSignleBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id picks the concrete binding class, so it must match this type for the cast to
    // hold.
    return (ItemBottomSelectSignleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_bottom_select_signle, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflate no parent item bottom select signle binding.
   *
   * @param inflater the inflater
   * @return the item bottom select signle binding
   */
  @Deprecated
  @NonNull
  public static ItemBottomSelectSignleBinding inflateNoParent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root stays detached; the caller adds it to a parent.
    return (ItemBottomSelectSignleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_bottom_select_signle, null, false, component);
  }
}
