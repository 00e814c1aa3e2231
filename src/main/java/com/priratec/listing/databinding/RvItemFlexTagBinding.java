/*
 * Typed holder for R.layout.rv_item_flex_tag that exposes its single RecyclerView. The static
 * inflate and bind factories pass the layout id to ViewDataBinding, and RvItemFlexTagBindingImpl
 * supplies the resolved view to the constructor.
 */
package com.priratec.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.listing.R;

public abstract class RvItemFlexTagBinding extends ViewDataBinding {
  /**
   * The Impl fills this from the view with id rv_flex_tag.
   */
  @NonNull
  public final RecyclerView flexTagRecycler;

  public RvItemFlexTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView flexTagRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flexTagRecycler = flexTagRecycler;
  }

  @NonNull
  public static RvItemFlexTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout params are not resolved
   * against a parent.
   */
  @Deprecated
  @NonNull
  public static RvItemFlexTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RvItemFlexTagBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rv_item_flex_tag, null, false,
        component);
  }

  /**
   * root supplies the layout params. For RecyclerView item views, attachToRoot must be false
   * because the RecyclerView adds the child itself.
   */
  @NonNull
  public static RvItemFlexTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemFlexTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RvItemFlexTagBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rv_item_flex_tag, root,
        attachToRoot, component);
  }

  public static RvItemFlexTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view was inflated from R.layout.rv_item_flex_tag.
   */
  @Deprecated
  public static RvItemFlexTagBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RvItemFlexTagBinding)ViewDataBinding.bind(component, view, R.layout.rv_item_flex_tag);
  }
}
