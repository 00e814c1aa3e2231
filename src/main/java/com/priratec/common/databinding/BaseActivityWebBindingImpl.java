/*
 * Concrete binding for base_activity_web that maps three views once, at construction. The root
 * goes into slot 0, browser_progress_bar into slot 1 and ll_web_root into slot 2. The private
 * constructor passes those slots to the base constructor in its progress, container, root order.
 * With no variables or observed fields, a rebind only clears the dirty flag.
 */
package com.priratec.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

public class BaseActivityWebBindingImpl extends BaseActivityWebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.browser_progress_bar, 1);
        sViewsWithIds.put(R.id.ll_web_root, 2);
    }

    private BaseActivityWebBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0
                , (ProgressBar) objects[1]
                , (LinearLayout) objects[2]
                , (LinearLayout) objects[0]
        );
        // rootLayout is the inherited field, already set by super from slot 0, so this class keeps
        // no root field of its own.
        this.rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    public BaseActivityWebBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Three slots: the root plus the two ids registered above.
        this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Setting the flag before requestRebind keeps hasPendingBindings true until the scheduled
        // pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so clearing the flag is the whole pass, and
            // hasPendingBindings then returns false.
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    private long dirtyFlags = -1L;
}
