/*
 * Gives typed access to the four views of the item_common_select_phone layout: a ConstraintLayout
 * root holding two AppCompatTextView fields and a SkinCompatCheckBox. The static factories either
 * inflate that layout or attach to a view that is already inflated. The short forms fetch
 * DataBindingUtil's default component and pass it to the long forms, which hand the layout id to
 * ViewDataBinding. ItemCommonSelectPhoneBindingImpl fills the final view fields once in its
 * constructor, so callers read them directly after any factory returns.
 */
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

public abstract class ItemCommonSelectPhoneBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView addcontLabel;

  @NonNull
  public final SkinCompatCheckBox addcontRadioCb;

  @NonNull
  public final AppCompatTextView addcontValue;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Each view reference is stored exactly once, and the fields are final, so the view set cannot
   * change for the life of the binding. _localFieldCount goes straight to ViewDataBinding and is
   * not kept here.
   */
  public ItemCommonSelectPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView addcontLabel, SkinCompatCheckBox addcontRadioCb,
      AppCompatTextView addcontValue, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addcontLabel = addcontLabel;
    this.addcontRadioCb = addcontRadioCb;
    this.addcontValue = addcontValue;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ItemCommonSelectPhoneBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_* attributes have no
    // container to turn them into layout params until the caller adds the view somewhere.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommonSelectPhoneBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, and attachToParent decides whether the root is
    // also added to it. The component passed on is DataBindingUtil's default.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommonSelectPhoneBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Both inflate paths end here or in inflateViewWithComponent, and both name
    // R.layout.item_common_select_phone. Changing the layout id in one place but not the other
    // would make the two paths inflate different layouts.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_common_select_phone, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemCommonSelectPhoneBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_common_select_phone, null, false, component);
  }

  public static ItemCommonSelectPhoneBinding bindView(@NonNull View view) {
    // Attaches to a view that already exists instead of inflating one; view is expected to be the
    // root of an item_common_select_phone layout.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonSelectPhoneBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if bind returns a binding of another type, while a null
    // result passes through the cast unchanged.
    return (ItemCommonSelectPhoneBinding)bind(component, view, R.layout.item_common_select_phone);
  }
}
