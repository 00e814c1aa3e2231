/*
 * Holds typed references to the ten parts of activity_opportunities_history: nine views plus the
 * binding of an included layout_empty from the common module. Static factories inflate the layout
 * or attach to an already inflated root. Each passes R.layout.activity_opportunities_history to
 * ViewDataBinding.inflateInternal or bind, with DataBindingUtil's default component when none is
 * given. ActivityOpportunitiesHistoryBindingImpl extends this class and supplies the parts after
 * one walk of the view tree.
 */
package com.priratec.opportunities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.priratec.common.databinding.LayoutEmptyBinding;
import com.priratec.opportunities.R;

/**
 * Binding for activity_opportunities_history: the user search with its history tags, results and empty view.
 */
public abstract class ActivityOpportunitiesHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHistoryList;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final FlexboxLayout flHistoryGroup;

  @NonNull
  public final AppCompatImageView imgSearchBtn;

  @NonNull
  public final AppCompatImageView imgSearchClose;

  /**
   * This is a binding, not a view: reach the empty view through include.getRoot(). The Impl
   * registers it as contained, so invalidating or executing this binding also reaches it.
   */
  @NonNull
  public final LayoutEmptyBinding include;

  @NonNull
  public final RecyclerView rvDataList;

  @NonNull
  public final NestedScrollView scRecycleView;

  @NonNull
  public final TextView tvHistoryClean;

  @NonNull
  public final TextView tvSearchTag;

  /**
   * Only subclasses call this. include must be the already inflated layout_empty binding, since
   * the Impl calls setContainedBinding on it right after this returns.
   */
  protected ActivityOpportunitiesHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clHistoryList, AppCompatEditText etSearch, FlexboxLayout flHistoryGroup, AppCompatImageView imgSearchBtn, AppCompatImageView imgSearchClose, LayoutEmptyBinding include, RecyclerView rvDataList, NestedScrollView scRecycleView, TextView tvHistoryClean, TextView tvSearchTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHistoryList = clHistoryList;
    this.etSearch = etSearch;
    this.flHistoryGroup = flHistoryGroup;
    this.imgSearchBtn = imgSearchBtn;
    this.imgSearchClose = imgSearchClose;
    this.include = include;
    this.rvDataList = rvDataList;
    this.scRecycleView = scRecycleView;
    this.tvHistoryClean = tvHistoryClean;
    this.tvSearchTag = tvSearchTag;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller adds the view later.
   */
  @NonNull
  public static ActivityOpportunitiesHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpportunitiesHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOpportunitiesHistoryBinding>inflateInternal(inflater, R.layout.activity_opportunities_history, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; layout params on the XML root stay unresolved until the view is
   * placed in a container.
   */
  @NonNull
  public static ActivityOpportunitiesHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpportunitiesHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOpportunitiesHistoryBinding>inflateInternal(inflater, R.layout.activity_opportunities_history, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_opportunities_history, since the layout id
   * decides which views and include are looked up.
   */
  public static ActivityOpportunitiesHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpportunitiesHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOpportunitiesHistoryBinding)bind(component, view, R.layout.activity_opportunities_history);
  }
}
