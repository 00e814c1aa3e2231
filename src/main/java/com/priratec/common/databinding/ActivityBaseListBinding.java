/*
 * Exposes the RecyclerView and SmartRefreshLayout of the activity_base_list layout, with static
 * factories to inflate that layout or bind a view already inflated from it. Each short factory
 * fetches DataBindingUtil's default component and delegates to its With counterpart. That
 * counterpart asks ViewDataBinding to inflate or look up the binding for
 * R.layout.activity_base_list and casts the result. The two views are passed in by a subclass and
 * stored once in final fields.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityBaseListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerViewMain;
    @NonNull
    public final SmartRefreshLayout swipeRefreshLayoutMain;

    public ActivityBaseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerViewMain, SmartRefreshLayout swipeRefreshLayoutMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewMain = recyclerViewMain;
        this.swipeRefreshLayoutMain = swipeRefreshLayoutMain;
    }

    @NonNull
    public static ActivityBaseListBinding inflateLayoutAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayoutAttachWith(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBaseListBinding inflateLayoutAttachWith(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast depends on the layout id; passing another layout here would produce a binding
        // of a different class and fail the cast.
        return (ActivityBaseListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_base_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBaseListBinding inflateLayout(@NonNull LayoutInflater layoutInflater) {
        return inflateLayoutWith(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBaseListBinding inflateLayoutWith(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // A null parent and false together give a detached tree whose root has no parent-derived
        // layout parameters.
        return (ActivityBaseListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_base_list, null, false, component);
    }

    /**
     * Expects a view that was inflated from activity_base_list; it does not inflate anything
     * itself.
     */
    public static ActivityBaseListBinding bindLayout(@NonNull View view) {
        return bindLayoutWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBaseListBinding bindLayoutWith(@NonNull View view, @Nullable Object component) {
        return (ActivityBaseListBinding) ViewDataBinding.bind(component, view, R.layout.activity_base_list);
    }
}
