/*
 * Connects the duplicate-card layout to its binding fields. A static id-to-index table lets
 * mapBindings collect the six views into an array, and the private constructor casts each slot
 * into its field. A dirty-flag word records whether a rebind is pending. The layout has no
 * variables, so executeBindings only clears the flag.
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
 * Maps the views of R.layout.rv_item_contact_duplicate by id; the layout has no variables.
 */
public class RvItemContactDuplicateBindingImpl extends RvItemContactDuplicateBinding {

    /**
     * There are no included layouts, so mapBindings has nothing extra to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each value is the slot mapBindings fills in its bindings array; the constructor reads
        // the view back by that same number.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 0);
        sViewsWithIds.put(R.id.rv_first, 1);
        sViewsWithIds.put(R.id.rv_last, 2);
        sViewsWithIds.put(R.id.rv_mobile, 3);
        sViewsWithIds.put(R.id.rv_email, 4);
        sViewsWithIds.put(R.id.cd_more, 5);
    }

    /**
     * Starts with every bit set (-1L), so hasPendingBindings reports true even before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public RvItemContactDuplicateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one slot for each index 0 to 5 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RvItemContactDuplicateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        // The tag on slot 0 has just been cleared; this then stores the binding on the root, so
        // later lookups of the root return it.
        setRootTag(root);
        // Sets the flag and schedules one executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1L is the only flag bit this layout uses; any nonzero value counts as pending.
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
        // Accepts any variable id and keeps nothing, because the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The reset takes the same lock as invalidateAll and hasPendingBindings, because long
            // writes are not atomic in Java without it.
            mDirtyFlags = 0;
        }
    }
}
