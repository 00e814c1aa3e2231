/*
 * Builds the activity_base_list binding. mapBindings fills a two-slot array with the root
 * SmartRefreshLayout in slot 0 and the RecyclerView in slot 1, and the constructor passes both up.
 * With no bound expressions, the dirty flag only records whether a requested rebind has run.
 */
package com.priratec.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityBaseListBindingImpl extends ActivityBaseListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the RecyclerView needs an id entry, because the refresh layout is the root and is
        // found by its layout tag instead.
        sViewsWithIds.put(R.id.recycler_view_main, 1);
    }

    /**
     * -1 sets every bit, so hasPendingBindings is true from construction until executeBindings
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityBaseListBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityBaseListBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (RecyclerView) bindings[1]
                , (SmartRefreshLayout) bindings[0]
        );
        // Clears the layout tag on the root before setRootTag stores this binding on the root
        // view.
        this.swipeRefreshLayoutMain.setTag(null);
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
        // Accepts any variable id and keeps nothing, as this binding has no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields were registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting to 0 is the whole job, since there are no views to update.
            mDirtyFlags = 0L;
       }
   }
}
