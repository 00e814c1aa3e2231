/*
 * Wraps the bottom single-option dialog layout: the public constructor maps the root and four
 * id-tagged views into a five-slot array, and the private constructor passes them on by index. The
 * layout has no variables, so rebinding only sets and clears a dirty flag under the object's lock.
 */
package com.priratec.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.R;

/**
 * This layout declares no variables; the dirty flag only tracks whether a rebind is pending.
 */
public class BottomSingleoptionDialogBindingImpl extends BottomSingleoptionDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
     * size given to mapBindings is 5, one more than the highest index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.spacer_view, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.option_list, 4);
    }

    /**
     * -1 sets every bit, and any nonzero value counts as pending. invalidateAll narrows it to 1,
     * and it stays pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public BottomSingleoptionDialogBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private BottomSingleoptionDialogBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (ConstraintLayout) bindings[0]
                , (View) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (LinearLayout) bindings[3]
                , (RecyclerView) bindings[4]
        );
        // Clears the root's plain tag; setRootTag then attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
