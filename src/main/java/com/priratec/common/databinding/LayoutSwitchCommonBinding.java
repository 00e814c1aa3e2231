/*
 * Gives typed access to layout_switch_common: its root ConstraintLayout, a SkinCompatCheckBox, a
 * label and a second text view. Unlike the plain switch binding, the root itself is a public
 * field, so callers can work on the whole row without calling getRoot and casting. The inflate and
 * bind overloads route to the ViewDataBinding helpers with layout_switch_common. They use
 * DataBindingUtil's default component unless one is given.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

import skin.support.widget.SkinCompatCheckBox;

public abstract class LayoutSwitchCommonBinding extends ViewDataBinding {
    @NonNull
    public final SkinCompatCheckBox filterSwitch;
    @NonNull
    public final AppCompatTextView tvName;
    @NonNull
    public final AppCompatTextView tvSwitchMustIcon;
    /**
     * The same view as getRoot, typed as ConstraintLayout; the subclass fills it from slot 0 of
     * the mapped views.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * rootLayout comes first in the parameters, then the id'd views in field-name order.
     */
    public LayoutSwitchCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, SkinCompatCheckBox filterSwitch, AppCompatTextView tvName,
        AppCompatTextView tvSwitchMustIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.filterSwitch = filterSwitch;
        this.tvName = tvName;
        this.tvSwitchMustIcon = tvSwitchMustIcon;
    }

    @NonNull
    public static LayoutSwitchCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSwitchCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // When attachToRoot is true the binding covers the views that inflation added to root, not
        // root itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSwitchCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutSwitchCommonBinding>inflateInternal(inflater, R.layout.layout_switch_common, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutSwitchCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflation with no parent: the root's layout_* attributes are not applied against a
        // container.
        return ViewDataBinding.<LayoutSwitchCommonBinding>inflateInternal(inflater, R.layout.layout_switch_common, null, false, component);
    }

    public static LayoutSwitchCommonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSwitchCommonBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a root already inflated from layout_switch_common; the layout id lets the
        // library's mapper pick the matching binding class.
        return (LayoutSwitchCommonBinding)bind(component, view, R.layout.layout_switch_common);
    }
}
