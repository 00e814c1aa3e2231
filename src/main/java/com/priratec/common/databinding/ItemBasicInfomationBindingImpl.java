/*
 * Holds the two text views of a row layout and tracks whether a rebind is pending, with no bound
 * variables. The public constructor maps the root view into a three-slot array. The private one
 * passes slots 1 and 2 to the superclass as the title and value views and keeps slot 0 as its own
 * root layout. It then calls invalidateAll, which marks the binding dirty and requests a rebind;
 * executeBindings later clears that flag.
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

/**
 * The type Item basic infomation binding.
 */
public class ItemBasicInfomationBindingImpl extends ItemBasicInfomationBinding {

  @Nullable
  private static final IncludedLayouts includedLayouts = null;
  /**
   * Each id maps to its slot in the array from mapBindings; slot 0 belongs to the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_basic_info_title, 1);
    sViewsWithIds.put(R.id.tv_basic_info_value, 2);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Instantiates a new Item basic infomation binding.
   *
   * @param bindingComponent the binding component
   * @param root             the root
   */
  public ItemBasicInfomationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 3 covers root slot 0 plus id slots 1 and 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
  }
  private ItemBasicInfomationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value counts as pending in hasPendingBindings. The lock keeps this write
        // consistent with the read there and the reset in executeBindings.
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
