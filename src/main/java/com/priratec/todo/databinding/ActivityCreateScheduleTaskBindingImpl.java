/*
 * Resolves the schedule-task layout's views into the fields declared by its abstract binding
 * class. A static table gives each view id a slot in a 53-entry array that mapBindings fills from
 * the root. The private constructor casts each slot and passes it to the superclass, and keeps
 * slot 0, the NestedScrollView root, in its own field. With no variables or observables, the dirty
 * flag only tracks whether a pass is pending: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it.
 */
package com.priratec.todo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priratec.todo.R;

/**
 * Concrete binding that the inflate and bind entry points of ActivityCreateScheduleTaskBinding
 * return for this layout.
 */
public class ActivityCreateScheduleTaskBindingImpl extends ActivityCreateScheduleTaskBinding  {

    /**
     * Null because the layout declares no included sub-layouts that need bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot: slots 1 to 52 are each assigned once below, and slot 0 is left
     * for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Built during class initialisation and shared by every instance; it is only read
        // afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 1);
        sViewsWithIds.put(R.id.tv_title_is_required, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.cl_title_content, 4);
        sViewsWithIds.put(R.id.et_title, 5);
        sViewsWithIds.put(R.id.cl_end_date, 6);
        sViewsWithIds.put(R.id.tv_end_date_is_required, 7);
        sViewsWithIds.put(R.id.tv_end_date, 8);
        sViewsWithIds.put(R.id.rl_end_date, 9);
        sViewsWithIds.put(R.id.iv_end_date, 10);
        sViewsWithIds.put(R.id.tv_end_date_value, 11);
        sViewsWithIds.put(R.id.cl_frequency, 12);
        sViewsWithIds.put(R.id.tv_schedule_task_frequency, 13);
        sViewsWithIds.put(R.id.cl_daily, 14);
        sViewsWithIds.put(R.id.cb_daily, 15);
        sViewsWithIds.put(R.id.tv_daily, 16);
        sViewsWithIds.put(R.id.cl_weekly, 17);
        sViewsWithIds.put(R.id.cb_weekly, 18);
        sViewsWithIds.put(R.id.tv_weekly, 19);
        sViewsWithIds.put(R.id.cl_monthly, 20);
        sViewsWithIds.put(R.id.cb_monthly, 21);
        sViewsWithIds.put(R.id.tv_monthly, 22);
        sViewsWithIds.put(R.id.cl_type, 23);
        sViewsWithIds.put(R.id.tv_schedule_task_type, 24);
        sViewsWithIds.put(R.id.rl_type, 25);
        sViewsWithIds.put(R.id.tv_type, 26);
        // The chip group's id does not match its field: this slot becomes chipGroup in the
        // superclass.
        sViewsWithIds.put(R.id.addcont_chipGroup, 27);
        sViewsWithIds.put(R.id.addcont_select_image, 28);
        sViewsWithIds.put(R.id.cl_target, 29);
        sViewsWithIds.put(R.id.tv_schedule_task_target, 30);
        sViewsWithIds.put(R.id.addcont_price, 31);
        sViewsWithIds.put(R.id.tv_subtract, 32);
        sViewsWithIds.put(R.id.et_target, 33);
        // tv_add at slot 34 becomes addLabel, the first text view argument passed to the
        // superclass.
        sViewsWithIds.put(R.id.tv_add, 34);
        sViewsWithIds.put(R.id.cl_Priority, 35);
        sViewsWithIds.put(R.id.tv_schedule_task_priority, 36);
        sViewsWithIds.put(R.id.cl_low, 37);
        sViewsWithIds.put(R.id.cb_low, 38);
        sViewsWithIds.put(R.id.tv_low, 39);
        sViewsWithIds.put(R.id.cl_normal, 40);
        sViewsWithIds.put(R.id.cb_normal, 41);
        sViewsWithIds.put(R.id.tv_normal, 42);
        sViewsWithIds.put(R.id.cl_high, 43);
        sViewsWithIds.put(R.id.cb_high, 44);
        sViewsWithIds.put(R.id.tv_high, 45);
        sViewsWithIds.put(R.id.cl_assign_to, 46);
        sViewsWithIds.put(R.id.tv_assign_to_is_required, 47);
        sViewsWithIds.put(R.id.tv_assign_to, 48);
        sViewsWithIds.put(R.id.rv_assign, 49);
        sViewsWithIds.put(R.id.tv_desc, 50);
        sViewsWithIds.put(R.id.ll_desc, 51);
        sViewsWithIds.put(R.id.et_desc, 52);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootView;

    /**
     * The count 53 is 52 listed ids plus the root slot. Views that mapBindings does not find leave
     * their slot null.
     */
    public ActivityCreateScheduleTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * The argument order must match the superclass constructor. Example: cb_daily was placed at
     * slot 15, and bindings[15] is the fourth view argument, which the superclass stores as
     * cbDaily. The leading 0 means no observable fields are tracked.
     */
    private ActivityCreateScheduleTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.flexbox.FlexboxLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (skin.support.widget.SkinCompatCheckBox) bindings[15]
            , (skin.support.widget.SkinCompatCheckBox) bindings[44]
            , (skin.support.widget.SkinCompatCheckBox) bindings[38]
            , (skin.support.widget.SkinCompatCheckBox) bindings[21]
            , (skin.support.widget.SkinCompatCheckBox) bindings[41]
            , (skin.support.widget.SkinCompatCheckBox) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[52]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[33]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            );
        // Slot 0 is not forwarded to the superclass, so the root scroll view is kept here, cast to
        // NestedScrollView.
        this.rootView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the layout marker that mapBindings read from the root.
        this.rootView.setTag(null);
        // Stores this binding on the root view so that it can be found from that view later.
        setRootTag(root);
        // Called last so the scheduled pass runs only after all fields are set.
        invalidateAll();
    }

    /**
     * Sets the single used flag bit, 1, under the lock, then has the framework schedule
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Non-zero from construction, and after each invalidateAll, until executeBindings resets the
     * flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist for this layout, so any id and value are ignored and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observables were registered, so this returns false and never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Nothing is bound into the views, so the pass only resets the flag to 0 under the lock.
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
