/*
 * Holds one non-null, typed reference for each identified view in the
 * activity_convert_duplicate_select layout, so callers never look views up by id. The inflate
 * overloads build a new view tree from that layout, and the bind overloads attach to a tree that
 * already exists. Every overload without a component argument fetches DataBindingUtil's default
 * component and forwards to a deprecated overload that takes one. ViewDataBinding then creates the
 * concrete subclass, which fills these fields through the constructor.
 */
package com.priratec.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.contact.R;

import skin.support.widget.SkinCompatCheckBox;
import skin.support.widget.SkinCompatLinearLayout;
import skin.support.widget.SkinCompatTextView;
import skin.support.widget.SkinCompatView;

/**
 * Abstract so that the concrete class for this layout can supply the view lookup and rebinding
 * logic; callers only need this type.
 */
public abstract class ActivityConvertDuplicateSelectBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor, so it points at the same view for the
   * life of the binding.
   */
  @NonNull
  public final TextView bottomText;

  @NonNull
  public final ConstraintLayout diffLayout;

  @NonNull
  public final SkinCompatCheckBox diffSwitch;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final RecyclerView rvList;

  /**
   * step1 to step5 each have a Title field, but only steps 2 to 5 have a Line field.
   */
  @NonNull
  public final SkinCompatTextView step1;

  @NonNull
  public final TextView step1Title;

  @NonNull
  public final SkinCompatTextView step2;

  @NonNull
  public final SkinCompatView step2Line;

  @NonNull
  public final TextView step2Title;

  @NonNull
  public final SkinCompatTextView step3;

  @NonNull
  public final SkinCompatView step3Line;

  @NonNull
  public final TextView step3Title;

  @NonNull
  public final SkinCompatTextView step4;

  @NonNull
  public final SkinCompatView step4Line;

  @NonNull
  public final TextView step4Title;

  @NonNull
  public final SkinCompatTextView step5;

  @NonNull
  public final SkinCompatView step5Line;

  @NonNull
  public final TextView step5Title;

  @NonNull
  public final ConstraintLayout stepLayout;

  @NonNull
  public final SkinCompatLinearLayout updateContact;

  /**
   * Parameters arrive in field order; _localFieldCount is the number of observable fields the base
   * class tracks, and the concrete class passes 0.
   */
  public ActivityConvertDuplicateSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bottomText, ConstraintLayout diffLayout,
      SkinCompatCheckBox diffSwitch, AppCompatTextView label, RecyclerView rvList,
      SkinCompatTextView step1, TextView step1Title, SkinCompatTextView step2,
      SkinCompatView step2Line, TextView step2Title, SkinCompatTextView step3,
      SkinCompatView step3Line, TextView step3Title, SkinCompatTextView step4,
      SkinCompatView step4Line, TextView step4Title, SkinCompatTextView step5,
      SkinCompatView step5Line, TextView step5Title, ConstraintLayout stepLayout,
      SkinCompatLinearLayout updateContact) {
    // The base class keeps the root view and the component, and Java requires this call before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomText = bottomText;
    this.diffLayout = diffLayout;
    this.diffSwitch = diffSwitch;
    this.label = label;
    this.rvList = rvList;
    this.step1 = step1;
    this.step1Title = step1Title;
    this.step2 = step2;
    this.step2Line = step2Line;
    this.step2Title = step2Title;
    this.step3 = step3;
    this.step3Line = step3Line;
    this.step3Title = step3Title;
    this.step4 = step4;
    this.step4Line = step4Line;
    this.step4Title = step4Title;
    this.step5 = step5;
    this.step5Line = step5Line;
    this.step5Title = step5Title;
    this.stepLayout = stepLayout;
    this.updateContact = updateContact;
  }

  /**
   * No parent is given, so no container layout params apply to the new root.
   */
  @NonNull
  public static ActivityConvertDuplicateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params and, when attachToRoot is true, also becomes the parent of the
   * inflated tree.
   */
  @NonNull
  public static ActivityConvertDuplicateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.activity_convert_duplicate_select through DataBindingUtil
   * and returns the binding for the new root.
   */
  @NonNull
  @Deprecated
  public static ActivityConvertDuplicateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConvertDuplicateSelectBinding>inflateInternal(inflater, R.layout.activity_convert_duplicate_select, root, attachToRoot, component);
  }

  /**
   * Same as the overload above with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityConvertDuplicateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConvertDuplicateSelectBinding>inflateInternal(inflater, R.layout.activity_convert_duplicate_select, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one.
   */
  public static ActivityConvertDuplicateSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConvertDuplicateSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup uses this layout's id and the result is cast to this type, so the view must come
    // from this layout.
    return (ActivityConvertDuplicateSelectBinding)bind(component, view, R.layout.activity_convert_duplicate_select);
  }
}
