/*
 * Builds the offers row binding. The public constructor has mapBindings fill 27 slots from the
 * static id table. The private constructor casts 26 of them to their widget types and passes them
 * to the parent constructor in its parameter order, keeping slot 0 as the root. Binding state is
 * one dirty-flag long guarded by this object's lock: invalidateAll sets it and requests a rebind,
 * hasPendingBindings tests it, and executeBindings clears it without binding any value.
 */
package com.priratec.listing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.listing.R;

public class RvItemListingOffersBindingImpl extends RvItemListingOffersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdIndices = new android.util.SparseIntArray();
    static {
        // Slot numbers follow this table, not the parent's field order, so each entry must line up
        // with the cast at the same index in the private constructor. Slot 0 stays the root.
        viewIdIndices.put(R.id.divider, 1);
        viewIdIndices.put(R.id.opportunityName, 2);
        viewIdIndices.put(R.id.status, 3);
        viewIdIndices.put(R.id.lastModifiedDate, 4);
        viewIdIndices.put(R.id.divider2, 5);
        viewIdIndices.put(R.id.proposed_offer_name, 6);
        viewIdIndices.put(R.id.price, 7);
        viewIdIndices.put(R.id.convertPrice, 8);
        viewIdIndices.put(R.id.offerDate, 9);
        viewIdIndices.put(R.id.divider3, 10);
        viewIdIndices.put(R.id.description, 11);
        viewIdIndices.put(R.id.description_vaule, 12);
        viewIdIndices.put(R.id.divider6, 13);
        viewIdIndices.put(R.id.cl_reference, 14);
        viewIdIndices.put(R.id.referenceName, 15);
        viewIdIndices.put(R.id.offerReference, 16);
        viewIdIndices.put(R.id.depositReference, 17);
        viewIdIndices.put(R.id.divider4, 18);
        viewIdIndices.put(R.id.cl_closed_reference, 19);
        viewIdIndices.put(R.id.closed_reference_name, 20);
        viewIdIndices.put(R.id.deed_reference, 21);
        viewIdIndices.put(R.id.registration_date, 22);
        viewIdIndices.put(R.id.divider5, 23);
        viewIdIndices.put(R.id.leftguide, 24);
        viewIdIndices.put(R.id.rightGuide, 25);
        viewIdIndices.put(R.id.guide, 26);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    public RvItemListingOffersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the root plus the 26 ids in the table. Adding an id needs a new slot and a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, includedLayouts, viewIdIndices));
    }

    private RvItemListingOffersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example trace: the first argument is bindings[19], which the table gives to
        // cl_closed_reference, and it lands in closedReferenceLayout. bindings[12]
        // (description_vaule) becomes descriptionValue.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[19]
                , (ConstraintLayout) bindings[14]
                , (AppCompatTextView) bindings[20]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[21]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[12]
                , (View) bindings[1]
                , (View) bindings[5]
                , (View) bindings[10]
                , (View) bindings[18]
                , (View) bindings[23]
                , (View) bindings[13]
                , (Guideline) bindings[26]
                , (AppCompatTextView) bindings[4]
                , (Guideline) bindings[24]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[16]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[22]
                , (Guideline) bindings[25]
                , (AppCompatTextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag served mapBindings and is cleared once the views are in hand.
        this.rootLayout.setTag(null);
        // Tags the root with this binding so later lookups on that view return it.
        setRootTag(root);
        // The field initializer has already run at this point, so this lowers the all-ones start
        // value to a single bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and reports success without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change is never reported as needing a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
