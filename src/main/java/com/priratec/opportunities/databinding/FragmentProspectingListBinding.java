/*
 * Holds the view handles of the prospecting list layout: a refresh layout, a list, two image views
 * and a last-update time row. It also provides static methods that inflate
 * R.layout.fragment_prospecting_list or bind an existing view of it. The constructor assigns each
 * final field once. The short inflate and bind overloads fill in
 * DataBindingUtil.getDefaultComponent and forward to the versions that take a component, which
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.opportunities.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the prospecting list layout. The fields are named after generic view ids such as
 * clLastUpdateTime and recyclerView, not after the screen.
 */
public abstract class FragmentProspectingListBinding extends ViewDataBinding {
  /**
   * Typed LinearLayoutCompat, while clRoot is a ConstraintLayout; code that casts or configures
   * either view must use these types.
   */
  @NonNull
  public final LinearLayoutCompat clLastUpdateTime;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * fbSort and fbTop share the AppCompatImageView type, so nothing but their order tells them
   * apart in the constructor.
   */
  @NonNull
  public final AppCompatImageView fbSort;

  @NonNull
  public final AppCompatImageView fbTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvLastUpdateTime;

  /**
   * The parameter order matches the field names alphabetically, and a subclass must pass the views
   * in exactly this order. Swapping fbSort and fbTop would still compile because both are
   * AppCompatImageView.
   */
  public FragmentProspectingListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat clLastUpdateTime, ConstraintLayout clRoot,
      AppCompatImageView fbSort, AppCompatImageView fbTop, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, AppCompatTextView tvLastUpdateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLastUpdateTime = clLastUpdateTime;
    this.clRoot = clRoot;
    this.fbSort = fbSort;
    this.fbTop = fbTop;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvLastUpdateTime = tvLastUpdateTime;
  }

  @NonNull
  public static FragmentProspectingListBinding inflateView(@NonNull LayoutInflater inflater) {
    // Uses no parent and attachToRoot false, so the returned root view is not yet in any view
    // hierarchy.
    return inflateViewWithoutRoot(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProspectingListBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProspectingListBinding inflateViewWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout id through DataBindingUtil and casts the result to this
    // binding type.
    return (FragmentProspectingListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_prospecting_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentProspectingListBinding inflateViewWithoutRoot(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FragmentProspectingListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_prospecting_list, null, false, component);
  }

  public static FragmentProspectingListBinding bindView(@NonNull View view) {
    // The default component is null unless one has been set through DataBindingUtil.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProspectingListBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Wraps the existing view tree rather than inflating a new one.
    return (FragmentProspectingListBinding) ViewDataBinding.bind(component, view, R.layout.fragment_prospecting_list);
  }
}
