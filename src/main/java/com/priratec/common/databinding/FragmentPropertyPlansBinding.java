/*
 * Holds the four views of fragment_property_plans as final fields filled once by the protected
 * constructor: two RecyclerViews (rvFloorPlan, rvFloorPlanPdf) and two AppCompatTextViews
 * (planNoDataView, pdfNoDataView). Callers obtain an instance through the inflate or bind
 * overloads. These all end in the library's inflateInternal or bind for this layout id, supplying
 * DataBindingUtil's default component when none is given.
 */
package com.priratec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

/**
 * Binding of R.layout.fragment_property_plans.
 */
public abstract class FragmentPropertyPlansBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFloorPlan;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView planNoDataView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFloorPlanPdf;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView pdfNoDataView;


  /**
   * Argument order matters. FragmentPropertyPlansBindingImpl passes mapped slots 1 to 4 in exactly
   * this order, and the list pair and the text pair share types, so reordering parameters would
   * still compile and silently swap views.
   */
  protected FragmentPropertyPlansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvFloorPlan,
      androidx.appcompat.widget.AppCompatTextView planNoDataView,
      androidx.recyclerview.widget.RecyclerView rvFloorPlanPdf,
      androidx.appcompat.widget.AppCompatTextView pdfNoDataView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFloorPlan = rvFloorPlan;
    this.planNoDataView = planNoDataView;
    this.rvFloorPlanPdf = rvFloorPlanPdf;
    this.pdfNoDataView = pdfNoDataView;
  }

  @NonNull
  public static FragmentPropertyPlansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the root to the parent immediately; false only uses the parent for
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPropertyPlansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPropertyPlansBinding>inflateInternal(inflater, R.layout.fragment_property_plans, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPropertyPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPropertyPlansBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the three-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentPropertyPlansBinding>inflateInternal(inflater, R.layout.fragment_property_plans, null, false, component);
  }

  public static FragmentPropertyPlansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPropertyPlansBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the view up by this layout id; the cast holds only for the root of
    // fragment_property_plans.
    return (FragmentPropertyPlansBinding)bind(component, view, R.layout.fragment_property_plans);
  }
}
