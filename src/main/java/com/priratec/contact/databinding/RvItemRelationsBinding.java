/*
 * Holds typed references to the twelve id'd views of a relation row: text views, a delete icon, a
 * container and two guidelines. The inflate overloads build a new row and the bind overloads wrap
 * an existing root; all of them resolve through ViewDataBinding with R.layout.rv_item_relations. A
 * subclass fills the fields through the protected constructor, and the fields stay fixed after
 * that.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.contact.R;

/**
 * Binding for R.layout.rv_item_relations: the relation row's labels, values, delete icon and guides.
 */
public abstract class RvItemRelationsBinding extends ViewDataBinding {

    /**
     * The four numbered AppCompatTextView fields are exposed only because their views carry ids.
     * This class never writes to them; whatever they show comes from the layout or from callers.
     */
    @NonNull
    public final AppCompatTextView appCompatTextView43;

    @NonNull
    public final AppCompatTextView appCompatTextView45;

    @NonNull
    public final AppCompatTextView appCompatTextView47;

    @NonNull
    public final AppCompatTextView appCompatTextView48;

    /**
     * The created-date text. Callers set it; this class only exposes it.
     */
    @NonNull
    public final AppCompatTextView cdrCreatedDate;

    /**
     * The delete icon. Any click handling is attached by the code that uses the binding.
     */
    @NonNull
    public final AppCompatImageView cdrDelete;

    @NonNull
    public final AppCompatTextView cdrRelatedText;

    @NonNull
    public final AppCompatTextView cdrRelationship;

    @NonNull
    public final AppCompatTextView cdrTypeText;

    /**
     * A ConstraintLayout container inside the row, exposed so callers can reach it directly.
     */
    @NonNull
    public final ConstraintLayout clAccessContact;

    /**
     * Guidelines draw nothing; they only give other views in the ConstraintLayout a position to
     * attach to. They are fields here only because they have ids.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Guideline guideline7;

    /**
     * Stores all twelve views as is, in field order. Nine of the parameters are AppCompatTextView,
     * so swapping two of them, such as cdrRelatedText and cdrRelationship, would still compile but
     * would send text to the wrong view. A subclass must pass them in exactly this order.
     */
    protected RvItemRelationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView appCompatTextView43,
            AppCompatTextView appCompatTextView45,
            AppCompatTextView appCompatTextView47,
            AppCompatTextView appCompatTextView48,
            AppCompatTextView cdrCreatedDate,
            AppCompatImageView cdrDelete,
            AppCompatTextView cdrRelatedText,
            AppCompatTextView cdrRelationship,
            AppCompatTextView cdrTypeText,
            ConstraintLayout clAccessContact,
            Guideline guideline,
            Guideline guideline7) {
        // The local field count sets how many observable fields the base class tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatTextView43 = appCompatTextView43;
        this.appCompatTextView45 = appCompatTextView45;
        this.appCompatTextView47 = appCompatTextView47;
        this.appCompatTextView48 = appCompatTextView48;
        this.cdrCreatedDate = cdrCreatedDate;
        this.cdrDelete = cdrDelete;
        this.cdrRelatedText = cdrRelatedText;
        this.cdrRelationship = cdrRelationship;
        this.cdrTypeText = cdrTypeText;
        this.clAccessContact = clAccessContact;
        this.guideline = guideline;
        this.guideline7 = guideline7;
    }

    /**
     * Uses the default component; pass attachToRoot false when a list will add the row itself.
     */
    @NonNull
    public static RvItemRelationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvItemRelationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Marked deprecated. inflateInternal inflates this layout and returns its binding, cast to
        // this type.
        return ViewDataBinding.<RvItemRelationsBinding>inflateInternal(inflater,
                R.layout.rv_item_relations, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root's layout attributes are not applied as layout params
     * until it is attached.
     */
    @NonNull
    public static RvItemRelationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvItemRelationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Equivalent to inflating under a null root with attachToRoot false, with a caller-chosen
        // component.
        return ViewDataBinding.<RvItemRelationsBinding>inflateInternal(inflater, R.layout.rv_item_relations, null, false, component);
    }

    /**
     * Expects a view that is already the root of R.layout.rv_item_relations.
     */
    public static RvItemRelationsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RvItemRelationsBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup uses this layout id, and its result is cast to this binding type.
        return (RvItemRelationsBinding)bind(component, view, R.layout.rv_item_relations);
    }
}
