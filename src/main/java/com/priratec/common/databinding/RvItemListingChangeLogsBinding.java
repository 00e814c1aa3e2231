/*
 * Exposes the two text views of rv_item_listing_change_logs, the action and the user, as final
 * fields; the root layout is not exposed here. Static factories inflate the layout or bind to a
 * view already inflated from it. Overloads without a component fill in DataBindingUtil's default
 * component and forward to the deprecated overloads, which call ViewDataBinding with this layout's
 * resource id. The concrete subclass looks up the views and passes them to the constructor.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

public abstract class RvItemListingChangeLogsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView rvChangelogsAction;

  @NonNull
  public final AppCompatTextView rvChangelogsUser;

  /**
   * Stores the two text views in the order the subclass passes them, the action first and then the
   * user.
   */
  public RvItemListingChangeLogsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView rvChangelogsAction,
      AppCompatTextView rvChangelogsUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvChangelogsAction = rvChangelogsAction;
    this.rvChangelogsUser = rvChangelogsUser;
  }

  @NonNull
  public static RvItemListingChangeLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemListingChangeLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false drops the root's layout_ attributes, because the
    // inflater has no parent to build layout params from.
    return ViewDataBinding.<RvItemListingChangeLogsBinding>inflateInternal(inflater, R.layout.rv_item_listing_change_logs, null, false, component);
  }

  @NonNull
  public static RvItemListingChangeLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemListingChangeLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the parent keeps the root's layout params even when attachToRoot is false.
    return ViewDataBinding.<RvItemListingChangeLogsBinding>inflateInternal(inflater, R.layout.rv_item_listing_change_logs, root, attachToRoot, component);
  }

  public static RvItemListingChangeLogsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemListingChangeLogsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from rv_item_listing_change_logs; the library result is cast to this
    // type.
    return (RvItemListingChangeLogsBinding)bind(component, view, R.layout.rv_item_listing_change_logs);
  }
}
