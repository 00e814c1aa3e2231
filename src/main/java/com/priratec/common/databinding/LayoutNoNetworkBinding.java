/*
 * Holds typed references to the views of the no-network layout and the static entry points that
 * create them. The inflate methods inflate R.layout.layout_no_network through
 * ViewDataBinding.inflateInternal, and the bind methods wrap a view already inflated from that
 * layout; each casts the result to this type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the ones that take it explicitly.
 */
package com.priratec.common.databinding;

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

import com.priratec.common.R;

public abstract class LayoutNoNetworkBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView noDataImage;

    @NonNull
    public final AppCompatTextView noDataLabel;

    @NonNull
    public final AppCompatTextView noDataLabel2;

    @NonNull
    public final ConstraintLayout noDataView;

    @NonNull
    public final AppCompatTextView tryAgainLabel;

    /**
     * Parameter order is the order the implementing subclass passes its mapped views in; swapping
     * two of the three AppCompatTextView parameters would still compile but wire the wrong labels.
     */
    public LayoutNoNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView noDataImage, AppCompatTextView noDataLabel, AppCompatTextView noDataLabel2, ConstraintLayout noDataView
        , AppCompatTextView tryAgainLabel) {
        // _localFieldCount sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.noDataImage = noDataImage;
        this.noDataLabel = noDataLabel;
        this.noDataLabel2 = noDataLabel2;
        this.noDataView = noDataView;
        this.tryAgainLabel = tryAgainLabel;
    }

    @NonNull
    public static LayoutNoNetworkBinding inflateNoNetwork(@NonNull LayoutInflater inflater) {
        // Uses the default binding component, so callers need not supply one.
        return inflateNoNetwork(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutNoNetworkBinding inflateNoNetwork(@NonNull LayoutInflater inflater,
        @Nullable Object
            component) {
        // A null parent with attachToParent false inflates the view without parent layout params
        // and adds it to no view group.
        return ((LayoutNoNetworkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_no_network, null, false, component));
    }
    @NonNull
    public static LayoutNoNetworkBinding inflateNoNetworkAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean
            attachToParent) {
        return inflateNoNetworkAttached(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutNoNetworkBinding inflateNoNetworkAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true the inflated root is added to parent; a non-null parent also
        // supplies its layout params.
        return ((LayoutNoNetworkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_no_network, parent, attachToParent, component));
    }
    public static LayoutNoNetworkBinding bindNoNetwork(@NonNull View view) {
        return bindNoNetwork(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutNoNetworkBinding bindNoNetwork(@NonNull View view, @Nullable Object component) {
        // Expects view to be the root of a layout_no_network inflation, since the result is looked
        // up by that layout id and cast to this type.
        return (LayoutNoNetworkBinding)bind(component, view, R.layout.layout_no_network);
    }
}
