/*
 * Declares the binding type for R.layout.activity_add_viewing. It has one public final field per
 * bound view, filled once by the constructor, plus static helpers that produce an instance. The
 * helpers without a component argument fetch DataBindingUtil.getDefaultComponent() and pass it to
 * the matching deprecated variant. Those variants call ViewDataBinding.bind or inflateInternal
 * with the layout id and cast the result to this type. Because the class is abstract, any object
 * the helpers return is an instance of a subclass, and the constructor exists for that subclass's
 * super call.
 */
package com.priratec.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.priratec.todo.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import skin.support.widget.SkinCompatCheckBox;

/**
 * ViewDataBinding keeps the root view, the binding component and the rebind scheduling; this type
 * adds view references and factory methods on top.
 */
public abstract class ActivityAddViewingBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final SkinCompatCheckBox addcontSwitch;

  @NonNull
  public final AppCompatTextView textView2;

  /**
   * The two search buttons share a type, so the compiler cannot tell them apart; their order in
   * the constructor decides which view each field holds.
   */
  @NonNull
  public final AppCompatImageButton btnWhatSearch;

  @NonNull
  public final AppCompatImageButton btnWhoSearch;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final SkinCompatCheckBox cbCompleted;

  @NonNull
  public final SkinCompatCheckBox cbContact;

  @NonNull
  public final SkinCompatCheckBox cbHigh;

  @NonNull
  public final SkinCompatCheckBox cbLead;

  @NonNull
  public final SkinCompatCheckBox cbLow;

  @NonNull
  public final SkinCompatCheckBox cbNormal;

  @NonNull
  public final SkinCompatCheckBox cbOpen;

  @NonNull
  public final ConstraintLayout clCompleted;

  @NonNull
  public final ConstraintLayout clContact;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout clEventDate;

  @NonNull
  public final ConstraintLayout clHigh;

  @NonNull
  public final ConstraintLayout clLead;

  @NonNull
  public final ConstraintLayout clLow;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final ConstraintLayout clNormal;

  @NonNull
  public final ConstraintLayout clOpen;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ConstraintLayout clPrioritySelect;

  @NonNull
  public final ConstraintLayout clRelatedToWhat;

  @NonNull
  public final ConstraintLayout constraintLayout15;

  @NonNull
  public final ConstraintLayout constraintLayout16;

  @NonNull
  public final ConstraintLayout constraintLayout17;

  @NonNull
  public final ConstraintLayout constraintLayout18;

  @NonNull
  public final ConstraintLayout clViewingType;

  @NonNull
  public final ConstraintLayout clWhatType;

  @NonNull
  public final ConstraintLayout constraintLayout21;

  @NonNull
  public final ConstraintLayout constraintLayout22;

  /**
   * The only MaterialEditText here; the other three edit fields are plain AppCompatEditText.
   */
  @NonNull
  public final MaterialEditText etDesc;

  @NonNull
  public final AppCompatEditText etRelatedToWhatSearch;

  @NonNull
  public final AppCompatEditText etRelatedToWhoSearch;

  @NonNull
  public final AppCompatEditText etTitle;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final AppCompatImageView ivDateIcon;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout23;

  /**
   * Both fields are RelativeLayout, so child views added to them take RelativeLayout.LayoutParams
   * rather than ConstraintLayout ones.
   */
  @NonNull
  public final RelativeLayout clViewingTypeSelect;

  @NonNull
  public final RelativeLayout clWhatTypeSelect;

  /**
   * The only RecyclerView in this binding; ActivityAddTaskBindingImpl passes no RecyclerView to
   * its own parent.
   */
  @NonNull
  public final RecyclerView rvListing;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final AppCompatTextView tvEndDateValue;

  @NonNull
  public final AppCompatTextView textView9;

  @NonNull
  public final AppCompatTextView textView10;

  @NonNull
  public final AppCompatTextView textView11;

  @NonNull
  public final AppCompatTextView textView12;

  @NonNull
  public final AppCompatTextView textView13;

  @NonNull
  public final AppCompatTextView textView14;

  @NonNull
  public final AppCompatTextView textView15;

  @NonNull
  public final AppCompatTextView textView16;

  @NonNull
  public final AppCompatTextView tvRelatedToWhat;

  @NonNull
  public final AppCompatTextView textView18;

  @NonNull
  public final AppCompatTextView tvRelatedToWho;

  @NonNull
  public final AppCompatTextView textView20;

  @NonNull
  public final AppCompatTextView tvStartDateValue;

  @NonNull
  public final AppCompatTextView textView22;

  @NonNull
  public final AppCompatTextView textView23;

  @NonNull
  public final AppCompatTextView textView24;

  @NonNull
  public final AppCompatTextView tvViewingType;

  @NonNull
  public final AppCompatTextView textView26;

  @NonNull
  public final AppCompatTextView tvWhatTypeValue;

  @NonNull
  public final AppCompatTextView tvWhatViewingValue;

  @NonNull
  public final AppCompatTextView textView29;

  /**
   * Parameters arrive in the same order as the fields, and each is assigned to the field of the
   * same name. A subclass must pass views in exactly this order: many neighbours share a type, so
   * a swap would compile but wire the wrong view.
   */
  public ActivityAddViewingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textView1, SkinCompatCheckBox addcontSwitch, AppCompatTextView textView2,
      AppCompatImageButton btnWhatSearch, AppCompatImageButton btnWhoSearch,
      RelativeLayout relativeLayout1, SkinCompatCheckBox cbCompleted, SkinCompatCheckBox cbContact,
      SkinCompatCheckBox cbHigh, SkinCompatCheckBox cbLead, SkinCompatCheckBox cbLow,
      SkinCompatCheckBox cbNormal, SkinCompatCheckBox cbOpen, ConstraintLayout clCompleted,
      ConstraintLayout clContact, ConstraintLayout constraintLayout3,
      ConstraintLayout constraintLayout4, ConstraintLayout clEventDate,
      ConstraintLayout clHigh, ConstraintLayout clLead,
      ConstraintLayout clLow, ConstraintLayout constraintLayout9,
      ConstraintLayout clNormal, ConstraintLayout clOpen,
      ConstraintLayout constraintLayout12, ConstraintLayout clPrioritySelect,
      ConstraintLayout clRelatedToWhat, ConstraintLayout constraintLayout15,
      ConstraintLayout constraintLayout16, ConstraintLayout constraintLayout17,
      ConstraintLayout constraintLayout18, ConstraintLayout clViewingType,
      ConstraintLayout clWhatType, ConstraintLayout constraintLayout21,
      ConstraintLayout constraintLayout22, MaterialEditText etDesc,
      AppCompatEditText etRelatedToWhatSearch, AppCompatEditText etRelatedToWhoSearch, AppCompatEditText etTitle,
      FlexboxLayout flexboxLayout, AppCompatImageView ivDateIcon, AppCompatImageView imageView2,
      AppCompatImageView imageView3, LinearLayout linearLayout1, LinearLayout linearLayout2,
      LinearLayout linearLayout3, ConstraintLayout constraintLayout23,
      RelativeLayout clViewingTypeSelect, RelativeLayout clWhatTypeSelect, RecyclerView rvListing,
      NestedScrollView svContent, AppCompatTextView textView3, AppCompatTextView textView4,
      AppCompatTextView textView5, AppCompatTextView textView6, AppCompatTextView textView7,
      AppCompatTextView tvEndDateValue, AppCompatTextView textView9, AppCompatTextView textView10,
      AppCompatTextView textView11, AppCompatTextView textView12, AppCompatTextView textView13,
      AppCompatTextView textView14, AppCompatTextView textView15, AppCompatTextView textView16,
      AppCompatTextView tvRelatedToWhat, AppCompatTextView textView18, AppCompatTextView tvRelatedToWho,
      AppCompatTextView textView20, AppCompatTextView tvStartDateValue, AppCompatTextView textView22,
      AppCompatTextView textView23, AppCompatTextView textView24, AppCompatTextView tvViewingType,
      AppCompatTextView textView26, AppCompatTextView tvWhatTypeValue, AppCompatTextView tvWhatViewingValue,
      AppCompatTextView textView29) {
    // _bindingComponent and _root go to ViewDataBinding unchanged. _localFieldCount sizes the
    // parent's table of observed local fields; ActivityAddTaskBindingImpl passes 0 to its parent
    // because it observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.addcontSwitch = addcontSwitch;
    this.textView2 = textView2;
    this.btnWhatSearch = btnWhatSearch;
    this.btnWhoSearch = btnWhoSearch;
    this.relativeLayout1 = relativeLayout1;
    this.cbCompleted = cbCompleted;
    this.cbContact = cbContact;
    this.cbHigh = cbHigh;
    this.cbLead = cbLead;
    this.cbLow = cbLow;
    this.cbNormal = cbNormal;
    this.cbOpen = cbOpen;
    this.clCompleted = clCompleted;
    this.clContact = clContact;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.clEventDate = clEventDate;
    this.clHigh = clHigh;
    this.clLead = clLead;
    this.clLow = clLow;
    this.constraintLayout9 = constraintLayout9;
    this.clNormal = clNormal;
    this.clOpen = clOpen;
    this.constraintLayout12 = constraintLayout12;
    this.clPrioritySelect = clPrioritySelect;
    this.clRelatedToWhat = clRelatedToWhat;
    this.constraintLayout15 = constraintLayout15;
    this.constraintLayout16 = constraintLayout16;
    this.constraintLayout17 = constraintLayout17;
    this.constraintLayout18 = constraintLayout18;
    this.clViewingType = clViewingType;
    this.clWhatType = clWhatType;
    this.constraintLayout21 = constraintLayout21;
    this.constraintLayout22 = constraintLayout22;
    this.etDesc = etDesc;
    this.etRelatedToWhatSearch = etRelatedToWhatSearch;
    this.etRelatedToWhoSearch = etRelatedToWhoSearch;
    this.etTitle = etTitle;
    this.flexboxLayout = flexboxLayout;
    this.ivDateIcon = ivDateIcon;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.constraintLayout23 = constraintLayout23;
    this.clViewingTypeSelect = clViewingTypeSelect;
    this.clWhatTypeSelect = clWhatTypeSelect;
    this.rvListing = rvListing;
    this.svContent = svContent;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.tvEndDateValue = tvEndDateValue;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.tvRelatedToWhat = tvRelatedToWhat;
    this.textView18 = textView18;
    this.tvRelatedToWho = tvRelatedToWho;
    this.textView20 = textView20;
    this.tvStartDateValue = tvStartDateValue;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.tvViewingType = tvViewingType;
    this.textView26 = textView26;
    this.tvWhatTypeValue = tvWhatTypeValue;
    this.tvWhatViewingValue = tvWhatViewingValue;
    // Because the parent constructor ran first, the root and component are already in place by the
    // time these fields are set.
    this.textView29 = textView29;
  }

  /**
   * For a view tree already inflated from activity_add_viewing. It uses the app-wide default
   * component, which stays null unless one was set through DataBindingUtil.
   */
  public static ActivityAddViewingBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddViewingBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up a binder for the layout id and builds the binding for view.
    // The cast throws ClassCastException if the result is some other binding type. component may
    // be null.
    return (ActivityAddViewingBinding)ViewDataBinding.bind(component, view, R.layout.activity_add_viewing);
  }

  @NonNull
  public static ActivityAddViewingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddViewingBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // root supplies layout params for the inflated root. With attachToParent true the view is also
    // added to root; with false it is only sized against it. A null root behaves like inflate.
    return inflateWithParentAndComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddViewingBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object component) {
    return (ActivityAddViewingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_viewing, root, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddViewingBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as inflateWithParentAndComponent called with no root and no attach; both pass the same
    // layout id to inflateInternal.
    return (ActivityAddViewingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_viewing, null, false, component);
  }


}
