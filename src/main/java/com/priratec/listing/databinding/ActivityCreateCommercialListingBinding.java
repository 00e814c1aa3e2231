/*
 * Exposes the views of the activity_create_commercial_listing layout as final fields, and offers
 * static factories that either inflate that layout or wrap a view already inflated from it. Every
 * inflate path ends in inflateWithGroupAndComponent, and every bind path ends in
 * bindViewWithComponent. The forms that take no component fill in
 * DataBindingUtil.getDefaultComponent(). ActivityCreateCommercialListingBindingImpl finds the
 * views and passes them to the constructor, which stores each one once.
 */
package com.priratec.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.view.MyLinearlayout;
import com.priratec.listing.R;

import skin.support.widget.SkinCompatTextView;

public abstract class ActivityCreateCommercialListingBinding extends ViewDataBinding {
    /**
     * Unlike the other bindings here, the root ConstraintLayout is a public field of this class,
     * so callers can reach it directly.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayoutCompat customFieldLayout;

    @NonNull
    public final RecyclerView customFieldList;

    @NonNull
    public final RecyclerView detailList;

    @NonNull
    public final LinearLayout submitLayout;

    @NonNull
    public final MyLinearlayout myLinearLayout;

    @NonNull
    public final SkinCompatTextView draftButton;

    @NonNull
    public final SkinCompatTextView submitButton;

    /**
     * The parameter order differs from the field order: submitLayout and myLinearLayout come
     * before the two lists, and customFieldList comes before detailList. Both lists are
     * RecyclerViews and both buttons are SkinCompatTextViews, so passing either pair swapped still
     * compiles but wires the wrong view. _localFieldCount is the number of observed fields the
     * subclass tracks, and the subclass passes 0.
     */
    public ActivityCreateCommercialListingBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout rootLayout,
            LinearLayoutCompat customFieldLayout, LinearLayout submitLayout,
            MyLinearlayout myLinearLayout, RecyclerView customFieldList, RecyclerView detailList,
            SkinCompatTextView draftButton, SkinCompatTextView submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.customFieldLayout = customFieldLayout;
        this.customFieldList = customFieldList;
        this.detailList = detailList;
        this.submitLayout = submitLayout;
        this.myLinearLayout = myLinearLayout;
        this.draftButton = draftButton;
        this.submitButton = submitButton;
    }

    @Deprecated
    @NonNull
    public static ActivityCreateCommercialListingBinding inflateWithGroupAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With a null root and attachToRoot false, the view comes back with no parent. With a
        // non-null root and attachToRoot false, the root only supplies layout params. The cast
        // narrows the library result to this class.
        return (ActivityCreateCommercialListingBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_create_commercial_listing, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityCreateCommercialListingBinding bindViewWithComponent(
            @NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one.
        return (ActivityCreateCommercialListingBinding) ViewDataBinding.bind(component, view,
                R.layout.activity_create_commercial_listing);
    }

    @NonNull
    public static ActivityCreateCommercialListingBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through inflateDetached, so the new view has no parent. getDefaultComponent returns
        // null unless a default component was set.
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCreateCommercialListingBinding inflateWithGroup(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // attachToParent is handed on unchanged as attachToRoot.
        return inflateWithGroupAndComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCreateCommercialListingBinding inflateDetached(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateWithGroupAndComponent(inflater, null, false, component);
    }

    public static ActivityCreateCommercialListingBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
