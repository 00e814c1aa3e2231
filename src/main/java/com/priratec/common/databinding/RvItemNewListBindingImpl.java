/*
 * Concrete binding for rv_item_new_list. It walks the inflated tree once, collecting the root plus
 * the 22 id-tagged views into an array. It then casts each entry into the matching field of the
 * parent class. Pending work is tracked in a single dirty-flag long. No variables or observable
 * fields are bound, so a rebind only clears that flag, and what the views show is left entirely to
 * the caller.
 */
package com.priratec.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priratec.common.R;

public class RvItemNewListBindingImpl extends RvItemNewListBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_listing, 1);
    sViewsWithIds.put(R.id.cdlist_sign_img, 2);
    sViewsWithIds.put(R.id.cd_list_status, 3);
    sViewsWithIds.put(R.id.tv_listing_name, 4);
    sViewsWithIds.put(R.id.ll_listing_type, 5);
    sViewsWithIds.put(R.id.tv_listing_type, 6);
    sViewsWithIds.put(R.id.iv_listing_type, 7);
    sViewsWithIds.put(R.id.tv_listing_area, 8);
    sViewsWithIds.put(R.id.iv_key, 9);
    sViewsWithIds.put(R.id.tv_listing_unit, 10);
    sViewsWithIds.put(R.id.tv_listing_address, 11);
    sViewsWithIds.put(R.id.cd_list_chipgroup, 12);
    sViewsWithIds.put(R.id.cd_list_listtype, 13);
    sViewsWithIds.put(R.id.cd_list_proptype, 14);
    sViewsWithIds.put(R.id.cd_list_new_development, 15);
    sViewsWithIds.put(R.id.tv_listing_price, 16);
    sViewsWithIds.put(R.id.tv_listing_price_unit, 17);
    sViewsWithIds.put(R.id.tv_listing_cover_price, 18);
    sViewsWithIds.put(R.id.cl_price_2, 19);
    sViewsWithIds.put(R.id.tv_listing_price_type_2, 20);
    sViewsWithIds.put(R.id.tv_listing_price_2, 21);
    sViewsWithIds.put(R.id.tv_listing_cover_price2, 22);
  }

  public RvItemNewListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 23 is the array length: the root in slot 0 plus 22 id slots. mapBindings fills each slot
    // whose view it finds and leaves any other slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  /**
   * Casts follow the parent constructor's parameter order, not slot order. For example, chipGroup
   * reads slot 12, the slot given to cd_list_chipgroup above, and rootLayout reads slot 0. The
   * local field count is 0 because nothing is observed.
   */
  private RvItemNewListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.HorizontalScrollView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[4]
        , (com.priratec.common.skin.CustomSkinCompatTextView) bindings[16]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[20]
        , (com.priratec.common.skin.CustomSkinCompatTextView) bindings[17]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[10]
        );
    // Drops the layout tag from the root once mapBindings has used it to build the array.
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so it can be looked up from the view later, for example
    // through DataBindingUtil.getBinding.
    setRootTag(root);
    // Narrows the all-ones start value of mDirtyFlags to 1 and schedules a rebind, so
    // hasPendingBindings reports true until that rebind runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // mDirtyFlags is a long, and Java does not promise atomic writes of long fields. Every read
    // and write therefore goes through this object's lock, shared with hasPendingBindings and
    // executeBindings.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings instead of running it now, so several invalidations
    // before it runs collapse into one pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Zero means nothing is waiting. The value is 1 after invalidateAll.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0 and no observables are registered, so no change is ever reported.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind, because no expressions tie data to these views.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
