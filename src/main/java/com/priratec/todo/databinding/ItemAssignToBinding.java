/*
 * Gives each assignee row typed access to the three views with ids in item_assign_to: an edit
 * text, a linear layout and an image. As in the other bindings, inflate creates the row's views
 * and binding at once, and bind wraps a row that is already inflated. The overloads without a
 * component forward the default component.
 */
package com.priratec.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.todo.R;

/**
 * Binding for item_assign_to: one agent a scheduled task is assigned to.
 */
public abstract class ItemAssignToBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etUnitAlias;

  @NonNull
  public final AppCompatImageView ivRightBottom;

  @NonNull
  public final LinearLayout llRightBottom;

  /**
   * Parameters come in the order edit text, image, layout, which is not the order of the slots in
   * the impl's id table, so the subclass must pick each array slot by type.
   */
  protected ItemAssignToBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText etUnitAlias, AppCompatImageView ivRightBottom, LinearLayout llRightBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etUnitAlias = etUnitAlias;
    this.ivRightBottom = ivRightBottom;
    this.llRightBottom = llRightBottom;
  }

  @NonNull
  public static ItemAssignToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // For a list row, pass the parent with attachToRoot false: the row gets its layout params but
    // is not added, and RecyclerView rejects a row that already has a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssignToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAssignToBinding>inflateInternal(inflater, R.layout.item_assign_to, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAssignToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssignToBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAssignToBinding>inflateInternal(inflater, R.layout.item_assign_to, null, false, component);
  }

  public static ItemAssignToBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAssignToBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAssignToBinding)bind(component, view, R.layout.item_assign_to);
  }
}
