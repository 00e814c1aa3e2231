/*
 * Typed handles for the rv_item_unit_files layout: a root ConstraintLayout, a RecyclerView and two
 * AppCompatTextViews. The static bind and inflate overloads route through ViewDataBinding with
 * that layout resource; the shorter ones add DataBindingUtil's default component. The subclass
 * built there sets the four final fields in its constructor, and callers read views straight from
 * them afterwards.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.R;

/**
 * Fields are assigned once and never change. Because unitFilesList is a RecyclerView, it shows
 * rows only after the caller gives it an adapter.
 */
public abstract class RvItemUnitFilesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView unitFilesList;

  @NonNull
  public final AppCompatTextView groupText;

  @NonNull
  public final AppCompatTextView noDataText;

  /**
   * The parameter order must match the order of the casts in the subclass constructor. A mismatch
   * would put a view of the wrong kind into a field, or fail the cast.
   */
  public RvItemUnitFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView unitFilesList, AppCompatTextView groupText,
      AppCompatTextView noDataText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.unitFilesList = unitFilesList;
    this.groupText = groupText;
    this.noDataText = noDataText;
  }

  public static RvItemUnitFilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemUnitFilesBinding bind(@NonNull View view, @Nullable Object component) {
    // Matches the view against rv_item_unit_files. The cast holds because that layout maps to a
    // subclass of this type.
    return (RvItemUnitFilesBinding)bind(component, view, R.layout.rv_item_unit_files);
  }

  @NonNull
  public static RvItemUnitFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvItemUnitFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemUnitFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when attachToRoot is true. Otherwise root just
    // supplies its layout params.
    return (RvItemUnitFilesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rv_item_unit_files, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RvItemUnitFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the view comes back detached, with no parent layout params applied.
    return (RvItemUnitFilesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rv_item_unit_files, null, false, component);
  }
}
