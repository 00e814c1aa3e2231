/*
 * Builds the view binding for the create-unit screen. A static table pairs each view id with a
 * slot number, and the public constructor has mapBindings fill a 14-slot array from the root. The
 * private constructor then casts each slot and hands the typed view to the superclass. One
 * dirty-flag word drives the rebind cycle of invalidateAll, hasPendingBindings and
 * executeBindings, which stores no variables and updates no views.
 */
package com.priratec.properties.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priratec.properties.R;

public class ActivityCreateUnitBindingImpl extends ActivityCreateUnitBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so ids start at 1; the size 14 passed below is these
        // 13 ids plus the root. A new view needs an unused number here and a matching cast in the
        // private constructor.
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

    public ActivityCreateUnitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCreateUnitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts go by slot, not by argument order: bindings[10] (the R.id.avInfo slot) is passed
        // first because the superclass takes its views in its own order, and bindings[0] is the
        // root ConstraintLayout. A view of another class under that id throws ClassCastException
        // here.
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
        // The root's tag is cleared once mapBindings has used it, and setRootTag then marks the
        // root with this binding; invalidateAll comes last so the first rebind is requested only
        // after every field is set.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; requestRebind then schedules executeBindings, which sets the
                // word back to 0.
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
        // No variable is stored; every id is answered with true.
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
