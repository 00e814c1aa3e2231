/*
 * Declares the binding for activity_chat_profile_starred, which holds a MessagesList from the
 * stfalcon ChatKit library and a ConstraintLayout. The constructor stores both once. The static
 * helpers inflate or bind R.layout.activity_chat_profile_starred through ViewDataBinding and cast
 * the result to this type, using DataBindingUtil.getDefaultComponent() where no component is
 * passed.
 */
package com.priratec.comm.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.comm.chat.R;
import com.stfalcon.chatkit.messages.MessagesList;

public abstract class ActivityChatProfileStarredBinding extends ViewDataBinding {
  @NonNull
  public final MessagesList messagesList;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Takes messagesList first and constraintLayout second, so a caller must pass the views in that
   * order.
   */
  public ActivityChatProfileStarredBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MessagesList messagesList, ConstraintLayout constraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messagesList = messagesList;
    this.constraintLayout = constraintLayout;
  }

  public static ActivityChatProfileStarredBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatProfileStarredBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view whose layout is activity_chat_profile_starred; the cast assumes bind
    // returns a binding of this layout.
    return (ActivityChatProfileStarredBinding)bind(component, view, R.layout.activity_chat_profile_starred);
  }

  @NonNull
  public static ActivityChatProfileStarredBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatProfileStarredBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
    // Uses the default component; root may be null.
    return inflateViewWithParentAndComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatProfileStarredBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to root.
    return (ActivityChatProfileStarredBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_chat_profile_starred, root, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChatProfileStarredBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view to a
    // hierarchy.
    return (ActivityChatProfileStarredBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_chat_profile_starred, null, false, component);
  }
}
