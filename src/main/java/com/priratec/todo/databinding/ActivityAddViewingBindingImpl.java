/*
 * Connects the inflated add-viewing layout to its typed binding fields. A static table assigns
 * each view id a slot in a 78-entry array. mapBindings fills that array from the root view, and
 * the private constructor casts each slot to its widget type and hands it to the superclass. The
 * class declares no bound variables, so the dirty flag only records whether a binding pass is
 * still pending. invalidateAll sets that flag and schedules a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is non-zero, all under this object's monitor.
 */
package com.priratec.todo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priratec.todo.R;

/**
 * Concrete binding for the add-viewing screen: it has nothing to observe, so its work ends once
 * the view references are resolved and stored.
 */
public class ActivityAddViewingBindingImpl extends ActivityAddViewingBinding  {

    /**
     * Stays null because the layout has no included sub-layouts, so mapBindings receives no
     * include information for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps an Android view id to the array slot the view lands in. Slots 1 to 77 each appear once
     * here; slot 0 is not listed and is taken by the root view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Filled once during class initialisation and only read afterwards, so every instance
        // shares the same table.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: cl_title goes to slot 1, and the constructor later casts bindings[1] to
        // ConstraintLayout.
        sViewsWithIds.put(R.id.cl_title, 1);
        sViewsWithIds.put(R.id.tv_title_is_required, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.cl_title_content, 4);
        sViewsWithIds.put(R.id.et_title, 5);
        sViewsWithIds.put(R.id.cl_name_type, 6);
        sViewsWithIds.put(R.id.tv_name_type, 7);
        sViewsWithIds.put(R.id.tv_name_type_select, 8);
        sViewsWithIds.put(R.id.cl_end_date, 9);
        sViewsWithIds.put(R.id.tv_end_date_is_required, 10);
        sViewsWithIds.put(R.id.tv_end_date, 11);
        sViewsWithIds.put(R.id.rl_end_date, 12);
        sViewsWithIds.put(R.id.iv_end_date, 13);
        sViewsWithIds.put(R.id.ll_date, 14);
        sViewsWithIds.put(R.id.tv_start_date_value, 15);
        // addcont_text takes slot 16 and reaches the superclass as its third view argument, cast
        // to AppCompatTextView.
        sViewsWithIds.put(R.id.addcont_text, 16);
        sViewsWithIds.put(R.id.tv_end_date_value, 17);
        sViewsWithIds.put(R.id.cl_event_date, 18);
        sViewsWithIds.put(R.id.addcont_lable, 19);
        sViewsWithIds.put(R.id.card, 20);
        sViewsWithIds.put(R.id.addcont_switch, 21);
        sViewsWithIds.put(R.id.cl_Priority, 22);
        sViewsWithIds.put(R.id.tv_schedule_task_priority, 23);
        sViewsWithIds.put(R.id.cl_priority_select, 24);
        sViewsWithIds.put(R.id.cl_low, 25);
        sViewsWithIds.put(R.id.cb_low, 26);
        sViewsWithIds.put(R.id.tv_low, 27);
        sViewsWithIds.put(R.id.cl_normal, 28);
        sViewsWithIds.put(R.id.cb_normal, 29);
        sViewsWithIds.put(R.id.tv_normal, 30);
        sViewsWithIds.put(R.id.cl_high, 31);
        sViewsWithIds.put(R.id.cb_high, 32);
        sViewsWithIds.put(R.id.tv_high, 33);
        sViewsWithIds.put(R.id.cl_status, 34);
        sViewsWithIds.put(R.id.tv_status, 35);
        sViewsWithIds.put(R.id.cl_open, 36);
        sViewsWithIds.put(R.id.cb_open, 37);
        sViewsWithIds.put(R.id.tv_open, 38);
        sViewsWithIds.put(R.id.cl_completed, 39);
        sViewsWithIds.put(R.id.cb_completed, 40);
        sViewsWithIds.put(R.id.tv_completed, 41);
        sViewsWithIds.put(R.id.cl_who_type, 42);
        sViewsWithIds.put(R.id.tv_who_type, 43);
        sViewsWithIds.put(R.id.cl_who_type_select, 44);
        sViewsWithIds.put(R.id.cl_contact, 45);
        sViewsWithIds.put(R.id.cb_contact, 46);
        sViewsWithIds.put(R.id.tv_contact, 47);
        sViewsWithIds.put(R.id.cl_lead, 48);
        sViewsWithIds.put(R.id.cb_lead, 49);
        sViewsWithIds.put(R.id.tv_lead, 50);
        sViewsWithIds.put(R.id.cl_related_to_who, 51);
        sViewsWithIds.put(R.id.tv_related_to_is_required, 52);
        sViewsWithIds.put(R.id.tv_related_to_who, 53);
        sViewsWithIds.put(R.id.et_related_to_who_search, 54);
        sViewsWithIds.put(R.id.bt_related_to_who_search, 55);
        sViewsWithIds.put(R.id.cl_viewing_type, 56);
        sViewsWithIds.put(R.id.tv_viewing_type, 57);
        sViewsWithIds.put(R.id.rl_viewing_type, 58);
        sViewsWithIds.put(R.id.tv_what_viewing_value, 59);
        sViewsWithIds.put(R.id.iv_viewing_type, 60);
        sViewsWithIds.put(R.id.cl_what_type, 61);
        sViewsWithIds.put(R.id.tv_what_type, 62);
        sViewsWithIds.put(R.id.rl_what_type, 63);
        sViewsWithIds.put(R.id.tv_what_type_value, 64);
        sViewsWithIds.put(R.id.fl_what_type, 65);
        sViewsWithIds.put(R.id.iv_what_type, 66);
        sViewsWithIds.put(R.id.cl_related_to_what, 67);
        sViewsWithIds.put(R.id.tv_related_to_what_is_required, 68);
        sViewsWithIds.put(R.id.tv_related_to_what, 69);
        sViewsWithIds.put(R.id.ll_related_to_what, 70);
        sViewsWithIds.put(R.id.et_related_to_what_search, 71);
        sViewsWithIds.put(R.id.bt_related_to_what_search, 72);
        sViewsWithIds.put(R.id.rv_listing, 73);
        sViewsWithIds.put(R.id.cl_desc, 74);
        sViewsWithIds.put(R.id.tv_desc, 75);
        sViewsWithIds.put(R.id.ll_desc, 76);
        sViewsWithIds.put(R.id.et_desc, 77);
    }

    /**
     * Passes 78 to mapBindings: 77 slots from the id table plus slot 0 for the root. mapBindings
     * walks the view tree under root and fills each slot whose view it finds.
     */
    public ActivityAddViewingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 78, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the superclass constructor's parameter order exactly. A slot paired
     * with the wrong position would either fail the cast or store the wrong view in a field.
     * Example: addcont_lable was put at slot 19, so bindings[19] is the first view argument. The 0
     * passed first is the count of observable local fields, since nothing here is observed.
     */
    private ActivityAddViewingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (skin.support.widget.SkinCompatCheckBox) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[72]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[55]
            , (android.widget.RelativeLayout) bindings[20]
            , (skin.support.widget.SkinCompatCheckBox) bindings[40]
            , (skin.support.widget.SkinCompatCheckBox) bindings[46]
            , (skin.support.widget.SkinCompatCheckBox) bindings[32]
            , (skin.support.widget.SkinCompatCheckBox) bindings[49]
            , (skin.support.widget.SkinCompatCheckBox) bindings[26]
            , (skin.support.widget.SkinCompatCheckBox) bindings[29]
            , (skin.support.widget.SkinCompatCheckBox) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[74]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[77]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[71]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[54]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (com.google.android.flexbox.FlexboxLayout) bindings[65]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[60]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[66]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[76]
            , (android.widget.LinearLayout) bindings[70]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[63]
            , (androidx.recyclerview.widget.RecyclerView) bindings[73]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[75]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[69]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[68]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[57]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[62]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[64]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[59]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            );
        // svContent is the scroll view from slot 0. Clearing its tag removes the layout marker
        // that mapBindings read from it.
        this.svContent.setTag(null);
        // Records this binding on the root view so that it can be retrieved from that view later.
        setRootTag(root);
        // Runs last, after every field is assigned, so that the scheduled binding pass never sees
        // a half-built object.
        invalidateAll();
    }

    /**
     * Sets the flag to its single used bit, 1, then asks the framework to schedule
     * executeBindings. The write happens under the lock so it cannot interleave with
     * executeBindings clearing the flag.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings runs, because both the field's initial value
     * and invalidateAll leave the flag non-zero. The flag is read under the same lock that guards
     * its writes.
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
     * No variables are declared, so the id and value are ignored, nothing is stored, and true is
     * returned for any input.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields were registered (count 0), so no change notification can reach here;
     * false tells the framework that no rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * No expressions feed the views, so the only work is resetting the flag to 0. After that,
     * hasPendingBindings returns false until invalidateAll is called again.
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
