/*
 * Implements the binding for filter_singlecheck_page. The static table assigns R.id.title to slot
 * 1 and R.id.recyclerview to slot 2, mapBindings fills a three-slot array from the view tree, and
 * the constructor passes those slots up to the parent. Since nothing is bound, the dirty flag set
 * by invalidateAll only marks a pending pass, and executeBindings clears it.
 */
package com.priratec.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.R;

public class FilterSinglecheckPageBindingImpl extends FilterSinglecheckPageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 stays for the root ConstraintLayout, so the ids start at 1.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.recyclerview, 2);
  }

  private @NonNull
  final ConstraintLayout mboundView0;
  private long mDirtyFlags = -1L;

  public FilterSinglecheckPageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A size of 3 gives slot 0 for the root, slot 1 for the title and slot 2 for the RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FilterSinglecheckPageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The RecyclerView in slot 2 goes first because the parent lists recyclerview before title.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root view's tag before setRootTag attaches this binding to root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules a pass that calls executeBindings; hasPendingBindings stays true until that pass
    // runs.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always returns false because the parent was given a local field count of 0, so there are no
    // observed fields to react to.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
