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
 * Binding for activity_new_contact_details. It exposes 29 final view references, each assigned
 * once and non-null.
 */
public abstract class ActivityNewContactDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SkinCompatLinearLayout headerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final SkinCompatImageView imageView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final ImageView sixthImage;

  @NonNull
  public final SkinCompatLinearLayout toolbarLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final LinearLayout noteLayout;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Parameters arrive in field declaration order. Any subclass that supplies them must pass views
   * in this exact order and of these types, since adjacent parameters such as the ImageView and
   * TextView fields are easy to mix up.
   */
  public ActivityNewContactDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, SkinCompatLinearLayout headerLayout,
      ConstraintLayout contentLayout, ViewPager2 viewPager, TabLayout tabLayout, TextView firstText,
      RecyclerView recyclerView, TextView secondText, CoordinatorLayout coordinatorLayout,
      SkinCompatImageView imageView, ImageView firstImage, ImageView secondImage,
      ImageView thirdImage, ImageView fourthImage, AppCompatImageView backImage, TextView thirdText,
      TextView fourthText, ImageView fifthImage, ImageView sixthImage,
      SkinCompatLinearLayout toolbarLayout, LinearLayout infoLayout, LinearLayout tagLayout,
      LinearLayout noteLayout, LinearLayout extraLayout, ConstraintLayout mainLayout,
      Toolbar toolbar, CollapsingToolbarLayout collapsingToolbar, AppCompatTextView titleText,
      LinearLayout bottomLayout) {
    // The superclass is set up before the fields are assigned, so the root view and local field
    // count are in place first.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.firstText = firstText;
    this.recyclerView = recyclerView;
    this.secondText = secondText;
    this.coordinatorLayout = coordinatorLayout;
    this.imageView = imageView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.backImage = backImage;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthImage = fifthImage;
    this.sixthImage = sixthImage;
    this.toolbarLayout = toolbarLayout;
    this.infoLayout = infoLayout;
    this.tagLayout = tagLayout;
    this.noteLayout = noteLayout;
    this.extraLayout = extraLayout;
    this.mainLayout = mainLayout;
    this.toolbar = toolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.titleText = titleText;
    this.bottomLayout = bottomLayout;
  }

  /**
   * Inflates with the default component and no parent view, so the result is not attached.
   */
  @NonNull
  public static ActivityNewContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root is required for attachToRoot to add the inflated view to it.
   */
  @NonNull
  public static ActivityNewContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The shared path for inflating. It always uses activity_new_contact_details, which has to
    // declare every view listed above.
    return ViewDataBinding.<ActivityNewContactDetailsBinding>inflateInternal(inflater, R.layout.activity_new_contact_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityNewContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root without a container's layout params.
    return ViewDataBinding.<ActivityNewContactDetailsBinding>inflateInternal(inflater, R.layout.activity_new_contact_details, null, false, component);
  }

  /**
   * Wraps an already inflated activity_new_contact_details view hierarchy in this binding.
   */
  public static ActivityNewContactDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewContactDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when the view's layout is activity_new_contact_details.
    return (ActivityNewContactDetailsBinding)bind(component, view, R.layout.activity_new_contact_details);
  }
}
