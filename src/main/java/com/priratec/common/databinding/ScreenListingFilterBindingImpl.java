/*
 * Concrete binding for screen_listing_filter. It collects the root and six id-tagged views into
 * one array, casts them into the parent's fields, and guards a single dirty-flag long with this
 * object's lock. There are no variables or observed fields, so executeBindings only resets that
 * flag.
 */
package com.priratec.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priratec.common.R;

public class ScreenListingFilterBindingImpl extends ScreenListingFilterBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Slot 0 is the root, so these six ids fill slots 1 to 6.
    sViewsWithIds.put(R.id.filter_scrim, 1);
    sViewsWithIds.put(R.id.contact_filter_dialog, 2);
    sViewsWithIds.put(R.id.rv_filter_listing, 3);
    sViewsWithIds.put(R.id.layout, 4);
    sViewsWithIds.put(R.id.reset_button, 5);
    sViewsWithIds.put(R.id.confirm_button, 6);
  }

  public ScreenListingFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root plus six ids. mapBindings leaves a slot null when it finds no view for it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ScreenListingFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the parent's parameter order, not slot order. For example, confirmButton
    // reads slot 6 (confirm_button), rootLayout reads slot 0 and filterScrim reads slot 1.
    super(bindingComponent, root, 0
        , (skin.support.widget.SkinCompatTextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.view.View) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (skin.support.widget.SkinCompatTextView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    // Removes the root's layout tag once mapping has used it, then records this binding on the
    // root for later lookup from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Narrows mDirtyFlags from all ones to 1 and schedules a rebind, so hasPendingBindings is true
    // until it runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The long is written under the same lock as the reads in hasPendingBindings, because Java
        // does not guarantee atomic writes of long fields.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so no field change is ever reported.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With nothing bound to data, clearing the flag completes the rebind.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
