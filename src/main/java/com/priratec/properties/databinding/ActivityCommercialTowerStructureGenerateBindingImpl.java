/*
 * Concrete binding for the tower structure generate layout. A static table gives each view id a
 * slot, mapBindings fills those slots from the inflated tree, and the constructor casts each slot
 * and passes it to the abstract parent in parameter order. The layout binds no variables and
 * observes no fields, so the rest of the class only tracks, through mDirtyFlags, whether a rebind
 * is pending. Construction finishes with invalidateAll, so the binding starts with one pending
 * rebind that executeBindings clears.
 */
package com.priratec.properties.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.properties.R;

public class ActivityCommercialTowerStructureGenerateBindingImpl extends ActivityCommercialTowerStructureGenerateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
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
        sViewsWithIds.put(R.id.floors_is_required, 7);
        // The id spelling differs from the field it feeds: slot 8 ends up as floorsLabel, the 23rd
        // view argument.
        sViewsWithIds.put(R.id.floors_lable, 8);
        sViewsWithIds.put(R.id.cl_floors, 9);
        sViewsWithIds.put(R.id.tv_subtract, 10);
        sViewsWithIds.put(R.id.ed_floors, 11);
        sViewsWithIds.put(R.id.tv_add, 12);
        sViewsWithIds.put(R.id.floors_alias_lable, 13);
        sViewsWithIds.put(R.id.cl_floors_alias, 14);
        sViewsWithIds.put(R.id.ll_g, 15);
        sViewsWithIds.put(R.id.cb_g, 16);
        sViewsWithIds.put(R.id.tv_g, 17);
        sViewsWithIds.put(R.id.ll_m, 18);
        sViewsWithIds.put(R.id.cb_m, 19);
        sViewsWithIds.put(R.id.tv_m, 20);
        sViewsWithIds.put(R.id.ll_lb, 21);
        sViewsWithIds.put(R.id.cb_lb, 22);
        sViewsWithIds.put(R.id.tv_lb, 23);
        sViewsWithIds.put(R.id.ll_p, 24);
        sViewsWithIds.put(R.id.cb_p, 25);
        sViewsWithIds.put(R.id.tv_p, 26);
        sViewsWithIds.put(R.id.floors_number_lable, 27);
        sViewsWithIds.put(R.id.cl_floors_first_number, 28);
        sViewsWithIds.put(R.id.tv_floors_first_number_subtract, 29);
        sViewsWithIds.put(R.id.ed_floors_first_number, 30);
        sViewsWithIds.put(R.id.tv_floors_first_number_add, 31);
        sViewsWithIds.put(R.id.hidden_floors_label, 32);
        sViewsWithIds.put(R.id.hidden_floors_multiple, 33);
        sViewsWithIds.put(R.id.hidden_floors_hint, 34);
        sViewsWithIds.put(R.id.hidden_floors_select_image, 35);
        sViewsWithIds.put(R.id.rvData, 36);
        sViewsWithIds.put(R.id.has_roof_label, 37);
        sViewsWithIds.put(R.id.rl_has_roof, 38);
        sViewsWithIds.put(R.id.has_roof_switch, 39);
        sViewsWithIds.put(R.id.below_ground_lable, 40);
        sViewsWithIds.put(R.id.cl_below_ground, 41);
        sViewsWithIds.put(R.id.tv_below_ground_subtract, 42);
        sViewsWithIds.put(R.id.ed_below_ground_number, 43);
        sViewsWithIds.put(R.id.tv_below_ground_add, 44);
        sViewsWithIds.put(R.id.below_ground_prefix_lable, 45);
        sViewsWithIds.put(R.id.rl_below_ground_prefix, 46);
        sViewsWithIds.put(R.id.below_ground_prefix_select_tv, 47);
        // Slot 48 is passed as the first view argument, addContSelectImage, despite the different
        // spelling of the id.
        sViewsWithIds.put(R.id.addcont_select_image, 48);
        sViewsWithIds.put(R.id.below_ground_prefix_start_lable, 49);
        sViewsWithIds.put(R.id.rl_below_ground_prefix_start, 50);
        sViewsWithIds.put(R.id.rv_below_ground_prefix_start, 51);
        sViewsWithIds.put(R.id.gross_lable, 52);
        sViewsWithIds.put(R.id.cl_gross, 53);
        sViewsWithIds.put(R.id.tv_gross_subtract, 54);
        sViewsWithIds.put(R.id.et_gross_number, 55);
        sViewsWithIds.put(R.id.tv_gross_add, 56);
        sViewsWithIds.put(R.id.tv_gross_unit_measurement, 57);
        sViewsWithIds.put(R.id.iv_gross_unit_measurement_next, 58);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityCommercialTowerStructureGenerateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 59 slots cover indices 0 to 58: the root at 0 plus the 58 table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    private ActivityCommercialTowerStructureGenerateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order, so each cast is matched by index. For example,
        // R.id.ed_floors is put at 11, and bindings[11] is cast to AppCompatEditText and passed as
        // edFloors, the 18th view argument. viewStatusBar, last in the list, takes slot 1. A wrong
        // index or type throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (skin.support.widget.SkinCompatCheckBox) bindings[16]
            , (skin.support.widget.SkinCompatCheckBox) bindings[22]
            , (skin.support.widget.SkinCompatCheckBox) bindings[19]
            , (skin.support.widget.SkinCompatCheckBox) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[43]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[30]
            , (com.priratec.common.widget.DecimalEditText) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (skin.support.widget.SkinCompatCheckBox) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[58]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[57]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The parent declares no field for the root, so it is kept here; bindings[0] is the root
        // found by its layout tag.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that was used to find the root, now that it has been located.
        this.rootLayout.setTag(null);
        // Marks the root with this binding so that bind on the same view can return it.
        setRootTag(root);
        // Runs after every field is set. The field initializer had left mDirtyFlags with all bits
        // set, and this call lowers it to 1, which still counts as pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Each method here that reads or writes mDirtyFlags does so inside this lock.
        synchronized(this) {
                // Sets a single bit; any non-zero value marks a rebind as pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next pass lead to one rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction the flags are 1, so this returns true; after
            // executeBindings they are 0 and it returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables, so nothing is stored and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and this returns false for
        // any change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no view receives a bound value.
            mDirtyFlags = 0;
        }
    }
    // non-zero while bindings are pending; starts with all bits set
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
