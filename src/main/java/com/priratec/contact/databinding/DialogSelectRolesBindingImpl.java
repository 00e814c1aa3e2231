/*
 * Concrete binding for the role selection dialog, which owns one included layout. The static
 * tables tell mapBindings that the root (slot 0) includes layout_empty at slot 1 and that two ids
 * sit in slots 2 and 3. The constructor hands those slots to the base fields and registers the
 * included binding. Invalidation, pending-binding checks, the lifecycle owner and rebinding are
 * each forwarded to layoutEmpty, and a change it reports sets bit 0x1 through onFieldChange.
 */
package com.priratec.contact.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priratec.contact.BR;
import com.priratec.contact.R;

public class DialogSelectRolesBindingImpl extends DialogSelectRolesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_empty"},
            new int[] {1},
            new int[] {com.priratec.common.R.layout.layout_empty});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_selected, 2);
        sViewsWithIds.put(R.id.rv_base, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogSelectRolesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogSelectRolesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for layoutEmpty, the only id onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (com.priratec.common.databinding.LayoutEmptyBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Registering layoutEmpty as contained ties its rebind requests to this binding, so the
        // two are rebound together rather than separately.
        setContainedBinding(this.layoutEmpty);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        layoutEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEmpty((com.priratec.common.databinding.LayoutEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutEmpty(com.priratec.common.databinding.LayoutEmptyBinding LayoutEmpty, int fieldId) {
        // Only a whole-object change (BR._all) sets 0x1 and is reported as handled. Any other
        // field id leaves the flags as they are and returns false.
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
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work as part of this pass, so one rebind of the
        // dialog also refreshes the empty-state layout.
        executeBindingsOn(layoutEmpty);
    }
    // dirty flag: 0x1L layoutEmpty changed, 0x2L full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
