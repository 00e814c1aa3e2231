/*
 * Holds typed references to the views of the commercial tower detail layout and provides the
 * static methods that produce them. The inflate overloads expand
 * R.layout.activity_commercial_tower_detail through the data binding library. The bind overloads
 * wrap a view already inflated from that layout. Either way the library builds the concrete
 * subclass, whose constructor hands each located view to this class's constructor. Every overload
 * without a component argument fills in DataBindingUtil's default component and forwards to the
 * deprecated overload that takes one.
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
 * Abstract, so instances come from inflate or bind, which return the subclass the library builds
 * for this layout; callers then read the public final fields directly.
 */
public abstract class ActivityCommercialTowerDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout alTowerDetail;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clToolbarLayout;

  @NonNull
  public final CoordinatorLayout collLayout;

  @NonNull
  public final CollapsingToolbarLayout collToolbarLayout;

  @NonNull
  public final AppCompatImageView ivCollect;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final LinearLayout llBasicInfo;

  /**
   * Declared as a plain View, so the widget at this id can be of any view class without changing
   * this field or its cast in the subclass.
   */
  @NonNull
  public final View moreDetail;

  @NonNull
  public final RecyclerView rvBaseInfo;

  /**
   * Declared after the other containers, yet the constructor takes it as the third view argument,
   * right after banner. A subclass must pass views in parameter order, not field order, because
   * rootLayout and clToolbarLayout are both ConstraintLayout and a swap would still compile.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 towerDetailsPager;

  @NonNull
  public final TabLayout towerDetailsTab;

  @NonNull
  public final AppCompatTextView tvDetailName;

  @NonNull
  public final TextView tvHomeStatusBar;

  /**
   * Each view is assigned exactly once, so the set of views is fixed for the life of the binding;
   * _localFieldCount tells the base class how many observable fields to track.
   */
  public ActivityCommercialTowerDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout alTowerDetail, Banner banner,
      ConstraintLayout rootLayout, ConstraintLayout clToolbarLayout, CoordinatorLayout collLayout,
      CollapsingToolbarLayout collToolbarLayout, AppCompatImageView ivCollect,
      AppCompatImageView ivMenu, LinearLayout llBasicInfo, View moreDetail, RecyclerView rvBaseInfo,
      Toolbar toolbar, ViewPager2 towerDetailsPager, TabLayout towerDetailsTab,
      AppCompatTextView tvDetailName, TextView tvHomeStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alTowerDetail = alTowerDetail;
    this.banner = banner;
    this.rootLayout = rootLayout;
    this.clToolbarLayout = clToolbarLayout;
    this.collLayout = collLayout;
    this.collToolbarLayout = collToolbarLayout;
    this.ivCollect = ivCollect;
    this.ivMenu = ivMenu;
    this.llBasicInfo = llBasicInfo;
    this.moreDetail = moreDetail;
    this.rvBaseInfo = rvBaseInfo;
    this.toolbar = toolbar;
    this.towerDetailsPager = towerDetailsPager;
    this.towerDetailsTab = towerDetailsTab;
    this.tvDetailName = tvDetailName;
    this.tvHomeStatusBar = tvHomeStatusBar;
  }

  @NonNull
  public static ActivityCommercialTowerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is null unless the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommercialTowerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the new view detached, so layout attributes
    // that depend on a parent are not applied.
    return ViewDataBinding.<ActivityCommercialTowerDetailBinding>inflateInternal(inflater, R.layout.activity_commercial_tower_detail, null, false, component);
  }

  @NonNull
  public static ActivityCommercialTowerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommercialTowerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot has no effect and the view comes back detached; with a root,
    // that root supplies the layout parameters.
    return ViewDataBinding.<ActivityCommercialTowerDetailBinding>inflateInternal(inflater, R.layout.activity_commercial_tower_detail, root, attachToRoot, component);
  }

  public static ActivityCommercialTowerDetailBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommercialTowerDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding class for this view; the cast narrows the
    // general ViewDataBinding it returns.
    return (ActivityCommercialTowerDetailBinding)bind(component, view, R.layout.activity_commercial_tower_detail);
  }
}
