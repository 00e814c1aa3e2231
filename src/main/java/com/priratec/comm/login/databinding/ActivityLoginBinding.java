/*
 * Typed access to eleven views of one layout, held in public final fields that the protected
 * constructor sets once. Static factories either inflate the layout, optionally into a parent, or
 * attach to a view already inflated from it. The shorter overloads add DataBindingUtil's default
 * component and forward to the deprecated ones, which pass R.layout.activity_login to
 * ViewDataBinding. The concrete subclass finds the views and passes them up.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.comm.login.R;

/**
 * Binding for R.layout.activity_login (the sign-in form); the layout declares no variables.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final AppCompatImageView ivLoginReveal;

  @NonNull
  public final AppCompatImageView ivTouchId;

  @NonNull
  public final AppCompatTextView loginForgetPassword;

  @NonNull
  public final AppCompatEditText loginPassword;

  @NonNull
  public final AppCompatTextView loginPrivacy;

  @NonNull
  public final AppCompatImageView loginQrScan;

  @NonNull
  public final AppCompatEditText loginUsername;

  @NonNull
  public final AppCompatImageView passwordClear;

  @NonNull
  public final RelativeLayout rlUsername;

  @NonNull
  public final AppCompatImageView usernameClear;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLogin,
      AppCompatImageView ivLoginReveal,
      AppCompatImageView ivTouchId,
      AppCompatTextView loginForgetPassword,
      AppCompatEditText loginPassword,
      AppCompatTextView loginPrivacy,
      AppCompatImageView loginQrScan,
      AppCompatEditText loginUsername,
      AppCompatImageView passwordClear,
      RelativeLayout rlUsername,
      AppCompatImageView usernameClear) {
    // Parameter order fixes which view lands in which field; the subclass passes its casts in this
    // same order, so swapping two parameters of the same type, such as two of the image views,
    // would still compile but store each view under the other's name.
    super(_bindingComponent, _root, _localFieldCount);
    this.clLogin = clLogin;
    this.ivLoginReveal = ivLoginReveal;
    this.ivTouchId = ivTouchId;
    this.loginForgetPassword = loginForgetPassword;
    this.loginPassword = loginPassword;
    this.loginPrivacy = loginPrivacy;
    this.loginQrScan = loginQrScan;
    this.loginUsername = loginUsername;
    this.passwordClear = passwordClear;
    this.rlUsername = rlUsername;
    this.usernameClear = usernameClear;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_login and returns the binding built for it;
    // attachToRoot with a non-null root also adds the view to that parent.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent here: root is null and attachToRoot false, so the caller must add the returned
    // root view to a container itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating; the cast fails with ClassCastException if the
    // binding found for the view is of another class.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
