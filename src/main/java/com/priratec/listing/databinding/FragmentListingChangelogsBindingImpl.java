/*
 * Ties the changelog fragment layout's views to its binding object. A static table gives the array
 * slot that each view with an id lands in, the public constructor fills a three-slot array from
 * the root view, and the private constructor hands the typed views to the superclass. One long,
 * mDirtyFlags, records whether a rebind is pending: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it, each under the object's lock.
 */
package com.priratec.listing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.listing.R;

public class FragmentListingChangelogsBindingImpl extends FragmentListingChangelogsBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// Slot 0 is kept for the root view, so the two views with ids take slots 1 and 2, and
		// mapBindings below needs an array of 3.
		sViewsWithIds.put(R.id.swipe_refresh_layout_main, 1);
		sViewsWithIds.put(R.id.recycler_view_main, 2);
	}

	public FragmentListingChangelogsBindingImpl(
			@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private FragmentListingChangelogsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
, (androidx.recyclerview.widget.RecyclerView) bindings[2]
, (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
		);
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
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
