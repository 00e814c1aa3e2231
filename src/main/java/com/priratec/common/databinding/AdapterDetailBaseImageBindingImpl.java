/*
 * Concrete binding for adapter_detail_base_image that looks up its views once, at construction,
 * and has no variables or observed fields to apply. The public constructor asks mapBindings for a
 * two-slot array, with slot 0 holding the root and slot 1 the iv_base view. The private
 * constructor then casts those slots into fields. The dirty flag only records whether a rebind is
 * pending, and executeBindings clears it without touching any view.
 */
package com.priratec.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

public class AdapterDetailBaseImageBindingImpl extends AdapterDetailBaseImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Registers iv_base for slot 1; slot 0 belongs to the root, which is why mapBindings is
        // asked for 2 slots.
        sViewsWithIds.put(R.id.iv_base, 1);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private AdapterDetailBaseImageBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        // The 0 is the count of observed local fields; none exist, which is also why onFieldChange
        // returns false.
        super(component, view, 0
                , (ImageView) objects[1]
        );
        this.rootLayout = (ConstraintLayout) objects[0];
        // Clears the root's plain tag once mapBindings has located the views; setRootTag then
        // records this binding on the root view.
        this.rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    public AdapterDetailBaseImageBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value means pending; hasPendingBindings reports true until
            // executeBindings zeroes the flag.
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
        // There are no variable fields, so every id is reported as set and then ignored.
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
