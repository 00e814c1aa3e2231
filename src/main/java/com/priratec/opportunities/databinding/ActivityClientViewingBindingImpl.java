/*
 * Concrete binding for activity_client_viewing, with no variables and no observed fields. The
 * constructor maps the inflated tree into an array of 12 slots, gives slots 1 to 11 to the
 * parent's fields, keeps slot 0 as the root, then marks everything dirty. mDirtyFlags is the only
 * mutable state: invalidateAll sets it, hasPendingBindings reports it, and executeBindings clears
 * it without touching any view.
 */
package com.priratec.opportunities.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priratec.opportunities.R;

public class ActivityClientViewingBindingImpl extends ActivityClientViewingBinding {

  // 子集集合
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  // id 集合
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  // 标记
  private long mDirtyFlags = -1L;

  // 根布局
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  static {
    sIncludes = null;
    // Each entry maps a view id to its slot in the bindings array, and these slot numbers must
    // match the indices read in the private constructor. For example, R.id.etInputArea goes to
    // slot 10, which becomes etInputArea.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tvTitleDate, 1);
    sViewsWithIds.put(R.id.clStartDate, 2);
    sViewsWithIds.put(R.id.imgStartDateTime, 3);
    sViewsWithIds.put(R.id.tvStartDate, 4);
    sViewsWithIds.put(R.id.clEndDate, 5);
    sViewsWithIds.put(R.id.imgEndDateTime, 6);
    sViewsWithIds.put(R.id.tvEndDate, 7);
    sViewsWithIds.put(R.id.tvTitleDescription, 8);
    sViewsWithIds.put(R.id.clDescription, 9);
    sViewsWithIds.put(R.id.etInputArea, 10);
    sViewsWithIds.put(R.id.tvInputAreaCount, 11);
  }

  public ActivityClientViewingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the slot count: slot 0 for the root plus the 11 ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ActivityClientViewingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (android.widget.TextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, so the first rebind is requested only after every field has been set.
    invalidateAll();
  }


  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the single dirty bit this binding uses; requestRebind then schedules
        // executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // This returns true from construction until the first executeBindings, because the
        // constructor's invalidateAll leaves the flag at 0x1.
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
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
