/*
 * Gives typed access to the views of the activity_eu19_add_viewing layout: one public final field
 * per view, each filled once by the constructor, plus static factories that create the binding.
 * The inflate overloads inflate the layout and the bind overloads wrap a view that is already
 * inflated. Both kinds end in a ViewDataBinding helper that receives
 * R.layout.activity_eu19_add_viewing and returns the concrete binding, whose constructor pulls
 * each view out of the hierarchy and passes it up to the constructor here. The shorter overloads
 * add DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, so each operation
 * has a single body. Nothing is held beyond the view references.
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
 * Cannot be created directly; callers get instances from the static inflate and bind methods
 * below. Those return whatever subclass the data binding runtime has for this layout, so code that
 * works with the views should be written against this type.
 */
public abstract class ActivityEu19AddViewingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView addcontLable;

  /**
   * addcontSwitch and the cb fields are SkinCompatCheckBox views, so the usual CheckBox calls for
   * reading and setting the checked state apply to them.
   */
  @NonNull
  public final SkinCompatCheckBox addcontSwitch;

  @NonNull
  public final AppCompatTextView addcontText;

  @NonNull
  public final AppCompatImageButton btRelatedToWhatSearch;

  @NonNull
  public final AppCompatImageButton btRelatedToWhoSearch;

  @NonNull
  public final RelativeLayout card;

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
  public final ConstraintLayout clDesc;

  @NonNull
  public final ConstraintLayout clEndDate;

  @NonNull
  public final ConstraintLayout clEventDate;

  @NonNull
  public final ConstraintLayout clHigh;

  @NonNull
  public final ConstraintLayout clLead;

  @NonNull
  public final ConstraintLayout clLow;

  @NonNull
  public final ConstraintLayout clNameType;

  @NonNull
  public final ConstraintLayout clNormal;

  @NonNull
  public final ConstraintLayout clOpen;

  /**
   * Filled from the view with id R.id.cl_Priority; that id keeps an upper-case P, unlike the other
   * ids.
   */
  @NonNull
  public final ConstraintLayout clPriority;

  @NonNull
  public final ConstraintLayout clPrioritySelect;

  @NonNull
  public final ConstraintLayout clRelatedToWhat;

  @NonNull
  public final ConstraintLayout clRelatedToWho;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final ConstraintLayout clSubType;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clTitleContent;

  @NonNull
  public final ConstraintLayout clViewingType;

  @NonNull
  public final ConstraintLayout clWhatType;

  @NonNull
  public final ConstraintLayout clWhoType;

  @NonNull
  public final ConstraintLayout clWhoTypeSelect;

  /**
   * etDesc is a MaterialEditText, while etTitle and the two search fields are AppCompatEditText.
   * Code that reads or styles the description must use that class's API.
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
  public final FlexboxLayout flWhatType;

  @NonNull
  public final AppCompatImageView ivEndDate;

  @NonNull
  public final AppCompatImageView ivSubType;

  @NonNull
  public final AppCompatImageView ivViewingType;

  @NonNull
  public final AppCompatImageView ivWhatType;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout llRelatedToWhat;

  /**
   * rlEndDate is typed ConstraintLayout, while rlSubType, rlViewingType and rlWhatType are
   * RelativeLayout. A cast or layout-params object built for it must use the ConstraintLayout
   * types.
   */
  @NonNull
  public final ConstraintLayout rlEndDate;

  @NonNull
  public final RelativeLayout rlSubType;

  @NonNull
  public final RelativeLayout rlViewingType;

  @NonNull
  public final RelativeLayout rlWhatType;

  /**
   * Nothing in this binding sets a layout manager or an adapter on rvListing, so the list shows
   * nothing until other code supplies both.
   */
  @NonNull
  public final RecyclerView rvListing;

  /**
   * The concrete binding fills this from slot 0 of its bindings array, the slot mapBindings uses
   * for the root view. It is also the view whose tag is cleared after binding.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvCompleted;

  @NonNull
  public final AppCompatTextView tvContact;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvEndDate;

  @NonNull
  public final AppCompatTextView tvEndDateIsRequired;

  @NonNull
  public final AppCompatTextView tvEndDateValue;

  @NonNull
  public final AppCompatTextView tvHigh;

  @NonNull
  public final AppCompatTextView tvLead;

  @NonNull
  public final AppCompatTextView tvLow;

  @NonNull
  public final AppCompatTextView tvNameType;

  @NonNull
  public final AppCompatTextView tvNameTypeSelect;

  @NonNull
  public final AppCompatTextView tvNormal;

  @NonNull
  public final AppCompatTextView tvOpen;

  @NonNull
  public final AppCompatTextView tvRelatedToIsRequired;

  @NonNull
  public final AppCompatTextView tvRelatedToWhat;

  @NonNull
  public final AppCompatTextView tvRelatedToWhatIsRequired;

  @NonNull
  public final AppCompatTextView tvRelatedToWho;

  /**
   * Filled from the view with id R.id.tv_schedule_task_priority (slot 23), so the field name and
   * the layout id do not match.
   */
  @NonNull
  public final AppCompatTextView tvSchedulePriority;

  @NonNull
  public final AppCompatTextView tvStartDateValue;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvSubType;

  @NonNull
  public final AppCompatTextView tvSubTypeIsRequired;

  @NonNull
  public final AppCompatTextView tvSubValue;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleIsRequired;

  @NonNull
  public final AppCompatTextView tvViewingType;

  @NonNull
  public final AppCompatTextView tvViewingTypeIsRequired;

  @NonNull
  public final AppCompatTextView tvWhatType;

  @NonNull
  public final AppCompatTextView tvWhatTypeValue;

  /**
   * Filled from tv_what_viewing_value, which is registered alongside rl_viewing_type and
   * iv_viewing_type rather than with the what-type views that feed tvWhatTypeValue.
   */
  @NonNull
  public final AppCompatTextView tvWhatViewingValue;

  @NonNull
  public final AppCompatTextView tvWhoType;

  public ActivityEu19AddViewingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView addcontLable, SkinCompatCheckBox addcontSwitch,
      AppCompatTextView addcontText, AppCompatImageButton btRelatedToWhatSearch,
      AppCompatImageButton btRelatedToWhoSearch, RelativeLayout card,
      SkinCompatCheckBox cbCompleted, SkinCompatCheckBox cbContact, SkinCompatCheckBox cbHigh,
      SkinCompatCheckBox cbLead, SkinCompatCheckBox cbLow, SkinCompatCheckBox cbNormal,
      SkinCompatCheckBox cbOpen, ConstraintLayout clCompleted, ConstraintLayout clContact,
      ConstraintLayout clDesc, ConstraintLayout clEndDate, ConstraintLayout clEventDate,
      ConstraintLayout clHigh, ConstraintLayout clLead, ConstraintLayout clLow,
      ConstraintLayout clNameType, ConstraintLayout clNormal, ConstraintLayout clOpen,
      ConstraintLayout clPriority, ConstraintLayout clPrioritySelect,
      ConstraintLayout clRelatedToWhat, ConstraintLayout clRelatedToWho,
      ConstraintLayout clStatus, ConstraintLayout clSubType, ConstraintLayout clTitle,
      ConstraintLayout clTitleContent, ConstraintLayout clViewingType,
      ConstraintLayout clWhatType, ConstraintLayout clWhoType, ConstraintLayout clWhoTypeSelect,
      MaterialEditText etDesc, AppCompatEditText etRelatedToWhatSearch,
      AppCompatEditText etRelatedToWhoSearch, AppCompatEditText etTitle, FlexboxLayout flWhatType,
      AppCompatImageView ivEndDate, AppCompatImageView ivSubType,
      AppCompatImageView ivViewingType, AppCompatImageView ivWhatType, LinearLayout llDate,
      LinearLayout llDesc, LinearLayout llRelatedToWhat, ConstraintLayout rlEndDate,
      RelativeLayout rlSubType, RelativeLayout rlViewingType, RelativeLayout rlWhatType,
      RecyclerView rvListing, NestedScrollView scrollView, AppCompatTextView tvCompleted,
      AppCompatTextView tvContact, AppCompatTextView tvDesc, AppCompatTextView tvEndDate,
      AppCompatTextView tvEndDateIsRequired, AppCompatTextView tvEndDateValue,
      AppCompatTextView tvHigh, AppCompatTextView tvLead, AppCompatTextView tvLow,
      AppCompatTextView tvNameType, AppCompatTextView tvNameTypeSelect,
      AppCompatTextView tvNormal, AppCompatTextView tvOpen,
      AppCompatTextView tvRelatedToIsRequired, AppCompatTextView tvRelatedToWhat,
      AppCompatTextView tvRelatedToWhatIsRequired, AppCompatTextView tvRelatedToWho,
      AppCompatTextView tvSchedulePriority, AppCompatTextView tvStartDateValue,
      AppCompatTextView tvStatus, AppCompatTextView tvSubType, AppCompatTextView tvSubTypeIsRequired,
      AppCompatTextView tvSubValue, AppCompatTextView tvTitle, AppCompatTextView tvTitleIsRequired,
      AppCompatTextView tvViewingType, AppCompatTextView tvViewingTypeIsRequired,
      AppCompatTextView tvWhatType, AppCompatTextView tvWhatTypeValue,
      AppCompatTextView tvWhatViewingValue, AppCompatTextView tvWhoType) {
    // The local field count goes to ViewDataBinding, which sizes its table of watched observable
    // fields from it. The concrete binding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Views are stored exactly as passed, in parameter order. Many parameters share a type, so a
    // caller that swaps two of them still compiles but binds the wrong view to a field.
    this.addcontLable = addcontLable;
    this.addcontSwitch = addcontSwitch;
    this.addcontText = addcontText;
    this.btRelatedToWhatSearch = btRelatedToWhatSearch;
    this.btRelatedToWhoSearch = btRelatedToWhoSearch;
    this.card = card;
    this.cbCompleted = cbCompleted;
    this.cbContact = cbContact;
    this.cbHigh = cbHigh;
    this.cbLead = cbLead;
    this.cbLow = cbLow;
    this.cbNormal = cbNormal;
    this.cbOpen = cbOpen;
    this.clCompleted = clCompleted;
    this.clContact = clContact;
    this.clDesc = clDesc;
    this.clEndDate = clEndDate;
    this.clEventDate = clEventDate;
    this.clHigh = clHigh;
    this.clLead = clLead;
    this.clLow = clLow;
    this.clNameType = clNameType;
    this.clNormal = clNormal;
    this.clOpen = clOpen;
    this.clPriority = clPriority;
    this.clPrioritySelect = clPrioritySelect;
    this.clRelatedToWhat = clRelatedToWhat;
    this.clRelatedToWho = clRelatedToWho;
    this.clStatus = clStatus;
    this.clSubType = clSubType;
    this.clTitle = clTitle;
    this.clTitleContent = clTitleContent;
    this.clViewingType = clViewingType;
    this.clWhatType = clWhatType;
    this.clWhoType = clWhoType;
    this.clWhoTypeSelect = clWhoTypeSelect;
    this.etDesc = etDesc;
    this.etRelatedToWhatSearch = etRelatedToWhatSearch;
    this.etRelatedToWhoSearch = etRelatedToWhoSearch;
    this.etTitle = etTitle;
    this.flWhatType = flWhatType;
    this.ivEndDate = ivEndDate;
    this.ivSubType = ivSubType;
    this.ivViewingType = ivViewingType;
    this.ivWhatType = ivWhatType;
    this.llDate = llDate;
    this.llDesc = llDesc;
    this.llRelatedToWhat = llRelatedToWhat;
    this.rlEndDate = rlEndDate;
    this.rlSubType = rlSubType;
    this.rlViewingType = rlViewingType;
    this.rlWhatType = rlWhatType;
    this.rvListing = rvListing;
    this.scrollView = scrollView;
    this.tvCompleted = tvCompleted;
    this.tvContact = tvContact;
    this.tvDesc = tvDesc;
    this.tvEndDate = tvEndDate;
    this.tvEndDateIsRequired = tvEndDateIsRequired;
    this.tvEndDateValue = tvEndDateValue;
    this.tvHigh = tvHigh;
    this.tvLead = tvLead;
    this.tvLow = tvLow;
    this.tvNameType = tvNameType;
    this.tvNameTypeSelect = tvNameTypeSelect;
    this.tvNormal = tvNormal;
    this.tvOpen = tvOpen;
    this.tvRelatedToIsRequired = tvRelatedToIsRequired;
    this.tvRelatedToWhat = tvRelatedToWhat;
    this.tvRelatedToWhatIsRequired = tvRelatedToWhatIsRequired;
    this.tvRelatedToWho = tvRelatedToWho;
    this.tvSchedulePriority = tvSchedulePriority;
    this.tvStartDateValue = tvStartDateValue;
    this.tvStatus = tvStatus;
    this.tvSubType = tvSubType;
    this.tvSubTypeIsRequired = tvSubTypeIsRequired;
    this.tvSubValue = tvSubValue;
    this.tvTitle = tvTitle;
    this.tvTitleIsRequired = tvTitleIsRequired;
    this.tvViewingType = tvViewingType;
    this.tvViewingTypeIsRequired = tvViewingTypeIsRequired;
    this.tvWhatType = tvWhatType;
    this.tvWhatTypeValue = tvWhatTypeValue;
    this.tvWhatViewingValue = tvWhatViewingValue;
    this.tvWhoType = tvWhoType;
  }

  /**
   * Inflates the layout with no parent and without attaching it, using the default binding
   * component. The caller then attaches the root itself, for example with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityEu19AddViewingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every one-argument inflate call ends here. The component is passed through unchanged and may
   * be null.
   */
  @Deprecated
  @NonNull
  public static ActivityEu19AddViewingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false means the returned root has no parent and no layout
    // params generated from one.
    return ViewDataBinding.<ActivityEu19AddViewingBinding>inflateInternal(inflater, R.layout.activity_eu19_add_viewing, null, false, component);
  }

  /**
   * Inflating against a parent lets the root take layout params from it. When attachToParent is
   * true the root is also added to that parent. With a null parent, nothing is attached.
   */
  @NonNull
  public static ActivityEu19AddViewingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEu19AddViewingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Same helper as the two-argument form, but the caller's parent and attach flag are passed
    // through unchanged.
    return ViewDataBinding.<ActivityEu19AddViewingBinding>inflateInternal(inflater, R.layout.activity_eu19_add_viewing, parent, attachToParent, component);
  }

  public static ActivityEu19AddViewingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEu19AddViewingBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding.bind for the binding class registered for
    // R.layout.activity_eu19_add_viewing with this view as its root. The cast narrows the general
    // ViewDataBinding result to this type.
    return (ActivityEu19AddViewingBinding)bind(component, view, R.layout.activity_eu19_add_viewing);
  }
}
