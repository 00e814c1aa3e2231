/*
 * Builds the contacts history binding from an inflated view tree: mapBindings fills eleven slots
 * with the root and ten id-marked views. The private constructor passes slots 1 to 10 to the
 * superclass in its parameter order and keeps slot 0 as the root. With no variables or observed
 * fields, the one pending rebind after construction just clears the dirty flag.
 */
package com.priratec.contact.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.priratec.contact.R;

public class ActivityContactsHistoryBindingImpl extends ActivityContactsHistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the order the ids are listed here; for example, tv_statusbar is slot
        // 1 and contact_hist_group is slot 10, giving eleven slots with the root.
        sViewsWithIds.put(R.id.tv_statusbar, 1);
        sViewsWithIds.put(R.id.constraintLayout4, 2);
        sViewsWithIds.put(R.id.tv_search_tag, 3);
        sViewsWithIds.put(R.id.contact_search, 4);
        sViewsWithIds.put(R.id.contact_hist_search_btn, 5);
        sViewsWithIds.put(R.id.contact_search_close, 6);
        sViewsWithIds.put(R.id.contactLayout, 7);
        sViewsWithIds.put(R.id.appCompatTextView6, 8);
        sViewsWithIds.put(R.id.contact_hist_clean, 9);
        sViewsWithIds.put(R.id.contact_hist_group, 10);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityContactsHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityContactsHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered by index to suit the superclass: slot 8 (appCompatTextView6) goes
        // first and slot 1 (tv_statusbar) last. Each cast must match the view type behind its id.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
            // Nonzero from construction until executeBindings resets it, and again after any later
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and its value ignored.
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
            // Clearing the flag is the whole rebind; no view values are set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
