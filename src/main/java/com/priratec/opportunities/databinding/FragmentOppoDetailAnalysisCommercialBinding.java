/*
 * Declares the typed view handles of the commercial analysis-detail layout and the static entry
 * points that inflate or bind that layout. Each final field is set once in the constructor from
 * views that the concrete subclass pulls out of its mapped bindings array. The inflate methods all
 * lead to ViewDataBinding.inflateInternal with R.layout.fragment_oppo_detail_analysis_commercial,
 * and the short overloads fill in the default component. The bind methods wrap a view that already
 * exists.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.opportunities.R;

import skin.support.widget.SkinCompatTextView;

public abstract class FragmentOppoDetailAnalysisCommercialBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final AppCompatImageView imgUser;

  @NonNull
  public final LinearLayoutCompat llUser;

  @NonNull
  public final NestedScrollView nsAnalysisDetail;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final SkinCompatTextView tvConfirm;

  @NonNull
  public final SkinCompatTextView tvReset;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Stores each view handle once. _localFieldCount is forwarded to ViewDataBinding, which sizes
   * its observable-field listeners by it; the concrete subclass passes 0.
   */
  public FragmentOppoDetailAnalysisCommercialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottom, AppCompatImageView imgUser,
      LinearLayoutCompat llUser, NestedScrollView nsAnalysisDetail, RecyclerView rvDetail,
      SkinCompatTextView tvConfirm, SkinCompatTextView tvReset, AppCompatTextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.imgUser = imgUser;
    this.llUser = llUser;
    this.nsAnalysisDetail = nsAnalysisDetail;
    this.rvDetail = rvDetail;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static FragmentOppoDetailAnalysisCommercialBinding inflateView(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so no parent layout params are applied and
    // the caller must add the root view itself.
    return inflateViewWithoutRoot(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOppoDetailAnalysisCommercialBinding inflateViewWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // the layout params.
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOppoDetailAnalysisCommercialBinding inflateViewWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and casts the resulting binding
    // to this type.
    return (FragmentOppoDetailAnalysisCommercialBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_oppo_detail_analysis_commercial, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOppoDetailAnalysisCommercialBinding inflateViewWithoutRoot(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload above, with root fixed to null and attachToRoot fixed to false.
    return (FragmentOppoDetailAnalysisCommercialBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_oppo_detail_analysis_commercial, null, false, component);
  }

  /**
   * Builds the binding over a view already inflated from this layout instead of inflating new
   * views.
   */
  public static FragmentOppoDetailAnalysisCommercialBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOppoDetailAnalysisCommercialBinding bindViewWithComponent(
      @NonNull View view, @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding.bind choose the binding class for this layout.
    return (FragmentOppoDetailAnalysisCommercialBinding) ViewDataBinding.bind(component, view, R.layout.fragment_oppo_detail_analysis_commercial);
  }
}
