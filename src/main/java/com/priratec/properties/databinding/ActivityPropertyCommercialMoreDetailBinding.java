/*
 * Holds typed references to the views of the activity_property_commercial_more_detail layout and
 * offers static factories that inflate or bind it. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, and the result is cast to this
 * type, so the cast holds only when the view tree belongs to that layout. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The constructor just stores the
 * views it is handed, and the subclass decides which view fills which parameter.
 */
package com.priratec.properties.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.properties.R;

/**
 * Abstract, so instances come from ActivityPropertyCommercialMoreDetailBindingImpl, which supplies
 * the views from its bindings array.
 */
public abstract class ActivityPropertyCommercialMoreDetailBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBaseInfo;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clCustomFields;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clDesc;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clDetailRoot;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clFacilities;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLink;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clOwnerInfo;
    /**
     * Setting visibility on a ConstraintLayout Group applies it to every view the Group
     * references.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group gpLastModified;
    /**
     * None of the RecyclerViews gets an adapter or layout manager here, and the caller must attach
     * both before any items show.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBaseInfo;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCustomFields;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFacilities;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvLink;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvBaseInfo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCreatedBy;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCreatedByValue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCustomFields;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDesc;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDescContent;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFacilities;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLastModifiedBy;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLastModifiedByValue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLink;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvOwner;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvOwnerValue;
    /**
     * Several parameters share a type, such as the seven ConstraintLayouts, so swapping two of
     * them still compiles and silently stores the wrong view. _localFieldCount tells the
     * superclass how many observed fields to track.
     */
    @SuppressWarnings("unchecked")
    public ActivityPropertyCommercialMoreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clBaseInfo
        , androidx.constraintlayout.widget.ConstraintLayout clCustomFields
        , androidx.constraintlayout.widget.ConstraintLayout clDesc
        , androidx.constraintlayout.widget.ConstraintLayout clDetailRoot
        , androidx.constraintlayout.widget.ConstraintLayout clFacilities
        , androidx.constraintlayout.widget.ConstraintLayout clLink
        , androidx.constraintlayout.widget.ConstraintLayout clOwnerInfo
        , androidx.constraintlayout.widget.Group gpLastModified
        , androidx.recyclerview.widget.RecyclerView rvBaseInfo
        , androidx.recyclerview.widget.RecyclerView rvCustomFields
        , androidx.recyclerview.widget.RecyclerView rvFacilities
        , androidx.recyclerview.widget.RecyclerView rvLink
        , androidx.appcompat.widget.AppCompatTextView tvBaseInfo
        , androidx.appcompat.widget.AppCompatTextView tvCreatedBy
        , androidx.appcompat.widget.AppCompatTextView tvCreatedByValue
        , androidx.appcompat.widget.AppCompatTextView tvCustomFields
        , androidx.appcompat.widget.AppCompatTextView tvDesc
        , androidx.appcompat.widget.AppCompatTextView tvDescContent
        , androidx.appcompat.widget.AppCompatTextView tvFacilities
        , androidx.appcompat.widget.AppCompatTextView tvLastModifiedBy
        , androidx.appcompat.widget.AppCompatTextView tvLastModifiedByValue
        , androidx.appcompat.widget.AppCompatTextView tvLink
        , androidx.appcompat.widget.AppCompatTextView tvOwner
        , androidx.appcompat.widget.AppCompatTextView tvOwnerValue
    ) {
        // Java requires the superclass call first, so the superclass receives the component, root
        // and field count before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.clBaseInfo = clBaseInfo;
        this.clCustomFields = clCustomFields;
        this.clDesc = clDesc;
        this.clDetailRoot = clDetailRoot;
        this.clFacilities = clFacilities;
        this.clLink = clLink;
        this.clOwnerInfo = clOwnerInfo;
        this.gpLastModified = gpLastModified;
        this.rvBaseInfo = rvBaseInfo;
        this.rvCustomFields = rvCustomFields;
        this.rvFacilities = rvFacilities;
        this.rvLink = rvLink;
        this.tvBaseInfo = tvBaseInfo;
        this.tvCreatedBy = tvCreatedBy;
        this.tvCreatedByValue = tvCreatedByValue;
        this.tvCustomFields = tvCustomFields;
        this.tvDesc = tvDesc;
        this.tvDescContent = tvDescContent;
        this.tvFacilities = tvFacilities;
        this.tvLastModifiedBy = tvLastModifiedBy;
        this.tvLastModifiedByValue = tvLastModifiedByValue;
        this.tvLink = tvLink;
        this.tvOwner = tvOwner;
        this.tvOwnerValue = tvOwnerValue;
    }

    @NonNull
    public static ActivityPropertyCommercialMoreDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so LayoutInflater drops the root's layout
        // params from the XML.
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPropertyCommercialMoreDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the new view is added to root; with false, root only supplies
        // layout params.
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPropertyCommercialMoreDetailBinding inflateWithComponent(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding, and the cast depends on the
        // layout id matching this class.
        return (ActivityPropertyCommercialMoreDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_property_commercial_more_detail, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityPropertyCommercialMoreDetailBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean b,
            @Nullable Object o) {
        // Here viewGroup and b play the parent and attach roles of the public three-argument
        // inflate.
        return (ActivityPropertyCommercialMoreDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_property_commercial_more_detail,
                viewGroup, b, o);
    }

    public static ActivityPropertyCommercialMoreDetailBinding bind(@NonNull View root) {
        // Wraps a view tree already inflated from this layout instead of inflating a new one.
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPropertyCommercialMoreDetailBinding bind(@NonNull View root, @Nullable Object component) {
        // Looks up the binding for root by the layout id; if root came from a different layout,
        // the cast to this type can fail.
        return (ActivityPropertyCommercialMoreDetailBinding)bind(component, root, R.layout.activity_property_commercial_more_detail);
    }


}
