/*
 * Typed handle to the views of activity_lead_change_owner, with nine public final view fields and
 * static inflate and bind entry points. The overloads without a component use DataBindingUtil's
 * default one. All overloads reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_lead_change_owner, and that id decides which instance is returned.
 */
package com.priratec.lead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.lead.R;

public abstract class ActivityLeadChangeOwnerBinding extends ViewDataBinding {
  /**
   * Field names do not always follow view ids: this field holds the view with id constraintLayout,
   * and lableText holds the view with id lable.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutMain;

  @NonNull
  public final CheckBox emailSwitch;

  @NonNull
  public final AppCompatTextView lableText;

  @NonNull
  public final RelativeLayout ownerCard;

  @NonNull
  public final ConstraintLayout ownerEmail;

  @NonNull
  public final AppCompatTextView ownerIsRequired;

  @NonNull
  public final AppCompatTextView ownerLable;

  @NonNull
  public final AppCompatEditText ownerSearch;

  @NonNull
  public final AppCompatImageView ownerSearchBtn;

  /**
   * Views are assigned by position. Three AppCompatTextViews and two ConstraintLayouts share
   * types, so a swapped argument would compile yet bind the wrong view.
   */
  public ActivityLeadChangeOwnerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayoutMain, CheckBox emailSwitch,
      AppCompatTextView lableText, RelativeLayout ownerCard, ConstraintLayout ownerEmail,
      AppCompatTextView ownerIsRequired, AppCompatTextView ownerLable, AppCompatEditText ownerSearch,
      AppCompatImageView ownerSearchBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayoutMain = constraintLayoutMain;
    this.emailSwitch = emailSwitch;
    this.lableText = lableText;
    this.ownerCard = ownerCard;
    this.ownerEmail = ownerEmail;
    this.ownerIsRequired = ownerIsRequired;
    this.ownerLable = ownerLable;
    this.ownerSearch = ownerSearch;
    this.ownerSearchBtn = ownerSearchBtn;
  }

  @NonNull
  public static ActivityLeadChangeOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates through the two-argument overload with a null parent, attachToRoot false and the
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLeadChangeOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLeadChangeOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view comes back unattached even when root is given,
    // and root then only supplies layout parameters.
    return ViewDataBinding.<ActivityLeadChangeOwnerBinding>inflateInternal(inflater, R.layout.activity_lead_change_owner, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLeadChangeOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLeadChangeOwnerBinding>inflateInternal(inflater, R.layout.activity_lead_change_owner, null, false, component);
  }

  public static ActivityLeadChangeOwnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLeadChangeOwnerBinding bind(@NonNull View view, @Nullable Object component) {
    // Through this module's mapper, a view whose tag is not "layout/activity_lead_change_owner_0"
    // makes this throw IllegalArgumentException, and an untagged view makes it throw a
    // RuntimeException.
    return (ActivityLeadChangeOwnerBinding)bind(component, view, R.layout.activity_lead_change_owner);
  }
}
