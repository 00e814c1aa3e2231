/*
 * Holds typed references to the views of the single_page_filter layout: a scrim, a dialog
 * container, a FrameLayout for filter content, and reset and confirm buttons. Instances come from
 * an inflate overload, which inflates the layout, or from bind, which wraps an existing root. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones,
 * which delegate to ViewDataBinding. The constructor only stores the views that the concrete
 * subclass resolved.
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

import skin.support.widget.SkinCompatTextView;

public abstract class SinglePageFilterBinding extends ViewDataBinding {
  @NonNull
  public final SkinCompatTextView confirmButton;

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
  public final SkinCompatTextView resetButton;

  /**
   * Assigns each view to the field of the same name. The arguments must follow this order, because
   * contactFilterDialog, rootLayout and layout are all ConstraintLayout and a swap would compile
   * silently.
   */
  public SinglePageFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SkinCompatTextView confirmButton, ConstraintLayout contactFilterDialog,
      ConstraintLayout rootLayout, FrameLayout filterContent, View filterScrim,
      ConstraintLayout layout, SkinCompatTextView resetButton) {
    // Registers the component, the root and the observed-field count with ViewDataBinding first.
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
  public static SinglePageFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SinglePageFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SinglePageFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.single_page_filter into root, attaching it only when
    // attachToRoot is true, and returns its binding as this type.
    return ViewDataBinding.<SinglePageFilterBinding>inflateInternal(inflater, R.layout.single_page_filter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SinglePageFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated hierarchy has no parent here. The caller must attach getRoot() itself.
    return ViewDataBinding.<SinglePageFilterBinding>inflateInternal(inflater, R.layout.single_page_filter, null, false, component);
  }

  public static SinglePageFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SinglePageFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view against R.layout.single_page_filter. The cast only holds when
    // view is that layout's root.
    return (SinglePageFilterBinding)bind(component, view, R.layout.single_page_filter);
  }
}
