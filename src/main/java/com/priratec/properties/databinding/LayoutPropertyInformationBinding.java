/*
 * Declares twelve text views of the layout_property_information layout. They form six label and
 * value pairs: developer, estate type, location, phase local name, street and year built. The
 * class also offers the static inflate and bind factories for that layout. Factories without a
 * component pass DataBindingUtil's default component to the overload that takes one. That overload
 * hands R.layout.layout_property_information to ViewDataBinding, which returns the concrete
 * subclass. The fields are final, and the subclass supplies them once through the constructor.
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

public abstract class LayoutPropertyInformationBinding extends ViewDataBinding {
    /**
     * Each label field is followed by its value field, and the constructor parameters keep that
     * same pairing.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView developerLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView developerValue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView estateTypeLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView estateTypeValue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView locationLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView locationValue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView phaseLocalNameLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView phaseLocalNameValue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView streetLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView streetValue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView yearBuiltLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView yearBuiltValue;
    /**
     * All twelve parameters share one type, so a swapped pair still compiles. The subclass passes
     * bindings[5] and bindings[6] for developerLabel and developerValue, and bindings[7] and
     * bindings[8] for yearBuiltLabel and yearBuiltValue.
     */
    public LayoutPropertyInformationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView developerLabel
        , androidx.appcompat.widget.AppCompatTextView developerValue
        , androidx.appcompat.widget.AppCompatTextView estateTypeLabel
        , androidx.appcompat.widget.AppCompatTextView estateTypeValue
        , androidx.appcompat.widget.AppCompatTextView locationLabel
        , androidx.appcompat.widget.AppCompatTextView locationValue
        , androidx.appcompat.widget.AppCompatTextView phaseLocalNameLabel
        , androidx.appcompat.widget.AppCompatTextView phaseLocalNameValue
        , androidx.appcompat.widget.AppCompatTextView streetLabel
        , androidx.appcompat.widget.AppCompatTextView streetValue
        , androidx.appcompat.widget.AppCompatTextView yearBuiltLabel
        , androidx.appcompat.widget.AppCompatTextView yearBuiltValue
    ) {
        // _localFieldCount is passed to ViewDataBinding, which uses it to size its tracking of
        // observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.developerLabel = developerLabel;
        this.developerValue = developerValue;
        this.estateTypeLabel = estateTypeLabel;
        this.estateTypeValue = estateTypeValue;
        this.locationLabel = locationLabel;
        this.locationValue = locationValue;
        this.phaseLocalNameLabel = phaseLocalNameLabel;
        this.phaseLocalNameValue = phaseLocalNameValue;
        this.streetLabel = streetLabel;
        this.streetValue = streetValue;
        this.yearBuiltLabel = yearBuiltLabel;
        this.yearBuiltValue = yearBuiltValue;
    }

    @NonNull
    public static LayoutPropertyInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and keeps the parent and attach flag unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutPropertyInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates layout_property_information into root, attaching the result only when
        // attachToRoot is true.
        return ViewDataBinding.<LayoutPropertyInformationBinding>inflateInternal(inflater, R.layout.layout_property_information, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutPropertyInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutPropertyInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false flag leave the inflated root detached.
        return ViewDataBinding.<LayoutPropertyInformationBinding>inflateInternal(inflater, R.layout.layout_property_information, null, false, component);
    }

    public static LayoutPropertyInformationBinding bind(@NonNull View view) {
        // Binds a view that is already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutPropertyInformationBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding chooses the binding class from the layout id, and the cast expects the
        // view to match layout_property_information.
        return (LayoutPropertyInformationBinding)bind(component, view, R.layout.layout_property_information);
    }
}
