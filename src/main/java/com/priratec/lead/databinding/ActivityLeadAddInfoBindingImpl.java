/*
 * Concrete binding for activity_lead_add_info that wires the layout's views into the parent's
 * fields and has no binding expressions. The constructor maps the inflated tree into a seven-slot
 * array and hands slots 1 to 6 to the parent by position. It keeps slot 0 as the root
 * ConstraintLayout, then marks everything dirty; executeBindings only clears that mark.
 */
package com.priratec.lead.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.lead.R;

public class ActivityLeadAddInfoBindingImpl extends ActivityLeadAddInfoBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. The slot, not the order of these lines,
    // decides which constructor argument receives the view; for example, addLeadCamera at slot 5
    // is passed first.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_lead_top, 1);
    sViewsWithIds.put(R.id.appCompatTextView9, 2);
    sViewsWithIds.put(R.id.addLeadIndiv, 3);
    sViewsWithIds.put(R.id.addLeadCorporate, 4);
    sViewsWithIds.put(R.id.addLeadCamera, 5);
    sViewsWithIds.put(R.id.rvLead, 6);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityLeadAddInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityLeadAddInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable fields are watched, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[5]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[2]
        , (ConstraintLayout) bindings[1]
        , (RecyclerView) bindings[6]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets dirty bit 1 under the lock, then calls requestRebind so that a later pass runs
   * executeBindings.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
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
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
