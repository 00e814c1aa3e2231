/*
 * Binds rv_item_new_commercial_list in a single pass over the inflated tree. Each of the fifteen
 * id-bearing views goes into the array slot set in a static table, the root goes into slot 0, and
 * the views are then passed to the parent's fields. The root is tagged with this binding so it can
 * be looked up from the view. There are no variables or observed fields, so the dirty flag only
 * tracks whether a scheduled rebind has run: invalidateAll sets it and requests a rebind, and
 * executeBindings resets it.
 */
package com.priratec.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

public class RvItemNewCommercialListBindingImpl extends RvItemNewCommercialListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 through 15 in layout order, leaving slot 0 for the root. For example,
        // cd_list_chipgroup maps to 8, and bindings[8] becomes the first view argument,
        // cdListChipgroup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_listing, 1);
        sViewsWithIds.put(R.id.cdlist_sign_img, 2);
        sViewsWithIds.put(R.id.cd_list_status, 3);
        sViewsWithIds.put(R.id.tv_listing_name, 4);
        sViewsWithIds.put(R.id.tv_listing_id, 5);
        sViewsWithIds.put(R.id.tv_listing_area, 6);
        sViewsWithIds.put(R.id.tv_listing_address, 7);
        sViewsWithIds.put(R.id.cd_list_chipgroup, 8);
        sViewsWithIds.put(R.id.cd_list_listtype, 9);
        sViewsWithIds.put(R.id.cd_list_proptype, 10);
        sViewsWithIds.put(R.id.cd_list_new_development, 11);
        sViewsWithIds.put(R.id.cd_under_offer, 12);
        sViewsWithIds.put(R.id.tv_listing_price, 13);
        sViewsWithIds.put(R.id.tv_listing_cover_price, 14);
        sViewsWithIds.put(R.id.cd_list_menubtn, 15);
    }

    /**
     * -1 until invalidateAll sets 1; nonzero means a rebind is outstanding.
     */
    private long mDirtyFlags = -1L;

    public RvItemNewCommercialListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length: the root plus fifteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private RvItemNewCommercialListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, so slots are read out of sequence. For
        // example, bindings[15] is third, as cdListMenubtn, and bindings[3] is sixth, as
        // cdListStatus. A cast fails at construction if a slot's view is not of the expected type.
        super(bindingComponent, root, 0
            , (android.widget.HorizontalScrollView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (skin.support.widget.SkinCompatTextView) bindings[13]
            );
        // Clears the tag the layout file placed on the root, then setRootTag stores this binding
        // there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the instance lock, which hasPendingBindings and executeBindings also take.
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
        // Returns true for any id and stores nothing, since the binding declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound into the views, so a rebind only resets the flag and hasPendingBindings
        // then reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding registered zero observable fields in its constructor, so there are no
        // changes to react to.
        return false;
    }
}
