/*
 * Typed holder for the three named views of activity_edit_opportunities, with static factories.
 * inflate builds the tree from that layout and bind wraps one already built. The short overloads
 * add the default binding component and delegate, and the longest ones pass
 * R.layout.activity_edit_opportunities to ViewDataBinding. The fields are final and are set once
 * by the constructor.
 */
package com.priratec.opportunities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.opportunities.R;

/**
 * 编辑机会
 *
 */
public abstract class ActivityEditOpportunitiesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etOpportunityName;

  @NonNull
  public final AppCompatTextView tvOpportunityNameTitle;

  @NonNull
  public final AppCompatTextView tvRedPointForName;

  /**
   * The two AppCompatTextView parameters are adjacent, so a subclass that swaps them still
   * compiles; each argument is stored as given.
   */
  public ActivityEditOpportunitiesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText etOpportunityName,
      AppCompatTextView tvOpportunityNameTitle, AppCompatTextView tvRedPointForName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etOpportunityName = etOpportunityName;
    this.tvOpportunityNameTitle = tvOpportunityNameTitle;
    this.tvRedPointForName = tvRedPointForName;
  }

  @NonNull
  public static ActivityEditOpportunitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the (LayoutInflater, Object) overload, so the tree is inflated with no parent
    // and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditOpportunitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditOpportunitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the newly inflated root, which is attached to root only when
    // attachToRoot is true.
    return (ActivityEditOpportunitiesBinding)ViewDataBinding.<ActivityEditOpportunitiesBinding>inflateInternal(inflater, R.layout.activity_edit_opportunities, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEditOpportunitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityEditOpportunitiesBinding)ViewDataBinding.<ActivityEditOpportunitiesBinding>inflateInternal(inflater, R.layout.activity_edit_opportunities, null, false, component);
  }

  public static ActivityEditOpportunitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditOpportunitiesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view as activity_edit_opportunities and casts the result to this type.
    return (ActivityEditOpportunitiesBinding)bind(component, view, R.layout.activity_edit_opportunities);
  }
}
