/*
 * Holds typed references to the views of the fragment_tab_listing layout and offers static entry
 * points that either inflate that layout or attach to an already inflated view. Every overload
 * ends in the two-argument bind or a component-taking inflate, which pass
 * R.layout.fragment_tab_listing to ViewDataBinding's bind or inflateInternal. The overloads
 * without a component use DataBindingUtil.getDefaultComponent(). The view fields are final and set
 * once in the constructor, so callers can read them as soon as bind or inflate returns.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTabListingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView filterIv;

  @NonNull
  public final AppCompatTextView filterText;

  @NonNull
  public final ConstraintLayout llSearch;

  @NonNull
  public final RecyclerView recyclerViewMain;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayoutMain;

  /**
   * _localFieldCount tells the superclass how many observable fields to track. Each view argument
   * is stored unchanged in the matching public field.
   */
  public FragmentTabListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView filterIv, AppCompatTextView filterText,
      ConstraintLayout llSearch, RecyclerView recyclerViewMain,
      SmartRefreshLayout swipeRefreshLayoutMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.filterIv = filterIv;
    this.filterText = filterText;
    this.llSearch = llSearch;
    this.recyclerViewMain = recyclerViewMain;
    this.swipeRefreshLayoutMain = swipeRefreshLayoutMain;
  }

  /**
   * Attaches to a view tree already inflated from fragment_tab_listing and supplies the default
   * binding component.
   */
  public static FragmentTabListingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabListingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The superclass bind returns the general ViewDataBinding type, so the result is cast to this
    // layout's binding.
    return (FragmentTabListingBinding)bind(bindingComponent, view, R.layout.fragment_tab_listing);
  }

  @NonNull
  public static FragmentTabListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters for the new view; when attachToRoot is true the view is also
   * added to root, as with LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentTabListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FragmentTabListingBinding)inflateInternal(inflater, R.layout.fragment_tab_listing, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentTabListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false creates the view detached, without layout parameters
    // from any parent.
    return (FragmentTabListingBinding)inflateInternal(inflater, R.layout.fragment_tab_listing, null, false, bindingComponent);
  }
}
