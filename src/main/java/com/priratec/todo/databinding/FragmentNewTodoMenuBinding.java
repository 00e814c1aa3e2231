/*
 * Declares the typed binding for the fragment_new_todo_menu layout, which exposes one ViewPager2.
 * Both inflate overloads without a component supply DataBindingUtil's default component, and every
 * inflate path ends in the four-argument form that calls inflateInternal with this layout id. The
 * two bind methods follow the same pattern for a view that is already inflated.
 */
package com.priratec.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.priratec.todo.R;

public abstract class FragmentNewTodoMenuBinding extends ViewDataBinding {
  /**
   * Set once from slot 1 of the bindings array, which the implementation fills with the view that
   * has id view_pager.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Subclasses pass in the ViewPager2 they located; _localFieldCount is the number of observed
   * fields, which FragmentNewTodoMenuBindingImpl sets to 0.
   */
  public FragmentNewTodoMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentNewTodoMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewTodoMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewTodoMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns the view detached, without layout params from a
    // parent.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNewTodoMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here, so this is the only place the layout id is tied to
    // inflation.
    return ViewDataBinding.<FragmentNewTodoMenuBinding>inflateInternal(inflater, R.layout.fragment_new_todo_menu, root, attachToRoot, component);
  }

  public static FragmentNewTodoMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewTodoMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_new_todo_menu, so that the binding
    // created for it is of this type.
    return (FragmentNewTodoMenuBinding)bind(component, view, R.layout.fragment_new_todo_menu);
  }
}
