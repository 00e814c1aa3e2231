/*
 * Typed holder for the views of activity_new_development_detail, with static factories. Its views
 * include three RecyclerViews, a NestedScrollView and an included RvItemNewListBinding from the
 * common module. inflate builds the tree from that layout and bind wraps one that already exists.
 * The short overloads add the default binding component and delegate to those that pass
 * R.layout.activity_new_development_detail to ViewDataBinding. Each field is final and is assigned
 * once in the constructor.
 */
package com.priratec.opportunities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.databinding.RvItemNewListBinding;
import com.priratec.opportunities.R;

import skin.support.widget.SkinCompatTextView;

public abstract class ActivityNewDevelopmentDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bgView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatImageView imgDropDown;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayoutCompat actionBar;

  @NonNull
  public final AppCompatImageView imgUser;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView rvExchanged;

  @NonNull
  public final RecyclerView rvReserved;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivContact;

  @NonNull
  public final RecyclerView rvSale;

  @NonNull
  public final SkinCompatTextView tvDropDown;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView textTertiary;

  /**
   * layoutListingDetail is a child binding, not a view; its own fields give access to the included
   * layout's views.
   */
  @NonNull
  public final RvItemNewListBinding layoutListingDetail;

  /**
   * Parameters follow a different order from the field declarations: here, guideline and actionBar
   * come after ivBack, ivContact and layoutListingDetail. A subclass must pass arguments in this
   * parameter order. Several groups of the same type sit side by side, so a swap inside a group
   * still compiles: the two ConstraintLayouts, four AppCompatImageViews, three RecyclerViews and
   * three trailing AppCompatTextViews.
   */
  public ActivityNewDevelopmentDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bgView, ConstraintLayout headerLayout,
      AppCompatImageView imgDropDown, AppCompatImageView imgUser,
      AppCompatImageView ivBack, AppCompatImageView ivContact, RvItemNewListBinding layoutListingDetail, Guideline guideline,
      LinearLayoutCompat actionBar, NestedScrollView scrollView,
      RecyclerView rvExchanged, RecyclerView rvReserved,
      RecyclerView rvSale, SkinCompatTextView tvDropDown,
      AppCompatTextView tvTitle, AppCompatTextView tvUserName,
      AppCompatTextView textTertiary) {
    // Fields are assigned by name, so the order in which they are declared has no effect here.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.headerLayout = headerLayout;
    this.imgDropDown = imgDropDown;
    this.imgUser = imgUser;
    this.ivBack = ivBack;
    this.ivContact = ivContact;
    this.layoutListingDetail = layoutListingDetail;
    this.guideline = guideline;
    this.actionBar = actionBar;
    this.scrollView = scrollView;
    this.rvExchanged = rvExchanged;
    this.rvReserved = rvReserved;
    this.rvSale = rvSale;
    this.tvDropDown = tvDropDown;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.textTertiary = textTertiary;
  }

  @NonNull
  public static ActivityNewDevelopmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the (LayoutInflater, Object) overload, which inflates without a parent and
    // without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewDevelopmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewDevelopmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return (ActivityNewDevelopmentDetailBinding)ViewDataBinding.<ActivityNewDevelopmentDetailBinding>inflateInternal(inflater, R.layout.activity_new_development_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNewDevelopmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityNewDevelopmentDetailBinding)ViewDataBinding.<ActivityNewDevelopmentDetailBinding>inflateInternal(inflater, R.layout.activity_new_development_detail, null, false, component);
  }

  public static ActivityNewDevelopmentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewDevelopmentDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view as activity_new_development_detail and casts the result to this type.
    return (ActivityNewDevelopmentDetailBinding)bind(component, view, R.layout.activity_new_development_detail);
  }
}
