/*
 * Declares the typed binding for the activity_main layout, exposing its one FrameLayout as a
 * public final field set once by the constructor. The static factories either bind an
 * already-inflated view or inflate the layout. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated variants that take one. Those call the
 * base class's bind or inflateInternal with R.layout.activity_main and cast the result.
 */
package com.priratec.core.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.core.comm.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout content;

    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout content) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned once here and never replaced, so the field stays tied to this one inflated
        // tree.
        this.content = content;
    }

    public static ActivityMainBinding fromView(@NonNull View rootView) {
        return fromViewWithComponent(rootView, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding fromViewWithComponent(@NonNull View rootView,
            @Nullable Object component) {
        // The cast assumes the mapper built this layout's binding. A root whose tag does not match
        // activity_main makes the mapper throw before the cast.
        return (ActivityMainBinding)bind(component, rootView, R.layout.activity_main);
    }

    @NonNull
    public static ActivityMainBinding fromInflater(@NonNull LayoutInflater inflater) {
        return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding fromInflaterWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return fromInflaterWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding fromInflaterWithParentAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        return (ActivityMainBinding)inflateInternal(inflater, R.layout.activity_main, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding fromInflaterWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with a null parent and false for attach, so the returned root is not added to
        // any view group.
        return (ActivityMainBinding)inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }
}
