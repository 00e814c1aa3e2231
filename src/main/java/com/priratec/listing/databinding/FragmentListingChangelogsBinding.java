package com.priratec.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.listing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract binding for the changelogs fragment: a refreshable list under a ConstraintLayout root.
 * Binding for fragment_listing_changelogs; the view fields are final and set once in the
 * constructor, so they stay valid for the life of this binding.
 */
public abstract class FragmentListingChangelogsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout swipeRefreshLayoutMain;

    /**
     * Field order matches the parameter order the Impl passes by position.
     * Argument order is rootLayout, recyclerView, swipeRefreshLayoutMain; subclasses must pass views
     * in this order.
     */
    public FragmentListingChangelogsBinding(Object _bindingComponent, View _root, int
            _localFieldCount, ConstraintLayout rootLayout, RecyclerView recyclerView,
                                               SmartRefreshLayout swipeRefreshLayoutMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayoutMain = swipeRefreshLayoutMain;
    }

    @NonNull
    public static FragmentListingChangelogsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        // Defaults attachToRoot to false, so the inflated view is not added to root; the caller
        // adds it.
        return inflate(inflater, root, false);
    }

    /**
     * For fragments, pass the container with attachToRoot false so layout params resolve without
     * attaching.
     */
    @NonNull
    public static FragmentListingChangelogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root,
                                                    boolean
            attachToRoot) {
        // Uses the default component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentListingChangelogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root,
                                                    boolean
            attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_listing_changelogs and returns the binding
        // created for that layout.
        return ViewDataBinding.<FragmentListingChangelogsBinding>inflateInternal(inflater, R.layout.fragment_listing_changelogs, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentListingChangelogsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentListingChangelogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            Object component) {
        // The returned view is never attached.
        return ViewDataBinding.<FragmentListingChangelogsBinding>inflateInternal(inflater, R.layout.fragment_listing_changelogs, null, false, component);
    }

    /**
     * The view must be the root of fragment_listing_changelogs.
     */
    public static FragmentListingChangelogsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentListingChangelogsBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the existing binding if the view is already bound.
        // The cast assumes the layout resolves to this binding type; binding a view from another
        // layout fails here.
        return (FragmentListingChangelogsBinding)bind(component, view, R.layout.fragment_listing_changelogs);
    }
}
