/*
 * Concrete binding for base_pop_view that looks up two views once, at construction: the root
 * ConstraintLayout in slot 0 and the recyclerView id in slot 1. The list goes to the base class
 * and the root stays in this class's own field. With no variables or observed fields, a rebind
 * only clears the dirty flag.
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

public class BasePopViewBindingImpl extends BasePopViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 holds the list view, cast to RecyclerView in the private constructor.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private BasePopViewBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0
                , (RecyclerView) objects[1]
        );
        // The base class declares no root field, so this class keeps its own from slot 0.
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    public BasePopViewBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Two slots: the root plus the single registered id.
        this(component, view, mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A non-zero flag means a rebind is pending until executeBindings resets it to 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variables exist, so every id is reported as set and then ignored.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    private long dirtyFlags = -1L;
}
