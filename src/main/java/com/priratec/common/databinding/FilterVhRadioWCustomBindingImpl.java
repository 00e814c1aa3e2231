/*
 * Concrete binding for filter_vh_radio_w_custom. The constructor has mapBindings place the root at
 * slot 0 and seven id-tagged children at slots 1 to 7. It then hands those seven slots, in
 * constructor order, to the base class and keeps the root privately. Nothing is bound, so the
 * dirty flag is the only state, and executeBindings only clears it.
 */
package com.priratec.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.priratec.common.R;

public class FilterVhRadioWCustomBindingImpl extends FilterVhRadioWCustomBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The mapping from id to slot is card to 1, label to 2, radio to 3, filter_radio_custom to 4,
    // filter_range_min to 5, appCompatTextView122 to 6 and filter_range_max to 7. The super call
    // reads the slots by these numbers.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card, 1);
    sViewsWithIds.put(R.id.label, 2);
    sViewsWithIds.put(R.id.radio, 3);
    sViewsWithIds.put(R.id.filter_radio_custom, 4);
    sViewsWithIds.put(R.id.filter_range_min, 5);
    sViewsWithIds.put(R.id.appCompatTextView122, 6);
    sViewsWithIds.put(R.id.filter_range_max, 7);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with all bits set, and the constructor's invalidateAll sets it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public FilterVhRadioWCustomBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 slots are needed, which is the root plus the seven ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FilterVhRadioWCustomBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are read out of order to match the parameter order. For example, captionText is
    // bindings[6], the view with id appCompatTextView122, and rangeMinInput is bindings[5], from
    // filter_range_min. Each cast throws if the layout's view has another type.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[6]
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[4]
        , (AppCompatEditText) bindings[7]
        , (AppCompatEditText) bindings[5]
        , (AppCompatTextView) bindings[2]
        , (MaterialRadioButton) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root's layout tag is cleared so that setRootTag can store this binding on it.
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
      // This returns true from construction, or after invalidateAll, until executeBindings zeroes
      // the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any variable id is reported as set, but the value is discarded.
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
