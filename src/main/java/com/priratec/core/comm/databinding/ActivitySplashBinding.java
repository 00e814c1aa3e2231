/*
 * Declares the typed binding for activity_splash, which exposes no views and no variables; the
 * constructor only forwards to ViewDataBinding. The static factories either bind an existing
 * tagged view or inflate R.layout.activity_splash. The overloads without a component supply
 * DataBindingUtil's default and delegate to the deprecated variants.
 */
package com.priratec.core.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.core.comm.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ActivitySplashBinding fromView(@NonNull View rootView) {
        return fromViewWithComponent(rootView, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySplashBinding fromViewWithComponent(@NonNull View rootView,
            @Nullable Object component) {
        // The mapper returns the splash binding only when the root's tag is
        // "layout/activity_splash_0"; a missing tag or a different one makes it throw.
        return (ActivitySplashBinding)bind(component, rootView, R.layout.activity_splash);
    }

    @NonNull
    public static ActivitySplashBinding fromInflater(@NonNull LayoutInflater inflater) {
        return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySplashBinding fromInflaterWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent and attachToParent through unchanged, adding only the default component.
        return fromInflaterWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySplashBinding fromInflaterWithParentAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        return (ActivitySplashBinding)inflateInternal(inflater, R.layout.activity_splash, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySplashBinding fromInflaterWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false for attach leave the returned root detached.
        return (ActivitySplashBinding)inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }
}
