/*
 * Fills the property type binding's radio group and buttons from the inflated tree and tracks one
 * pending-rebind flag with nothing to apply. Construction maps four slots: the root goes in 0 and
 * the three ids go in 1 to 3. It then calls invalidateAll, which sets the flag and schedules a
 * bind pass, and executeBindings only clears that flag.
 */
package com.priratec.properties.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.properties.R;

/**
 * Only locates views in activity_property_type; with no variables the bind pass changes nothing.
 */
public class ActivityPropertyTypeBindingImpl extends ActivityPropertyTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers fix the bindings index each view is cast from in the private
        // constructor; rg_listing_type is slot 1, which makes it the first view argument.
        sViewsWithIds.put(R.id.rg_listing_type, 1);
        sViewsWithIds.put(R.id.rd_residential, 2);
        sViewsWithIds.put(R.id.rd_commercial, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPropertyTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout and the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPropertyTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means no observable values are watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under this object's lock, so invalidation and the bind pass
        // see one consistent value even if they run on different threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variable is stored for any id, yet the call still reports it as set.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
