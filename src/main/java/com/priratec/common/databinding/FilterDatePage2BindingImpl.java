/*
 * Binds filter_date_page_2, which has no variables or observed fields. The static id table tells
 * mapBindings which slot of a six-slot array each of the five views fills. The constructor
 * reorders those slots into the parent's parameter order, tags the root and schedules a first
 * bind. The dirty-flag word then only records whether that bind is still pending.
 */
package com.priratec.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FilterDatePage2BindingImpl extends FilterDatePage2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this registration order from 1 to 5: title, start row, start text, end row,
        // end text; the root takes slot 0, which gives the size of 6.
        sViewsWithIds.put(com.priratec.common.R.id.filter_input_title, 1);
        sViewsWithIds.put(com.priratec.common.R.id.ll_start_date, 2);
        sViewsWithIds.put(com.priratec.common.R.id.filter_start_date_text, 3);
        sViewsWithIds.put(com.priratec.common.R.id.ll_end_date, 4);
        sViewsWithIds.put(com.priratec.common.R.id.filter_end_date_text, 5);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FilterDatePage2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FilterDatePage2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced through the table: filter_end_date_text is slot 5, filter_input_title is 1,
        // filter_start_date_text is 3, ll_end_date is 4 and ll_start_date is 2. This matches the
        // parent's parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind once the root is tagged with this binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves hasPendingBindings true until executeBindings resets the word to 0.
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
        // No local fields are observed, so every call reports no change.
        return false;
    }


    @Override
    public void executeBindings() {
        // Resetting the flags is the whole execution step, because this layout binds no
        // expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
