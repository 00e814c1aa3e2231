/*
 * Gives typed access to the four id-bearing views of activity_google_location_map: an edit text, a
 * recycler view, an image view and a text view. Static inflate and bind methods create an
 * instance. Each inflate path funnels into ViewDataBinding.inflateInternal with this layout id,
 * and the default binding component is used when none is given.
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
 * Typed access to the views of the activity_google_location_map layout that have ids.
 */
public abstract class ActivityGoogleLocationMapBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText etSearch;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSearchData;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClear;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView confirmText;

  /**
   * Stores the views as passed. A subclass supplies them after mapping the layout, together with
   * how many observable fields it tracks.
   */
  public ActivityGoogleLocationMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatEditText etSearch,
      androidx.recyclerview.widget.RecyclerView rvSearchData,
      androidx.appcompat.widget.AppCompatImageView ivClear,
      androidx.appcompat.widget.AppCompatTextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.rvSearchData = rvSearchData;
    this.ivClear = ivClear;
    this.confirmText = confirmText;
  }

  @NonNull
  public static ActivityGoogleLocationMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, going through the deprecated component
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoogleLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach choice on unchanged, adding only the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoogleLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGoogleLocationMapBinding>inflateInternal(inflater, R.layout.activity_google_location_map, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGoogleLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument overload with parent null and attachToRoot false.
    return ViewDataBinding.<ActivityGoogleLocationMapBinding>inflateInternal(inflater, R.layout.activity_google_location_map, null, false, component);
  }

  public static ActivityGoogleLocationMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoogleLocationMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of activity_google_location_map.
    return (ActivityGoogleLocationMapBinding)bind(component, view, R.layout.activity_google_location_map);
  }
}
