/*
 * Holds the RecyclerView and SmartRefreshLayout of the activity_base_list_gary layout and offers
 * static factories to inflate that layout or bind a view already inflated from it. It exposes the
 * same two fields as the activity_base_list binding but is tied to a different layout resource.
 * The two binding classes therefore cannot stand in for each other. Short factories fetch
 * DataBindingUtil's default component and delegate to their With forms, which call ViewDataBinding
 * and cast.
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

public abstract class ActivityBaseListGaryBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerViewMain;
    @NonNull
    public final SmartRefreshLayout swipeRefreshLayoutMain;

    public ActivityBaseListGaryBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView recyclerViewMain,
            SmartRefreshLayout swipeRefreshLayoutMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewMain = recyclerViewMain;
        this.swipeRefreshLayoutMain = swipeRefreshLayoutMain;
    }

    @NonNull
    public static ActivityBaseListGaryBinding inflateLayoutAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayoutAttachWith(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBaseListGaryBinding inflateLayoutAttachWith(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Casting is valid only for R.layout.activity_base_list_gary; the activity_base_list
        // layout maps to a different binding class.
        return (ActivityBaseListGaryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_base_list_gary, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBaseListGaryBinding inflateLayout(@NonNull LayoutInflater layoutInflater) {
        return inflateLayoutWith(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBaseListGaryBinding inflateLayoutWith(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates without a parent, so the result is detached.
        return (ActivityBaseListGaryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_base_list_gary, null, false, component);
    }

    /**
     * The view must come from activity_base_list_gary; this factory does not inflate anything.
     */
    public static ActivityBaseListGaryBinding bindLayout(@NonNull View view) {
        return bindLayoutWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBaseListGaryBinding bindLayoutWith(@NonNull View view, @Nullable Object component) {
        return (ActivityBaseListGaryBinding) ViewDataBinding.bind(component, view, R.layout.activity_base_list_gary);
    }
}
