/*
 * Declares a typed, final handle for each view of the schedule-task layout, plus static entry
 * points that inflate or bind that layout. Every inflate overload ends in inflateInternal with
 * R.layout.activity_create_schedule_task. Overloads without a component fill in DataBindingUtil's
 * default component, and the one-argument form uses no parent and does not attach. bind wraps a
 * view that is already inflated and casts the result to this type. The constructor only stores
 * views that a concrete subclass has already resolved, so each field is set exactly once.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.priratec.todo.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import skin.support.widget.SkinCompatCheckBox;

/**
 * Abstract because view lookup and the dirty-flag handling live in a subclass; callers obtain
 * instances through inflate or bind.
 */
public abstract class ActivityCreateScheduleTaskBinding extends ViewDataBinding {
  /**
   * Holds the view with id addcont_chipGroup, slot 27 in the subclass's id table; the field name
   * does not follow the id.
   */
  @NonNull
  public final FlexboxLayout chipGroup;

  /**
   * Holds the addcont_price container (slot 31), which groups the target field with its add and
   * subtract labels.
   */
  @NonNull
  public final ConstraintLayout price;

  /**
   * Holds the addcont_select_image view (slot 28), which sits beside chipGroup in the type row.
   */
  @NonNull
  public final AppCompatImageView selectImage;

  /**
   * The daily, weekly and monthly boxes are separate views with no link between them here, so any
   * one-of-three rule must be enforced by the screen.
   */
  @NonNull
  public final SkinCompatCheckBox cbDaily;

  /**
   * The priority boxes (low, normal, high) likewise carry no grouping of their own.
   */
  @NonNull
  public final SkinCompatCheckBox cbHigh;

  @NonNull
  public final SkinCompatCheckBox cbLow;

  @NonNull
  public final SkinCompatCheckBox cbMonthly;

  @NonNull
  public final SkinCompatCheckBox cbNormal;

  @NonNull
  public final SkinCompatCheckBox cbWeekly;

  @NonNull
  public final ConstraintLayout clAssignTo;

  @NonNull
  public final ConstraintLayout dailyLayout;

  @NonNull
  public final ConstraintLayout endDateContainer;

  @NonNull
  public final ConstraintLayout frequencyLayout;

  @NonNull
  public final ConstraintLayout highPriLayout;

  @NonNull
  public final ConstraintLayout lowPriLayout;

  @NonNull
  public final ConstraintLayout monthlyLayout;

  @NonNull
  public final ConstraintLayout normalPriLayout;

  @NonNull
  public final ConstraintLayout priorityLayout;

  @NonNull
  public final ConstraintLayout targetLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ConstraintLayout titleContentLayout;

  @NonNull
  public final ConstraintLayout typeLayout;

  @NonNull
  public final ConstraintLayout weeklyLayout;

  /**
   * The description input is a MaterialEditText, unlike the AppCompatEditText used for title and
   * target, so its API differs from theirs.
   */
  @NonNull
  public final MaterialEditText etDesc;

  @NonNull
  public final AppCompatEditText etTarget;

  @NonNull
  public final AppCompatEditText etTitle;

  @NonNull
  public final AppCompatImageView endDateIcon;

  @NonNull
  public final LinearLayout descLayout;

  @NonNull
  public final RelativeLayout endDateLayout;

  @NonNull
  public final RelativeLayout typeSelectLayout;

  /**
   * List for assignees, from rv_assign (slot 49); an adapter and a layout manager must be set
   * before it shows any rows.
   */
  @NonNull
  public final RecyclerView rvAssign;

  /**
   * Holds tv_add (slot 34), one side of the price container; subtractLabel holds tv_subtract (slot
   * 32).
   */
  @NonNull
  public final AppCompatTextView addLabel;

  @NonNull
  public final AppCompatTextView assignToLabel;

  @NonNull
  public final AppCompatTextView assignToRequiredLabel;

  @NonNull
  public final AppCompatTextView dailyLabel;

  @NonNull
  public final AppCompatTextView descLabel;

  @NonNull
  public final AppCompatTextView endDateLabel;

  @NonNull
  public final AppCompatTextView endDateRequiredLabel;

  /**
   * Text view that shows the chosen end date, from tv_end_date_value (slot 11), inside
   * endDateLayout next to endDateIcon.
   */
  @NonNull
  public final AppCompatTextView tvEndDateValue;

  @NonNull
  public final AppCompatTextView highLabel;

  @NonNull
  public final AppCompatTextView lowLabel;

  @NonNull
  public final AppCompatTextView monthlyLabel;

  @NonNull
  public final AppCompatTextView normalLabel;

  @NonNull
  public final AppCompatTextView frequencyLabel;

  @NonNull
  public final AppCompatTextView priorityLabel;

  @NonNull
  public final AppCompatTextView targetLabel;

  @NonNull
  public final AppCompatTextView typeLabel;

  @NonNull
  public final AppCompatTextView subtractLabel;

  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final AppCompatTextView titleRequiredLabel;

  /**
   * Holds tv_type (slot 26), the selected type shown inside typeSelectLayout; typeLabel is the
   * heading for that row.
   */
  @NonNull
  public final AppCompatTextView tvType;

  @NonNull
  public final AppCompatTextView weeklyLabel;

