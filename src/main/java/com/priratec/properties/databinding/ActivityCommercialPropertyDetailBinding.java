/*
 * Binds the activity_commercial_property_detail layout to typed final view fields for use with the
 * androidx data binding runtime. Instances come from the static inflate and bind factories, which
 * pass this layout id to ViewDataBinding and cast the result to this type. The implementing
 * subclass locates the views and hands them to the constructor, which stores each one. The factory
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * delegate.
 */
package com.priratec.properties.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.priratec.properties.R;
import com.youth.banner.Banner;

/**
 * Declares only the view fields and the factories; view lookup and the rebinding hooks belong to
 * the implementing subclass.
 */
public abstract class ActivityCommercialPropertyDetailBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    @NonNull
    public final com.youth.banner.Banner banner;

    /**
     * Holds the layout's root view itself, not a child of it; the subclass fills it from slot 0 of
     * its bindings array.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout toolbarLayout;

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collToolbarLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView collectImage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView menuImage;

    @NonNull
    public final android.widget.LinearLayout tabPageLayout;

    @NonNull
    public final android.widget.LinearLayout basicInfoLayout;

    /**
     * Typed as a plain View, so only general View methods are available on it without a cast.
     */
    @NonNull
    public final View moreDetailView;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 propertyDetailsPager;

    @NonNull
    public final com.google.android.material.tabs.TabLayout detailTabs;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBaseInfo;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Declared as a plain TextView, while tvPropertyName is an AppCompatTextView.
     */
    @NonNull
    public final android.widget.TextView statusBarText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPropertyName;

    /**
     * Positional: the subclass must pass views in this parameter order. ConstraintLayout,
     * AppCompatImageView and LinearLayout each appear twice in a row, so swapped arguments compile
     * but bind the wrong views.
     */
    public ActivityCommercialPropertyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBarLayout, Banner banner, ConstraintLayout rootLayout, ConstraintLayout toolbarLayout,
            CoordinatorLayout coordinatorLayout, CollapsingToolbarLayout collToolbarLayout,
            AppCompatImageView collectImage, AppCompatImageView menuImage, LinearLayout tabPageLayout,
            LinearLayout basicInfoLayout, View moreDetailView, ViewPager2 propertyDetailsPager, TabLayout detailTabs,
            RecyclerView rvBaseInfo, Toolbar toolbar, TextView statusBarText,
            AppCompatTextView tvPropertyName) {
        // The local field count sizes the base class's table of observed fields and is forwarded
        // unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.banner = banner;
        this.rootLayout = rootLayout;
        this.toolbarLayout = toolbarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.collToolbarLayout = collToolbarLayout;
        this.collectImage = collectImage;
        this.menuImage = menuImage;
        this.tabPageLayout = tabPageLayout;
        this.basicInfoLayout = basicInfoLayout;
        this.moreDetailView = moreDetailView;
        this.propertyDetailsPager = propertyDetailsPager;
        this.detailTabs = detailTabs;
        this.rvBaseInfo = rvBaseInfo;
        this.toolbar = toolbar;
        this.statusBarText = statusBarText;
        this.tvPropertyName = tvPropertyName;
    }

  /**
   * Wraps an existing view tree. The view should be a root inflated from
   * activity_commercial_property_detail, and the result is cast to this type.
   */
  @Deprecated
  public static ActivityCommercialPropertyDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCommercialPropertyDetailBinding)bind(component, view, R.layout.activity_commercial_property_detail);
  }

  /**
   * Inflates detached, with root null and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityCommercialPropertyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityCommercialPropertyDetailBinding)inflateInternal(inflater, R.layout.activity_commercial_property_detail, null, false, component);
  }

  /**
   * Shortest entry point: it fills in the default component and inflates with no parent.
   */
  @NonNull
  public static ActivityCommercialPropertyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot go to the inflater together; when the flag is true, the new view is
   * added to root.
   */
  @Deprecated
  @NonNull
  public static ActivityCommercialPropertyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityCommercialPropertyDetailBinding)inflateInternal(inflater, R.layout.activity_commercial_property_detail, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form, with the default component filled in.
   */
  @NonNull
  public static ActivityCommercialPropertyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Non-deprecated form of bind that uses the default component.
   */
  public static ActivityCommercialPropertyDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
