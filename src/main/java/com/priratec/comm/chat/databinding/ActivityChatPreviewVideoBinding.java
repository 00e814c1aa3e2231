/*
 * Declares the binding for the activity_chat_preview_video layout, with seven public final fields
 * that hold that layout's views, each set once through the constructor. The static helpers either
 * inflate the layout or bind a view that is already inflated. Each one ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_chat_preview_video and casts the
 * result to this type. Helpers that take no component pass DataBindingUtil.getDefaultComponent().
 * The class is abstract, and ActivityChatPreviewVideoBindingImpl supplies the view references.
 */
package com.priratec.comm.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dueeeke.videoplayer.player.VideoView;
import com.priratec.comm.chat.R;

public abstract class ActivityChatPreviewVideoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final RelativeLayout rlThumb;

  @NonNull
  public final ImageView startPlay;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final AppCompatTextView tvTopTitle;

  /**
   * Player view from the dueeeke video player library; the other fields are plain Android and
   * AppCompat widgets.
   */
  @NonNull
  public final VideoView videoPlayView;

  /**
   * Each view argument is stored as given, and the subclass passes them in this exact parameter
   * order, so reordering parameters means changing the subclass call too.
   */
  public ActivityChatPreviewVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, ImageView ivThumb, RelativeLayout rlThumb, ImageView startPlay,
      ConstraintLayout topLayout, AppCompatTextView tvTopTitle, VideoView videoPlayView) {
    // _localFieldCount is handed to ViewDataBinding unchanged; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivThumb = ivThumb;
    this.rlThumb = rlThumb;
    this.startPlay = startPlay;
    this.topLayout = topLayout;
    this.tvTopTitle = tvTopTitle;
    this.videoPlayView = videoPlayView;
  }

  public static ActivityChatPreviewVideoBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatPreviewVideoBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityChatPreviewVideoBinding)bind(component, view, R.layout.activity_chat_preview_video);
  }

  @NonNull
  public static ActivityChatPreviewVideoBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatPreviewVideoBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatPreviewVideoBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object component) {
    // When attachToParent is true the inflated layout is added to root; with a null root no parent
    // layout parameters apply.
    return (ActivityChatPreviewVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_chat_preview_video, root, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChatPreviewVideoBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return (ActivityChatPreviewVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_chat_preview_video, null, false, component);
  }
}
