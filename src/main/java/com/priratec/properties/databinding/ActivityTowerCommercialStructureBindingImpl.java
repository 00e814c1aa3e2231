/*
 * Connects the commercial tower structure layout to its binding by finding each view once and
 * passing the views, in a fixed order, to the abstract binding's constructor. It also keeps the
 * small dirty-flag state that ViewDataBinding needs in order to schedule and run binding passes.
 * The layout has no variables, no observed fields and no binding expressions, so setVariable,
 * onFieldChange and executeBindings do nothing beyond that flag bookkeeping. invalidateAll,
 * hasPendingBindings and executeBindings touch mDirtyFlags only while holding the instance lock.
 */
package com.priratec.properties.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priratec.properties.R;

public class ActivityTowerCommercialStructureBindingImpl extends ActivityTowerCommercialStructureBinding {

    /**
     * Null because this layout includes no other layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root view, which is why the ids take slots 1 to 24 and the array has 25 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewStatusBar, 1);
        sViewsWithIds.put(R.id.clTitle, 2);
        sViewsWithIds.put(R.id.imgBack, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.clInfo, 5);
        sViewsWithIds.put(R.id.imgInfo, 6);
        sViewsWithIds.put(R.id.tv_unit_group_num, 7);
        sViewsWithIds.put(R.id.cl_save, 8);
        sViewsWithIds.put(R.id.tv_save, 9);
        sViewsWithIds.put(R.id.cl_floor, 10);
        sViewsWithIds.put(R.id.tv_floor, 11);
        sViewsWithIds.put(R.id.tv_alias, 12);
        sViewsWithIds.put(R.id.tv_units, 13);
        sViewsWithIds.put(R.id.recycler_view_main, 14);
        sViewsWithIds.put(R.id.sc_unit, 15);
        sViewsWithIds.put(R.id.rv_unit, 16);
        sViewsWithIds.put(R.id.ll_bottom, 17);
        sViewsWithIds.put(R.id.line, 18);
        sViewsWithIds.put(R.id.add_floors, 19);
        sViewsWithIds.put(R.id.add_Generate, 20);
        sViewsWithIds.put(R.id.rv_bottom, 21);
        sViewsWithIds.put(R.id.layout_right, 22);
        sViewsWithIds.put(R.id.unit_group_title, 23);
        sViewsWithIds.put(R.id.rv_unit_group, 24);
    }

    public ActivityTowerCommercialStructureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once, filling the 25 slots from sViewsWithIds and the root, then
        // hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityTowerCommercialStructureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed fields. Each cast reads a fixed slot: for example slot 19
        // (add_floors) becomes addFloorsText, slot 20 becomes addGenerate and slot 0 becomes
        // drawerLayout. Any change to sViewsWithIds must move these indices with it.
        super(bindingComponent, root, 0
            , (skin.support.widget.SkinCompatTextView) bindings[19]
            , (skin.support.widget.SkinCompatLinearLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.view.View) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.HorizontalScrollView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the layout tag that the inflater left on the root. setRootTag then stores this
        // binding on the root so that DataBindingUtil.getBinding can find it from the view.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the first scheduled pass sees a fully wired
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses; any nonzero value means a pass is
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass rather than binding at once; ViewDataBinding decides when
        // executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check is made under the lock so it cannot interleave with executeBindings
            // clearing the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is dropped and every id is reported as
        // set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags. There are no expressions to evaluate, so a pass leaves all
            // views as they are.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
