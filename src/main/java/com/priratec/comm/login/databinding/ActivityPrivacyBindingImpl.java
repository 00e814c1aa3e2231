/*
 * Implements the activity_privacy binding. mapBindings fills an array with the root and the views
 * listed by id, and the private constructor hands those slots to the parent as typed fields. A
 * dirty-flag word, read and written under the instance lock, records whether a binding pass is
 * pending. The layout has no variables and no observed fields, so executeBindings only clears the
 * flags.
 */
package com.priratec.comm.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.comm.login.R;

public class ActivityPrivacyBindingImpl extends ActivityPrivacyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to array slots; slot 0 is left for the root, which mapBindings fills itself.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.browser_progress_bar, 1);
    sViewsWithIds.put(R.id.ll_web_root, 2);
    sViewsWithIds.put(R.id.conPrivacy, 3);
    sViewsWithIds.put(R.id.privacy_disagree, 4);
    sViewsWithIds.put(R.id.privacy_agree, 5);
  }

  public ActivityPrivacyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array length 6 is the root slot plus five id slots. For example, R.id.privacy_agree
    // lands in bindings[5] and becomes privacyAgree.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityPrivacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ProgressBar) bindings[1]
        , (ConstraintLayout) bindings[3]
        , (LinearLayout) bindings[2]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[4]
        , (LinearLayout) bindings[0]
        );
    // Clears the tag that mapBindings used to recognise the root. setRootTag then links the root
    // view to this binding so later lookups return it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the state dirty and schedules the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single bit this binding uses; requestRebind runs outside the lock.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from construction until executeBindings clears the flags.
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
    // Returns false because no observable fields are registered, as the local field count is 0.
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
