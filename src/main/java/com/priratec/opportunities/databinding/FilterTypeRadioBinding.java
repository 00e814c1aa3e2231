/*
 * Exposes the three views of filter_type_radio: a root ConstraintLayout, a text label and a
 * SkinCompatCheckBox. It provides static inflate and bind factories for that layout. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones, which pass R.layout.filter_type_radio to ViewDataBinding. The fields are set
 * once by a subclass constructor.
 */
package com.priratec.opportunities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.opportunities.R;

import skin.support.widget.SkinCompatCheckBox;

public abstract class FilterTypeRadioBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView label;

    /**
     * The type is a check box, so a tap toggles it on and off. Any one-of-many selection across
     * several of these rows has to be enforced by the caller.
     */
    @NonNull
    public final SkinCompatCheckBox radio;

    /**
     * Fields are stored in parameter order: root, then label, then check box.
     */
    public FilterTypeRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, AppCompatTextView label, SkinCompatCheckBox radio) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.label = label;
        this.radio = radio;
    }

    @NonNull
    public static FilterTypeRadioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FilterTypeRadioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated without a parent, so the caller must attach getRoot(), for example by returning
        // it from a list adapter's view creation.
        return ViewDataBinding.<FilterTypeRadioBinding>inflateInternal(inflater, R.layout.filter_type_radio, null, false, component);
    }

    @NonNull
    public static FilterTypeRadioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FilterTypeRadioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When used for list rows, pass the parent with attachToRoot false so layout parameters
        // come from the parent without adding the row to it.
        return ViewDataBinding.<FilterTypeRadioBinding>inflateInternal(inflater, R.layout.filter_type_radio, root, attachToRoot, component);
    }

    /**
     * The view must be a root inflated from filter_type_radio.
     */
    public static FilterTypeRadioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FilterTypeRadioBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding is found from this layout id, which makes the cast valid.
        return (FilterTypeRadioBinding)bind(component, view, R.layout.filter_type_radio);
    }
}
