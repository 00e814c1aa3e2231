/*
 * Builds the concrete binding for activity_create_tower. A static table maps each view id to a
 * slot, mapBindings fills an array of views from the tree, and the private constructor casts those
 * slots into the parent's fields. This binding keeps no variables or observed fields, so a binding
 * pass only resets the dirty flag.
 */
package com.priratec.properties.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priratec.properties.R;

public class ActivityCreateTowerBindingImpl extends ActivityCreateTowerBinding {

    /**
     * Null because no included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root, so the ids take slots 1 to 13. For example, rvDetail lands
        // in slot 7 and is cast to RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clTitle, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.imgBack, 3);
        sViewsWithIds.put(R.id.clInfo, 4);
        sViewsWithIds.put(R.id.imgInfo, 5);
        sViewsWithIds.put(R.id.myLinearLayout, 6);
        sViewsWithIds.put(R.id.rvDetail, 7);
        sViewsWithIds.put(R.id.llCustomField, 8);
        sViewsWithIds.put(R.id.rvCustomField, 9);
        sViewsWithIds.put(R.id.avInfo, 10);
        sViewsWithIds.put(R.id.ll_submit, 11);
        sViewsWithIds.put(R.id.tv_submit, 12);
        sViewsWithIds.put(R.id.tv_draft, 13);
    }

    public ActivityCreateTowerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the 13 ids. mapBindings walks the tree once and fills them
        // before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCreateTowerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, since nothing is observed; each cast must match the view type at
        // its slot.
        super(bindingComponent, root, 0
            , (com.priratec.common.widget.ArrowRectangleView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (com.priratec.common.view.MyLinearlayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (skin.support.widget.SkinCompatTextView) bindings[13]
            , (skin.support.widget.SkinCompatTextView) bindings[12]
            );
        // Clears the tag on the root container, then records this binding on the root view so the
        // library can find it from that view.
        this.root.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings to run later rather than binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps nothing and answers true for any id or value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to copy into views, so the pass only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
