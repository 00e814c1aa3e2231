/*
 * Completes the activity-row binding: the layout's tagged views are pulled into a twelve-slot
 * array and passed to RvCdActivityBinding in its parameter order. The class stores no variables
 * and observes no fields, so the rebind cycle reduces to the mDirtyFlags mark. invalidateAll sets
 * it and requests a rebind, hasPendingBindings reports whether it is non-zero, and executeBindings
 * resets it to zero without writing to any view.
 */
package com.priratec.contact.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.contact.R;

public class RvCdActivityBindingImpl extends RvCdActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the bindings array, with slot 0 taken by the root. The eleven
     * ids fill slots 1 to 11, which is why mapBindings is called with 12.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cd_act_more, 1);
        sViewsWithIds.put(R.id.cd_act_icon, 2);
        sViewsWithIds.put(R.id.cd_act_name, 3);
        sViewsWithIds.put(R.id.cd_act_date, 4);
        sViewsWithIds.put(R.id.cd_act_msg, 5);
        sViewsWithIds.put(R.id.view5, 6);
        sViewsWithIds.put(R.id.cd_act_meeting_type, 7);
        sViewsWithIds.put(R.id.cd_act_act, 8);
        sViewsWithIds.put(R.id.cl_act_who, 9);
        sViewsWithIds.put(R.id.cd_act_who_icon, 10);
        sViewsWithIds.put(R.id.cd_act_name_chip, 11);
    }
    @NonNull
    private final ConstraintLayout root;

    private long mDirtyFlags = -1L;

    public RvCdActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RvCdActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow parameter order: the first parameter, activity, comes from
        // slot 8 (cd_act_act), and the last, divider, comes from slot 6 (view5). Any edit to the
        // id map needs the matching change here.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[4]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[7]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[11]
            , (AppCompatImageView) bindings[10]
            , (ConstraintLayout) bindings[9]
            , (View) bindings[6]
            );
        this.root = (ConstraintLayout) bindings[0];
        // Clears the root view's existing tag so that setRootTag can then attach this binding to
        // it.
        this.root.setTag(null);
        setRootTag(root);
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
