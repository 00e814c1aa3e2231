/*
 * Builds the offering binding over a FrameLayout root that contains an included empty-state layout
 * with its own LayoutEmptyBinding. The constructor maps four slots (root, include, refresh layout
 * and list), registers the included binding as contained, and invalidates both bindings.
 * Invalidation, the pending check, the lifecycle owner and execution are each passed on to the
 * nested binding after this binding handles its own flag, so the two stay in step.
 */
package com.priratec.opportunities.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.opportunities.R;

public class FragmentOppoOfferingBindingImpl extends FragmentOppoOfferingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots in total. setIncludes(0, ...) places the include named layout_empty directly
        // under the root (slot 0); its binding goes to slot 1 and is built from
        // com.priratec.common.R.layout.layout_empty.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_empty"},
            new int[] {1},
            new int[] {com.priratec.common.R.layout.layout_empty});
        sViewsWithIds = new SparseIntArray();
        // The two ids take the slots after the include, which are 2 and 3.
        sViewsWithIds.put(R.id.offering_swipe_refresh, 2);
        sViewsWithIds.put(R.id.rv_offer_listing, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrameLayout;
    @Nullable
    private final com.priratec.common.databinding.LayoutEmptyBinding mboundView1;

    public FragmentOppoOfferingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentOppoOfferingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView1 = (com.priratec.common.databinding.LayoutEmptyBinding) bindings[1];
        // Making this binding the container routes the nested binding's rebind requests through
        // this one.
        setContainedBinding(this.mboundView1);
        this.rootFrameLayout = (android.widget.FrameLayout) bindings[0];
        this.rootFrameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // The nested binding is invalidated too, so a single pass refreshes both.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding's flag or the included binding still has
        // work.
        if (mboundView1.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same owner, so its rebinds also wait on that lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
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
        // The flags are cleared first; then the nested binding's pending work runs right away
        // within this pass.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
