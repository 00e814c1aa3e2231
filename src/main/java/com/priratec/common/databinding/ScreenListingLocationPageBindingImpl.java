/*
 * Concrete binding for screen_listing_location_page. It walks the tree once to gather the root and
 * seven id-tagged views into an array, then casts each one into the matching parent field. A
 * single dirty-flag long, read and written under this object's lock, records whether a rebind is
 * pending. No data is bound, so a rebind just clears it.
 */
package com.priratec.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priratec.common.R;

public class ScreenListingLocationPageBindingImpl extends ScreenListingLocationPageBinding  {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Slot 0 belongs to the root, so the seven ids take slots 1 to 7.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.ll_parent, 2);
    sViewsWithIds.put(R.id.iv_back, 3);
    sViewsWithIds.put(R.id.tv_parent_location, 4);
    sViewsWithIds.put(R.id.iv_parent_select, 5);
    sViewsWithIds.put(R.id.contact_filter_dialog, 6);
    sViewsWithIds.put(R.id.rv_filter_listing, 7);
  }

  public ScreenListingLocationPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: the root plus seven ids. Any view not found leaves its slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ScreenListingLocationPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the parent's parameter order: contactFilterDialog reads slot 6, rootLayout
    // reads slot 0, ivBack reads slot 3 (iv_back), and title reads slot 1.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (skin.support.widget.SkinCompatImageView) bindings[5]
        , (android.widget.RelativeLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    // Drops the root's layout tag after mapping, then stores this binding on the root so it can be
    // looked up from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value with 1 and schedules a rebind. Until it runs,
    // hasPendingBindings returns true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules the pass, and repeated calls before it runs collapse into one.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change is ever reported.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The rebind does nothing but reset the flag, because no expressions target these views.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
