/*
 * Concrete property-title filter binding. The constructor walks the inflated hierarchy once,
 * gathers the views mapped in sViewsWithIds into a slot-indexed array, and hands them typed to the
 * parent. The layout has no variables or observed fields, so the only state is a dirty flag set by
 * invalidateAll and cleared by executeBindings.
 */
package com.priratec.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.R;

import skin.support.widget.SkinCompatTextView;

public class ScreenPropertyTitleFilterBindingImpl extends ScreenPropertyTitleFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots, with slot 0 kept for the root. For example,
     * R.id.rv_property_title maps to 3, so bindings[3] becomes rvPropertyTitle.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.filter_scrim, 1);
        sViewsWithIds.put(R.id.contact_filter_dialog, 2);
        sViewsWithIds.put(R.id.rv_property_title, 3);
        sViewsWithIds.put(R.id.layout, 4);
        sViewsWithIds.put(R.id.reset_button, 5);
        sViewsWithIds.put(R.id.confirm_button, 6);
    }

    public ScreenPropertyTitleFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the root plus six mapped ids, in slots 0 to 6. It must exceed the highest
        // slot by one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ScreenPropertyTitleFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing is observed. Each cast must match the layout's view
        // type for its slot, or a ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (SkinCompatTextView) bindings[6]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (SkinCompatTextView) bindings[5]
            , (RecyclerView) bindings[3]
            );
        // Clears the root's plain tag, then setRootTag ties this binding to the root and
        // invalidateAll requests the first rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the one pending bit. Any nonzero value means hasPendingBindings returns
                // true.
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
        // With no variables in the layout, the arguments are ignored and true is returned for
        // every id.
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
            // Clears the flag under the same lock used by invalidateAll and hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
