/*
 * Keeps typed references to fourteen views of the layout_main_activity_bottom_tab layout, which
 * are image views, text views and LinearLayouts. It also supplies static factories that inflate or
 * bind that layout through the Android data binding library, each ending in
 * ViewDataBinding.inflateInternal or bind and casting to this abstract type.
 * NewMainActivityBinding holds an instance of this type for the copy of this layout included in
 * its own layout. Invalidation, lifecycle owner and execution calls made on the outer binding are
 * therefore passed on to this one.
 */
package com.priratec.core.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.skin.CustomSkinCompatImageView;
import com.priratec.core.comm.R;

import skin.support.widget.SkinCompatImageView;

public abstract class LayoutMainActivityBottomTabBinding extends ViewDataBinding {
  @NonNull
  public final CustomSkinCompatImageView ivContact;

  @NonNull
  public final CustomSkinCompatImageView ivListing;

  @NonNull
  public final CustomSkinCompatImageView ivOppo;

  @NonNull
  public final AppCompatImageView ivUser;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llListing;

  /**
   * Typed as AppCompatImageView, unlike the LinearLayout fields llContact, llListing, llOppo and
   * llUser. Code that treats it as a container will not compile.
   */
  @NonNull
  public final AppCompatImageView llMenu;

  /**
   * A separate SkinCompatImageView from llMenu, held in its own field.
   */
  @NonNull
  public final SkinCompatImageView llMenuBtn;

  @NonNull
  public final LinearLayout llOppo;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final AppCompatTextView tvContact;

  @NonNull
  public final AppCompatTextView tvListing;

  @NonNull
  public final AppCompatTextView tvOppo;

  @NonNull
  public final AppCompatTextView tvUser;

  public LayoutMainActivityBottomTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomSkinCompatImageView ivContact, CustomSkinCompatImageView ivListing,
      CustomSkinCompatImageView ivOppo, AppCompatImageView ivUser, LinearLayout llContact,
      LinearLayout llListing, AppCompatImageView llMenu, SkinCompatImageView llMenuBtn,
      LinearLayout llOppo, LinearLayout llUser, AppCompatTextView tvContact,
      AppCompatTextView tvListing, AppCompatTextView tvOppo, AppCompatTextView tvUser) {
    // LayoutMainActivityBottomTabBindingImpl passes 0 here, so the base class tracks no observable
    // fields for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignment follows parameter order. Several parameters share a type (three
    // CustomSkinCompatImageViews, four LinearLayouts, four AppCompatTextViews), so a swapped
    // argument still compiles but binds the wrong view.
    this.ivContact = ivContact;
    this.ivListing = ivListing;
    this.ivOppo = ivOppo;
    this.ivUser = ivUser;
    this.llContact = llContact;
    this.llListing = llListing;
    this.llMenu = llMenu;
    this.llMenuBtn = llMenuBtn;
    this.llOppo = llOppo;
    this.llUser = llUser;
    this.tvContact = tvContact;
    this.tvListing = tvListing;
    this.tvOppo = tvOppo;
    this.tvUser = tvUser;
  }

  @NonNull
  public static LayoutMainActivityBottomTabBinding inflateView(@NonNull LayoutInflater inflater) {
    // Falls back to the default component set on DataBindingUtil, which is null when none was set.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMainActivityBottomTabBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached, so the caller places the returned root itself.
    return (LayoutMainActivityBottomTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_main_activity_bottom_tab, null, false, component);
  }

  @NonNull
  public static LayoutMainActivityBottomTabBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMainActivityBottomTabBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and the layout joins root only if attachToRoot is true.
    return (LayoutMainActivityBottomTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_main_activity_bottom_tab, root, attachToRoot, component);
  }

  public static LayoutMainActivityBottomTabBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMainActivityBottomTabBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree. The view must have been inflated from
    // R.layout.layout_main_activity_bottom_tab for this cast to succeed.
    return (LayoutMainActivityBottomTabBinding)bind(component, view, R.layout.layout_main_activity_bottom_tab);
  }
}
