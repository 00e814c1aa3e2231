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
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView menuIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView moreDetail;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView layoutUnitInformation;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView statusBarText;

  @NonNull
  public final android.widget.LinearLayout appBarLayout;

  @NonNull
  public final com.youth.banner.Banner banner;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clToolbarLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvUnitName;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvUnitDetailTag;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView detailTabs;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView unitDetailsPager;

  public ActivityPropertyUnitDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.Toolbar toolbar,
      androidx.appcompat.widget.AppCompatTextView menuIcon,
      androidx.appcompat.widget.AppCompatTextView moreDetail,
      androidx.appcompat.widget.AppCompatTextView layoutUnitInformation,
      androidx.appcompat.widget.AppCompatTextView statusBarText,
      android.widget.LinearLayout appBarLayout,
      com.youth.banner.Banner banner,
      androidx.constraintlayout.widget.ConstraintLayout clToolbarLayout,
      androidx.appcompat.widget.AppCompatTextView tvUnitName,
      androidx.recyclerview.widget.RecyclerView rvUnitDetailTag,
      androidx.appcompat.widget.AppCompatTextView detailTabs,
      androidx.appcompat.widget.AppCompatTextView unitDetailsPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.menuIcon = menuIcon;
    this.moreDetail = moreDetail;
    this.layoutUnitInformation = layoutUnitInformation;
    this.statusBarText = statusBarText;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.clToolbarLayout = clToolbarLayout;
    this.tvUnitName = tvUnitName;
    this.rvUnitDetailTag = rvUnitDetailTag;
    this.detailTabs = detailTabs;
    this.unitDetailsPager = unitDetailsPager;
  }

  @NonNull
  public static ActivityPropertyUnitDetailBinding inflate(@NonNull LayoutInflater inflater) {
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
    return (ActivityPropertyUnitDetailBinding)bind(component, view, R.layout.activity_property_unit_detail);
  }
}
