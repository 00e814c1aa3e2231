/*
 * Concrete binding for new_residential_listing_fragment. A static table maps 51 view ids to slots
 * 1 through 51. The public constructor has ViewDataBinding.mapBindings walk the inflated tree into
 * a 52-slot array, with slot 0 for the root ConstraintLayout. The private constructor then casts
 * each slot and passes it to the superclass fields. The binding keeps no variables or observable
 * fields, so the rebind cycle tracks a single dirty bit: invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings reads it, each under the object's monitor.
 */
package com.priratec.listing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.listing.R;

public class NewResidentialListingFragmentBindingImpl extends NewResidentialListingFragmentBinding {

    /**
     * No include tags are mapped, so mapBindings receives null for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each key is a view id and each value is that view's slot in the bindings array. Slot numbers
     * must stay unique and below the 52 passed to mapBindings, or the array write goes out of
     * bounds.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 1);
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar_layout, 3);
        sViewsWithIds.put(R.id.imageview, 4);
        sViewsWithIds.put(R.id.imageview2, 5);
        sViewsWithIds.put(R.id.view_top, 6);
        sViewsWithIds.put(R.id.cl_top, 7);
        sViewsWithIds.put(R.id.cl_filter, 8);
        sViewsWithIds.put(R.id.ll_location, 9);
        sViewsWithIds.put(R.id.icon_location, 10);
        sViewsWithIds.put(R.id.tv_location, 11);
        sViewsWithIds.put(R.id.ll_price, 12);
        sViewsWithIds.put(R.id.icon_price, 13);
        sViewsWithIds.put(R.id.tv_price, 14);
        sViewsWithIds.put(R.id.ll_room, 15);
        sViewsWithIds.put(R.id.icon_room, 16);
        sViewsWithIds.put(R.id.tv_room, 17);
        sViewsWithIds.put(R.id.ll_more, 18);
        sViewsWithIds.put(R.id.icon_more, 19);
        sViewsWithIds.put(R.id.tv_more, 20);
        sViewsWithIds.put(R.id.ll_listing_type, 21);
        sViewsWithIds.put(R.id.rg_listing_type, 22);
        sViewsWithIds.put(R.id.rd_listing_all, 23);
        sViewsWithIds.put(R.id.rd_listing_sale, 24);
        // Example: R.id.rd_listing_rent lands in slot 25, which the private constructor casts to
        // RadioButton and passes as the rdListingRent argument.
        sViewsWithIds.put(R.id.rd_listing_rent, 25);
        sViewsWithIds.put(R.id.toolbar, 26);
        sViewsWithIds.put(R.id.ll_top_2, 27);
        sViewsWithIds.put(R.id.bottom_location, 28);
        sViewsWithIds.put(R.id.icon_bottom_location, 29);
        sViewsWithIds.put(R.id.tv_bottom_location, 30);
        sViewsWithIds.put(R.id.bottom_price, 31);
        sViewsWithIds.put(R.id.icon_bottom_price, 32);
        sViewsWithIds.put(R.id.tv_bottom_price, 33);
        sViewsWithIds.put(R.id.bottom_room, 34);
        sViewsWithIds.put(R.id.icon_bottom_room, 35);
        sViewsWithIds.put(R.id.tv_bottom_room, 36);
        sViewsWithIds.put(R.id.bottom_more, 37);
        sViewsWithIds.put(R.id.icon_bottom_more, 38);
        sViewsWithIds.put(R.id.tv_bottom_more, 39);
        sViewsWithIds.put(R.id.cl_title, 40);
        sViewsWithIds.put(R.id.tv_listing_change, 41);
        sViewsWithIds.put(R.id.iv_listing_search, 42);
        sViewsWithIds.put(R.id.iv_listing_shorlist, 43);
        // Slots 44 and 45 feed the superclass fields refreshLayout and recyclerView, whose names
        // differ from these ids.
        sViewsWithIds.put(R.id.swipe_refresh_layout_main, 44);
        sViewsWithIds.put(R.id.recycler_view_main, 45);
        sViewsWithIds.put(R.id.listings_lift, 46);
        sViewsWithIds.put(R.id.ic_sticky, 47);
        sViewsWithIds.put(R.id.list_filter_widget, 48);
        sViewsWithIds.put(R.id.listings_room_filter_widget, 49);
        sViewsWithIds.put(R.id.listings_price_filter_widget, 50);
        sViewsWithIds.put(R.id.listings_location_filter_widget, 51);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 52 is the slot count: the 51 mapped ids plus slot 0 for the root.
     */
    public NewResidentialListingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count because nothing observable is tracked. Each cast must
     * match the view class declared in the layout, or construction fails with a
     * ClassCastException.
     */
    private NewResidentialListingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[47]
            , (com.priratec.common.skin.CustomSkinCompatImageView) bindings[29]
            , (com.priratec.common.skin.CustomSkinCompatImageView) bindings[38]
            , (com.priratec.common.skin.CustomSkinCompatImageView) bindings[32]
            , (com.priratec.common.skin.CustomSkinCompatImageView) bindings[35]
            , (com.priratec.common.skin.CustomSkinCompatImageView) bindings[10]
            , (skin.support.widget.SkinCompatImageView) bindings[19]
            , (skin.support.widget.SkinCompatImageView) bindings[13]
            , (skin.support.widget.SkinCompatImageView) bindings[16]
            , (skin.support.widget.SkinCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (com.priratec.common.filter.NewPRFilterPopup) bindings[48]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[46]
            , (com.priratec.common.filter.NewListingLocationFilterPopup) bindings[51]
            , (com.priratec.common.filter.NewListingPriceFilterPopup) bindings[50]
            , (com.priratec.common.filter.NewListingRoomFilterPopup) bindings[49]
            , (android.widget.LinearLayout) bindings[21]
            , (skin.support.widget.SkinCompatLinearLayout) bindings[9]
            , (skin.support.widget.SkinCompatLinearLayout) bindings[18]
            , (skin.support.widget.SkinCompatLinearLayout) bindings[12]
            , (skin.support.widget.SkinCompatLinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioButton) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (android.widget.RadioGroup) bindings[22]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[44]
            , (androidx.appcompat.widget.Toolbar) bindings[26]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (com.priratec.common.skin.CustomSkinCompatTextView) bindings[30]
            , (com.priratec.common.skin.CustomSkinCompatTextView) bindings[39]
            , (com.priratec.common.skin.CustomSkinCompatTextView) bindings[33]
            , (com.priratec.common.skin.CustomSkinCompatTextView) bindings[36]
            , (android.widget.TextView) bindings[41]
            , (com.priratec.common.skin.CustomSkinCompatTextView) bindings[11]
            , (com.priratec.common.skin.CustomSkinCompatTextView) bindings[20]
            , (com.priratec.common.skin.CustomSkinCompatTextView) bindings[14]
            , (com.priratec.common.skin.CustomSkinCompatTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Slot 0 is the root itself; it is kept privately and does not become a public field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag on the root that the mapping step has already read.
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, so a later bind or
        // DataBindingUtil.getBinding on the same view returns this instance instead of creating a
        // second one.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, so the flag drops to
        // 0x1 and a first rebind is requested.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit while holding the lock, then requests the rebind outside it;
     * requestRebind is what eventually leads to executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings runs: for example, the flag is 0x1
     * after invalidateAll and 0 afterwards.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The binding has no variables, so the id and value are ignored and true is returned for any
     * id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The local field count is 0, so a change notification never marks anything dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so the pass only clears the dirty bits, which makes
     * hasPendingBindings return false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
