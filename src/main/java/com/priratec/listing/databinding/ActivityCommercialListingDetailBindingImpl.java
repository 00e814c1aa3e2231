/*
 * Resolves the bound views of the commercial listing detail layout in one tree walk and passes
 * them to ActivityCommercialListingDetailBinding. It also keeps privately one LinearLayout that
 * has no public field. Rebind state is a single dirty-flag word: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reports it, and executeBindings only clears it.
 */
package com.priratec.listing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.priratec.listing.R;
import com.youth.banner.Banner;

import skin.support.widget.SkinCompatLinearLayout;
import skin.support.widget.SkinCompatTextView;

public class ActivityCommercialListingDetailBindingImpl extends ActivityCommercialListingDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array from mapBindings. Slot 0 is the root and slot 1 is absent
        // from this table; that view is held in mboundView1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listing_more_detail, 2);
        sViewsWithIds.put(R.id.coll_layout, 3);
        sViewsWithIds.put(R.id.al_listing_detail, 4);
        sViewsWithIds.put(R.id.coll_toolbar_layout, 5);
        sViewsWithIds.put(R.id.rl_banner, 6);
        sViewsWithIds.put(R.id.banner, 7);
        sViewsWithIds.put(R.id.tv_progress, 8);
        sViewsWithIds.put(R.id.listing_list_tag, 9);
        sViewsWithIds.put(R.id.tv_listing_name, 10);
        sViewsWithIds.put(R.id.tv_listing_price, 11);
        sViewsWithIds.put(R.id.tv_listing_sale_price, 12);
        sViewsWithIds.put(R.id.tv_listing_convert_price, 13);
        sViewsWithIds.put(R.id.rv_listing_support, 14);
        sViewsWithIds.put(R.id.ll_basic_info, 15);
        sViewsWithIds.put(R.id.tv_listing_basic_info_title, 16);
        sViewsWithIds.put(R.id.rv_base_info, 17);
        sViewsWithIds.put(R.id.vr_view, 18);
        sViewsWithIds.put(R.id.ld_tab_page, 19);
        sViewsWithIds.put(R.id.listing_details_tab, 20);
        sViewsWithIds.put(R.id.listing_details_pager, 21);
        sViewsWithIds.put(R.id.tv_home_statusbar, 22);
        sViewsWithIds.put(R.id.cl_toolbar_layout, 23);
        sViewsWithIds.put(R.id.toolbar, 24);
        sViewsWithIds.put(R.id.iv_menu, 25);
        sViewsWithIds.put(R.id.listings_collect, 26);
        sViewsWithIds.put(R.id.ll_contact_info, 27);
        sViewsWithIds.put(R.id.ll_contact, 28);
        sViewsWithIds.put(R.id.iv_contact, 29);
        sViewsWithIds.put(R.id.tv_name, 30);
        sViewsWithIds.put(R.id.ll_email, 31);
        sViewsWithIds.put(R.id.ll_call, 32);
    }
    /**
     * The view in slot 1, which has no public field in the parent class. It is kept so its tag can
     * be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityCommercialListingDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 33 slots: the root, slot 1, and the 31 ids above, numbered 2 to 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityCommercialListingDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot, and the order must follow the parent's
        // parameters. For example, appBar is the first parameter and reads slot 4
        // (al_listing_detail), while rootLayout is the third and reads slot 0.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.youth.banner.Banner) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.viewpager2.widget.ViewPager2) bindings[21]
            , (com.google.android.material.tabs.TabLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[15]
            , (skin.support.widget.SkinCompatLinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (skin.support.widget.SkinCompatLinearLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (skin.support.widget.SkinCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            );
        // Clears the tags that marked the root and slot 1 for mapping, before setRootTag attaches
        // this binding to root.
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 set, so hasPendingBindings returns true until the requested
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use when they write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent constructor was given 0 local fields, so no field changes are ever observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, because no view property is set from an
            // expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
