/*
 * Exposes the single text view of the not-input layout and creates bindings for
 * R.layout.layout_not_input. Inflation goes through ViewDataBinding.inflateInternal, either
 * detached or into a given parent. Binding goes through bind on an existing view. The short
 * overloads fill in DataBindingUtil.getDefaultComponent().
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

public abstract class LayoutNotInputBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView contentLabel;

    /**
     * The subclass passes the view it mapped for tvContent as contentLabel.
     */
    public LayoutNotInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView contentLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLabel = contentLabel;
    }

    @NonNull
    public static LayoutNotInputBinding inflateNotInput(@NonNull LayoutInflater inflater) {
        // Delegates with the default component; the result is not attached to any parent.
        return inflateNotInput(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutNotInputBinding inflateNotInput(@NonNull LayoutInflater inflater,
        @Nullable Object
            component) {
        // Passing null and false returns a root that is in no view group and has no parent layout
        // params.
        return ((LayoutNotInputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_not_input, null, false, component));
    }
    @NonNull
    public static LayoutNotInputBinding inflateNotInputAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean
            attachToParent) {
        // Same as the four-argument form with the default component filled in.
        return inflateNotInputAttached(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutNotInputBinding inflateNotInputAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ((LayoutNotInputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_not_input, parent, attachToParent, component));
    }
    public static LayoutNotInputBinding bindNotInput(@NonNull View view) {
        return bindNotInput(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutNotInputBinding bindNotInput(@NonNull View view, @Nullable Object component) {
        // view should be the root inflated from layout_not_input, because the binding is resolved
        // for that layout id before the cast.
        return (LayoutNotInputBinding)bind(component, view, R.layout.layout_not_input);
    }
}
