/*
 * Binds the new-contact fragment layout to typed view fields. The public constructor walks the
 * inflated tree once with mapBindings and fills a 13-slot array whose indexes come from
 * sViewsWithIds. The private constructor then casts those slots into the base class fields. No
 * variable or observed field is handled here, so the dirty-flag cycle only records that a rebind
 * was asked for: invalidateAll sets the flag and schedules a rebind, executeBindings clears it,
 * and hasPendingBindings reports it.
 */
package com.priratec.contact.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.filter.PRFilterPopup;
import com.priratec.common.skin.CustomSkinCompatImageView;
import com.priratec.contact.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentNewContactBindingImpl extends FragmentNewContactBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each value is the slot in the bindings array that receives the view with that id; slot 0
        // is kept for the root ConstraintLayout, so the ids use slots 1 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageview, 1);
        sViewsWithIds.put(R.id.cl_top, 2);
        sViewsWithIds.put(R.id.view_top, 3);
        sViewsWithIds.put(R.id.cl_title, 4);
        sViewsWithIds.put(R.id.tv_contact_change, 5);
        sViewsWithIds.put(R.id.tv_lead_change, 6);
        sViewsWithIds.put(R.id.contact_search, 7);
        sViewsWithIds.put(R.id.contact_filter, 8);
        sViewsWithIds.put(R.id.contacts_add_person, 9);
        sViewsWithIds.put(R.id.swipe_refresh_layout_main, 10);
        sViewsWithIds.put(R.id.recycler_view_main, 11);
        sViewsWithIds.put(R.id.contacts_filter_widget, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNewContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 13 is one more than the highest slot in sViewsWithIds, so the root and every
        // mapped id have a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentNewContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches onFieldChange
        // returning false. The casts follow the base constructor's parameter order, not slot
        // order: slot 4 (cl_title) is passed first and slot 2 (cl_top) second.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (CustomSkinCompatImageView) bindings[8]
            , (ImageView) bindings[7]
            , (TextView) bindings[9]
            , (PRFilterPopup) bindings[12]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[11]
            , (SmartRefreshLayout) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout put on the root, and setRootTag then records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending rebind; 0x1L replaces the all-ones starting
                // value of mDirtyFlags.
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
            // Returns true for every variableId without storing the value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag is all that a binding
            // pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
