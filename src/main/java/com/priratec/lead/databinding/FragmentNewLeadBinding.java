/*
 * Abstract typed holder for fragment_new_lead that keeps final references to twelve views, among
 * them a RecyclerView, a refresh container and a filter popup. Construction takes every view from
 * a subclass. The static inflate overloads inflate that layout through inflateInternal, and the
 * bind overloads wrap an existing view, both using the default component unless one is given.
 */
package com.priratec.lead.databinding;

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
import com.priratec.lead.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed view holder for fragment_new_lead. It includes custom views from com.priratec.common and a
 * SmartRefreshLayout, so those libraries must be on the classpath.
 */
public abstract class FragmentNewLeadBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final CustomSkinCompatImageView contactFilter;

  @NonNull
  public final ImageView contactSearch;

  /**
   * A custom view from the shared library, so the layout must declare this exact class or the
   * subclass cast fails.
   */
  @NonNull
  public final PRFilterPopup contactsFilterWidget;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView leadAddPerson;

  @NonNull
  public final RecyclerView recyclerViewMain;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView contactChangeText;

  @NonNull
  public final TextView leadChangeText;

  @NonNull
  public final LinearLayout viewTop;

  /**
   * Takes twelve views in a fixed order that the subclass must follow. Two parameters share type
   * ImageView and three share TextView, so swapping them compiles but binds the wrong view.
   */
  public FragmentNewLeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout titleLayout, ConstraintLayout topLayout,
      CustomSkinCompatImageView contactFilter, ImageView contactSearch,
      PRFilterPopup contactsFilterWidget, ImageView imageView, TextView leadAddPerson,
      RecyclerView recyclerViewMain, SmartRefreshLayout swipeRefreshLayout,
      TextView contactChangeText, TextView leadChangeText, LinearLayout viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.topLayout = topLayout;
    this.contactFilter = contactFilter;
    this.contactSearch = contactSearch;
    this.contactsFilterWidget = contactsFilterWidget;
    this.imageView = imageView;
    this.leadAddPerson = leadAddPerson;
    this.recyclerViewMain = recyclerViewMain;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.contactChangeText = contactChangeText;
    this.leadChangeText = leadChangeText;
    this.viewTop = viewTop;
  }

  /**
   * Root supplies layout params, and with attachToRoot true the inflated view is also added to it.
   */
  @NonNull
  public static FragmentNewLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewLeadBinding>inflateInternal(inflater, R.layout.fragment_new_lead, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewLeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the view comes back detached and without parent layout params.
    return ViewDataBinding.<FragmentNewLeadBinding>inflateInternal(inflater, R.layout.fragment_new_lead, null, false, component);
  }

  public static FragmentNewLeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewLeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The untyped bind result is cast to this class, so view should be the root of
    // fragment_new_lead.
    return (FragmentNewLeadBinding)bind(component, view, R.layout.fragment_new_lead);
  }
}
