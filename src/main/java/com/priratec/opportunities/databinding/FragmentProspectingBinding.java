/*
 * Holds the view handles of the prospecting layout: tab and ViewPager2 views plus user, view-sheet
 * and count views. It also provides static methods that inflate R.layout.fragment_prospecting or
 * bind an existing view of it. The constructor stores the eleven views the concrete subclass picks
 * out of its mapped array, and the fields never change after that. Inflation goes through
 * ViewDataBinding.inflateInternal and binding through ViewDataBinding.bind, with the short
 * overloads supplying the default component.
 */
package com.priratec.opportunities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.priratec.opportunities.R;

import skin.support.constraint.SkinCompatConstraintLayout;

public abstract class FragmentProspectingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final AppCompatImageView imgUser;

  /**
   * A plain ImageView, unlike the AppCompat image field imgUser; the subclass fills it from the
   * view with id iv_viewsheet.
   */
  @NonNull
  public final ImageView ivViewSheet;

  /**
   * Typed as AppCompatTextView, so text calls on it compile; the subclass fills it from the view
   * with id llCount.
   */
  @NonNull
  public final AppCompatTextView llCount;

  @NonNull
  public final LinearLayoutCompat llUser;

  /**
   * A skin-support ConstraintLayout rather than the plain ConstraintLayout type used by clBottom.
   */
  @NonNull
  public final SkinCompatConstraintLayout llViewSheet;

  /**
   * Nothing in this class links the tabs to viewPagerProspecting; a caller that wants them in step
   * has to connect them.
   */
  @NonNull
  public final TabLayout tabProspecting;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvViewSheet;

  @NonNull
  public final ViewPager2 viewPagerProspecting;

  /**
   * The parameters follow the field names alphabetically, and the subclass passes views by index
   * in that order; for example, clBottom comes from slot 3. Several parameters share
   * AppCompatTextView, so a swapped order would still compile.
   */
  public FragmentProspectingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottom, AppCompatImageView imgUser, ImageView ivViewSheet,
      AppCompatTextView llCount, LinearLayoutCompat llUser, SkinCompatConstraintLayout llViewSheet,
      TabLayout tabProspecting, AppCompatTextView tvCount, AppCompatTextView tvUserName,
      AppCompatTextView tvViewSheet, ViewPager2 viewPagerProspecting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.imgUser = imgUser;
    this.ivViewSheet = ivViewSheet;
    this.llCount = llCount;
    this.llUser = llUser;
    this.llViewSheet = llViewSheet;
    this.tabProspecting = tabProspecting;
    this.tvCount = tvCount;
    this.tvUserName = tvUserName;
    this.tvViewSheet = tvViewSheet;
    this.viewPagerProspecting = viewPagerProspecting;
  }

  @NonNull
  public static FragmentProspectingBinding inflateView(@NonNull LayoutInflater inflater) {
    // Uses no parent and attachToRoot false, so the caller must attach the returned root view.
    return inflateViewWithoutRoot(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProspectingBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProspectingBinding inflateViewWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (FragmentProspectingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_prospecting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentProspectingBinding inflateViewWithoutRoot(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FragmentProspectingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_prospecting, null, false, component);
  }

  public static FragmentProspectingBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProspectingBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Binds over views already inflated from this layout instead of inflating new ones.
    return (FragmentProspectingBinding) ViewDataBinding.bind(component, view, R.layout.fragment_prospecting);
  }
}
