/*
 * Connects an inflated item_content tree to the binding and tracks whether a rebind is pending.
 * mapBindings fills a two-slot array: slot 0 is the root and slot 1 is the view with id tvContent.
 * Unlike the other bindings here, the ConstraintLayout root is stored in a private field of this
 * class instead of a public field of the parent. dirtyFlags, guarded by this object's monitor, is
 * set by invalidateAll and cleared by executeBindings.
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

public class ItemContentBindingImpl extends ItemContentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray sIdsToViews = new SparseIntArray();

  static {
    // tvContent takes slot 1, which becomes contentText in the parent.
    sIdsToViews.put(R.id.tvContent, 1);
  }

  /**
   * Holds slot 0 here because ItemContentBinding has no root field to receive it.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  public ItemContentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Asks for 2 slots: the root plus the one mapped id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, sIdsToViews));
  }

  private ItemContentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]
        );
    // Must be assigned before the tag is cleared on the next line, since that line reads this
    // field.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Ties the root view to this binding after its plain tag has been cleared.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // Requested after the lock is released, so the rebind is scheduled without holding the
    // monitor.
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only the flag is reset, because this binding has no expressions to evaluate.
      this.dirtyFlags = 0;
    }
  }
}
