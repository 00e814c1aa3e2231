/*
 * Implements the pop_privacy binding. mapBindings fills a five-slot array with the CardView root
 * and four views with ids, and the private constructor passes them to the parent in its parameter
 * order. A lock-guarded dirty-flag word marks a pending binding pass. The layout has no variables,
 * so executeBindings only resets the flags.
 */
package com.priratec.comm.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.comm.login.R;
import com.priratec.common.view.X5WebView;

public class PopPrivacyBindingImpl extends PopPrivacyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The title view's id is appCompatTextView2, and slot 1 becomes the privacyTitle field.
    sViewsWithIds.put(R.id.appCompatTextView2, 1);
    sViewsWithIds.put(R.id.privacy_web, 2);
    sViewsWithIds.put(R.id.privacy_disagree, 3);
    sViewsWithIds.put(R.id.privacy_agree, 4);
  }

  public PopPrivacyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Length 5 is the root plus four id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PopPrivacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order and parameter order differ: bindings[4] becomes privacyAgree, bindings[3] becomes
    // privacyDisagree, and bindings[0], the root, becomes cardRoot.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (AppCompatButton) bindings[4]
        , (AppCompatButton) bindings[3]
        , (CardView) bindings[0]
        , (X5WebView) bindings[2]
        );
    // cardRoot is the root, so its mapBindings tag is cleared before setRootTag links the root to
    // this binding.
    this.cardRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the only bit in use, then schedules a pass outside the lock.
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
