/*
 * Builds the activity_image_preview binding. mapBindings fills a nine-slot array, with the
 * ConstraintLayout root in slot 0 and each id-tagged view in its mapped slot. The constructor
 * casts those slots into the parent's typed fields. The layout carries no bound expressions, so
 * the dirty-flag cycle only records whether a requested rebind has run.
 */
package com.priratec.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;
import com.priratec.common.view.selectImage.TouchEventViewPager;

public class ActivityImagePreviewBindingImpl extends ActivityImagePreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here decide which array index each view lands in. The private constructor reads
     * the same indexes, so the two must change together.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.top_toolbar, 2);
        sViewsWithIds.put(R.id.button_back, 3);
        sViewsWithIds.put(R.id.tv_pos, 4);
        sViewsWithIds.put(R.id.tv_rename, 5);
        sViewsWithIds.put(R.id.bottom_toolbar, 6);
        sViewsWithIds.put(R.id.button_save, 7);
        sViewsWithIds.put(R.id.button_rename, 8);
    }

    /**
     * Every bit is set at first, so hasPendingBindings stays true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityImagePreviewBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // 9 slots are the root at index 0 plus the eight ids above.
        this(component, root, mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityImagePreviewBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Example: R.id.button_rename maps to slot 8, and bindings[8] is cast to TextView and
        // passed as buttonRename. R.id.view_pager maps to slot 1 and becomes viewPager.
        super(component, root, 0
                , (FrameLayout) bindings[6]
                , (ImageView) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (FrameLayout) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TouchEventViewPager) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to recognise the root, then setRootTag records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, which only clears the flag again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Accepts any variable id without storing it, because this binding has no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all there is to do with no expressions to evaluate.
            mDirtyFlags = 0L;
       }
   }
}
