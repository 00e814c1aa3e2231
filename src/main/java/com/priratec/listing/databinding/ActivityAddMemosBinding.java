/*
 * Exposes the views of the activity_add_memos layout as typed fields: the root ConstraintLayout, a
 * memo edit field and a title text view. Static factories either inflate that layout or wrap a
 * view that is already inflated. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the matching component overload. That overload hands
 * the layout resource to ViewDataBinding's inflateInternal or bind, and
 * ActivityAddMemosBindingImpl supplies the field values.
 */
package com.priratec.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.listing.R;

public abstract class ActivityAddMemosBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final AppCompatEditText etMemo;

  @NonNull
  public final AppCompatTextView tvTitleType;

  /**
   * Takes views the subclass has already resolved. _localFieldCount is the number of observable
   * fields the library should track, and ActivityAddMemosBindingImpl passes 0.
   */
  public ActivityAddMemosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, AppCompatEditText etMemo, AppCompatTextView tvTitleType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.etMemo = etMemo;
    this.tvTitleType = tvTitleType;
  }

  @NonNull
  public static ActivityAddMemosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddMemosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddMemosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddMemosBinding>inflateInternal(inflater, R.layout.activity_add_memos, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddMemosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent (null root, attachToRoot false) the layout is inflated detached, so the
    // caller must attach getRoot() itself, for example through setContentView.
    return ViewDataBinding.<ActivityAddMemosBinding>inflateInternal(inflater, R.layout.activity_add_memos, null, false, component);
  }

  @NonNull
  public static ActivityAddMemosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddMemosBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_add_memos layout.
    return (ActivityAddMemosBinding)bind(component, view, R.layout.activity_add_memos);
  }
}
