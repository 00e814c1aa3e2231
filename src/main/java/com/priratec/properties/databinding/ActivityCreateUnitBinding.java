/*
 * Gives typed access to the views of the activity_create_unit layout, along with the ways to build
 * it. The inflate overloads inflate the layout, and bind wraps an existing root. Both end in
 * ViewDataBinding, which creates the concrete subclass and passes the mapped views to the
 * constructor. Two further views, tab and pager, are not passed in; the constructor looks them up
 * by id under the root. Overloads without a component fetch DataBindingUtil's default component
 * and delegate to the deprecated overloads.
 */
package com.priratec.properties.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.priratec.common.view.MyLinearlayout;
import com.priratec.common.widget.ArrowRectangleView;
import com.priratec.properties.R;

import skin.support.widget.SkinCompatTextView;

/**
 * Holds one final reference per view, set once in the constructor.
 */
public abstract class ActivityCreateUnitBinding extends ViewDataBinding {
  @NonNull
  public final ArrowRectangleView avInfo;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageButton imgBack;

  @NonNull
  public final AppCompatImageView imgInfo;

  @NonNull
  public final LinearLayoutCompat llCustomField;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final MyLinearlayout myLinearLayout;

  @NonNull
  public final RecyclerView rvCustomField;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final SkinCompatTextView tvDraft;

  @NonNull
  public final SkinCompatTextView tvSubmit;

  /** The single-dwelling form's page tabs and pages (gone on the unit form). */
  @NonNull
  public final TabLayout tab;

  /**
   * Found by id under the root, the same way as tab.
   */
  @NonNull
  public final ViewPager pager;

  /**
   * The argument list covers only the mapped views, whose order must match the subclass's casts;
   * tab and pager are resolved at the end of the body.
   */
  public ActivityCreateUnitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArrowRectangleView avInfo, ConstraintLayout clInfo, ConstraintLayout clTitle,
      ConstraintLayout root, ImageButton imgBack, AppCompatImageView imgInfo,
      LinearLayoutCompat llCustomField, LinearLayout llSubmit, MyLinearlayout myLinearLayout,
      RecyclerView rvCustomField, RecyclerView rvDetail, AppCompatTextView title,
      SkinCompatTextView tvDraft, SkinCompatTextView tvSubmit) {
    // _localFieldCount sizes the parent's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.avInfo = avInfo;
    this.clInfo = clInfo;
    this.clTitle = clTitle;
    this.root = root;
    this.imgBack = imgBack;
    this.imgInfo = imgInfo;
    this.llCustomField = llCustomField;
    this.llSubmit = llSubmit;
    this.myLinearLayout = myLinearLayout;
    this.rvCustomField = rvCustomField;
    this.rvDetail = rvDetail;
    this.title = title;
    this.tvDraft = tvDraft;
    this.tvSubmit = tvSubmit;
    // findViewById searches the whole tree under _root once, and the result is kept so later code
    // does not repeat the search.
    this.tab = _root.findViewById(R.id.tab);
    this.pager = _root.findViewById(R.id.pager);
  }

  @NonNull
  public static ActivityCreateUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Fetches the default component, then inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_create_unit; with null parent and false, the root
    // stays detached.
    return ViewDataBinding.<ActivityCreateUnitBinding>inflateInternal(inflater, R.layout.activity_create_unit, null, false, component);
  }

  @NonNull
  public static ActivityCreateUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateUnitBinding>inflateInternal(inflater, R.layout.activity_create_unit, root, attachToRoot, component);
  }

  public static ActivityCreateUnitBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateUnitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_create_unit tree, since the library
    // picks the binding from the layout id.
    return (ActivityCreateUnitBinding)bind(component, view, R.layout.activity_create_unit);
  }
}
