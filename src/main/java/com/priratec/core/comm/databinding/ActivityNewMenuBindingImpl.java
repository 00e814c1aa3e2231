/*
 * Concrete binding for activity_new_menu. The static table maps ten view ids to slots 1–10, and
 * mapBindings fills an eleven-slot array from the inflated tree, with the root ConstraintLayout at
 * slot 0. The private constructor then passes the slots to the superclass in its parameter order.
 * There are no variables or observed fields, so the dirty flag only marks a pass as due and then
 * done.
 */
package com.priratec.core.comm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.core.comm.R;

import skin.support.widget.SkinCompatImageView;

@SuppressWarnings("unchecked")
public class ActivityNewMenuBindingImpl extends ActivityNewMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The constructor indexes by these slot numbers. For example, menu_grid sits in slot 9 and
        // is passed as the seventh view argument, becoming menuGrid.
        sViewsWithIds.put(R.id.viewStatusBar, 1);
        sViewsWithIds.put(R.id.cl_top, 2);
        sViewsWithIds.put(R.id.cl_listing, 3);
        sViewsWithIds.put(R.id.listing_icon, 4);
        sViewsWithIds.put(R.id.listing_label, 5);
        sViewsWithIds.put(R.id.cl_opp, 6);
        sViewsWithIds.put(R.id.opp_icon, 7);
        sViewsWithIds.put(R.id.opp_label, 8);
        sViewsWithIds.put(R.id.menu_grid, 9);
        sViewsWithIds.put(R.id.iv_menu_close, 10);
    }

    public ActivityNewMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The size 11 is the root slot plus the ten mapped ids. It must stay above the highest
        // slot number in the table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private ActivityNewMenuBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slots are reordered to fit the superclass parameters. objects[10], iv_menu_close, goes
        // fourth as closeIcon, and objects[1], viewStatusBar, goes last as statusBar.
        super(bindingComponent, view, 0
                , (ConstraintLayout) objects[3]
                , (ConstraintLayout) objects[6]
                , (ConstraintLayout) objects[2]
                , (SkinCompatImageView) objects[10]
                , (SkinCompatImageView) objects[4]
                , (AppCompatTextView) objects[5]
                , (RecyclerView) objects[9]
                , (SkinCompatImageView) objects[7]
                , (AppCompatTextView) objects[8]
                , (AppCompatTextView) objects[1]
                );
        this.rootLayout = (ConstraintLayout) objects[0];
        // The root's tag is cleared after mapping, and setRootTag then attaches this binding to
        // the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Any id returns true and the value is ignored, because no variable field exists.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to push into the views, resetting the flags is the entire pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
