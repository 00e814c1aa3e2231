/*
 * Declares typed handles for the views of one distribution channel list item, and the static ways
 * to obtain them. The inflate and bind overloads all lead to ViewDataBinding helpers keyed by
 * R.layout.adapter_item_distribution_channel, which create the concrete binding. That binding's
 * constructor then assigns these final fields once. Two of the views are skin-support widgets, a
 * SkinCompatCheckBox and a SkinCompatTextView, alongside AppCompat and layout views.
 */
package com.priratec.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.listing.R;

import skin.support.widget.SkinCompatCheckBox;
import skin.support.widget.SkinCompatTextView;

public abstract class AdapterItemDistributionChannelBinding extends ViewDataBinding {
    @NonNull
    public final SkinCompatCheckBox cbSwitch;

    /**
     * Unlike the screen bindings, the root layout is exposed as a public field, filled from slot 0
     * by the concrete binding.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * A ConstraintLayout Group, which applies visibility and elevation changes to all the views it
     * references in one call.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final AppCompatImageView ivArrow;

    @NonNull
    public final LinearLayout divider;

    @NonNull
    public final SkinCompatTextView tvDistributionChannelsName;

    @NonNull
    public final AppCompatTextView tvModifiedDate;

    @NonNull
    public final AppCompatTextView tvModifiedLabel;

    @NonNull
    public final AppCompatTextView tvProcessedDate;

    @NonNull
    public final AppCompatTextView tvProcessedLabel;

    /**
     * Parameters are taken by position. tvModifiedDate, tvModifiedLabel, tvProcessedDate and
     * tvProcessedLabel share one type, so their order must match the caller's or dates and labels
     * trade places without any error.
     */
    public AdapterItemDistributionChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SkinCompatCheckBox cbSwitch, ConstraintLayout rootLayout,
            Group group, AppCompatImageView ivArrow, LinearLayout divider,
            SkinCompatTextView tvDistributionChannelsName, AppCompatTextView tvModifiedDate,
            AppCompatTextView tvModifiedLabel, AppCompatTextView tvProcessedDate,
            AppCompatTextView tvProcessedLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbSwitch = cbSwitch;
        this.rootLayout = rootLayout;
        this.group = group;
        this.ivArrow = ivArrow;
        this.divider = divider;
        this.tvDistributionChannelsName = tvDistributionChannelsName;
        this.tvModifiedDate = tvModifiedDate;
        this.tvModifiedLabel = tvModifiedLabel;
        this.tvProcessedDate = tvProcessedDate;
        this.tvProcessedLabel = tvProcessedLabel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters; with true, the inflated item
     * is added to root.
     */
    @NonNull
    public static AdapterItemDistributionChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean
            attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterItemDistributionChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean
            attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterItemDistributionChannelBinding>inflateInternal(inflater, R.layout.adapter_item_distribution_channel, root,
                attachToRoot, component);
    }

    @NonNull
    public static AdapterItemDistributionChannelBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the item is inflated detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterItemDistributionChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object
                    component) {
        return ViewDataBinding.<AdapterItemDistributionChannelBinding>inflateInternal(inflater, R.layout.adapter_item_distribution_channel, null,
                false, component);
    }

    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static AdapterItemDistributionChannelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterItemDistributionChannelBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The base helper's result is narrowed to this layout's binding type.
        return (AdapterItemDistributionChannelBinding)bind(component, view, R.layout.adapter_item_distribution_channel);
    }
}
