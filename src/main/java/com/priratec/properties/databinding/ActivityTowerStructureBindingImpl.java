/*
 * Binds the tower-structure screen's layout to typed view references for its superclass, with a
 * drawer layout as the root view. The static table gives each view with an id a slot in the array
 * that mapBindings fills from the inflated tree. The private constructor then casts each slot and
 * passes it to the superclass constructor in that constructor's parameter order. The binding has
 * no variables and watches no fields, so the dirty-flag methods only schedule one rebind and then
 * clear it, setting no values.
 */
package com.priratec.properties.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.properties.R;

public class ActivityTowerStructureBindingImpl extends ActivityTowerStructureBinding {

    /**
     * Null because this binding maps no include tags from the layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so
        // these ids fill slots 1 to 24.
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
        sViewsWithIds.put(R.id.rv_unit, 15);
        sViewsWithIds.put(R.id.ll_bottom, 16);
        sViewsWithIds.put(R.id.line, 17);
        sViewsWithIds.put(R.id.add_floors, 18);
        sViewsWithIds.put(R.id.add_Generate, 19);
        sViewsWithIds.put(R.id.rv_bottom, 20);
        sViewsWithIds.put(R.id.layout_right, 21);
        sViewsWithIds.put(R.id.unit_group_title, 22);
        sViewsWithIds.put(R.id.unit_group_line, 23);
        sViewsWithIds.put(R.id.rv_unit_group, 24);
    }

    public ActivityTowerStructureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 25 is the highest slot, 24, plus one. mapBindings walks the tree under root and
        // puts each view whose id is in the table into its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityTowerStructureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not slot order:
        // bindings[18] (add_floors) comes first and bindings[1] (viewStatusBar) comes last. The 0
        // means no observable fields are watched.
        super(bindingComponent, root, 0
            , (skin.support.widget.SkinCompatTextView) bindings[18]
            , (skin.support.widget.SkinCompatLinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.view.View) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tag that mapBindings read from the root drawer layout, so the view's tag is
        // free for other use.
        this.drawerLayout.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // Marks everything dirty and asks for the first rebind, so hasPendingBindings reports true
        // until that rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class happens under this object's lock.
        synchronized(this) {
                // Bit 0x1 is the only flag; with no variables, this one bit stands for a full
                // rebind.
                mDirtyFlags = 0x1L;
        }
        // Hands the rebind to the library, which later calls executeBindings, instead of running
        // it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending. The field starts with every bit set, so this
            // is also true before the constructor's invalidateAll.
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

    /**
     * Only clears the flags, because the layout binds no expressions and there is nothing to write
     * to the views.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
