/*
 * Gives typed access to the pop_privacy layout views through data binding: a title text view,
 * agree and disagree buttons, a CardView root and an X5WebView. Every inflate and bind overload
 * ends in ViewDataBinding's inflateInternal or bind with R.layout.pop_privacy. That call yields
 * the subclass for the layout, which passes the found views into this constructor.
 */
package com.priratec.comm.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.comm.login.R;
import com.priratec.common.view.X5WebView;

public abstract class PopPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView privacyTitle;

  @NonNull
  public final AppCompatButton privacyAgree;

  @NonNull
  public final AppCompatButton privacyDisagree;

  /**
   * The root view of the layout, stored as a field like the child views.
   */
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final X5WebView privacyWeb;

  /**
   * Arguments are stored in final fields as given; the implementation decides which found view
   * goes to which parameter.
   */
  public PopPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView privacyTitle, AppCompatButton privacyAgree, AppCompatButton privacyDisagree,
      CardView cardRoot, X5WebView privacyWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privacyTitle = privacyTitle;
    this.privacyAgree = privacyAgree;
    this.privacyDisagree = privacyDisagree;
    this.cardRoot = cardRoot;
    this.privacyWeb = privacyWeb;
  }

  @NonNull
  public static PopPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<PopPrivacyBinding>inflateInternal(inflater, R.layout.pop_privacy, null, false, bindingComponent);
  }

  @NonNull
  public static PopPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; a non-null root supplies layout params and, with attachToRoot
    // true, becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<PopPrivacyBinding>inflateInternal(inflater, R.layout.pop_privacy, root, attachToRoot, bindingComponent);
  }

  public static PopPrivacyBinding bind(@NonNull View view) {
    // Expects the root view of an inflated pop_privacy layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopPrivacyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id selects the implementation, and the cast depends on that choice.
    return (PopPrivacyBinding)bind(bindingComponent, view, R.layout.pop_privacy);
  }
}
