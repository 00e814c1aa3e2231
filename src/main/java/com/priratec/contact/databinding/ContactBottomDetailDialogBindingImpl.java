/*
 * Concrete binding for the bottom detail dialog. The static table maps seven view ids to slots 1–7
 * of an eight-slot array; mapBindings fills that array from the inflated tree with the root
 * LinearLayout at slot 0, and the private constructor hands the slots to the base fields. No
 * variables or observed fields exist, so the dirty flag only tracks whether a rebind is pending,
 * and executeBindings just clears it.
 */
package com.priratec.contact.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priratec.contact.R;

public class ContactBottomDetailDialogBindingImpl extends ContactBottomDetailDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pop_ed_edit, 1);
        sViewsWithIds.put(R.id.pop_ed_buy_profile, 2);
        sViewsWithIds.put(R.id.pop_edit_rent_profile, 3);
        sViewsWithIds.put(R.id.pop_convert, 4);
        sViewsWithIds.put(R.id.pop_change_owner, 5);
        sViewsWithIds.put(R.id.pop_delete, 6);
        sViewsWithIds.put(R.id.pop_ed_cancel, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ContactBottomDetailDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ContactBottomDetailDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the id table, not the base constructor's order. For example,
        // pop_change_owner maps to 5, so bindings[5] becomes popChangeOwner, while pop_ed_edit
        // maps to 1 and bindings[1] becomes popEdEdit.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clearing the root's tag and then storing this binding on the root lets a later bindView
        // on the same view find this instance.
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
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
