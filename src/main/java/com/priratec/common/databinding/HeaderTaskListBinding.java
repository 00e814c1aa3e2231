/*
 * Exposes the views of the header_task_list layout as typed fields and offers static helpers that
 * inflate that layout or bind an existing view. The fields mix plain AppCompat and
 * ConstraintLayout widgets with skin-support types such as SkinCompatConstraintLayout,
 * SkinCompatTextView and CustomSkinCompatImageView. Every overload ends in ViewDataBinding's bind
 * or inflateInternal with R.layout.header_task_list, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The root layout view has no public field here; only the
 * nine inner views are exposed.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;
import com.priratec.common.skin.CustomSkinCompatImageView;

import skin.support.constraint.SkinCompatConstraintLayout;
import skin.support.widget.SkinCompatTextView;

public abstract class HeaderTaskListBinding extends ViewDataBinding {
  /**
   * Declared with the skin-support type, so the view behind cl_add_task must be that class or the
   * cast in the implementation fails.
   */
  @NonNull
  public final SkinCompatConstraintLayout addTaskLayout;

  @NonNull
  public final ConstraintLayout allLayout;

  @NonNull
  public final ConstraintLayout taskLayout;

  @NonNull
  public final AppCompatImageView filterIcon;

  /**
   * Must be a CustomSkinCompatImageView in the layout, not just any image view, for the same cast
   * reason.
   */
  @NonNull
  public final CustomSkinCompatImageView addTypeIcon;

  @NonNull
  public final AppCompatImageView filterAllIcon;

  @NonNull
  public final SkinCompatTextView addTypeText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView typeText;

  /**
   * The nine views are stored in the order given. _localFieldCount is forwarded for the
   * superclass's observable-field tracking.
   */
  public HeaderTaskListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SkinCompatConstraintLayout addTaskLayout, ConstraintLayout allLayout,
      ConstraintLayout taskLayout, AppCompatImageView filterIcon,
      CustomSkinCompatImageView addTypeIcon, AppCompatImageView filterAllIcon,
      SkinCompatTextView addTypeText, AppCompatTextView statusText, AppCompatTextView typeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTaskLayout = addTaskLayout;
    this.allLayout = allLayout;
    this.taskLayout = taskLayout;
    this.filterIcon = filterIcon;
    this.addTypeIcon = addTypeIcon;
    this.filterAllIcon = filterAllIcon;
    this.addTypeText = addTypeText;
    this.statusText = statusText;
    this.typeText = typeText;
  }

  /**
   * Binds a view tree already inflated from header_task_list, using the default binding component.
   */
  public static HeaderTaskListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderTaskListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The superclass returns a general ViewDataBinding, so the result is cast to this type.
    return (HeaderTaskListBinding)bind(bindingComponent, view, R.layout.header_task_list);
  }

  @NonNull
  public static HeaderTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters, and with attachToRoot true the inflated header is also added
   * to root.
   */
  @NonNull
  public static HeaderTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (HeaderTaskListBinding)inflateInternal(inflater, R.layout.header_task_list, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static HeaderTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the header is returned detached.
    return (HeaderTaskListBinding)inflateInternal(inflater, R.layout.header_task_list, null, false, bindingComponent);
  }
}
