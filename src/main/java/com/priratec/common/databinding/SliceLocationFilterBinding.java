/*
 * Holds final references to the seven views of the slice_location_filter layout, including a
 * FrameLayout for content and reset and confirm buttons of type CustomSkinCompatTextView. Its
 * static methods either inflate that layout or wrap an already inflated tree. Overloads without a
 * component fetch DataBindingUtil's default component and forward it, so each route ends in
 * inflateInternal or the base bind with the same layout id. The fields are set once, by the
 * constructor, from views that a concrete subclass supplies in parameter order.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;
import com.priratec.common.skin.CustomSkinCompatTextView;

public abstract class SliceLocationFilterBinding extends ViewDataBinding {
  @NonNull
  public final CustomSkinCompatTextView confirmButton;

  @NonNull
  public final ConstraintLayout contactFilterDialog;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout filterContent;

  @NonNull
  public final View filterScrim;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final CustomSkinCompatTextView resetButton;

  /**
   * super records the component, root and local field count before the views are stored. Three
   * ConstraintLayouts and two CustomSkinCompatTextViews share types, so only argument position
   * keeps, say, resetButton from receiving the confirm view.
   */
  public SliceLocationFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomSkinCompatTextView confirmButton, ConstraintLayout contactFilterDialog,
      ConstraintLayout rootLayout, FrameLayout filterContent, View filterScrim,
      ConstraintLayout layout, CustomSkinCompatTextView resetButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.contactFilterDialog = contactFilterDialog;
    this.rootLayout = rootLayout;
    this.filterContent = filterContent;
    this.filterScrim = filterScrim;
    this.layout = layout;
    this.resetButton = resetButton;
  }

  @NonNull
  public static SliceLocationFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload below, which inflates without a parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SliceLocationFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout parameters when attachToRoot is false, and when true it also becomes the
    // parent of the new tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SliceLocationFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component overloads use the same layout id, so all inflate variants build the same
    // tree.
    return ViewDataBinding.<SliceLocationFilterBinding>inflateInternal(inflater, R.layout.slice_location_filter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SliceLocationFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SliceLocationFilterBinding>inflateInternal(inflater, R.layout.slice_location_filter, null, false, component);
  }

  public static SliceLocationFilterBinding bind(@NonNull View view) {
    // Binds to an existing tree inflated from this layout instead of inflating anew.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SliceLocationFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base bind's ViewDataBinding result for this layout id.
    return (SliceLocationFilterBinding)bind(component, view, R.layout.slice_location_filter);
  }
}
