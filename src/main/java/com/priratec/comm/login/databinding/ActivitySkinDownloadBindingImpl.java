/*
 * Implements the activity_skin_download binding. mapBindings fills a three-slot array with the
 * root and two views with ids. The seekbar and text view go to the parent, and the root
 * ConstraintLayout stays in a private field. A lock-guarded dirty-flag word marks a pending pass,
 * and executeBindings only clears it because the layout declares no variables.
 */
package com.priratec.comm.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.comm.login.R;

public class ActivitySkinDownloadBindingImpl extends ActivitySkinDownloadBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_download, 1);
    // Slot 0 is reserved for the root; tv_download takes slot 1 and seekbar takes slot 2.
    sViewsWithIds.put(R.id.seekbar, 2);
  }
  /**
   * Kept private because the abstract type exposes no field for the root.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  public ActivitySkinDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Length 3 is the root plus two id slots; bindings[2] becomes seekbar and bindings[1] becomes
    // tvDownload.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivitySkinDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (SeekBar) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag mapBindings used on the root before setRootTag links the root to this
    // binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the one bit in use; hasPendingBindings then reports true until executeBindings
        // zeroes it.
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
