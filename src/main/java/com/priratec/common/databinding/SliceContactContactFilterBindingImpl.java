/*
 * Concrete binding for slice_contact_contact_filter. It collects the layout's views into a
 * nine-slot array, hands them to the parent constructor and tracks a single dirty bit.
 * Construction first locates views through sViewsWithIds, then clears the root's tag, links this
 * binding to the root and schedules the first rebind through invalidateAll. The rebind only clears
 * the dirty flag, and hasPendingBindings reports true until that happens.
 */
package com.priratec.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

public class SliceContactContactFilterBindingImpl extends SliceContactContactFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 of the bindings array holds the root, and these ids fill slots 1 to 8, which is
        // why mapBindings below asks for 9 slots; sIncludes is null, so no included layouts are
        // mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filter_scrim, 1);
        sViewsWithIds.put(R.id.contact_filter_dialog, 2);
        sViewsWithIds.put(R.id.filter_category, 3);
        sViewsWithIds.put(R.id.filter_content, 4);
        sViewsWithIds.put(R.id.layout, 5);
        sViewsWithIds.put(R.id.reset_button, 6);
        sViewsWithIds.put(R.id.confirm_button, 7);
        sViewsWithIds.put(R.id.middle_guide, 8);
    }

    public SliceContactContactFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run before the private constructor because super needs the found
        // views as constructor arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SliceContactContactFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: confirmButton comes
        // first but is read from bindings[7], and rootLayout comes third from bindings[0]. A local
        // field count of 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (skin.support.widget.SkinCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (skin.support.widget.SkinCompatTextView) bindings[6]
            );
        // Drops the tag that mapBindings used to find the root, then setRootTag attaches this
        // binding to the root so a later bind on the same view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; when the constructor calls here, this replaces the field's
                // all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so this stays true from construction until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variable id without storing the value and reports it as set.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does here; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
