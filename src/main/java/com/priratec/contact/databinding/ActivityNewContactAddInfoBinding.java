/*
 * Exposes the identified views of the activity_new_contact_add_info layout as final, non-null
 * fields, so an activity can reach each one directly. The inflate overloads create a fresh tree
 * from that layout, while the bind overloads wrap a tree that already exists. Overloads that take
 * no component pass DataBindingUtil's default component to a deprecated overload, and
 * ViewDataBinding there creates the concrete subclass. That subclass then assigns each field once
 * through the constructor.
 */
package com.priratec.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.skin.CustomSkinCompatImageView;
import com.priratec.common.view.MyLinearlayout;
import com.priratec.contact.R;

import skin.support.widget.SkinCompatLinearLayout;
import skin.support.widget.SkinCompatTextView;

/**
 * Abstract, so only the concrete class for this layout knows how views are located; callers hold
 * this type.
 */
public abstract class ActivityNewContactAddInfoBinding extends ViewDataBinding {
  /**
   * Like every field here, it is assigned once in the constructor and keeps referring to the same
   * view afterwards.
   */
  @NonNull
  public final AppCompatImageView addContactCamera;

  @NonNull
  public final AppCompatImageView addcontDateImage;

  @NonNull
  public final SkinCompatTextView appCompatTextView9;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final ConstraintLayout clContactTop;

  @NonNull
  public final ConstraintLayout clCreateTask;

  /**
   * ivIndiv and ivCorporate sit beside the SkinCompatLinearLayout fields llIndiv and llCorporate,
   * and the two names must not be swapped when wiring them.
   */
  @NonNull
  public final CustomSkinCompatImageView ivCorporate;

  @NonNull
  public final CustomSkinCompatImageView ivIndiv;

  @NonNull
  public final SkinCompatLinearLayout llCorporate;

  @NonNull
  public final LinearLayoutCompat llCustomField;

  @NonNull
  public final SkinCompatLinearLayout llIndiv;

  /**
   * MyLinearlayout is used as it stands; the binding only stores the reference.
   */
  @NonNull
  public final MyLinearlayout myLinearLayout;

  /**
   * rvContact and rvCustomField are two separate RecyclerView fields, and each needs its own
   * adapter.
   */
  @NonNull
  public final RecyclerView rvContact;

  @NonNull
  public final RecyclerView rvCustomField;

  @NonNull
  public final AppCompatTextView tvCreateTask;

  @NonNull
  public final AppCompatTextView tvCreateTaskTitle;

  /**
   * The start and end date fields each have a matching Close image field, tvDateStartClose and
   * tvDateEndClose.
   */
  @NonNull
  public final AppCompatTextView tvDateEnd;

  @NonNull
  public final AppCompatImageView tvDateEndClose;

  @NonNull
  public final AppCompatTextView tvDateStart;

  @NonNull
  public final AppCompatImageView tvDateStartClose;

  @NonNull
  public final TextView tvLine;

  /**
   * Parameters follow field order exactly; _localFieldCount is passed straight to the base class,
   * and the concrete class passes 0.
   */
  public ActivityNewContactAddInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView addContactCamera, AppCompatImageView addcontDateImage,
      SkinCompatTextView appCompatTextView9, ConstraintLayout card, ConstraintLayout clContactTop,
      ConstraintLayout clCreateTask, CustomSkinCompatImageView ivCorporate,
      CustomSkinCompatImageView ivIndiv, SkinCompatLinearLayout llCorporate,
      LinearLayoutCompat llCustomField, SkinCompatLinearLayout llIndiv,
      MyLinearlayout myLinearLayout, RecyclerView rvContact, RecyclerView rvCustomField,
      AppCompatTextView tvCreateTask, AppCompatTextView tvCreateTaskTitle,
      AppCompatTextView tvDateEnd, AppCompatImageView tvDateEndClose,
      AppCompatTextView tvDateStart, AppCompatImageView tvDateStartClose, TextView tvLine) {
    // Must run before the fields are assigned, since Java requires the super call first and the
    // base keeps the root and component.
    super(_bindingComponent, _root, _localFieldCount);
    this.addContactCamera = addContactCamera;
    this.addcontDateImage = addcontDateImage;
    this.appCompatTextView9 = appCompatTextView9;
    this.card = card;
    this.clContactTop = clContactTop;
    this.clCreateTask = clCreateTask;
    this.ivCorporate = ivCorporate;
    this.ivIndiv = ivIndiv;
    this.llCorporate = llCorporate;
    this.llCustomField = llCustomField;
    this.llIndiv = llIndiv;
    this.myLinearLayout = myLinearLayout;
    this.rvContact = rvContact;
    this.rvCustomField = rvCustomField;
    this.tvCreateTask = tvCreateTask;
    this.tvCreateTaskTitle = tvCreateTaskTitle;
    this.tvDateEnd = tvDateEnd;
    this.tvDateEndClose = tvDateEndClose;
    this.tvDateStart = tvDateStart;
    this.tvDateStartClose = tvDateStartClose;
    this.tvLine = tvLine;
  }

  /**
   * Inflates with no parent, so no container layout params apply to the root.
   */
  @NonNull
  public static ActivityNewContactAddInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params and, when attachToRoot is true, becomes the parent of the new
   * tree.
   */
  @NonNull
  public static ActivityNewContactAddInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.activity_new_contact_add_info through DataBindingUtil and
   * returns the binding for the new root.
   */
  @NonNull
  @Deprecated
  public static ActivityNewContactAddInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewContactAddInfoBinding>inflateInternal(inflater, R.layout.activity_new_contact_add_info, root, attachToRoot, component);
  }

  /**
   * Equivalent to the overload above with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityNewContactAddInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewContactAddInfoBinding>inflateInternal(inflater, R.layout.activity_new_contact_add_info, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from this layout.
   */
  public static ActivityNewContactAddInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewContactAddInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast to this type only holds when the view comes from activity_new_contact_add_info.
    return (ActivityNewContactAddInfoBinding)bind(component, view, R.layout.activity_new_contact_add_info);
  }
}
