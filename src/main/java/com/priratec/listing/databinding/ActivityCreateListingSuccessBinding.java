/*
 * Exposes the three views of the activity_create_listing_success layout, which are a success icon,
 * a tips text and a text for going back to the listing detail. Static factories either inflate the
 * layout or wrap an inflated view. inflate reaches the library through inflateDetached and then
 * inflateWithGroupAndComponent, bindView goes through bindViewWithComponent, and both fill in
 * DataBindingUtil's default component.
 */
package com.priratec.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.listing.R;

public abstract class ActivityCreateListingSuccessBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView tvBackListingDetail;

    @NonNull
    public final AppCompatImageView successIcon;

    @NonNull
    public final AppCompatTextView tvSuccessTips;

    /**
     * successIcon comes first here although it is declared second among the fields.
     * tvBackListingDetail and tvSuccessTips are both AppCompatTextView, so swapping them compiles
     * but binds the wrong text.
     */
    public ActivityCreateListingSuccessBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView successIcon,
            AppCompatTextView tvBackListingDetail, AppCompatTextView tvSuccessTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.successIcon = successIcon;
        this.tvBackListingDetail = tvBackListingDetail;
        this.tvSuccessTips = tvSuccessTips;
    }

    @Deprecated
    @NonNull
    public static ActivityCreateListingSuccessBinding inflateDetached(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false gives a view with no parent.
        return inflateWithGroupAndComponent(inflater, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCreateListingSuccessBinding inflateWithGroupAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // A non-null root with attachToRoot false only lends layout params, and with true the view
        // is also added to root. The cast narrows the result to this class.
        return (ActivityCreateListingSuccessBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_create_listing_success, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityCreateListingSuccessBinding bindViewWithComponent(
            @NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from activity_create_listing_success instead of inflating
        // one.
        return (ActivityCreateListingSuccessBinding) ViewDataBinding.bind(component, view,
                R.layout.activity_create_listing_success);
    }

    @NonNull
    public static ActivityCreateListingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component is null unless one was set on DataBindingUtil.
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCreateListingSuccessBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCreateListingSuccessBinding inflateWithGroup(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same path as inflateWithGroupAndComponent, with the default component supplied.
        return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
