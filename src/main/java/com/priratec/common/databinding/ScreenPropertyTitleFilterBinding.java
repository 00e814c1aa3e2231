/*
 * Holds typed references to the views of the screen_property_title_filter layout: a scrim, a
 * dialog container, a list, and reset and confirm buttons. An instance comes from one of the
 * inflate overloads, which inflate the layout, or from bind, which wraps an existing root. The
 * short overloads pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which
 * delegate to ViewDataBinding. The constructor only stores the views that the concrete subclass
 * found.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.R;

import skin.support.widget.SkinCompatTextView;

public abstract class ScreenPropertyTitleFilterBinding extends ViewDataBinding {
  @NonNull
  public final SkinCompatTextView confirmButton;

  @NonNull
  public final ConstraintLayout contactFilterDialog;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View filterScrim;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final SkinCompatTextView resetButton;

  @NonNull
  public final RecyclerView rvPropertyTitle;

  /**
   * Stores each view in its same-named field. The subclass must pass the arguments in this order.
   * contactFilterDialog and rootLayout are both ConstraintLayout, so swapping them would compile
   * but bind the wrong view.
   */
  public ScreenPropertyTitleFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SkinCompatTextView confirmButton, ConstraintLayout contactFilterDialog,
      ConstraintLayout rootLayout, View filterScrim, ConstraintLayout layout,
      SkinCompatTextView resetButton, RecyclerView rvPropertyTitle) {
    // Gives ViewDataBinding the component, the root and the count of observed fields before the
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.contactFilterDialog = contactFilterDialog;
    this.rootLayout = rootLayout;
    this.filterScrim = filterScrim;
    this.layout = layout;
    this.resetButton = resetButton;
    this.rvPropertyTitle = rvPropertyTitle;
  }

  @NonNull
  public static ScreenPropertyTitleFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScreenPropertyTitleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScreenPropertyTitleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.screen_property_title_filter into root, attaching it only
    // when attachToRoot is true, and returns its binding cast to this type.
    return ViewDataBinding.<ScreenPropertyTitleFilterBinding>inflateInternal(inflater, R.layout.screen_property_title_filter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ScreenPropertyTitleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached hierarchy, with no parent and no attaching. The caller must add getRoot()
    // to a container.
    return ViewDataBinding.<ScreenPropertyTitleFilterBinding>inflateInternal(inflater, R.layout.screen_property_title_filter, null, false, component);
  }

  public static ScreenPropertyTitleFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScreenPropertyTitleFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for view against R.layout.screen_property_title_filter. The cast holds
    // only for that layout's root.
    return (ScreenPropertyTitleFilterBinding)bind(component, view, R.layout.screen_property_title_filter);
  }
}
