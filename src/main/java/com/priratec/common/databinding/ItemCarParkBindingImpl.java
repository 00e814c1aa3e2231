/*
 * Holds the edit field, text view and two inner layouts of a car park row and tracks a
 * pending-rebind flag, with no bound variables. The public constructor maps the root view into a
 * five-slot array. The private one hands slots 1 to 4 to the superclass and keeps slot 0 as its
 * own root layout, then invalidateAll requests a first rebind. executeBindings only clears the
 * flag that hasPendingBindings reads.
 */
package com.priratec.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

/**
 * The type Item car park binding.
 */
public class ItemCarParkBindingImpl extends ItemCarParkBinding {

  @Nullable
  private static final IncludedLayouts includedLayouts = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers follow this order, not the order of the superclass parameters.
    sViewsWithIds.put(R.id.etInputNumberForUnit, 1);
    sViewsWithIds.put(R.id.clUnit, 2);
    sViewsWithIds.put(R.id.tvUnit, 3);
    sViewsWithIds.put(R.id.llDel, 4);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Instantiates a new Item car park binding.
   *
   * @param bindingComponent the binding component
   * @param root             the root
   */
  public ItemCarParkBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 5 covers root slot 0 plus the four id slots.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
  }
  private ItemCarParkBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Reordering example: clUnit is mapped to slot 2, so bindings[2] goes first. Next come slot 1
    // for the edit field, slot 4 for llDel and slot 3 for tvUnit.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[2]
        , (AppCompatEditText) bindings[1]
        , (LinearLayoutCompat) bindings[4]
        , (AppCompatTextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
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
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
      // With nothing to apply, clearing the flag is all that marks the rebind as done.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
