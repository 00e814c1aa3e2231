/*
 * Builds the concrete binding for filter_vh_checkbox. mapBindings fills a three-slot array: slot 0
 * holds the root, and the static table puts R.id.label in slot 1 and R.id.checkbox in slot 2. The
 * constructor passes those slots to the parent, including the root as rootLayout. The only state
 * is a dirty flag, which invalidateAll sets and executeBindings clears.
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

public class FilterVhCheckboxBindingImpl extends FilterVhCheckboxBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Numbering begins at 1 because slot 0 is the root, which is exposed as rootLayout.
    sViewsWithIds.put(R.id.label, 1);
    sViewsWithIds.put(R.id.checkbox, 2);
  }

  private long mDirtyFlags = -1L;

  public FilterVhCheckboxBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A size of 3 gives slot 0 for the root, slot 1 for the label and slot 2 for the checkbox.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FilterVhCheckboxBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[0] is the root view, so rootLayout and the binding's root refer to the same view.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (SkinCompatCheckBox) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    // The tag is cleared through rootLayout because slot 0 is the root; setRootTag then records
    // this binding on that root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial -1 with 1, so a rebind is pending until executeBindings runs.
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
        // Resets the flag only, so the checkbox state and label text are left unchanged.
        mDirtyFlags = 0;
    }
  }
}
