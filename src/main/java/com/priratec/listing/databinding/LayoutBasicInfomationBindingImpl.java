/*
 * Connects the layout's root LinearLayout and its 21 AppCompatTextViews to the superclass. The
 * public constructor has mapBindings walk the inflated tree once and fill a 22-slot array, with
 * the root at slot 0 and each id in sViewsWithIds at its mapped slot. The private constructor
 * hands slots 1 to 21 to the superclass constructor in that order. invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one flag, so a rebind pass
 * writes nothing to the views; they keep what inflation or other code puts in them.
 */
package com.priratec.listing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.listing.R;

/**
 * Binding for layout_basic_infomation with no variables: it maps the views by id and clears the dirty flag.
 */
public class LayoutBasicInfomationBindingImpl extends LayoutBasicInfomationBinding {

    /**
     * Null because mapBindings has no included layouts to bind for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is a slot in the array mapBindings fills. For example, tv_basic_info_id_value
        // lands in slot 1 and so becomes the first text view cast in the private constructor, so a
        // slot changed here must change in that cast list too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_basic_info_id_value, 1);
        sViewsWithIds.put(R.id.tv_basic_info_status_value, 2);
        sViewsWithIds.put(R.id.tv_basic_info_status_date, 3);
        sViewsWithIds.put(R.id.tv_basic_info_owner_value, 4);
        sViewsWithIds.put(R.id.tv_basic_info_modified_date_value, 5);
        sViewsWithIds.put(R.id.tv_basic_info_segment_value, 6);
        sViewsWithIds.put(R.id.tv_basic_info_address_value, 7);
        sViewsWithIds.put(R.id.tv_basic_payment_duration_title, 8);
        sViewsWithIds.put(R.id.tv_basic_payment_duration_value, 9);
        sViewsWithIds.put(R.id.tv_basic_info_total_commission, 10);
        sViewsWithIds.put(R.id.tv_basic_info_total_commission_value, 11);
        sViewsWithIds.put(R.id.tv_basic_info_under_offer_user, 12);
        sViewsWithIds.put(R.id.tv_basic_info_under_offer_user_value, 13);
        sViewsWithIds.put(R.id.tv_basic_info_frees, 14);
        sViewsWithIds.put(R.id.tv_basic_info_frees_value, 15);
        sViewsWithIds.put(R.id.tv_basic_info_govern, 16);
        sViewsWithIds.put(R.id.tv_basic_info_govern_value, 17);
        sViewsWithIds.put(R.id.tv_basic_info_management_fee, 18);
        sViewsWithIds.put(R.id.tv_basic_info_management_fee_value, 19);
        sViewsWithIds.put(R.id.tv_basic_info_charges, 20);
        sViewsWithIds.put(R.id.tv_basic_info_charges_value, 21);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutBasicInfomationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root at slot 0 plus the 21 ids mapped above in slots 1 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private LayoutBasicInfomationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since no observable is watched. If the view under one of these ids is
        // of another class, its cast throws ClassCastException and the binding is never built.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the processed layout gave the root for mapBindings, which leaves the
        // root's plain tag free.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, where data binding looks for the binding that
        // belongs to that view.
        setRootTag(root);
        // Runs last, so the first pass is scheduled only after every field is set; it also
        // replaces the all-ones start value of mDirtyFlags with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags; requestRebind below runs outside it.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and stores nothing, as the class has no variable fields to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, so hasPendingBindings reports false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Java runs this initializer after the super constructor returns and before the constructor
     * body, so the all-ones value lasts only until invalidateAll sets it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
