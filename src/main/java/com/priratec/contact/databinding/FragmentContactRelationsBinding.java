/*
 * Typed holder for the contact relations fragment layout: an add image view, a RecyclerView and a
 * SmartRefreshLayout as non-null public fields. Static factories either inflate
 * R.layout.fragment_contact_relations or bind an already inflated root, ending in
 * ViewDataBinding's bind or inflateInternal with that id and narrowing the result. Entry points
 * without a component argument supply DataBindingUtil's default component and delegate to the
 * deprecated ones.
 */
package com.priratec.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.contact.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentContactRelationsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final RecyclerView recyclerViewMain;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayoutMain;

  /**
   * Views arrive already cast from the subclass's slot array. The root view has no field of its
   * own here; only these three children do.
   */
  public FragmentContactRelationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAdd, RecyclerView recyclerViewMain,
      SmartRefreshLayout swipeRefreshLayoutMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.recyclerViewMain = recyclerViewMain;
    this.swipeRefreshLayoutMain = swipeRefreshLayoutMain;
  }

  public static FragmentContactRelationsBinding bindView(@NonNull View rootView) {
    return bindViewWithComponent(rootView, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactRelationsBinding bindViewWithComponent(@NonNull View rootView,
      @Nullable Object bindingComponent) {
    return (FragmentContactRelationsBinding)bind(bindingComponent, rootView, R.layout.fragment_contact_relations);
  }

  @NonNull
  public static FragmentContactRelationsBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentContactRelationsBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflated layout is added to parent, and parent is also used
    // to resolve the root's layout parameters.
    return inflateLayoutWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContactRelationsBinding inflateLayoutWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (FragmentContactRelationsBinding)inflateInternal(inflater, R.layout.fragment_contact_relations, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentContactRelationsBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With a null parent and false, the root is returned unattached, with no container to resolve
    // its XML layout parameters.
    return (FragmentContactRelationsBinding)inflateInternal(inflater, R.layout.fragment_contact_relations, null, false, bindingComponent);
  }
}
