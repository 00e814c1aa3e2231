/*
 * Fills the binding's fields from the inflated tree of rv_opporunities_listing_result and drives
 * its rebinding. mapBindings returns three slots: 0 is the root ConstraintLayout, 1 is the
 * included card's binding, and 2 is the menu button found by its id. No variable is stored here,
 * so a rebind only clears the dirty flag and runs the card's pending work. Invalidation and
 * pending checks also pass down to the card.
 */
package com.priratec.opportunities.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priratec.opportunities.R;

/**
 * Binding for rv_opporunities_listing_result; the listing card is the included rv_item_new_list.
 */
public class RvOpporunitiesListingResultBindingImpl extends RvOpporunitiesListingResultBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // The include hangs under slot 0, the root, and its binding fills slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"rv_item_new_list"},
            new int[] {1},
            new int[] {com.priratec.common.R.layout.rv_item_new_list});
    }
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The menu button is found by its id and goes into slot 2.
        sViewsWithIds.put(R.id.cd_list_menubtn, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RvOpporunitiesListingResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RvOpporunitiesListingResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.priratec.common.databinding.RvItemNewListBinding) bindings[1]
            );
        // Makes the card's binding a child of this one, so rebinds it requests are routed through
        // this binding.
        setContainedBinding(this.clRental);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag the root carried for mapping; setRootTag then stores this binding
        // on the view, where a later lookup of the view finds it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Everything starts dirty, so the first scheduled pass also binds the card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        clRental.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (clRental.hasPendingBindings()) {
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
        executeBindingsOn(clRental);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
