/*
 * Fills the contact row's fields. The root takes slot 0 and the six id'd views take slots 1 to 6
 * of a seven-slot array built by mapBindings. A single dirty bit is set on creation and cleared by
 * executeBindings, which binds nothing because there are no variables.
 */
package com.priratec.contact.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.contact.R;

/**
 * Maps the views of R.layout.rv_item_new_contacts by id; the layout has no variables.
 */
public class RvItemNewContactsBindingImpl extends RvItemNewContactsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices start at 1, because slot 0 holds the root view. The root has no entry here and
        // no field, and the constructor only clears its tag.
        sViewsWithIds.put(R.id.contact_icon, 1);
        sViewsWithIds.put(R.id.rv_contact_name, 2);
        sViewsWithIds.put(R.id.contact_number, 3);
        sViewsWithIds.put(R.id.contact_email, 4);
        sViewsWithIds.put(R.id.contact_flex, 5);
        sViewsWithIds.put(R.id.iv_contact_more, 6);
    }

    /**
     * All bits set (-1L), so the binding reports pending work from construction.
     */
    private long mDirtyFlags = -1L;

    public RvItemNewContactsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0 plus the six ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RvItemNewContactsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        // Runs after the root's mapping tag is cleared; it stores this binding on the root for
        // later lookups.
        setRootTag(root);
        // Sets the dirty bit and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1L is the only flag; any nonzero value counts as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and keeps nothing, since the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Shares the lock with invalidateAll and hasPendingBindings, because long writes are
            // not atomic without it.
            mDirtyFlags = 0;
        }
    }
}
