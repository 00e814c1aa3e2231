/*
 * Holds typed references to the six views of one duplicate-contact card, so adapter code can reach
 * them without looking them up by id. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout, while the bind overloads wrap a view that is
 * already inflated. The Impl class fills the fields through the protected constructor.
 */
package com.priratec.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.contact.R;

/**
 * Binding for R.layout.rv_item_contact_duplicate: one duplicate contact card with names, phone, email and a more icon.
 */
public abstract class RvItemContactDuplicateBinding extends ViewDataBinding {

    /**
     * The card container. The Impl takes it from bindings slot 0, mapped from R.id.card.
     */
    @NonNull
    public final ConstraintLayout card;

    @NonNull
    public final AppCompatImageView cdMore;

    @NonNull
    public final AppCompatTextView rvEmail;

    @NonNull
    public final AppCompatTextView rvFirst;

    @NonNull
    public final AppCompatTextView rvLast;

    @NonNull
    public final AppCompatTextView rvMobile;

    /**
     * Only subclasses call this, passing views that are already found. Each argument is stored as
     * is, so the argument order must match the Impl's casts: for example, cdMore arrives as
     * bindings[5].
     */
    protected RvItemContactDuplicateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout card,
            AppCompatImageView cdMore,
            AppCompatTextView rvEmail,
            AppCompatTextView rvFirst,
            AppCompatTextView rvLast,
            AppCompatTextView rvMobile) {
        // The local field count tells the base class how many observable fields to track. The Impl
        // passes 0, since this layout observes none.
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.cdMore = cdMore;
        this.rvEmail = rvEmail;
        this.rvFirst = rvFirst;
        this.rvLast = rvLast;
        this.rvMobile = rvMobile;
    }

    /**
     * Inflates under root with the default binding component. For list rows, pass attachToRoot
     * false, because the list adds the view itself.
     */
    @NonNull
    public static RvItemContactDuplicateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvItemContactDuplicateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Marked deprecated. inflateInternal inflates the layout and returns the binding
        // registered for it, cast to this type.
        return ViewDataBinding.<RvItemContactDuplicateBinding>inflateInternal(inflater,
                R.layout.rv_item_contact_duplicate, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root's layout attributes are not turned into layout params
     * until the view is added somewhere.
     */
    @NonNull
    public static RvItemContactDuplicateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvItemContactDuplicateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<RvItemContactDuplicateBinding>inflateInternal(inflater, R.layout.rv_item_contact_duplicate, null, false, component);
    }

    /**
     * Wraps a view already inflated from R.layout.rv_item_contact_duplicate, using the default
     * component.
     */
    public static RvItemContactDuplicateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RvItemContactDuplicateBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of this layout.
        return (RvItemContactDuplicateBinding)bind(component, view, R.layout.rv_item_contact_duplicate);
    }
}
