/*
 * Holds the views of the advanced match row layout as final fields set once in the constructor: a
 * RecyclerView, an image, two text views and a ConstraintLayout. Static inflate overloads create
 * the binding from R.layout.rv_listing_advanced_match. bind wraps a view already inflated from
 * that layout, and the overloads without a component use DataBindingUtil's default one.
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

public abstract class RvListingAdvancedMatchBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatImageView matchIcon;

    @NonNull
    public final AppCompatTextView matchText;

    @NonNull
    public final AppCompatTextView matchValue;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Parameters arrive in the order recyclerView, matchIcon, matchText, matchValue, rootLayout.
     * matchText and matchValue share a type, so swapping them would compile and wire the two texts
     * the other way round.
     */
    public RvListingAdvancedMatchBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, AppCompatImageView matchIcon, AppCompatTextView matchText, AppCompatTextView matchValue, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.matchIcon = matchIcon;
        this.matchText = matchText;
        this.matchValue = matchValue;
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Deprecated
    public static RvListingAdvancedMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RvListingAdvancedMatchBinding>inflateInternal(inflater, R.layout.rv_listing_advanced_match, root, attachToRoot, component);
    }

    @NonNull
    public static RvListingAdvancedMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvListingAdvancedMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the root is returned detached. Its layout_ attributes do
        // not become layout params until it is added to a parent.
        return ViewDataBinding.<RvListingAdvancedMatchBinding>inflateInternal(inflater, R.layout.rv_listing_advanced_match, null, false, component);
    }

    @NonNull
    public static RvListingAdvancedMatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RvListingAdvancedMatchBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an rv_listing_advanced_match layout. The cast relies on the
        // library returning this layout's binding.
        return (RvListingAdvancedMatchBinding)ViewDataBinding.bind(component, view, R.layout.rv_listing_advanced_match);
    }

    public static RvListingAdvancedMatchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
