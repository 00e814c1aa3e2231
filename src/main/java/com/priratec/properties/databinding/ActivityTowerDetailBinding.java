/*
 * Exposes the views of the activity_tower_detail layout as typed, final, non-null fields. These
 * include an app bar with a banner and toolbar, a TabLayout with a ViewPager2, and the nested
 * binding of an included tower information layout. Instances come from the inflate overloads,
 * which all reach ViewDataBinding.inflateInternal with this layout id, or from bind on a root view
 * that is already inflated. A concrete subclass finds the views and calls the constructor, which
 * stores each one once.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.priratec.properties.R;
import com.youth.banner.Banner;

public abstract class ActivityTowerDetailBinding extends ViewDataBinding {
  /**
   * Filled from the view whose id is al_tower_detail, not from an id named after this field.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  /**
   * Root of the layout, taken from slot 0 by the subclass; it has no id.
   */
  @NonNull
  public final ConstraintLayout clRoot;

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

  /**
   * This is the binding of the included layout_tower_information, not a view; reach its views
   * through its own fields. The subclass watches it as its only observed field, so a full change
   * in it marks this binding dirty.
   */
  @NonNull
  public final LayoutTowerInformationBinding towerInformation;

  /**
   * The LinearLayout that holds the include. It is found through its layout tag rather than an id.
   */
  @NonNull
  public final LinearLayout towers;

  /**
   * A plain View with the id more_detail; only View methods are available on it without a cast.
   */
  @NonNull
  public final View moreDetail;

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

  @NonNull
  public final TextView tvStyle;

  /**
   * Stores each view after ViewDataBinding takes the component, the root and the observed-field
   * count. The argument order must match the subclass call exactly, because several parameters
   * share a type, such as the two ConstraintLayouts, the two AppCompatImageViews and the two
   * TextViews.
   */
  public ActivityTowerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Banner banner, ConstraintLayout clRoot,
      ConstraintLayout clToolbarLayout, CoordinatorLayout collLayout,
      CollapsingToolbarLayout collToolbarLayout, AppCompatImageView ivCollect,
      AppCompatImageView ivMenu, LayoutTowerInformationBinding towerInformation,
      LinearLayout towers, View moreDetail, Toolbar toolbar, ViewPager2 towerDetailsPager,
      TabLayout towerDetailsTab, AppCompatTextView tvDetailName, TextView tvHomeStatusBar,
      TextView tvStyle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.clRoot = clRoot;
    this.clToolbarLayout = clToolbarLayout;
    this.collLayout = collLayout;
    this.collToolbarLayout = collToolbarLayout;
    this.ivCollect = ivCollect;
    this.ivMenu = ivMenu;
    this.towerInformation = towerInformation;
    this.towers = towers;
    this.moreDetail = moreDetail;
    this.toolbar = toolbar;
    this.towerDetailsPager = towerDetailsPager;
    this.towerDetailsTab = towerDetailsTab;
    this.tvDetailName = tvDetailName;
    this.tvHomeStatusBar = tvHomeStatusBar;
    this.tvStyle = tvStyle;
  }

  @NonNull
  public static ActivityTowerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTowerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form for screen code; it only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTowerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityTowerDetailBinding>inflateInternal(inflater, R.layout.activity_tower_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTowerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false, so the caller must add the returned root to a view
    // tree.
    return ViewDataBinding.<ActivityTowerDetailBinding>inflateInternal(inflater, R.layout.activity_tower_detail, null, false, component);
  }

  public static ActivityTowerDetailBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_tower_detail layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTowerDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind building the binding registered for this layout id.
    return (ActivityTowerDetailBinding)bind(component, view, R.layout.activity_tower_detail);
  }
}
