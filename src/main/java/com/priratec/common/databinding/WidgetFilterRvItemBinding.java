/*
 * Binds the widget_filter_rv_item layout: a RelativeLayout root and a CustomSkinCompatTextView
 * held in the final tabName field. Static inflate and bind overloads that lack a component fetch
 * DataBindingUtil's default one and delegate, so each path ends in inflateInternal or the base
 * bind with this layout id. The two fields are set only in the constructor.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;
import com.priratec.common.skin.CustomSkinCompatTextView;

public abstract class WidgetFilterRvItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final CustomSkinCompatTextView tabName;

  /**
   * rootLayout comes before tabName, and the concrete subclass has to pass them in that
   * same order.
   */
  public WidgetFilterRvItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, CustomSkinCompatTextView tabName) {
    // super stores the component, root and local field count before either view field is set; each
    // view argument is then kept unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tabName = tabName;
  }

  @NonNull
  public static WidgetFilterRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload below, which inflates with a null parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetFilterRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters; with true the inflated item is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetFilterRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This and the next overload share the layout id, so every inflate variant yields the same
    // item tree.
    return ViewDataBinding.<WidgetFilterRvItemBinding>inflateInternal(inflater, R.layout.widget_filter_rv_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetFilterRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetFilterRvItemBinding>inflateInternal(inflater, R.layout.widget_filter_rv_item, null, false, component);
  }

  public static WidgetFilterRvItemBinding bind(@NonNull View view) {
    // Wraps an item view already inflated from this layout instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetFilterRvItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding that the base bind returns for this layout id.
    return (WidgetFilterRvItemBinding)bind(component, view, R.layout.widget_filter_rv_item);
  }
}
