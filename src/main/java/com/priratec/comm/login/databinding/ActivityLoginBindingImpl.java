/*
 * Binds the sign-in layout concretely. The public constructor has mapBindings scan the root
 * hierarchy into a twelve-slot array, placing each of the eleven views that have ids by
 * sViewsWithIds, and the private constructor casts those slots into the parent's fields. With no
 * variables or observed fields, binding work reduces to setting and clearing one dirty flag.
 */
package com.priratec.comm.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.comm.login.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 11 follow the alphabetical order of the ids; slot 0 belongs to the root
    // ConstraintLayout, so this map never uses 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_login, 1);
    sViewsWithIds.put(R.id.iv_login_reveal, 2);
    sViewsWithIds.put(R.id.iv_touch_id, 3);
    sViewsWithIds.put(R.id.login_forget_password, 4);
    sViewsWithIds.put(R.id.login_password, 5);
    sViewsWithIds.put(R.id.login_privacy, 6);
    sViewsWithIds.put(R.id.login_qr_scan, 7);
    sViewsWithIds.put(R.id.login_username, 8);
    sViewsWithIds.put(R.id.password_clear, 9);
    sViewsWithIds.put(R.id.rl_username, 10);
    sViewsWithIds.put(R.id.username_clear, 11);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the slot count: the root plus the eleven views in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers here must agree with sViewsWithIds; slot 1 is also a ConstraintLayout but is a
    // separate view from the root in slot 0.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (AppCompatEditText) bindings[5]
        , (AppCompatTextView) bindings[6]
        , (AppCompatImageView) bindings[7]
        , (AppCompatEditText) bindings[8]
        , (AppCompatImageView) bindings[9]
        , (RelativeLayout) bindings[10]
        , (AppCompatImageView) bindings[11]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can later be found from that view.
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks the single flag dirty; hasPendingBindings reports true from here until
        // executeBindings clears it.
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
    boolean variableSet = true;
      // Returns true for any id and stores nothing; the layout has no variables to set.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    // No fields are observed, as the 0 passed to the parent constructor shows, so no change can
    // need a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking and clearing the flags together under the lock keeps a concurrent invalidateAll
        // from being lost; nothing is applied afterwards because there are no expressions.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // batch finished
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
  //end
}
