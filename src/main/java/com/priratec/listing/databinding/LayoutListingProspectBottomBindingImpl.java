/*
 * Binds layout_listing_prospect_bottom through a one-slot array holding only the root
 * LinearLayout, because sViewsWithIds maps no id. The only state left after construction is the
 * dirty flag: invalidateAll sets it and schedules a pass, and executeBindings clears it without
 * touching any view.
 */
package com.priratec.listing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.listing.R;

/**
 * Binding for layout_listing_prospect_bottom with no variables: it maps the views by id and clears the dirty flag.
 */
public class LayoutListingProspectBottomBindingImpl extends LayoutListingProspectBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutListingProspectBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, the root; no child id is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutListingProspectBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields and no child views go to the superclass.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the processed layout gave the root for mapBindings.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view.
        setRootTag(root);
        // Runs last, so the pass it schedules starts only after the fields are set.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Java sets this before the constructor body, so invalidateAll replaces it with 1 before any
     * pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
