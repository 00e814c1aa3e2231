/*
 * Looks up the create-listing layout's ten views by id, hands them to the abstract parent and
 * keeps the root ConstraintLayout for itself. A dirty-flag word tracks whether a rebind is
 * pending. Because no variables or observed fields exist, a rebind does no view work and only
 * clears those flags. The constructor maps views, tags the root and then calls invalidateAll.
 */
package com.priratec.listing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.view.MyLinearlayout;
import com.priratec.listing.R;

import skin.support.widget.SkinCompatTextView;

public class ActivityCreateListingBindingImpl extends ActivityCreateListingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, and the ids fill slots 1 to 10, so mapBindings gets a size of 11.
        // For example, rl_title lands in slot 1 and becomes titleLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.ib_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.myLinearLayout, 4);
        sViewsWithIds.put(R.id.rv_create_listing, 5);
        sViewsWithIds.put(R.id.llCustomField, 6);
        sViewsWithIds.put(R.id.rvCustomField, 7);
        sViewsWithIds.put(R.id.ll_submit, 8);
        sViewsWithIds.put(R.id.tv_submit, 9);
        sViewsWithIds.put(R.id.tv_draft, 10);
    }

    /**
     * All bits set at start means hasPendingBindings is true before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    /**
     * Private here, whereas the commercial binding exposes its root as a public parent field.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityCreateListingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCreateListingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters, not the slots. Slot 10 (tv_draft) goes in as
        // draftButton, slot 9 (tv_submit) as submitButton, and slot 3 (tv_title) last, as
        // titleText.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[2]
            , (LinearLayoutCompat) bindings[6]
            , (LinearLayout) bindings[8]
            , (MyLinearlayout) bindings[4]
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[7]
            , (SkinCompatTextView) bindings[10]
            , (SkinCompatTextView) bindings[9]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Called only after every field is assigned, so the scheduled rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking keeps the long flag word from being read half-written.
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variableId without storing it, as this binding has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (local field count 0), so nothing triggers a rebind from here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only zeroes the flags, so a rebind leaves the views untouched.
            mDirtyFlags = 0;
        }
    }

}
