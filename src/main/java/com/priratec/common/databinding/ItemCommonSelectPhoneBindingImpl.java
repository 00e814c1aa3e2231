/*
 * Connects an inflated item_common_select_phone view tree to the binding fields and tracks whether
 * a rebind is pending. The public constructor asks mapBindings to gather the views into a
 * four-slot array, with the root in slot 0 and the other slots taken from sIdsToViews. The private
 * constructor then hands those slots to the parent's fields. dirtyFlags is guarded by this
 * object's monitor: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads
 * it.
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

public class ItemCommonSelectPhoneBindingImpl extends ItemCommonSelectPhoneBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Maps view ids to array slots. Slot 0 is kept for the root, which is why the ids start at 1 and
   * mapBindings is asked for 4 slots.
   */
  @Nullable
  private static final SparseIntArray sIdsToViews = new SparseIntArray();

  static {
    sIdsToViews.put(R.id.addcont_value, 1);
    // The id spelled addcont_lable fills slot 2, which the private constructor passes on as
    // addcontLabel.
    sIdsToViews.put(R.id.addcont_lable, 2);
    sIdsToViews.put(R.id.addcont_radio_cb, 3);
  }

  /**
   * Starts nonzero, so the binding counts as pending even before the constructor's invalidateAll
   * sets it to 1.
   */
  private long dirtyFlags = -1;

  public ItemCommonSelectPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sIdsToViews));
  }

  private ItemCommonSelectPhoneBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from parameter order: the label is slot 2, the checkbox slot 3, the value
    // slot 1 and the root slot 0. Passing 0 as the local field count means no observable fields
    // are watched.
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (SkinCompatCheckBox) bindings[3], (AppCompatTextView) bindings[1], (ConstraintLayout) bindings[0]
        );
    // Clears the plain tag carried by the layout's root before setRootTag links the root view to
    // this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // Runs after the synchronized block ends, so the monitor is not held while the rebind is
    // scheduled.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Both arguments are ignored and nothing is stored, so the same value comes back for every
    // variable id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the pending flag; no view in this layout receives a value from this method.
      this.dirtyFlags = 0;
    }
  }
}
