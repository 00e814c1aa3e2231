/*
 * Builds the prospecting binding over a LinearLayout root. mapBindings fills a twelve-slot array,
 * with slot 0 holding the root and slots 1 to 11 the id-tagged views, and the private constructor
 * casts them into the superclass fields. There are no variables or observable fields, so the
 * single dirty flag is the only state. invalidateAll sets it and queues a rebind, executeBindings
 * clears it, and hasPendingBindings reads it, each under a lock on this binding.
 */
package com.priratec.opportunities.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.opportunities.R;

public class FragmentProspectingBindingImpl extends FragmentProspectingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabProspecting, 1);
        sViewsWithIds.put(R.id.viewPagerProspecting, 2);
        sViewsWithIds.put(R.id.clBottom, 3);
        sViewsWithIds.put(R.id.llUser, 4);
        sViewsWithIds.put(R.id.imgUser, 5);
        sViewsWithIds.put(R.id.tvUserName, 6);
        sViewsWithIds.put(R.id.llViewSheet, 7);
        // The only snake-case id in this table; it fills the superclass field ivViewSheet.
        sViewsWithIds.put(R.id.iv_viewsheet, 8);
        sViewsWithIds.put(R.id.tvViewSheet, 9);
        sViewsWithIds.put(R.id.llCount, 10);
        sViewsWithIds.put(R.id.tvCount, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentProspectingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentProspectingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in superclass field order, not slot order: slot 3 (clBottom) comes first, then
        // slots 5, 8 and 10.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (skin.support.constraint.SkinCompatConstraintLayout) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root that mapBindings used. setRootTag then stores this binding so
        // it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
            // Nothing is written to any view; clearing the flag is all this pass does, which turns
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
