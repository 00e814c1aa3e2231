/*
 * Implements the merge-unit binding for a layout with no variables or expressions, so its real
 * work is finding the views once and keeping the pending-rebind bookkeeping consistent. A static
 * table maps each view id to a slot in the array that mapBindings fills from the root. The private
 * constructor casts those slots into the base constructor's parameter order. After that, the dirty
 * flag only moves between being set by invalidateAll and being cleared by executeBindings.
 */
package com.priratec.properties.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priratec.properties.R;

public class ActivityCommercialMergeUnitBindingImpl extends ActivityCommercialMergeUnitBinding  {

    /**
     * Null because there are no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array, using slots 1 to 23. Slot 0 holds the
     * root, which has no entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewStatusBar, 1);
        sViewsWithIds.put(R.id.clTitle, 2);
        sViewsWithIds.put(R.id.imgBack, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.clRight, 5);
        sViewsWithIds.put(R.id.tvRight, 6);
        sViewsWithIds.put(R.id.units_required, 7);
        sViewsWithIds.put(R.id.units_lable, 8);
        sViewsWithIds.put(R.id.cl_unit, 9);
        sViewsWithIds.put(R.id.rvData, 10);
        sViewsWithIds.put(R.id.tvSelectGroupTips, 11);
        sViewsWithIds.put(R.id.llImg, 12);
        sViewsWithIds.put(R.id.imgNext, 13);
        sViewsWithIds.put(R.id.alias_is_required, 14);
        sViewsWithIds.put(R.id.alias_lable, 15);
        sViewsWithIds.put(R.id.cl_alias, 16);
        sViewsWithIds.put(R.id.etInput, 17);
        sViewsWithIds.put(R.id.group_floor_is_required, 18);
        sViewsWithIds.put(R.id.group_floor_lable, 19);
        sViewsWithIds.put(R.id.rl_floor, 20);
        sViewsWithIds.put(R.id.floor_hint, 21);
        sViewsWithIds.put(R.id.floor_chipGroup, 22);
        sViewsWithIds.put(R.id.floor_select_image, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCommercialMergeUnitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array length: slot 0 for the root plus the 23 ids in sViewsWithIds. This
        // number must grow together with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityCommercialMergeUnitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot whose id belongs to the matching parameter. For example,
        // bindings[14] holds R.id.alias_is_required and becomes aliasIsRequired, and bindings[3],
        // from R.id.imgBack, becomes backButton. The 0 field count means nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
            , (com.google.android.flexbox.FlexboxLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The root ConstraintLayout has no public field and is kept here. Its tag, which mapping
        // relied on, is cleared once the array is built.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so a later bind of the same view can return it, then
        // marks everything dirty and schedules a rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists because there are no variables. Writes and reads of the flag
                // all lock on this.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction, since the flag starts with every bit set, until executeBindings
        // runs; it becomes true again after each invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept: the id and value are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed, so no field change can ask for a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so running the bindings only clears the dirty
        // flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
