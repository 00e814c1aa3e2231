/*
 * Binds the create-listing item layout and keeps its seventeen sections backed by ViewStubs in
 * step with it. A static table places each view with an id in a slot from 1 to 21, and the public
 * constructor fills a 22-slot array. The private constructor casts the plain views, wraps each
 * ViewStub slot in a new ViewStubProxy and registers this binding as every proxy's container.
 * invalidateAll raises a one-bit dirty flag and requests a rebind. executeBindings clears the flag
 * and forwards the pass to each stub whose layout has been inflated with a binding of its own.
 */
package com.priratec.listing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.listing.R;

public class ItemCreateCommercialListingBindingImpl extends ItemCreateCommercialListingBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Slot numbers follow the order of the ids here, not the field order. For instance,
		// viewNoInput is slot 4 and tv_tooltips is slot 21, the last, which is why the array is
		// sized 22, with slot 0 for the root.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.llTitle, 1);
		sViewsWithIds.put(R.id.tvMustIcon, 2);
		sViewsWithIds.put(R.id.tvTitle, 3);
		sViewsWithIds.put(R.id.viewNoInput, 4);
		sViewsWithIds.put(R.id.viewSwitch, 5);
		sViewsWithIds.put(R.id.viewInputNumber, 6);
		sViewsWithIds.put(R.id.viewInput, 7);
		sViewsWithIds.put(R.id.viewSelectDate, 8);
		sViewsWithIds.put(R.id.viewSelectGroup, 9);
		sViewsWithIds.put(R.id.viewInputDealNum, 10);
		sViewsWithIds.put(R.id.viewSelect, 11);
		sViewsWithIds.put(R.id.viewInputArea, 12);
		sViewsWithIds.put(R.id.viewInputSearch, 13);
		sViewsWithIds.put(R.id.viewRVForAdd, 14);
		sViewsWithIds.put(R.id.viewSelectImage, 15);
		sViewsWithIds.put(R.id.viewSelectFile, 16);
		sViewsWithIds.put(R.id.viewSelectInput, 17);
		sViewsWithIds.put(R.id.viewRecycle, 18);
		sViewsWithIds.put(R.id.viewSelectDateTime, 19);
		sViewsWithIds.put(R.id.viewSelectDateRange, 20);
		sViewsWithIds.put(R.id.tv_tooltips, 21);
	}

	public ItemCreateCommercialListingBindingImpl(
			@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
	}
	private ItemCreateCommercialListingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Each ViewStub slot is wrapped in a fresh ViewStubProxy, so the parent class receives
		// proxies, not raw stubs. For example, slot 7, mapped from R.id.viewInput, becomes the
		// proxy passed as viewInput, the sixth view argument.
		super(bindingComponent, root, 0
, (android.widget.LinearLayout) bindings[0]
, (android.widget.LinearLayout) bindings[1]
, (androidx.appcompat.widget.AppCompatTextView) bindings[2]
, (androidx.appcompat.widget.AppCompatTextView) bindings[3]
, (androidx.appcompat.widget.AppCompatTextView) bindings[21]
, new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[7])
, new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[12])
, new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[10])
, new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[6])
, new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[13])
, new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[4])
, new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[14])
, new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[18])
, new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[11])
, new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[8])
, new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[20])
, new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[19])
, new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[16])
, new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[9])
, new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[15])
, new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[17])
, new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
		);
		this.rootLayout.setTag(null);
		// Each proxy must know its containing binding before its stub inflates, since the proxy
		// uses it to bind the inflated layout with the same component. All seventeen are
		// registered here before invalidateAll schedules the first pass.
		this.viewInput.setContainingBinding(this);
		this.viewInputArea.setContainingBinding(this);
		this.viewInputDealNum.setContainingBinding(this);
		this.viewInputNumber.setContainingBinding(this);
		this.viewInputSearch.setContainingBinding(this);
		this.viewNoInput.setContainingBinding(this);
		this.viewRVForAdd.setContainingBinding(this);
		this.viewRecycle.setContainingBinding(this);
		this.viewSelect.setContainingBinding(this);
		this.viewSelectDate.setContainingBinding(this);
		this.viewSelectDateRange.setContainingBinding(this);
		this.viewSelectDateTime.setContainingBinding(this);
		this.viewSelectFile.setContainingBinding(this);
		this.viewSelectGroup.setContainingBinding(this);
		this.viewSelectImage.setContainingBinding(this);
		this.viewSelectInput.setContainingBinding(this);
		this.viewSwitch.setContainingBinding(this);
		setRootTag(root);
		// This runs last, after every proxy has its container, so the scheduled pass can reach any
		// stub inflated in the meantime.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Only bit 0 is used; any nonzero value means a rebind is pending for
				// hasPendingBindings.
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Stub bindings are not consulted here, so an inflated stub with pending work of its
			// own does not make this return true.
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
			// The flag is cleared under the lock before the stub passes, so an invalidateAll
			// arriving during them sets the flag again and is not lost.
			mDirtyFlags = 0;
		}
		// run the bindings of stubs that have already been inflated
		if (viewInput.getBinding() != null) {
			// executeBindingsOn runs the stub's binding pass right away. An uninflated stub, or
			// one whose layout has no binding, returns null from getBinding and is skipped.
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
		if (viewNoInput.getBinding() != null) {
			executeBindingsOn(viewNoInput.getBinding());
		}
		if (viewRVForAdd.getBinding() != null) {
			executeBindingsOn(viewRVForAdd.getBinding());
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
		if (viewSelectDateRange.getBinding() != null) {
			executeBindingsOn(viewSelectDateRange.getBinding());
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
			executeBindingsOn(viewSwitch.getBinding());
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
