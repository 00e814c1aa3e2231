/*
 * Typed holder for the new contact fragment layout, exposing twelve non-null view references as
 * public final fields, including two view types from the common module. Static factories either
 * inflate R.layout.fragment_new_contact or bind a view that already holds it, each ending in
 * ViewDataBinding's bind or inflateInternal with that id and narrowing the result to this type.
 * Entry points without a component argument pass DataBindingUtil's default component to the
 * deprecated variants that accept one.
 */
package com.priratec.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.filter.PRFilterPopup;
import com.priratec.common.skin.CustomSkinCompatImageView;
import com.priratec.contact.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentNewContactBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final CustomSkinCompatImageView contactFilter;

  @NonNull
  public final ImageView contactSearch;

  @NonNull
  public final TextView contactsAddPerson;

  @NonNull
  public final PRFilterPopup filterPopup;

  @NonNull
  public final ImageView trailingImageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout bottomBarLayout;

  /**
   * Each argument is stored unchanged in the field of the same name. A subclass must supply them
   * in exactly this order, because several share a type: headerLayout and mainLayout are both
   * ConstraintLayout, and contactsAddPerson, emptyText and countText are all TextView. A swap
   * would still compile but would bind the wrong view.
   */
  public FragmentNewContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerLayout, ConstraintLayout mainLayout,
      CustomSkinCompatImageView contactFilter, ImageView contactSearch, TextView contactsAddPerson,
      PRFilterPopup filterPopup, ImageView trailingImageView, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TextView emptyText, TextView countText,
      LinearLayout bottomBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.mainLayout = mainLayout;
    this.contactFilter = contactFilter;
    this.contactSearch = contactSearch;
    this.contactsAddPerson = contactsAddPerson;
    this.filterPopup = filterPopup;
    this.trailingImageView = trailingImageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
    this.countText = countText;
    this.bottomBarLayout = bottomBarLayout;
  }

  public static FragmentNewContactBinding bindView(@NonNull View rootView) {
    return bindViewWithComponent(rootView, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewContactBinding bindViewWithComponent(@NonNull View rootView,
      @Nullable Object bindingComponent) {
    // Attaches to an already inflated root instead of inflating one, using the
    // fragment_new_contact layout id to choose the binding type.
    return (FragmentNewContactBinding)bind(bindingComponent, rootView, R.layout.fragment_new_contact);
  }

  @NonNull
  public static FragmentNewContactBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewContactBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the caller's parent and attach flag and only fills in the default component.
    return inflateLayoutWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewContactBinding inflateLayoutWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (FragmentNewContactBinding)inflateInternal(inflater, R.layout.fragment_new_contact, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentNewContactBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With a null parent and false, the root is returned detached, and its XML layout parameters
    // are not resolved against a container.
    return (FragmentNewContactBinding)inflateInternal(inflater, R.layout.fragment_new_contact, null, false, bindingComponent);
  }
}
