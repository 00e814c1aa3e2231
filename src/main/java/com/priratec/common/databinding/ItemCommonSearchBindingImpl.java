/*
 * Holds the check box and four text views of a search result row and tracks a pending-rebind flag,
 * with no bound variables. The public constructor maps the root view into a six-slot array, and
 * the private one passes the slots to the superclass in its parameter order. It then clears the
 * root's tag, attaches this binding to the root and requests a first rebind. executeBindings
 * completes that rebind by resetting the flag.
 */
package com.priratec.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

/**
 * The type Item common search binding.
 */
public class ItemCommonSearchBindingImpl extends ItemCommonSearchBinding {

  @Nullable
  private static final IncludedLayouts includedLayouts = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_search, 1);
    sViewsWithIds.put(R.id.tag, 2);
    sViewsWithIds.put(R.id.desc, 3);
    sViewsWithIds.put(R.id.phone, 4);
    sViewsWithIds.put(R.id.cb_search, 5);
  }

  /**
   * Instantiates a new Item common search binding.
   *
   * @param bindingComponent the binding component
   * @param root             the root
   */
  public ItemCommonSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 6 covers root slot 0 plus the five id slots.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds));
  }
  private ItemCommonSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Reordering example: the superclass takes rootLayout, cbSearch, desc, phone, tag and
    // tvSearch, so slots 0, 5, 3, 4, 2 and 1 are passed in that order.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (AppCompatCheckBox) bindings[5]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs last, so the dirty flag and the rebind request start from a fully built binding.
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
