/*
 * Binds dialog_common_select by finding its views once, at construction, and keeps the included
 * empty-state binding in step with itself. The static tables tell mapBindings which slot of the
 * bindings array each view fills. The constructor hands those slots to the parent's fields. A
 * single dirty-flag word, guarded by this object's monitor, records whether a rebind is pending.
 * Invalidation, pending checks, the lifecycle owner and execution are each forwarded to
 * layoutEmpty, so the two bindings are refreshed together.
 */
package com.priratec.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.BR;

public class DialogCommonSelectBindingImpl extends DialogCommonSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots in total: index 0 is the root, index 1 is the include declared under it, and
        // indices 2 and 3 are the id-tagged views below, matching the 4 given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_empty"},
            new int[] {1},
            new int[] {com.priratec.common.R.layout.layout_empty});
        // Views found only by id; the value is the slot each one fills, so rv_selected lands in
        // bindings[2] and rv_base in bindings[3].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.priratec.common.R.id.rv_selected, 2);
        sViewsWithIds.put(com.priratec.common.R.id.rv_base, 3);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogCommonSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogCommonSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] goes to the RecyclerView parameter and bindings[2] to the text view, so the
        // argument order does not follow the slot order.
        super(bindingComponent, root, 1
            , (com.priratec.common.databinding.LayoutEmptyBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Makes this binding the container of layoutEmpty, so rebind requests from the included
        // binding are routed through this one.
        setContainedBinding(this.layoutEmpty);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that mapBindings used to locate the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so later lookups for the view return this instance.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the views are bound even if no
        // change ever arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is a different bit from the 0x1 that onChangeLayoutEmpty sets; either one
                // makes hasPendingBindings report true.
                mDirtyFlags = 0x2L;
        }
        layoutEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks the local flags under the lock first, then asks the included binding, so a
        // pending change in either one counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutEmpty.hasPendingBindings()) {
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
        layoutEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, filled by layoutEmpty, is the only observed field; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEmpty((com.priratec.common.databinding.LayoutEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutEmpty(LayoutEmptyBinding LayoutEmpty, int fieldId) {
        // Only a whole-object change sets bit 0x1 and returns true; a change to a specific field
        // id is ignored.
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
        // Flags are cleared before the work runs, so a change that arrives during execution sets
        // its bit again and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The only work done here is running the included binding's pending bindings.
        executeBindingsOn(layoutEmpty);
    }
}
