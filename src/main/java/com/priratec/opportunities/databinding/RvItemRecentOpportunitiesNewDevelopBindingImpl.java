/*
 * Maps the 13 views of rv_item_recent_opportunities_new_develop into a 14-slot array in one tree
 * walk. It passes them to RvItemRecentOpportunitiesNewDevelopBinding's constructor, whose
 * parameter order differs from the slot order. Nothing is bound from data, because the layout has
 * no variables or observed fields. As a result, invalidateAll and executeBindings only set and
 * clear a dirty flag.
 */
package com.priratec.opportunities.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priratec.opportunities.R;

/**
 * Binding for rv_item_recent_opportunities_new_develop. With no variables, binding only finds the views.
 */
public class RvItemRecentOpportunitiesNewDevelopBindingImpl extends RvItemRecentOpportunitiesNewDevelopBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 13 follow the order the ids are listed. Slot 0 is the root, hence the length of
     * 14 below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvName, 1);
        sViewsWithIds.put(R.id.tvStageName, 2);
        sViewsWithIds.put(R.id.tvAmount, 3);
        sViewsWithIds.put(R.id.tv_stage_amount_currencyIsoCode, 4);
        sViewsWithIds.put(R.id.tv_client_name_title, 5);
        sViewsWithIds.put(R.id.tv_client_name, 6);
        sViewsWithIds.put(R.id.tv_agent_name_title, 7);
        sViewsWithIds.put(R.id.tv_agent_name, 8);
        sViewsWithIds.put(R.id.tv_stage_amount_label, 9);
        sViewsWithIds.put(R.id.tv_stage_amount, 10);
        sViewsWithIds.put(R.id.tv_split_amount_label, 11);
        sViewsWithIds.put(R.id.tv_split_amount, 12);
        sViewsWithIds.put(R.id.tv_split_amount_currencyIsoCode, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RvItemRecentOpportunitiesNewDevelopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private RvItemRecentOpportunitiesNewDevelopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: the first is
        // slot 8 (tv_agent_name) and the sixth is slot 1 (tvName). Changing a slot number above
        // without changing the matching index here hands over the wrong view. Where the types
        // differ it fails with ClassCastException; for example, slot 7 is cast to LinearLayout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag then stores this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set so the runtime's first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and keeps nothing, as there are no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag under the shared lock is the whole pass; no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
