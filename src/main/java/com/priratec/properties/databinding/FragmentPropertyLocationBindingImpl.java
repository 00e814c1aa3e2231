/*
 * Concrete binding for fragment_property_location. One table entry sends map_view to slot 1,
 * mapBindings fills a two-slot array with the root in slot 0, and the constructor passes slot 1 up
 * as mapView. As in the other bindings, the rebind cycle tracks one dirty bit and evaluates
 * nothing.
 */
package com.priratec.properties.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.properties.R;

public class FragmentPropertyLocationBindingImpl extends FragmentPropertyLocationBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the map view's id to slot 1. The size 2 passed to mapBindings is this entry plus the
   * root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.map_view, 1);
  }
  /**
   * The root ConstraintLayout from slot 0, held here only to clear its tag.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentPropertyLocationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentPropertyLocationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 is the map view. Slot 0 is assigned to mboundView0 below.
    super(bindingComponent, root, 0
        , (com.baidu.mapapi.map.MapView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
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

  /**
   * Accepts any id and returns true without storing the value, since no variable field exists.
   */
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
   * All bits are set until the constructor's invalidateAll narrows them to 1. executeBindings then
   * sets the value to 0.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
