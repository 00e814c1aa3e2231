/*
 * Turns the layout's view tree into the binding. mapBindings walks the tree once and fills an
 * eleven-slot array: slot 0 holds the root LinearLayout and slots 1 to 10 hold the views listed in
 * sViewsWithIds. The constructor casts each slot into the matching superclass field. After that,
 * the dirty flag only tracks whether a bind pass is pending.
 */
package com.priratec.properties.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.properties.R;

/**
 * Only locates views in activity_add_commercial_floors; with no variables the bind pass changes nothing.
 */
public class ActivityAddCommercialFloorsBindingImpl extends ActivityAddCommercialFloorsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot. For example, R.id.et_input goes to slot 10, which is read
        // back as bindings[10] and cast to AppCompatEditText for etInput. Each slot number here
        // must match its cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_subtract, 1);
        sViewsWithIds.put(R.id.ed_floors, 2);
        sViewsWithIds.put(R.id.tv_add, 3);
        sViewsWithIds.put(R.id.tv_gross_add, 4);
        sViewsWithIds.put(R.id.ed_gross, 5);
        sViewsWithIds.put(R.id.tv_gross_subtract, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.back, 8);
        sViewsWithIds.put(R.id.submit, 9);
        sViewsWithIds.put(R.id.et_input, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddCommercialFloorsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: ten id'd views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAddCommercialFloorsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag; setRootTag then tags root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one pending bit and asks for a rebind. hasPendingBindings stays true
                // until executeBindings zeroes the flags.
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
        // No field is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
