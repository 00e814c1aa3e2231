/*
 * Supplies the concrete binding for filter_searchbox_page2. A static table maps view ids to array
 * slots, ViewDataBinding.mapBindings fills an array from the view tree, and the constructor passes
 * those slots to the parent's typed fields. No variables or observable fields are bound, so the
 * dirty flag is the only state: construction and invalidateAll set it, requestRebind schedules a
 * pass, and executeBindings only clears it.
 */
package com.priratec.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.R;
import com.priratec.common.skin.CustomSkinCompatImageView;

public class FilterSearchboxPage2BindingImpl extends FilterSearchboxPage2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Numbering starts at 1 because slot 0 holds the root view, which the constructor reads as
    // mboundView0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.filter_o_title, 1);
    sViewsWithIds.put(R.id.filter_o_search_text, 2);
    sViewsWithIds.put(R.id.filter_o_search_button, 3);
    sViewsWithIds.put(R.id.search_o_result_list, 4);
  }

  private @NonNull
  final ConstraintLayout mboundView0;
  private long mDirtyFlags = -1L;

  public FilterSearchboxPage2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size of 5 covers slot 0 plus slots 1 to 4; for example,
    // R.id.filter_o_search_button lands in slot 3 and becomes filterOSearchButton.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FilterSearchboxPage2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in the parent's parameter order, not slot order (3, 2, 1, 4). The 0 means
    // no observable fields are tracked, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (CustomSkinCompatImageView) bindings[3]
        , (AppCompatEditText) bindings[2]
        , (AppCompatTextView) bindings[1]
        , (RecyclerView) bindings[4]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag stores this binding on root, where DataBindingUtil.getBinding can later find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial -1 with 1. Any nonzero value makes hasPendingBindings return true
        // until executeBindings runs.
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
    // Returns true for any id and keeps nothing.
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
