/*
 * Exposes the seven id'd views of item_floor_detail as final fields: three text views, two image
 * views, a RecyclerView and a LinearLayout. It also provides static ways to obtain an instance:
 * inflate builds a new tree from R.layout.item_floor_detail, while bind wraps a tree that already
 * exists. Overloads lacking a component fetch DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated forms that take an Object component, which call into ViewDataBinding.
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
 * Typed access to the views of the item_floor_detail layout that have ids.
 */
public abstract class ItemFloorDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvUnitAlias;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvUnitGross;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivArrow;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSubUnitNum;

  /**
   * Typed as a RecyclerView, not an image view.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView ivSubUnit;

  @NonNull
  public final android.widget.LinearLayout lien1;

  @NonNull
  public final android.widget.ImageView spinnerGroup;

  /**
   * Arguments map to fields in order. The subclass passes them from its bindings array slots 1 to
   * 7.
   */
  public ItemFloorDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvUnitAlias,
      androidx.appcompat.widget.AppCompatTextView tvUnitGross,
      androidx.appcompat.widget.AppCompatImageView ivArrow,
      androidx.appcompat.widget.AppCompatTextView tvSubUnitNum,
      androidx.recyclerview.widget.RecyclerView ivSubUnit,
      android.widget.LinearLayout lien1,
      android.widget.ImageView spinnerGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvUnitAlias = tvUnitAlias;
    this.tvUnitGross = tvUnitGross;
    this.ivArrow = ivArrow;
    this.tvSubUnitNum = tvSubUnitNum;
    this.ivSubUnit = ivSubUnit;
    this.lien1 = lien1;
    this.spinnerGroup = spinnerGroup;
  }

  @NonNull
  public static ItemFloorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains through the two-argument overload, which passes a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFloorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFloorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, with the layout id fixed to item_floor_detail.
    return ViewDataBinding.<ItemFloorDetailBinding>inflateInternal(inflater, R.layout.item_floor_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemFloorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFloorDetailBinding>inflateInternal(inflater, R.layout.item_floor_detail, null, false, component);
  }

  public static ItemFloorDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFloorDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Both bind overloads end here. The cast assumes the view's binding is for this layout.
    return (ItemFloorDetailBinding)bind(component, view, R.layout.item_floor_detail);
  }
}
