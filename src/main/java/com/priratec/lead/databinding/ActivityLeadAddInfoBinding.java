/*
 * Typed handle to the views of the activity_lead_add_info layout, with six public final view
 * fields and static inflate and bind entry points. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_lead_add_info, and both bind overloads
 * end in ViewDataBinding.bind with the same id. The instance returned is therefore whatever
 * binding the library resolves for that id.
 */
package com.priratec.lead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.lead.R;

public abstract class ActivityLeadAddInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView addLeadCamera;

  @NonNull
  public final AppCompatTextView addLeadCorporate;

  @NonNull
  public final AppCompatTextView addLeadIndiv;

  @NonNull
  public final AppCompatTextView appCompatTextView9;

  @NonNull
  public final ConstraintLayout clLeadTop;

  @NonNull
  public final RecyclerView rvLead;

  /**
   * Views are stored by position, so callers must pass them in the parameter order shown. The
   * three AppCompatTextView parameters share a type, so a swap would still compile and bind the
   * wrong view.
   */
  public ActivityLeadAddInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView addLeadCamera, AppCompatTextView addLeadCorporate,
      AppCompatTextView addLeadIndiv, AppCompatTextView appCompatTextView9,
      ConstraintLayout clLeadTop, RecyclerView rvLead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLeadCamera = addLeadCamera;
    this.addLeadCorporate = addLeadCorporate;
    this.addLeadIndiv = addLeadIndiv;
    this.appCompatTextView9 = appCompatTextView9;
    this.clLeadTop = clLeadTop;
    this.rvLead = rvLead;
  }

  @NonNull
  public static ActivityLeadAddInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, reaching inflateInternal through the two-argument
    // overload with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLeadAddInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLeadAddInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLeadAddInfoBinding>inflateInternal(inflater, R.layout.activity_lead_add_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLeadAddInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLeadAddInfoBinding>inflateInternal(inflater, R.layout.activity_lead_add_info, null, false, component);
  }

  public static ActivityLeadAddInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLeadAddInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Through this module's mapper, a view whose tag is not "layout/activity_lead_add_info_0"
    // makes this throw IllegalArgumentException, and an untagged view makes it throw a
    // RuntimeException.
    return (ActivityLeadAddInfoBinding)bind(component, view, R.layout.activity_lead_add_info);
  }
}
