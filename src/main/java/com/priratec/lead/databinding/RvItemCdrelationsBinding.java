/*
 * Abstract typed holder for the rv_item_cdrelations layout, keeping final references to twelve
 * views: eight AppCompatTextViews, an image view, a ConstraintLayout and two Guidelines. A
 * subclass supplies the views through the constructor. The static inflate and bind overloads
 * create or wrap that layout, using DataBindingUtil's default component when none is passed.
 */
package com.priratec.lead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.lead.R;

public abstract class RvItemCdrelationsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  @NonNull
  public final AppCompatTextView thirdTextView;

  @NonNull
  public final AppCompatTextView fourthTextView;

  @NonNull
  public final AppCompatTextView fifthTextView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView sixthTextView;

  @NonNull
  public final AppCompatTextView seventhTextView;

  @NonNull
  public final AppCompatTextView eighthTextView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  /**
   * Eight of the twelve parameters share the type AppCompatTextView and two share Guideline, so
   * the compiler cannot catch a swapped order. Callers must pass views in exactly the order of the
   * fields they fill.
   */
  public RvItemCdrelationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView firstTextView, AppCompatTextView secondTextView,
      AppCompatTextView thirdTextView, AppCompatTextView fourthTextView,
      AppCompatTextView fifthTextView, AppCompatImageView imageView, AppCompatTextView sixthTextView,
      AppCompatTextView seventhTextView, AppCompatTextView eighthTextView,
      ConstraintLayout contentLayout, Guideline startGuideline, Guideline endGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.imageView = imageView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.eighthTextView = eighthTextView;
    this.contentLayout = contentLayout;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
  }

  /**
   * When root is given and attachToRoot is false, the inflated view takes layout params from root
   * but is not added to it.
   */
  @NonNull
  public static RvItemCdrelationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemCdrelationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemCdrelationsBinding>inflateInternal(inflater, R.layout.rv_item_cdrelations, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemCdrelationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params declared on the layout's root element are not applied until
    // the view is attached somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemCdrelationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and false.
    return ViewDataBinding.<RvItemCdrelationsBinding>inflateInternal(inflater, R.layout.rv_item_cdrelations, null, false, component);
  }

  public static RvItemCdrelationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemCdrelationsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated and casts the untyped result to this class, so view
    // should come from rv_item_cdrelations.
    return (RvItemCdrelationsBinding)bind(component, view, R.layout.rv_item_cdrelations);
  }
}
