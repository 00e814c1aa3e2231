/*
 * Exposes the two named parts of the new_main_activity layout: the FrameLayout content area and
 * the included bottom tab bar, held as its own LayoutMainActivityBottomTabBinding. It also offers
 * static factories that inflate or bind the layout through ViewDataBinding, casting to this
 * abstract type. Through the nested binding, callers reach the bar's views, for example
 * bottomBarView.ivUser, without a separate lookup.
 */
package com.priratec.core.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.core.comm.R;

public abstract class NewMainActivityBinding extends ViewDataBinding {
  @NonNull
  public final LayoutMainActivityBottomTabBinding bottomBarView;

  @NonNull
  public final FrameLayout flContent;

  public NewMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutMainActivityBottomTabBinding bottomTab, FrameLayout flContent) {
    super(_bindingComponent, _root, _localFieldCount);
    // The parameter is named bottomTab but is stored in bottomBarView.
    this.bottomBarView = bottomTab;
    this.flContent = flContent;
  }

  @NonNull
  public static NewMainActivityBinding inflateView(@NonNull LayoutInflater inflater) {
    // Uses the DataBindingUtil default component, which is null unless one was set.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewMainActivityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller attaches the returned root view.
    return (NewMainActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.new_main_activity, null, false, component);
  }

  @NonNull
  public static NewMainActivityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewMainActivityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true. Otherwise root only supplies layout params.
    return (NewMainActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.new_main_activity, root, attachToRoot, component);
  }

  public static NewMainActivityBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewMainActivityBinding bindView(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree. It must be inflated from R.layout.new_main_activity for the
    // cast to hold.
    return (NewMainActivityBinding)bind(component, view, R.layout.new_main_activity);
  }
}
