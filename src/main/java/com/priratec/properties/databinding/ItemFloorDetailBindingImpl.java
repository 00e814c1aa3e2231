/*
 * Wires an inflated item_floor_detail tree into the seven typed fields of its parent binding and
 * keeps a one-word dirty flag for the bind cycle. mapBindings reads the static id table to place
 * each view in an 8-slot array. The root has no entry, so it takes slot 0 and is held here as
 * mboundView0. The constructor ends by calling invalidateAll, which sets the flag and requests a
 * rebind, and executeBindings clears it.
 */
package com.priratec.properties.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.properties.R;

/**
 * Only locates views in item_floor_detail; with no variables the bind pass changes nothing.
 */
public class ItemFloorDetailBindingImpl extends ItemFloorDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_unit_alias, 1);
        sViewsWithIds.put(R.id.tv_unit_gross, 2);
        sViewsWithIds.put(R.id.iv_arrow, 3);
        sViewsWithIds.put(R.id.tv_sub_unit_num, 4);
        sViewsWithIds.put(R.id.iv_sub_unit, 5);
        sViewsWithIds.put(R.id.lien1, 6);
        // Indices 1 to 7 line up with the casts in the private constructor, so reordering one side
        // requires reordering the other.
        sViewsWithIds.put(R.id.spinner_group, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemFloorDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemFloorDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's field order must match the slot order: slot 5 goes to a RecyclerView and
        // slot 6 to a LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that later lookups from the view find it.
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
        // Reads under the same lock that invalidateAll and executeBindings use for writing.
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
