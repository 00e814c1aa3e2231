/*
 * Fills the abstract binding for activity_convert_duplicate_select with real views. Each view id
 * gets a slot number, mapBindings walks the inflated tree into a 22-entry array, and the
 * constructor casts those entries into the parent's fields. No variables or observable fields
 * exist, so the dirty-flag cycle only schedules one rebind after construction, and executeBindings
 * just clears the flag.
 */
package com.priratec.contact.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priratec.contact.R;

public class ActivityConvertDuplicateSelectBindingImpl extends ActivityConvertDuplicateSelectBinding {

    /**
     * sIncludes is null because no included layouts are mapped; sViewsWithIds gives each view id
     * its slot in the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so ids start at 1; for example R.id.rv_list maps to 19, and
        // bindings[19] becomes rvList in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stepLayout, 1);
        sViewsWithIds.put(R.id.step1, 2);
        sViewsWithIds.put(R.id.step2_line, 3);
        sViewsWithIds.put(R.id.step1_title, 4);
        sViewsWithIds.put(R.id.step2, 5);
        sViewsWithIds.put(R.id.step3_line, 6);
        sViewsWithIds.put(R.id.step2_title, 7);
        sViewsWithIds.put(R.id.step3, 8);
        sViewsWithIds.put(R.id.step4_line, 9);
        sViewsWithIds.put(R.id.step3_title, 10);
        sViewsWithIds.put(R.id.step4, 11);
        sViewsWithIds.put(R.id.step5_line, 12);
        sViewsWithIds.put(R.id.step4_title, 13);
        sViewsWithIds.put(R.id.step5, 14);
        sViewsWithIds.put(R.id.step5_title, 15);
        sViewsWithIds.put(R.id.diffLayout, 16);
        sViewsWithIds.put(R.id.diff_switch, 17);
        // The id is spelled lable; the view in slot 18 is passed on as the label field.
        sViewsWithIds.put(R.id.lable, 18);
        sViewsWithIds.put(R.id.rv_list, 19);
        sViewsWithIds.put(R.id.updateContact, 20);
        sViewsWithIds.put(R.id.bottomText, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // every binding starts out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 22 is the highest slot, 21, plus one for the root in slot 0.
     */
    public ActivityConvertDuplicateSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Argument order follows the parent constructor, not slot order; each cast must match the
     * view's class in the layout or it throws ClassCastException.
     */
    private ActivityConvertDuplicateSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (skin.support.widget.SkinCompatCheckBox) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (skin.support.widget.SkinCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (skin.support.widget.SkinCompatTextView) bindings[5]
            , (skin.support.widget.SkinCompatView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (skin.support.widget.SkinCompatTextView) bindings[8]
            , (skin.support.widget.SkinCompatView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (skin.support.widget.SkinCompatTextView) bindings[11]
            , (skin.support.widget.SkinCompatView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (skin.support.widget.SkinCompatTextView) bindings[14]
            , (skin.support.widget.SkinCompatView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (skin.support.widget.SkinCompatLinearLayout) bindings[20]
            );
        // The root ConstraintLayout in slot 0 has no field in the parent, so it is kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // setRootTag stores the binding under a separate tag key, so clearing the plain tag does
        // not remove it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Any nonzero value counts as pending; 0x1L is the only flag this class sets.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until executeBindings has run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything, since this class keeps no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so a field change never triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is written to the views; clearing the flags is what makes hasPendingBindings
        // return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
