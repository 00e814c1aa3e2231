/*
 * Connects an inflated item_custom tree to the binding, wraps its fourteen ViewStubs in
 * ViewStubProxy objects, and runs pending bindings for the stubs that have been inflated.
 * mapBindings fills a 19-slot array, with the root in slot 0 and the ids in sIdsToViews taking
 * slots 1 to 18. The private constructor casts each slot and wraps the stub slots, then points
 * each proxy back at this binding. dirtyFlags, guarded by this object's monitor, is set by
 * invalidateAll and cleared at the start of executeBindings, before the child bindings run.
 */
package com.priratec.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.priratec.common.R;

public class ItemCustomBindingImpl extends ItemCustomBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Slot numbers follow the layout's id order, not the constructor's parameter order; each cast in
   * the private constructor depends on these exact numbers.
   */
  @Nullable
  private static final SparseIntArray sIdsToViews = new SparseIntArray();

  static {
    sIdsToViews.put(R.id.llTitle, 1);
    sIdsToViews.put(R.id.tvMustIcon, 2);
    sIdsToViews.put(R.id.tvTitle, 3);
    sIdsToViews.put(R.id.viewInput, 4);
    sIdsToViews.put(R.id.viewInputNumber, 5);
    sIdsToViews.put(R.id.viewInputDealNum, 6);
    sIdsToViews.put(R.id.viewInputArea, 7);
    sIdsToViews.put(R.id.viewInputSearch, 8);
    sIdsToViews.put(R.id.viewSelect, 9);
    sIdsToViews.put(R.id.viewSelectGroup, 10);
    sIdsToViews.put(R.id.viewSelectDate, 11);
    sIdsToViews.put(R.id.viewSelectDateTime, 12);
    sIdsToViews.put(R.id.viewSelectInput, 13);
    sIdsToViews.put(R.id.viewSelectImage, 14);
    sIdsToViews.put(R.id.viewSelectFile, 15);
    sIdsToViews.put(R.id.viewSwitch, 16);
    sIdsToViews.put(R.id.viewRecycle, 17);
    // tv_tooltips takes the last slot, 18, even though the constructor passes it fifth, as
    // tvTooltips.
    sIdsToViews.put(R.id.tv_tooltips, 18);
  }

  private long dirtyFlags = -1;

  public ItemCustomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slots 0 to 18 make 19: the root plus the 18 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, sIdsToViews));
  }

  private ItemCustomBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Parameters are matched by slot. For example, viewInputArea takes slot 7, viewInputDealNum
    // slot 6 and viewInputNumber slot 5, because sIdsToViews numbers viewInput, viewInputNumber,
    // viewInputDealNum and viewInputArea as 4 to 7 in that order. Each stub slot is wrapped in a
    // new ViewStubProxy, and the other slots are cast to LinearLayout or AppCompatTextView.
    super(bindingComponent, root, 0, (LinearLayout) bindings[0], (LinearLayout) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[18], new ViewStubProxy((ViewStub) bindings[4]), new ViewStubProxy((ViewStub) bindings[7]), new ViewStubProxy((ViewStub) bindings[6]), new ViewStubProxy((ViewStub) bindings[5]), new ViewStubProxy((ViewStub) bindings[8]), new ViewStubProxy((ViewStub) bindings[17]), new ViewStubProxy((ViewStub) bindings[9]), new ViewStubProxy((ViewStub) bindings[11]), new ViewStubProxy((ViewStub) bindings[12]), new ViewStubProxy((ViewStub) bindings[15]), new ViewStubProxy((ViewStub) bindings[10]), new ViewStubProxy((ViewStub) bindings[14]), new ViewStubProxy((ViewStub) bindings[13]), new ViewStubProxy((ViewStub) bindings[16])
        );
    this.rootLayout.setTag(null);
    // Gives each proxy this binding as its container, so a stub inflated later can link its
    // content binding to this one. All fourteen proxies are handled the same way.
    this.viewInput.setContainingBinding(this);
    this.viewInputArea.setContainingBinding(this);
    this.viewInputDealNum.setContainingBinding(this);
    this.viewInputNumber.setContainingBinding(this);
    this.viewInputSearch.setContainingBinding(this);
    this.viewRecycle.setContainingBinding(this);
    this.viewSelect.setContainingBinding(this);
    this.viewSelectDate.setContainingBinding(this);
    this.viewSelectDateTime.setContainingBinding(this);
    this.viewSelectFile.setContainingBinding(this);
    this.viewSelectGroup.setContainingBinding(this);
    this.viewSelectImage.setContainingBinding(this);
    this.viewSelectInput.setContainingBinding(this);
    this.viewSwitch.setContainingBinding(this);
    // Runs after the proxies are linked, so the root is tied to a fully built binding.
    setRootTag(root);
    // Schedules the first rebind; at that point no stub is inflated, so only the flag is affected.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // Scheduled after the lock is released, so the monitor is not held during the request.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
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
  public void executeBindings() {
    synchronized(this) {
      // Cleared before the children run, so a new invalidateAll from inside a child's bindings
      // leaves this binding pending again instead of being lost.
      this.dirtyFlags = 0;
    }
    // Stubs that were never inflated have no binding yet
    if (viewInput.getBinding() != null) {
      // executeBindingsOn runs the child's pending bindings within this same pass. Stubs are
      // visited in a fixed order, from viewInput to viewSwitch, and each one is checked on its
      // own.
      executeBindingsOn(viewInput.getBinding());
    }
    if (viewInputArea.getBinding() != null) {
      executeBindingsOn(viewInputArea.getBinding());
    }
    if (viewInputDealNum.getBinding() != null) {
      executeBindingsOn(viewInputDealNum.getBinding());
    }
    if (viewInputNumber.getBinding() != null) {
      executeBindingsOn(viewInputNumber.getBinding());
    }
    if (viewInputSearch.getBinding() != null) {
      executeBindingsOn(viewInputSearch.getBinding());
    }
    if (viewRecycle.getBinding() != null) {
      executeBindingsOn(viewRecycle.getBinding());
    }
    if (viewSelect.getBinding() != null) {
      executeBindingsOn(viewSelect.getBinding());
    }
    if (viewSelectDate.getBinding() != null) {
      executeBindingsOn(viewSelectDate.getBinding());
    }
    if (viewSelectDateTime.getBinding() != null) {
      executeBindingsOn(viewSelectDateTime.getBinding());
    }
    if (viewSelectFile.getBinding() != null) {
      executeBindingsOn(viewSelectFile.getBinding());
    }
    if (viewSelectGroup.getBinding() != null) {
      executeBindingsOn(viewSelectGroup.getBinding());
    }
    if (viewSelectImage.getBinding() != null) {
      executeBindingsOn(viewSelectImage.getBinding());
    }
    if (viewSelectInput.getBinding() != null) {
      executeBindingsOn(viewSelectInput.getBinding());
    }
    if (viewSwitch.getBinding() != null) {
      // viewSwitch is the last of the fourteen; a stub that is still not inflated is skipped on
      // every pass.
      executeBindingsOn(viewSwitch.getBinding());
    }
  }
}
