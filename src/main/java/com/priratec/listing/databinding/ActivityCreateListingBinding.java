/*
 * Exposes the views of the activity_create_listing layout as final fields: a title bar with back
 * button and title text, the main list, the custom-field section and the submit and draft buttons.
 * Static factories either inflate the layout or wrap an inflated view. Inflate paths end in
 * inflateWithGroupAndComponent and bind paths end in bindViewWithComponent, with DataBindingUtil's
 * default component filled in where none is given. ActivityCreateListingBindingImpl finds the
 * views and passes them to the constructor.
 */
package com.priratec.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.view.MyLinearlayout;
import com.priratec.listing.R;

import skin.support.widget.SkinCompatTextView;

public abstract class ActivityCreateListingBinding extends ViewDataBinding {
    /**
     * Unlike the commercial binding, this class has no rootLayout field. The root ConstraintLayout
     * is kept privately in ActivityCreateListingBindingImpl.
     */
    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final LinearLayoutCompat customFieldLayout;

    @NonNull
    public final RecyclerView customFieldList;

    /**
     * createList and customFieldList are both RecyclerViews and are told apart only by name.
     */
    @NonNull
    public final RecyclerView createList;

    @NonNull
    public final LinearLayout submitLayout;

    @NonNull
    public final MyLinearlayout myLinearLayout;

    @NonNull
    public final SkinCompatTextView draftButton;

    @NonNull
    public final SkinCompatTextView submitButton;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters do not follow the field order: titleLayout comes after myLinearLayout, createList
     * comes before customFieldList, and titleText is last. Because the two RecyclerViews and the
     * two SkinCompatTextViews share types, a swapped pair compiles but binds the wrong view.
     * _localFieldCount is 0 from the subclass.
     */
    public ActivityCreateListingBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageButton backButton, LinearLayoutCompat customFieldLayout,
            LinearLayout submitLayout, MyLinearlayout myLinearLayout, RelativeLayout titleLayout,
            RecyclerView createList, RecyclerView customFieldList, SkinCompatTextView draftButton,
            SkinCompatTextView submitButton, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.customFieldLayout = customFieldLayout;
        this.customFieldList = customFieldList;
        this.createList = createList;
        this.submitLayout = submitLayout;
        this.myLinearLayout = myLinearLayout;
        this.draftButton = draftButton;
        this.submitButton = submitButton;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
    }

    @Deprecated
    @NonNull
    public static ActivityCreateListingBinding inflateWithGroupAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // A null root with attachToRoot false yields a parentless view. A non-null root with
        // attachToRoot false only lends layout params, and with true the view is also added to
        // root.
        return (ActivityCreateListingBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_create_listing, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityCreateListingBinding bindViewWithComponent(
            @NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from activity_create_listing. The cast narrows the library
        // result to this class.
        return (ActivityCreateListingBinding) ViewDataBinding.bind(component, view, R.layout.activity_create_listing);
    }

    @NonNull
    public static ActivityCreateListingBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains inflateDetached and then inflateWithGroupAndComponent, so the view has no parent.
        // The default component stays null unless one was set.
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCreateListingBinding inflateWithGroup(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // attachToParent is handed on unchanged as attachToRoot.
        return inflateWithGroupAndComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCreateListingBinding inflateDetached(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateWithGroupAndComponent(inflater, null, false, component);
    }

    public static ActivityCreateListingBinding bindView(@NonNull View view) {
        // Uses DataBindingUtil's default component, which may be null.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
