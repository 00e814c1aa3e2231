/*
 * Provides the concrete binding for filter_searchbox_page. A static id-to-slot table lets
 * ViewDataBinding.mapBindings collect the five named views plus the root into an array, and the
 * constructor hands those slots to the parent's fields. Nothing is bound to variables, so the
 * dirty flag is the only state. It is set on construction or invalidation and cleared by
 * executeBindings.
 */
package com.priratec.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.common.R;

public class FilterSearchboxPageBindingImpl extends FilterSearchboxPageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is reserved for the root layout, so the named views take slots 1 to 5.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.cl_search, 2);
    sViewsWithIds.put(R.id.search_text, 3);
    sViewsWithIds.put(R.id.searchButton, 4);
    sViewsWithIds.put(R.id.result_list, 5);
  }

  private @NonNull
  final ConstraintLayout mboundView0;
  private long mDirtyFlags = -1L;

  public FilterSearchboxPageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Array size 6 means slot 0 plus slots 1 to 5; for example, R.id.result_list goes to slot 5
    // and is cast to the ListView resultList.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FilterSearchboxPageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the parent's parameter order (slots 2, 5, 4, 3, 1), so any change to
    // the id table must keep these indices in step.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[2]
        , (ListView) bindings[5]
        , (AppCompatImageButton) bindings[4]
        , (AppCompatEditText) bindings[3]
        , (AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root view's tag before setRootTag records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the flag to 1 before requestRebind means hasPendingBindings returns true until
        // the scheduled executeBindings clears it.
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
    // Accepts any variable id by returning true, without storing the value.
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
        // Only the dirty flag is reset; no view is changed, so a rebind leaves the views as app
        // code set them.
        mDirtyFlags = 0;
    }
  }
}
