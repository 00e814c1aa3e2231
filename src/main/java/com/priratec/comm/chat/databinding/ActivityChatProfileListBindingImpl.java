/*
 * Concrete binding for activity_chat_profile_list. mapBindings fills a four-slot array with the
 * root ConstraintLayout and the three views listed in sViewsWithIds, and the constructor casts
 * them into the parent's fields. With no binding variables, the dirty flag is the only state, and
 * executeBindings just clears it.
 */
package com.priratec.comm.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priratec.comm.chat.R;

public class ActivityChatProfileListBindingImpl extends ActivityChatProfileListBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot numbers are array positions: the tips text goes in slot 1, the refresh layout in 2 and
    // the RecyclerView in 3.
    sViewsWithIds.put(R.id.tv_chat_profile_tips, 1);
    sViewsWithIds.put(R.id.swipe_refresh_layout_main, 2);
    sViewsWithIds.put(R.id.recycler_view_main, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  /**
   * Starts at -1, then the constructor's invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1L;

  public ActivityChatProfileListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityChatProfileListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reads slots in parameter order, 3, 2, 1, so recyclerViewMain gets bindings[3].
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and requests a rebind, so hasPendingBindings is true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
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
    // Returns true for any variableId without storing it.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
