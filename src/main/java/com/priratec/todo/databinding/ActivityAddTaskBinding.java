/*
 * Holds typed, final references to the views of the activity_add_task layout and provides the
 * static ways to obtain them. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and bind wraps an existing view tree through
 * ViewDataBinding.bind. Both use the fixed layout id R.layout.activity_add_task, and overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). The class is abstract,
 * so the returned object is a subclass instance, such as the ActivityAddTaskBindingImpl that
 * DataBinderMapperImpl builds after checking the root tag. The constructor receives every view by
 * position and stores each one in its final field exactly once.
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

import com.google.android.flexbox.FlexboxLayout;
import com.priratec.todo.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import skin.support.widget.SkinCompatCheckBox;

public abstract class ActivityAddTaskBinding extends ViewDataBinding {
  @NonNull
  public final SkinCompatCheckBox addcontSwitch;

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
  public final ConstraintLayout clAssignTo;

  @NonNull
  public final ConstraintLayout clLow;

  @NonNull
  public final ConstraintLayout clNameType;

  @NonNull
  public final ConstraintLayout clNormal;

  @NonNull
  public final ConstraintLayout clOpen;

  @NonNull
  public final ConstraintLayout containerLayout14;

  @NonNull
  public final ConstraintLayout clPrioritySelect;

  @NonNull
  public final ConstraintLayout clRelatedToWhat;

  @NonNull
  public final ConstraintLayout containerLayout17;

  @NonNull
  public final ConstraintLayout containerLayout18;

  @NonNull
  public final ConstraintLayout containerLayout19;

  @NonNull
  public final ConstraintLayout clCompleted;

  @NonNull
  public final ConstraintLayout containerLayout20;

  @NonNull
  public final ConstraintLayout clWhatType;

  @NonNull
  public final ConstraintLayout clWhoType;

  @NonNull
  public final ConstraintLayout clWhoTypeSelect;

  @NonNull
  public final ConstraintLayout containerLayout24;

  @NonNull
  public final ConstraintLayout clContact;

  @NonNull
  public final ConstraintLayout containerLayout4;

  @NonNull
  public final ConstraintLayout containerLayout5;

  @NonNull
  public final ConstraintLayout clEventDate;

  @NonNull
  public final ConstraintLayout clEventType;

  @NonNull
  public final ConstraintLayout clHigh;

  @NonNull
  public final ConstraintLayout clLead;

  @NonNull
  public final AppCompatImageButton btAssignSearch;

  @NonNull
  public final FlexboxLayout flexboxLayout1;

  @NonNull
  public final FlexboxLayout flexboxLayout2;

  @NonNull
  public final AppCompatEditText etRelatedToWhatSearch;

  @NonNull
  public final AppCompatEditText etRelatedToWhoSearch;

  @NonNull
  public final AppCompatEditText etTitle;

  @NonNull
  public final RelativeLayout headerLayout;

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

  /**
   * etDesc is typed as MaterialEditText, while the other text inputs (etTitle and the three search
   * fields) are AppCompatEditText. Code reading etDesc gets that widget's API instead of the
   * AppCompat one.
   */
  @NonNull
  public final MaterialEditText etDesc;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout rlWhatType;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatImageButton btRelatedToWhatSearch;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @NonNull
  public final AppCompatImageButton btRelatedToWhoSearch;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView tvEventTypeValue;

  @NonNull
  public final AppCompatTextView textView11;

  @NonNull
  public final AppCompatTextView textView12;

  @NonNull
  public final AppCompatTextView textView13;

  @NonNull
  public final AppCompatTextView tvNameType;

  @NonNull
  public final AppCompatTextView tvNameTypeSelect;

  @NonNull
  public final AppCompatTextView textView16;

  @NonNull
  public final AppCompatTextView textView17;

  @NonNull
  public final AppCompatTextView textView18;

  @NonNull
  public final AppCompatTextView textView19;

  @NonNull
  public final AppCompatTextView textView2;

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
  public final AppCompatTextView textView25;

  @NonNull
  public final AppCompatTextView tvWhatTypeValue;

  @NonNull
  public final AppCompatTextView textView27;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final AppCompatTextView tvEndDateValue;

  @NonNull
  public final AppCompatTextView textView8;

  @NonNull
  public final AppCompatTextView textView9;

  /**
   * etAssignSearch is declared near the end, but its parameter position sits right after
   * clWhoTypeSelect. Only the parameter position matters for which view it receives.
   */
  @NonNull
  public final AppCompatEditText etAssignSearch;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * The parameter order differs from the field order, for example etAssignSearch comes after
   * clWhoTypeSelect and containerLayout24 comes after linearLayout3. Subclasses must pass views
   * by position in exactly this order, or views end up in the wrong fields.
   */
  public ActivityAddTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleTextView, SkinCompatCheckBox addcontSwitch, AppCompatTextView subtitleTextView,
      AppCompatImageButton btAssignSearch, AppCompatImageButton btRelatedToWhatSearch,
      AppCompatImageButton btRelatedToWhoSearch, RelativeLayout headerLayout, SkinCompatCheckBox cbCompleted,
      SkinCompatCheckBox cbContact, SkinCompatCheckBox cbHigh, SkinCompatCheckBox cbLead,
      SkinCompatCheckBox cbLow, SkinCompatCheckBox cbNormal, SkinCompatCheckBox cbOpen,
      ConstraintLayout clAssignTo, ConstraintLayout clCompleted, ConstraintLayout clContact,
      ConstraintLayout containerLayout4, ConstraintLayout containerLayout5, ConstraintLayout clEventDate,
      ConstraintLayout clEventType, ConstraintLayout clHigh, ConstraintLayout clLead,
      ConstraintLayout clLow, ConstraintLayout clNameType, ConstraintLayout clNormal,
      ConstraintLayout clOpen, ConstraintLayout containerLayout14, ConstraintLayout clPrioritySelect,
      ConstraintLayout clRelatedToWhat, ConstraintLayout containerLayout17, ConstraintLayout containerLayout18,
      ConstraintLayout containerLayout19, ConstraintLayout containerLayout20, ConstraintLayout clWhatType,
      ConstraintLayout clWhoType, ConstraintLayout clWhoTypeSelect, AppCompatEditText etAssignSearch,
      MaterialEditText etDesc, AppCompatEditText etRelatedToWhatSearch, AppCompatEditText etRelatedToWhoSearch,
      AppCompatEditText etTitle, FlexboxLayout flexboxLayout1, FlexboxLayout flexboxLayout2,
      AppCompatImageView ivDateIcon, AppCompatImageView imageView2, AppCompatImageView imageView3,
      LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3,
      ConstraintLayout containerLayout24, RelativeLayout relativeLayout1, RelativeLayout rlWhatType,
      NestedScrollView scrollView, AppCompatTextView textView1, AppCompatTextView textView2,
      AppCompatTextView textView3, AppCompatTextView textView4, AppCompatTextView textView5,
      AppCompatTextView textView6, AppCompatTextView tvEndDateValue, AppCompatTextView textView8,
      AppCompatTextView textView9, AppCompatTextView tvEventTypeValue, AppCompatTextView textView11,
      AppCompatTextView textView12, AppCompatTextView textView13, AppCompatTextView tvNameType,
      AppCompatTextView tvNameTypeSelect, AppCompatTextView textView16, AppCompatTextView textView17,
      AppCompatTextView textView18, AppCompatTextView textView19, AppCompatTextView textView20,
      AppCompatTextView tvStartDateValue, AppCompatTextView textView22, AppCompatTextView textView23,
      AppCompatTextView textView24, AppCompatTextView textView25, AppCompatTextView tvWhatTypeValue,
      AppCompatTextView textView27) {
    // Java requires the super call first. It hands the component, root view and _localFieldCount
    // to ViewDataBinding before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies a parameter into the field of the same name. The order of these
    // statements has no effect; only the parameter positions in the signature decide which view
    // lands in which field.
    this.addcontSwitch = addcontSwitch;
    this.cbCompleted = cbCompleted;
    this.cbContact = cbContact;
    this.cbHigh = cbHigh;
    this.cbLead = cbLead;
    this.cbLow = cbLow;
    this.cbNormal = cbNormal;
    this.cbOpen = cbOpen;
    this.clAssignTo = clAssignTo;
    this.clCompleted = clCompleted;
    this.clContact = clContact;
    this.containerLayout4 = containerLayout4;
    this.containerLayout5 = containerLayout5;
    this.clEventDate = clEventDate;
    this.clEventType = clEventType;
    this.clHigh = clHigh;
    this.clLead = clLead;
    this.clLow = clLow;
    this.clNameType = clNameType;
    this.clNormal = clNormal;
    this.clOpen = clOpen;
    this.containerLayout14 = containerLayout14;
    this.clPrioritySelect = clPrioritySelect;
    this.clRelatedToWhat = clRelatedToWhat;
    this.containerLayout17 = containerLayout17;
    this.containerLayout18 = containerLayout18;
    this.containerLayout19 = containerLayout19;
    this.containerLayout20 = containerLayout20;
    this.clWhatType = clWhatType;
    this.clWhoType = clWhoType;
    this.clWhoTypeSelect = clWhoTypeSelect;
    this.containerLayout24 = containerLayout24;
    this.etRelatedToWhatSearch = etRelatedToWhatSearch;
    this.etRelatedToWhoSearch = etRelatedToWhoSearch;
    this.etTitle = etTitle;
    this.btAssignSearch = btAssignSearch;
    this.flexboxLayout1 = flexboxLayout1;
    this.flexboxLayout2 = flexboxLayout2;
    this.headerLayout = headerLayout;
    this.ivDateIcon = ivDateIcon;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.etDesc = etDesc;
    this.relativeLayout1 = relativeLayout1;
    this.rlWhatType = rlWhatType;
    this.scrollView = scrollView;
    this.btRelatedToWhatSearch = btRelatedToWhatSearch;
    this.subtitleTextView = subtitleTextView;
    this.btRelatedToWhoSearch = btRelatedToWhoSearch;
    this.textView1 = textView1;
    this.tvEventTypeValue = tvEventTypeValue;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.tvNameType = tvNameType;
    this.tvNameTypeSelect = tvNameTypeSelect;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView2 = textView2;
    this.textView20 = textView20;
    this.tvStartDateValue = tvStartDateValue;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.tvWhatTypeValue = tvWhatTypeValue;
    this.textView27 = textView27;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.tvEndDateValue = tvEndDateValue;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.etAssignSearch = etAssignSearch;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ActivityAddTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both overloads share
    // one code path and the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the two-argument overload, which passes a null root and attachToRoot false. The
    // inflated root is not added to any parent, so the caller must attach binding.getRoot()
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Casts whatever inflateInternal returns for R.layout.activity_add_task. If the mapper chain
    // produced another binding type for that id, this line would throw ClassCastException.
    return (ActivityAddTaskBinding)ViewDataBinding.inflateInternal(inflater, com.priratec.todo.R.layout.activity_add_task, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument overload, with root fixed to null and attachToRoot fixed to false.
    return (ActivityAddTaskBinding)ViewDataBinding.inflateInternal(inflater, com.priratec.todo.R.layout.activity_add_task, null, false, component);
  }

  public static ActivityAddTaskBinding bind(@NonNull View view) {
    // The view passed here must already carry the tag "layout/activity_add_task_0".
    // DataBinderMapperImpl.getDataBinder throws RuntimeException when the tag is missing and
    // IllegalArgumentException when it differs.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the mapper case. The mapper's tag comparison is what ties the given
    // view to this layout, and the cast assumes that case returned ActivityAddTaskBindingImpl.
    return (ActivityAddTaskBinding)ViewDataBinding.bind(component, view, com.priratec.todo.R.layout.activity_add_task);
  }
}
