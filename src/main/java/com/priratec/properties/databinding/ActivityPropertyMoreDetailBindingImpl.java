/*
 * Binds the more-detail screen's layout to typed fields without observing any data. The library
 * walks the inflated tree once. It puts the root in slot 0 and each view with an id in the slot
 * that sViewsWithIds gives it. The private constructor then hands slots 1 to 12 to the parent in
 * order. The dirty flag starts with every bit set, the constructor's invalidateAll reduces it to
 * bit 1, and executeBindings clears it. So hasPendingBindings reports true only between an
 * invalidation and the next bind pass.
 */
package com.priratec.properties.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.properties.R;

/**
 * Only locates views in activity_property_more_detail; with no variables the bind pass changes nothing.
 */
public class ActivityPropertyMoreDetailBindingImpl extends ActivityPropertyMoreDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, and the slot number must match the
        // cast and argument position in the private constructor. For example, R.id.rv_base_info
        // goes to slot 2 and is cast to RecyclerView as the second view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_desc, 1);
        sViewsWithIds.put(R.id.rv_base_info, 2);
        sViewsWithIds.put(R.id.cl_custom_fields, 3);
        sViewsWithIds.put(R.id.rv_custom_fields, 4);
        sViewsWithIds.put(R.id.tv_owner_value, 5);
        sViewsWithIds.put(R.id.tv_created_by_value, 6);
        sViewsWithIds.put(R.id.tv_last_modified_by_value, 7);
        sViewsWithIds.put(R.id.gp_last_modified, 8);
        sViewsWithIds.put(R.id.cl_facilities, 9);
        sViewsWithIds.put(R.id.cl_detail_root, 10);
        sViewsWithIds.put(R.id.tv_desc_content, 11);
        sViewsWithIds.put(R.id.rv_facilities, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPropertyMoreDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: slot 0 for the root LinearLayout plus the twelve ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPropertyMoreDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared once the root has been located in slot 0, so it no longer carries the
        // mapping marker.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, because bit 1 is the only flag and it stands
                // for a full rebind.
                mDirtyFlags = 0x1L;
        }
        // Schedules a bind pass, and that pass does nothing beyond clearing the flag.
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
            // Nothing is written to any view; clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
