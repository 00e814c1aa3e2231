/*
 * Holds typed references to the views of R.layout.activity_add_and_edit_oppor_detail: two
 * ConstraintLayouts, a back ImageButton, an ImageView, two AppCompatTextViews, a skinned tab
 * layout and a ViewPager2. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and every bind overload ends in ViewDataBinding.bind. Both fill in
 * DataBindingUtil's default component when the caller gives none. A concrete subclass finds the
 * views and passes them to the constructor, after which the final fields never change.
 */
package com.priratec.opportunities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.priratec.common.skin.CustomSkinCompatTablayoutView;
import com.priratec.opportunities.R;

public abstract class ActivityAddAndEditOpporDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout baseRlTitle;

  @NonNull
  public final ConstraintLayout rightContainer;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final CustomSkinCompatTablayoutView oppoDetailTabLayout;

  @NonNull
  public final ViewPager2 oppoDetailViewPager;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvRight;

  /**
   * Forwards the component, root view and count of observed fields to ViewDataBinding, then stores
   * each view as given. Both ConstraintLayouts share a type, as do both AppCompatTextViews, so
   * swapping two of them in a call still compiles but wires the wrong view.
   */
  public ActivityAddAndEditOpporDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout baseRlTitle, ConstraintLayout rightContainer,
      ImageButton backButton, ImageView imgRight, CustomSkinCompatTablayoutView oppoDetailTabLayout,
      ViewPager2 oppoDetailViewPager, AppCompatTextView title, AppCompatTextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseRlTitle = baseRlTitle;
    this.rightContainer = rightContainer;
    this.backButton = backButton;
    this.imgRight = imgRight;
    this.oppoDetailTabLayout = oppoDetailTabLayout;
    this.oppoDetailViewPager = oppoDetailViewPager;
    this.title = title;
    this.tvRight = tvRight;
  }

  @NonNull
  public static ActivityAddAndEditOpporDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by way of the component overload, which passes a null root and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddAndEditOpporDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new views are added to root; otherwise root, if not null, only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAndEditOpporDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component overloads hand the same layout id to inflateInternal, which inflates the
    // views and returns the binding built for them.
    return ViewDataBinding.<ActivityAddAndEditOpporDetailBinding>inflateInternal(inflater, R.layout.activity_add_and_edit_oppor_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddAndEditOpporDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddAndEditOpporDetailBinding>inflateInternal(inflater, R.layout.activity_add_and_edit_oppor_detail, null, false, component);
  }

  public static ActivityAddAndEditOpporDetailBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddAndEditOpporDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so this cast holds only for a view inflated from
    // this same layout.
    return (ActivityAddAndEditOpporDetailBinding)bind(component, view, R.layout.activity_add_and_edit_oppor_detail);
  }
}
