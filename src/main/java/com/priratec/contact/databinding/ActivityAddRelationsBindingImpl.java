/*
 * Concrete binding for the activity_add_relations layout that also manages two included radio-row
 * bindings. The constructor maps the views with ids and the includes in one pass, registers the
 * included bindings as children and marks everything dirty. Invalidation, pending checks, the
 * lifecycle owner and execution are all forwarded to both children, so one call on this binding
 * covers the whole screen. Each child is observed as a local field, and a child reporting a change
 * to all its fields sets its own bit in mDirtyFlags.
 */
package com.priratec.contact.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.priratec.common.R;

import com.priratec.contact.BR;

public class ActivityAddRelationsBindingImpl extends ActivityAddRelationsBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for 13 binding slots. setIncludes says the view in slot 1, the radio container,
        // holds two filter_vh_radio include tags whose bindings go to slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        String[] includeLayoutName = {
                "filter_vh_radio",
                "filter_vh_radio"
        };
        // binding slots that receive the included layouts
        int[] includeIndexes = {
                2,
                3
        };
        sIncludes.setIncludes(1, includeLayoutName, includeIndexes, new int[]{
                com.priratec.common.R.layout.filter_vh_radio,
                com.priratec.common.R.layout.filter_vh_radio
        });
        // The ids take slots 4 to 12; slots 0 to 3 hold the root, the container and the two
        // includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.priratec.contact.R.id.tv_type_label, 4);
        sViewsWithIds.put(com.priratec.contact.R.id.et_type_value, 5);
        sViewsWithIds.put(com.priratec.contact.R.id.tv_contact_label, 6);
        sViewsWithIds.put(com.priratec.contact.R.id.cl_search, 7);
        sViewsWithIds.put(com.priratec.contact.R.id.filter_o_search_text, 8);
        sViewsWithIds.put(com.priratec.contact.R.id.filter_o_search_button, 9);
        sViewsWithIds.put(com.priratec.contact.R.id.tv_relationship_type_label, 10);
        sViewsWithIds.put(com.priratec.contact.R.id.et_relationship_type_value, 11);
        sViewsWithIds.put(com.priratec.contact.R.id.tv_assign_label, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAddRelationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots from both tables, so slots 2 and 3 hold FilterVhRadioBinding
        // objects rather than plain views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityAddRelationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: one per included binding, matching ids 0 and 1 in
        // onFieldChange. firstRadioBinding is taken from slot 3 and secondRadioBinding from slot
        // 2.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
                , (com.priratec.common.databinding.FilterVhRadioBinding) bindings[3]
                , (com.priratec.common.databinding.FilterVhRadioBinding) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        // Clears the tags that marked the container and root during mapping.
        this.radioContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers each child so it can notify this binding and be driven by it.
        setContainedBinding(this.firstRadioBinding);
        setContainedBinding(this.secondRadioBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is this binding's own all-dirty bit, kept apart from the child bits 0x1 and 0x2.
            // Both children are invalidated too, so they rebind along with the parent.
            mDirtyFlags = 0x4L;
        }
        secondRadioBinding.invalidateAll();
        firstRadioBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either child has changes not yet applied. This binding is
        // checked first, then the second child, then the first.
        if (secondRadioBinding.hasPendingBindings()) {
            return true;
        }
        if (firstRadioBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports true for any id without storing anything; the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so both children use the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        secondRadioBinding.setLifecycleOwner(lifecycleOwner);
        firstRadioBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 maps to the first radio handler and 1 to the second. Any other id returns
        // false and leaves the flags untouched.
        switch (localFieldId) {
            case 0:
                return onFirstRadioChanged((com.priratec.common.databinding.FilterVhRadioBinding) object, fieldId);
            case 1:
                return onSecondRadioChanged((com.priratec.common.databinding.FilterVhRadioBinding) object, fieldId);
        }
        return false;
    }

    private boolean onFirstRadioChanged(com.priratec.common.databinding.FilterVhRadioBinding FirstRadioBinding, int fieldId) {
        // Only a change to the whole child binding counts. From clear flags this gives 0x1; after
        // invalidateAll (0x4) it gives 0x5. Returning true tells the caller the change needs a
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondRadioChanged(com.priratec.common.databinding.FilterVhRadioBinding SecondRadioBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Sets bit 0x2, so when both children have changed the flags read 0x3.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the children run, so a bit set by a child change while they
            // run is not wiped here.
            mDirtyFlags = 0;
        }
        // executeBindingsOn applies each child's pending bindings, the second child before the
        // first.
        executeBindingsOn(secondRadioBinding);
        executeBindingsOn(firstRadioBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
