/*
 * Concrete binding for base_pop_item that looks up four views at construction: the root
 * ConstraintLayout in slot 0, and check_view, iv_image and tv_text in slots 1 to 3. The private
 * constructor passes slots 1 to 3 to the base class and keeps slot 0 in its own field. No
 * variables or observed fields exist, so the dirty flag only tracks whether a rebind is pending.
 */
package com.priratec.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

public class BasePopItemBindingImpl extends BasePopItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.check_view, 1);
        sViewsWithIds.put(R.id.iv_image, 2);
        // Slot numbers here must match the objects indexes cast in the private constructor;
        // tv_text at 3 becomes the text field.
        sViewsWithIds.put(R.id.tv_text, 3);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private BasePopItemBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0
                , (View) objects[1]
                , (ImageView) objects[2]
                , (TextView) objects[3]
        );
        // The base class has no root field, so this class keeps its own from slot 0.
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    public BasePopItemBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Four slots: the root plus check_view, iv_image and tv_text.
        this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Returns true for every id without storing anything, because no variables exist.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the entire pass; no view is updated.
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    private long dirtyFlags = -1L;
}
