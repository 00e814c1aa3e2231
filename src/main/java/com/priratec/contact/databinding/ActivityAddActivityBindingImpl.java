/*
 * Concrete binding for the add-activity layout. It finds every view with an id in one walk of the
 * tree and passes them, in a fixed order, to the parent constructor. The layout binds no variables
 * or observable fields, so the dirty-flag cycle only records that a rebind is due and clears it
 * when bindings execute.
 */
package com.priratec.contact.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.contact.R;

public class ActivityAddActivityBindingImpl extends ActivityAddActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids take slots 1 to 12 and the array needs 13 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_act_type_label, 1);
        sViewsWithIds.put(R.id.add_act_type, 2);
        sViewsWithIds.put(R.id.add_act_date_label, 3);
        sViewsWithIds.put(R.id.add_act_startdate, 4);
        sViewsWithIds.put(R.id.add_act_actdate, 5);
        sViewsWithIds.put(R.id.add_act_contact_label, 6);
        sViewsWithIds.put(R.id.lin_contact, 7);
        sViewsWithIds.put(R.id.add_act_contact, 8);
        sViewsWithIds.put(R.id.addcont_search_btn, 9);
        sViewsWithIds.put(R.id.add_act_whathasdone_label, 10);
        sViewsWithIds.put(R.id.add_act_whathasdone, 11);
        sViewsWithIds.put(R.id.addcont_words, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAddActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and stores each view with an id at its slot; for
        // example, R.id.add_act_contact goes to slot 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAddActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields. Each slot is cast to its widget type and passed by
        // position, so slot 8 becomes contactInput and slot 12 becomes wordsText. If a widget in
        // the layout differs from its cast, construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout used to mark the root for mapBindings. setRootTag then stores
        // this binding on the root so it can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets one dirty bit, so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and one bit is enough because nothing else
                // is tracked. requestRebind schedules executeBindings instead of running it at
                // once.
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
        // Reports true for any id and stores nothing; the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flag under the same lock that hasPendingBindings reads under. No views
            // are updated because no expressions are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
