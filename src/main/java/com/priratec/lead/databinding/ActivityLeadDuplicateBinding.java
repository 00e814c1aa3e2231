/*
 * Exposes ten views of activity_lead_duplicate as public final fields and offers static inflate
 * and bind entry points. Overloads without a component pass DataBindingUtil's default one. All of
 * them end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_lead_duplicate, and through this module's mapper, bind needs the view tagged
 * "layout/activity_lead_duplicate_0".
 */
package com.priratec.lead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.lead.R;

public abstract class ActivityLeadDuplicateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContact;

  @NonNull
  public final ConstraintLayout clLead;

  @NonNull
  public final LinearLayout ignoreSave;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final RecyclerView rvListContact;

  @NonNull
  public final RecyclerView rvListLead;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final AppCompatTextView tvContactTitle;

  @NonNull
  public final AppCompatTextView tvLeadTitle;

  /**
   * Views are stored by position, and the list mixes two ConstraintLayouts, three Guidelines, two
   * RecyclerViews and two AppCompatTextViews. Swapping same-typed arguments therefore compiles yet
   * binds the wrong view. The order is not alphabetical: guidelineMiddle comes after the two
   * RecyclerViews.
   */
  public ActivityLeadDuplicateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContact,
      ConstraintLayout clLead, LinearLayout ignoreSave,
      Guideline guidelineStart, Guideline guidelineEnd, RecyclerView rvListContact,
      RecyclerView rvListLead, Guideline guidelineMiddle, AppCompatTextView tvContactTitle,
      AppCompatTextView tvLeadTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContact = clContact;
    this.clLead = clLead;
    this.ignoreSave = ignoreSave;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.rvListContact = rvListContact;
    this.rvListLead = rvListLead;
    this.guidelineMiddle = guidelineMiddle;
    this.tvContactTitle = tvContactTitle;
    this.tvLeadTitle = tvLeadTitle;
  }

  @NonNull
  public static ActivityLeadDuplicateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, this routes to the two-argument overload, which passes null and false to
    // inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLeadDuplicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLeadDuplicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root, while false only uses root for layout
    // parameters.
    return ViewDataBinding.<ActivityLeadDuplicateBinding>inflateInternal(inflater, R.layout.activity_lead_duplicate, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLeadDuplicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLeadDuplicateBinding>inflateInternal(inflater, R.layout.activity_lead_duplicate, null, false, component);
  }

  public static ActivityLeadDuplicateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLeadDuplicateBinding bind(@NonNull View view, @Nullable Object component) {
    // Through this module's mapper, an untagged view throws a RuntimeException, and a view tagged
    // for another layout throws IllegalArgumentException.
    return (ActivityLeadDuplicateBinding)bind(component, view, R.layout.activity_lead_duplicate);
  }
}
