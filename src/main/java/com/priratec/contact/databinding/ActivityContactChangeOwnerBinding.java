/*
 * Exposes typed references to the views of the activity_contact_change_owner layout. These are two
 * ConstraintLayouts, a skin-support check box, a RelativeLayout, text views, a search input and a
 * search image. Static inflate overloads and bind go through DataBindingUtil's default component
 * to ViewDataBinding's inflateInternal or bind with that layout's id. The fields are final and are
 * filled only through the constructor, once the views have been located.
 */
package com.priratec.contact.databinding;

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

import com.priratec.contact.R;

import skin.support.widget.SkinCompatCheckBox;

public abstract class ActivityContactChangeOwnerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed as the skin-support check box class, so the view passed in must be of that class.
   */
  @NonNull
  public final SkinCompatCheckBox emailSwitch;

  @NonNull
  public final AppCompatTextView ownerLabel;

  @NonNull
  public final RelativeLayout ownerLayout;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final AppCompatTextView contactNameText;

  @NonNull
  public final AppCompatTextView changeButtonText;

  @NonNull
  public final AppCompatEditText ownerSearch;

  @NonNull
  public final AppCompatImageView searchButton;

  /**
   * Arguments are stored by position. The two ConstraintLayout parameters and several text views
   * share types, so swapped arguments compile but fill the wrong fields.
   */
  public ActivityContactChangeOwnerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, SkinCompatCheckBox emailSwitch,
      AppCompatTextView ownerLabel, RelativeLayout ownerLayout, ConstraintLayout containerLayout,
      AppCompatTextView contactNameText, AppCompatTextView changeButtonText,
      AppCompatEditText ownerSearch, AppCompatImageView searchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.emailSwitch = emailSwitch;
    this.ownerLabel = ownerLabel;
    this.ownerLayout = ownerLayout;
    this.containerLayout = containerLayout;
    this.contactNameText = contactNameText;
    this.changeButtonText = changeButtonText;
    this.ownerSearch = ownerSearch;
    this.searchButton = searchButton;
  }

  @NonNull
  public static ActivityContactChangeOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent that ends in inflateInternal with a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityContactChangeOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactChangeOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. With attachToRoot false, root
    // only supplies layout parameters.
    return ViewDataBinding.<ActivityContactChangeOwnerBinding>inflateInternal(inflater, R.layout.activity_contact_change_owner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityContactChangeOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityContactChangeOwnerBinding>inflateInternal(inflater, R.layout.activity_contact_change_owner, null, false, component);
  }

  public static ActivityContactChangeOwnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactChangeOwnerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated tree rather than inflating; the layout id tells the lookup which
    // layout the view must come from.
    return (ActivityContactChangeOwnerBinding)bind(component, view, R.layout.activity_contact_change_owner);
  }
}
