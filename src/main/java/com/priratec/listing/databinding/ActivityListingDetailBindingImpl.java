/*
 * Connects the listing detail screen's inflated views to typed fields and keeps the nested
 * basic-information binding in step with this one. The static tables tell mapBindings which array
 * slot each view lands in. The private constructor hands those slots to the superclass in its
 * parameter order and then schedules a first binding pass. The only state of its own is
 * mDirtyFlags, which is read and written under the instance lock. Invalidation, pending checks,
 * binding passes and the lifecycle owner are all passed on to includeBasic, so the outer and
 * included layouts refresh together.
 */
package com.priratec.listing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priratec.listing.BR;

public class ActivityListingDetailBindingImpl extends ActivityListingDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        // The view in slot 1 (infoLayout) hosts layout_basic_infomation, and that layout's binding
        // is stored in slot 4, later cast to includeBasic. The three arrays are parallel, with one
        // entry per include.
        sIncludes.setIncludes(1, 
            new String[] {"layout_basic_infomation"},
            new int[] {4},
            new int[] {com.priratec.listing.R.layout.layout_basic_infomation});
        // Maps view ids to slot numbers so that mapBindings can place views found by id. For
        // example, R.id.banner goes to slot 9, which the constructor casts to Banner. Slots 0, 1,
        // 2 and 4 have no id entry here, and slot 4 comes from the include table above.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.priratec.listing.R.id.rl_banner, 8);
        sViewsWithIds.put(com.priratec.listing.R.id.banner, 9);
        sViewsWithIds.put(com.priratec.listing.R.id.tv_progress, 10);
        sViewsWithIds.put(com.priratec.listing.R.id.listing_more_detail, 3);
        sViewsWithIds.put(com.priratec.listing.R.id.coll_layout, 5);
        sViewsWithIds.put(com.priratec.listing.R.id.al_listing_detail, 6);
        sViewsWithIds.put(com.priratec.listing.R.id.coll_toolbar_layout, 7);
        sViewsWithIds.put(com.priratec.listing.R.id.listing_list_tag, 11);
        sViewsWithIds.put(com.priratec.listing.R.id.tv_listing_name, 12);
        sViewsWithIds.put(com.priratec.listing.R.id.tv_listing_price, 13);
        sViewsWithIds.put(com.priratec.listing.R.id.tv_listing_sale_price, 14);
        sViewsWithIds.put(com.priratec.listing.R.id.tv_listing_convert_price, 15);
        sViewsWithIds.put(com.priratec.listing.R.id.rv_listing_support, 16);
        sViewsWithIds.put(com.priratec.listing.R.id.tv_listing_basic_info_title, 17);
        sViewsWithIds.put(com.priratec.listing.R.id.vr_view, 18);
        sViewsWithIds.put(com.priratec.listing.R.id.ld_tab_page, 19);
        sViewsWithIds.put(com.priratec.listing.R.id.listing_details_tab, 20);
        sViewsWithIds.put(com.priratec.listing.R.id.listing_details_pager, 21);
        sViewsWithIds.put(com.priratec.listing.R.id.tv_home_statusbar, 22);
        sViewsWithIds.put(com.priratec.listing.R.id.cl_toolbar_layout, 23);
        sViewsWithIds.put(com.priratec.listing.R.id.toolbar, 24);
        sViewsWithIds.put(com.priratec.listing.R.id.iv_menu, 25);
        sViewsWithIds.put(com.priratec.listing.R.id.listings_collect, 26);
        sViewsWithIds.put(com.priratec.listing.R.id.ll_contact_info, 27);
        sViewsWithIds.put(com.priratec.listing.R.id.ll_contact, 28);
        sViewsWithIds.put(com.priratec.listing.R.id.iv_contact, 29);
        sViewsWithIds.put(com.priratec.listing.R.id.tv_name, 30);
        sViewsWithIds.put(com.priratec.listing.R.id.ll_email, 31);
        sViewsWithIds.put(com.priratec.listing.R.id.ll_call, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings fills an array of 33 elements, indices 0 to 32, which matches the highest id
     * slot of 32. The private constructor then unpacks that array.
     */
    public ActivityListingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityListingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, the single one being includeBasic at local
        // id 0. The casts must follow the superclass constructor's parameter order, because a
        // swapped pair would cast a view to the wrong type and throw ClassCastException.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.youth.banner.Banner) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (com.priratec.listing.databinding.LayoutBasicInfomationBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.viewpager2.widget.ViewPager2) bindings[21]
            , (com.google.android.material.tabs.TabLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[1]
            , (skin.support.widget.SkinCompatLinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (skin.support.widget.SkinCompatLinearLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (skin.support.widget.SkinCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            );
        // Clears the binding tags on the views bound directly here, after mapBindings has used
        // them to locate those views.
        this.contentLayout.setTag(null);
        // Makes this binding the container of includeBasic, so the include's rebind requests are
        // routed through this one.
        setContainedBinding(this.includeBasic);
        this.infoLayout.setTag(null);
        // The LinearLayout kept privately is slot 2, not slot 0; slot 0 is exposed as
        // contentLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[2];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This call must come last, since it touches includeBasic, which only exists once the
        // superclass constructor has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns flag 1 (0x2) rather than or-ing it in, so any earlier bit is replaced. The value
        // is still non-zero, which is all that hasPendingBindings checks.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated before requestRebind, so the coming pass finds it dirty when
        // executeBindingsOn runs it.
        includeBasic.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The result is true if either these flags are non-zero or the include still has work. For
        // example, flags of 0 with a dirty include still return true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeBasic.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored and variable is ignored; every variableId yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the include observes its data under the same lifecycle as
        // this binding.
        includeBasic.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is includeBasic; any other id falls through to false, which means no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeBasic((com.priratec.listing.databinding.LayoutBasicInfomationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeBasic(com.priratec.listing.databinding.LayoutBasicInfomationBinding IncludeBasic, int fieldId) {
        // Only a change to BR._all on the include marks this binding dirty; other field ids
        // return false and trigger no rebind.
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
        // Flags are cleared under the lock before the work starts. A change that arrives during
        // the pass then sets a fresh bit and still shows as pending afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // No expressions of this layout's own are bound; the pass only runs the include's pending
        // bindings.
        executeBindingsOn(includeBasic);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeBasic
        flag 1 (0x2L): null
    flag mapping end*/
}
