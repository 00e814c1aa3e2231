/*
 * Holds typed references to eleven views of the rv_cd_activity layout: mostly text and image
 * views, plus a nested container and a divider. The views are found once, when the binding is
 * created. The inflate overloads build the tree from the layout and the bind overloads wrap one
 * that exists. Both route through the data binding library, which fills the constructor's
 * arguments.
 */
package com.priratec.contact.databinding;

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

import com.priratec.contact.R;

public abstract class RvCdActivityBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView activity;

    @NonNull
    public final AppCompatTextView date;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView meetingType;

    @NonNull
    public final AppCompatImageView more;

    @NonNull
    public final AppCompatTextView message;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final AppCompatTextView nameChip;

    @NonNull
    public final AppCompatImageView whoIcon;

    @NonNull
    public final ConstraintLayout whoLayout;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divider;

    /**
     * Parameters arrive in the same order as the fields above. Several share the AppCompatTextView
     * type, so reordering arguments still compiles but would, for example, swap date and activity.
     */
    public RvCdActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView activity, AppCompatTextView date, AppCompatImageView icon,
            AppCompatTextView meetingType, AppCompatImageView more, AppCompatTextView message,
            AppCompatTextView name, AppCompatTextView nameChip, AppCompatImageView whoIcon,
            ConstraintLayout whoLayout, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activity = activity;
        this.date = date;
        this.icon = icon;
        this.meetingType = meetingType;
        this.more = more;
        this.message = message;
        this.name = name;
        this.nameChip = nameChip;
        this.whoIcon = whoIcon;
        this.whoLayout = whoLayout;
        this.divider = divider;
    }

    @NonNull
    public static RvCdActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvCdActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.rv_cd_activity. When attachToRoot is true the new tree is added to
        // root; otherwise root only supplies layout parameters.
        return ViewDataBinding.<RvCdActivityBinding>inflateInternal(inflater,
                R.layout.rv_cd_activity, root, attachToRoot, component);
    }

    @NonNull
    public static RvCdActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvCdActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attach, so the root's layout_ attributes are dropped until the view is
        // added to a container.
        return ViewDataBinding.<RvCdActivityBinding>inflateInternal(inflater, R.layout.rv_cd_activity, null, false, component);
    }

    public static RvCdActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RvCdActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library result, so the view must have been inflated from rv_cd_activity.
        return (RvCdActivityBinding)bind(component, view, R.layout.rv_cd_activity);
    }
}
