/*
 * Gives the task detail screen typed access to the views of activity_new_todo_detail that carry an
 * id, plus static ways to obtain it. The inflate overloads create the layout and its binding
 * together, while bind wraps a view tree that is already inflated. Each overload without a
 * component argument adds DataBindingUtil's default component and forwards to the one that takes
 * it. The abstract class only holds the view fields; a concrete subclass finds the views and
 * passes them to the protected constructor.
 */
package com.priratec.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.todo.R;

/**
 * Binding for activity_new_todo_detail: the task detail screen, one field per view with an id.
 */
public abstract class ActivityNewTodoDetailBinding extends ViewDataBinding {
  /**
   * The constructor sets each field below once and nothing reassigns it, so the same view object
   * stays behind a field for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClock;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvAssigner;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescValue;

  @NonNull
  public final TextView tvEventType;

  @NonNull
  public final TextView tvEventTypeValue;

  @NonNull
  public final AppCompatTextView tvNameType;

  @NonNull
  public final AppCompatTextView tvOverdue;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvOwnerValue;

  @NonNull
  public final TextView tvPriority;

  @NonNull
  public final TextView tvPriorityValue;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final TextView tvWhat;

  @NonNull
  public final TextView tvWhatAssigner;

  @NonNull
  public final TextView tvWhatValue;

  @NonNull
  public final TextView tvWho;

  @NonNull
  public final TextView tvWhoValue;

  /**
   * Takes the views in the order the fields are declared and stores each one. _localFieldCount
   * goes to ViewDataBinding, which sizes its table of observed values by it, so a subclass with no
   * observed values passes 0.
   */
  protected ActivityNewTodoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout cl1, ConstraintLayout cl2, ConstraintLayout cl3, ConstraintLayout clStatus, ConstraintLayout clTop, ImageView ivBack, AppCompatImageView ivClock, ImageView ivRight, TextView tvAssigner, TextView tvComment, TextView tvDate, TextView tvDesc, TextView tvDescValue, TextView tvEventType, TextView tvEventTypeValue, AppCompatTextView tvNameType, AppCompatTextView tvOverdue, TextView tvOwner, TextView tvOwnerValue, TextView tvPriority, TextView tvPriorityValue, AppCompatTextView tvStatus, TextView tvWhat, TextView tvWhatAssigner, TextView tvWhatValue, TextView tvWho, TextView tvWhoValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.clStatus = clStatus;
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.ivClock = ivClock;
    this.ivRight = ivRight;
    this.tvAssigner = tvAssigner;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvDescValue = tvDescValue;
    this.tvEventType = tvEventType;
    this.tvEventTypeValue = tvEventTypeValue;
    this.tvNameType = tvNameType;
    this.tvOverdue = tvOverdue;
    this.tvOwner = tvOwner;
    this.tvOwnerValue = tvOwnerValue;
    this.tvPriority = tvPriority;
    this.tvPriorityValue = tvPriorityValue;
    this.tvStatus = tvStatus;
    this.tvWhat = tvWhat;
    this.tvWhatAssigner = tvWhatAssigner;
    this.tvWhatValue = tvWhatValue;
    this.tvWho = tvWho;
    this.tvWhoValue = tvWhoValue;
  }

  @NonNull
  public static ActivityNewTodoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil's default component is null unless the app has set one, so this overload
    // binds with whatever component the app registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewTodoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_new_todo_detail into root, attaching it only when
    // attachToRoot is true, and returns the binding for the new views; that layout id is what ties
    // this class to the layout.
    return ViewDataBinding.<ActivityNewTodoDetailBinding>inflateInternal(inflater, R.layout.activity_new_todo_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewTodoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated tree comes back detached, so the caller must attach
    // binding.getRoot() itself, for example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewTodoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewTodoDetailBinding>inflateInternal(inflater, R.layout.activity_new_todo_detail, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_new_todo_detail, because the lookup
   * goes by that layout id.
   */
  public static ActivityNewTodoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewTodoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type for whatever layout id
    // it is given.
    return (ActivityNewTodoDetailBinding)bind(component, view, R.layout.activity_new_todo_detail);
  }
}
