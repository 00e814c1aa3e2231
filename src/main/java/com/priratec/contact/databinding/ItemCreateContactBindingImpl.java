/*
 * Builds ItemCreateContactBinding from one pass over the inflated tree, then ties each of the
 * seventeen stub proxies back to this binding. executeBindings has no expressions of its own: it
 * clears the dirty flag and then runs the bindings of every stub that has already been inflated
 * with a data-binding layout. In this way an invalidateAll on the item refreshes whatever input
 * areas it currently shows. Stubs that are not yet inflated are skipped and cost nothing.
 */
package com.priratec.contact.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.contact.R;

public class ItemCreateContactBindingImpl extends ItemCreateContactBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 hold the title row, slots 4 to 20 hold the ViewStubs, and slot 21 holds the
        // tooltip; slot 0 is the root LinearLayout.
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
        sViewsWithIds.put(R.id.viewPhone, 20);
        sViewsWithIds.put(R.id.tv_tooltips, 21);
    }

    public ItemCreateContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 22 covers the root plus the 21 mapped ids, with slot 21 as the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemCreateContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each ViewStub is wrapped in a new proxy before it reaches the base constructor, and
        // slots follow parameter order, not slot order: viewInputStub is slot 7 (viewInput), while
        // tooltipsText is slot 21.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[7])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[12])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[10])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[6])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[14])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[19])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[18])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[4])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[20])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[15])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[13])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[11])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[8])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[17])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[9])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[16])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            );
        // rootLayout is slot 0, so this clears the layout's root tag before setRootTag replaces it
        // with this binding.
        this.rootLayout.setTag(null);
        // The proxy takes the binding component from its containing binding when the stub
        // inflates, so each proxy needs this link before any stub is inflated.
        this.viewInputStub.setContainingBinding(this);
        this.viewInputAreaStub.setContainingBinding(this);
        this.viewInputDealNumStub.setContainingBinding(this);
        this.viewInputNumberStub.setContainingBinding(this);
        this.viewInputSearchStub.setContainingBinding(this);
        this.viewIntervalStub.setContainingBinding(this);
        this.viewLocationMapStub.setContainingBinding(this);
        this.viewNoInputStub.setContainingBinding(this);
        this.viewPhoneStub.setContainingBinding(this);
        this.viewRVForAddStub.setContainingBinding(this);
        this.viewRecycleStub.setContainingBinding(this);
        this.viewSelectStub.setContainingBinding(this);
        this.viewSelectDateStub.setContainingBinding(this);
        this.viewSelectFileStub.setContainingBinding(this);
        this.viewSelectGroupStub.setContainingBinding(this);
        this.viewSelectImageStub.setContainingBinding(this);
        this.viewSwitchStub.setContainingBinding(this);
        // Stores this binding on the root so that a later bind call on the same view can find it.
        setRootTag(root);
        // Schedules the first pass, which also runs any inflated stub bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value marks a pending rebind; 0x1L replaces the all-ones starting
                // value.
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
            // The flag is cleared before the stub bindings run, so hasPendingBindings reads false
            // during the rest of the pass.
            mDirtyFlags = 0;
        }
        // run the bindings of view stubs that have already been inflated
        if (viewInputStub.getBinding() != null) {
            // Runs the child binding's own pending bindings now, inside this pass.
            ViewDataBinding.executeBindingsOn(viewInputStub.getBinding());
        }
        // The checks follow field order, and each is independent: any stub may be inflated or not.
        if (viewInputAreaStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(viewInputAreaStub.getBinding());
        }
        if (viewInputDealNumStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(viewInputDealNumStub.getBinding());
        }
        if (viewInputNumberStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(viewInputNumberStub.getBinding());
        }
        if (viewInputSearchStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(viewInputSearchStub.getBinding());
        }
        // getBinding stays null for a stub that is not inflated, so this area is skipped until
        // then.
        if (viewIntervalStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(viewIntervalStub.getBinding());
        }
        if (viewLocationMapStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(viewLocationMapStub.getBinding());
        }
        if (viewNoInputStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(viewNoInputStub.getBinding());
        }
        if (viewPhoneStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(viewPhoneStub.getBinding());
        }
        if (viewRVForAddStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(viewRVForAddStub.getBinding());
        }
        if (viewRecycleStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(viewRecycleStub.getBinding());
        }
        if (viewSelectStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(viewSelectStub.getBinding());
        }
        if (viewSelectDateStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(viewSelectDateStub.getBinding());
        }
        if (viewSelectFileStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(viewSelectFileStub.getBinding());
        }
        if (viewSelectGroupStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(viewSelectGroupStub.getBinding());
        }
        if (viewSelectImageStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(viewSelectImageStub.getBinding());
        }
        // The last check covers the switch stub, and no other work follows it in the pass.
        if (viewSwitchStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(viewSwitchStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
