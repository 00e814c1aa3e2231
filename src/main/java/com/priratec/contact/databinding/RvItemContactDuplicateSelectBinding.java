/*
 * Holds typed references to the six views of one comparison row: a field label, the form value,
 * the existing contact's value, the result text and a check box. Callers either inflate a new row
 * or bind an existing root. Every path funnels into ViewDataBinding with this layout, and the Impl
 * class fills the fields through the protected constructor.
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

/**
 * Binding for R.layout.rv_item_contact_duplicate_select: one field row comparing the form value with the existing contact.
 */
public abstract class RvItemContactDuplicateSelectBinding extends ViewDataBinding {

    /**
     * The check box is cast from bindings[5], mapped from R.id.cb_check.
     */
    @NonNull
    public final AppCompatCheckBox cbCheck;

    /**
     * The row container is bindings slot 0; its mapping tag is cleared when the Impl is built.
     */
    @NonNull
    public final ConstraintLayout rvCard;

    @NonNull
    public final AppCompatTextView rvContactResult;

    @NonNull
    public final AppCompatTextView rvExistingContact;

    @NonNull
    public final AppCompatTextView rvField;

    @NonNull
    public final AppCompatTextView rvFormData;

    /**
     * Stores each view as is. The parameters follow field-name order, not slot order: cbCheck
     * comes from slot 5, rvCard from slot 0 and rvField from slot 1. Several parameters share the
     * AppCompatTextView type, so swapping two of them would still compile but would put text in
     * the wrong view.
     */
    protected RvItemContactDuplicateSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatCheckBox cbCheck,
            ConstraintLayout rvCard,
            AppCompatTextView rvContactResult,
            AppCompatTextView rvExistingContact,
            AppCompatTextView rvField,
            AppCompatTextView rvFormData) {
        // The Impl passes 0 here, because this row observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.cbCheck = cbCheck;
        this.rvCard = rvCard;
        this.rvContactResult = rvContactResult;
        this.rvExistingContact = rvExistingContact;
        this.rvField = rvField;
        this.rvFormData = rvFormData;
    }

    /**
     * Uses the default component; pass attachToRoot false when a list will add the row itself.
     */
    @NonNull
    public static RvItemContactDuplicateSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvItemContactDuplicateSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Marked deprecated. The result is cast to this binding type for
        // R.layout.rv_item_contact_duplicate_select.
        return ViewDataBinding.<RvItemContactDuplicateSelectBinding>inflateInternal(inflater,
                R.layout.rv_item_contact_duplicate_select, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root's layout params are only applied once the view is added
     * to a parent.
     */
    @NonNull
    public static RvItemContactDuplicateSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvItemContactDuplicateSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<RvItemContactDuplicateSelectBinding>inflateInternal(inflater, R.layout.rv_item_contact_duplicate_select, null, false, component);
    }

    /**
     * Wraps a view that must already be the root of R.layout.rv_item_contact_duplicate_select.
     */
    public static RvItemContactDuplicateSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RvItemContactDuplicateSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the lookup by this layout id returns a binding of this type.
        return (RvItemContactDuplicateSelectBinding)bind(component, view, R.layout.rv_item_contact_duplicate_select);
    }
}
