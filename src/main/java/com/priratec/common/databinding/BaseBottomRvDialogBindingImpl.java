/*
 * Concrete binding for base_bottom_rv_dialog that looks up six views once: the root in slot 0, and
 * the five ids registered in sViewsWithIds in slots 1 to 5. The private constructor casts each
 * slot and passes it to the base constructor in the order that constructor declares, which differs
 * from the slot order. No variables or observed fields exist, so a rebind only clears the dirty
 * flag.
 */
package com.priratec.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.R;

public class BaseBottomRvDialogBindingImpl extends BaseBottomRvDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.base_btmrv_icon, 2);
        sViewsWithIds.put(R.id.base_btmrv_name, 3);
        sViewsWithIds.put(R.id.rc_data, 4);
        // Worked case: ll_cancel gets slot 5, mapBindings stores that view at objects[5], and the
        // constructor casts objects[5] to LinearLayout for cancelLayout.
        sViewsWithIds.put(R.id.ll_cancel, 5);
    }

    private BaseBottomRvDialogBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        // Slots are read in the order 2, 3, 0, 1, 5, 4 to match the base parameters: icon, name,
        // root, layout, cancel, list.
        super(component, view, 0
                , (AppCompatImageView) objects[2]
                , (AppCompatTextView) objects[3]
                , (ConstraintLayout) objects[0]
                , (ConstraintLayout) objects[1]
                , (LinearLayout) objects[5]
                , (RecyclerView) objects[4]
        );
        this.rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    public BaseBottomRvDialogBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Six slots: the root plus the five registered ids.
        this(component, view, mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag before requestRebind keeps hasPendingBindings true until the
            // scheduled executeBindings clears it.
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
        // There are no variable fields, so any id is accepted and ignored.
        boolean variableSet = true;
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
