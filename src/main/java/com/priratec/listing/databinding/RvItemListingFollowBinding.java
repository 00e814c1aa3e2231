/*
 * Holds the two views of the follow row layout, an image and a text, and offers static ways to get
 * a binding for it. Each inflate overload either takes a binding component or fills in
 * DataBindingUtil's default one, then inflates R.layout.rv_item_listing_follow. The bind overloads
 * wrap a view already inflated from that layout. RvItemListingFollowBindingImpl supplies the field
 * values through the constructor.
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

public abstract class RvItemListingFollowBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView followIcon;

    @NonNull
    public final AppCompatTextView followName;

    /**
     * _localFieldCount is the number of observable fields the binding tracks, and the subclass
     * passes 0.
     */
    public RvItemListingFollowBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView followIcon, AppCompatTextView followName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.followIcon = followIcon;
        this.followName = followName;
    }

    @NonNull
    @Deprecated
    public static RvItemListingFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RvItemListingFollowBinding>inflateInternal(inflater, R.layout.rv_item_listing_follow, root, attachToRoot, component);
    }

    @NonNull
    public static RvItemListingFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvItemListingFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root stands alone and the caller
        // must attach it.
        return ViewDataBinding.<RvItemListingFollowBinding>inflateInternal(inflater, R.layout.rv_item_listing_follow, null, false, component);
    }

    @NonNull
    public static RvItemListingFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RvItemListingFollowBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a layout inflated from rv_item_listing_follow, so the
        // library can find the matching binding. The cast relies on that binding being of this
        // type.
        return (RvItemListingFollowBinding)ViewDataBinding.bind(component, view, R.layout.rv_item_listing_follow);
    }

    public static RvItemListingFollowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
