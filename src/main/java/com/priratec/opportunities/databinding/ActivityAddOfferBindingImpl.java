/*
 * Fills the activity_add_offer binding with its views. mapBindings walks the inflated hierarchy
 * into eighteen slots; slots 1 to 17 are passed to the parent constructor and slot 0, the root
 * ConstraintLayout, is kept privately. No variables or observed fields are bound, so the binding
 * cycle only sets and clears a dirty flag under the object's lock.
 */
package com.priratec.opportunities.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.opportunities.R;

public class ActivityAddOfferBindingImpl extends ActivityAddOfferBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 17 follow the layout ids in order. Snake-case ids such as R.id.cl_reference and
    // R.id.et_offer_reference feed the camel-case fields clReference and etOfferReference.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitleDate, 1);
    sViewsWithIds.put(R.id.clDate, 2);
    sViewsWithIds.put(R.id.imgDateTime, 3);
    sViewsWithIds.put(R.id.tvDate, 4);
    sViewsWithIds.put(R.id.tvTitlePrice, 5);
    sViewsWithIds.put(R.id.clPrice, 6);
    sViewsWithIds.put(R.id.etPrice, 7);
    sViewsWithIds.put(R.id.tvUnit, 8);
    sViewsWithIds.put(R.id.tvTitleDescription, 9);
    sViewsWithIds.put(R.id.clDescription, 10);
    sViewsWithIds.put(R.id.etInputArea, 11);
    sViewsWithIds.put(R.id.tvInputAreaCount, 12);
    sViewsWithIds.put(R.id.cl_reference, 13);
    sViewsWithIds.put(R.id.tv_offer_reference, 14);
    sViewsWithIds.put(R.id.et_offer_reference, 15);
    sViewsWithIds.put(R.id.tv_deposit_reference, 16);
    sViewsWithIds.put(R.id.et_deposit_reference, 17);
  }

  // every binding starts out dirty
  private long mDirtyFlags = 0xffffffffffffffffL;

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public ActivityAddOfferBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eighteen slots: the root in slot 0 plus the seventeen ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private ActivityAddOfferBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are taken out of order to match the alphabetical parameters. For example, slot 2
    // (R.id.clDate) comes first, slot 17 (R.id.et_deposit_reference) is fifth as
    // etDepositReference, and slot 1 (R.id.tvTitleDate) lands in tvTitleDate near the end.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[13], (androidx.appcompat.widget.AppCompatEditText) bindings[17], (androidx.appcompat.widget.AppCompatEditText) bindings[11], (androidx.appcompat.widget.AppCompatEditText) bindings[15], (androidx.appcompat.widget.AppCompatEditText) bindings[7], (androidx.appcompat.widget.AppCompatImageView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[16], (android.widget.TextView) bindings[12], (androidx.appcompat.widget.AppCompatTextView) bindings[14], (androidx.appcompat.widget.AppCompatTextView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[9], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[8]);
    // Slot 0 is the root ConstraintLayout, held only in this private field because the parent
    // declares none for it.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Once the root's plain tag is cleared, setRootTag ties this binding to the root so a later
    // bind on the same view can return it.
    setRootTag(root);
    // Leaves a rebind pending, so hasPendingBindings is true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single bit marks the binding dirty; any nonzero value counts as pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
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
    // No fields are observed, so no change notification triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // A pass has nothing to apply beyond resetting the flag that hasPendingBindings reads.
      mDirtyFlags = 0;
    }
  }
}
