/*
 * Gives typed access to the single root FrameLayout of fragment_new_oppo_and_new_dev, along with
 * static inflate and bind factories for that layout. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which pass the layout
 * id to ViewDataBinding. The subclass sets the only field once in its constructor.
 */
package com.priratec.opportunities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.opportunities.R;

public abstract class FragmentNewOppoAndNewDevBinding extends ViewDataBinding {

    /**
     * The layout's own root; it is the same view that getRoot() returns.
     */
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * _localFieldCount is passed through to ViewDataBinding unchanged.
     */
    public FragmentNewOppoAndNewDevBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static FragmentNewOppoAndNewDevBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNewOppoAndNewDevBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Detached inflation: a fragment typically returns getRoot() from its view-creation
        // callback, with the container attaching it.
        return ViewDataBinding.<FragmentNewOppoAndNewDevBinding>inflateInternal(inflater, R.layout.fragment_new_oppo_and_new_dev, null, false, component);
    }

    @NonNull
    public static FragmentNewOppoAndNewDevBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNewOppoAndNewDevBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // For a fragment container, pass attachToRoot false. The container is still used for
        // layout parameters, and the fragment framework adds the view.
        return ViewDataBinding.<FragmentNewOppoAndNewDevBinding>inflateInternal(inflater, R.layout.fragment_new_oppo_and_new_dev, root, attachToRoot, component);
    }

    public static FragmentNewOppoAndNewDevBinding bind(@NonNull View view) {
        // The view must be the FrameLayout root inflated from fragment_new_oppo_and_new_dev.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewOppoAndNewDevBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on the layout id matching this class.
        return (FragmentNewOppoAndNewDevBinding)bind(component, view, R.layout.fragment_new_oppo_and_new_dev);
    }
}
