/*
 * Completes the changelog-row binding: mapBindings collects the root and three tagged text views
 * into a four-slot array, and the private constructor passes them to RvChangelogBinding. There are
 * no variables or observed fields here. invalidateAll, hasPendingBindings and executeBindings only
 * set, read and clear the mDirtyFlags mark under the instance lock.
 */
package com.priratec.contact.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.contact.R;

public class RvChangelogBindingImpl extends RvChangelogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots for the bindings array, with slot 0 being the root: rv_changelog_content is 1,
     * rv_changelog_name 2 and rv_changelog_date 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv_changelog_content, 1);
        sViewsWithIds.put(R.id.rv_changelog_name, 2);
        sViewsWithIds.put(R.id.rv_changelog_date, 3);
    }
    @NonNull
    private final ConstraintLayout root;

    private long mDirtyFlags = -1L;

    public RvChangelogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RvChangelogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes content, date and name in that order, so slot 3 (date) is passed before
        // slot 2 (name).
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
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
        // Resets the mark only; this method writes to no view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
