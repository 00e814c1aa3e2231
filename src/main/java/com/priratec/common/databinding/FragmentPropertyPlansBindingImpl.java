/*
 * Turns an inflated fragment_property_plans tree into its binding. mapBindings places the root at
 * slot 0 and the four id'd views at slots 1 to 4 of a five-element array. The private constructor
 * feeds those slots to the parent in declared order, then tags the root and marks the binding
 * dirty. Having no variables, its rebind cycle only flips the dirty flag between 1 and 0.
 */
package com.priratec.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

/**
 * Binds fragment_property_plans; it has no variables, so executing only clears the dirty flag.
 */
public class FragmentPropertyPlansBindingImpl extends FragmentPropertyPlansBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_floor_plan, 1);
    sViewsWithIds.put(R.id.plan_no_data_view, 2);
    sViewsWithIds.put(R.id.rv_floor_plan_pdf, 3);
    // Each id's slot is its index in the bindings array; the constructor's count of 5 is the root
    // plus these four.
    sViewsWithIds.put(R.id.pdf_no_data_view, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentPropertyPlansBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentPropertyPlansBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock is held because hasPendingBindings reads the flag under the same monitor;
    // requestRebind runs after the lock is released.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
