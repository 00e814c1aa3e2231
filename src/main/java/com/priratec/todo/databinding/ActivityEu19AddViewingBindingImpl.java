/*
 * Fills the view fields of ActivityEu19AddViewingBinding from an inflated hierarchy and runs the
 * rebind cycle for a layout whose bindings write nothing to its views. A static table maps view
 * ids to slots in an array. The public constructor has mapBindings walk the root and fill that
 * array; the private constructor casts each slot to its view type and hands the views to the
 * parent in the parent's parameter order. The only mutable state is the mDirtyFlags word:
 * invalidateAll sets it and requests a rebind, hasPendingBindings tests it, and executeBindings
 * clears it without touching any view. setVariable and onFieldChange keep nothing, so neither ever
 * marks the binding dirty.
 */
package com.priratec.todo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priratec.todo.R;

public class ActivityEu19AddViewingBindingImpl extends ActivityEu19AddViewingBinding {
  /**
   * Table of included layouts for mapBindings. It is set to null below, so no nested binding is
   * created for this layout.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to the slot in the bindings array where mapBindings stores that view.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // With no included layouts, every view with an id in sViewsWithIds is bound directly by this
    // class.
    sIncludes = null;
    // Slots 1 to 84 are assigned here and slot 0 is left for the root. Each slot must be unique
    // and below 85, the array size given to mapBindings. A repeated slot would leave two fields
    // sharing one view, and a slot of 85 or more would fall outside the array.
    sViewsWithIds = new android.util.SparseIntArray();
    // Worked path: R.id.et_title maps to 5, so mapBindings stores that view in bindings[5]. The
    // private constructor then casts it to AppCompatEditText and passes it as etTitle.
    sViewsWithIds.put(R.id.cl_title, 1);
    sViewsWithIds.put(R.id.tv_title_is_required, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.cl_title_content, 4);
    sViewsWithIds.put(R.id.et_title, 5);
    sViewsWithIds.put(R.id.cl_name_type, 6);
    sViewsWithIds.put(R.id.tv_name_type, 7);
    sViewsWithIds.put(R.id.tv_name_type_select, 8);
    sViewsWithIds.put(R.id.cl_end_date, 9);
    sViewsWithIds.put(R.id.tv_end_date_is_required, 10);
    sViewsWithIds.put(R.id.tv_end_date, 11);
    // Slot 12 is cast to ConstraintLayout and becomes rlEndDate.
    sViewsWithIds.put(R.id.rl_end_date, 12);
    sViewsWithIds.put(R.id.iv_end_date, 13);
    sViewsWithIds.put(R.id.ll_date, 14);
    sViewsWithIds.put(R.id.tv_start_date_value, 15);
    sViewsWithIds.put(R.id.addcont_text, 16);
    sViewsWithIds.put(R.id.tv_end_date_value, 17);
    sViewsWithIds.put(R.id.cl_event_date, 18);
    sViewsWithIds.put(R.id.addcont_lable, 19);
    sViewsWithIds.put(R.id.card, 20);
    sViewsWithIds.put(R.id.addcont_switch, 21);
    // The upper-case P in cl_Priority is part of the id; slot 22 becomes clPriority.
    sViewsWithIds.put(R.id.cl_Priority, 22);
    // Slot 23 becomes tvSchedulePriority, even though the id is tv_schedule_task_priority.
    sViewsWithIds.put(R.id.tv_schedule_task_priority, 23);
    sViewsWithIds.put(R.id.cl_priority_select, 24);
    sViewsWithIds.put(R.id.cl_low, 25);
    sViewsWithIds.put(R.id.cb_low, 26);
    sViewsWithIds.put(R.id.tv_low, 27);
    sViewsWithIds.put(R.id.cl_normal, 28);
    sViewsWithIds.put(R.id.cb_normal, 29);
    sViewsWithIds.put(R.id.tv_normal, 30);
    sViewsWithIds.put(R.id.cl_high, 31);
    sViewsWithIds.put(R.id.cb_high, 32);
    sViewsWithIds.put(R.id.tv_high, 33);
    sViewsWithIds.put(R.id.cl_status, 34);
    sViewsWithIds.put(R.id.tv_status, 35);
    sViewsWithIds.put(R.id.cl_open, 36);
    sViewsWithIds.put(R.id.cb_open, 37);
    sViewsWithIds.put(R.id.tv_open, 38);
    sViewsWithIds.put(R.id.cl_completed, 39);
    sViewsWithIds.put(R.id.cb_completed, 40);
    sViewsWithIds.put(R.id.tv_completed, 41);
    sViewsWithIds.put(R.id.cl_who_type, 42);
    sViewsWithIds.put(R.id.tv_who_type, 43);
    sViewsWithIds.put(R.id.cl_who_type_select, 44);
    sViewsWithIds.put(R.id.cl_contact, 45);
    sViewsWithIds.put(R.id.cb_contact, 46);
    sViewsWithIds.put(R.id.tv_contact, 47);
    sViewsWithIds.put(R.id.cl_lead, 48);
    sViewsWithIds.put(R.id.cb_lead, 49);
    sViewsWithIds.put(R.id.tv_lead, 50);
    sViewsWithIds.put(R.id.cl_related_to_who, 51);
    sViewsWithIds.put(R.id.tv_related_to_is_required, 52);
    sViewsWithIds.put(R.id.tv_related_to_who, 53);
    sViewsWithIds.put(R.id.et_related_to_who_search, 54);
    sViewsWithIds.put(R.id.bt_related_to_who_search, 55);
    sViewsWithIds.put(R.id.cl_viewing_type, 56);
    sViewsWithIds.put(R.id.tv_viewing_type_is_required, 57);
    sViewsWithIds.put(R.id.tv_viewing_type, 58);
    sViewsWithIds.put(R.id.rl_viewing_type, 59);
    sViewsWithIds.put(R.id.tv_what_viewing_value, 60);
    sViewsWithIds.put(R.id.iv_viewing_type, 61);
    sViewsWithIds.put(R.id.cl_sub_type, 62);
    sViewsWithIds.put(R.id.tv_sub_type_is_required, 63);
    sViewsWithIds.put(R.id.tv_sub_type, 64);
    sViewsWithIds.put(R.id.rl_sub_type, 65);
    sViewsWithIds.put(R.id.tv_sub_value, 66);
    sViewsWithIds.put(R.id.iv_sub_type, 67);
    sViewsWithIds.put(R.id.cl_what_type, 68);
    sViewsWithIds.put(R.id.tv_what_type, 69);
    sViewsWithIds.put(R.id.rl_what_type, 70);
    sViewsWithIds.put(R.id.tv_what_type_value, 71);
    sViewsWithIds.put(R.id.fl_what_type, 72);
    sViewsWithIds.put(R.id.iv_what_type, 73);
    sViewsWithIds.put(R.id.cl_related_to_what, 74);
    sViewsWithIds.put(R.id.tv_related_to_what_is_required, 75);
    sViewsWithIds.put(R.id.tv_related_to_what, 76);
    sViewsWithIds.put(R.id.ll_related_to_what, 77);
    sViewsWithIds.put(R.id.et_related_to_what_search, 78);
    sViewsWithIds.put(R.id.bt_related_to_what_search, 79);
    sViewsWithIds.put(R.id.rv_listing, 80);
    sViewsWithIds.put(R.id.cl_desc, 81);
    sViewsWithIds.put(R.id.tv_desc, 82);
    sViewsWithIds.put(R.id.ll_desc, 83);
    sViewsWithIds.put(R.id.et_desc, 84);
  }

  public ActivityEu19AddViewingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and fills an 85-slot array, with slot 0 for the root and slots 1 to
    // 84 taken through sViewsWithIds. If an id is not found in the hierarchy, its slot stays null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 85, sIncludes, sViewsWithIds));
  }
  private ActivityEu19AddViewingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields, then each slot cast to the type the parent declares, in the parent's
    // parameter order. That order is alphabetical by field name, which is why the slot numbers
    // jump around: the first argument is bindings[19] (addcont_lable) for addcontLable. If a
    // view's class does not match its cast, a ClassCastException is thrown here, when the binding
    // is created.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (skin.support.widget.SkinCompatCheckBox) bindings[21]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[79]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[55]
        , (android.widget.RelativeLayout) bindings[20]
        , (skin.support.widget.SkinCompatCheckBox) bindings[40]
        , (skin.support.widget.SkinCompatCheckBox) bindings[46]
        , (skin.support.widget.SkinCompatCheckBox) bindings[32]
        , (skin.support.widget.SkinCompatCheckBox) bindings[49]
        , (skin.support.widget.SkinCompatCheckBox) bindings[26]
        , (skin.support.widget.SkinCompatCheckBox) bindings[29]
        , (skin.support.widget.SkinCompatCheckBox) bindings[37]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[81]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[74]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[62]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[68]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
        , (com.rengwuxian.materialedittext.MaterialEditText) bindings[84]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[78]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[54]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
        , (com.google.android.flexbox.FlexboxLayout) bindings[72]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[67]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[61]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[73]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[83]
        , (android.widget.LinearLayout) bindings[77]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (android.widget.RelativeLayout) bindings[65]
        , (android.widget.RelativeLayout) bindings[59]
        , (android.widget.RelativeLayout) bindings[70]
        , (androidx.recyclerview.widget.RecyclerView) bindings[80]
        , (androidx.core.widget.NestedScrollView) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[82]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[76]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[75]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[64]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[63]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[66]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[57]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[69]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[71]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[60]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
        );
    // Clears the layout tag on the root that mapBindings read to place it in slot 0.
    this.scrollView.setTag(null);
    // Stores this binding on the root under the data binding tag key, which is where
    // DataBindingUtil.getBinding later looks for it.
    setRootTag(root);
    // Runs the dirty-and-rebind path once at creation, so the binding reports pending work until
    // the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock keeps this write from interleaving with the clear in executeBindings or the read in
    // hasPendingBindings.
    synchronized(this) {
        // Any nonzero value means pending. Bit 0x1 is the only one set here, and it replaces the
        // all-ones starting value.
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules the binding pass instead of running executeBindings immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Only this binding's own flags are checked; sIncludes is null, so there are no nested
    // bindings to ask.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Accepts any id and value without storing them and returns true in every case, so no call
   * changes what the views show or marks the binding dirty.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    return variableSet;
  }

  /**
   * Returns false for every field, so a change reported by an observed field never leads to a
   * rebind. With 0 local fields, none is registered anyway.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Clears the dirty word under the lock and writes nothing to any view. After this runs,
   * hasPendingBindings returns false until invalidateAll is called again. mDirtyFlags starts as
   * all ones, so a binding that has not yet reached this point reports pending work.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
