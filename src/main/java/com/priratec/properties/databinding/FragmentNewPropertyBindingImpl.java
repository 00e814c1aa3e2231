/*
 * Builds the concrete binding for fragment_new_property. A static table maps each view id that
 * needs a field to a slot index. The base mapBindings walks the inflated tree once to fill a
 * 46-slot array, and the private constructor casts each slot and hands it to the parent
 * constructor. No bound variables or expressions are handled, so the rebind cycle only tracks one
 * dirty bit, set on construction and cleared when bindings execute, without touching any view.
 */
package com.priratec.properties.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.properties.R;

public class FragmentNewPropertyBindingImpl extends FragmentNewPropertyBinding {
  /**
   * Null because no included layouts carry bindings, so mapBindings has no nested bindings to
   * create.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view id to slot index. Slot 0 is the root, so indices run from 1 to 45 and the size
   * passed to mapBindings is 46. Adding a field means adding an id here with the next free index
   * and raising that size.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.coordinatorLayout, 1);
    sViewsWithIds.put(R.id.app_bar, 2);
    sViewsWithIds.put(R.id.toolbar_layout, 3);
    sViewsWithIds.put(R.id.imageview2, 4);
    sViewsWithIds.put(R.id.view_top, 5);
    sViewsWithIds.put(R.id.cl_top, 6);
    sViewsWithIds.put(R.id.cl_filter, 7);
    sViewsWithIds.put(R.id.ll_location, 8);
    sViewsWithIds.put(R.id.icon_location, 9);
    sViewsWithIds.put(R.id.tv_location, 10);
    sViewsWithIds.put(R.id.ll_building_age, 11);
    sViewsWithIds.put(R.id.icon_building_age, 12);
    sViewsWithIds.put(R.id.tv_building_age, 13);
    sViewsWithIds.put(R.id.ll_title, 14);
    sViewsWithIds.put(R.id.icon_title, 15);
    sViewsWithIds.put(R.id.tv_title, 16);
    sViewsWithIds.put(R.id.ll_more, 17);
    sViewsWithIds.put(R.id.icon_more, 18);
    sViewsWithIds.put(R.id.tv_more, 19);
    sViewsWithIds.put(R.id.toolbar, 20);
    sViewsWithIds.put(R.id.ll_top_2, 21);
    sViewsWithIds.put(R.id.bottom_location, 22);
    sViewsWithIds.put(R.id.icon_bottom_location, 23);
    sViewsWithIds.put(R.id.tv_bottom_location, 24);
    sViewsWithIds.put(R.id.bottom_building_age, 25);
    sViewsWithIds.put(R.id.icon_bottom_building_age, 26);
    sViewsWithIds.put(R.id.tv_bottom_building_age, 27);
    sViewsWithIds.put(R.id.bottom_title, 28);
    sViewsWithIds.put(R.id.icon_bottom_title, 29);
    sViewsWithIds.put(R.id.tv_bottom_title, 30);
    sViewsWithIds.put(R.id.bottom_more, 31);
    sViewsWithIds.put(R.id.icon_bottom_more, 32);
    sViewsWithIds.put(R.id.tv_bottom_more, 33);
    sViewsWithIds.put(R.id.cl_title, 34);
    sViewsWithIds.put(R.id.tv_properties_title, 35);
    sViewsWithIds.put(R.id.tv_listing_change, 36);
    sViewsWithIds.put(R.id.listings_search, 37);
    sViewsWithIds.put(R.id.iv_create, 38);
    sViewsWithIds.put(R.id.swipe_refresh_layout_main, 39);
    sViewsWithIds.put(R.id.recycler_view_main, 40);
    sViewsWithIds.put(R.id.ic_sticky, 41);
    sViewsWithIds.put(R.id.property_filter_widget, 42);
    sViewsWithIds.put(R.id.property_building_age_filter_widget, 43);
    sViewsWithIds.put(R.id.property_title_filter_widget, 44);
    sViewsWithIds.put(R.id.property_location_filter_widget, 45);
  }
  /**
   * The root ConstraintLayout from slot 0. It has no table entry and no public field, and is used
   * here only to clear its tag.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * bindings[i] holds the view whose id maps to i in sViewsWithIds. For example, R.id.app_bar maps
   * to slot 2, which the private constructor passes as appBar.
   */
  public FragmentNewPropertyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
  }
  /**
   * Argument order must match the parent constructor exactly. For example, slots 25, 22, 31 and 28
   * are passed as bottomBuildingAge, bottomLocationLayout, bottomMoreLayout and bottomTitleLayout,
   * and swapping two of them would still compile.
   */
  private FragmentNewPropertyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[25]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.LinearLayout) bindings[31]
        , (android.widget.LinearLayout) bindings[28]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
        , (com.priratec.common.skin.CustomSkinCompatImageView) bindings[26]
        , (com.priratec.common.skin.CustomSkinCompatImageView) bindings[23]
        , (com.priratec.common.skin.CustomSkinCompatImageView) bindings[32]
        , (com.priratec.common.skin.CustomSkinCompatImageView) bindings[29]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[38]
        , (android.widget.ImageView) bindings[37]
        , (skin.support.widget.SkinCompatLinearLayout) bindings[11]
        , (skin.support.widget.SkinCompatLinearLayout) bindings[8]
        , (skin.support.widget.SkinCompatLinearLayout) bindings[17]
        , (skin.support.widget.SkinCompatLinearLayout) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
        , (com.priratec.common.filter.PropertyBuildingAgeFilterPopup) bindings[43]
        , (com.priratec.common.filter.NewPRFilterPopup) bindings[42]
        , (com.priratec.common.filter.NewListingLocationFilterPopup) bindings[45]
        , (com.priratec.common.filter.PropertyTitleFilterPopup) bindings[44]
        , (androidx.recyclerview.widget.RecyclerView) bindings[40]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[39]
        , (androidx.appcompat.widget.Toolbar) bindings[20]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
        , (com.priratec.common.skin.CustomSkinCompatTextView) bindings[27]
        , (com.priratec.common.skin.CustomSkinCompatTextView) bindings[24]
        , (com.priratec.common.skin.CustomSkinCompatTextView) bindings[33]
        , (com.priratec.common.skin.CustomSkinCompatTextView) bindings[30]
        , (com.priratec.common.skin.CustomSkinCompatTextView) bindings[13]
        , (android.widget.TextView) bindings[36]
        , (com.priratec.common.skin.CustomSkinCompatTextView) bindings[10]
        , (com.priratec.common.skin.CustomSkinCompatTextView) bindings[19]
        , (android.widget.TextView) bindings[35]
        , (com.priratec.common.skin.CustomSkinCompatTextView) bindings[16]
        , (android.widget.LinearLayout) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the view's plain tag, which was needed only to locate the root while mapping.
    this.mboundView0.setTag(null);
    // Records this binding on the root so a later lookup from the view finds it.
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind. With nothing to bind, that pass only clears
    // the flag.
    invalidateAll();
  }

  /**
   * Assigns rather than ORs the bit, since bit 0 is the only flag used. requestRebind runs outside
   * the lock.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * True from construction until the first executeBindings, and again after each invalidateAll.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns true for any id without storing the value, because this binding has no variable field
   * to set.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * No observable fields are registered, since the local field count is 0, so there is never a
   * change to report.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only resets the flag. There are no expressions to evaluate and no views to update.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with all bits set. Java runs this initializer after the super constructor and before
   * the rest of the constructor body, so invalidateAll in the constructor narrows it to 1. Every
   * read and write shown holds the lock on this.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
