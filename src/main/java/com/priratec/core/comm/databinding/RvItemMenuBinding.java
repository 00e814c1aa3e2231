/*
 * Holds the three views of the rv_item_menu layout: a skin-aware icon, an unread image and a text
 * label. It also provides static factories that inflate or bind the layout through
 * ViewDataBinding, each casting the result to this abstract type. The constructor stores the views
 * in parameter order after handing the root and local field count to the base class.
 */
package com.priratec.core.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.core.comm.R;

import skin.support.widget.SkinCompatImageView;

public abstract class RvItemMenuBinding extends ViewDataBinding {
  @NonNull
  public final SkinCompatImageView icon;

  @NonNull
  public final AppCompatImageView ivUnread;

  @NonNull
  public final AppCompatTextView label;

  public RvItemMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SkinCompatImageView icon, AppCompatImageView ivUnread, AppCompatTextView label) {
    // RvItemMenuBindingImpl passes 0, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.ivUnread = ivUnread;
    this.label = label;
  }

  @NonNull
  public static RvItemMenuBinding inflateView(@NonNull LayoutInflater inflater) {
    // The default component comes from DataBindingUtil and is null when none was set.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemMenuBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Not attached to any parent, so the caller adds the returned root view itself.
    return (RvItemMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rv_item_menu, null, false, component);
  }

  @NonNull
  public static RvItemMenuBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemMenuBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params. The item is added to root only when attachToRoot is true.
    return (RvItemMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rv_item_menu, root, attachToRoot, component);
  }

  public static RvItemMenuBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemMenuBinding bindView(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.rv_item_menu for this cast to succeed.
    return (RvItemMenuBinding)bind(component, view, R.layout.rv_item_menu);
  }
}
