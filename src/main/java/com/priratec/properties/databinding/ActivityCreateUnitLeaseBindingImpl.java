/*
 * Wires the unit-lease form binding to a real view tree. A static table assigns 19 view ids to
 * slots 1 to 19, and mapBindings fills a 20-slot array from the root. The private constructor
 * casts each slot into the matching superclass field and keeps slot 0 as rootLayout. The
 * dirty-flag methods report and clear a pending rebind, but with no variables or watched fields
 * executeBindings changes no view.
 */
package com.priratec.properties.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priratec.properties.R;

public class ActivityCreateUnitLeaseBindingImpl extends ActivityCreateUnitLeaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are unrelated to the superclass argument order. For example,
        // R.id.addcont_lable maps to 17, so bindings[17] is cast to AppCompatTextView and passed
        // first, as addcontLable.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lease_type_is_required, 1);
        sViewsWithIds.put(R.id.lease_type_lable, 2);
        sViewsWithIds.put(R.id.lease_type_rv, 3);
        sViewsWithIds.put(R.id.lease_date_required, 4);
        sViewsWithIds.put(R.id.lease_date_lable, 5);
        sViewsWithIds.put(R.id.cl_date, 6);
        sViewsWithIds.put(R.id.imgDate, 7);
        sViewsWithIds.put(R.id.tv_start_date, 8);
        sViewsWithIds.put(R.id.tv_line, 9);
        sViewsWithIds.put(R.id.tv_end_date, 10);
        sViewsWithIds.put(R.id.client_is_required, 11);
        sViewsWithIds.put(R.id.client_lable, 12);
        sViewsWithIds.put(R.id.ll_search, 13);
        sViewsWithIds.put(R.id.addcont_search_et, 14);
        sViewsWithIds.put(R.id.iv_create, 15);
        sViewsWithIds.put(R.id.addcont_search_btn, 16);
        sViewsWithIds.put(R.id.addcont_lable, 17);
        sViewsWithIds.put(R.id.rt_comment, 18);
        sViewsWithIds.put(R.id.addcont_words, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityCreateUnitLeaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count: the 19 table entries plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityCreateUnitLeaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.EditText) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // The root is kept in this class's own field because the superclass declares no field for
        // it. Clearing its tag before setRootTag leaves the root tagged only with this binding.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so the first rebind is requested with every view already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending; requestRebind schedules executeBindings,
                // which resets the word to 0.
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
        // No variable is kept, yet every variableId is answered with true.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
