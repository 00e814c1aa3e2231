/*
 * Holds typed handles for the advanced listing fragment's layout: a root ConstraintLayout, a
 * nested ConstraintLayout with a text view and an image view, and a SmartRefreshLayout alongside a
 * RecyclerView. The static inflate and bind overloads end in ViewDataBinding helpers keyed by
 * R.layout.fragment_listing_advanced. Those helpers build the concrete binding, which runs this
 * constructor once with the views it found.
 */
package com.priratec.listing.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.listing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentListingAdvancedBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView filterIv;

    @NonNull
    public final AppCompatTextView filterText;

    @NonNull
    public final ConstraintLayout llSearch;

    @NonNull
    public final RecyclerView recyclerViewMain;

    /**
     * A refresh container from the scwang library; this binding only exposes it and sets up no
     * refresh listener.
     */
    @NonNull
    public final SmartRefreshLayout swipeRefreshLayoutMain;

    /**
     * Arguments are positional, and the concrete binding passes rootLayout first, from slot 0.
     * rootLayout and llSearch share the ConstraintLayout type, so swapping them would still
     * compile and cast.
     */
    public FragmentListingAdvancedBinding(Object _bindingComponent, View _root, int
            _localFieldCount, ConstraintLayout rootLayout, AppCompatImageView filterIv, AppCompatTextView filterText,
                                             ConstraintLayout llSearch, RecyclerView recyclerViewMain,
                                             SmartRefreshLayout swipeRefreshLayoutMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.filterIv = filterIv;
        this.filterText = filterText;
        this.llSearch = llSearch;
        this.recyclerViewMain = recyclerViewMain;
        this.swipeRefreshLayoutMain = swipeRefreshLayoutMain;
    }

    @NonNull
    public static FragmentListingAdvancedBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root,
                                                    boolean
            attachToRoot) {
        // Fills in the default component. attachToRoot decides whether root receives the inflated
        // view or only lends layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentListingAdvancedBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root,
                                                    boolean
            attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentListingAdvancedBinding>inflateInternal(inflater, R.layout.fragment_listing_advanced, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentListingAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, leaving the caller to place the
        // returned root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentListingAdvancedBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            Object component) {
        return ViewDataBinding.<FragmentListingAdvancedBinding>inflateInternal(inflater, R.layout.fragment_listing_advanced, null, false, component);
    }

    /**
     * Binds an already inflated fragment_listing_advanced tree, using the default component.
     */
    public static FragmentListingAdvancedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentListingAdvancedBinding bind(@NonNull View view, @Nullable Object
            component) {
        // Narrows the base helper's result to this layout's binding type.
        return (FragmentListingAdvancedBinding)bind(component, view,
                R.layout.fragment_listing_advanced);
    }
}
