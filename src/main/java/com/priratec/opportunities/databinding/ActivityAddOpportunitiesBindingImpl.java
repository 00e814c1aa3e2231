/*
 * Provides the views for the activity_add_opportunities binding. mapBindings gathers the inflated
 * hierarchy into 28 slots; slots 1 to 27 go to the parent constructor and slot 0, the root
 * ConstraintLayout, stays in a private field. No variables or observed fields are bound, so the
 * only state is a dirty flag. invalidateAll sets that flag, executeBindings clears it, and
 * hasPendingBindings reads it, each under the object's lock.
 */
package com.priratec.opportunities.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priratec.opportunities.R;

public class ActivityAddOpportunitiesBindingImpl extends ActivityAddOpportunitiesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers follow the layout's order, with the root in slot 0; the ids tvpropetTypeTitle
    // and llpropertyType feed the tvpropetTypeTitle and llpropertyType fields.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvRedPointForName, 1);
    sViewsWithIds.put(R.id.tvOpportunityNameTitle, 2);
    sViewsWithIds.put(R.id.etOpportunityName, 3);
    sViewsWithIds.put(R.id.tvOpportunityTypeTitle, 4);
    sViewsWithIds.put(R.id.llType, 5);
    // Each ConstraintLayout row takes three consecutive slots with its checkbox and caption, e.g.
    // raClient 6, clientRadio 7, tvClientRadio 8, and raCommercial 20, commercialRadio 21,
    // tvCommercialRadio 22.
    sViewsWithIds.put(R.id.raClient, 6);
    sViewsWithIds.put(R.id.clientRadio, 7);
    sViewsWithIds.put(R.id.tvClientRadio, 8);
    sViewsWithIds.put(R.id.raCoop, 9);
    sViewsWithIds.put(R.id.coopRadio, 10);
    sViewsWithIds.put(R.id.tvCoopRadio, 11);
    sViewsWithIds.put(R.id.raLead, 12);
    sViewsWithIds.put(R.id.leadRadio, 13);
    sViewsWithIds.put(R.id.tvLeadRadio, 14);
    sViewsWithIds.put(R.id.tvpropetTypeTitle, 15);
    sViewsWithIds.put(R.id.llpropertyType, 16);
    sViewsWithIds.put(R.id.raResidential, 17);
    sViewsWithIds.put(R.id.residentialRadio, 18);
    sViewsWithIds.put(R.id.tvResidentialRadio, 19);
    sViewsWithIds.put(R.id.raCommercial, 20);
    sViewsWithIds.put(R.id.commercialRadio, 21);
    sViewsWithIds.put(R.id.tvCommercialRadio, 22);
    sViewsWithIds.put(R.id.tvRedPoint, 23);
    sViewsWithIds.put(R.id.tvFieldTitle, 24);
    sViewsWithIds.put(R.id.clField, 25);
    sViewsWithIds.put(R.id.etField, 26);
    sViewsWithIds.put(R.id.imgSearchBtn, 27);
  }

  // every binding starts out dirty
  private long mDirtyFlags = 0xffffffffffffffffL;

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public ActivityAddOpportunitiesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 28 slots: the root in slot 0 and the 27 ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }

  /**
   * Each slot is cast to the type of the parameter it feeds, in parameter order rather than slot
   * order. For example, slots 7, 21 and 10 become clientRadio, commercialRadio and coopRadio, and
   * slot 1 becomes tvRedPointForName.
   */
  private ActivityAddOpportunitiesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Index mapping is easy to misalign: clField is slot 25, llpropertyType slot 16,
    // tvpropetTypeTitle slot 15.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[25],
        (skin.support.widget.SkinCompatCheckBox) bindings[7], (skin.support.widget.SkinCompatCheckBox) bindings[21], (skin.support.widget.SkinCompatCheckBox) bindings[10], (androidx.appcompat.widget.AppCompatEditText) bindings[26], (androidx.appcompat.widget.AppCompatEditText) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[27], (skin.support.widget.SkinCompatCheckBox) bindings[13], (androidx.appcompat.widget.LinearLayoutCompat) bindings[5], (androidx.appcompat.widget.LinearLayoutCompat) bindings[16], (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[20], (androidx.constraintlayout.widget.ConstraintLayout) bindings[9], (androidx.constraintlayout.widget.ConstraintLayout) bindings[12], (androidx.constraintlayout.widget.ConstraintLayout) bindings[17], (skin.support.widget.SkinCompatCheckBox) bindings[18], (androidx.appcompat.widget.AppCompatTextView) bindings[8], (androidx.appcompat.widget.AppCompatTextView) bindings[22], (androidx.appcompat.widget.AppCompatTextView) bindings[11], (androidx.appcompat.widget.AppCompatTextView) bindings[24], (androidx.appcompat.widget.AppCompatTextView) bindings[14], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[23], (androidx.appcompat.widget.AppCompatTextView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[19], (androidx.appcompat.widget.AppCompatTextView) bindings[15]);
    // Slot 0 is the root ConstraintLayout, kept here because the parent declares no field for it.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // With the root's plain tag cleared, setRootTag links this binding to the root so a later bind
    // on that view returns it.
    setRootTag(root);
    // Leaves a rebind requested, so hasPendingBindings stays true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single dirty bit is used; any nonzero value means a pass is pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no change notification requests a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // A pass only resets the flag, after which hasPendingBindings returns false until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
