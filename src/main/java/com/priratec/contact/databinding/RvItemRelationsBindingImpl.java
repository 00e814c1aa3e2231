/*
 * Binds the views of the relation list-item layout. The static table maps twelve view ids to slots
 * 1–12 of a 13-slot array, and mapBindings fills that array from the inflated tree, with the root
 * ConstraintLayout at slot 0. The private constructor then passes the slots to the superclass in
 * that constructor's parameter order. No variables or observed fields are bound, so the dirty flag
 * only records that a bind pass is due: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.priratec.contact.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.contact.R;

@SuppressWarnings("unchecked")
public class RvItemRelationsBindingImpl extends RvItemRelationsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout6;
    /**
     * Starts as -1, with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appCompatTextView43, 1);
        sViewsWithIds.put(R.id.cdr_related_text, 2);
        sViewsWithIds.put(R.id.cl_access_contact, 3);
        sViewsWithIds.put(R.id.appCompatTextView45, 4);
        sViewsWithIds.put(R.id.cdr_type_text, 5);
        sViewsWithIds.put(R.id.appCompatTextView47, 6);
        sViewsWithIds.put(R.id.cdr_relationship, 7);
        sViewsWithIds.put(R.id.appCompatTextView48, 8);
        sViewsWithIds.put(R.id.cdr_created_date, 9);
        sViewsWithIds.put(R.id.guideline7, 10);
        sViewsWithIds.put(R.id.guideline, 11);
        sViewsWithIds.put(R.id.cdr_delete, 12);
    }

    public RvItemRelationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The size 13 is the root at index 0 plus the twelve mapped ids. It must stay at least one
        // more than the highest index in sViewsWithIds, or a mapped view would not fit in the
        // array.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private RvItemRelationsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Arguments follow the superclass parameter list, not the slot numbers: objects[12], the
        // cdr_delete image view, goes sixth. Changing one side without the other swaps views or
        // fails the cast.
        super(bindingComponent, view, 0
                , (AppCompatTextView) objects[1]
                , (AppCompatTextView) objects[4]
                , (AppCompatTextView) objects[6]
                , (AppCompatTextView) objects[8]
                , (AppCompatTextView) objects[9]
                , (AppCompatImageView) objects[12]
                , (AppCompatTextView) objects[2]
                , (AppCompatTextView) objects[7]
                , (AppCompatTextView) objects[5]
                , (ConstraintLayout) objects[3]
                , (Guideline) objects[11]
                , (Guideline) objects[10]
                );
        this.rootLayout6 = (ConstraintLayout) objects[0];
        // The root's tag is cleared after mapping, and setRootTag then attaches this binding to
        // the passed view.
        this.rootLayout6.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked on this, so the write cannot interleave with the synchronized read in
        // hasPendingBindings or the clear in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Nothing is stored and every id returns true, whatever the value.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever marks the binding
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to write into views, so clearing the flags is the whole pass;
        // hasPendingBindings then returns false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
