/*
 * Wires the views of the analysis-detail layout into a binding object. A static table gives ten
 * view ids their slots 1 to 10 in the array that mapBindings fills, with the root LinearLayout in
 * slot 0, and the constructor passes those slots to the parent class. Eight of the slots are
 * wrapped as ViewStub proxies, and each proxy is told that this binding contains it. No variables
 * or observed fields exist, so a rebind pass only clears the dirty flag and then runs the pending
 * bindings of whichever stubs have been inflated.
 */
package com.priratec.opportunities.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priratec.opportunities.R;

public class LayoutAnalysisDetailBindingImpl extends LayoutAnalysisDetailBinding  {

    /**
     * Stays null because this layout includes no other layouts, so mapBindings has no included
     * bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Key is a view id and value is that view's slot; the highest slot, 10, plus the root's
        // slot 0 gives the array size of 11 used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_group_title, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.viewInterval, 3);
        sViewsWithIds.put(R.id.viewSelect, 4);
        sViewsWithIds.put(R.id.viewSelectGroup, 5);
        sViewsWithIds.put(R.id.viewSelectDate, 6);
        sViewsWithIds.put(R.id.viewInput, 7);
        sViewsWithIds.put(R.id.viewInputSearch, 8);
        sViewsWithIds.put(R.id.viewRecycle, 9);
        sViewsWithIds.put(R.id.viewSwitch, 10);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LayoutAnalysisDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns an 11-element array in which each
        // found view sits at its slot from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutAnalysisDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing is observed. The two text views come from slots 1
        // and 2, and the eight stub proxies are built from slots 7, 8, 3, 9, 4, 6, 5, 10 in that
        // order, so the parent field each stub lands in follows this argument list, not slot
        // order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[7])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[8])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[9])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[4])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[6])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[10])
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each proxy records this binding as its container, which must happen before its stub
        // inflates.
        this.viewStubFirst.setContainingBinding(this);
        this.viewStubSecond.setContainingBinding(this);
        this.viewStubThird.setContainingBinding(this);
        this.viewStubFourth.setContainingBinding(this);
        this.viewStubFifth.setContainingBinding(this);
        this.viewStubSixth.setContainingBinding(this);
        this.viewStubSeventh.setContainingBinding(this);
        this.viewStubEighth.setContainingBinding(this);
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever used, since there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from an invalidateAll until the next executeBindings clears the flags.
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
        // Flags are cleared before the stub bindings run, so an invalidate that arrives during the
        // pass sets them again instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // getBinding is null while the stub is still uninflated, and such a proxy is skipped; the
        // same null check guards each of the eight proxies below.
        if (viewStubFirst.getBinding() != null) {
            executeBindingsOn(viewStubFirst.getBinding());
        }
        if (viewStubSecond.getBinding() != null) {
            executeBindingsOn(viewStubSecond.getBinding());
        }
        if (viewStubThird.getBinding() != null) {
            executeBindingsOn(viewStubThird.getBinding());
        }
        if (viewStubFourth.getBinding() != null) {
            executeBindingsOn(viewStubFourth.getBinding());
        }
        if (viewStubFifth.getBinding() != null) {
            executeBindingsOn(viewStubFifth.getBinding());
        }
        if (viewStubSixth.getBinding() != null) {
            executeBindingsOn(viewStubSixth.getBinding());
        }
        if (viewStubSeventh.getBinding() != null) {
            executeBindingsOn(viewStubSeventh.getBinding());
        }
        if (viewStubEighth.getBinding() != null) {
            executeBindingsOn(viewStubEighth.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
