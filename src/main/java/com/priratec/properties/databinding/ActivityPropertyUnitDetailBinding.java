/*
 * Holds typed references to every view with an id on the unit detail screen, from the header
 * banner and toolbar to the tabs and pager. It also holds the binding of the included unit
 * information layout. Callers get an instance through inflate, which creates a new tree from
 * R.layout.activity_property_unit_detail, or through bind, which wraps a tree inflated earlier.
 * Overloads that omit the component fall back to DataBindingUtil's default. All fields are final
 * and set in the protected constructor, so they point at the same views for the binding's whole
 * life.
 */
package com.priratec.properties.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.properties.R;

/**
 * Typed access to the views of the activity_property_unit_detail layout that have ids.
 */
public abstract class ActivityPropertyUnitDetailBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final com.youth.banner.Banner banner;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clToolbarLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvUnitName;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvUnitDetailTag;

  @NonNull
  public final com.google.android.material.tabs.TabLayout detailTabs;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 unitDetailsPager;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView menuIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView moreDetail;

  @NonNull
  public final android.widget.TextView statusBarText;

  /**
   * Binding of the included layout_unit_information; its inner views are reached through this
   * object rather than as fields here.
   */
  @NonNull
  public final LayoutUnitInformationBinding layoutUnitInformation;

  /**
   * Protected, so only a subclass that has already located the views creates instances, and the
   * argument order must match that subclass's slot casts.
   */
  protected ActivityPropertyUnitDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      com.google.android.material.appbar.AppBarLayout appBarLayout,
      com.youth.banner.Banner banner,
      androidx.constraintlayout.widget.ConstraintLayout clToolbarLayout,
      androidx.appcompat.widget.AppCompatTextView tvUnitName,
      androidx.recyclerview.widget.RecyclerView rvUnitDetailTag,
      com.google.android.material.tabs.TabLayout detailTabs,
      androidx.viewpager2.widget.ViewPager2 unitDetailsPager,
      androidx.appcompat.widget.Toolbar toolbar,
      androidx.appcompat.widget.AppCompatImageView menuIcon,
      androidx.appcompat.widget.AppCompatTextView moreDetail,
      android.widget.TextView statusBarText,
      LayoutUnitInformationBinding layoutUnitInformation) {
    // _localFieldCount is the number of observable values the binding tracks, passed through
    // unchanged from the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.clToolbarLayout = clToolbarLayout;
    this.tvUnitName = tvUnitName;
    this.rvUnitDetailTag = rvUnitDetailTag;
    this.detailTabs = detailTabs;
    this.unitDetailsPager = unitDetailsPager;
    this.toolbar = toolbar;
    this.menuIcon = menuIcon;
    this.moreDetail = moreDetail;
    this.statusBarText = statusBarText;
    this.layoutUnitInformation = layoutUnitInformation;
  }

  @NonNull
  public static ActivityPropertyUnitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and not attached, so the caller must add binding.getRoot() to the
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPropertyUnitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPropertyUnitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here with the fixed layout id, so the returned binding always wraps
    // activity_property_unit_detail.
    return ViewDataBinding.<ActivityPropertyUnitDetailBinding>inflateInternal(inflater, R.layout.activity_property_unit_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPropertyUnitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPropertyUnitDetailBinding>inflateInternal(inflater, R.layout.activity_property_unit_detail, null, false, component);
  }

  public static ActivityPropertyUnitDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPropertyUnitDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Used when the view was already inflated elsewhere, and the returned binding is cast to this
    // type.
    return (ActivityPropertyUnitDetailBinding)bind(component, view, R.layout.activity_property_unit_detail);
  }
}
