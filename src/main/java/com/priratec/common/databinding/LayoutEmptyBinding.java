/*
 * Its factories resolve R.layout.layout_empty through the library's inflateInternal or bind,
 * filling in DataBindingUtil's default component when a caller gives none.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

/**
 * Binding for R.layout.layout_empty, the empty-state view that lists include; it binds no views
 * of its own.
 */
public abstract class LayoutEmptyBinding extends ViewDataBinding {

    /**
     * Nothing beyond the root is held, so the constructor only forwards to ViewDataBinding.
     */
    protected LayoutEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutEmptyBinding>inflateInternal(inflater, R.layout.layout_empty, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Unlike the other short inflate forms here, this one reaches the default component
        // through the three-argument overload, with no parent and attachToRoot false.
        return inflate(inflater, null, false);
    }

    public static LayoutEmptyBinding bind(@NonNull View view) {
        // The cast relies on view being the root of layout_empty.
        return (LayoutEmptyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_empty);
    }
}
