/*
 * Builds the concrete binding for the commercial offer item. mapBindings fills nine slots: slot 0
 * is the root ConstraintLayout, slot 1 the binding of the included rv_item_new_commercial_list,
 * and slots 2 to 8 the views in the id table. The included binding is registered as a child, and
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all pass work down to
 * it so parent and child stay in step. Bit 0x2 records a full invalidation and bit 0x1 a change
 * notice from the include.
 */
package com.priratec.opportunities.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priratec.opportunities.R;

import com.priratec.opportunities.BR;

@SuppressWarnings("unchecked")
public class ItemCommercialOppOfferListingBindingImpl extends ItemCommercialOppOfferListingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 9 matches the slot count; the include hangs under slot 0 (the root), lands in slot
        // 1, and is inflated from the common module's layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"rv_item_new_commercial_list"},
            new int[] {1},
            new int[] {com.priratec.common.R.layout.rv_item_new_commercial_list});
        // Ids start at 2 because slot 0 is the root and slot 1 is the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_delete, 2);
        sViewsWithIds.put(R.id.view4, 3);
        sViewsWithIds.put(R.id.tv_under_offer, 4);
        sViewsWithIds.put(R.id.rv_offer, 5);
        sViewsWithIds.put(R.id.llAddOffer, 6);
        sViewsWithIds.put(R.id.leftguide, 7);
        sViewsWithIds.put(R.id.rightguide, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemCommercialOppOfferListingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemCommercialOppOfferListingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 watches the included binding, and its notices arrive as case
        // 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.priratec.common.databinding.RvItemNewCommercialListBinding) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes the include a contained child, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.rvItemNewCommercialList);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2; bit 0x1 is left for change notices from the include.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so a full reset also refreshes the included row.
        rvItemNewCommercialList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the child counts as pending here, even when this binding's own
        // flags are clear.
        if (rvItemNewCommercialList.hasPendingBindings()) {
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
        // Hands the same owner to the include so both observe with one lifecycle.
        rvItemNewCommercialList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRvItemNewCommercialList((com.priratec.common.databinding.RvItemNewCommercialListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRvItemNewCommercialList(com.priratec.common.databinding.RvItemNewCommercialListBinding RvItemNewCommercialList, int fieldId) {
        // Only a whole-object notice (BR._all) sets bit 0x1 and returns true; any other field id
        // returns false and requests nothing.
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
        // Clears the flags first, then runs the child's pending bindings, so the nested row is
        // updated in the same pass.
        executeBindingsOn(rvItemNewCommercialList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rvItemNewCommercialList
        flag 1 (0x2L): null
    flag mapping end*/
}
