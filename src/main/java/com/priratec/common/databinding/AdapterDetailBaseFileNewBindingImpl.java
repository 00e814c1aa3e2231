/*
 * Builds the adapter_detail_base_file_new binding. mapBindings fills a four-slot array: the
 * ConstraintLayout root in slot 0 and the three id-tagged views in slots 1 to 3. The constructor
 * casts those slots into the parent's fields. With no bound expressions, the dirty flag only
 * tracks whether a requested rebind has run.
 */
package com.priratec.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

public class AdapterDetailBaseFileNewBindingImpl extends AdapterDetailBaseFileNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_icon_file, 1);
        // R.id.iv_file_name takes slot 2, and that entry is cast to TextView and passed as
        // fileNameView.
        sViewsWithIds.put(R.id.iv_file_name, 2);
        sViewsWithIds.put(R.id.iv_icon_download, 3);
    }

    /**
     * -1 keeps the binding pending from construction until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public AdapterDetailBaseFileNewBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private AdapterDetailBaseFileNewBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 2 goes to
        // fileNameView, slot 3 to ivIconDownload and slot 1 to ivIconFile.
        super(component, root, 0
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout tag on the root, and setRootTag then records this binding on the root
        // view.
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
        // Accepts any variable id while storing nothing, as this binding has no variables.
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
            // Only resets the pending state; no views change.
            mDirtyFlags = 0L;
       }
   }
}
