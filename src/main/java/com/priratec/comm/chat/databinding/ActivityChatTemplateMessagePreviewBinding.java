/*
 * Holds typed references to the thirteen views of the activity_chat_template_message_preview
 * layout, with static helpers to inflate that layout or bind a tree already inflated from it.
 * Overloads without a component use DataBindingUtil.getDefaultComponent() and forward to
 * deprecated overloads that call the library and cast the result to this type. Views arrive only
 * through the constructor, in a fixed order a subclass must follow.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.comm.chat.R;

import skin.support.widget.SkinCompatTextView;

public abstract class ActivityChatTemplateMessagePreviewBinding extends ViewDataBinding {

    /**
     * cancelButton and sendButton are typed as the skin library's text view while the other text
     * views are AppCompatTextView; the field type is what callers can use without a cast.
     */
    @NonNull
    public final SkinCompatTextView cancelButton;

    @NonNull
    public final ConstraintLayout clPreviewHead;

    @NonNull
    public final ConstraintLayout clPreviewHeadFile;

    @NonNull
    public final AppCompatImageView imagePreviewHead;

    @NonNull
    public final AppCompatImageView ivHeadFileIcon;

    /**
     * Not the root view: the subclass fills this from slot 11 and keeps the root from slot 0
     * separately.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final RecyclerView recyclerViewMain;

    @NonNull
    public final SkinCompatTextView sendButton;

    @NonNull
    public final AppCompatTextView tvHeadFileText;

    @NonNull
    public final AppCompatTextView tvPreviewBody;

    @NonNull
    public final AppCompatTextView tvPreviewHead;

    @NonNull
    public final AppCompatTextView tvTips;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Positional parameters: five AppCompatTextViews, three ConstraintLayouts and two each of the
     * image and skin text types share types, so a swap compiles but wires the wrong view.
     */
    public ActivityChatTemplateMessagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SkinCompatTextView cancelButton, ConstraintLayout clPreviewHead, ConstraintLayout clPreviewHeadFile
        , AppCompatImageView imagePreviewHead, AppCompatImageView ivHeadFileIcon, ConstraintLayout layout
        , RecyclerView recyclerViewMain, SkinCompatTextView sendButton, AppCompatTextView tvHeadFileText
        , AppCompatTextView tvPreviewBody, AppCompatTextView tvPreviewHead, AppCompatTextView tvTips
        , AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.clPreviewHead = clPreviewHead;
        this.clPreviewHeadFile = clPreviewHeadFile;
        this.imagePreviewHead = imagePreviewHead;
        this.ivHeadFileIcon = ivHeadFileIcon;
        this.layout = layout;
        this.recyclerViewMain = recyclerViewMain;
        this.sendButton = sendButton;
        this.tvHeadFileText = tvHeadFileText;
        this.tvPreviewBody = tvPreviewBody;
        this.tvPreviewHead = tvPreviewHead;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityChatTemplateMessagePreviewBinding inflateView(@NonNull LayoutInflater inflater) {
        // No parent: the chain reaches inflateInternal with a null group and attachToParent false,
        // so the caller places the returned root itself.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatTemplateMessagePreviewBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent true the inflated root is also added to viewGroup; with false,
        // viewGroup only supplies layout parameters.
        return inflateView(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChatTemplateMessagePreviewBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object dataBindingComponent) {
        // The cast assumes the library returns a binding of this type for this layout id.
        return (ActivityChatTemplateMessagePreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_chat_template_message_preview, viewGroup, attachToParent, dataBindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityChatTemplateMessagePreviewBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        return (ActivityChatTemplateMessagePreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_chat_template_message_preview,  null, false, dataBindingComponent);
    }

    public static ActivityChatTemplateMessagePreviewBinding bindView(@NonNull View view) {
        // Wraps an existing tree inflated from this layout rather than inflating again.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChatTemplateMessagePreviewBinding bindView(@NonNull View view, @Nullable Object dataBindingComponent) {
        return (ActivityChatTemplateMessagePreviewBinding)bind(dataBindingComponent, view, R.layout.activity_chat_template_message_preview);
    }
}
