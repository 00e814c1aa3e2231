/*
 * Builds a NewMainActivityBinding from a tree that includes the bottom tab layout. The static
 * include table puts the bar's binding in slot 1, and fl_content goes to slot 2 of a three-slot
 * array whose slot 0 is the root ConstraintLayout. The bar is registered as contained local field
 * 0. This binding passes invalidation, pending checks, the lifecycle owner and execution on to the
 * bar, so the two behave as one unit. Changes the bar reports arrive through onFieldChange and set
 * the 0x1L flag here.
 */
package com.priratec.core.comm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.priratec.core.comm.BR;
import com.priratec.core.comm.R;

public class NewMainActivityBindingImpl extends NewMainActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Size 3 matches the array given to mapBindings. setIncludes(0, ...) places the include under
    // the view in slot 0, the root, and names its layout, its slot 1 and its layout resource.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0,
    new String[] {"layout_main_activity_bottom_tab"},
    new int[] {1},
    new int[] {R.layout.layout_main_activity_bottom_tab});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_content, 2);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public NewMainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: 0 for the root, 1 for the included bar's binding, and 2 for fl_content.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private NewMainActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves field id 0 for the included bar, which the onFieldChange
    // switch below handles.
    super(bindingComponent, root, 1
        , (com.priratec.core.comm.databinding.LayoutMainActivityBottomTabBinding) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        );
    // Makes this the bar's containing binding, so a rebind the bar requests is routed up and
    // scheduled here.
    setContainedBinding(this.bottomBarView);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2L marks a full invalidation, as the note on mDirtyFlags says.
        mDirtyFlags = 0x2L;
    }
    // The bar is invalidated before the rebind is requested, so that single pass finds the bar
    // pending and executeBindingsOn runs it.
    bottomBarView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The bar can be pending while this binding's flags are 0, for example after only the bar was
    // invalidated. This method then still returns true.
    if (bottomBarView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so the included bar uses the same lifecycle owner as this binding.
    bottomBarView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only field id 0, the included bar, is handled. Any other id returns false and marks nothing
    // dirty.
    switch (localFieldId) {
      case 0 :
        return onBottomTabChanged((com.priratec.core.comm.databinding.LayoutMainActivityBottomTabBinding) object, fieldId);
    }
    return false;
  }
  private boolean onBottomTabChanged(LayoutMainActivityBottomTabBinding BottomTab, int fieldId) {
    switch (fieldId) {
      // Only BR._all, meaning the whole bar changed, sets 0x1L and returns true. A specific field
      // id returns false.
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the bar runs. No view of this layout is bound to data, so the
      // bar's bindings are the only remaining work.
      mDirtyFlags = 0;
    }
    executeBindingsOn(bottomBarView);
  }
  // 0x1L: the included bottom tab changed, 0x2L: everything invalidated
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
