/*
 * Fills a LayoutMainActivityBottomTabBinding from an inflated tree. A static table gives each of
 * fourteen ids a slot from 1 to 14, and mapBindings collects the views into a fifteen-slot array
 * whose slot 0 is the root ConstraintLayout. The private constructor passes the slots up in the
 * base class's parameter order. Nothing is bound to data, so the single dirty flag only marks a
 * pending rebind. This binding is also used as the included bar inside NewMainActivityBindingImpl,
 * which calls its invalidateAll and hasPendingBindings directly.
 */
package com.priratec.core.comm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.core.comm.R;

public class LayoutMainActivityBottomTabBindingImpl extends LayoutMainActivityBottomTabBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots follow the table, not the constructor's parameter order. For example, ll_listing is
    // slot 1 but fills the sixth parameter, llListing. Keep each slot unique and below the array
    // size of 15.
    sViewsWithIds.put(R.id.ll_listing, 1);
    sViewsWithIds.put(R.id.iv_listing, 2);
    sViewsWithIds.put(R.id.tv_listing, 3);
    sViewsWithIds.put(R.id.ll_oppo, 4);
    sViewsWithIds.put(R.id.iv_oppo, 5);
    sViewsWithIds.put(R.id.tv_oppo, 6);
    sViewsWithIds.put(R.id.ll_menu, 7);
    sViewsWithIds.put(R.id.ll_contact, 8);
    sViewsWithIds.put(R.id.iv_contact, 9);
    sViewsWithIds.put(R.id.tv_contact, 10);
    sViewsWithIds.put(R.id.ll_user, 11);
    sViewsWithIds.put(R.id.iv_user, 12);
    sViewsWithIds.put(R.id.tv_user, 13);
    sViewsWithIds.put(R.id.ll_menu_btn, 14);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LayoutMainActivityBottomTabBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 is the root's slot 0 plus the fourteen mapped ids. An id mapped to 15 or more would not
    // fit in the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private LayoutMainActivityBottomTabBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // ivContact reads bindings[9] because R.id.iv_contact maps to 9, and llMenuBtn reads
    // bindings[14] for ll_menu_btn. A type that disagrees with the layout throws
    // ClassCastException here.
    super(bindingComponent, root, 0
        , (com.priratec.common.skin.CustomSkinCompatImageView) bindings[9]
        , (com.priratec.common.skin.CustomSkinCompatImageView) bindings[2]
        , (com.priratec.common.skin.CustomSkinCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (skin.support.widget.SkinCompatImageView) bindings[14]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's plain tag after mapping. setRootTag then stores this binding on the root
    // view for later lookup.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the field initializer has set every flag bit. This call narrows the flags to 0x1L
    // and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // When this binding is included in NewMainActivityBindingImpl, the outer binding also calls
    // this method from its own invalidateAll.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // NewMainActivityBindingImpl calls this method as well, so a pending flag here makes the outer
    // binding report pending too.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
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
      // Only clears the flag, since no view here is bound to data. NewMainActivityBindingImpl
      // reaches this method through executeBindingsOn.
      mDirtyFlags = 0;
    }
  }
  /**
   * All bits set at first. The constructor's invalidateAll replaces them with 0x1L.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
