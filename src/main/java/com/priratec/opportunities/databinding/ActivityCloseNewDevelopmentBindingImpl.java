/*
 * Concrete binding for activity_close_new_development that owns two included
 * FilterTypeRadioBinding children and forwards its lifecycle calls to them. The constructor maps
 * the tree into 8 slots, with the includes in slots 2 and 3 inside slot 1, then registers both as
 * contained bindings and marks everything dirty. mDirtyFlags uses three bits: 0x1 and 0x2 for
 * changes reported by local fields 0 and 1, and 0x4 for a full invalidation. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding first, then
 * on raClosedWon and raCloseLost in that order.
 */
package com.priratec.opportunities.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priratec.opportunities.R;

import com.priratec.opportunities.BR;

public class ActivityCloseNewDevelopmentBindingImpl extends ActivityCloseNewDevelopmentBinding {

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
    // 8 slots: the root is 0, llCloseType is 1, the two includes are 2 and 3, and the four id
    // views are 4 to 7.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    // Both includes live inside slot 1 and fill slots 2 and 3 in that order; 2 becomes
    // raClosedWon and 3 becomes raCloseLost.
    sIncludes.setIncludes(1, 
            new String[] {"filter_type_radio", "filter_type_radio"},
            new int[] {2, 3},
            new int[] {R.layout.filter_type_radio,
                R.layout.filter_type_radio});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tvOpportunityTypeTitle, 4);
    sViewsWithIds.put(R.id.tvDescriptionTitle, 5);
    sViewsWithIds.put(R.id.etCloseNewDev, 6);
    sViewsWithIds.put(R.id.tvCloseNewDevCount, 7);
  }

  public ActivityCloseNewDevelopmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityCloseNewDevelopmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 local fields, which onFieldChange dispatches as ids 0 and 1.
    super(bindingComponent, root, 2
        , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
        , (com.priratec.opportunities.databinding.FilterTypeRadioBinding) bindings[3]
        , (com.priratec.opportunities.databinding.FilterTypeRadioBinding) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.llCloseType.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registering each include as a contained binding ties it to this parent, so a rebind the
    // child requests is carried out through this binding.
    setContainedBinding(this.raCloseLost);
    setContainedBinding(this.raClosedWon);
    setRootTag(root);
    invalidateAll();
  }


  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-invalidation bit, kept separate from the child bits 0x1 and 0x2. For
        // example, a later change from field 1 makes the flags 0x4 | 0x2 = 0x6.
        mDirtyFlags = 0x4L;
    }
    raClosedWon.invalidateAll();
    raCloseLost.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The children are asked only when this binding's own flags are 0, so any set bit returns true
    // at once.
    if (raClosedWon.hasPendingBindings()) {
      return true;
    }
    if (raCloseLost.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    raClosedWon.setLifecycleOwner(lifecycleOwner);
    raCloseLost.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeTabFilterTypeRadioFirst((com.priratec.opportunities.databinding.FilterTypeRadioBinding) object, fieldId);
        case 1 :
            return onChangeSecondFilterTypeRadio((com.priratec.opportunities.databinding.FilterTypeRadioBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSecondFilterTypeRadio(com.priratec.opportunities.databinding.FilterTypeRadioBinding SecondFilterTypeRadio, int fieldId) {
    // Only a BR._all notification sets the bit; any other property id returns false and leaves
    // mDirtyFlags unchanged.
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeTabFilterTypeRadioFirst(com.priratec.opportunities.databinding.FilterTypeRadioBinding TabFilterTypeRadioFirst, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Flags are cleared before the children run, and no view of this layout is written here.
        mDirtyFlags = 0;
    }
    // execute the children binded.
    executeBindingsOn(raClosedWon);
    executeBindingsOn(raCloseLost);
  }

}
