/*
 * Holds typed references to the views of the activity_client_viewing layout and offers static ways
 * to get them. The inflate overloads build the view tree from that layout, and the bind overloads
 * wrap a view tree that already exists. Each short overload adds the default binding component and
 * hands off to a longer one, which calls into ViewDataBinding with
 * R.layout.activity_client_viewing. The fields are final and are set once, in the constructor,
 * from arguments that a concrete subclass passes in.
 */
package com.priratec.opportunities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.opportunities.R;

/**
 * 客户查看
 *
 */
public abstract class ActivityClientViewingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDescription;

  @NonNull
  public final ConstraintLayout clEndDate;

  @NonNull
  public final ConstraintLayout clStartDate;

  @NonNull
  public final AppCompatEditText etInputArea;

  @NonNull
  public final AppCompatImageView imgEndDateTime;

  @NonNull
  public final AppCompatImageView imgStartDateTime;

  @NonNull
  public final AppCompatTextView tvEndDate;

  @NonNull
  public final TextView tvInputAreaCount;

  @NonNull
  public final AppCompatTextView tvStartDate;

  @NonNull
  public final AppCompatTextView tvTitleDate;

  @NonNull
  public final AppCompatTextView tvTitleDescription;

  /**
   * Arguments are stored exactly as received, so a subclass must pass the views in this parameter
   * order. Several neighbours share a type (three ConstraintLayouts, two image views, adjacent
   * AppCompatTextViews), so a swap would still compile.
   */
  public ActivityClientViewingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDescription, ConstraintLayout clEndDate, ConstraintLayout clStartDate,
      AppCompatEditText etInputArea, AppCompatImageView imgEndDateTime,
      AppCompatImageView imgStartDateTime, AppCompatTextView tvEndDate, TextView tvInputAreaCount,
      AppCompatTextView tvStartDate, AppCompatTextView tvTitleDate,
      AppCompatTextView tvTitleDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDescription = clDescription;
    this.clEndDate = clEndDate;
    this.clStartDate = clStartDate;
    this.etInputArea = etInputArea;
    this.imgEndDateTime = imgEndDateTime;
    this.imgStartDateTime = imgStartDateTime;
    this.tvEndDate = tvEndDate;
    this.tvInputAreaCount = tvInputAreaCount;
    this.tvStartDate = tvStartDate;
    this.tvTitleDate = tvTitleDate;
    this.tvTitleDescription = tvTitleDescription;
  }

  @NonNull
  public static ActivityClientViewingBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent() is a DataBindingComponent, so this call resolves to
    // the (LayoutInflater, Object) overload below, which inflates with no parent and does not
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClientViewingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClientViewingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_client_viewing under root and returns the binding
    // for the new tree; with attachToRoot true the views are also added to root.
    return (ActivityClientViewingBinding)ViewDataBinding.<ActivityClientViewingBinding>inflateInternal(inflater, R.layout.activity_client_viewing, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityClientViewingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityClientViewingBinding)ViewDataBinding.<ActivityClientViewingBinding>inflateInternal(inflater, R.layout.activity_client_viewing, null, false, component);
  }

  public static ActivityClientViewingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClientViewingBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the view is bound as activity_client_viewing, then casts the
    // result to this type.
    return (ActivityClientViewingBinding)bind(component, view, R.layout.activity_client_viewing);
  }
}
