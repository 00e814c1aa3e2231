/*
 * Binds the follow fragment layout, whose root is a NestedScrollView held in a private field that
 * the parent class does not expose. The public constructor gathers four views into an array by
 * slot. The private constructor casts slots 1 to 3 into the parent's fields and slot 0 into
 * nestedScrollRoot. mDirtyFlags marks a pending rebind, raised by invalidateAll and cleared by
 * executeBindings.
 */
package com.priratec.listing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.listing.R;

public class FragmentListingFollowBindingImpl extends FragmentListingFollowBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.cl_root, 1);
		sViewsWithIds.put(R.id.swipe_refresh_layout_main, 2);
		sViewsWithIds.put(R.id.recycler_view_main, 3);
	}
	// views
	@NonNull
	private final androidx.core.widget.NestedScrollView nestedScrollRoot;

	public FragmentListingFollowBindingImpl(
			@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private FragmentListingFollowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The parent expects clRoot, recyclerViewMain, swipeRefreshLayoutMain, so the slots are
		// read as 1, 3, 2 to match the id table above.
		super(bindingComponent, root, 0
, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
, (androidx.recyclerview.widget.RecyclerView) bindings[3]
, (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
		);
		this.nestedScrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
		this.nestedScrollRoot.setTag(null);
		setRootTag(root);
		// Field initializers run after super returns, so mDirtyFlags is all ones at this point;
		// this call lowers it to 1 and requests a rebind.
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
