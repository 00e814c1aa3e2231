/*
 * Concrete binding for the header layout. The public constructor has mapBindings collect the
 * layout's views into an array and passes index 0, the root text view, to the base class. It then
 * tags the root and marks the binding dirty. Nothing is bound, so executeBindings only clears the
 * dirty flag.
 */
package com.priratec.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FilterVhHeaderBindingImpl extends FilterVhHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // This is null because the only view used is the root, which mapBindings places at index 0
    // without an id lookup.
    sViewsWithIds = null;
  }

  /**
   * Starts with all bits set, and invalidateAll narrows it to the single bit 0x1 during
   * construction.
   */
  private long mDirtyFlags = -1L;

  public FilterVhHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 1 is the length of the bindings array, which is one slot for the root view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private FilterVhHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[0]
        );
    // The layout tag on the root is cleared before setRootTag stores this binding on the root
    // view.
    this.header.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The flag is written under the lock and requestRebind is called outside it, so the lock is
    // not held while the rebind is requested.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // This returns true from construction, or after any invalidateAll call, until
      // executeBindings sets the flag back to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any variable id is reported as accepted, even though nothing is stored.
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
}
