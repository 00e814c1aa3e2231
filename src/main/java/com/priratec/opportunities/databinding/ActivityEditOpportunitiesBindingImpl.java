/*
 * Concrete binding for activity_edit_opportunities, with no variables and no observed fields. The
 * constructor maps the tree into 4 slots and passes slots 3, 2 and 1 to the parent as
 * etOpportunityName, tvOpportunityNameTitle and tvRedPointForName. It keeps slot 0 as the root and
 * requests a first rebind. mDirtyFlags is set to 0x1 by invalidateAll, read by hasPendingBindings
 * and cleared by executeBindings, which writes no view.
 */
package com.priratec.opportunities.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priratec.opportunities.R;

public class ActivityEditOpportunitiesBindingImpl extends ActivityEditOpportunitiesBinding {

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
    // Slot numbers here must match the indices read in the private constructor; for example,
    // R.id.etOpportunityName maps to slot 3.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tvRedPointForName, 1);
    sViewsWithIds.put(R.id.tvOpportunityNameTitle, 2);
    sViewsWithIds.put(R.id.etOpportunityName, 3);
  }

  public ActivityEditOpportunitiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root plus the three ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityEditOpportunitiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }


  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Stays true from construction until executeBindings first runs.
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
