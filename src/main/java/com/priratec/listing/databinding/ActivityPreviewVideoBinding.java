/*
 * Declares typed view handles for the video preview layout and the static entry points that
 * produce them. Each inflate or bind overload ends in a ViewDataBinding helper keyed by
 * R.layout.activity_preview_video. That helper builds the concrete binding, whose constructor
 * calls the one here with the views already found. The handles are final and assigned once, so
 * they stay fixed for the life of a binding. Overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.priratec.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dueeeke.videoplayer.player.VideoView;
import com.priratec.listing.R;

public abstract class ActivityPreviewVideoBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clPublishDate;

    @NonNull
    public final ConstraintLayout clType;

    @NonNull
    public final ConstraintLayout clUrl;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivThumb;

    @NonNull
    public final RelativeLayout rlThumb;

    @NonNull
    public final ImageView startPlay;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final AppCompatTextView tvCopyLink;

    @NonNull
    public final AppCompatTextView tvPublishDate;

    @NonNull
    public final AppCompatTextView tvPublishDateValue;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final TextView tvTopTitle;

    @NonNull
    public final AppCompatTextView tvType;

    @NonNull
    public final AppCompatTextView tvTypeValue;

    @NonNull
    public final TextView tvUrl;

    /**
     * A player view from the dueeeke library, held as a plain field; this binding does no player
     * setup on it.
     */
    @NonNull
    public final VideoView videoPlayView;

    /**
     * Parameters arrive by position from the concrete binding, so their order is a contract.
     * tvCopyLink through tvTitle are four AppCompatTextView in a row, and swapping two of them
     * would compile and cast cleanly yet put text in the wrong view.
     */
    public ActivityPreviewVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ConstraintLayout clPublishDate, ConstraintLayout clType, ConstraintLayout clUrl,
                                          ImageView ivBack, ImageView ivThumb, RelativeLayout rlThumb, ImageView startPlay,
                                          ConstraintLayout topLayout, AppCompatTextView tvCopyLink, AppCompatTextView tvPublishDate,
                                          AppCompatTextView tvPublishDateValue, AppCompatTextView tvTitle, TextView tvTopTitle,
                                          AppCompatTextView tvType, AppCompatTextView tvTypeValue, TextView tvUrl,
                                          VideoView videoPlayView) {
        // The local field count goes to the base class, which sizes its tracking of observable
        // fields from it; the concrete binding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.clPublishDate = clPublishDate;
        this.clType = clType;
        this.clUrl = clUrl;
        this.ivBack = ivBack;
        this.ivThumb = ivThumb;
        this.rlThumb = rlThumb;
        this.startPlay = startPlay;
        this.topLayout = topLayout;
        this.tvCopyLink = tvCopyLink;
        this.tvPublishDate = tvPublishDate;
        this.tvPublishDateValue = tvPublishDateValue;
        this.tvTitle = tvTitle;
        this.tvTopTitle = tvTopTitle;
        this.tvType = tvType;
        this.tvTypeValue = tvTypeValue;
        this.tvUrl = tvUrl;
        this.videoPlayView = videoPlayView;
    }

    @NonNull
    public static ActivityPreviewVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean
            attachToRoot) {
        // Delegates with the default component. With attachToRoot true, the inflated view is added
        // to root; with false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPreviewVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean
            attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPreviewVideoBinding>inflateInternal(inflater, R.layout.activity_preview_video, root,
                attachToRoot, component);
    }

    @NonNull
    public static ActivityPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the layout's root gets no parent
        // layout parameters until a caller adds it somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPreviewVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object
            component) {
        return ViewDataBinding.<ActivityPreviewVideoBinding>inflateInternal(inflater, R.layout.activity_preview_video, null,
                false, component);
    }

    /**
     * Wraps a view tree already inflated from activity_preview_video, using the default component.
     */
    public static ActivityPreviewVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPreviewVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The helper returns a plain ViewDataBinding, and the cast narrows it to this layout's
        // type.
        return (ActivityPreviewVideoBinding)bind(component, view, R.layout.activity_preview_video);
    }
}
