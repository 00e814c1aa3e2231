/*
 * Gives typed access to the views of a viewing-detail screen whose root is a ConstraintLayout,
 * including a RecyclerView and two plain divider views. A static table assigns 31 view ids to
 * slots 1 to 31. mapBindings fills a 32-slot array from the inflated tree using that table. The
 * private constructor passes chosen slots to the superclass and keeps slot 0 as the root. No
 * variables or observed fields exist, so the dirty flag is the only state: invalidateAll sets it
 * during construction, and executeBindings clears it without touching any view.
 */
package com.priratec.todo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priratec.todo.R;

public class ActivityTodoViewingDetailBindingImpl extends ActivityTodoViewingDetailBinding {

    /**
     * A null include table means mapBindings has no nested layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry maps a view id to its slot in the bindings array. Slots run from 1 to 31 with no
     * gaps, and slot 0 is the root, so the 32 passed to mapBindings must stay one more than the
     * highest slot. For example, rv_listing lands in slot 28, and the private constructor casts
     * slot 28 to RecyclerView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_top, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.cl_status, 3);
        sViewsWithIds.put(R.id.tv_status, 4);
        sViewsWithIds.put(R.id.tv_overdue, 5);
        sViewsWithIds.put(R.id.tv_Priority, 6);
        sViewsWithIds.put(R.id.tv_Priority_value, 7);
        sViewsWithIds.put(R.id.iv_right, 8);
        sViewsWithIds.put(R.id.tv_comment, 9);
        sViewsWithIds.put(R.id.iv_clock, 10);
        sViewsWithIds.put(R.id.tv_date, 11);
        sViewsWithIds.put(R.id.tv_name_type, 12);
        sViewsWithIds.put(R.id.cl_1, 13);
        sViewsWithIds.put(R.id.tv_assigner, 14);
        sViewsWithIds.put(R.id.tv_what_assigner, 15);
        sViewsWithIds.put(R.id.tv_who, 16);
        sViewsWithIds.put(R.id.tv_who_value, 17);
        sViewsWithIds.put(R.id.cl_2, 18);
        sViewsWithIds.put(R.id.tv_owner, 19);
        sViewsWithIds.put(R.id.tv_owner_value, 20);
        sViewsWithIds.put(R.id.tv_viewtype, 21);
        sViewsWithIds.put(R.id.tv_viewtype_value, 22);
        sViewsWithIds.put(R.id.cl_3, 23);
        sViewsWithIds.put(R.id.tv_subtype, 24);
        sViewsWithIds.put(R.id.tv_subtype_value, 25);
        sViewsWithIds.put(R.id.line_1, 26);
        sViewsWithIds.put(R.id.tv_listing, 27);
        sViewsWithIds.put(R.id.rv_listing, 28);
        sViewsWithIds.put(R.id.line_2, 29);
        sViewsWithIds.put(R.id.tv_desc, 30);
        sViewsWithIds.put(R.id.tv_desc_value, 31);
    }
    /**
     * Root view from slot 0, kept so its tag can be cleared while the binding is built.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityTodoViewingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 slots, which is the 31 mapped ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityTodoViewingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. cl_1 from slot 13 is
        // first, and tv_who_value from slot 17 is last. line_1 and line_2, in slots 26 and 29, are
        // passed as plain View. The 0 is the count of observed fields. Any change in a view's type
        // in the layout needs the matching cast changed here, or a ClassCastException is thrown
        // when the binding is built.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root tag is cleared before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces one binding pass after construction by setting the dirty flag and asking for a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices since there are no variables; nonzero means a pass is still
                // due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, because the field starts with all
            // bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and discards the value; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass only clears the flag; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
