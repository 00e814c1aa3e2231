/*
 * Gives typed access to the two id'd views of layout_switch, a SkinCompatCheckBox and a text
 * label. The inflate overloads and bind resolve to ViewDataBinding.inflateInternal or bind with
 * layout_switch. Unless a caller gives a component, they use DataBindingUtil's default one. The
 * subclass chosen for that layout fills filterSwitch and tvName through the constructor.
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

import skin.support.widget.SkinCompatCheckBox;

public abstract class LayoutSwitchBinding extends ViewDataBinding {
    /**
     * Comes from the view with id filter_switch; the field name is that id turned into camel case.
     */
    @NonNull
    public final SkinCompatCheckBox filterSwitch;
    @NonNull
    public final AppCompatTextView tvName;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the subclass passes
     * 0.
     */
    public LayoutSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SkinCompatCheckBox filterSwitch, AppCompatTextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterSwitch = filterSwitch;
        this.tvName = tvName;
    }

    @NonNull
    public static LayoutSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller adds the returned root wherever it
        // is needed.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Both the layout id and the component go straight to inflateInternal; the component is
        // passed through as given, even when null.
        return ViewDataBinding.<LayoutSwitchBinding>inflateInternal(inflater, R.layout.layout_switch, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutSwitchBinding>inflateInternal(inflater, R.layout.layout_switch, null, false, component);
    }

    /**
     * Use this for a root inflated elsewhere, such as by a plain LayoutInflater call, to get the
     * same typed fields.
     */
    public static LayoutSwitchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSwitchBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutSwitchBinding)bind(component, view, R.layout.layout_switch);
    }
}
