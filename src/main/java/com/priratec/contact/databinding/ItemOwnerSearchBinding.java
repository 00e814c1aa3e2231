/*
 * Holds direct references to the check box, container and text view of the item_owner_search
 * layout, and offers static ways to obtain such a holder. Callers either inflate the layout
 * through an inflate overload or wrap an existing view with bind. Both paths go through the data
 * binding library, which finds the views and passes them to the constructor.
 */
package com.priratec.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.contact.R;

public abstract class ItemOwnerSearchBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox addContRadio;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView nameText;

    /**
     * Takes each view already located in the inflated tree. _localFieldCount goes straight to
     * ViewDataBinding and sets how many observable fields the binding tracks.
     */
    public ItemOwnerSearchBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatCheckBox addContRadio, ConstraintLayout root,
            AppCompatTextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addContRadio = addContRadio;
        this.root = root;
        this.nameText = nameText;
    }

    @NonNull
    public static ItemOwnerSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent(), so callers that have no custom component get
        // the four-argument result.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOwnerSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemOwnerSearchBinding>inflateInternal(inflater,
                R.layout.item_owner_search, root, attachToRoot, component);
    }

    @NonNull
    public static ItemOwnerSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout_ attributes are not
        // applied until the caller adds the view to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOwnerSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemOwnerSearchBinding>inflateInternal(inflater, R.layout.item_owner_search, null, false, component);
    }

    public static ItemOwnerSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOwnerSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The library picks the binding class by the layout id passed here, and the cast expects a
        // view inflated from item_owner_search.
        return (ItemOwnerSearchBinding)bind(component, view, R.layout.item_owner_search);
    }
}
