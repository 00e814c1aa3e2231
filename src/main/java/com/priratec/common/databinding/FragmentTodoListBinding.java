/*
 * Exposes the three views of the fragment_todo_list layout: the root ConstraintLayout, a
 * SmartRefreshLayout and a RecyclerView. It also provides static helpers that inflate the layout
 * or bind an existing view. The overloads without a component add
 * DataBindingUtil.getDefaultComponent(), then pass R.layout.fragment_todo_list to the superclass
 * bind or inflateInternal and cast the result to this type.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTodoListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerViewMain;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayoutMain;

  /**
   * The three views are stored once as final fields. _localFieldCount is passed on to
   * ViewDataBinding for observable-field tracking.
   */
  public FragmentTodoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView recyclerViewMain,
      SmartRefreshLayout swipeRefreshLayoutMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerViewMain = recyclerViewMain;
    this.swipeRefreshLayoutMain = swipeRefreshLayoutMain;
  }

  /**
   * Expects a view inflated from fragment_todo_list and uses the default binding component.
   */
  public static FragmentTodoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTodoListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentTodoListBinding)bind(bindingComponent, view, R.layout.fragment_todo_list);
  }

  @NonNull
  public static FragmentTodoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * As with LayoutInflater.inflate, root supplies layout parameters, and attachToRoot true also
   * adds the view to root.
   */
  @NonNull
  public static FragmentTodoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTodoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FragmentTodoListBinding)inflateInternal(inflater, R.layout.fragment_todo_list, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentTodoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with false for attachToRoot returns a detached view.
    return (FragmentTodoListBinding)inflateInternal(inflater, R.layout.fragment_todo_list, null, false, bindingComponent);
  }
}
