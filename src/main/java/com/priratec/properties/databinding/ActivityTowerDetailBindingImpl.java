/*
 * Connects the tower detail layout to its binding, including the nested binding for the included
 * tower information layout, and keeps that child in step with this binding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass the call on to the child, so
 * a pass here also runs the child's pending bindings. The child is the one observed field, and
 * when it reports a full change, onFieldChange sets a dirty bit here. In mDirtyFlags, bit 0x1
 * marks a change in the child and bit 0x2 marks a full invalidation; the methods touch it only
 * while holding the instance lock.
 */
package com.priratec.properties.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.priratec.properties.BR;

public class ActivityTowerDetailBindingImpl extends ActivityTowerDetailBinding {

    /**
     * Describes which tagged views contain includes, so that mapBindings can create the nested
     * binding along with the views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 slots in all. Slots 0 to 2 are tagged views without ids: the root, towers and the
        // view held in mboundView2. Slot 4 is the included binding, and slots 3 and 5 to 17 come
        // from sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // Inside the view at slot 1 (towers), the include tagged layout_tower_information is bound
        // with that layout, and its binding is stored at slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"layout_tower_information"},
            new int[] {4},
            new int[] {com.priratec.properties.R.layout.layout_tower_information});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 4 is absent from this table because the include fills it.
        sViewsWithIds.put(com.priratec.properties.R.id.more_detail, 3);
        sViewsWithIds.put(com.priratec.properties.R.id.coll_layout, 5);
        // The id al_tower_detail fills slot 6, which becomes appBarLayout.
        sViewsWithIds.put(com.priratec.properties.R.id.al_tower_detail, 6);
        sViewsWithIds.put(com.priratec.properties.R.id.coll_toolbar_layout, 7);
        sViewsWithIds.put(com.priratec.properties.R.id.banner, 8);
        sViewsWithIds.put(com.priratec.properties.R.id.tv_style, 9);
        sViewsWithIds.put(com.priratec.properties.R.id.tv_detail_name, 10);
        sViewsWithIds.put(com.priratec.properties.R.id.tower_details_tab, 11);
        sViewsWithIds.put(com.priratec.properties.R.id.tower_details_pager, 12);
        sViewsWithIds.put(com.priratec.properties.R.id.tv_home_status_bar, 13);
        sViewsWithIds.put(com.priratec.properties.R.id.cl_toolbar_layout, 14);
        sViewsWithIds.put(com.priratec.properties.R.id.toolbar, 15);
        sViewsWithIds.put(com.priratec.properties.R.id.iv_menu, 16);
        sViewsWithIds.put(com.priratec.properties.R.id.iv_collect, 17);
    }
    /**
     * The LinearLayout at slot 2, which has no public field; it is kept here so its tag can be
     * cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ActivityTowerDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the tree once, filling 18 slots and creating the included binding at slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityTowerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, index 0, is the included binding; onFieldChange's case 0 refers to
        // it.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.youth.banner.Banner) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (com.priratec.properties.databinding.LayoutTowerInformationBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (androidx.viewpager2.widget.ViewPager2) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the layout tags on the tagged views that were found without ids.
        this.clRoot.setTag(null);
        // Marks this binding as the child's container, so rebind requests from the child go
        // through this binding. It runs after super has stored towerInformation, because it reads
        // that field.
        setContainedBinding(this.towerInformation);
        this.towers.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; 0x1 is kept for changes in the included
                // binding.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so the first pass rebinds both.
        towerInformation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when the child has some, even if this binding's own flags are
        // clear.
        if (towerInformation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is dropped and every id is reported as
        // set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the child observes with the same lifecycle as this binding.
        towerInformation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0 is the only observed field; any other index falls through and returns
                // false.
                return onChangeTowerInformationLayout((com.priratec.properties.databinding.LayoutTowerInformationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTowerInformationLayout(LayoutTowerInformationBinding TowerInformationLayout, int fieldId) {
        // Only a whole-binding change, BR._all, marks this binding dirty; other field ids return
        // false. For example, flags of 0x2 after invalidateAll become 0x3, and clear flags of 0x0
        // become 0x1.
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
            // Clears this binding's flags first. A child change that arrives during the pass then
            // sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings. This layout has no expressions of its own, so this is
        // all the pass does.
        executeBindingsOn(towerInformation);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
