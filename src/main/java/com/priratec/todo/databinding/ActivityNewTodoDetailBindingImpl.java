/*
 * Gives typed access to the views of a detail screen whose root is a ConstraintLayout. A static
 * table assigns 27 view ids to slots 1 to 27. mapBindings walks the inflated tree once and fills a
 * 28-slot array from that table. The private constructor passes chosen slots to the superclass
 * fields and keeps slot 0, the root, for itself. There are no binding variables or observed
 * fields, so the only state is the dirty flag: construction calls invalidateAll to set it, and
 * executeBindings clears it.
 */
package com.priratec.todo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priratec.todo.R;

public class ActivityNewTodoDetailBindingImpl extends ActivityNewTodoDetailBinding {

    /**
     * A null include table tells mapBindings that no nested layouts need bindings of their own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry maps a view id to its slot in the bindings array. Slot 0 is left for the root, so
     * the size of 28 given to mapBindings must stay one more than the highest slot. Each slot must
     * match the cast applied to it in the private constructor.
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
        sViewsWithIds.put(R.id.tv_what, 19);
        sViewsWithIds.put(R.id.tv_what_value, 20);
        sViewsWithIds.put(R.id.tv_owner, 21);
        sViewsWithIds.put(R.id.tv_owner_value, 22);
        sViewsWithIds.put(R.id.cl_3, 23);
        sViewsWithIds.put(R.id.tv_event_type, 24);
        sViewsWithIds.put(R.id.tv_event_type_value, 25);
        sViewsWithIds.put(R.id.tv_desc, 26);
        sViewsWithIds.put(R.id.tv_desc_value, 27);
    }
    /**
     * Root view taken from slot 0; here it is used only to clear its tag during construction.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityNewTodoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 28 is the 27 id entries plus the root slot; the resulting array is read by index in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityNewTodoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so cl_1 from slot 13
        // comes first and tv_who_value from slot 17 comes last. The 0 is the number of observed
        // fields, which agrees with onFieldChange never reacting. If a view's type changes in the
        // layout, its cast here must change too, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's own tag is cleared first; setRootTag then records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing is bound; any nonzero value means a pass
                // is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones starting value of the field also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; any id and value are reported as accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change notification never schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass: no view is given a value, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
