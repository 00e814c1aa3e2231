/*
 * Collects final, non-null references to the views of the activity_new_contact_details layout.
 * These include an app bar with a collapsing toolbar, a TabLayout and ViewPager2 for the detail
 * pages, header images and names, and the call, email and bottom sections. The binding only stores
 * these views, and any wiring between them, such as pairing the tabs with the pager, is up to the
 * caller. The inflate overloads create a new tree and the bind overloads wrap an existing one.
 * Overloads without a component pass DataBindingUtil's default component to a deprecated overload,
 * where ViewDataBinding builds the concrete subclass that sets the fields.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.priratec.contact.R;

import skin.support.widget.SkinCompatImageView;
import skin.support.widget.SkinCompatLinearLayout;

/**
 * Abstract, so only the concrete class for this layout locates views; callers depend on this type
 * alone.
 */
public abstract class ActivityNewContactDetailsBinding extends ViewDataBinding {
  /**
   * Each field is assigned once in the constructor and never changes afterwards.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SkinCompatLinearLayout bottomEmail;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * contactDetailsPager and contactDetailsTab are held separately, and nothing here connects them.
   */
  @NonNull
  public final ViewPager2 contactDetailsPager;

  @NonNull
  public final TabLayout contactDetailsTab;

  @NonNull
  public final TextView contactEmail;

  /**
   * contactFlex is a RecyclerView, so it shows nothing until the caller gives it a layout manager
   * and adapter.
   */
  @NonNull
  public final RecyclerView contactFlex;

  @NonNull
  public final TextView contactNumber;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final SkinCompatImageView imageview;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivAction2;

  /**
   * thirdImage breaks the iv naming used by the fields around it but is an ordinary ImageView
   * reference.
   */
  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView ivBack2;

  @NonNull
  public final AppCompatImageView ivContact;

  /**
   * ivContactName and ivContactName2 are separate TextViews despite the iv prefix, and updating
   * one does not change the other.
   */
  @NonNull
  public final TextView ivContactName;

  @NonNull
  public final TextView ivContactName2;

  /**
   * ivSculpture and ivSculpture2, like the other numbered pairs, are distinct views that each need
   * their own update.
   */
  @NonNull
  public final ImageView ivSculpture;

  @NonNull
  public final ImageView ivSculpture2;

  @NonNull
  public final SkinCompatLinearLayout llCall;

  /**
   * infoLayout, tagLayout, llEmail, llMobile and bottomLayout are plain LinearLayouts, unlike the
   * skinned llCall and bottomEmail.
   */
  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final ConstraintLayout llTop2;

  /**
   * toolbar is the appcompat Toolbar, so it can be passed to an AppCompatActivity's
   * setSupportActionBar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Parameters must keep the same order as the field assignments below, since the concrete class
   * passes views positionally; _localFieldCount goes straight to the base class.
   */
  public ActivityNewContactDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, SkinCompatLinearLayout bottomEmail,
      ConstraintLayout clTop, ViewPager2 contactDetailsPager, TabLayout contactDetailsTab, TextView contactEmail,
      RecyclerView contactFlex, TextView contactNumber, CoordinatorLayout coordinatorLayout,
      SkinCompatImageView imageview, ImageView ivAction, ImageView ivAction2,
      ImageView thirdImage, ImageView ivBack2, AppCompatImageView ivContact, TextView ivContactName,
      TextView ivContactName2, ImageView ivSculpture, ImageView ivSculpture2,
      SkinCompatLinearLayout llCall, LinearLayout infoLayout, LinearLayout tagLayout,
      LinearLayout llEmail, LinearLayout llMobile, ConstraintLayout llTop2,
      Toolbar toolbar, CollapsingToolbarLayout collapsingToolbar, AppCompatTextView tvName,
      LinearLayout bottomLayout) {
    // The base class must be set up first and keeps the root view and the component.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomEmail = bottomEmail;
    this.clTop = clTop;
    this.contactDetailsPager = contactDetailsPager;
    this.contactDetailsTab = contactDetailsTab;
    this.contactEmail = contactEmail;
    this.contactFlex = contactFlex;
    this.contactNumber = contactNumber;
    this.coordinatorLayout = coordinatorLayout;
    this.imageview = imageview;
    this.ivAction = ivAction;
    this.ivAction2 = ivAction2;
    this.thirdImage = thirdImage;
    this.ivBack2 = ivBack2;
    this.ivContact = ivContact;
    this.ivContactName = ivContactName;
    this.ivContactName2 = ivContactName2;
    this.ivSculpture = ivSculpture;
    this.ivSculpture2 = ivSculpture2;
    this.llCall = llCall;
    this.infoLayout = infoLayout;
    this.tagLayout = tagLayout;
    this.llEmail = llEmail;
    this.llMobile = llMobile;
    this.llTop2 = llTop2;
    this.toolbar = toolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.tvName = tvName;
    this.bottomLayout = bottomLayout;
  }

  /**
   * Inflates with no parent, so no container layout params apply to the root.
   */
  @NonNull
  public static ActivityNewContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params and, when attachToRoot is true, receives the inflated tree as a
   * child.
   */
  @NonNull
  public static ActivityNewContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.activity_new_contact_details through DataBindingUtil and
   * returns the binding for the new root.
   */
  @NonNull
  @Deprecated
  public static ActivityNewContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewContactDetailsBinding>inflateInternal(inflater, R.layout.activity_new_contact_details, root, attachToRoot, component);
  }

  /**
   * Same as the overload above with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityNewContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewContactDetailsBinding>inflateInternal(inflater, R.layout.activity_new_contact_details, null, false, component);
  }

  /**
   * Wraps an already inflated activity_new_contact_details tree instead of creating one.
   */
  public static ActivityNewContactDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewContactDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view passed in must come from this layout.
    return (ActivityNewContactDetailsBinding)bind(component, view, R.layout.activity_new_contact_details);
  }
}
