/*
 * Holds typed references to the views of the activity_update_accept_reference layout and provides
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each overload without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * forwards to its deprecated twin. That twin passes the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. A concrete subclass finds the views and
 * hands them to the constructor, which sets every final field exactly once.
 */
package com.priratec.opportunities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.opportunities.R;

/**
 * Abstract: the object that inflate or bind returns is a subclass that locates the views and
 * passes them into the constructor below, so callers work only against these fields.
 */
public abstract class ActivityUpdateAcceptReferenceBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clDate;

    @NonNull
    public final AppCompatEditText etDepositReference;

    @NonNull
    public final AppCompatEditText etOfferReference;

    @NonNull
    public final AppCompatEditText etReference;

    /**
     * The field name differs from the view id, so searching the layout for dateTimeImage will not
     * find this view.
     */
    @NonNull
    public final AppCompatImageView dateTimeImage;

    @NonNull
    public final AppCompatTextView tvDate;

    @NonNull
    public final AppCompatTextView tvDepositReference;

    @NonNull
    public final AppCompatTextView tvOfferReference;

    @NonNull
    public final AppCompatTextView tvTitleDate;

    @NonNull
    public final AppCompatTextView tvTitleReference;

    public ActivityUpdateAcceptReferenceBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout clDate,
            AppCompatEditText etDepositReference, AppCompatEditText etOfferReference,
            AppCompatEditText etReference, AppCompatImageView dateTimeImage,
            AppCompatTextView tvDate, AppCompatTextView tvDepositReference,
            AppCompatTextView tvOfferReference, AppCompatTextView tvTitleDate,
            AppCompatTextView tvTitleReference) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clDate = clDate;
        this.etDepositReference = etDepositReference;
        this.etOfferReference = etOfferReference;
        this.etReference = etReference;
        this.dateTimeImage = dateTimeImage;
        this.tvDate = tvDate;
        this.tvDepositReference = tvDepositReference;
        this.tvOfferReference = tvOfferReference;
        this.tvTitleDate = tvTitleDate;
        this.tvTitleReference = tvTitleReference;
    }

    @NonNull
    public static ActivityUpdateAcceptReferenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUpdateAcceptReferenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false inflates the layout detached. The caller must add
        // getRoot() to a hierarchy itself, for example through setContentView.
        return ViewDataBinding.<ActivityUpdateAcceptReferenceBinding>inflateInternal(inflater, R.layout.activity_update_accept_reference, null, false, component);
    }

    @NonNull
    public static ActivityUpdateAcceptReferenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUpdateAcceptReferenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot true, the inflated layout is added to root during
        // inflation. With attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<ActivityUpdateAcceptReferenceBinding>inflateInternal(inflater, R.layout.activity_update_accept_reference, root, attachToRoot, component);
    }

    /**
     * The view must be the root of a hierarchy inflated from activity_update_accept_reference. A
     * view from any other layout cannot be mapped to these fields.
     */
    public static ActivityUpdateAcceptReferenceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUpdateAcceptReferenceBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells the library which binding to build. The cast holds only because that
        // id belongs to this class's layout.
        return (ActivityUpdateAcceptReferenceBinding)bind(component, view, R.layout.activity_update_accept_reference);
    }
}
