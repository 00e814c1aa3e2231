/*
 * Builds the property information binding by placing the root and twelve text views into a
 * thirteen-slot array. It then passes the views to the superclass in field order, which differs
 * from slot order. The root ConstraintLayout is kept privately as mboundView0. The dirty flag is
 * the only state: invalidateAll sets it and schedules a rebind, hasPendingBindings tests it, and
 * executeBindings clears it, since no data is bound.
 */
package com.priratec.properties.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.properties.R;

public class LayoutPropertyInformationBindingImpl extends LayoutPropertyInformationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 12 run in label and value pairs. For example, tv_developer is slot 5 and
        // tv_developer_value is slot 6, and these become developerLabel and developerValue.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_phase_local_name, 1);
        sViewsWithIds.put(R.id.tv_phase_local_name_value, 2);
        sViewsWithIds.put(R.id.tv_estate_type, 3);
        sViewsWithIds.put(R.id.tv_estate_type_value, 4);
        sViewsWithIds.put(R.id.tv_developer, 5);
        sViewsWithIds.put(R.id.tv_developer_value, 6);
        sViewsWithIds.put(R.id.tv_year_built, 7);
        sViewsWithIds.put(R.id.tv_year_built_value, 8);
        sViewsWithIds.put(R.id.tv_location, 9);
        sViewsWithIds.put(R.id.tv_location_value, 10);
        sViewsWithIds.put(R.id.tv_street, 11);
        sViewsWithIds.put(R.id.tv_street_value, 12);
    }
    /**
     * Starting at -1 makes the binding pending before invalidateAll reduces the flags to one bit.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutPropertyInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length: the root in slot 0 plus the twelve ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutPropertyInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass field order, developer first, so the indices jump
        // from 5 and 6 to 3 and 4, then to 9 and 10. Each index must match its id's slot in
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind once all fields have been set.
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
            // Any nonzero flag reports a pending rebind.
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
            // No expressions are evaluated, so resetting the flag under the lock completes the
            // rebind.
            mDirtyFlags = 0;
        }
    }
}
