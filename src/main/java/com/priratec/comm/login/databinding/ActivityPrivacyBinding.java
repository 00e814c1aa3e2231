/*
 * Gives typed access to the views of the activity_privacy layout through the data binding library:
 * a progress bar, two linear layouts, a constraint layout and two text views for agreeing or
 * disagreeing. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind
 * with R.layout.activity_privacy. The library then builds the concrete subclass tied to that
 * layout, and that subclass passes the found views into this constructor. Callers read the public
 * final fields instead of looking views up by id.
 */
package com.priratec.comm.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.comm.login.R;

/**
 * Abstract, so instances only come from the static inflate and bind methods, which return the
 * subclass tied to the layout.
 */
public abstract class ActivityPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar browserProgressBar;

  @NonNull
  public final ConstraintLayout conPrivacy;

  @NonNull
  public final LinearLayout llWebRoot;

  @NonNull
  public final AppCompatTextView privacyAgree;

  @NonNull
  public final AppCompatTextView privacyDisagree;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Each view is stored once in a final field and never reassigned. _localFieldCount tells the
   * base class how many observable fields to track; the implementation passes 0.
   */
  public ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar browserProgressBar, ConstraintLayout conPrivacy, LinearLayout llWebRoot,
      AppCompatTextView privacyAgree, AppCompatTextView privacyDisagree, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browserProgressBar = browserProgressBar;
    this.conPrivacy = conPrivacy;
    this.llWebRoot = llWebRoot;
    this.privacyAgree = privacyAgree;
    this.privacyDisagree = privacyDisagree;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add it to a window or view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lets that parent's layout params apply to the inflated root; attachToRoot
    // true also adds it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, root, attachToRoot, bindingComponent);
  }

  public static ActivityPrivacyBinding bind(@NonNull View view) {
    // Expects a view that is the root of an already inflated activity_privacy layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivacyBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id lets the base class pick the matching implementation, and the cast relies on
    // that pick being this type.
    return (ActivityPrivacyBinding)bind(bindingComponent, view, R.layout.activity_privacy);
  }
}
