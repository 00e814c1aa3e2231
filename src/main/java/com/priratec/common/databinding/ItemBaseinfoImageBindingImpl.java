/*
 * Completes the item_baseinfo_image binding by mapping list_img to slot 1 and casting it to
 * AppCompatImageView. The root at slot 0 is held in a private ConstraintLayout field because the
 * abstract binding does not expose it. No variables or observed fields are involved, so the dirty
 * flag only tracks the initial pass: the constructor sets it through invalidateAll, and
 * executeBindings clears it.
 */
package com.priratec.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

public class ItemBaseinfoImageBindingImpl extends ItemBaseinfoImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is read back as bindings[1] in the constructor and must stay below the
        // mapBindings count of 2.
        sViewsWithIds.put(R.id.list_img, 1);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemBaseinfoImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 2 is one slot for the root and one for list_img.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemBaseinfoImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list_img view lands in slot 1 and becomes listImage; a non-AppCompatImageView there
        // fails the cast.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the marker tag that mapBindings used, then records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves exactly one bit set, so hasPendingBindings reports true until the
                // scheduled pass clears it.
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
        // The argument is discarded, and true is returned regardless of id.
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
            // Only resets the flag; no view is updated by this pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
