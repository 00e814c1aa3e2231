/*
 * Gives the viewing detail screen typed access to the views with ids in
 * activity_todo_viewing_detail: the detail text fields, the list rvListing and the plain View
 * fields line1 and line2. A binding is obtained through inflate, which creates the views and the
 * binding together, or through bind, which wraps views that are already inflated. Every overload
 * without a component forwards with DataBindingUtil's default one. A concrete subclass finds the
 * views and hands them to the protected constructor, and the fields never change after that.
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
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.todo.R;

/**
 * Binding for activity_todo_viewing_detail: the viewing detail screen, one field per view with an id.
 */
public abstract class ActivityTodoViewingDetailBinding extends ViewDataBinding {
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

  /**
   * line1 and line2 are typed only as View, so only the base View methods are reachable through
   * them without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * rvListing is typed as RecyclerView, so the screen can give it an adapter and a layout manager
   * directly, with no cast.
   */
  @NonNull
  public final RecyclerView rvListing;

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
  public final TextView tvListing;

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
  public final TextView tvSubtype;

  @NonNull
  public final TextView tvSubtypeValue;

  @NonNull
  public final TextView tvViewtype;

  @NonNull
  public final TextView tvViewtypeValue;

  @NonNull
  public final TextView tvWhatAssigner;

  @NonNull
  public final TextView tvWho;

  @NonNull
  public final TextView tvWhoValue;

  /**
   * Arguments come in field order, so a subclass must pass each view in its position. Two
   * neighbours of the same type, such as tvSubtype and tvSubtypeValue, would swap silently if
   * passed the wrong way round, because nothing checks them.
   */
  protected ActivityTodoViewingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout cl1, ConstraintLayout cl2, ConstraintLayout cl3, ConstraintLayout clStatus, ConstraintLayout clTop, ImageView ivBack, AppCompatImageView ivClock, ImageView ivRight, View line1, View line2, RecyclerView rvListing, TextView tvAssigner, TextView tvComment, TextView tvDate, TextView tvDesc, TextView tvDescValue, TextView tvListing, AppCompatTextView tvNameType, AppCompatTextView tvOverdue, TextView tvOwner, TextView tvOwnerValue, TextView tvPriority, TextView tvPriorityValue, AppCompatTextView tvStatus, TextView tvSubtype, TextView tvSubtypeValue, TextView tvViewtype, TextView tvViewtypeValue, TextView tvWhatAssigner, TextView tvWho, TextView tvWhoValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.clStatus = clStatus;
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.ivClock = ivClock;
    this.ivRight = ivRight;
    this.line1 = line1;
    this.line2 = line2;
    this.rvListing = rvListing;
    this.tvAssigner = tvAssigner;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvDescValue = tvDescValue;
    this.tvListing = tvListing;
    this.tvNameType = tvNameType;
    this.tvOverdue = tvOverdue;
    this.tvOwner = tvOwner;
    this.tvOwnerValue = tvOwnerValue;
    this.tvPriority = tvPriority;
    this.tvPriorityValue = tvPriorityValue;
    this.tvStatus = tvStatus;
    this.tvSubtype = tvSubtype;
    this.tvSubtypeValue = tvSubtypeValue;
    this.tvViewtype = tvViewtype;
    this.tvViewtypeValue = tvViewtypeValue;
    this.tvWhatAssigner = tvWhatAssigner;
    this.tvWho = tvWho;
    this.tvWhoValue = tvWhoValue;
  }

  @NonNull
  public static ActivityTodoViewingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component, which is null unless the app has registered one, and forwards to
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTodoViewingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here is what ties this binding to activity_todo_viewing_detail. When
    // attachToRoot is true, the inflated tree is added to root at once; otherwise root only
    // supplies the layout params.
    return ViewDataBinding.<ActivityTodoViewingDetailBinding>inflateInternal(inflater, R.layout.activity_todo_viewing_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTodoViewingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTodoViewingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so nothing is attached and the caller places getRoot() itself.
    return ViewDataBinding.<ActivityTodoViewingDetailBinding>inflateInternal(inflater, R.layout.activity_todo_viewing_detail, null, false, component);
  }

  public static ActivityTodoViewingDetailBinding bind(@NonNull View view) {
    // For a tree already inflated from this layout, for example by setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTodoViewingDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the base ViewDataBinding for this layout id; the cast narrows it to this class.
    return (ActivityTodoViewingDetailBinding)bind(component, view, R.layout.activity_todo_viewing_detail);
  }
}
