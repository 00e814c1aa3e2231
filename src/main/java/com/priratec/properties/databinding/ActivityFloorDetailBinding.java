/*
 * Holds typed references to the seven id-bearing views of activity_floor_detail and offers static
 * ways to inflate that layout or wrap a root that is already inflated. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with this layout's id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to a deprecated overload that takes one. The
 * view fields are final and are filled once by the constructor, which a concrete subclass calls
 * after it has located the views.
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
 * Typed access to the views of the activity_floor_detail layout that have ids.
 */
public abstract class ActivityFloorDetailBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView backButton;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout swipeRefreshLayoutMain;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewMain;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAlias;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvGross;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvGrossMeasurement;

  @NonNull
  public final android.widget.LinearLayout addUnitLayout;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * are stored exactly as given, in the same order as the fields.
   */
  public ActivityFloorDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView backButton,
      com.scwang.smart.refresh.layout.SmartRefreshLayout swipeRefreshLayoutMain,
      androidx.recyclerview.widget.RecyclerView recyclerViewMain,
      androidx.appcompat.widget.AppCompatTextView tvAlias,
      androidx.appcompat.widget.AppCompatTextView tvGross,
      androidx.appcompat.widget.AppCompatTextView tvGrossMeasurement,
      android.widget.LinearLayout addUnitLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.swipeRefreshLayoutMain = swipeRefreshLayoutMain;
    this.recyclerViewMain = recyclerViewMain;
    this.tvAlias = tvAlias;
    this.tvGross = tvGross;
    this.tvGrossMeasurement = tvGrossMeasurement;
    this.addUnitLayout = addUnitLayout;
  }

  @NonNull
  public static ActivityFloorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, going through the component overload, so the
    // caller adds the returned root to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFloorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent lets the root take layout params from it, and with attachToRoot true the root is
    // also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFloorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated, yet the component-free overloads still reach this one, passing the
    // default component.
    return ViewDataBinding.<ActivityFloorDetailBinding>inflateInternal(inflater, R.layout.activity_floor_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFloorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFloorDetailBinding>inflateInternal(inflater, R.layout.activity_floor_detail, null, false, component);
  }

  public static ActivityFloorDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFloorDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of activity_floor_detail, since bind creates the
    // binding for this layout id from that view.
    return (ActivityFloorDetailBinding)bind(component, view, R.layout.activity_floor_detail);
  }
}
