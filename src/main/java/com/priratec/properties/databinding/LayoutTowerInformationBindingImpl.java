/*
 * Builds the concrete binding for layout_tower_information. The constructor walks the view tree
 * once with mapBindings, passes the eight text views to the superclass in slot order and keeps the
 * root LinearLayout. A single long of dirty flags, read and written under the instance lock, is
 * the only state that changes: invalidateAll raises it and requests a rebind, and executeBindings
 * lowers it to zero.
 */
package com.priratec.properties.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.properties.R;

/**
 * Only locates views in layout_tower_information; with no variables the bind pass changes nothing.
 */
public class LayoutTowerInformationBindingImpl extends LayoutTowerInformationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root, so the eight ids take slots 1 to 8 and the lookup array
        // needs 9 entries.
        sViewsWithIds.put(R.id.tv_building_type_value, 1);
        sViewsWithIds.put(R.id.tv_floors_value, 2);
        sViewsWithIds.put(R.id.tv_linked_property, 3);
        sViewsWithIds.put(R.id.tv_linked_property_value, 4);
        sViewsWithIds.put(R.id.tv_local_name_value, 5);
        sViewsWithIds.put(R.id.tv_per_floor_value, 6);
        sViewsWithIds.put(R.id.tv_street_address_value, 7);
        sViewsWithIds.put(R.id.tv_year_built_value, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutTowerInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutTowerInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding that no observable fields are tracked, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root so it can be found again from the view.
        setRootTag(root);
        // Replaces the all-ones value left by the field initializer with 1 and requests the first
        // rebind.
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
