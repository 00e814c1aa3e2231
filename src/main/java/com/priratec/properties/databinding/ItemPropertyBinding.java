/*
 * Holds direct references to the views of the item_property layout and provides static factories
 * that return a binding for it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_property, and each bind overload ends in the base class bind with the same layout
 * id. A concrete subclass fills the public final fields once, in the constructor. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one.
 */
package com.priratec.properties.databinding;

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

import com.google.android.flexbox.FlexboxLayout;
import com.priratec.properties.R;

/**
 * Abstract, so callers get an instance only through inflate or bind; every view field is public
 * and final and is set only by the constructor.
 */
public abstract class ItemPropertyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cdListNewDevelopment;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline guidelineFive;

  @NonNull
  public final Guideline guidelineSix;

  @NonNull
  public final Guideline guidelineEight;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final AppCompatTextView propertyAddr;

  @NonNull
  public final FlexboxLayout propertyChipGroup;

  @NonNull
  public final AppCompatTextView propertyDesc;

  @NonNull
  public final AppCompatTextView propertyFacilities;

  @NonNull
  public final AppCompatImageView propertyImg;

  @NonNull
  public final AppCompatTextView propertyName;

  @NonNull
  public final AppCompatTextView propertyPhase;

  @NonNull
  public final AppCompatTextView propertyStrAddress;

  @NonNull
  public final AppCompatTextView propertyType;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final View divider;

  /**
   * Stores each view argument in the field of the same name after the base constructor has run,
   * and passes _localFieldCount straight to ViewDataBinding. Order matters because several
   * parameters share a type: eight are AppCompatTextView and five are Guideline, so swapping two
   * of them still compiles but points the fields at the wrong views.
   */
  public ItemPropertyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cdListNewDevelopment, ConstraintLayout rootLayout, Guideline guidelineFive,
      Guideline guidelineSix, Guideline guidelineEight, Guideline leftGuide,
      AppCompatTextView propertyAddr, FlexboxLayout propertyChipGroup,
      AppCompatTextView propertyDesc, AppCompatTextView propertyFacilities,
      AppCompatImageView propertyImg, AppCompatTextView propertyName,
      AppCompatTextView propertyPhase, AppCompatTextView propertyStrAddress,
      AppCompatTextView propertyType, Guideline rightGuide, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdListNewDevelopment = cdListNewDevelopment;
    this.rootLayout = rootLayout;
    this.guidelineFive = guidelineFive;
    this.guidelineSix = guidelineSix;
    this.guidelineEight = guidelineEight;
    this.leftGuide = leftGuide;
    this.propertyAddr = propertyAddr;
    this.propertyChipGroup = propertyChipGroup;
    this.propertyDesc = propertyDesc;
    this.propertyFacilities = propertyFacilities;
    this.propertyImg = propertyImg;
    this.propertyName = propertyName;
    this.propertyPhase = propertyPhase;
    this.propertyStrAddress = propertyStrAddress;
    this.propertyType = propertyType;
    this.rightGuide = rightGuide;
    this.divider = divider;
  }

  @NonNull
  public static ItemPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which passes a null parent and false for attaching,
    // so the returned root has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, and the fixed R.layout.item_property ties this class to that
    // one layout.
    return ViewDataBinding.<ItemPropertyBinding>inflateInternal(inflater, R.layout.item_property, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPropertyBinding>inflateInternal(inflater, R.layout.item_property, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from item_property, using the default component.
   */
  public static ItemPropertyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPropertyBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, and the cast expects the binding made for this view
    // to be of this type, so view should come from item_property.
    return (ItemPropertyBinding)bind(component, view, R.layout.item_property);
  }
}
