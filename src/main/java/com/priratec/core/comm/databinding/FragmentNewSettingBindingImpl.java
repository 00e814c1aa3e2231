/*
 * Builds a FragmentNewSettingBinding from an inflated view tree. A static table maps fourteen view
 * ids to slots 1 to 14. mapBindings collects the views into a fifteen-slot array, with slot 0
 * holding the root ConstraintLayout, and the private constructor passes the slots up in the base
 * class's parameter order. No variables or observable fields are bound, so the dirty flag only
 * records whether a rebind is pending. invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.priratec.core.comm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.core.comm.R;

public class FragmentNewSettingBindingImpl extends FragmentNewSettingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots must be unique and stay within 1 to 14, because slot 0 is the root and mapBindings is
    // given an array size of 15. A new id needs the next slot and a larger size.
    sViewsWithIds.put(R.id.view_top, 1);
    sViewsWithIds.put(R.id.iv_pic, 2);
    sViewsWithIds.put(R.id.tv_user_name, 3);
    sViewsWithIds.put(R.id.iv_scan, 4);
    sViewsWithIds.put(R.id.tv_roles_text, 5);
    sViewsWithIds.put(R.id.tv_team_text, 6);
    sViewsWithIds.put(R.id.settings_biometric, 7);
    sViewsWithIds.put(R.id.settings_touch, 8);
    sViewsWithIds.put(R.id.cvPrivacy, 9);
    sViewsWithIds.put(R.id.settings_privacy, 10);
    sViewsWithIds.put(R.id.update_data, 11);
    sViewsWithIds.put(R.id.cl_update_data, 12);
    sViewsWithIds.put(R.id.settings_logout, 13);
    sViewsWithIds.put(R.id.tv_settins_version, 14);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentNewSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings runs before any field of this class is set. Its array reaches the private
    // constructor with bindings[0] as the root and bindings[n] as the view whose id maps to n.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FragmentNewSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast reads the slot from the table above. For example, clUpdateData takes bindings[12]
    // because R.id.cl_update_data maps to 12. A cast to the wrong view type throws
    // ClassCastException here, during construction.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (skin.support.widget.SkinCompatImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (skin.support.widget.SkinCompatTextView) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (skin.support.widget.SkinCompatCheckBox) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (android.widget.TextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.widget.LinearLayout) bindings[11]
        , (android.view.View) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root view's plain tag once mapping is done. setRootTag then stores this binding
    // on the root, so the binding can later be looked up from that view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Java runs the mDirtyFlags initializer right after super returns, so at this point the flags
    // are all ones. invalidateAll replaces them with 0x1L and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value means a rebind is pending. 0x1L is the only flag this layout uses.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock that every write of mDirtyFlags takes. Right after invalidateAll
    // this returns true, until executeBindings resets the flags to 0.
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
      // No view in this layout is bound to data, so executing bindings only clears the pending
      // flag.
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with all 64 bits set. The constructor's invalidateAll narrows it to 0x1L.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
