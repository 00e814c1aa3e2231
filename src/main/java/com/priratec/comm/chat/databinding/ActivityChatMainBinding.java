/*
 * Declares the typed view holder for the activity_chat_main layout: one final public field per
 * view that has an id, plus factory methods that either inflate the layout or wrap an already
 * inflated view. The inflate overloads all funnel into ViewDataBinding.inflateInternal with
 * R.layout.activity_chat_main. The bind overloads funnel into ViewDataBinding.bind, which resolves
 * the concrete class through the module's DataBinderMapperImpl. The concrete
 * ActivityChatMainBindingImpl supplies the constructor arguments by casting the views it found in
 * the inflated tree.
 */
package com.priratec.comm.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.comm.chat.R;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;

import me.xfans.lib.voicewaveview.VoiceWaveView;

import skin.support.widget.SkinCompatImageView;
import skin.support.widget.SkinCompatTextView;
import skin.support.widget.SkinCompatView;

public abstract class ActivityChatMainBinding extends ViewDataBinding {
  /**
   * Every view field is final, non-null and set once in the constructor, so callers can read them
   * without null checks after binding.
   */
  @NonNull
  public final AppCompatTextView Camera;

  @NonNull
  public final ConstraintLayout clCountDownTime;

  @NonNull
  public final ConstraintLayout clInputSpeech;

  @NonNull
  public final ConstraintLayout clReply;

  @NonNull
  public final ConstraintLayout clScoller;

  @NonNull
  public final ConstraintLayout clStartConversation;

  @NonNull
  public final ConstraintLayout clTitleMenu;

  @NonNull
  public final AppCompatTextView file;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final MessageInput input;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivChatFree;

  @NonNull
  public final AppCompatImageView ivChatInputSpeechCancel;

  @NonNull
  public final AppCompatTextView ivChatInputSpeechDuration;

  @NonNull
  public final VoiceWaveView ivChatInputSpeechIng;

  @NonNull
  public final SkinCompatImageView ivChatInputSpeechSend;

  @NonNull
  public final AppCompatImageView ivChatNotifacation;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivScoller;

  @NonNull
  public final AppCompatImageView ivUser;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final SkinCompatView line;

  @NonNull
  public final AppCompatTextView messageReply;

  @NonNull
  public final AppCompatImageView messageReplyAvatar;

  @NonNull
  public final AppCompatTextView messageReplyName;

  @NonNull
  public final MessagesList messagesList;

  @NonNull
  public final AppCompatTextView picture;

  @NonNull
  public final AppCompatImageView replyClose;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView template;

  @NonNull
  public final AppCompatTextView tipsStartConversation;

  @NonNull
  public final AppCompatTextView tvCountDownTime;

  @NonNull
  public final AppCompatTextView tvScoller;

  @NonNull
  public final SkinCompatTextView tvStartConversation;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView video;

  /**
   * The parameter order is fixed and must match the order in which ActivityChatMainBindingImpl
   * passes its casts. Reordering or inserting a parameter here without changing the subclass would
   * assign views to the wrong fields, or fail the casts at runtime.
   */
  public ActivityChatMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView Camera, ConstraintLayout clCountDownTime, ConstraintLayout clInputSpeech,
      ConstraintLayout clReply, ConstraintLayout clScoller, ConstraintLayout clStartConversation,
      ConstraintLayout clTitleMenu, AppCompatTextView file, FrameLayout fragmentContainer,
      MessageInput input, AppCompatImageView ivBack, AppCompatImageView ivChatFree,
      AppCompatImageView ivChatInputSpeechCancel, AppCompatTextView ivChatInputSpeechDuration,
      VoiceWaveView ivChatInputSpeechIng, SkinCompatImageView ivChatInputSpeechSend,
      AppCompatImageView ivChatNotifacation, AppCompatImageView ivClose,
      AppCompatImageView ivScoller, AppCompatImageView ivUser, LinearLayout linBottom,
      SkinCompatView line, AppCompatTextView messageReply, AppCompatImageView messageReplyAvatar,
      AppCompatTextView messageReplyName, MessagesList messagesList, AppCompatTextView picture,
      AppCompatImageView replyClose, ConstraintLayout rootLayout, AppCompatTextView template,
      AppCompatTextView tipsStartConversation, AppCompatTextView tvCountDownTime,
      AppCompatTextView tvScoller, SkinCompatTextView tvStartConversation,
      AppCompatTextView tvUserName, AppCompatTextView video) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes 0, since this layout declares no bound variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.Camera = Camera;
    this.clCountDownTime = clCountDownTime;
    this.clInputSpeech = clInputSpeech;
    this.clReply = clReply;
    this.clScoller = clScoller;
    this.clStartConversation = clStartConversation;
    this.clTitleMenu = clTitleMenu;
    this.file = file;
    this.fragmentContainer = fragmentContainer;
    this.input = input;
    this.ivBack = ivBack;
    this.ivChatFree = ivChatFree;
    this.ivChatInputSpeechCancel = ivChatInputSpeechCancel;
    this.ivChatInputSpeechDuration = ivChatInputSpeechDuration;
    this.ivChatInputSpeechIng = ivChatInputSpeechIng;
    this.ivChatInputSpeechSend = ivChatInputSpeechSend;
    this.ivChatNotifacation = ivChatNotifacation;
    this.ivClose = ivClose;
    this.ivScoller = ivScoller;
    this.ivUser = ivUser;
    this.linBottom = linBottom;
    this.line = line;
    this.messageReply = messageReply;
    this.messageReplyAvatar = messageReplyAvatar;
    this.messageReplyName = messageReplyName;
    this.messagesList = messagesList;
    this.picture = picture;
    this.replyClose = replyClose;
    this.rootLayout = rootLayout;
    this.template = template;
    this.tipsStartConversation = tipsStartConversation;
    this.tvCountDownTime = tvCountDownTime;
    this.tvScoller = tvScoller;
    this.tvStartConversation = tvStartConversation;
    this.tvUserName = tvUserName;
    this.video = video;
  }

  @NonNull
  public static ActivityChatMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default DataBindingComponent, which may be null when none was set; the
    // result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated views are added to root; with
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding through the mapper, so the
    // returned object is an ActivityChatMainBindingImpl typed as this abstract class.
    return ViewDataBinding.<ActivityChatMainBinding>inflateInternal(inflater, R.layout.activity_chat_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChatMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<ActivityChatMainBinding>inflateInternal(inflater, R.layout.activity_chat_main, null, false, component);
  }

  public static ActivityChatMainBinding bind(@NonNull View view) {
    // The view passed in must be the root of an inflated activity_chat_main layout that still
    // carries its layout tag, or the mapper throws.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns ActivityChatMainBindingImpl for
    // R.layout.activity_chat_main; a view whose tag names another layout throws
    // IllegalArgumentException in the mapper before this cast is reached.
    return (ActivityChatMainBinding)bind(component, view, R.layout.activity_chat_main);
  }
}
