/*
 * Holds the views of the offers row layout as final fields: text views for names, status, dates,
 * prices, description and references, two ConstraintLayouts for the reference and closed-reference
 * blocks, six dividers and three guidelines. The constructor copies each view into a field.
 * Several fields are named differently from their parameters, so fields and parameters pair by
 * position. Static inflate and bind overloads produce the binding from
 * R.layout.rv_item_listing_offers, passing DataBindingUtil's default component when none is given.
 */
package com.priratec.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.listing.R;

public abstract class RvItemListingOffersBinding extends ViewDataBinding {

    /**
     * Filled from the clClosedReference parameter, which the subclass takes from the view with id
     * cl_closed_reference.
     */
    @NonNull
    public final ConstraintLayout closedReferenceLayout;

    @NonNull
    public final ConstraintLayout referenceLayout;

    @NonNull
    public final AppCompatTextView closedReferenceName;

    @NonNull
    public final AppCompatTextView convertPrice;

    @NonNull
    public final AppCompatTextView deedReference;

    @NonNull
    public final AppCompatTextView depositReference;

    @NonNull
    public final AppCompatTextView description;

    /**
     * Assigned from the descriptionVaule parameter; the view id keeps that spelling,
     * description_vaule.
     */
    @NonNull
    public final AppCompatTextView descriptionValue;

    @NonNull
    public final View divider;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider4;

    @NonNull
    public final View divider5;

    @NonNull
    public final View divider6;

    @NonNull
    public final Guideline guide;

    @NonNull
    public final AppCompatTextView lastModifiedDate;

    /**
     * Assigned from the leftguide parameter, whose view id is also all lower case.
     */
    @NonNull
    public final Guideline leftGuide;

    @NonNull
    public final AppCompatTextView offerDate;

    @NonNull
    public final AppCompatTextView offerReference;

    @NonNull
    public final AppCompatTextView opportunityName;

    @NonNull
    public final AppCompatTextView price;

    @NonNull
    public final AppCompatTextView proposedOfferName;

    @NonNull
    public final AppCompatTextView referenceName;

    @NonNull
    public final AppCompatTextView registrationDate;

    @NonNull
    public final Guideline rightGuide;

    @NonNull
    public final AppCompatTextView status;

    /**
     * Takes 26 views after _localFieldCount. Many of them share a type, so an argument shifted by
     * one position still compiles but wires the wrong widget.
     */
    public RvItemListingOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ConstraintLayout clClosedReference, ConstraintLayout clReference,
                                      AppCompatTextView closedReferenceName, AppCompatTextView convertPrice,
                                      AppCompatTextView deedReference, AppCompatTextView depositReference,
                                      AppCompatTextView description, AppCompatTextView descriptionVaule, View divider,
                                      View divider2, View divider3, View divider4, View divider5, View divider6,
                                      Guideline guide, AppCompatTextView lastModifiedDate, Guideline leftguide,
                                      AppCompatTextView offerDate, AppCompatTextView offerReference,
                                      AppCompatTextView opportunityName, AppCompatTextView price,
                                      AppCompatTextView proposedOfferName, AppCompatTextView referenceName,
                                      AppCompatTextView registrationDate, Guideline rightGuide,
                                      AppCompatTextView status) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields pair with parameters by position, not by name: clClosedReference goes to
        // closedReferenceLayout and clReference goes to referenceLayout.
        this.closedReferenceLayout = clClosedReference;
        this.referenceLayout = clReference;
        this.closedReferenceName = closedReferenceName;
        this.convertPrice = convertPrice;
        this.deedReference = deedReference;
        this.depositReference = depositReference;
        this.description = description;
        this.descriptionValue = descriptionVaule;
        this.divider = divider;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.guide = guide;
        this.lastModifiedDate = lastModifiedDate;
        this.leftGuide = leftguide;
        this.offerDate = offerDate;
        this.offerReference = offerReference;
        this.opportunityName = opportunityName;
        this.price = price;
        this.proposedOfferName = proposedOfferName;
        this.referenceName = referenceName;
        this.registrationDate = registrationDate;
        this.rightGuide = rightGuide;
        this.status = status;

    }

    @NonNull
    @Deprecated
    public static RvItemListingOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent may be null. In that case attachToRoot has nothing to attach to, as with
        // LayoutInflater.
        return ViewDataBinding.<RvItemListingOffersBinding>inflateInternal(inflater, R.layout.rv_item_listing_offers, root, attachToRoot, component);
    }

    @NonNull
    public static RvItemListingOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvItemListingOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the root's layout_ attributes are not turned into layout params. This
        // overload therefore suits views that are added later with explicit params.
        return ViewDataBinding.<RvItemListingOffersBinding>inflateInternal(inflater, R.layout.rv_item_listing_offers, null, false, component);
    }

    @NonNull
    public static RvItemListingOffersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RvItemListingOffersBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from rv_item_listing_offers. The cast
        // assumes the library returns a binding of this type for that layout.
        return (RvItemListingOffersBinding)ViewDataBinding.bind(component, view, R.layout.rv_item_listing_offers);
    }

    public static RvItemListingOffersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
