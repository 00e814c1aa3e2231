/*
 * Typed access to the views of one layout. Four public final view references are fixed once by the
 * protected constructor. Static factories either inflate the layout or attach to a view already
 * inflated from it. Each short overload supplies DataBindingUtil's default component and forwards
 * to a longer one, which hands R.layout.activity_forget_password to ViewDataBinding, and the
 * concrete subclass locates the views.
 */
package com.priratec.comm.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.comm.login.R;

/**
 * Binding for R.layout.activity_forget_password (the password reset form); the layout declares no variables.
 */
public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText forgetEmail;

  @NonNull
  public final AppCompatTextView forgetSend;

  @NonNull
  public final RelativeLayout rlEmail;

  @NonNull
  public final AppCompatImageView usernameClear;

  protected ActivityForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText forgetEmail,
      AppCompatTextView forgetSend,
      RelativeLayout rlEmail,
      AppCompatImageView usernameClear) {
    // The base class receives the component, the root and the count of observed fields, and the
    // view fields are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.forgetEmail = forgetEmail;
    this.forgetSend = forgetSend;
    this.rlEmail = rlEmail;
    this.usernameClear = usernameClear;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; with false,
    // root only supplies layout parameters.
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the new view has no parent and no parent layout parameters
    // until the caller adds it to one.
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, null, false, component);
  }

  public static ActivityForgetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast throws ClassCastException if the
    // binding found is of another class.
    return (ActivityForgetPasswordBinding)bind(component, view, R.layout.activity_forget_password);
  }
}
