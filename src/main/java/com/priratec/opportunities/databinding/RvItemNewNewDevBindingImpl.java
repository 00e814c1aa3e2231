/*
 * Builds the concrete binding for rv_item_new_new_dev by walking the inflated hierarchy once and
 * passing the views it finds to the parent constructor. A static table maps each view id to a slot
 * in an Object array of 17, with slot 0 holding the root ConstraintLayout. mapBindings fills that
 * array, and the private constructor casts each slot to its declared type. The layout has no
 * variables, so the dirty flag only records that a pass is pending, and executeBindings just
 * clears it.
 */
package com.priratec.opportunities.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.opportunities.R;

public class RvItemNewNewDevBindingImpl extends RvItemNewNewDevBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 16 come from these ids, and slot 0 is kept for the root, which is why
        // mapBindings is asked for 17 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvName, 1);
        sViewsWithIds.put(R.id.tvAmount, 2);
        sViewsWithIds.put(R.id.tvCurrencyIsoCode, 3);
        sViewsWithIds.put(R.id.tv_stage_amount_label, 4);
        sViewsWithIds.put(R.id.tv_stage_amount, 5);
        sViewsWithIds.put(R.id.tv_stage_amount_currencyIsoCode, 6);
        sViewsWithIds.put(R.id.tv_split_amount_label, 7);
        sViewsWithIds.put(R.id.tv_split_amount, 8);
        sViewsWithIds.put(R.id.tv_split_amount_currencyIsoCode, 9);
        sViewsWithIds.put(R.id.tv_client_name_title, 10);
        sViewsWithIds.put(R.id.tv_client_name_label, 11);
        sViewsWithIds.put(R.id.tv_client_name, 12);
        sViewsWithIds.put(R.id.tv_agent_name_title, 13);
        sViewsWithIds.put(R.id.tv_agent_name_label, 14);
        sViewsWithIds.put(R.id.tv_agent_name, 15);
        sViewsWithIds.put(R.id.tvStageName, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RvItemNewNewDevBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root and returns the slot array; the count must be at least the
        // highest slot in the table, 16, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private RvItemNewNewDevBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot its id was given. For example, R.id.tv_agent_name maps to
        // 15, so bindings[15] becomes agentName. If a view's type differs from its cast, the cast
        // throws ClassCastException here. The local field count is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (skin.support.widget.SkinCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (skin.support.widget.SkinCompatTextView) bindings[3]
            , (skin.support.widget.SkinCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then attaches this binding to root so a later
        // lookup on that view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first binding pass.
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
