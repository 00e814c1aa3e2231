/*
 * Binds the change-owner layout: the public constructor gathers the root and nine id-marked views
 * into a ten-slot array, and the private one passes nine of them to the superclass and keeps the
 * root. With no variables or observed fields, the constructor marks the binding dirty and requests
 * a rebind, and executeBindings only clears that flag.
 */
package com.priratec.contact.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.priratec.contact.R;

public class ActivityContactChangeOwnerBindingImpl extends ActivityContactChangeOwnerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 9, and slot 0 is kept for the root, so the array needs 10 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.owner_email, 1);
        sViewsWithIds.put(R.id.lable, 2);
        sViewsWithIds.put(R.id.owner_card, 3);
        sViewsWithIds.put(R.id.email_switch, 4);
        sViewsWithIds.put(R.id.owner_is_required, 5);
        sViewsWithIds.put(R.id.owner_lable, 6);
        sViewsWithIds.put(R.id.constraintLayout, 7);
        sViewsWithIds.put(R.id.owner_search, 8);
        sViewsWithIds.put(R.id.owner_search_btn, 9);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout3;

    public ActivityContactChangeOwnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityContactChangeOwnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass parameter order, not slot order, so slot 7 goes first
        // and slot 4 second. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (skin.support.widget.SkinCompatCheckBox) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            );
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag after mapBindings has used it to fill slot 0; setRootTag
        // then stores this binding on root.
        this.rootLayout3.setTag(null);
        setRootTag(root);
        // Field initialisers have already set mDirtyFlags to all ones before this line.
        // invalidateAll narrows it to 1 and schedules the first rebind.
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
            // Any nonzero flag counts as pending: 0x1 after invalidateAll gives true, and 0 after
            // executeBindings gives false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are held, so the value is ignored and true is returned for any id.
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
