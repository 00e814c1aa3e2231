/*
 * Declares the nine id'd views of item_new_property as final fields, eight text views and one
 * image view. It offers static factories to create or attach an instance. The inflate overloads
 * build a new tree from R.layout.item_new_property, and the bind overloads wrap one that already
 * exists. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones that accept an Object component, which are the only ones that call into
 * ViewDataBinding.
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
 * Typed access to the views of the item_new_property layout that have ids.
 */
public abstract class ItemNewPropertyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView propertyName;

  @NonNull
  public final android.widget.TextView tvYearBuiltValue;

  @NonNull
  public final android.widget.TextView tvFacilitiesValue;

  @NonNull
  public final android.widget.TextView propertyAddr;

  @NonNull
  public final android.widget.TextView propertyStraddress;

  @NonNull
  public final android.widget.TextView propertyType;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView propertyPhase;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView cdListNewDevelopment;

  @NonNull
  public final android.widget.ImageView propertyImg;

  /**
   * The nine view arguments follow _bindingComponent, _root and _localFieldCount and are stored in
   * declaration order. Six of them are plain TextViews, so passing them out of order would attach
   * the wrong views to same-typed fields without any error.
   */
  public ItemNewPropertyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView propertyName,
      android.widget.TextView tvYearBuiltValue,
      android.widget.TextView tvFacilitiesValue,
      android.widget.TextView propertyAddr,
      android.widget.TextView propertyStraddress,
      android.widget.TextView propertyType,
      androidx.appcompat.widget.AppCompatTextView propertyPhase,
      androidx.appcompat.widget.AppCompatTextView cdListNewDevelopment,
      android.widget.ImageView propertyImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.propertyName = propertyName;
    this.tvYearBuiltValue = tvYearBuiltValue;
    this.tvFacilitiesValue = tvFacilitiesValue;
    this.propertyAddr = propertyAddr;
    this.propertyStraddress = propertyStraddress;
    this.propertyType = propertyType;
    this.propertyPhase = propertyPhase;
    this.cdListNewDevelopment = cdListNewDevelopment;
    this.propertyImg = propertyImg;
  }

  @NonNull
  public static ItemNewPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the chain ends in inflateInternal with null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, while root and attachToRoot pass straight through to the
    // inflater.
    return ViewDataBinding.<ItemNewPropertyBinding>inflateInternal(inflater, R.layout.item_new_property, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemNewPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNewPropertyBinding>inflateInternal(inflater, R.layout.item_new_property, null, false, component);
  }

  public static ItemNewPropertyBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewPropertyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the binding that ViewDataBinding.bind returns for this layout id.
    return (ItemNewPropertyBinding)bind(component, view, R.layout.item_new_property);
  }
}
