/*
 * Concrete binding for fragment_property_google_location. The root view is the one bound view, so
 * mapBindings needs no id table and only a one-slot array, and the rebind cycle keeps a single
 * dirty bit with nothing to evaluate.
 */
package com.priratec.properties.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentPropertyGoogleLocationBindingImpl extends FragmentPropertyGoogleLocationBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because the only bound view is the root, which mapBindings places in slot 0 without an id
   * lookup.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public FragmentPropertyGoogleLocationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 1, for slot 0 only.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private FragmentPropertyGoogleLocationBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.fragment.app.FragmentContainerView) bindings[0]
        );
    // Root and container are the same view, so this clears the root's tag before setRootTag.
    this.container.setTag(null);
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
      mDirtyFlags = 0;
    }
  }
  /**
   * All bits are set until invalidateAll in the constructor narrows them to 1. executeBindings
   * sets the value to 0, which hasPendingBindings reads as no pending work.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
