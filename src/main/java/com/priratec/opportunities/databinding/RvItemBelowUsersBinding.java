/*
 * Declares the binding for one list item of the users list, which exposes a single user-name text
 * view. It also provides static factories that inflate or bind R.layout.rv_item_below_users
 * through ViewDataBinding.inflateInternal or bind. The concrete subclass fills the one final field
 * in its constructor.
 */
package com.priratec.opportunities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.opportunities.R;

public abstract class RvItemBelowUsersBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView userNameText;

    /**
     * The local field count goes to ViewDataCBinding's observed-field tracking, and userNameText
     * is stored unchanged.
     */
    public RvItemBelowUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView userNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userNameText = userNameText;
    }

    /**
     * Default component with no parent, so the item view is returned detached; a list adapter
     * would normally call inflateLayoutAttached with its parent and false instead.
     */
    @NonNull
    public static RvItemBelowUsersBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RvItemBelowUsersBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (RvItemBelowUsersBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rv_item_below_users, null, false, component);
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters; when it is true, the row
     * is added to root.
     */
    @NonNull
    public static RvItemBelowUsersBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RvItemBelowUsersBinding inflateLayoutAttachedWithComponent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RvItemBelowUsersBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rv_item_below_users, root, attachToRoot, component);
    }

    /**
     * The view must come from rv_item_below_users, because bind selects the binding class by that
     * layout id.
     */
    public static RvItemBelowUsersBinding bindLayout(@NonNull View view) {
        return bindLayoutWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RvItemBelowUsersBinding bindLayoutWithComponent(@NonNull View view,
        @Nullable Object component) {
        return (RvItemBelowUsersBinding)bind(component, view, R.layout.rv_item_below_users);
    }
}
