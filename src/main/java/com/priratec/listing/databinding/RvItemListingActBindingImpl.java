/*
 * Binds this row layout's fourteen views into its parent binding, with no data variables. The
 * public constructor has mapBindings walk the view tree using the static id-to-slot table, and the
 * private constructor casts each slot and passes it upward. One dirty-flag long, guarded by this
 * object's lock, is the only state: invalidateAll sets it and requests a rebind,
 * hasPendingBindings tests it, and executeBindings clears it.
 */
package com.priratec.listing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.listing.R;

public class RvItemListingActBindingImpl extends RvItemListingActBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  private static final android.util.SparseIntArray viewIdIndices = new android.util.SparseIntArray();
  static {
    // Slot 0 is kept for the root ConstraintLayout, so ids start at 1, and each index must match
    // the cast at that slot in the private constructor.
    viewIdIndices.put(R.id.cd_act_more, 1);
    viewIdIndices.put(R.id.owner_icon, 2);
    viewIdIndices.put(R.id.owner_name, 3);
    viewIdIndices.put(R.id.act_date, 4);
    viewIdIndices.put(R.id.act_dec, 5);
    viewIdIndices.put(R.id.divider, 6);
    viewIdIndices.put(R.id.meeting_chipgroup, 7);
    viewIdIndices.put(R.id.meeting_type, 8);
    viewIdIndices.put(R.id.value_chipgroup, 9);
    viewIdIndices.put(R.id.act_value, 10);
    viewIdIndices.put(R.id.sub_type_value, 11);
    viewIdIndices.put(R.id.who_icon, 12);
    viewIdIndices.put(R.id.who_name, 13);
    viewIdIndices.put(R.id.rightGuide, 14);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public RvItemListingActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 slots are the root plus the 14 ids in the table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIdIndices));
  }
  private RvItemListingActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order. For example,
    // bindings[1], the cd_act_more view, must be an AppCompatImageView, or the cast fails here
    // during construction.
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (android.view.View) bindings[6]
      , (com.google.android.flexbox.FlexboxLayout) bindings[7]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      , (androidx.constraintlayout.widget.Guideline) bindings[14]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
      , (com.google.android.flexbox.FlexboxLayout) bindings[9]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Records this binding on the root view so it can be found from that view later.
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
   * Returns true for any id without storing a value, and nothing in this class reads one.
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
