/*
 * Concrete holder that maps twelve view ids to slots 1 to 12 and fills a 13-slot array through
 * mapBindings. It hands the slots to the superclass, cast to their declared types. With no
 * variables or observables, its rebinding cycle only sets, checks and clears a single dirty flag.
 */
package com.priratec.lead.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.lead.R;

public class FragmentNewLeadBindingImpl extends FragmentNewLeadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 stays reserved for the root, so twelve ids here mean 13 slots. A new id needs
        // both an entry and a larger count in the constructor.
        sViewsWithIds.put(R.id.imageview, 1);
        sViewsWithIds.put(R.id.cl_top, 2);
        sViewsWithIds.put(R.id.view_top, 3);
        sViewsWithIds.put(R.id.cl_title, 4);
        sViewsWithIds.put(R.id.tv_contact_change, 5);
        sViewsWithIds.put(R.id.tv_lead_change, 6);
        sViewsWithIds.put(R.id.contact_search, 7);
        sViewsWithIds.put(R.id.contact_filter, 8);
        sViewsWithIds.put(R.id.lead_add_person, 9);
        sViewsWithIds.put(R.id.swipe_refresh_layout_main, 10);
        sViewsWithIds.put(R.id.recycler_view_main, 11);
        sViewsWithIds.put(R.id.contacts_filter_widget, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNewLeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentNewLeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not parameter order: swipe_refresh_layout_main in slot 10 is the ninth
        // argument, and cl_title in slot 4 is the first. Three classes come from libraries outside
        // androidx, and their casts fail if the layout declares other classes.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.priratec.common.skin.CustomSkinCompatImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (com.priratec.common.filter.PRFilterPopup) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's own tag before setRootTag attaches this binding to it; invalidateAll
        // then schedules the first rebind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending, and 1 is the only bit in use.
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
        return false;
    }

    @Override
    public void executeBindings() {
        // No view is updated; clearing the flag ends the pending state started by invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
