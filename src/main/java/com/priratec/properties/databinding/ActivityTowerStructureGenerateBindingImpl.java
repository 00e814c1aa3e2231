/*
 * Fills the abstract tower-structure generate binding from an inflated view tree, and keeps the
 * root ConstraintLayout in a private field of its own. A static table gives 34 view ids slots 1 to
 * 34. mapBindings fills a 35-element array from that table plus the root, and the private
 * constructor casts each slot into the superclass constructor's parameter order. After the root
 * tag is cleared and the binding is stored on the root, invalidateAll schedules one rebind. That
 * rebind only resets the dirty flag, because the layout binds no variables or expressions.
 */
package com.priratec.properties.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.properties.R;

public class ActivityTowerStructureGenerateBindingImpl extends ActivityTowerStructureGenerateBinding {

    /**
     * No include tags are mapped into this binding, so the includes table is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to bindings-array slots; slot 0 is taken by the root, so the ids use 1
        // through 34.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewStatusBar, 1);
        sViewsWithIds.put(R.id.clTitle, 2);
        sViewsWithIds.put(R.id.imgBack, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.clRight, 5);
        sViewsWithIds.put(R.id.tvRight, 6);
        sViewsWithIds.put(R.id.floors_is_required, 7);
        sViewsWithIds.put(R.id.floors_lable, 8);
        sViewsWithIds.put(R.id.cl_floors, 9);
        sViewsWithIds.put(R.id.tv_subtract, 10);
        sViewsWithIds.put(R.id.ed_floors, 11);
        sViewsWithIds.put(R.id.tv_add, 12);
        sViewsWithIds.put(R.id.ground_floors_is_required, 13);
        sViewsWithIds.put(R.id.ground_floors_lable, 14);
        sViewsWithIds.put(R.id.cl_low_ground_floors, 15);
        sViewsWithIds.put(R.id.tv_ground_floors_subtract, 16);
        sViewsWithIds.put(R.id.ed_low_ground_floors, 17);
        sViewsWithIds.put(R.id.tv_ground_floors_add, 18);
        sViewsWithIds.put(R.id.unit_is_required, 19);
        sViewsWithIds.put(R.id.unit_lable, 20);
        sViewsWithIds.put(R.id.cl_unit_floors, 21);
        sViewsWithIds.put(R.id.tv_unit_subtract, 22);
        sViewsWithIds.put(R.id.ed_unit_per_floors, 23);
        sViewsWithIds.put(R.id.tv_unit_add, 24);
        sViewsWithIds.put(R.id.hidden_floors_label, 25);
        sViewsWithIds.put(R.id.hidden_floors_multiple, 26);
        sViewsWithIds.put(R.id.hidden_floors_hint, 27);
        sViewsWithIds.put(R.id.hidden_floors_select_image, 28);
        sViewsWithIds.put(R.id.rvData, 29);
        sViewsWithIds.put(R.id.type_is_required, 30);
        sViewsWithIds.put(R.id.type_lable, 31);
        sViewsWithIds.put(R.id.type_single, 32);
        sViewsWithIds.put(R.id.addcont_select_tv, 33);
        sViewsWithIds.put(R.id.addcont_select_image, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityTowerStructureGenerateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 35 is the top slot, 34, plus one; every id in the table must have a
        // slot below this length.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityTowerStructureGenerateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For example, bindings[34]
        // (addcont_select_image) becomes addContSelectImage, bindings[11] (ed_floors) becomes
        // edFloors, and bindings[1] (viewStatusBar) becomes statusBarView last. Swapping two
        // same-typed slots would compile but bind the wrong views.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (android.widget.RelativeLayout) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Slot 0 is the root view, which has no field in the superclass, so it is kept here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag that mapping used on the root, so the tag is free after binding.
        this.rootLayout.setTag(null);
        // Records this binding on the root view so the library can return it later for that view.
        setRootTag(root);
        // Ensures that a first rebind is scheduled once the object is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 covers the whole binding, since there are no variables to
                // give separate bits.
                mDirtyFlags = 0x1L;
        }
        // The library runs executeBindings later rather than here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field begins with all bits set, so a pending rebind is reported even before the
            // first invalidateAll.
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
        // Only resets the flags; no expressions exist, so no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
