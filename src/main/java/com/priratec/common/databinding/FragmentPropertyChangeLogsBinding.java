/*
 * Concrete binding built straight from a root view. mapBindings fills a three-slot array, which
 * the private constructor casts into the three public fields before tagging the root with this
 * binding. It keeps no dirty state, so it never reports pending work, ignores invalidation and
 * rejects every variable.
 */
package com.priratec.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_property_change_logs (the property detail's change-log tab): the root
 * ConstraintLayout and the refresh layout with its list; the layout has no variables.
 */
public class FragmentPropertyChangeLogsBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 goes to the root, so the ids start at 1; the count 3 passed to mapBindings must cover
    // the highest slot.
    sViewsWithIds.put(R.id.swipe_refresh_layout_main, 1);
    sViewsWithIds.put(R.id.recycler_view_main, 2);
  }

  @NonNull
  public final ConstraintLayout constraintLayout;
  @NonNull
  public final SmartRefreshLayout swipeRefreshLayoutMain;
  @NonNull
  public final RecyclerView recyclerViewMain;

  public FragmentPropertyChangeLogsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FragmentPropertyChangeLogsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 reserves no observable-field slots, so onFieldChange has nothing to react to and returns
    // false.
    super(bindingComponent, root, 0);
    constraintLayout = (ConstraintLayout) bindings[0];
    swipeRefreshLayoutMain = (SmartRefreshLayout) bindings[1];
    recyclerViewMain = (RecyclerView) bindings[2];
    constraintLayout.setTag(null);
    // No invalidateAll follows, and invalidateAll is empty anyway, so this class never schedules a
    // rebind.
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
