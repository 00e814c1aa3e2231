/*
 * Concrete single-page filter binding. One walk over the inflated hierarchy fills a slot-indexed
 * array with the views mapped in sViewsWithIds, and these are passed typed to the parent
 * constructor. There are no variables or observed fields, so the only state is a dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package com.priratec.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

import skin.support.widget.SkinCompatTextView;

public class SinglePageFilterBindingImpl extends SinglePageFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots, with slot 0 kept for the root. For example, R.id.filter_content maps
     * to 3, so bindings[3] becomes filterContent.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.filter_scrim, 1);
        sViewsWithIds.put(R.id.contact_filter_dialog, 2);
        sViewsWithIds.put(R.id.filter_content, 3);
        sViewsWithIds.put(R.id.layout, 4);
        sViewsWithIds.put(R.id.reset_button, 5);
        sViewsWithIds.put(R.id.confirm_button, 6);
    }

    public SinglePageFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers the root plus six mapped ids. It must stay one above the highest
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SinglePageFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, hence 0. A slot whose view type differs from its cast makes
        // construction throw ClassCastException.
        super(bindingComponent, root, 0
            , (SkinCompatTextView) bindings[6]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[3]
            , (View) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (SkinCompatTextView) bindings[5]
            );
        // Clears the root's plain tag, then setRootTag links this binding to the root and
        // invalidateAll schedules a rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 is the one pending bit that hasPendingBindings checks.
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
        // The layout has no variables, so nothing is stored and true is returned for any id.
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
            // Resets the flag under the lock shared with invalidateAll and hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
