/*
 * Concrete binding for activity_chat_profile_detail. Its constructor asks mapBindings to collect
 * the root NestedScrollView and the 36 views listed in sViewsWithIds into a 37-slot array. It
 * casts each slot to the type the parent constructor expects, then clears the root tag, registers
 * the binding on the root and invalidates. The layout has no binding variables or observed fields,
 * so setVariable, executeBindings and onFieldChange do no view work, and only the dirty flag
 * changes.
 */
package com.priratec.comm.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priratec.comm.chat.R;

public class ActivityChatProfileDetailBindingImpl extends ActivityChatProfileDetailBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot numbers are positions in the bindings array, not view ids; R.id.app_bar, for example,
    // lands in slot 1, and the constructor reads bindings[1] for appBar.
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.toolbar_layout, 2);
    // The id is imageview, while the field it feeds through slot 3 is imageView.
    sViewsWithIds.put(R.id.imageview, 3);
    sViewsWithIds.put(R.id.view_top, 4);
    sViewsWithIds.put(R.id.cl_top, 5);
    sViewsWithIds.put(R.id.iv_back, 6);
    sViewsWithIds.put(R.id.iv_contact_name, 7);
    sViewsWithIds.put(R.id.contact_flex, 8);
    sViewsWithIds.put(R.id.iv_sculpture, 9);
    sViewsWithIds.put(R.id.tv_title, 10);
    sViewsWithIds.put(R.id.tv_name_label, 11);
    sViewsWithIds.put(R.id.tv_name_value, 12);
    sViewsWithIds.put(R.id.tv_description_label, 13);
    sViewsWithIds.put(R.id.tv_description_value, 14);
    sViewsWithIds.put(R.id.tv_gender_label, 15);
    sViewsWithIds.put(R.id.tv_gender_value, 16);
    sViewsWithIds.put(R.id.tv_mobile_label, 17);
    sViewsWithIds.put(R.id.tv_mobile_value, 18);
    sViewsWithIds.put(R.id.tv_email_label, 19);
    sViewsWithIds.put(R.id.tv_email_value, 20);
    sViewsWithIds.put(R.id.tv_whatsapp_label, 21);
    sViewsWithIds.put(R.id.tv_whatsapp_value, 22);
    sViewsWithIds.put(R.id.tv_language_label, 23);
    sViewsWithIds.put(R.id.tv_language_value, 24);
    sViewsWithIds.put(R.id.tv_source_label, 25);
    sViewsWithIds.put(R.id.tv_source_value, 26);
    sViewsWithIds.put(R.id.line, 27);
    sViewsWithIds.put(R.id.tv_date_label, 28);
    sViewsWithIds.put(R.id.tv_date_value, 29);
    sViewsWithIds.put(R.id.tv_status_label, 30);
    sViewsWithIds.put(R.id.tv_status_value, 31);
    sViewsWithIds.put(R.id.tv_rating_label, 32);
    sViewsWithIds.put(R.id.tv_rating_value, 33);
    // R.id.layout maps to slot 34, which is read as the ConstraintLayout field named layout.
    sViewsWithIds.put(R.id.layout, 34);
    sViewsWithIds.put(R.id.lead_detail_button, 35);
    sViewsWithIds.put(R.id.view_insights_button, 36);
  }
  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView rootScrollView;
  /**
   * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
   * 1.
   */
  private long mDirtyFlags = -1L;

  public ActivityChatProfileDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 37 slots: 36 id-mapped views plus the root at index 0, which needs no entry in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
  }
  private ActivityChatProfileDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order: appBar is
    // bindings[1], clTop is bindings[5] and contactFlex is bindings[8]. A mismatched index would
    // throw ClassCastException when the types differ, or wire the wrong view when they match.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (skin.support.widget.SkinCompatImageView) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
        , (skin.support.widget.SkinCompatTextView) bindings[35]
        , (android.view.View) bindings[27]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
        , (skin.support.widget.SkinCompatTextView) bindings[36]
        , (android.widget.LinearLayout) bindings[4]
        );
    // Slot 0 is the root, which here is a NestedScrollView rather than the ConstraintLayout roots
    // of the other layouts.
    this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
    // Clears the root view's tag once mapping is done.
    this.rootScrollView.setTag(null);
    // setRootTag stores this binding on root so it can be looked up from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because there is nothing to bind per variable; requestRebind then
        // schedules executeBindings.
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
    // Accepts any variableId and returns true, storing nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resets the flag so hasPendingBindings reports false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so changes are never reported.
    return false;
  }
}
