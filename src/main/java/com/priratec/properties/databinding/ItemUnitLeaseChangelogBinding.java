/*
 * Declares the five text views of the item_unit_lease_changelog layout: a user name, plus label
 * and value pairs for a modification entry and a description. It also declares the static
 * factories that create the binding for that layout. Each factory without a component supplies
 * DataBindingUtil's default component and forwards to the overload that takes one. That overload
 * passes the layout id to ViewDataBinding, which returns the concrete subclass. The fields are
 * final and set once, by the constructor.
 */
package com.priratec.properties.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.properties.R;

public abstract class ItemUnitLeaseChangelogBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView descriptionLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView descriptionValue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView modifiedLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView modifiedValue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView userName;
    /**
     * All five parameters share one type, so the compiler cannot catch a swapped argument. The
     * subclass must pass, for example, bindings[4] as descriptionLabel and bindings[1] as
     * userName.
     */
    public ItemUnitLeaseChangelogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView descriptionLabel
        , androidx.appcompat.widget.AppCompatTextView descriptionValue
        , androidx.appcompat.widget.AppCompatTextView modifiedLabel
        , androidx.appcompat.widget.AppCompatTextView modifiedValue
        , androidx.appcompat.widget.AppCompatTextView userName
    ) {
        // _localFieldCount is passed through to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionLabel = descriptionLabel;
        this.descriptionValue = descriptionValue;
        this.modifiedLabel = modifiedLabel;
        this.modifiedValue = modifiedValue;
        this.userName = userName;
    }

    @NonNull
    public static ItemUnitLeaseChangelogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The component is filled in here, and the parent and attach flag are passed on unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemUnitLeaseChangelogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_unit_lease_changelog and returns the binding built for it, cast to this
        // type.
        return ViewDataBinding.<ItemUnitLeaseChangelogBinding>inflateInternal(inflater, R.layout.item_unit_lease_changelog, root, attachToRoot, component);
    }

    @NonNull
    public static ItemUnitLeaseChangelogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemUnitLeaseChangelogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the root view unattached and without container layout
        // parameters.
        return ViewDataBinding.<ItemUnitLeaseChangelogBinding>inflateInternal(inflater, R.layout.item_unit_lease_changelog, null, false, component);
    }

    public static ItemUnitLeaseChangelogBinding bind(@NonNull View view) {
        // Binds a view that already exists, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemUnitLeaseChangelogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_unit_lease_changelog.
        return (ItemUnitLeaseChangelogBinding)bind(component, view, R.layout.item_unit_lease_changelog);
    }
}
