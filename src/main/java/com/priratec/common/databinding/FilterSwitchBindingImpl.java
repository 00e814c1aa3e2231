/*
 * Builds the concrete binding for filter_switch. The static table maps R.id.title to slot 1 and
 * R.id.filter_switch to slot 2, mapBindings fills a three-slot array with the root in slot 0, and
 * the constructor passes the two views up. With no variables bound, invalidateAll only sets a
 * dirty flag, and executeBindings clears it.
 */
package com.priratec.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

public class FilterSwitchBindingImpl extends FilterSwitchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids start at slot 1 because the root ConstraintLayout occupies slot 0.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.filter_switch, 2);
  }

  private @NonNull
  final ConstraintLayout mboundView0;
  private long mDirtyFlags = -1L;

  public FilterSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A size of 3 covers slots 0 to 2; R.id.filter_switch, for example, lands in slot 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FilterSwitchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The CheckBox in slot 2 goes first because that is the parent's parameter order.
    super(bindingComponent, root, 0
        , (CheckBox) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root view's tag is cleared here, then setRootTag records this binding on root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A nonzero flag makes hasPendingBindings return true until executeBindings runs.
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
        // Clears the flag without touching any view, so the switch state set by app code stays as
        // it is.
        mDirtyFlags = 0;
    }
  }
}
