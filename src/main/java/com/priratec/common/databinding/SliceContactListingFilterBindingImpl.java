/*
 * Concrete binding for slice_contact_listing_filter that gathers the layout's views into an
 * eight-slot array, passes them up in constructor order and keeps one dirty bit. The constructor
 * maps views by id, clears the root tag, attaches itself to the root and calls invalidateAll to
 * schedule a first rebind. That rebind only resets the dirty flag, after which hasPendingBindings
 * returns false.
 */
package com.priratec.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

public class SliceContactListingFilterBindingImpl extends SliceContactListingFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root occupies slot 0 and these seven ids take slots 1 to 7, hence the count of 8
        // passed to mapBindings. The ids tv_listing_sort and rv_filter_listing land in slots 3 and
        // 4, which feed listingSort and filterListing.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filter_scrim, 1);
        sViewsWithIds.put(R.id.contact_filter_dialog, 2);
        sViewsWithIds.put(R.id.tv_listing_sort, 3);
        sViewsWithIds.put(R.id.rv_filter_listing, 4);
        sViewsWithIds.put(R.id.layout, 5);
        sViewsWithIds.put(R.id.reset_button, 6);
        sViewsWithIds.put(R.id.confirm_button, 7);
    }

    public SliceContactListingFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Views must be found before the private constructor runs, since super takes them as
        // arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SliceContactListingFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order here is the parent's parameter order: filterListing is read from bindings[4] and
        // listingSort from bindings[3], the last two arguments. Local field count 0 means nothing
        // observable is tracked.
        super(bindingComponent, root, 0
            , (skin.support.widget.SkinCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (skin.support.widget.SkinCompatTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the marker tag that mapBindings read on the root, then setRootTag records this
        // binding on the root view so bind can find it again.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets just bit 0, overwriting the all-ones initial value when the constructor
                // calls in.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still due, which holds from construction until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every variable id is reported as set, and nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the entire rebind; no view properties change.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
