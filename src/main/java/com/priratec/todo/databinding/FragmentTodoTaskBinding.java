/*
 * Declares the typed binding for the fragment_todo_task layout, with 37 final view fields. The
 * fields cover an app bar with a collapsing toolbar, radio buttons for task type, a
 * SmartRefreshLayout, a RecyclerView, and several text and image views. A subclass finds these
 * views and passes them to the constructor, which only stores them. Inflation always goes through
 * inflateInternal with R.layout.fragment_todo_task, and bind with the same layout id. The
 * overloads without a component supply DataBindingUtil's default component.
 */
package com.priratec.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.priratec.todo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import skin.support.widget.SkinCompatCheckBox;

public abstract class FragmentTodoTaskBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * A SkinCompatCheckBox from the skin.support library, not a standard CheckBox; changing its type
   * in the layout requires changing this field, the constructor parameter and the cast in the
   * implementation.
   */
  @NonNull
  public final SkinCompatCheckBox cbOverdue;

  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatImageView ivAll;

  @NonNull
  public final AppCompatImageView ivCompleted;

  @NonNull
  public final AppCompatImageView ivOpen;

  /**
   * leftLine and rightLine are typed as plain View, so they expose no widget-specific methods.
   */
  @NonNull
  public final View leftLine;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llAdd2;

  @NonNull
  public final ConstraintLayout llListingType;

  @NonNull
  public final LinearLayout llTaskType;

  @NonNull
  public final ConstraintLayout llTop2;

  @NonNull
  public final RadioButton rdAllTask;

  @NonNull
  public final RadioButton rdCompletedTask;

  @NonNull
  public final RadioButton rdOpenTask;

  @NonNull
  public final RecyclerView recyclerViewMain;

  @NonNull
  public final RadioGroup rgTaskType;

  @NonNull
  public final View rightLine;

  /**
   * A SmartRefreshLayout from the com.scwang.smart.refresh library that wraps the list area.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefreshLayoutMain;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvAllLabel;

  @NonNull
  public final AppCompatTextView tvAllTask;

  @NonNull
  public final AppCompatTextView tvAllTaskTitle;

  @NonNull
  public final TextView tvAllValue;

  @NonNull
  public final TextView tvAllValue2;

  @NonNull
  public final AppCompatTextView tvCompletedTask;

  @NonNull
  public final AppCompatTextView tvCompletedTaskTitle;

  @NonNull
  public final AppCompatTextView tvOpenTask;

  @NonNull
  public final AppCompatTextView tvOpenTaskTitle;

  @NonNull
  public final AppCompatTextView tvOverdue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final LinearLayout viewTop;

  /**
   * The parameter order here fixes the order of the subclass's super call. For example,
   * rdCompletedTask comes before rdOpenTask even though their slots are 33 and 32. Adding or
   * removing a view means changing this signature, the field list and the implementation's
   * argument list together.
   */
  public FragmentTodoTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, SkinCompatCheckBox cbOverdue, ConstraintLayout clFilter, ConstraintLayout clTitle,
      ConstraintLayout clTop, CoordinatorLayout coordinatorLayout, AppCompatImageView ivAll,
      AppCompatImageView ivCompleted, AppCompatImageView ivOpen, View leftLine, LinearLayout llAdd,
      LinearLayout llAdd2, ConstraintLayout llListingType, LinearLayout llTaskType,
      ConstraintLayout llTop2, RadioButton rdAllTask, RadioButton rdCompletedTask,
      RadioButton rdOpenTask, RecyclerView recyclerViewMain, RadioGroup rgTaskType, View rightLine,
      SmartRefreshLayout swipeRefreshLayoutMain, Toolbar toolbar,
      CollapsingToolbarLayout toolbarLayout, TextView tvAllLabel, AppCompatTextView tvAllTask,
      AppCompatTextView tvAllTaskTitle, TextView tvAllValue, TextView tvAllValue2,
      AppCompatTextView tvCompletedTask, AppCompatTextView tvCompletedTaskTitle,
      AppCompatTextView tvOpenTask, AppCompatTextView tvOpenTaskTitle, AppCompatTextView tvOverdue,
      TextView tvTitle, TextView tvTitle2, LinearLayout viewTop) {
    // The superclass receives the component, the root and the observed-field count before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.cbOverdue = cbOverdue;
    this.clFilter = clFilter;
    this.clTitle = clTitle;
    this.clTop = clTop;
    this.coordinatorLayout = coordinatorLayout;
    this.ivAll = ivAll;
    this.ivCompleted = ivCompleted;
    this.ivOpen = ivOpen;
    this.leftLine = leftLine;
    this.llAdd = llAdd;
    this.llAdd2 = llAdd2;
    this.llListingType = llListingType;
    this.llTaskType = llTaskType;
    this.llTop2 = llTop2;
    this.rdAllTask = rdAllTask;
    this.rdCompletedTask = rdCompletedTask;
    this.rdOpenTask = rdOpenTask;
    this.recyclerViewMain = recyclerViewMain;
    this.rgTaskType = rgTaskType;
    this.rightLine = rightLine;
    this.swipeRefreshLayoutMain = swipeRefreshLayoutMain;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvAllLabel = tvAllLabel;
    this.tvAllTask = tvAllTask;
    this.tvAllTaskTitle = tvAllTaskTitle;
    this.tvAllValue = tvAllValue;
    this.tvAllValue2 = tvAllValue2;
    this.tvCompletedTask = tvCompletedTask;
    this.tvCompletedTaskTitle = tvCompletedTaskTitle;
    this.tvOpenTask = tvOpenTask;
    this.tvOpenTaskTitle = tvOpenTaskTitle;
    this.tvOverdue = tvOverdue;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.viewTop = viewTop;
  }

  @NonNull
  public static FragmentTodoTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTodoTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTodoTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null root with attachToRoot false returns a detached view that has no layout
    // params from a parent.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTodoTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The one inflate path that names the layout; the other inflate overloads delegate here.
    return ViewDataBinding.<FragmentTodoTaskBinding>inflateInternal(inflater, R.layout.fragment_todo_task, root, attachToRoot, component);
  }

  public static FragmentTodoTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTodoTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_todo_task, so that the
    // binding resolved for this layout id is of this type.
    return (FragmentTodoTaskBinding)bind(component, view, R.layout.fragment_todo_task);
  }
}
