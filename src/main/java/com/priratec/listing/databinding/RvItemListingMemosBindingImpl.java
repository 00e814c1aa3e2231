/*
 * Maps the memos row layout's views into the memos binding and tracks rebind state with one
 * dirty-flag long under this object's lock. Construction maps the tree, hands the views up, clears
 * the root tag, attaches the binding to the root and marks everything dirty. executeBindings later
 * just clears the flag.
 */
package com.priratec.listing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.listing.R;

public class RvItemListingMemosBindingImpl extends RvItemListingMemosBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  private static final android.util.SparseIntArray viewIdIndices = new android.util.SparseIntArray();
  static {
    // There are seven slots in all: slot 0 is the root, and these six ids take slots 1 to 6.
    viewIdIndices.put(R.id.memos_icon, 1);
    viewIdIndices.put(R.id.rv_memos_name, 2);
    viewIdIndices.put(R.id.rv_memos_date, 3);
    viewIdIndices.put(R.id.imgEdit, 4);
    viewIdIndices.put(R.id.memos_dec, 5);
    viewIdIndices.put(R.id.rightGuide, 6);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public RvItemListingMemosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdIndices));
  }
  private RvItemListingMemosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the parent constructor. bindings[4] (imgEdit) comes first, and bindings[3]
    // (rv_memos_date) goes to memosDate before bindings[2] (rv_memos_name) goes to memosName.
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (androidx.constraintlayout.widget.Guideline) bindings[6]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
    // Read under the same lock that invalidateAll and executeBindings use to write the flag.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id without storing a value, because executeBindings binds nothing.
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
