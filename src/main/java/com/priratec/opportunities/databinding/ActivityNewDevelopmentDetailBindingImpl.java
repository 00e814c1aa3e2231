/*
 * Finds the views of the new-development detail screen once and hands them to the
 * ActivityNewDevelopmentDetailBinding fields, keeping the included listing card as an
 * RvItemNewListBinding. The static tables place each view in the slot array that mapBindings
 * fills: slot 0 is the root, slots 1 to 16 are the views with ids, and slot 17 is the card. The
 * layout has no variables, so binding only clears the dirty flag and runs the card's pending work.
 * This binding and the card are invalidated and checked together.
 */
package com.priratec.opportunities.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priratec.opportunities.R;

/**
 * Binding for activity_new_development_detail; the listing card is the included rv_item_new_list.
 */
public class ActivityNewDevelopmentDetailBindingImpl extends ActivityNewDevelopmentDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Eighteen slots match the count passed to mapBindings. The card included under slot 0's
        // root goes to slot 17, past every id slot.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"rv_item_new_list"},
            new int[] {17},
            new int[] {com.priratec.common.R.layout.rv_item_new_list});
    }
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id gets its own slot; for example, iv_back lands in slot 1, which the constructor
        // casts to AppCompatImageView.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_contact, 3);
        sViewsWithIds.put(R.id.header_layout, 4);
        sViewsWithIds.put(R.id.img_user, 5);
        sViewsWithIds.put(R.id.tv_user_name, 6);
        sViewsWithIds.put(R.id.bg_view, 7);
        sViewsWithIds.put(R.id.tv_drop_down, 8);
        sViewsWithIds.put(R.id.img_drop_down, 9);
        sViewsWithIds.put(R.id.guideline, 10);
        sViewsWithIds.put(R.id.action_bar, 11);
        sViewsWithIds.put(R.id.scroll_view, 12);
        sViewsWithIds.put(R.id.rv_reserved, 13);
        sViewsWithIds.put(R.id.rv_sale, 14);
        sViewsWithIds.put(R.id.rv_exchanged, 15);
        sViewsWithIds.put(R.id.text_tertiary, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityNewDevelopmentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an 18-entry array laid out by sIncludes
        // and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityNewDevelopmentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: slot 15 (rv_exchanged)
        // is passed before slots 13 and 14, so each cast must keep the type of the view at its
        // slot. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.priratec.common.databinding.RvItemNewListBinding) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (skin.support.widget.SkinCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            );
        // Registers the card as a child so that it is bound as part of this binding.
        setContainedBinding(this.layoutListingDetail);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag now that the views are mapped; setRootTag then records this
        // binding on the root so a later bind finds it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since with no variables there is nothing finer to track.
                mDirtyFlags = 0x1L;
        }
        layoutListingDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included card counts as pending here too.
        if (layoutListingDetail.hasPendingBindings()) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The card's bindings run inside this pass, after the flag is cleared.
        executeBindingsOn(layoutListingDetail);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
