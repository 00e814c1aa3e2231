/*
 * Holds typed references to the views of the activity_property_detail layout, plus
 * layoutPropertyInformation, which is a nested binding for an included layout rather than a view.
 * Static factories inflate or bind the layout through ViewDataBinding and cast the result to this
 * type, and the forms without a component use DataBindingUtil.getDefaultComponent(). The
 * constructor only stores what it is given, and ActivityPropertyDetailBindingImpl decides which
 * slot fills which field.
 */
package com.priratec.properties.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.properties.R;

public abstract class ActivityPropertyDetailBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout alPropertyDetail;
    /**
     * Banner is a view from the com.youth.banner library, and nothing here sets its adapter or
     * data.
     */
    @NonNull
    public final com.youth.banner.Banner banner;
    /**
     * The subclass fills this from bindings[0], so it is the layout's root view.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clToolbarLayout;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout collLayout;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collToolbarLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCollect;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMenu;
    /**
     * Views of the included layout are reached through this binding. The subclass forwards
     * invalidation, pending checks, lifecycle owner and execution to it.
     */
    @NonNull
    public final LayoutPropertyInformationBinding layoutPropertyInformation;
    @NonNull
    public final android.widget.LinearLayout ldTabPage;
    @NonNull
    public final android.widget.LinearLayout detailContainer;
    /**
     * Typed as plain View, so callers need a cast for anything beyond View methods.
     */
    @NonNull
    public final android.view.View moreDetail;
    /**
     * Nothing here connects propertyDetailsPager to either TabLayout, so any linking falls to the
     * caller.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 propertyDetailsPager;
    @NonNull
    public final com.google.android.material.tabs.TabLayout propertyDetailsTab;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabPropertyDetail;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvHomeStatusBar;
    /**
     * SkinCompatTextView comes from the skin.support library.
     */
    @NonNull
    public final skin.support.widget.SkinCompatTextView tvPropertyName;
    /**
     * _localFieldCount is 1 when called from the subclass: one observed slot for the included
     * binding.
     */
    @SuppressWarnings("unchecked")
    public ActivityPropertyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout alPropertyDetail
        , com.youth.banner.Banner banner
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.constraintlayout.widget.ConstraintLayout clToolbarLayout
        , androidx.coordinatorlayout.widget.CoordinatorLayout collLayout
        , com.google.android.material.appbar.CollapsingToolbarLayout collToolbarLayout
        , androidx.appcompat.widget.AppCompatImageView ivCollect
        , androidx.appcompat.widget.AppCompatImageView ivMenu
        , LayoutPropertyInformationBinding layoutPropertyInformation
        , android.widget.LinearLayout ldTabPage
        , android.widget.LinearLayout detailContainer
        , android.view.View moreDetail
        , androidx.viewpager2.widget.ViewPager2 propertyDetailsPager
        , com.google.android.material.tabs.TabLayout propertyDetailsTab
        , com.google.android.material.tabs.TabLayout tabPropertyDetail
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tvHomeStatusBar
        , skin.support.widget.SkinCompatTextView tvPropertyName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alPropertyDetail = alPropertyDetail;
        this.banner = banner;
        this.rootLayout = rootLayout;
        this.clToolbarLayout = clToolbarLayout;
        this.collLayout = collLayout;
        this.collToolbarLayout = collToolbarLayout;
        this.ivCollect = ivCollect;
        this.ivMenu = ivMenu;
        this.layoutPropertyInformation = layoutPropertyInformation;
        this.ldTabPage = ldTabPage;
        this.detailContainer = detailContainer;
        this.moreDetail = moreDetail;
        this.propertyDetailsPager = propertyDetailsPager;
        this.propertyDetailsTab = propertyDetailsTab;
        this.tabPropertyDetail = tabPropertyDetail;
        this.toolbar = toolbar;
        this.tvHomeStatusBar = tvHomeStatusBar;
        this.tvPropertyName = tvPropertyName;
    }

    @NonNull
    public static ActivityPropertyDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent and no attach, LayoutInflater drops the root's XML layout params.
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPropertyDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root supplies layout params, and attachToRoot decides whether the new view is also added
        // to it.
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPropertyDetailBinding inflateWithComponent(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates R.layout.activity_property_detail, and the cast holds only because that id maps
        // to this binding type.
        return (ActivityPropertyDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_property_detail, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityPropertyDetailBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean b,
            @Nullable Object o) {
        // viewGroup and b act as parent and attach flag, as in the public three-argument inflate.
        return (ActivityPropertyDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_property_detail,
                viewGroup, b, o);
    }

    public static ActivityPropertyDetailBinding bind(@NonNull View root) {
        // Binds an already inflated view tree from this layout with the default component.
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPropertyDetailBinding bind(@NonNull View root, @Nullable Object component) {
        // Looks up the binding by layout id, so a root from another layout makes the cast fail.
        return (ActivityPropertyDetailBinding)bind(component, root, R.layout.activity_property_detail);
    }


}
