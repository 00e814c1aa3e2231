/*
 * Gives typed, final handles to the nine views of the slice_contact_contact_filter layout, plus
 * static entry points that either inflate that layout or attach to a view tree that is already
 * inflated. Each overload without a component argument fetches DataBindingUtil's default component
 * and forwards to one that takes it. Every path therefore ends in inflateInternal or the base bind
 * with the same layout id. The fields are assigned once, in the constructor, from views that a
 * concrete subclass finds and passes in positional order.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.R;

import skin.support.widget.SkinCompatTextView;

public abstract class SliceContactContactFilterBinding extends ViewDataBinding {
  @NonNull
  public final SkinCompatTextView confirmButton;

  @NonNull
  public final ConstraintLayout contactFilterDialog;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView filterCategory;

  @NonNull
  public final FrameLayout filterContent;

  @NonNull
  public final View filterScrim;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Guideline middleGuide;

  @NonNull
  public final SkinCompatTextView resetButton;

  /**
   * The base constructor runs first to record the component, root and local field count, and the
   * view arguments are then stored as given. Several arguments share a type (three
   * ConstraintLayouts, two SkinCompatTextViews), so a subclass that swapped two of them would
   * still compile but would wire the wrong views.
   */
  public SliceContactContactFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SkinCompatTextView confirmButton,
      ConstraintLayout contactFilterDialog, ConstraintLayout rootLayout,
      RecyclerView filterCategory, FrameLayout filterContent, View filterScrim,
      ConstraintLayout layout, Guideline middleGuide, SkinCompatTextView resetButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.contactFilterDialog = contactFilterDialog;
    this.rootLayout = rootLayout;
    this.filterCategory = filterCategory;
    this.filterContent = filterContent;
    this.filterScrim = filterScrim;
    this.layout = layout;
    this.middleGuide = middleGuide;
    this.resetButton = resetButton;
  }

  @NonNull
  public static SliceContactContactFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload further down, which inflates with no parent and does not
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SliceContactContactFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the new tree is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SliceContactContactFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component overloads name the same layout id, so whichever inflate a caller picks, the
    // result is a binding over the same view tree.
    return ViewDataBinding.<SliceContactContactFilterBinding>inflateInternal(inflater, R.layout.slice_contact_contact_filter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SliceContactContactFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SliceContactContactFilterBinding>inflateInternal(inflater, R.layout.slice_contact_contact_filter, null, false, component);
  }

  /**
   * Unlike inflate, this creates no new views: it wraps a tree that was already inflated from this
   * layout.
   */
  public static SliceContactContactFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SliceContactContactFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the given layout id; the cast narrows it to this
    // type.
    return (SliceContactContactFilterBinding)bind(component, view, R.layout.slice_contact_contact_filter);
  }
}
