/*
 * Exposes the seekbar and tvDownload views of activity_skin_download as typed final fields. Every
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_skin_download. The library builds the subclass tied to that layout, and that
 * subclass fills the fields through the constructor. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.priratec.comm.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.comm.login.R;

public abstract class ActivitySkinDownloadBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final AppCompatTextView tvDownload;

  /**
   * Only the two views with ids are stored here; the root view is kept by the implementation.
   */
  public ActivitySkinDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar seekbar, AppCompatTextView tvDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekbar = seekbar;
    this.tvDownload = tvDownload;
  }

  @NonNull
  public static ActivitySkinDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySkinDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivitySkinDownloadBinding>inflateInternal(inflater, R.layout.activity_skin_download, null, false, bindingComponent);
  }

  @NonNull
  public static ActivitySkinDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root, which must then be non-null to take it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySkinDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivitySkinDownloadBinding>inflateInternal(inflater, R.layout.activity_skin_download, root, attachToRoot, bindingComponent);
  }

  public static ActivitySkinDownloadBinding bind(@NonNull View view) {
    // Expects the root view of an inflated activity_skin_download layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySkinDownloadBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects the implementation, and the cast relies on that choice.
    return (ActivitySkinDownloadBinding)bind(bindingComponent, view, R.layout.activity_skin_download);
  }
}
