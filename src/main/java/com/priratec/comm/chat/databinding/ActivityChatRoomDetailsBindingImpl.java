/*
 * Fills in the room-details binding from a view tree: a static table gives each of 25 view ids an
 * array slot, mapBindings walks the tree into a 26-slot array, and the private constructor casts
 * each slot to its view type and hands them to the parent in its parameter order. The root
 * ConstraintLayout stays in slot 0 and is kept only here. No variables or observable fields are
 * bound, so the dirty flag is the only state and a rebind just clears it.
 */
package com.priratec.comm.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.priratec.comm.chat.R;

public class ActivityChatRoomDetailsBindingImpl extends ActivityChatRoomDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 is the tagged root; each index must match the cast used
        // for it below, e.g. toolbar maps to 18 and bindings[18] is cast to Toolbar.
        sViewsWithIds.put(R.id.coordinatorLayout, 1);
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar_layout, 3);
        sViewsWithIds.put(R.id.imageview, 4);
        sViewsWithIds.put(R.id.view_top, 5);
        sViewsWithIds.put(R.id.cl_top, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.iv_contact_name, 8);
        sViewsWithIds.put(R.id.iv_sculpture, 9);
        sViewsWithIds.put(R.id.cl_profile, 10);
        sViewsWithIds.put(R.id.iv_profile, 11);
        sViewsWithIds.put(R.id.cl_starred, 12);
        sViewsWithIds.put(R.id.iv_starred, 13);
        sViewsWithIds.put(R.id.cl_memo, 14);
        sViewsWithIds.put(R.id.iv_memo, 15);
        sViewsWithIds.put(R.id.cl_chat_action, 16);
        sViewsWithIds.put(R.id.iv_chat_action, 17);
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.ll_top_2, 19);
        sViewsWithIds.put(R.id.iv_back_2, 20);
        sViewsWithIds.put(R.id.iv_action_2, 21);
        sViewsWithIds.put(R.id.iv_sculpture_2, 22);
        sViewsWithIds.put(R.id.iv_contact_name_2, 23);
        sViewsWithIds.put(R.id.contact_details_tab, 24);
        sViewsWithIds.put(R.id.contact_details_pager, 25);
    }

    /**
     * -1 sets every bit, so a new binding counts as pending until executeBindings runs;
     * invalidateAll sets 1 and asks for a rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    public ActivityChatRoomDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the highest slot (25) plus one; the array must be large enough for every index in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    /**
     * Nothing is bound to views, so this only marks the binding clean under the same lock the
     * other flag methods use.
     */
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    private ActivityChatRoomDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 matches onFieldChange always returning false: nothing observable is
        // registered. Each cast follows the parent's parameter order, not slot order, e.g.
        // clChatAction takes slot 16 while the next argument, clMemo, takes 14.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[25]
            , (com.google.android.material.tabs.TabLayout) bindings[24]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (skin.support.widget.SkinCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[18]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's mapping tag and then calling setRootTag lets the library find this
        // binding from the root; invalidateAll last schedules the first rebind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