  /**
   * The parameter order is a contract with the subclass, which passes its casts in this same
   * sequence; reordering either side mismatches views and fields. _localFieldCount tells the base
   * class how many observables to track.
   */
  public ActivityCreateScheduleTaskBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlexboxLayout chipGroup, ConstraintLayout price,
      AppCompatImageView selectImage, SkinCompatCheckBox cbDaily,
      SkinCompatCheckBox cbHigh, SkinCompatCheckBox cbLow,
      SkinCompatCheckBox cbMonthly, SkinCompatCheckBox cbNormal,
      SkinCompatCheckBox cbWeekly, ConstraintLayout clAssignTo,
      ConstraintLayout dailyLayout, ConstraintLayout endDateContainer,
      ConstraintLayout frequencyLayout, ConstraintLayout highPriLayout,
      ConstraintLayout lowPriLayout, ConstraintLayout monthlyLayout,
      ConstraintLayout normalPriLayout, ConstraintLayout priorityLayout,
      ConstraintLayout targetLayout, ConstraintLayout titleLayout,
      ConstraintLayout titleContentLayout, ConstraintLayout typeLayout,
      ConstraintLayout weeklyLayout, MaterialEditText etDesc,
      AppCompatEditText etTarget, AppCompatEditText etTitle,
      AppCompatImageView endDateIcon, LinearLayout descLayout, RelativeLayout endDateLayout,
      RelativeLayout typeSelectLayout, RecyclerView rvAssign,
      AppCompatTextView addLabel, AppCompatTextView assignToLabel,
      AppCompatTextView assignToRequiredLabel, AppCompatTextView dailyLabel,
      AppCompatTextView descLabel, AppCompatTextView endDateLabel,
      AppCompatTextView endDateRequiredLabel, AppCompatTextView tvEndDateValue,
      AppCompatTextView highLabel, AppCompatTextView lowLabel, AppCompatTextView monthlyLabel,
      AppCompatTextView normalLabel, AppCompatTextView frequencyLabel,
      AppCompatTextView priorityLabel, AppCompatTextView targetLabel,
      AppCompatTextView typeLabel, AppCompatTextView subtractLabel,
      AppCompatTextView titleLabel, AppCompatTextView titleRequiredLabel,
      AppCompatTextView tvType, AppCompatTextView weeklyLabel) {
    // The base class must be initialised with the component, root and observable count before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.chipGroup = chipGroup;
    this.price = price;
    this.selectImage = selectImage;
    this.cbDaily = cbDaily;
    this.cbHigh = cbHigh;
    this.cbLow = cbLow;
    this.cbMonthly = cbMonthly;
    this.cbNormal = cbNormal;
    this.cbWeekly = cbWeekly;
    this.clAssignTo = clAssignTo;
    this.dailyLayout = dailyLayout;
    this.endDateContainer = endDateContainer;
    this.frequencyLayout = frequencyLayout;
    this.highPriLayout = highPriLayout;
    this.lowPriLayout = lowPriLayout;
    this.monthlyLayout = monthlyLayout;
    this.normalPriLayout = normalPriLayout;
    this.priorityLayout = priorityLayout;
    this.targetLayout = targetLayout;
    this.titleLayout = titleLayout;
    this.titleContentLayout = titleContentLayout;
    this.typeLayout = typeLayout;
    this.weeklyLayout = weeklyLayout;
    this.etDesc = etDesc;
    this.etTarget = etTarget;
    this.etTitle = etTitle;
    this.endDateIcon = endDateIcon;
    this.descLayout = descLayout;
    this.endDateLayout = endDateLayout;
    this.typeSelectLayout = typeSelectLayout;
    this.rvAssign = rvAssign;
    this.addLabel = addLabel;
    this.assignToLabel = assignToLabel;
    this.assignToRequiredLabel = assignToRequiredLabel;
    this.dailyLabel = dailyLabel;
    this.descLabel = descLabel;
    this.endDateLabel = endDateLabel;
    this.endDateRequiredLabel = endDateRequiredLabel;
    this.tvEndDateValue = tvEndDateValue;
    this.highLabel = highLabel;
    this.lowLabel = lowLabel;
    this.monthlyLabel = monthlyLabel;
    this.normalLabel = normalLabel;
    this.frequencyLabel = frequencyLabel;
    this.priorityLabel = priorityLabel;
    this.targetLabel = targetLabel;
    this.typeLabel = typeLabel;
    this.subtractLabel = subtractLabel;
    this.titleLabel = titleLabel;
    this.titleRequiredLabel = titleRequiredLabel;
    this.tvType = tvType;
    this.weeklyLabel = weeklyLabel;
  }

  /**
   * Convenience form: no parent and no attachment, with the default component.
   */
  @NonNull
  public static ActivityCreateScheduleTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and attachToRoot false, LayoutInflater does not resolve the root's layout
   * parameters against a parent; the caller adds the returned root view wherever it is needed.
   */
  @Deprecated
  @NonNull
  public static ActivityCreateScheduleTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateScheduleTaskBinding>inflateInternal(inflater, R.layout.activity_create_schedule_task, null, false, component);
  }

  /**
   * When root is non-null it is used to resolve layout parameters; with attachToRoot true, the
   * inflated view is also added to root.
   */
  @NonNull
  public static ActivityCreateScheduleTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The form every other inflate overload reaches: it forwards parent, attach flag and component
   * unchanged to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ActivityCreateScheduleTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateScheduleTaskBinding>inflateInternal(inflater, R.layout.activity_create_schedule_task, root, attachToRoot, component);
  }

  /**
   * For a view that is already inflated, such as one set as the activity's content, using the
   * default component.
   */
  public static ActivityCreateScheduleTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the inherited static bind, which checks the view against this layout id; the cast
   * to this type relies on that layout producing this binding class.
   */
  @Deprecated
  public static ActivityCreateScheduleTaskBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCreateScheduleTaskBinding)bind(component, view, R.layout.activity_create_schedule_task);
  }
}
