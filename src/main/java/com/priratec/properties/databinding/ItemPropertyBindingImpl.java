/*
 * Concrete binding for item_property that finds the layout's views once and exposes them through
 * the parent's fields; the layout has no data variables to apply. A static table gives each view
 * id a slot, mapBindings walks the root view and fills an array by those slots, and the private
 * constructor casts each slot to its view type in the parent's parameter order. A long of dirty
 * flags, read and written while synchronized on this, records whether a rebind is pending:
 * construction ends in invalidateAll, which sets it and asks for a rebind, and executeBindings
 * clears it.
 */
package com.priratec.properties.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.properties.R;

public class ItemPropertyBindingImpl extends ItemPropertyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has nothing nested to resolve.
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root view, and each number must match the
        // index read back in the private constructor: R.id.property_chipgroup gets slot 3, and
        // bindings[3] becomes propertyChipGroup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.property_img, 1);
        sViewsWithIds.put(R.id.property_name, 2);
        sViewsWithIds.put(R.id.property_chipgroup, 3);
        sViewsWithIds.put(R.id.property_phase, 4);
        sViewsWithIds.put(R.id.property_type, 5);
        sViewsWithIds.put(R.id.cd_list_new_development, 6);
        sViewsWithIds.put(R.id.property_desc, 7);
        sViewsWithIds.put(R.id.property_facilities, 8);
        sViewsWithIds.put(R.id.property_addr, 9);
        sViewsWithIds.put(R.id.property_straddress, 10);
        sViewsWithIds.put(R.id.view4, 11);
        sViewsWithIds.put(R.id.guideline8, 12);
        sViewsWithIds.put(R.id.guideline5, 13);
        sViewsWithIds.put(R.id.guideline6, 14);
        sViewsWithIds.put(R.id.leftguide, 15);
        sViewsWithIds.put(R.id.rightguide, 16);
    }

    public ItemPropertyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 17 is the 16 id slots above plus the root in slot 0; anything smaller
        // leaves no room for slot 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemPropertyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: slot 6 comes first as
        // cdListNewDevelopment and slot 0 second as rootLayout. The 0 for the local field count
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.google.android.flexbox.FlexboxLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.view.View) bindings[11]
            );
        // Clears the tag on the root layout, then setRootTag attaches this binding to root so it
        // can be found again from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so the first rebind is requested only after every view field has been
        // assigned.
        invalidateAll();
    }

    /**
     * The dirty field starts with all bits set; this narrows it to bit 0, the only flag used here,
     * before asking the base class for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use, so it
        // reports true from construction until executeBindings clears them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever leads to a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value, stores nothing and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so a rebind only clears the flags, and
        // hasPendingBindings stays false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
