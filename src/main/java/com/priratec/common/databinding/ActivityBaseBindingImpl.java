/*
 * Builds the activity_base binding by walking the inflated tree once, sorting its views into an
 * eight-slot array by id, and handing them to the parent's constructor. The layout holds no bound
 * expressions, so the dirty-flag cycle only tracks whether a requested rebind has run.
 * Construction marks the binding dirty, executeBindings clears it, and nothing in between changes
 * any view.
 */
package com.priratec.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

public class ActivityBaseBindingImpl extends ActivityBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, which is found by its layout tag rather than by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.base_view_top, 1);
        sViewsWithIds.put(R.id.base_rl_title, 2);
        sViewsWithIds.put(R.id.base_ib_back, 3);
        sViewsWithIds.put(R.id.base_tv_title, 4);
        sViewsWithIds.put(R.id.base_tv_right, 5);
        sViewsWithIds.put(R.id.base_iv_right, 6);
        sViewsWithIds.put(R.id.container, 7);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings.
     * invalidateAll narrows it to 1, and any nonzero value means pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityBaseBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // Example: the view with R.id.base_ib_back lands at index 3 of the eight-element array,
        // and the private constructor casts that entry to ImageButton for baseIbBack.
        this(component, root, mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityBaseBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (ImageButton) bindings[3]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[0]
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (View) bindings[1]
                , (RelativeLayout) bindings[7]
        );
        // Clears the tag mapBindings used to recognise the root, then setRootTag stores this
        // binding on the root view so it can be found from that view later.
        this.baseLlRoot.setTag(null);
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
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Reports success for any variable id without storing anything, since this binding keeps
        // no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable field is registered and no change
        // notification can call for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the pending state, because there are no expressions and so no views to
            // update.
            mDirtyFlags = 0L;
       }
   }
}
