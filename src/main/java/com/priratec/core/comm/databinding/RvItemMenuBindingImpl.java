/*
 * Fills an RvItemMenuBinding from an inflated tree. Ids icon, iv_unread and label map to slots 1
 * to 3, and mapBindings returns a four-slot array whose slot 0 is the root ConstraintLayout. The
 * slots are passed up in the base class's parameter order. Nothing is data-bound, so a single
 * dirty flag only records whether a rebind is pending.
 */
package com.priratec.core.comm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.core.comm.R;

public class RvItemMenuBindingImpl extends RvItemMenuBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 3 must stay unique and below the array size of 4 passed to mapBindings.
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.iv_unread, 2);
    sViewsWithIds.put(R.id.label, 3);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public RvItemMenuBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the root slot plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private RvItemMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast reads its table slot, for example bindings[2] for iv_unread. A type mismatch with
    // the layout throws ClassCastException at construction.
    super(bindingComponent, root, 0
        , (skin.support.widget.SkinCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's plain tag, and setRootTag then stores this binding on the root view for
    // later lookup.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The field initializer has already set every bit. This call narrows the flags to 0x1L and
    // requests the first rebind.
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
      // Only clears the pending flag, since no view is bound to data. After this,
      // hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with all 64 bits set until the constructor's invalidateAll runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
