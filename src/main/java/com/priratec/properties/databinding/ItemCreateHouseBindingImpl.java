/*
 * Holds the concrete binding for a list item with a title row, a tooltip text and fifteen
 * ViewStubs that are inflated only when needed. A static table gives each view ID a slot in the
 * array that mapBindings fills from the inflated root. The constructor passes those slots to the
 * parent type, links every stub proxy back to this binding and marks the binding dirty. No
 * variables or observable fields are bound, so a rebind only clears the dirty flag and runs the
 * bindings of stubs that are already inflated.
 */
package com.priratec.properties.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.properties.R;

public class ItemCreateHouseBindingImpl extends ItemCreateHouseBinding {

    /**
     * Null because the layout includes no other layouts, so the ID table below alone decides the
     * slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID to its slot in the bindings array; slot 0 has no entry because the
     * constructor reads it as the root LinearLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1–3 are the title row and its two texts, slots 4–18 are the fifteen ViewStubs, and
        // slot 19 is the tooltip text, which is passed fifth to the parent constructor.
        sViewsWithIds.put(R.id.llTitle, 1);
        sViewsWithIds.put(R.id.tvMustIcon, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.viewNoInput, 4);
        sViewsWithIds.put(R.id.viewSwitch, 5);
        sViewsWithIds.put(R.id.viewInputNumber, 6);
        sViewsWithIds.put(R.id.viewInput, 7);
        sViewsWithIds.put(R.id.viewSelectDate, 8);
        sViewsWithIds.put(R.id.viewSelectDateTime, 9);
        sViewsWithIds.put(R.id.viewSelectGroup, 10);
        sViewsWithIds.put(R.id.viewInputDealNum, 11);
        sViewsWithIds.put(R.id.viewSelect, 12);
        sViewsWithIds.put(R.id.viewInputArea, 13);
        sViewsWithIds.put(R.id.viewInputSearch, 14);
        sViewsWithIds.put(R.id.viewRVForAdd, 15);
        sViewsWithIds.put(R.id.viewSelectImage, 16);
        sViewsWithIds.put(R.id.viewSelectFile, 17);
        sViewsWithIds.put(R.id.viewLocationMap, 18);
        sViewsWithIds.put(R.id.tv_tooltips, 19);
    }

    /**
     * Dirty bits. The field starts at -1 (all bits set), the constructor's invalidateAll sets it
     * to 0x1, and executeBindings clears it; any nonzero value counts as pending.
     */
    private long mDirtyFlags = -1L;

    public ItemCreateHouseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 20 is slot 0 for the root plus the nineteen mapped IDs, slots 1 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ItemCreateHouseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order, not slot number, decides each stub's position: slot 7 (R.id.viewInput)
        // is the first stub argument and slot 5 (R.id.viewSwitch) is the last.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[7])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[13])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[11])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[6])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[14])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[18])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[4])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[15])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[12])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[8])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[9])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[17])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[10])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[16])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
        );
        // Clears the tag the root carried for binding lookup, since the view is now reached
        // through rootLayout.
        this.rootLayout.setTag(null);
        // The proxy uses the containing binding's component when it binds the view that its stub
        // inflates into.
        this.firstStub.setContainingBinding(this);
        this.secondStub.setContainingBinding(this);
        this.thirdStub.setContainingBinding(this);
        this.fourthStub.setContainingBinding(this);
        this.fifthStub.setContainingBinding(this);
        this.sixthStub.setContainingBinding(this);
        this.seventhStub.setContainingBinding(this);
        this.eighthStub.setContainingBinding(this);
        this.ninthStub.setContainingBinding(this);
        this.tenthStub.setContainingBinding(this);
        this.eleventhStub.setContainingBinding(this);
        this.twelfthStub.setContainingBinding(this);
        this.thirteenthStub.setContainingBinding(this);
        this.fourteenthStub.setContainingBinding(this);
        this.fifteenthStub.setContainingBinding(this);
        // Tags the root with this binding so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // Leaves a pending flag, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write, the clear in executeBindings and the read in
        // hasPendingBindings from interleaving.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it here.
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
        // The layout declares no variables, so every id returns true and nothing is stored or
        // rebound.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag before the stub loop means an invalidateAll that arrives during the
        // loop leaves a nonzero flag and is not lost.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub is inflated, so stubs that were never shown are
        // skipped.
        if (this.firstStub.getBinding() != null) {
            executeBindingsOn(this.firstStub.getBinding());
        }
        if (this.secondStub.getBinding() != null) {
            executeBindingsOn(this.secondStub.getBinding());
        }
        if (this.thirdStub.getBinding() != null) {
            executeBindingsOn(this.thirdStub.getBinding());
        }
        if (this.fourthStub.getBinding() != null) {
            executeBindingsOn(this.fourthStub.getBinding());
        }
        if (this.fifthStub.getBinding() != null) {
            executeBindingsOn(this.fifthStub.getBinding());
        }
        if (this.sixthStub.getBinding() != null) {
            executeBindingsOn(this.sixthStub.getBinding());
        }
        if (this.seventhStub.getBinding() != null) {
            executeBindingsOn(this.seventhStub.getBinding());
        }
        if (this.eighthStub.getBinding() != null) {
            executeBindingsOn(this.eighthStub.getBinding());
        }
        if (this.ninthStub.getBinding() != null) {
            executeBindingsOn(this.ninthStub.getBinding());
        }
        if (this.tenthStub.getBinding() != null) {
            executeBindingsOn(this.tenthStub.getBinding());
        }
        if (this.eleventhStub.getBinding() != null) {
            executeBindingsOn(this.eleventhStub.getBinding());
        }
        if (this.twelfthStub.getBinding() != null) {
            executeBindingsOn(this.twelfthStub.getBinding());
        }
        if (this.thirteenthStub.getBinding() != null) {
            executeBindingsOn(this.thirteenthStub.getBinding());
        }
        if (this.fourteenthStub.getBinding() != null) {
            executeBindingsOn(this.fourteenthStub.getBinding());
        }
        if (this.fifteenthStub.getBinding() != null) {
            executeBindingsOn(this.fifteenthStub.getBinding());
        }
    }
}
