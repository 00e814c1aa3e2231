/*
 * Wraps an inflated item_new_property view tree. One mapBindings pass collects the nine views that
 * carry ids plus the root LinearLayout; the nine go to the superclass constructor and the root is
 * kept here. The only mutable state is the dirty-flag word, guarded by the instance lock.
 * invalidateAll sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is still nonzero.
 */
package com.priratec.properties.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.properties.R;

/**
 * Only locates views in item_new_property; with no variables the bind pass changes nothing.
 */
public class ItemNewPropertyBindingImpl extends ItemNewPropertyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because mapBindings puts the root at slot 0. property_img gets
        // the last slot, 9, which is why the array size passed below is 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.property_name, 1);
        sViewsWithIds.put(R.id.tv_year_built_value, 2);
        sViewsWithIds.put(R.id.tv_facilities_value, 3);
        sViewsWithIds.put(R.id.property_addr, 4);
        sViewsWithIds.put(R.id.property_straddress, 5);
        sViewsWithIds.put(R.id.property_type, 6);
        sViewsWithIds.put(R.id.property_phase, 7);
        sViewsWithIds.put(R.id.cd_list_new_development, 8);
        sViewsWithIds.put(R.id.property_img, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemNewPropertyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemNewPropertyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot table, so the layout must hold AppCompatTextView views in slots 7
        // and 8 and an ImageView in slot 9, or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once lookup is done, and setRootTag then records this binding
        // on the root so it can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run as soon as super returns, so mDirtyFlags starts as all ones and
        // this call lowers it to 1 before the first rebind request.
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
        // No variable is stored, yet true is returned for any id and value, null included.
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
