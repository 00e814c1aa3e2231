/*
 * Maps the views of activity_opportunities_history, plus the included layout_empty, into an
 * 11-slot array and passes them to ActivityOpportunitiesHistoryBinding's constructor. The included
 * binding is registered as a child, and each step of the rebind cycle is forwarded to it.
 * invalidateAll invalidates it, hasPendingBindings checks it, and executeBindings runs it. This
 * layout has no variables of its own, so apart from that forwarding the cycle only sets and clears
 * a flag.
 */
package com.priratec.opportunities.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priratec.opportunities.R;

/**
 * Binding for activity_opportunities_history; the empty view is the included layout_empty.
 */
public class ActivityOpportunitiesHistoryBindingImpl extends ActivityOpportunitiesHistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Sized 11 to match the bindings array. The entry for slot 0 says the root holds one
        // include tagged layout_empty, whose binding goes into slot 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_empty"},
            new int[] {10},
            new int[] {com.priratec.common.R.layout.layout_empty});
    }
    /**
     * View slots run from 1 to 9. Slot 0 is the root and slot 10 is the include, so the walk fills
     * all 11 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.img_search_btn, 2);
        sViewsWithIds.put(R.id.img_search_close, 3);
        sViewsWithIds.put(R.id.tv_search_tag, 4);
        sViewsWithIds.put(R.id.cl_history_list, 5);
        sViewsWithIds.put(R.id.tv_history_clean, 6);
        sViewsWithIds.put(R.id.fl_history_group, 7);
        sViewsWithIds.put(R.id.sc_recycle_view, 8);
        sViewsWithIds.put(R.id.rv_data_list, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityOpportunitiesHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityOpportunitiesHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (com.google.android.flexbox.FlexboxLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.priratec.common.databinding.LayoutEmptyBinding) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Must come after super, which assigns include; it makes include a child of this binding
        // for the runtime.
        setContainedBinding(this.include);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Forwards the full invalidation, so layout_empty also rebinds on the next pass.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true when either binding is dirty. For example, own flags of 0 with include
        // dirty still gives true.
        if (include.hasPendingBindings()) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work in this same pass.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
