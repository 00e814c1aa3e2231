/*
 * Typed holder for the views of activity_close_new_development, with static factories; it includes
 * two FilterTypeRadioBinding instances for nested radio layouts. inflate builds the tree from the
 * layout and bind wraps one that already exists. The short overloads add the default binding
 * component and delegate to the longer ones, which pass R.layout.activity_close_new_development to
 * ViewDataBinding. Every field is final and is set once by the constructor.
 */
package com.priratec.opportunities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.opportunities.R;

public abstract class ActivityCloseNewDevelopmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etCloseNewDev;

  @NonNull
  public final LinearLayoutCompat llCloseType;

  /**
   * raCloseLost and raClosedWon are whole child bindings rather than views, so callers reach the
   * radio layouts' views through them.
   */
  @NonNull
  public final FilterTypeRadioBinding raCloseLost;

  @NonNull
  public final FilterTypeRadioBinding raClosedWon;

  @NonNull
  public final TextView tvCloseNewDevCount;

  @NonNull
  public final AppCompatTextView tvDescriptionTitle;

  @NonNull
  public final AppCompatTextView tvOpportunityTypeTitle;

  /**
   * The two FilterTypeRadioBinding parameters sit side by side. A subclass that swaps them still
   * compiles, but the won and lost bindings would be exchanged.
   */
  public ActivityCloseNewDevelopmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText etCloseNewDev, LinearLayoutCompat llCloseType,
      FilterTypeRadioBinding raCloseLost, FilterTypeRadioBinding raClosedWon,
      TextView tvCloseNewDevCount, AppCompatTextView tvDescriptionTitle,
      AppCompatTextView tvOpportunityTypeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCloseNewDev = etCloseNewDev;
    this.llCloseType = llCloseType;
    this.raCloseLost = raCloseLost;
    this.raClosedWon = raClosedWon;
    this.tvCloseNewDevCount = tvCloseNewDevCount;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvOpportunityTypeTitle = tvOpportunityTypeTitle;
  }

  @NonNull
  public static ActivityCloseNewDevelopmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the (LayoutInflater, Object) overload, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCloseNewDevelopmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCloseNewDevelopmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return (ActivityCloseNewDevelopmentBinding)ViewDataBinding.<ActivityCloseNewDevelopmentBinding>inflateInternal(inflater, R.layout.activity_close_new_development, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCloseNewDevelopmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityCloseNewDevelopmentBinding)ViewDataBinding.<ActivityCloseNewDevelopmentBinding>inflateInternal(inflater, R.layout.activity_close_new_development, null, false, component);
  }

  public static ActivityCloseNewDevelopmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCloseNewDevelopmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view as activity_close_new_development and casts the result to
    // this type.
    return (ActivityCloseNewDevelopmentBinding)bind(component, view, R.layout.activity_close_new_development);
  }
}
