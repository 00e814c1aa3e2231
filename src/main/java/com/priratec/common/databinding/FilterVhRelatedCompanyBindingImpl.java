/*
 * Concrete binding for filter_vh_related_company. The constructor has mapBindings put the root
 * ConstraintLayout at slot 0 and five id-tagged children at slots 1 to 5. It then passes those
 * five, reordered to the constructor's parameter order, to the base class and keeps the root
 * privately. No data is bound, so executeBindings only clears the dirty flag.
 */
package com.priratec.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

public class FilterVhRelatedCompanyBindingImpl extends FilterVhRelatedCompanyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The mapping from id to slot is ll_title to 1, title to 2, tag to 3, desc to 4 and phone to
    // 5, and the root takes slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_title, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.tag, 3);
    sViewsWithIds.put(R.id.desc, 4);
    sViewsWithIds.put(R.id.phone, 5);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with all bits set, and invalidateAll in the constructor reduces it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public FilterVhRelatedCompanyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the array length, which is the root plus the five mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FilterVhRelatedCompanyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots are passed in parameter order rather than slot order. For example, desc is
    // bindings[4] and title is bindings[2]. A cast throws if the layout's view has a different
    // type.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[4]
        , (LinearLayout) bindings[1]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root's layout tag is cleared before setRootTag stores this binding on the root.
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
      // This is true from construction, or after invalidateAll, until executeBindings sets the
      // flags to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every variable id is reported as accepted, and the value is not kept.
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
}
