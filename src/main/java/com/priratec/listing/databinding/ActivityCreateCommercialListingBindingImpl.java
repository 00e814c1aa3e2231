/*
 * Finds the commercial listing layout's views by id and hands them to the abstract parent, and
 * keeps a dirty-flag word that tracks pending rebinds. No variables or observed fields exist here,
 * so a rebind does no view work and only clears the flags. Construction maps the views, tags the
 * root, then calls invalidateAll to mark the binding dirty and schedule a rebind.
 */
package com.priratec.listing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.view.MyLinearlayout;
import com.priratec.listing.R;

import skin.support.widget.SkinCompatTextView;

public class ActivityCreateCommercialListingBindingImpl extends ActivityCreateCommercialListingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids use
        // slots 1 to 7, which is why mapBindings is given a size of 8. Adding a view needs a new
        // id entry, a new slot and a larger size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myLinearLayout, 1);
        sViewsWithIds.put(R.id.rvDetail, 2);
        sViewsWithIds.put(R.id.llCustomField, 3);
        sViewsWithIds.put(R.id.rvCustomField, 4);
        sViewsWithIds.put(R.id.ll_submit, 5);
        sViewsWithIds.put(R.id.tv_submit, 6);
        sViewsWithIds.put(R.id.tv_draft, 7);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityCreateCommercialListingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCreateCommercialListingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order. For example, slot 7
        // (tv_draft) goes in as draftButton and slot 6 (tv_submit) goes in as submitButton.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (LinearLayoutCompat) bindings[3]
            , (LinearLayout) bindings[5]
            , (MyLinearlayout) bindings[1]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[2]
            , (SkinCompatTextView) bindings[7]
            , (SkinCompatTextView) bindings[6]
            );
        // Clears the tag on the root layout once it has been mapped. setRootTag then records this
        // binding on root so DataBindingUtil.getBinding can find it from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Runs last, so the rebind is requested only once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags locks on this, because a plain long write is not guaranteed
        // to be atomic.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it immediately.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variableId as accepted and stores nothing, since this binding has no
        // variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so no field change ever asks for a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to push into views, so a rebind only zeroes the flags, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }

}
