/*
 * Maps the views of a portal-tracking row by index. mapBindings fills an array of 13 views using
 * the id-to-index table, and the constructor passes them to the superclass in its parameter order.
 * A dirty flag marks a rebind as pending. executeBindings only clears it, since no variable or
 * observed field feeds the views.
 */
package com.priratec.contact.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.contact.R;

/**
 * Maps the views of R.layout.rv_item_cdr_portaltracking: the seven texts in the order the adapter fills them (source, platform, action time, type, visit count, visit time, message).
 */
public class RvItemCdrPortaltrackingBindingImpl extends RvItemCdrPortaltrackingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id's index is its slot in the array mapBindings fills. Indexes 0 through 12 must
        // match the 13 passed to mapBindings and the casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listLayout, 0);
        sViewsWithIds.put(R.id.cd_source, 1);
        sViewsWithIds.put(R.id.cd_platform, 2);
        sViewsWithIds.put(R.id.cd_actionTime, 3);
        sViewsWithIds.put(R.id.cd_type, 4);
        sViewsWithIds.put(R.id.cd_visitCount, 5);
        sViewsWithIds.put(R.id.cd_visitTime, 6);
        sViewsWithIds.put(R.id.cd_message, 7);
        sViewsWithIds.put(R.id.guideline_start, 8);
        sViewsWithIds.put(R.id.guideline_middle, 9);
        sViewsWithIds.put(R.id.guideline_end, 10);
        sViewsWithIds.put(R.id.rv_listing, 11);
        sViewsWithIds.put(R.id.divider, 12);
    }

    /**
     * All bits start set; the constructor's invalidateAll then narrows the flag to 1.
     */
    private long mDirtyFlags = -1L;

    public RvItemCdrPortaltrackingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private RvItemCdrPortaltrackingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 to 7 are the texts, 8 to 10 the guidelines, 11 the list, 0 the root layout and 12
        // the divider. Reordering breaks the casts.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[12]
            );
        ((View) bindings[0]).setTag(null);
        // Links the root view to this binding, so a later lookup of the binding from the view
        // finds it.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under this object's lock, so a request from another thread
        // sees a consistent value.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as taken, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag makes hasPendingBindings false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
