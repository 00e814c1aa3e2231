/*
 * Builds the concrete binding for the opportunity offer item. mapBindings fills seven slots: 0 is
 * the root ConstraintLayout, 1 the included rv_item_new_list binding, and 2 to 6 the views in the
 * id table. The include is registered as a child, and every state call here (invalidate, pending
 * check, lifecycle owner, execute) is passed down to it. Bit 0x2 marks a full invalidation and bit
 * 0x1 a whole-object change in the include. Executing clears both bits and then runs the child's
 * pending bindings.
 */
package com.priratec.opportunities.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priratec.opportunities.R;

import com.priratec.opportunities.BR;

@SuppressWarnings("unchecked")
public class ItemOppOfferListingBindingImpl extends ItemOppOfferListingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 7 equals the slot count; the include under the root (slot 0) goes to slot 1 and
        // comes from the common module's layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"rv_item_new_list"},
            new int[] {1},
            new int[] {com.priratec.common.R.layout.rv_item_new_list});
        // Ids start at 2 because slots 0 and 1 are taken by the root and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_under_offer, 2);
        sViewsWithIds.put(R.id.rv_offer, 3);
        sViewsWithIds.put(R.id.llAddOffer, 4);
        sViewsWithIds.put(R.id.leftguide, 5);
        sViewsWithIds.put(R.id.rightguide, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemOppOfferListingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemOppOfferListingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1, for the included binding watched in slot 0. Casts follow the parent
        // constructor's order, e.g. slot 5 (leftguide) before slot 4.
        super(bindingComponent, root, 1
            , (com.priratec.common.databinding.RvItemNewListBinding) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (skin.support.widget.SkinCompatLinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (skin.support.widget.SkinCompatTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes the include a contained child so its rebind requests go through this binding.
        setContainedBinding(this.rvItemNewList);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, leaving 0x1 for notices from the include.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so a full reset reaches the included row.
        rvItemNewList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Child work that is still pending makes this binding pending too.
        if (rvItemNewList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same owner so both observe under one lifecycle.
        rvItemNewList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRvItemNewList((com.priratec.common.databinding.RvItemNewListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRvItemNewList(com.priratec.common.databinding.RvItemNewListBinding RvItemNewList, int fieldId) {
        // Only BR._all sets bit 0x1 and returns true; other field ids return false and request no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears the flags first, then updates the nested row in the same pass.
        executeBindingsOn(rvItemNewList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rvItemNewList
        flag 1 (0x2L): null
    flag mapping end*/
}
