/*
 * Declares the two views of the base list fragment layout, a SmartRefreshLayout and a
 * RecyclerView, plus static factories that inflate fragment_base_list or bind a view of it. The
 * overloads without a component use DataBindingUtil's default component and forward to the ones
 * that take it.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

/**
 * Binding of R.layout.fragment_base_list.
 */
public abstract class FragmentBaseListBinding extends ViewDataBinding {
  /**
   * The refresh container from the SmartRefreshLayout library; this binding only holds it and
   * attaches no listeners.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout swipeRefreshLayoutMain;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewMain;


  protected FragmentBaseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smart.refresh.layout.SmartRefreshLayout swipeRefreshLayoutMain,
      androidx.recyclerview.widget.RecyclerView recyclerViewMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefreshLayoutMain = swipeRefreshLayoutMain;
    this.recyclerViewMain = recyclerViewMain;
  }

  @NonNull
  public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<FragmentBaseListBinding>inflateInternal(inflater, R.layout.fragment_base_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view is returned detached and the caller must place it.
    return ViewDataBinding.<FragmentBaseListBinding>inflateInternal(inflater, R.layout.fragment_base_list, null, false, component);
  }

  public static FragmentBaseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_base_list instead of creating one.
    return (FragmentBaseListBinding)bind(component, view, R.layout.fragment_base_list);
  }
}
