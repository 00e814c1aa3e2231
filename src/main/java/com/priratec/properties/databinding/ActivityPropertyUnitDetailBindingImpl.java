/*
 * Maps the unit detail tree into fifteen binding slots. The included layout's own binding goes in
 * slot 2 and the container that hosts it goes in slot 1. After the parent stores the views, the
 * constructor links the included binding as contained and calls invalidateAll. That invalidates
 * the child and schedules a pass on this binding, and the pass in turn runs the child's pending
 * bindings. This class keeps no dirty flag of its own, so any pending state lives only in the
 * included binding.
 */
package com.priratec.properties.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.properties.R;

/**
 * Binding for activity_property_unit_detail, which includes layout_unit_information (in the
 * container tagged binding_1). It has no variables: invalidation, pending checks, lifecycle and
 * execution are forwarded to the included binding.
 */
public class ActivityPropertyUnitDetailBindingImpl extends ActivityPropertyUnitDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Include table: the view in slot 1 hosts one layout_unit_information include, whose
        // binding is stored in slot 2. The three arrays are parallel, with one entry per include.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1
            , new String[] {"layout_unit_information"}
            , new int[] {2}
            , new int[] {R.layout.layout_unit_information});
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 3 because slots 0 to 2 are taken by the root, the include container
        // and the included binding.
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.cl_toolbar_layout, 5);
        sViewsWithIds.put(R.id.tv_unit_name, 6);
        sViewsWithIds.put(R.id.rv_unit_detail_tag, 7);
        sViewsWithIds.put(R.id.detail_tabs, 8);
        sViewsWithIds.put(R.id.unit_details_pager, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.menu_icon, 11);
        sViewsWithIds.put(R.id.more_detail, 12);
        sViewsWithIds.put(R.id.status_bar_text, 13);
    }
    @NonNull
    private final android.widget.LinearLayout informationContainer;

    public ActivityPropertyUnitDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 15 matches the IncludedLayouts size declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityPropertyUnitDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root ConstraintLayout and is passed as rootLayout; the included
        // binding comes from slot 2 and is passed last.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.youth.banner.Banner) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (LayoutUnitInformationBinding) bindings[2]
            );
        this.rootLayout.setTag(null);
        // Makes the included binding report to this one, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.layoutUnitInformation);
        this.informationContainer = (android.widget.LinearLayout) bindings[1];
        this.informationContainer.setTag(null);
        setRootTag(root);
        // Starts the first pass, which reaches the included layout through executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        layoutUnitInformation.invalidateAll();
        // The child is marked first, so the pass scheduled here finds its bindings pending.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the included layout can have pending work, since this binding holds no values of
        // its own.
        return layoutUnitInformation.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included layout observes with the same lifecycle as this
        // binding.
        layoutUnitInformation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Runs the included layout's pending bindings during this binding's pass; this binding has
        // nothing of its own to apply.
        executeBindingsOn(layoutUnitInformation);
    }
}
