/*
 * Concrete binding for activity_lead_change_owner with no variables or expressions, so its job is
 * wiring views and tracking a single dirty bit. The constructor maps the tree into ten slots and
 * passes slots 1 to 9 to the parent in parameter order. It keeps slot 0 as the root
 * ConstraintLayout and invalidates, and executeBindings then just resets the flags.
 */
package com.priratec.lead.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.lead.R;

public class ActivityLeadChangeOwnerBindingImpl extends ActivityLeadChangeOwnerBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The constructor indexes by these slot numbers. constraintLayout is slot 7 yet goes first to
    // the parent as constraintLayoutMain, and lable at slot 2 becomes lableText.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.owner_email, 1);
    sViewsWithIds.put(R.id.lable, 2);
    sViewsWithIds.put(R.id.owner_card, 3);
    sViewsWithIds.put(R.id.email_switch, 4);
    sViewsWithIds.put(R.id.owner_is_required, 5);
    sViewsWithIds.put(R.id.owner_lable, 6);
    sViewsWithIds.put(R.id.constraintLayout, 7);
    sViewsWithIds.put(R.id.owner_search, 8);
    sViewsWithIds.put(R.id.owner_search_btn, 9);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityLeadChangeOwnerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 is the array size: slot 0 plus the nine ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityLeadChangeOwnerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[7]
        , (CheckBox) bindings[4]
        , (AppCompatTextView) bindings[2]
        , (RelativeLayout) bindings[3]
        , (ConstraintLayout) bindings[1]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[6]
        , (AppCompatEditText) bindings[8]
        , (AppCompatImageView) bindings[9]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
