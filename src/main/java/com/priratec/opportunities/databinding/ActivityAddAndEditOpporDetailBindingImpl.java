/*
 * Supplies the views for the activity_add_and_edit_oppor_detail binding. mapBindings collects the
 * inflated hierarchy into a nine-slot array; slots 1 to 8 go to the parent constructor and slot 0,
 * the root LinearLayout, stays here. No variables or observed fields are bound, so a binding pass
 * only clears a dirty flag. invalidateAll sets that flag and executeBindings resets it, both under
 * the object's lock.
 */
package com.priratec.opportunities.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.opportunities.R;

public class ActivityAddAndEditOpporDetailBindingImpl extends ActivityAddAndEditOpporDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id is paired with the array slot mapBindings fills for it; slot 0 is reserved for the
    // root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.base_rl_title, 1);
    sViewsWithIds.put(R.id.imgBack, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.clRight, 4);
    sViewsWithIds.put(R.id.imgRight, 5);
    sViewsWithIds.put(R.id.tvRight, 6);
    sViewsWithIds.put(R.id.oppoDetailTabLayout, 7);
    sViewsWithIds.put(R.id.oppoDetailViewPager, 8);
  }

  // every binding starts out dirty
  private long mDirtyFlags = 0xffffffffffffffffL;

  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ActivityAddAndEditOpporDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root plus the eight ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityAddAndEditOpporDetailBindingImpl(DataBindingComponent bindingComponent, View root,
       Object[] bindings) {
    // Slots are reordered to fit the parent's parameters, e.g. slot 2 (R.id.imgBack) becomes
    // backButton and slot 4 (R.id.clRight) becomes rightContainer. The 0 means no observable
    // fields are tracked.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.ImageButton) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (com.priratec.common.skin.CustomSkinCompatTablayoutView) bindings[7]
        , (androidx.viewpager2.widget.ViewPager2) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // After mapping, the root's plain tag is cleared and setRootTag links this binding to the root
    // view, so a later bind on that view can find it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Construction ends with a rebind request, so hasPendingBindings reports true until the first
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One dirty bit is enough, since hasPendingBindings only tests for nonzero.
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
    // With no observed fields there is nothing to react to, and false tells the caller no rebind
    // is needed.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // There are no expressions to evaluate, so a pass only resets the flag; hasPendingBindings
        // then returns false until the next invalidateAll.
        mDirtyFlags = 0;
    }
  }
}
