/*
 * Implements the task-list binding for a layout with a ConstraintLayout root. A static table
 * assigns 37 view ids to slots 1 to 37. mapBindings fills a 38-slot array from the inflated tree,
 * and the private constructor casts each slot into the matching superclass parameter and keeps
 * slot 0 as the root. No variables or observed fields exist. invalidateAll sets a single dirty bit
 * at construction, executeBindings clears it, and hasPendingBindings reports whether it is still
 * set.
 */
package com.priratec.todo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priratec.todo.R;

public class FragmentTodoTaskBindingImpl extends FragmentTodoTaskBinding {

    /**
     * Null means no nested layouts are mapped into the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry gives a view id its slot. Slots run from 1 to 37 without gaps and slot 0 is the
     * root, so the array size of 38 passed to mapBindings must remain one above the highest slot.
     * For example, cb_overdue is slot 35, which the constructor casts to SkinCompatCheckBox.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.coordinatorLayout, 1);
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar_layout, 3);
        sViewsWithIds.put(R.id.view_top, 4);
        sViewsWithIds.put(R.id.cl_title, 5);
        sViewsWithIds.put(R.id.cl_top, 6);
        sViewsWithIds.put(R.id.cl_filter, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tv_all_value, 9);
        sViewsWithIds.put(R.id.ll_add, 10);
        sViewsWithIds.put(R.id.tv_all_label, 11);
        sViewsWithIds.put(R.id.ll_listing_type, 12);
        sViewsWithIds.put(R.id.tv_all_task, 13);
        sViewsWithIds.put(R.id.tv_all_task_title, 14);
        sViewsWithIds.put(R.id.iv_all, 15);
        sViewsWithIds.put(R.id.left_line, 16);
        sViewsWithIds.put(R.id.tv_open_task, 17);
        sViewsWithIds.put(R.id.tv_open_task_title, 18);
        sViewsWithIds.put(R.id.iv_open, 19);
        sViewsWithIds.put(R.id.right_line, 20);
        sViewsWithIds.put(R.id.tv_completed_task, 21);
        sViewsWithIds.put(R.id.tv_completed_task_title, 22);
        sViewsWithIds.put(R.id.iv_completed, 23);
        sViewsWithIds.put(R.id.toolbar, 24);
        sViewsWithIds.put(R.id.ll_top_2, 25);
        sViewsWithIds.put(R.id.tv_all_value_2, 26);
        sViewsWithIds.put(R.id.tv_title_2, 27);
        sViewsWithIds.put(R.id.ll_add_2, 28);
        sViewsWithIds.put(R.id.ll_task_type, 29);
        sViewsWithIds.put(R.id.rg_task_type, 30);
        sViewsWithIds.put(R.id.rd_all_task, 31);
        sViewsWithIds.put(R.id.rd_open_task, 32);
        sViewsWithIds.put(R.id.rd_completed_task, 33);
        sViewsWithIds.put(R.id.tv_overdue, 34);
        sViewsWithIds.put(R.id.cb_overdue, 35);
        sViewsWithIds.put(R.id.swipe_refresh_layout_main, 36);
        sViewsWithIds.put(R.id.recycler_view_main, 37);
    }
    /**
     * Root from slot 0, used here only to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentTodoTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 slots: 37 mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentTodoTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. app_bar from slot 2
        // comes first, and view_top from slot 4 comes last. rd_completed_task from slot 33 also
        // comes before rd_open_task from slot 32. The 0 is the observed-field count. A mismatched
        // cast throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (skin.support.widget.SkinCompatCheckBox) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.RadioButton) bindings[31]
            , (android.widget.RadioButton) bindings[33]
            , (android.widget.RadioButton) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (android.widget.RadioGroup) bindings[30]
            , (android.view.View) bindings[20]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[36]
            , (androidx.appcompat.widget.Toolbar) bindings[24]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root tag is cleared first; setRootTag then records this binding on the root view so
        // it can be found again from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the pending pass; nonzero in any form means pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field's all-ones starting value counts as pending as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set, though no value is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no notification leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass consists only of clearing the flag; views keep whatever the layout gave
            // them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
