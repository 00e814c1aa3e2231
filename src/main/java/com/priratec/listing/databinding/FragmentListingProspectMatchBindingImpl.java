/*
 * Binds the prospect-match layout to its typed views. A static table assigns each view with an id
 * a slot from 1 to 5, the public constructor fills a six-slot array from the root view, and the
 * private constructor casts those slots into the parent's fields. setVariable stores nothing,
 * onFieldChange reports no change, and executeBindings only clears the pending-rebind flag that
 * invalidateAll raised.
 */
package com.priratec.listing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.listing.R;

public class FragmentListingProspectMatchBindingImpl extends FragmentListingProspectMatchBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.ll_search, 1);
		sViewsWithIds.put(R.id.filter_text, 2);
		sViewsWithIds.put(R.id.filter_iv, 3);
		sViewsWithIds.put(R.id.swipe_refresh_layout_main, 4);
		sViewsWithIds.put(R.id.recycler_view_main, 5);
	}

	public FragmentListingProspectMatchBindingImpl(
			@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private FragmentListingProspectMatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots are read in the parent's parameter order. For example, filter_iv was given slot 3
		// above and lands in filterIv, the second view argument.
		super(bindingComponent, root, 0
, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
, (androidx.appcompat.widget.AppCompatImageView) bindings[3]
, (androidx.appcompat.widget.AppCompatTextView) bindings[2]
, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
, (androidx.recyclerview.widget.RecyclerView) bindings[5]
, (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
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
		// Accepts any variable id and returns true without storing anything.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Returning false tells ViewDataBinding that no observed field changed, so no rebind is
		// requested from here.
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
