/*
 * Holds typed references to the views of the activity_add_activity layout and offers static
 * factories that either inflate that layout or wrap an existing view tree. Each inflate or bind
 * overload without a component argument passes DataBindingUtil's default component to a deprecated
 * overload. That overload hands R.layout.activity_add_activity to the ViewDataBinding helpers. The
 * class is abstract: the helpers return a concrete subclass, which fills every final field once
 * through the constructor, so callers read the fields directly.
 */
package com.priratec.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.contact.R;

public abstract class ActivityAddActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actDate;

  @NonNull
  public final AppCompatEditText contactInput;

  @NonNull
  public final AppCompatTextView contactLabel;

  @NonNull
  public final AppCompatTextView dateLabel;

  @NonNull
  public final AppCompatTextView startDate;

  @NonNull
  public final AppCompatTextView typeValue;

  @NonNull
  public final AppCompatTextView typeLabel;

  @NonNull
  public final AppCompatEditText whatHasDoneInput;

  @NonNull
  public final AppCompatTextView whatHasDoneLabel;

  @NonNull
  public final AppCompatImageView searchButton;

  @NonNull
  public final AppCompatTextView wordsText;

  @NonNull
  public final LinearLayout contactLayout;

  /**
   * Receives the views the subclass has already located, matched by position. Several parameters
   * share a type, such as the text views, so swapped arguments still compile but put views in the
   * wrong fields. _localFieldCount tells ViewDataBinding how many observable local fields it
   * tracks.
   */
  public ActivityAddActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actDate, AppCompatEditText contactInput, AppCompatTextView contactLabel,
      AppCompatTextView dateLabel, AppCompatTextView startDate, AppCompatTextView typeValue,
      AppCompatTextView typeLabel, AppCompatEditText whatHasDoneInput,
      AppCompatTextView whatHasDoneLabel, AppCompatImageView searchButton,
      AppCompatTextView wordsText, LinearLayout contactLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actDate = actDate;
    this.contactInput = contactInput;
    this.contactLabel = contactLabel;
    this.dateLabel = dateLabel;
    this.startDate = startDate;
    this.typeValue = typeValue;
    this.typeLabel = typeLabel;
    this.whatHasDoneInput = whatHasDoneInput;
    this.whatHasDoneLabel = whatHasDoneLabel;
    this.searchButton = searchButton;
    this.wordsText = wordsText;
    this.contactLayout = contactLayout;
  }

  @NonNull
  public static ActivityAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: it ends in inflateInternal with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. With attachToRoot true the new
    // view is added to root; otherwise root, if given, only supplies layout parameters.
    return ViewDataBinding.<ActivityAddActivityBinding>inflateInternal(inflater, R.layout.activity_add_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddActivityBinding>inflateInternal(inflater, R.layout.activity_add_activity, null, false, component);
  }

  public static ActivityAddActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view tree instead of inflating a new one. The layout id tells the
    // binding lookup which layout the view must come from.
    return (ActivityAddActivityBinding)bind(component, view, R.layout.activity_add_activity);
  }
}
