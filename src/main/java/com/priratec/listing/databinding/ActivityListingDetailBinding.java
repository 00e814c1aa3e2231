/*
 * Holds the views of the activity_listing_detail layout as final fields, from the app bar and
 * banner down to the price texts and the loading animation. Static factories either inflate the
 * layout or wrap an existing view of it. The inflate forms chain through inflateDetached to
 * inflateWithGroupAndComponent, and the bind forms go through bindViewWithComponent.
 * DataBindingUtil's default component is filled in where none is given. The constructor stores
 * each view it receives, and no field changes after that.
 */
package com.priratec.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.priratec.listing.R;
import com.youth.banner.Banner;

import skin.support.widget.SkinCompatLinearLayout;
import skin.support.widget.SkinCompatTextView;

/**
 * Binding for activity_listing_detail: the app bar, the collapsing header, the banner, tabs with a
 * pager, lists, the text fields for the listing and a loading animation. includeBasic is a
 * nested binding for an included layout, not a plain view.
 */
public abstract class ActivityListingDetailBinding extends ViewDataBinding {
    /**
     * The AppBarLayout, CoordinatorLayout and CollapsingToolbarLayout fields carry their own
     * types, so callers use their scroll and collapse methods without a cast.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * The field keeps the Banner type, so callers work with the banner's own methods directly.
     */
    @NonNull
    public final Banner banner;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final AppCompatImageView ivContact;

    @NonNull
    public final AppCompatImageView ivMenu;

    /**
     * Views inside the included layout are reached through includeBasic, not through fields of
     * this class.
     */
    @NonNull
    public final LayoutBasicInfomationBinding includeBasic;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * The pager and tabLayout are separate fields, and nothing in this class connects a tab to a
     * page.
     */
    @NonNull
    public final ViewPager2 listingDetailsPager;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * listingListTag and rvListingSupport are both RecyclerViews and are told apart only by name.
     */
    @NonNull
    public final RecyclerView listingListTag;

    /**
     * Typed as a plain View, so anything beyond View methods needs a cast by the caller.
     */
    @NonNull
    public final View listingMoreDetail;

    @NonNull
    public final AppCompatImageView closeImage;

    @NonNull
    public final LinearLayout infoLayout;

    /**
     * llCall and llEmail are SkinCompatLinearLayout, while llContact and llContactInfo are plain
     * LinearLayout, so callers get different types for these rows.
     */
    @NonNull
    public final SkinCompatLinearLayout llCall;

    @NonNull
    public final LinearLayout llContact;

    @NonNull
    public final LinearLayout llContactInfo;

    @NonNull
    public final SkinCompatLinearLayout llEmail;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final RecyclerView rvListingSupport;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    /**
     * priceText, tvListingConvertPrice and tvListingSalePrice are AppCompatTextView.
     * tvListingPrice below is the only price text typed as SkinCompatTextView.
     */
    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView tvListingConvertPrice;

    @NonNull
    public final AppCompatTextView tvListingName;

    @NonNull
    public final SkinCompatTextView tvListingPrice;

    @NonNull
    public final AppCompatTextView tvListingSalePrice;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvProgress;

    /**
     * vrView is a LottieAnimationView, so its animation is started and stopped through Lottie's
     * methods on this field.
     */
    @NonNull
    public final LottieAnimationView vrView;

    /**
     * The parameters follow the field order. Many share a type: every text from priceText to
     * tvProgress except tvListingPrice is an AppCompatTextView, and both lists are RecyclerViews.
     * Passing two of these swapped still compiles but binds the wrong view. includeBasic must be
     * the included layout's binding object, not its root view. _localFieldCount is the number of
     * observed fields a subclass tracks.
     */
    public ActivityListingDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppBarLayout appBarLayout, Banner banner,
            ConstraintLayout contentLayout, ConstraintLayout headerLayout,
            CoordinatorLayout coordinatorLayout, CollapsingToolbarLayout collapsingToolbar,
            AppCompatImageView ivContact, AppCompatImageView ivMenu,
            LayoutBasicInfomationBinding includeBasic, LinearLayout bottomLayout,
            ViewPager2 listingDetailsPager, TabLayout tabLayout, RecyclerView listingListTag, View listingMoreDetail,
            AppCompatImageView closeImage, LinearLayout infoLayout,
            SkinCompatLinearLayout llCall, LinearLayout llContact,
            LinearLayout llContactInfo, SkinCompatLinearLayout llEmail,
            RelativeLayout titleLayout, RecyclerView rvListingSupport, Toolbar toolbar, TextView titleText,
            AppCompatTextView priceText, AppCompatTextView tvListingConvertPrice,
            AppCompatTextView tvListingName, SkinCompatTextView tvListingPrice,
            AppCompatTextView tvListingSalePrice, AppCompatTextView tvName, AppCompatTextView tvProgress,
            LottieAnimationView vrView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.banner = banner;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.ivContact = ivContact;
        this.ivMenu = ivMenu;
        this.includeBasic = includeBasic;
        this.bottomLayout = bottomLayout;
        this.listingDetailsPager = listingDetailsPager;
        this.tabLayout = tabLayout;
        this.listingListTag = listingListTag;
        this.listingMoreDetail = listingMoreDetail;
        this.closeImage = closeImage;
        this.infoLayout = infoLayout;
        this.llCall = llCall;
        this.llContact = llContact;
        this.llContactInfo = llContactInfo;
        this.llEmail = llEmail;
        this.titleLayout = titleLayout;
        this.rvListingSupport = rvListingSupport;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.priceText = priceText;
        this.tvListingConvertPrice = tvListingConvertPrice;
        this.tvListingName = tvListingName;
        this.tvListingPrice = tvListingPrice;
        this.tvListingSalePrice = tvListingSalePrice;
        this.tvName = tvName;
        this.tvProgress = tvProgress;
        this.vrView = vrView;
    }

    @Deprecated
    @NonNull
    public static ActivityListingDetailBinding inflateWithGroupAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With a null root and attachToRoot false, the view comes back with no parent. A non-null
        // root with attachToRoot false only lends layout params, and with true the view is also
        // added to root.
        return (ActivityListingDetailBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_listing_detail, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityListingDetailBinding bindViewWithComponent(
            @NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from activity_listing_detail. The cast narrows the library
        // result to this class.
        return (ActivityListingDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_listing_detail);
    }

    @NonNull
    public static ActivityListingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through inflateDetached and then inflateWithGroupAndComponent, so the view has no
        // parent. The default component is null unless one was set on DataBindingUtil.
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityListingDetailBinding bindView(@NonNull View view) {
        // Uses the default component, which may be null.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityListingDetailBinding inflateWithGroup(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is handed on unchanged, together with the default component.
        return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityListingDetailBinding inflateDetached(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Fixing the root to null and attachToRoot to false is what makes every inflate result
        // detached.
        return inflateWithGroupAndComponent(inflater, null, false, component);
    }
}
