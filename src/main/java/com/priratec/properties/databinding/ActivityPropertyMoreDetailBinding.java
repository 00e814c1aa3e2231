/*
 * Holds typed references to the twelve id-bearing views of activity_property_more_detail: four
 * constraint layouts, three recycler views, four text views and a constraint Group. Static inflate
 * and bind methods create the binding. Every inflate path ends in ViewDataBinding.inflateInternal
 * with this layout id, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The views are set once through the constructor and
 * exposed as final public fields.
 */
package com.priratec.properties.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.properties.R;

/**
 * Typed access to the views of the activity_property_more_detail layout that have ids.
 */
public abstract class ActivityPropertyMoreDetailBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clDesc;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvBaseInfo;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clCustomFields;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCustomFields;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvOwnerValue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCreatedByValue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvLastModifiedByValue;

  /**
   * A constraint Group has no content of its own. Changing its visibility applies to each view it
   * references.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group gpLastModified;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clFacilities;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clDetailRoot;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDescContent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFacilities;

  /**
   * Arguments follow the field order. Several share a type, so the compiler cannot catch two being
   * swapped, and a subclass must keep this order.
   */
  public ActivityPropertyMoreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clDesc,
      androidx.recyclerview.widget.RecyclerView rvBaseInfo,
      androidx.constraintlayout.widget.ConstraintLayout clCustomFields,
      androidx.recyclerview.widget.RecyclerView rvCustomFields,
      androidx.appcompat.widget.AppCompatTextView tvOwnerValue,
      androidx.appcompat.widget.AppCompatTextView tvCreatedByValue,
      androidx.appcompat.widget.AppCompatTextView tvLastModifiedByValue,
      androidx.constraintlayout.widget.Group gpLastModified,
      androidx.constraintlayout.widget.ConstraintLayout clFacilities,
      androidx.constraintlayout.widget.ConstraintLayout clDetailRoot,
      androidx.appcompat.widget.AppCompatTextView tvDescContent,
      androidx.recyclerview.widget.RecyclerView rvFacilities) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDesc = clDesc;
    this.rvBaseInfo = rvBaseInfo;
    this.clCustomFields = clCustomFields;
    this.rvCustomFields = rvCustomFields;
    this.tvOwnerValue = tvOwnerValue;
    this.tvCreatedByValue = tvCreatedByValue;
    this.tvLastModifiedByValue = tvLastModifiedByValue;
    this.gpLastModified = gpLastModified;
    this.clFacilities = clFacilities;
    this.clDetailRoot = clDetailRoot;
    this.tvDescContent = tvDescContent;
    this.rvFacilities = rvFacilities;
  }

  @NonNull
  public static ActivityPropertyMoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToRoot false, going through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPropertyMoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params for the root, and attachToRoot true also adds the root to
    // that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPropertyMoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated, yet the component-free overloads still route here with the default
    // component.
    return ViewDataBinding.<ActivityPropertyMoreDetailBinding>inflateInternal(inflater, R.layout.activity_property_more_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPropertyMoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityPropertyMoreDetailBinding>inflateInternal(inflater, R.layout.activity_property_more_detail, null, false, component);
  }

  public static ActivityPropertyMoreDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPropertyMoreDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of activity_property_more_detail.
    return (ActivityPropertyMoreDetailBinding)bind(component, view, R.layout.activity_property_more_detail);
  }
}
