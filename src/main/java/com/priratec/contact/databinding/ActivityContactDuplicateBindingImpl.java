/*
 * Connects the duplicate-contact layout to its binding: mapBindings fills a three-slot array with
 * the root and the two id-marked views. The private constructor splits them between the superclass
 * fields and its own root reference. The binding holds no data, so the dirty flag only goes from
 * set to cleared once the first rebind runs.
 */
package com.priratec.contact.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.priratec.contact.R;

public class ActivityContactDuplicateBindingImpl extends ActivityContactDuplicateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 holds the rv_list view, which is later handed over as recyclerView; slot 2 holds
        // ignoreSave.
        sViewsWithIds.put(R.id.rv_list, 1);
        sViewsWithIds.put(R.id.ignoreSave, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityContactDuplicateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityContactDuplicateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1 because the superclass takes ignoreSave first.
        super(bindingComponent, root, 0
            , (skin.support.widget.SkinCompatLinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The cast needs the layout root to be a ConstraintLayout, or it throws
        // ClassCastException.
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
            // Nothing is written to views here; resetting to 0 is what ends the pending state
            // reported by hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
