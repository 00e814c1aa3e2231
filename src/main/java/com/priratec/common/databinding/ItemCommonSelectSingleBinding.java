/*
 * Gives typed access to the three views of the item_common_select_single layout: a
 * ConstraintLayout root, a SkinCompatCheckBox and an AppCompatTextView. Static factories either
 * inflate that layout or attach to an existing view of it. Each short form looks up
 * DataBindingUtil's default component and forwards to a long form, which names
 * R.layout.item_common_select_single. ItemCommonSelectSingleBindingImpl sets the final fields
 * once, so they can be read as soon as a factory returns.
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

public abstract class ItemCommonSelectSingleBinding extends ViewDataBinding {
  @NonNull
  public final SkinCompatCheckBox addcontRadioCb;

  @NonNull
  public final AppCompatTextView addcontRadioText;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ItemCommonSelectSingleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SkinCompatCheckBox addcontRadioCb, AppCompatTextView addcontRadioText,
      ConstraintLayout rootLayout) {
    // ViewDataBinding keeps the component, root and local field count, while this class keeps only
    // the three view references.
    super(_bindingComponent, _root, _localFieldCount);
    this.addcontRadioCb = addcontRadioCb;
    this.addcontRadioText = addcontRadioText;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ItemCommonSelectSingleBinding inflateView(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add the returned root to a
    // container.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommonSelectSingleBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the inflated root to parent; with false, parent is only used for
    // layout params.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommonSelectSingleBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // This method and inflateViewWithComponent are the only places the layout id appears for
    // inflating, so a layout rename must touch both of them.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_common_select_single, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemCommonSelectSingleBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the parent-aware form with parent null and attachToParent false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_common_select_single, null, false, component);
  }

  public static ItemCommonSelectSingleBinding bindView(@NonNull View view) {
    // Uses a view that was already inflated from item_common_select_single instead of creating new
    // views.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonSelectSingleBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // A binding of another type makes the cast throw ClassCastException, while null passes through
    // unchanged.
    return (ItemCommonSelectSingleBinding)bind(component, view, R.layout.item_common_select_single);
  }
}
