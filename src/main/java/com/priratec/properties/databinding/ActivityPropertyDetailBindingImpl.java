/*
 * Builds the concrete binding for activity_property_detail, whose view tree includes
 * layout_property_information. sIncludes tells mapBindings to create the child binding in slot 4
 * under the view in slot 1, and sViewsWithIds gives fifteen other ids their slots. The child is
 * registered as contained and watched as local field 0. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on it, so parent and child rebind together.
 */
package com.priratec.properties.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priratec.properties.R;

import com.priratec.properties.BR;

public class ActivityPropertyDetailBindingImpl extends ActivityPropertyDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 19 is the bindings-array size. setIncludes(1, ...) names slot 1 as the parent of the
        // include. The three parallel arrays describe one include: its name, slot 4 that receives
        // its binding, and its layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1
            , new String[] {"layout_property_information"}
            , new int[] {4}
            , new int[] {R.layout.layout_property_information});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0, 1, 2 and 4 have no entry here, and slot 4 is filled through sIncludes.
        sViewsWithIds.put(R.id.more_detail, 3);
        sViewsWithIds.put(R.id.coll_layout, 5);
        sViewsWithIds.put(R.id.al_property_detail, 6);
        sViewsWithIds.put(R.id.coll_toolbar_layout, 7);
        sViewsWithIds.put(R.id.banner, 8);
        sViewsWithIds.put(R.id.tv_property_name, 9);
        sViewsWithIds.put(R.id.tab_property_detail, 10);
        sViewsWithIds.put(R.id.ld_tab_page, 11);
        sViewsWithIds.put(R.id.property_details_tab, 12);
        sViewsWithIds.put(R.id.property_details_pager, 13);
        sViewsWithIds.put(R.id.tv_home_status_bar, 14);
        sViewsWithIds.put(R.id.cl_toolbar_layout, 15);
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.iv_menu, 17);
        sViewsWithIds.put(R.id.iv_collect, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout detailLayout;

    public ActivityPropertyDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityPropertyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one local field: the included binding, observed as field 0. Slot 0, the root,
        // becomes rootLayout, and slot 1 becomes detailContainer.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.youth.banner.Banner) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (LayoutPropertyInformationBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[13]
            , (com.google.android.material.tabs.TabLayout) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (skin.support.widget.SkinCompatTextView) bindings[9]
            );
        this.rootLayout.setTag(null);
        // Registers this binding as the child's container, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.layoutPropertyInformation);
        this.detailContainer.setTag(null);
        // Slot 2 has no superclass field and is kept only here.
        this.detailLayout = (android.widget.LinearLayout) bindings[2];
        this.detailLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the null flag, and 0x1 is left for changes reported by the child.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so its views refresh in the same rebind as the
        // parent's.
        layoutPropertyInformation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the child has work.
        if (layoutPropertyInformation.hasPendingBindings()) {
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
        // Forwarded so the child observes LiveData with the same owner.
        layoutPropertyInformation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the included binding, and other ids never set a flag.
                return onInformationChanged((LayoutPropertyInformationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onInformationChanged(LayoutPropertyInformationBinding Information, int fieldId) {
        // BR._all means the child as a whole changed; any narrower fieldId returns false and sets
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // OR keeps bits already set, such as 0x2 from invalidateAll.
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
        // Runs the child's pending bindings in the same pass, after this binding's flags are
        // cleared.
        executeBindingsOn(layoutPropertyInformation);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): information
        flag 1 (0x2L): null
    flag mapping end*/
}
