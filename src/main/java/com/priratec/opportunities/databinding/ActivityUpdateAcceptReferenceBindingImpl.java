/*
 * Concrete binding for activity_update_accept_reference. The public constructor walks the inflated
 * hierarchy once through mapBindings, filling an 11-slot array indexed by the numbers in
 * sViewsWithIds; the private constructor then casts each slot into the parent's fields. The layout
 * has no variables or observed fields, so the only state is mDirtyFlags. invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reads it, each under the instance lock.
 */
package com.priratec.opportunities.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.opportunities.R;

public class ActivityUpdateAcceptReferenceBindingImpl extends ActivityUpdateAcceptReferenceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root view, so ids are numbered 1 to 10. With the root that
        // makes the 11 slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_offer_reference, 1);
        sViewsWithIds.put(R.id.et_offer_reference, 2);
        sViewsWithIds.put(R.id.tv_deposit_reference, 3);
        sViewsWithIds.put(R.id.et_deposit_reference, 4);
        sViewsWithIds.put(R.id.tvTitleReference, 5);
        sViewsWithIds.put(R.id.etReference, 6);
        sViewsWithIds.put(R.id.tvTitleDate, 7);
        sViewsWithIds.put(R.id.clDate, 8);
        // imgDateTime fills slot 9, which the constructor passes as dateTimeImage.
        sViewsWithIds.put(R.id.imgDateTime, 9);
        sViewsWithIds.put(R.id.tvDate, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityUpdateAcceptReferenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array must exist before super can run, hence the two constructors. The size 11 must
        // equal the highest index plus one, or slot 10 would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateAcceptReferenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example, clDate
        // takes slot 8 while etOfferReference takes slot 2. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag on the root view. setRootTag then records this binding on the root
        // so it can be found again from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind. Until that runs,
        // hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means work is pending; this binding uses the single flag 1.
                mDirtyFlags = 0x1L;
        }
        // Asks the library to run executeBindings later, and that call clears the flag.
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
        // Returns true for any id and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole job; there are no expressions to write into the
            // views.
            mDirtyFlags = 0;
        }
    }
    // non-zero while a rebind is pending
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
