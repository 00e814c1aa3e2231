/*
 * Fills the abstract unit-lease binding from an inflated tree whose root is a NestedScrollView,
 * kept here in a private field. The static table places 11 view ids in slots 1 to 11, and
 * mapBindings fills a 12-element array. The constructor casts those slots into the superclass
 * constructor's parameter order, clears the root tag, stores the binding on the root and schedules
 * one rebind. That rebind only resets the flag, because the layout binds no variables.
 */
package com.priratec.properties.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.properties.R;

public class ActivityUnitLeaseBindingImpl extends ActivityUnitLeaseBinding {

    /**
     * No include tags are mapped, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 is the root scroll view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_lease, 1);
        sViewsWithIds.put(R.id.tv_label_lease_type, 2);
        sViewsWithIds.put(R.id.tv_value_lease_type, 3);
        sViewsWithIds.put(R.id.tv_label_date_range, 4);
        sViewsWithIds.put(R.id.tv_value_date_range, 5);
        sViewsWithIds.put(R.id.tv_label_client, 6);
        sViewsWithIds.put(R.id.tv_value_client, 7);
        sViewsWithIds.put(R.id.tv_label_comment, 8);
        sViewsWithIds.put(R.id.tv_value_comment, 9);
        sViewsWithIds.put(R.id.swipe_refresh_layout_main, 10);
        sViewsWithIds.put(R.id.recycler_view_main, 11);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;

    public ActivityUnitLeaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 12 is the top slot, 11, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityUnitLeaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass's rootLayout comes from bindings[1] (cl_lease), not from the root in slot
        // 0. The other arguments follow the parameter order, so bindings[11] (recycler_view_main)
        // fills recyclerView.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The true root, the scroll view in slot 0, is held only here.
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Frees the root's tag once mapping no longer needs it.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit, 0x1, stands for a full rebind, since there are no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // All bits start set, so this also returns true before the first invalidateAll.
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
        // Just resets the flags; there are no expressions to apply to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
