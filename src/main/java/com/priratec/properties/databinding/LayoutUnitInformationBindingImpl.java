/*
 * Creates the concrete binding for layout_unit_information. It runs mapBindings over the root
 * once, sends the twenty text views to the superclass constructor in slot order and keeps the root
 * LinearLayout in mboundView0. After construction, the only state is one long of dirty flags under
 * the instance lock: invalidateAll sets it and requests a rebind, executeBindings resets it, and
 * hasPendingBindings tests it.
 */
package com.priratec.properties.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.properties.R;

/**
 * Only locates views in layout_unit_information; with no variables the bind pass changes nothing.
 */
public class LayoutUnitInformationBindingImpl extends LayoutUnitInformationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the array mapBindings fills. Slots start at 1 because slot 0
        // is the root, so tv_year_built_value takes slot 20 and the array needs 21 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_developer, 1);
        sViewsWithIds.put(R.id.tv_developer_value, 2);
        sViewsWithIds.put(R.id.tv_estate_type, 3);
        sViewsWithIds.put(R.id.tv_estate_type_value, 4);
        sViewsWithIds.put(R.id.tv_gross, 5);
        sViewsWithIds.put(R.id.tv_gross_value, 6);
        sViewsWithIds.put(R.id.tv_linked_property, 7);
        sViewsWithIds.put(R.id.tv_linked_property_value, 8);
        sViewsWithIds.put(R.id.tv_linked_tower, 9);
        sViewsWithIds.put(R.id.tv_linked_tower_value, 10);
        sViewsWithIds.put(R.id.tv_location_value, 11);
        sViewsWithIds.put(R.id.tv_new_launch, 12);
        sViewsWithIds.put(R.id.tv_new_launch_value, 13);
        sViewsWithIds.put(R.id.tv_primary_landlord, 14);
        sViewsWithIds.put(R.id.tv_primary_landlord_value, 15);
        sViewsWithIds.put(R.id.tv_saleable, 16);
        sViewsWithIds.put(R.id.tv_saleable_value, 17);
        sViewsWithIds.put(R.id.tv_street_value, 18);
        sViewsWithIds.put(R.id.tv_year_built, 19);
        sViewsWithIds.put(R.id.tv_year_built_value, 20);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutUnitInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LayoutUnitInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 through 20 are passed in table order, which matches the superclass field order;
        // 0 local fields means nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            );
        // Slot 0 is the layout's root element, cast to the LinearLayout it must be.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag now that lookup is done; setRootTag below then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so it replaces the all-ones start value with 1 and
        // queues the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock used for writes, so a flag set by invalidateAll is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept, and any id still gets true, even with a null value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change notification triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 marks the binding current, so hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
