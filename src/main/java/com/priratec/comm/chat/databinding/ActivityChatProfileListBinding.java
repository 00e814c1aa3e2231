/*
 * Declares the binding for activity_chat_profile_list, with three views: a RecyclerView, the
 * SmartRefreshLayout from the scwang refresh library and a tips text view. The constructor stores
 * each reference once. The static helpers inflate or bind R.layout.activity_chat_profile_list
 * through ViewDataBinding, using DataBindingUtil.getDefaultComponent() when no component is given.
 * ActivityChatProfileListBindingImpl supplies the views.
 */
package com.priratec.comm.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.comm.chat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityChatProfileListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewMain;

  /**
   * Mapped from R.id.swipe_refresh_layout_main; this class sets no refresh callbacks on it.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefreshLayoutMain;

  @NonNull
  public final AppCompatTextView tvChatProfileTips;

  /**
   * The parameter order recyclerViewMain, swipeRefreshLayoutMain, tvChatProfileTips must match the
   * order in which the subclass passes its slots.
   */
  public ActivityChatProfileListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerViewMain,
      SmartRefreshLayout swipeRefreshLayoutMain, AppCompatTextView tvChatProfileTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewMain = recyclerViewMain;
    this.swipeRefreshLayoutMain = swipeRefreshLayoutMain;
    this.tvChatProfileTips = tvChatProfileTips;
  }

  public static ActivityChatProfileListBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatProfileListBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from activity_chat_profile_list; the cast assumes bind returns
    // a binding of this layout.
    return (ActivityChatProfileListBinding)bind(component, view, R.layout.activity_chat_profile_list);
  }

  @NonNull
  public static ActivityChatProfileListBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatProfileListBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatProfileListBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object component) {
    // When attachToParent is true the inflated root is added to root; when it is false, root only
    // supplies layout parameters.
    return (ActivityChatProfileListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_chat_profile_list, root, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChatProfileListBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and does not attach, so the caller places the returned root view itself.
    return (ActivityChatProfileListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_chat_profile_list, null, false, component);
  }
}
