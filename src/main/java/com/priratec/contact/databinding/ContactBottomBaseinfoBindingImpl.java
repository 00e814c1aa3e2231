/*
 * Builds the binding for contact_bottom_baseinfo, a layout with no variables or expressions. The
 * constructor maps the tree into a 12-slot array and passes eleven typed views to the superclass
 * in its parameter order rather than slot order. It keeps the outer root privately and marks
 * itself dirty. The dirty flag is then only set by invalidateAll and cleared by executeBindings,
 * since no view ever needs updating.
 */
package com.priratec.contact.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.contact.R;

public class ContactBottomBaseinfoBindingImpl extends ContactBottomBaseinfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // detail_root is slot 1 and tv_fragment_contact slot 2; slot 2 is the FrameLayout passed
        // last as flFragmentContact, while tv_bottom in slot 11 goes in just before it as
        // bottomText.
        sViewsWithIds.put(R.id.detail_root, 1);
        sViewsWithIds.put(R.id.tv_fragment_contact, 2);
        sViewsWithIds.put(R.id.cl_contact, 3);
        sViewsWithIds.put(R.id.iv_contact_name, 4);
        sViewsWithIds.put(R.id.contact_flex, 5);
        sViewsWithIds.put(R.id.ll_mobile, 6);
        sViewsWithIds.put(R.id.contact_number, 7);
        sViewsWithIds.put(R.id.ll_email, 8);
        sViewsWithIds.put(R.id.contact_email, 9);
        sViewsWithIds.put(R.id.iv_sculpture, 10);
        sViewsWithIds.put(R.id.tv_bottom, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ContactBottomBaseinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 is slot 0 for the root plus the eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ContactBottomBaseinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: bindings[3] comes first as
        // clContact and bindings[1] fifth as detailRoot.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[2]
            );
        // The outer root in slot 0 has no public field; detailRoot in slot 1 is a separate
        // ConstraintLayout mapped from inside the tree.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 replaces the all-ones starting value; any non-zero value reads as pending.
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
        // This layout has no variables; every id is answered with true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound here, so clearing the flag completes the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
