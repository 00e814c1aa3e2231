/*
 * Connects an inflated item_common_select_single tree to the binding fields and tracks whether a
 * rebind is pending. The public constructor has mapBindings fill a three-slot array, with the root
 * in slot 0 and the two ids in sIdsToViews taking slots 1 and 2. The private constructor passes
 * the slots to the parent in its own parameter order. dirtyFlags, guarded by this object's
 * monitor, is set by invalidateAll and cleared by executeBindings.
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

import com.priratec.common.R;

import skin.support.widget.SkinCompatCheckBox;

public class ItemCommonSelectSingleBindingImpl extends ItemCommonSelectSingleBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Slot numbers must match the casts in the private constructor. If an id were moved to another
   * slot without updating the constructor, the wrong view would be cast or a ClassCastException
   * would be thrown.
   */
  @Nullable
  private static final SparseIntArray sIdsToViews = new SparseIntArray();

  static {
    sIdsToViews.put(R.id.addcont_radio_text, 1);
    sIdsToViews.put(R.id.addcont_radio_cb, 2);
  }

  /**
   * The initial -1 is nonzero, so hasPendingBindings is already true before invalidateAll runs.
   */
  private long dirtyFlags = -1;

  public ItemCommonSelectSingleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sIdsToViews));
  }

  private ItemCommonSelectSingleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The checkbox comes from slot 2, the text from slot 1 and the root from slot 0.
    super(bindingComponent, root, 0, (SkinCompatCheckBox) bindings[2], (AppCompatTextView) bindings[1], (ConstraintLayout) bindings[0]
        );
    // Drops the root's plain tag, and setRootTag then ties the root view to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // Scheduling happens outside the lock, after the flag is set.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value, including the initial -1, counts as pending.
      if (dirtyFlags != 0) {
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
      // Resetting the flag is the whole rebind; no view is updated here.
      this.dirtyFlags = 0;
    }
  }
}
