/*
 * Fills the new-development detail binding from an inflated view tree. A static table assigns
 * twelve view ids to slots 1 to 12, and mapBindings fills a 13-slot array whose slot 0 is the root
 * LinearLayout. The constructor wraps nine of the slots in ViewStub proxies, links each proxy back
 * to this binding, tags the root and schedules a first rebind. Since nothing is observed,
 * executeBindings only clears the dirty flag and runs the pending bindings of stubs that have
 * already been inflated.
 */
package com.priratec.opportunities.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priratec.opportunities.R;

public class LayoutNewDevelopmentDetailBindingImpl extends LayoutNewDevelopmentDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no nested bindings are created during mapping.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow this table; 12 mapped ids plus the root slot give the array size of
        // 13 below.
        sViewsWithIds.put(R.id.llTitle, 1);
        sViewsWithIds.put(R.id.tvMustIcon, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.viewSelectInput, 4);
        sViewsWithIds.put(R.id.viewInput, 5);
        sViewsWithIds.put(R.id.viewSelectImage, 6);
        sViewsWithIds.put(R.id.viewSelectFile, 7);
        sViewsWithIds.put(R.id.viewSwitch, 8);
        sViewsWithIds.put(R.id.viewTextArea, 9);
        sViewsWithIds.put(R.id.viewNumber, 10);
        sViewsWithIds.put(R.id.viewSelectDate, 11);
        sViewsWithIds.put(R.id.viewSelectDateTime, 12);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LayoutNewDevelopmentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 13-element array, which the private constructor below splits
        // into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * More mappings traced through the list below: numberView gets slot 10 (viewNumber),
     * selectFileView slot 7 (viewSelectFile), selectImageView slot 6 (viewSelectImage) and
     * textAreaView slot 9 (viewTextArea). Slots 1 to 3 fill the title row fields in the same order
     * as the parent's parameters.
     */
    private LayoutNewDevelopmentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in constructor order, not id order. For example, selectInputView
        // receives slot 4 (viewSelectInput), and inputView receives slot 5 (viewInput).
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[4])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[10])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[11])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[12])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[7])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[6])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[8])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[9])
            );
        // Slot 0 always holds the root because mapBindings places it there.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, which the view lookup read; setRootTag then stores this
        // binding on the root under its own key.
        this.rootLayout.setTag(null);
        // Each of the nine proxies must know its containing binding before its stub is inflated.
        this.selectInputView.setContainingBinding(this);
        this.numberView.setContainingBinding(this);
        this.selectDateView.setContainingBinding(this);
        this.selectDateTimeView.setContainingBinding(this);
        this.selectFileView.setContainingBinding(this);
        this.selectImageView.setContainingBinding(this);
        this.inputView.setContainingBinding(this);
        this.switchView.setContainingBinding(this);
        this.textAreaView.setContainingBinding(this);
        setRootTag(root);
        // Called last, so the scheduled first pass sees all fields already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables to tell apart.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true between invalidateAll and the start of the next executeBindings.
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
        // Clearing the flags first means an invalidate made while the stub bindings run is kept
        // for a later pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Proxies whose stubs are still uninflated return null and are skipped; each of the nine
        // proxies is checked the same way, in a fixed order.
        if (selectInputView.getBinding() != null) {
            executeBindingsOn(selectInputView.getBinding());
        }
        if (numberView.getBinding() != null) {
            executeBindingsOn(numberView.getBinding());
        }
        if (selectDateView.getBinding() != null) {
            executeBindingsOn(selectDateView.getBinding());
        }
        if (selectDateTimeView.getBinding() != null) {
            executeBindingsOn(selectDateTimeView.getBinding());
        }
        if (selectFileView.getBinding() != null) {
            executeBindingsOn(selectFileView.getBinding());
        }
        if (selectImageView.getBinding() != null) {
            executeBindingsOn(selectImageView.getBinding());
        }
        if (inputView.getBinding() != null) {
            executeBindingsOn(inputView.getBinding());
        }
        if (switchView.getBinding() != null) {
            executeBindingsOn(switchView.getBinding());
        }
        if (textAreaView.getBinding() != null) {
            executeBindingsOn(textAreaView.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
