/*
 * Gives typed access to the views of the activity_create_house layout, along with the ways to
 * build it. The static inflate overloads inflate that layout, and bind wraps a root view that has
 * already been inflated from it. Each route ends in ViewDataBinding's library code, which creates
 * the concrete subclass and passes every mapped view into the constructor. The overloads without a
 * component argument fetch DataBindingUtil's default component and delegate to the deprecated
 * overloads, so each kind of call has a single path.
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

import com.priratec.common.view.MyLinearlayout;
import com.priratec.common.widget.ArrowRectangleView;
import com.priratec.properties.R;

import skin.support.widget.SkinCompatTextView;

/**
 * Holds one final reference per view with an id, so callers reach views through fields rather than
 * repeated lookups. The binding logic itself lives in the subclass.
 */
public abstract class ActivityCreateHouseBinding extends ViewDataBinding {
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

  /**
   * Stores each view exactly as passed. The argument order must line up with the subclass's casts
   * of its bindings slots, because a swap would put a view in the wrong field or fail the cast at
   * construction.
   */
  public ActivityCreateHouseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArrowRectangleView avInfo, ConstraintLayout clInfo, ConstraintLayout clTitle,
      ConstraintLayout root, ImageButton imgBack, AppCompatImageView imgInfo,
      LinearLayoutCompat llCustomField, LinearLayout llSubmit, MyLinearlayout myLinearLayout,
      RecyclerView rvCustomField, RecyclerView rvDetail, AppCompatTextView title,
      SkinCompatTextView tvDraft, SkinCompatTextView tvSubmit) {
    // _localFieldCount sizes the parent's table of observed fields; the subclass passes 0.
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
  }

  @NonNull
  public static ActivityCreateHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_create_house and returns the binding built for
    // it, here detached.
    return ViewDataBinding.<ActivityCreateHouseBinding>inflateInternal(inflater, R.layout.activity_create_house, null, false, component);
  }

  @NonNull
  public static ActivityCreateHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same layout id as the detached overload, so both paths give the same binding type.
    return ViewDataBinding.<ActivityCreateHouseBinding>inflateInternal(inflater, R.layout.activity_create_house, root, attachToRoot, component);
  }

  public static ActivityCreateHouseBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateHouseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_create_house tree, since the
    // library picks the binding from the layout id.
    return (ActivityCreateHouseBinding)bind(component, view, R.layout.activity_create_house);
  }
}
