/*
 * Gives typed access to layout_variable_number: an edit text and two text views, tvAdd and
 * tvSubtract. Instances come from the inflate overloads, which inflate layout_variable_number
 * through ViewDataBinding.inflateInternal, or from bind on a root that is already inflated.
 * Overloads without a component use DataBindingUtil's default one. The subclass for that layout
 * supplies the three views to the constructor.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

public abstract class LayoutVariableNumberBinding extends ViewDataBinding {
    /**
     * Bound from the view with id etPrice; final and never null once the binding exists.
     */
    @NonNull
    public final AppCompatEditText etPrice;
    @NonNull
    public final AppCompatTextView tvAdd;
    @NonNull
    public final AppCompatTextView tvSubtract;

    /**
     * Views are taken in field-name order; the subclass reorders the slots it found to match.
     */
    public LayoutVariableNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatEditText etPrice, AppCompatTextView tvAdd, AppCompatTextView tvSubtract) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPrice = etPrice;
        this.tvAdd = tvAdd;
        this.tvSubtract = tvSubtract;
    }

    @NonNull
    public static LayoutVariableNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller is in charge of adding the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutVariableNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot true the inflated views are added to root, and the binding wraps those
        // added views rather than root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutVariableNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutVariableNumberBinding>inflateInternal(inflater, R.layout.layout_variable_number, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutVariableNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutVariableNumberBinding>inflateInternal(inflater, R.layout.layout_variable_number, null, false, component);
    }

    /**
     * Wraps a root already inflated from layout_variable_number, so no second inflation happens.
     */
    public static LayoutVariableNumberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutVariableNumberBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutVariableNumberBinding)bind(component, view, R.layout.layout_variable_number);
    }
}
