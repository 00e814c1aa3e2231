/*
 * Binds the add-task screen's view tree to fixed references. A static table gives each view that
 * has an id a slot. The public constructor has ViewDataBinding.mapBindings fill an 81-slot array
 * from the root, and the private constructor casts each slot to its widget type and hands it to
 * the parent through the super call. No variables or observable fields are bound, so a binding
 * pass only moves one flag. invalidateAll sets mDirtyFlags and asks for a rebind,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view. The flag
 * is read and written only inside synchronized(this) blocks.
 */
package com.priratec.todo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priratec.todo.R;

/**
 * Besides what the parent holds, this class keeps only the root reference and the dirty flag;
 * every other view reaches the parent through the super call.
 */
public class ActivityAddTaskBindingImpl extends ActivityAddTaskBinding  {

    /**
     * Null tells mapBindings there are no included layouts to resolve in this tree.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * mapBindings reads this table to decide which array slot each view it finds goes into. A view
     * whose id is not listed gets no slot, so it cannot be passed to the super call.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // Maps each view id in the layout to its slot in the bindings array
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root NestedScrollView, which has no entry here
        // and is placed at index 0 by mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_event_type, 1);
        sViewsWithIds.put(R.id.tv_event_type_is_required, 2);
        sViewsWithIds.put(R.id.tv_event_type, 3);
        sViewsWithIds.put(R.id.rl_event_type, 4);
        sViewsWithIds.put(R.id.tv_event_type_value, 5);
        sViewsWithIds.put(R.id.fl_event_type, 6);
        sViewsWithIds.put(R.id.iv_event_type, 7);
        sViewsWithIds.put(R.id.cl_title, 8);
        sViewsWithIds.put(R.id.tv_title_is_required, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.cl_title_content, 11);
        sViewsWithIds.put(R.id.et_title, 12);
        sViewsWithIds.put(R.id.cl_name_type, 13);
        sViewsWithIds.put(R.id.tv_name_type, 14);
        sViewsWithIds.put(R.id.tv_name_type_select, 15);
        sViewsWithIds.put(R.id.cl_end_date, 16);
        sViewsWithIds.put(R.id.tv_end_date_is_required, 17);
        sViewsWithIds.put(R.id.tv_end_date, 18);
        sViewsWithIds.put(R.id.rl_end_date, 19);
        sViewsWithIds.put(R.id.iv_end_date, 20);
        sViewsWithIds.put(R.id.ll_date, 21);
        sViewsWithIds.put(R.id.tv_start_date_value, 22);
        sViewsWithIds.put(R.id.addcont_text, 23);
        sViewsWithIds.put(R.id.tv_end_date_value, 24);
        sViewsWithIds.put(R.id.cl_event_date, 25);
        sViewsWithIds.put(R.id.addcont_lable, 26);
        sViewsWithIds.put(R.id.card, 27);
        sViewsWithIds.put(R.id.addcont_switch, 28);
        sViewsWithIds.put(R.id.cl_Priority, 29);
        sViewsWithIds.put(R.id.tv_schedule_task_priority, 30);
        sViewsWithIds.put(R.id.cl_priority_select, 31);
        sViewsWithIds.put(R.id.cl_low, 32);
        sViewsWithIds.put(R.id.cb_low, 33);
        sViewsWithIds.put(R.id.tv_low, 34);
        sViewsWithIds.put(R.id.cl_normal, 35);
        sViewsWithIds.put(R.id.cb_normal, 36);
        sViewsWithIds.put(R.id.tv_normal, 37);
        sViewsWithIds.put(R.id.cl_high, 38);
        sViewsWithIds.put(R.id.cb_high, 39);
        sViewsWithIds.put(R.id.tv_high, 40);
        sViewsWithIds.put(R.id.cl_status, 41);
        sViewsWithIds.put(R.id.tv_status, 42);
        sViewsWithIds.put(R.id.cl_open, 43);
        sViewsWithIds.put(R.id.cb_open, 44);
        sViewsWithIds.put(R.id.tv_open, 45);
        sViewsWithIds.put(R.id.cl_completed, 46);
        sViewsWithIds.put(R.id.cb_completed, 47);
        sViewsWithIds.put(R.id.tv_completed, 48);
        sViewsWithIds.put(R.id.cl_assign_to, 49);
        sViewsWithIds.put(R.id.tv_assign_to, 50);
        sViewsWithIds.put(R.id.et_assign_search, 51);
        sViewsWithIds.put(R.id.bt_assign_search, 52);
        sViewsWithIds.put(R.id.cl_who_type, 53);
        sViewsWithIds.put(R.id.tv_who_type, 54);
        sViewsWithIds.put(R.id.cl_who_type_select, 55);
        sViewsWithIds.put(R.id.cl_contact, 56);
        sViewsWithIds.put(R.id.cb_contact, 57);
        sViewsWithIds.put(R.id.tv_contact, 58);
        sViewsWithIds.put(R.id.cl_lead, 59);
        sViewsWithIds.put(R.id.cb_lead, 60);
        sViewsWithIds.put(R.id.tv_lead, 61);
        sViewsWithIds.put(R.id.cl_related_to_who, 62);
        sViewsWithIds.put(R.id.tv_related_to_who, 63);
        sViewsWithIds.put(R.id.et_related_to_who_search, 64);
        sViewsWithIds.put(R.id.bt_related_to_who_search, 65);
        sViewsWithIds.put(R.id.cl_what_type, 66);
        sViewsWithIds.put(R.id.tv_what_type, 67);
        sViewsWithIds.put(R.id.rl_what_type, 68);
        sViewsWithIds.put(R.id.tv_what_type_value, 69);
        sViewsWithIds.put(R.id.fl_what_type, 70);
        sViewsWithIds.put(R.id.iv_what_type, 71);
        sViewsWithIds.put(R.id.cl_related_to_what, 72);
        sViewsWithIds.put(R.id.tv_related_to_what, 73);
        sViewsWithIds.put(R.id.ll_related_to_what, 74);
        sViewsWithIds.put(R.id.et_related_to_what_search, 75);
        sViewsWithIds.put(R.id.bt_related_to_what_search, 76);
        sViewsWithIds.put(R.id.cl_desc, 77);
        sViewsWithIds.put(R.id.tv_desc, 78);
        sViewsWithIds.put(R.id.ll_desc, 79);
        // The highest slot is 80; together with slot 0 this gives the 81-element array sized in
        // the public constructor.
        sViewsWithIds.put(R.id.et_desc, 80);
    }
    /**
     * Typed reference to slot 0, kept apart from the super call's copy so the constructor can
     * clear its tag.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * -1L sets every bit, but the constructor's call to invalidateAll narrows it to 0x1L before
     * any other method can run. Only zero versus nonzero matters to the methods shown.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root once and returns the array that the private constructor reads.
     * sIncludes and sViewsWithIds are already set by then, because the static block runs before
     * any instance exists.
     */
    public ActivityAddTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 81 is the array length: slot 0 for the root plus slots 1 through 80 from sViewsWithIds.
        // A new table entry with a slot of 81 or more would fall outside an array of this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 81, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast takes the slot the static table assigned, e.g. R.id.et_title maps to 12, so
     * bindings[12] is passed as an AppCompatEditText. If a cast names a type that is not the
     * view's runtime class, it throws ClassCastException while the binding is built. The 0 is the
     * count of observable local fields, which matches onFieldChange having nothing to handle.
     */
    private ActivityAddTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (skin.support.widget.SkinCompatCheckBox) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[52]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[76]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[65]
            , (android.widget.RelativeLayout) bindings[27]
            , (skin.support.widget.SkinCompatCheckBox) bindings[47]
            , (skin.support.widget.SkinCompatCheckBox) bindings[57]
            , (skin.support.widget.SkinCompatCheckBox) bindings[39]
            , (skin.support.widget.SkinCompatCheckBox) bindings[60]
            , (skin.support.widget.SkinCompatCheckBox) bindings[33]
            , (skin.support.widget.SkinCompatCheckBox) bindings[36]
            , (skin.support.widget.SkinCompatCheckBox) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[77]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[72]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[62]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[66]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[51]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[80]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[75]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[64]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (com.google.android.flexbox.FlexboxLayout) bindings[6]
            , (com.google.android.flexbox.FlexboxLayout) bindings[70]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[71]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[79]
            , (android.widget.LinearLayout) bindings[74]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[68]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[78]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[61]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[73]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[63]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[67]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[69]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
            );
        // Slot 0 is the root; the same object also goes to the super call as a NestedScrollView.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the plain tag left on the root. setRootTag then stores this binding on root, so
        // the binding can later be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
