/*
 * Builds the activity_base_list_gary binding. mapBindings fills a three-slot array: a root
 * FrameLayout in slot 0, the SmartRefreshLayout in slot 1 and the RecyclerView in slot 2. The root
 * is kept privately, while the other two go to the parent's fields. With no bound expressions, the
 * dirty flag only tracks whether a requested rebind has run.
 */
package com.priratec.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityBaseListGaryBindingImpl extends ActivityBaseListGaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Unlike activity_base_list, the refresh layout is nested under a FrameLayout root here,
        // so it needs its own id entry.
        sViewsWithIds.put(R.id.swipe_refresh_layout_main, 1);
        sViewsWithIds.put(R.id.recycler_view_main, 2);
    }

    /**
     * -1 keeps the binding pending from construction until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityBaseListGaryBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // 3 slots: index 0 for the root plus one per entry in sViewsWithIds.
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityBaseListGaryBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (RecyclerView) bindings[2]
                , (SmartRefreshLayout) bindings[1]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag mapBindings used to find the root, and setRootTag then records
        // this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Reports any variable id as handled while storing nothing, since this binding holds no
        // variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the local field count is 0, so nothing is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears pending state; no view is touched.
            mDirtyFlags = 0L;
       }
   }
}
