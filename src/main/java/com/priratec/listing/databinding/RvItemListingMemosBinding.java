/*
 * Exposes the six views of the memos row layout as final fields: an edit image, a description
 * text, an icon, date and name texts, and a right guideline. Static inflate overloads produce the
 * binding from R.layout.rv_item_listing_memos, with or without a parent and a binding component.
 * The bind overloads wrap a view already inflated from that layout. Overloads without a component
 * pass DataBindingUtil's default one, and the subclass supplies the views in the constructor's
 * parameter order.
 */
package com.priratec.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.listing.R;

public abstract class RvItemListingMemosBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imgEdit;

    @NonNull
    public final AppCompatTextView memosDec;

    @NonNull
    public final AppCompatImageView memosIcon;

    @NonNull
    public final Guideline rightGuide;

    @NonNull
    public final AppCompatTextView memosDate;

    @NonNull
    public final AppCompatTextView memosName;

    /**
     * The parameter order is fixed by what the subclass passes. Swapping two parameters of the
     * same type, such as memosDate and memosName, would still compile but would wire the wrong
     * text views.
     */
    public RvItemListingMemosBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imgEdit,
                                     AppCompatTextView memosDec, AppCompatImageView memosIcon, Guideline rightGuide,
                                     AppCompatTextView memosDate, AppCompatTextView memosName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgEdit = imgEdit;
        this.memosDec = memosDec;
        this.memosIcon = memosIcon;
        this.rightGuide = rightGuide;
        this.memosDate = memosDate;
        this.memosName = memosName;
    }

    @NonNull
    @Deprecated
    public static RvItemListingMemosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, attachToRoot true adds the root to the given parent. With false,
        // the parent is used only to resolve the root's layout params.
        return ViewDataBinding.<RvItemListingMemosBinding>inflateInternal(inflater, R.layout.rv_item_listing_memos, root, attachToRoot, component);
    }

    @NonNull
    public static RvItemListingMemosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvItemListingMemosBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RvItemListingMemosBinding>inflateInternal(inflater, R.layout.rv_item_listing_memos, null, false, component);
    }

    @NonNull
    public static RvItemListingMemosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RvItemListingMemosBinding bind(@NonNull View view, @Nullable Object component) {
        return (RvItemListingMemosBinding)ViewDataBinding.bind(component, view, R.layout.rv_item_listing_memos);
    }

    public static RvItemListingMemosBinding bind(@NonNull View view) {
        // Uses the default component, so a view inflated elsewhere from this layout can be wrapped
        // without holding a component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
