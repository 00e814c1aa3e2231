/*
 * Concrete binding for filter_vh_radio_2. The constructor has mapBindings gather the root and two
 * id-tagged children into a three-slot array, casts each slot to its widget type and passes them
 * to the base class. It then tags the root and marks the binding dirty. No data is bound, so
 * executeBindings only resets the dirty flag.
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

public class FilterVhRadio2BindingImpl extends FilterVhRadio2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These entries map view ids to array slots. label goes to slot 1 and radio to slot 2, and the
    // root is placed at slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.label, 1);
    sViewsWithIds.put(R.id.radio, 2);
  }

  /**
   * Starts with all bits set, and invalidateAll sets it to the single bit 0x1 during construction.
   */
  private long mDirtyFlags = -1L;

  public FilterVhRadio2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the array length, which covers the root plus the two ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FilterVhRadio2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts throw ClassCastException if the layout's views are not of these types.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (AppCompatTextView) bindings[1]
        , (SkinCompatCheckBox) bindings[2]
        );
    // The root's layout tag is cleared so that setRootTag can store this binding on the root view.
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
      // This returns true from construction, or after any invalidateAll call, until
      // executeBindings zeroes the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every variable id is reported as set, although no value is kept.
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
