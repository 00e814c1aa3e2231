/*
 * Exposes typed fields for the chat room fragment layout's header, logo, title, refresh container
 * and message list. It also offers static methods that inflate that layout or bind an existing
 * view to it. Each factory ends in inflateInternal or bind with the fragment_chat_room resource
 * id. The short overloads first fetch DataBindingUtil's default component.
 */
package com.priratec.comm.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentChatRoomBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout chatRoomHead;

  @NonNull
  public final AppCompatImageView socialMediaLogo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView chatRoomTitle;

  /**
   * Views arrive in the order chatRoomHead, socialMediaLogo, recyclerView, swipeRefreshLayout,
   * chatRoomTitle. The subclass supplies them by slot index, so reordering these parameters means
   * changing its casts as well.
   */
  public FragmentChatRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout chatRoomHead, AppCompatImageView socialMediaLogo,
      RecyclerView recyclerView, SmartRefreshLayout swipeRefreshLayout,
      AppCompatTextView chatRoomTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatRoomHead = chatRoomHead;
    this.socialMediaLogo = socialMediaLogo;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.chatRoomTitle = chatRoomTitle;
  }

  @NonNull
  public static FragmentChatRoomBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChatRoomBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // With attachToParent false the root is not added to container, but its layout params are
    // still built from it.
    return inflateLayoutAttached(inflater, container, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatRoomBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attach, so layout params declared on the root element have no container to
    // resolve against.
    return inflateInternal(inflater, com.priratec.comm.chat.R.layout.fragment_chat_room, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentChatRoomBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, com.priratec.comm.chat.R.layout.fragment_chat_room, container, attachToParent, bindingComponent);
  }

  public static FragmentChatRoomBinding bindView(@NonNull View view) {
    return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatRoomBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on view being the root of fragment_chat_room, since bind picks the binding
    // class from that layout id.
    return (FragmentChatRoomBinding)bind(bindingComponent, view, com.priratec.comm.chat.R.layout.fragment_chat_room);
  }
}
