/*
 * Binds the six views of the slice_filter_single_page layout to final fields: a scrim, the dialog
 * container, the root, a FrameLayout for content, and reset and confirm text views. It also gives
 * static factory methods that inflate the layout or bind an already inflated tree. Overloads
 * without a component fetch the default one from DataBindingUtil and pass it on, so all of them
 * end in inflateInternal or the base bind with this layout id. Views reach the fields only through
 * the constructor, in positional order.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

public abstract class SliceFilterSinglePageBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView confirmButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contactFilterDialog;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout filterContent;

  @NonNull
  public final View filterScrim;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView resetButton;

  /**
   * super takes the component, root and local field count first; the six view arguments are then
   * stored as given. Two ConstraintLayouts and two AppCompatTextViews share types, so swapping
   * arguments of the same type would compile but attach the wrong views to the fields.
   */
  public SliceFilterSinglePageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatTextView confirmButton,
      androidx.constraintlayout.widget.ConstraintLayout contactFilterDialog,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout, FrameLayout filterContent,
      View filterScrim, androidx.appcompat.widget.AppCompatTextView resetButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.contactFilterDialog = contactFilterDialog;
    this.rootLayout = rootLayout;
    this.filterContent = filterContent;
    this.filterScrim = filterScrim;
    this.resetButton = resetButton;
  }

  @NonNull
  public static SliceFilterSinglePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload below, which inflates with a null parent and does not
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SliceFilterSinglePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without attaching, root only provides layout parameters; with attachToRoot true the result
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SliceFilterSinglePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This and the next overload both use R.layout.slice_filter_single_page, so every inflate
    // variant produces the same tree.
    return ViewDataBinding.<SliceFilterSinglePageBinding>inflateInternal(inflater, R.layout.slice_filter_single_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SliceFilterSinglePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SliceFilterSinglePageBinding>inflateInternal(inflater, R.layout.slice_filter_single_page, null, false, component);
  }

  public static SliceFilterSinglePageBinding bind(@NonNull View view) {
    // Wraps views that were already inflated from this layout; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SliceFilterSinglePageBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding the base bind returns for this layout id.
    return (SliceFilterSinglePageBinding)bind(component, view, R.layout.slice_filter_single_page);
  }
}
