/*
 * Builds the unit-group binding by placing the layout's views into a six-slot array and passing
 * them to the superclass fields. The root occupies slot 0 and is the inherited rootLayout. The
 * dirty flag is the only state: invalidateAll sets it and requests a rebind, hasPendingBindings
 * tests it, and executeBindings clears it. No data is bound.
 */
package com.priratec.properties.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.properties.R;

public class ItemUnitGroupBindingImpl extends ItemUnitGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers decide the casts below. iv_sub_unit is slot 5 and is cast to RecyclerView,
        // so the view with that id must be a RecyclerView, or construction fails with a
        // ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_unit_alias, 1);
        sViewsWithIds.put(R.id.tv_floor_alias, 2);
        sViewsWithIds.put(R.id.spinner_group, 3);
        sViewsWithIds.put(R.id.lien1, 4);
        sViewsWithIds.put(R.id.iv_sub_unit, 5);
    }
    /**
     * Starting at -1 makes hasPendingBindings true before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ItemUnitGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length: the root in slot 0 plus the five ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemUnitGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (skin.support.constraint.SkinCompatConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (skin.support.widget.SkinCompatTextView) bindings[1]
            );
        // The root is already held in rootLayout, so its tag is cleared through that field.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first rebind once all fields are set.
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
            // A nonzero flag means a rebind has been requested and not yet run.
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
            // There are no expressions to run, so only the flag is reset.
            mDirtyFlags = 0;
        }
    }
}
