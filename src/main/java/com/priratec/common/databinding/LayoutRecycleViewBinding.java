/*
 * Gives typed access to the root ConstraintLayout and the RecyclerView of the recycle-view layout,
 * and creates bindings for R.layout.layout_recycle_view. Inflation goes through
 * ViewDataBinding.inflateInternal, detached or into a supplied parent. Binding wraps an existing
 * root with bind. Overloads lacking a component delegate with
 * DataBindingUtil.getDefaultComponent().
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.R;

public abstract class LayoutRecycleViewBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Unlike the other bindings here, the root view itself is a field, rootLayout, and comes
     * first; the subclass passes slot 0 for it.
     */
    public LayoutRecycleViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static LayoutRecycleViewBinding inflateRecycleView(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflateRecycleView(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutRecycleViewBinding inflateRecycleView(@NonNull LayoutInflater inflater,
        @Nullable Object
            component) {
        // The returned root has no parent and no parent layout params until the caller adds it
        // somewhere.
        return ((LayoutRecycleViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_recycle_view, null, false, component));
    }
    @NonNull
    public static LayoutRecycleViewBinding inflateRecycleViewAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean
            attachToParent) {
        // Fills in the default component and keeps the caller's parent and attach choice.
        return inflateRecycleViewAttached(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutRecycleViewBinding inflateRecycleViewAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With attachToParent true the root is added to parent; otherwise parent only supplies
        // layout params.
        return ((LayoutRecycleViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_recycle_view, parent, attachToParent, component));
    }
    public static LayoutRecycleViewBinding bindRecycleView(@NonNull View view) {
        return bindRecycleView(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutRecycleViewBinding bindRecycleView(@NonNull View view, @Nullable Object component) {
        // view must be a layout_recycle_view root, since the binding is resolved for that layout
        // id and then cast.
        return (LayoutRecycleViewBinding)bind(component, view, R.layout.layout_recycle_view);
    }
}
