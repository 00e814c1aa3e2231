/*
 * Abstract typed holder for the activity_lead_history layout, keeping final references to its ten
 * views: text views, two image views, an edit field, two ConstraintLayouts and a RecyclerView. The
 * static inflate and bind overloads all resolve to that layout id. They use DataBindingUtil's
 * default component unless one is given.
 */
package com.priratec.lead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.lead.R;

public abstract class ActivityLeadHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final AppCompatTextView cleanButton;

  @NonNull
  public final RecyclerView leadHistGroup;

  @NonNull
  public final AppCompatImageView searchButton;

  @NonNull
  public final ConstraintLayout leadLayout;

  @NonNull
  public final AppCompatEditText leadSearch;

  @NonNull
  public final AppCompatImageView searchCloseButton;

  @NonNull
  public final TextView tvSearchTag;

  @NonNull
  public final TextView statusBarText;

  /**
   * Field names need not match view ids, since the subclass decides which mapped view fills each
   * parameter. A layout change must keep that subclass's casts in the same order as these
   * parameters. Two parameter pairs share types, so a swap still compiles.
   */
  public ActivityLeadHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textView6, ConstraintLayout constraintLayout4,
      AppCompatTextView cleanButton, RecyclerView leadHistGroup, AppCompatImageView searchButton,
      ConstraintLayout leadLayout, AppCompatEditText leadSearch, AppCompatImageView searchCloseButton,
      TextView tvSearchTag, TextView statusBarText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView6 = textView6;
    this.constraintLayout4 = constraintLayout4;
    this.cleanButton = cleanButton;
    this.leadHistGroup = leadHistGroup;
    this.searchButton = searchButton;
    this.leadLayout = leadLayout;
    this.leadSearch = leadSearch;
    this.searchCloseButton = searchCloseButton;
    this.tvSearchTag = tvSearchTag;
    this.statusBarText = statusBarText;
  }

  /**
   * The inflated view is added to root only when attachToRoot is true. Root may be null, in which
   * case the view is returned detached.
   */
  @NonNull
  public static ActivityLeadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLeadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLeadHistoryBinding>inflateInternal(inflater, R.layout.activity_lead_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLeadHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLeadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with no parent and attachToRoot false.
    return ViewDataBinding.<ActivityLeadHistoryBinding>inflateInternal(inflater, R.layout.activity_lead_history, null, false, component);
  }

  public static ActivityLeadHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLeadHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the bind call is untyped, so its result is cast to
    // this class.
    return (ActivityLeadHistoryBinding)bind(component, view, R.layout.activity_lead_history);
  }
}
