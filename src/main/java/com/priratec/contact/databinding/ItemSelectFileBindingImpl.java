/*
 * Completes the select-file item binding: mapBindings collects the tagged views into a four-slot
 * array, and the private constructor hands them to ItemSelectFileBinding in the parent's parameter
 * order. No variables are stored and no fields observed, so binding work is just mDirtyFlags
 * bookkeeping. invalidateAll marks the binding dirty and asks for a rebind, hasPendingBindings
 * reads the mark, and executeBindings clears it.
 */
package com.priratec.contact.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.contact.R;

public class ItemSelectFileBindingImpl extends ItemSelectFileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for the array from mapBindings, with slot 0 reserved for the root: iv_file_icon
     * is 1, tv_file_text 2 and iv_file_delete 3. That is why the constructor passes slot 3 first,
     * as deleteIcon.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_file_icon, 1);
        sViewsWithIds.put(R.id.tv_file_text, 2);
        sViewsWithIds.put(R.id.iv_file_delete, 3);
    }
    /**
     * Keeps the root container, which the parent class has no field for.
     */
    @NonNull
    private final ConstraintLayout root;

    private long mDirtyFlags = -1L;

    public ItemSelectFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSelectFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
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
}
