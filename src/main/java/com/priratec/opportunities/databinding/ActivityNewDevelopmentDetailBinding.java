package com.priratec.opportunities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.databinding.RvItemNewListBinding;
import com.priratec.opportunities.R;

import skin.support.widget.SkinCompatTextView;

/**
 * Binding base for the new development detail layout, including an RvItemNewListBinding from the
 * common module.
 */
public abstract class ActivityNewDevelopmentDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatImageView leadingIcon;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayoutCompat actionBar;

  @NonNull
  public final AppCompatImageView secondaryIcon;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerViewPrimary;

  @NonNull
  public final RecyclerView recyclerViewSecondary;

  @NonNull
  public final AppCompatImageView trailingIcon;

  @NonNull
  public final RecyclerView recyclerViewTertiary;

  @NonNull
  public final SkinCompatTextView titleText;

  @NonNull
  public final AppCompatTextView textPrimary;

  @NonNull
  public final AppCompatTextView textSecondary;

  @NonNull
  public final AppCompatTextView textTertiary;

  @NonNull
  public final RvItemNewListBinding newListItem;

  /**
   * This argument order differs from the field declaration order; the implementation must pass
   * views in this exact order, since similar types such as the three RecyclerViews or icons would
   * not fail to compile if swapped.
   */
  public ActivityNewDevelopmentDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contentLayout, ConstraintLayout headerLayout,
      AppCompatImageView leadingIcon, AppCompatImageView secondaryIcon,
      AppCompatImageView trailingIcon, RvItemNewListBinding newListItem, Guideline guideline,
      LinearLayoutCompat actionBar, NestedScrollView scrollView,
      RecyclerView recyclerViewPrimary, RecyclerView recyclerViewSecondary,
      RecyclerView recyclerViewTertiary, SkinCompatTextView titleText,
      AppCompatTextView textPrimary, AppCompatTextView textSecondary,
      AppCompatTextView textTertiary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.leadingIcon = leadingIcon;
    this.secondaryIcon = secondaryIcon;
    this.trailingIcon = trailingIcon;
    // The included item binding is stored like a view; it is a child binding, so its lifecycle and
    // pending state belong to whoever owns it.
    this.newListItem = newListItem;
    this.guideline = guideline;
    this.actionBar = actionBar;
    this.scrollView = scrollView;
    this.recyclerViewPrimary = recyclerViewPrimary;
    this.recyclerViewSecondary = recyclerViewSecondary;
    this.recyclerViewTertiary = recyclerViewTertiary;
    this.titleText = titleText;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
    this.textTertiary = textTertiary;
  }

  @NonNull
  public static ActivityNewDevelopmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewDevelopmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component with the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewDevelopmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on activity_new_development_detail mapping to this class.
    return (ActivityNewDevelopmentDetailBinding)ViewDataBinding.<ActivityNewDevelopmentDetailBinding>inflateInternal(inflater, R.layout.activity_new_development_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNewDevelopmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityNewDevelopmentDetailBinding)ViewDataBinding.<ActivityNewDevelopmentDetailBinding>inflateInternal(inflater, R.layout.activity_new_development_detail, null, false, component);
  }

  public static ActivityNewDevelopmentDetailBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewDevelopmentDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of activity_new_development_detail or the cast fails.
    return (ActivityNewDevelopmentDetailBinding)bind(component, view, R.layout.activity_new_development_detail);
  }
}
