/*
 * Holds typed references to the six id'd views of one contact row, including a nested
 * RecyclerView. New rows are made through the inflate overloads and existing roots through bind.
 * All of them resolve through ViewDataBinding with this layout, and the Impl fills the fields
 * through the protected constructor.
 */
package com.priratec.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.contact.R;

/**
 * Binding for R.layout.rv_item_new_contacts: one contact row with photo, name, phone, email, roles and a more icon.
 */
public abstract class RvItemNewContactsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView contactEmail;

    /**
     * A nested list inside the row; it needs its own adapter and layout manager from the caller to
     * show items.
     */
    @NonNull
    public final RecyclerView contactFlex;

    @NonNull
    public final AppCompatImageView contactIcon;

    @NonNull
    public final AppCompatTextView contactNumber;

    /**
     * The more icon, cast from bindings[6].
     */
    @NonNull
    public final AppCompatImageView ivContactMore;

    @NonNull
    public final AppCompatTextView rvContactName;

    /**
     * Parameters follow field-name order: contactEmail is slot 4, contactFlex slot 5 and
     * contactIcon slot 1. Same-typed text views would still compile if swapped, so the order must
     * stay in step with the Impl's casts.
     */
    protected RvItemNewContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView contactEmail,
            RecyclerView contactFlex,
            AppCompatImageView contactIcon,
            AppCompatTextView contactNumber,
            AppCompatImageView ivContactMore,
            AppCompatTextView rvContactName) {
        // The Impl passes 0, as the row has no observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.contactEmail = contactEmail;
        this.contactFlex = contactFlex;
        this.contactIcon = contactIcon;
        this.contactNumber = contactNumber;
        this.ivContactMore = ivContactMore;
        this.rvContactName = rvContactName;
    }

    /**
     * Uses the default component; pass attachToRoot false when a list adds the row itself.
     */
    @NonNull
    public static RvItemNewContactsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvItemNewContactsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RvItemNewContactsBinding>inflateInternal(inflater,
                R.layout.rv_item_new_contacts, root, attachToRoot, component);
    }

    /**
     * With no parent, the root's layout attributes do not become layout params until the view is
     * attached.
     */
    @NonNull
    public static RvItemNewContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvItemNewContactsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<RvItemNewContactsBinding>inflateInternal(inflater, R.layout.rv_item_new_contacts, null, false, component);
    }

    /**
     * Expects the root of R.layout.rv_item_new_contacts, already inflated.
     */
    public static RvItemNewContactsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RvItemNewContactsBinding bind(@NonNull View view, @Nullable Object component) {
        // Marked deprecated. The base lookup uses this layout id, and the result is cast to this
        // type.
        return (RvItemNewContactsBinding)bind(component, view, R.layout.rv_item_new_contacts);
    }
}
