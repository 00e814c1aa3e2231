/*
 * Gives typed access to the views of the activity_create_phase layout, including the commercial
 * property block, and holds the view model the form is bound to. The static inflate overloads
 * build the layout, and bind wraps an already inflated root. Each goes through ViewDataBinding,
 * which creates the concrete subclass and hands every view to the constructor. The subclass's
 * setVm stores the view model in mVm, and getVm reads it back.
 */
package com.priratec.properties.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.common.view.MyLinearlayout;
import com.priratec.properties.R;

import skin.support.widget.SkinCompatTextView;

import androidx.appcompat.widget.AppCompatEditText;
import com.priratec.properties.model.CreateCommercialOfficeViewModel;

/**
 * One final field per view with an id, each set once in the constructor.
 */
public abstract class ActivityCreatePhaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageButton imgBack;

  @NonNull
  public final LinearLayoutCompat llCustomField;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final MyLinearlayout myLinearLayout;

  @NonNull
  public final RecyclerView rvCustomField;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final SkinCompatTextView tvDraft;

  @NonNull
  public final SkinCompatTextView tvSubmit;

  @NonNull
  public final LinearLayout llCommercialProperty;

  /**
   * Typed as a text view, not an edit field: the subclass writes the picked landlord name into it,
   * as it does for the agent and management company rows.
   */
  @NonNull
  public final AppCompatTextView etBuildingLandlord;

  @NonNull
  public final AppCompatTextView etPropertyAgent;

  @NonNull
  public final AppCompatTextView etEstateManagementCompany;

  /**
   * The only editable view in the commercial property block; nothing in these bindings reads it
   * back.
   */
  @NonNull
  public final AppCompatEditText etRemark;

  @NonNull
  public final AppCompatTextView tvCancel;

  /** The commercial property forms' view model; with one set the form shows their own rows. */
  @Nullable
  protected CreateCommercialOfficeViewModel mVm;

  /**
   * Besides setting mVm, the subclass switches visibility, the rvDetail adapter and the form
   * observer. Callers should therefore use this method rather than write mVm directly.
   */
  public abstract void setVm(@Nullable CreateCommercialOfficeViewModel vm);

  @Nullable
  public CreateCommercialOfficeViewModel getVm() {
    // Null until setVm receives a view model, and again after setVm(null).
    return mVm;
  }

  /**
   * The arguments follow the field order above. The subclass picks each one from its bindings
   * slot, so the two lists must be kept in step.
   */
  public ActivityCreatePhaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ConstraintLayout root, ImageButton imgBack,
      LinearLayoutCompat llCustomField, LinearLayout llSubmit, MyLinearlayout myLinearLayout,
      RecyclerView rvCustomField, RecyclerView rvDetail, AppCompatTextView title,
      SkinCompatTextView tvDraft, SkinCompatTextView tvSubmit, LinearLayout llCommercialProperty,
      AppCompatTextView etBuildingLandlord, AppCompatTextView etPropertyAgent,
      AppCompatTextView etEstateManagementCompany, AppCompatEditText etRemark, AppCompatTextView tvCancel) {
    // _localFieldCount sizes the parent's table of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.root = root;
    this.imgBack = imgBack;
    this.llCustomField = llCustomField;
    this.llSubmit = llSubmit;
    this.myLinearLayout = myLinearLayout;
    this.rvCustomField = rvCustomField;
    this.rvDetail = rvDetail;
    this.title = title;
    this.tvDraft = tvDraft;
    this.tvSubmit = tvSubmit;
    this.llCommercialProperty = llCommercialProperty;
    this.etBuildingLandlord = etBuildingLandlord;
    this.etPropertyAgent = etPropertyAgent;
    this.etEstateManagementCompany = etEstateManagementCompany;
    this.etRemark = etRemark;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static ActivityCreatePhaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Fetches the default component, then inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreatePhaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null parent and false, the root stays detached and has no container layout params.
    return ViewDataBinding.<ActivityCreatePhaseBinding>inflateInternal(inflater, R.layout.activity_create_phase, null, false, component);
  }

  @NonNull
  public static ActivityCreatePhaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreatePhaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreatePhaseBinding>inflateInternal(inflater, R.layout.activity_create_phase, root, attachToRoot, component);
  }

  public static ActivityCreatePhaseBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreatePhaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_create_phase tree.
    return (ActivityCreatePhaseBinding)bind(component, view, R.layout.activity_create_phase);
  }
}
