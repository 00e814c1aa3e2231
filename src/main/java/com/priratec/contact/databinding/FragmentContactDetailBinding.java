/*
 * Typed holder for the contact detail fragment layout: the root FrameLayout, a SmartRefreshLayout
 * and a RecyclerView, as non-null public fields. Static factories inflate
 * R.layout.fragment_contact_detail or attach to an existing root, all routing through
 * ViewDataBinding's bind or inflateInternal with that id. The variants without a component
 * argument pass DataBindingUtil's default one.
 */
package com.priratec.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.contact.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentContactDetailBinding extends ViewDataBinding {
  /**
   * Unlike the other two fields, this is the layout's root view itself, the same object the
   * binding was created on.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final RecyclerView recyclerViewMain;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayoutMain;

  /**
   * Subclasses pass the three views already located in the inflated tree. The local field count
   * tells the base class how many observed fields to track.
   */
  public FragmentContactDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame, RecyclerView recyclerViewMain, SmartRefreshLayout swipeRefreshLayoutMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.recyclerViewMain = recyclerViewMain;
    this.swipeRefreshLayoutMain = swipeRefreshLayoutMain;
  }

  public static FragmentContactDetailBinding bindView(@NonNull View rootView) {
    return bindViewWithComponent(rootView, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactDetailBinding bindViewWithComponent(@NonNull View rootView,
      @Nullable Object bindingComponent) {
    return (FragmentContactDetailBinding)bind(bindingComponent, rootView, R.layout.fragment_contact_detail);
  }

  @NonNull
  public static FragmentContactDetailBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentContactDetailBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateLayoutWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContactDetailBinding inflateLayoutWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (FragmentContactDetailBinding)inflateInternal(inflater, R.layout.fragment_contact_detail, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentContactDetailBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Passing a null parent and false returns a detached root whose XML layout parameters are not
    // resolved against any container.
    return (FragmentContactDetailBinding)inflateInternal(inflater, R.layout.fragment_contact_detail, null, false, bindingComponent);
  }
}
