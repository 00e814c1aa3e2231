/*
 * Holds the check box and label of a single-select row and tracks a pending-rebind flag, with no
 * bound variables. The public constructor maps the root view into a three-slot array, and the
 * private one passes those slots to the superclass. It then clears the root's tag, attaches this
 * binding to the root and requests a first rebind. executeBindings only resets the flag.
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

/**
 * The type Item bottom select signle binding.
 */
public class ItemBottomSelectSignleBindingImpl extends ItemBottomSelectSignleBinding {

  @Nullable
  private static final IncludedLayouts includedLayouts = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The label lands in slot 1 and the check box in slot 2; slot 0 is the root.
    sViewsWithIds.put(R.id.addcont_radio_text, 1);
    sViewsWithIds.put(R.id.addcont_radio_cb, 2);
  }

  /**
   * Instantiates a new Item bottom select signle binding.
   *
   * @param bindingComponent the binding component
   * @param root             the root
   */
  public ItemBottomSelectSignleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
  }
  private ItemBottomSelectSignleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are reordered to match the superclass parameters: bindings[2] becomes radioCheckBox,
    // bindings[1] becomes radioText and bindings[0] becomes rootLayout.
    super(bindingComponent, root, 0
        , (SkinCompatCheckBox) bindings[2]
        , (AppCompatTextView) bindings[1]
        , (ConstraintLayout) bindings[0]
        );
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
    // Returns true for any id without storing the value, since this binding has nothing to bind.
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
