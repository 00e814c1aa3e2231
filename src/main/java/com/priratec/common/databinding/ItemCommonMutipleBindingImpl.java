/*
 * Holds the check box and label of a multiple-choice row and tracks a pending-rebind flag, with no
 * bound variables. The public constructor maps the root view into a three-slot array, and the
 * private one passes those slots to the superclass in its own parameter order. It then clears the
 * root's tag, attaches this binding to the root and calls invalidateAll. requestRebind schedules
 * executeBindings, which resets the flag.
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
 * The type Item common mutiple binding.
 */
public class ItemCommonMutipleBindingImpl extends ItemCommonMutipleBinding {

  @Nullable
  private static final IncludedLayouts includedLayouts = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_roles_text, 1);
    sViewsWithIds.put(R.id.cb_roles, 2);
  }

  /**
   * Instantiates a new Item common mutiple binding.
   *
   * @param bindingComponent the binding component
   * @param root             the root
   */
  public ItemCommonMutipleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
  }
  private ItemCommonMutipleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Matches the superclass order rootLayout, cbRoles, tvRolesText: bindings[0] is the root,
    // bindings[2] the check box mapped from cb_roles and bindings[1] the label mapped from
    // tv_roles_text.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (SkinCompatCheckBox) bindings[2]
        , (AppCompatTextView) bindings[1]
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
    // Returns true from construction until executeBindings resets the flag to zero.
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
    // No observable fields are tracked, so a field change never triggers a rebind.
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
