/*
 * Concrete binding for item_create_phase. A static table gives each view ID a slot in the array
 * that mapBindings fills, and the private constructor casts those slots into the parent's fields,
 * wrapping the sixteen ViewStubs in proxies tied to this binding. With no variables and no
 * observable fields, its only state is a dirty flag, which invalidateAll sets and executeBindings
 * clears. Each rebind pass runs the nested bindings of whichever stubs are inflated, in the order
 * the parent declares its fields.
 */
package com.priratec.properties.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.properties.R;

public class ItemCreatePhaseBindingImpl extends ItemCreatePhaseBinding {

    /**
     * Null because nothing is included, so only the ID table drives slot mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1–3 are the title row and its texts, slots 4–19 are the sixteen ViewStubs, and slot 20
     * is the tooltip text; slot 0 is the root and needs no entry.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llTitle, 1);
        sViewsWithIds.put(R.id.tvMustIcon, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.viewNoInput, 4);
        sViewsWithIds.put(R.id.viewSwitch, 5);
        sViewsWithIds.put(R.id.viewInputNumber, 6);
        sViewsWithIds.put(R.id.viewInput, 7);
        sViewsWithIds.put(R.id.viewSelectDate, 8);
        sViewsWithIds.put(R.id.viewSelectGroup, 9);
        sViewsWithIds.put(R.id.viewInputDealNum, 10);
        sViewsWithIds.put(R.id.viewSelect, 11);
        sViewsWithIds.put(R.id.viewInputArea, 12);
        sViewsWithIds.put(R.id.viewRecycle, 13);
        sViewsWithIds.put(R.id.viewInputSearch, 14);
        sViewsWithIds.put(R.id.viewRVForAdd, 15);
        sViewsWithIds.put(R.id.viewSelectImage, 16);
        sViewsWithIds.put(R.id.viewSelectFile, 17);
        sViewsWithIds.put(R.id.viewLocationMap, 18);
        sViewsWithIds.put(R.id.viewInterval, 19);
        sViewsWithIds.put(R.id.tv_tooltips, 20);
    }

    /**
     * Starts at -1 (all bits set); any nonzero value means a rebind is still owed.
     */
    private long mDirtyFlags = -1L;

    public ItemCreatePhaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 21 is one larger than the highest mapped slot, 20, with slot 0 reserved
        // for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ItemCreatePhaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ. R.id.viewInterval is slot 19 but is passed sixth
        // among the stubs, into intervalStub, and slot 13 (R.id.viewRecycle) lands in recycleStub.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[7])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[12])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[10])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[6])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[14])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[19])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[18])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[4])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[15])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[13])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[11])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[8])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[17])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[9])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[16])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
        );
        // Clears the lookup tag on the root, which is now reached through rootLayout.
        this.rootLayout.setTag(null);
        // Each proxy needs this link so the view its stub inflates into is bound with this
        // binding's component.
        this.inputStub.setContainingBinding(this);
        this.inputAreaStub.setContainingBinding(this);
        this.inputDealNumStub.setContainingBinding(this);
        this.inputNumberStub.setContainingBinding(this);
        this.inputSearchStub.setContainingBinding(this);
        this.intervalStub.setContainingBinding(this);
        this.locationMapStub.setContainingBinding(this);
        this.noInputStub.setContainingBinding(this);
        this.rvForAddStub.setContainingBinding(this);
        this.recycleStub.setContainingBinding(this);
        this.selectStub.setContainingBinding(this);
        this.selectDateStub.setContainingBinding(this);
        this.selectFileStub.setContainingBinding(this);
        this.selectGroupStub.setContainingBinding(this);
        this.selectImageStub.setContainingBinding(this);
        this.switchStub.setContainingBinding(this);
        // Tags the root with this binding so later lookups on the view return this instance.
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps flag writes and the read in hasPendingBindings consistent across threads.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a rebind instead of executing it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the initial -1, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist for this layout, so every id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so no observable change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag first means an invalidateAll that arrives during the loop below
            // still leaves work pending.
            mDirtyFlags = 0;
        }
        // A null binding means the stub has not been inflated, so it is skipped; an inflated stub
        // has its pending bindings run in this pass.
        if (this.inputStub.getBinding() != null) {
            executeBindingsOn(this.inputStub.getBinding());
        }
        if (this.inputAreaStub.getBinding() != null) {
            executeBindingsOn(this.inputAreaStub.getBinding());
        }
        if (this.inputDealNumStub.getBinding() != null) {
            executeBindingsOn(this.inputDealNumStub.getBinding());
        }
        if (this.inputNumberStub.getBinding() != null) {
            executeBindingsOn(this.inputNumberStub.getBinding());
        }
        if (this.inputSearchStub.getBinding() != null) {
            executeBindingsOn(this.inputSearchStub.getBinding());
        }
        if (this.intervalStub.getBinding() != null) {
            executeBindingsOn(this.intervalStub.getBinding());
        }
        if (this.locationMapStub.getBinding() != null) {
            executeBindingsOn(this.locationMapStub.getBinding());
        }
        if (this.noInputStub.getBinding() != null) {
            executeBindingsOn(this.noInputStub.getBinding());
        }
        if (this.rvForAddStub.getBinding() != null) {
            executeBindingsOn(this.rvForAddStub.getBinding());
        }
        if (this.recycleStub.getBinding() != null) {
            executeBindingsOn(this.recycleStub.getBinding());
        }
        if (this.selectStub.getBinding() != null) {
            executeBindingsOn(this.selectStub.getBinding());
        }
        if (this.selectDateStub.getBinding() != null) {
            executeBindingsOn(this.selectDateStub.getBinding());
        }
        if (this.selectFileStub.getBinding() != null) {
            executeBindingsOn(this.selectFileStub.getBinding());
        }
        if (this.selectGroupStub.getBinding() != null) {
            executeBindingsOn(this.selectGroupStub.getBinding());
        }
        if (this.selectImageStub.getBinding() != null) {
            executeBindingsOn(this.selectImageStub.getBinding());
        }
        if (this.switchStub.getBinding() != null) {
            executeBindingsOn(this.switchStub.getBinding());
        }
    }
}
