/*
 * Creates the concrete binding for rv_item_opportunities_new. A static id table assigns slots 1 to
 * 10, and mapBindings collects the views into an array of 11 whose slot 0 is the root
 * ConstraintLayout. The private constructor casts the slots and passes them to the parent. No
 * variables or observed fields exist, so the dirty flag only tracks whether a pass is pending, and
 * executeBindings clears it without touching any view.
 */
package com.priratec.opportunities.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.opportunities.R;

public class RvItemOpportunitiesNewBindingImpl extends RvItemOpportunitiesNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here decide which array index each constructor argument reads;
        // reordering them needs matching changes in the casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvName, 1);
        sViewsWithIds.put(R.id.tv_client_name_title, 2);
        sViewsWithIds.put(R.id.tv_client_name_label, 3);
        sViewsWithIds.put(R.id.tv_client_name, 4);
        sViewsWithIds.put(R.id.tv_agent_name_title, 5);
        sViewsWithIds.put(R.id.tv_agent_name_label, 6);
        sViewsWithIds.put(R.id.tv_agent_name, 7);
        sViewsWithIds.put(R.id.tvAmount, 8);
        sViewsWithIds.put(R.id.tvCurrencyIsoCode, 9);
        sViewsWithIds.put(R.id.tvStageName, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RvItemOpportunitiesNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 11 slots: the highest mapped slot, 10, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RvItemOpportunitiesNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot its id was given. For example, R.id.tvAmount maps to 8, so
        // bindings[8] becomes amount. A view of another type in the layout throws
        // ClassCastException here. The local field count is 0.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (skin.support.widget.SkinCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (skin.support.widget.SkinCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's plain tag before setRootTag records this binding on the same view for
        // later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces an initial pending state and schedules the first binding pass.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
