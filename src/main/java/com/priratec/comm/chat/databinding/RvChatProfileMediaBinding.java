/*
 * Holds the media title and media list views of the profile media layout and offers static
 * factories for it. Inflating goes through inflateInternal and binding an existing view goes
 * through bind, both with the rv_chat_profile_media id. The overloads without a component fetch
 * DataBindingUtil's default one first.
 */
package com.priratec.comm.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RvChatProfileMediaBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mediaList;

  @NonNull
  public final AppCompatTextView mediaTitle;

  /**
   * The list comes before the title here, while the subclass's id table numbers the title first.
   * The subclass's casts bridge the two orders.
   */
  public RvChatProfileMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mediaList, AppCompatTextView mediaTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaList = mediaList;
    this.mediaTitle = mediaTitle;
  }

  @NonNull
  public static RvChatProfileMediaBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvChatProfileMediaBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflateLayoutAttached(inflater, container, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvChatProfileMediaBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attach false returns the root on its own.
    return inflateInternal(inflater, com.priratec.comm.chat.R.layout.rv_chat_profile_media, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static RvChatProfileMediaBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, com.priratec.comm.chat.R.layout.rv_chat_profile_media, container, attachToParent, bindingComponent);
  }

  public static RvChatProfileMediaBinding bindView(@NonNull View view) {
    return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvChatProfileMediaBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when view is the root of rv_chat_profile_media.
    return (RvChatProfileMediaBinding)bind(bindingComponent, view, com.priratec.comm.chat.R.layout.rv_chat_profile_media);
  }
}
