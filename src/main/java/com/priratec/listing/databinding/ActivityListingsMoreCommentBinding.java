/*
 * Exposes the two views of the activity_listings_more_comment layout, a BridgeWebView and a
 * LinearProgressIndicator, as final fields. Static factories inflate the layout, optionally into a
 * parent, or bind a view already inflated from it. Each factory passes through inflateInternal or
 * bind with that same layout id.
 */
package com.priratec.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.priratec.listing.R;

public abstract class ActivityListingsMoreCommentBinding extends ViewDataBinding {
  @NonNull
  public final BridgeWebView bridgeWebView;

  @NonNull
  public final LinearProgressIndicator linearProgressIndicator;

  /**
   * Both views come from the subclass after it has located them. The order is the web view first,
   * then the indicator.
   */
  public ActivityListingsMoreCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BridgeWebView bridgeWebView,
      LinearProgressIndicator linearProgressIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bridgeWebView = bridgeWebView;
    this.linearProgressIndicator = linearProgressIndicator;
  }

  @NonNull
  public static ActivityListingsMoreCommentBinding inflateView(@NonNull LayoutInflater inflater) {
    // Uses the default component, with no parent, so the returned view is not attached.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityListingsMoreCommentBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityListingsMoreCommentBinding>inflateInternal(inflater, R.layout.activity_listings_more_comment, null, false, component);
  }

  @NonNull
  public static ActivityListingsMoreCommentBinding inflateViewAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params, and the caller adds the view
    // itself.
    return inflateViewAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityListingsMoreCommentBinding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityListingsMoreCommentBinding>inflateInternal(inflater, R.layout.activity_listings_more_comment, root, attachToRoot, component);
  }

  public static ActivityListingsMoreCommentBinding bindView(@NonNull View view) {
    // For a view already inflated from activity_listings_more_comment; no new inflation happens.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListingsMoreCommentBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding that bind finds for this layout id.
    return (ActivityListingsMoreCommentBinding)bind(component, view, R.layout.activity_listings_more_comment);
  }
}
