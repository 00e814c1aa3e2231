/*
 * Exposes typed references to the five views of the activity_add_contact_successful layout, with
 * static inflate and bind factories. The overloads without a component pass DataBindingUtil's
 * default component to deprecated overloads. Those call ViewDataBinding's inflateInternal or bind
 * with this layout's id. checkDetailLayout is typed as a skin-support LinearLayout, so the view
 * the layout supplies for it must be of that class.
 */
package com.priratec.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.contact.R;

import skin.support.widget.SkinCompatLinearLayout;

public abstract class ActivityAddContactSuccessfulBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final SkinCompatLinearLayout checkDetailLayout;

  @NonNull
  public final AppCompatImageView successIcon;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final LinearLayout timeline;

  /**
   * Arguments are assigned by position, so a subclass must pass them in exactly this order.
   */
  public ActivityAddContactSuccessfulBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView messageText,
      SkinCompatLinearLayout checkDetailLayout, AppCompatImageView successIcon,
      AppCompatTextView timeText, LinearLayout timeline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.checkDetailLayout = checkDetailLayout;
    this.successIcon = successIcon;
    this.timeText = timeText;
    this.timeline = timeline;
  }

  @NonNull
  public static ActivityAddContactSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent that ends in inflateInternal with a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddContactSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload, adding the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddContactSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. attachToRoot decides whether
    // the new view is added to root or whether root only supplies layout parameters.
    return ViewDataBinding.<ActivityAddContactSuccessfulBinding>inflateInternal(inflater, R.layout.activity_add_contact_successful, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddContactSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddContactSuccessfulBinding>inflateInternal(inflater, R.layout.activity_add_contact_successful, null, false, component);
  }

  public static ActivityAddContactSuccessfulBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddContactSuccessfulBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view tree instead of inflating one; the layout id selects which
    // binding is built.
    return (ActivityAddContactSuccessfulBinding)bind(component, view, R.layout.activity_add_contact_successful);
  }
}
