/*
 * Gives typed access to the five id'd views of layout_select_input: two text views, an image view,
 * an edit text and a guideline. Callers get an instance from an inflate overload or from bind on
 * an existing root. The short overloads fill in DataBindingUtil's default component. The long ones
 * pass layout_select_input to the ViewDataBinding helpers, and the matching subclass supplies the
 * views through the constructor.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

public abstract class LayoutSelectInputBinding extends ViewDataBinding {
    /**
     * Bound from the view with id etPriceInput; like the other fields it is final and non-null for
     * the life of the binding.
     */
    @NonNull
    public final AppCompatEditText etPriceInput;
    @NonNull
    public final AppCompatImageView imgOpen;
    @NonNull
    public final Guideline leftGuide;
    /**
     * Filled from the view with id tv_select; the underscore form of the id becomes the camel-case
     * field name.
     */
    @NonNull
    public final AppCompatTextView tvSelect;
    @NonNull
    public final AppCompatTextView tvUnit;

    /**
     * Views arrive already found and cast by the subclass, in field-name order rather than the
     * slot order used to find them.
     */
    public LayoutSelectInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatEditText etPriceInput, AppCompatImageView imgOpen, Guideline leftGuide,
        AppCompatTextView tvSelect, AppCompatTextView tvUnit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPriceInput = etPriceInput;
        this.imgOpen = imgOpen;
        this.leftGuide = leftGuide;
        this.tvSelect = tvSelect;
        this.tvUnit = tvUnit;
    }

    @NonNull
    public static LayoutSelectInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSelectInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot true the inflated views are added to root, and the binding covers
        // those added views, not root itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSelectInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutSelectInputBinding>inflateInternal(inflater, R.layout.layout_select_input, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutSelectInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root's layout_* attributes are not applied against a
        // container.
        return ViewDataBinding.<LayoutSelectInputBinding>inflateInternal(inflater, R.layout.layout_select_input, null, false, component);
    }

    /**
     * Wraps a root already inflated from layout_select_input without inflating again.
     */
    public static LayoutSelectInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSelectInputBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutSelectInputBinding)bind(component, view, R.layout.layout_select_input);
    }
}
