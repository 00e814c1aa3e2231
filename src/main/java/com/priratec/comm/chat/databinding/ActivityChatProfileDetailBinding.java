/*
 * Declares the binding for activity_chat_profile_detail, whose views include an AppBarLayout, a
 * CollapsingToolbarLayout, a RecyclerView and eleven label and value pairs of AppCompatTextView.
 * Thirty-six public final fields hold these views, and the constructor stores each one once. The
 * static helpers inflate or bind the layout through ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_chat_profile_detail. Helpers without a component argument use
 * DataBindingUtil.getDefaultComponent(). ActivityChatProfileDetailBindingImpl fills the fields
 * from the views it maps by id.
 */
package com.priratec.comm.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.priratec.comm.chat.R;

import skin.support.widget.SkinCompatImageView;
import skin.support.widget.SkinCompatTextView;

abstract public class ActivityChatProfileDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * RecyclerView mapped from R.id.contact_flex; this binding sets neither its adapter nor its
   * layout manager.
   */
  @NonNull
  public final RecyclerView contactFlex;

  /**
   * Mapped from R.id.imageview. It is a SkinCompatImageView from the skin support library, as are
   * the two SkinCompatTextView fields below.
   */
  @NonNull
  public final SkinCompatImageView imageView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as a plain TextView, unlike the AppCompatTextView fields further down.
   */
  @NonNull
  public final TextView ivContactName;

  @NonNull
  public final ImageView ivSculpture;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final SkinCompatTextView leadDetailButton;

  /**
   * A bare View with no widget type, mapped from R.id.line.
   */
  @NonNull
  public final View line;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Label and value fields come in eleven pairs, such as tvDateLabel with tvDateValue; each one is
   * a separate AppCompatTextView with its own id.
   */
  @NonNull
  public final AppCompatTextView tvDateLabel;

  @NonNull
  public final AppCompatTextView tvDateValue;

  @NonNull
  public final AppCompatTextView tvDescriptionLabel;

  @NonNull
  public final AppCompatTextView tvDescriptionValue;

  @NonNull
  public final AppCompatTextView tvEmailLabel;

  @NonNull
  public final AppCompatTextView tvEmailValue;

  @NonNull
  public final AppCompatTextView tvGenderLabel;

  @NonNull
  public final AppCompatTextView tvGenderValue;

  @NonNull
  public final AppCompatTextView tvLanguageLabel;

  @NonNull
  public final AppCompatTextView tvLanguageValue;

  @NonNull
  public final AppCompatTextView tvMobileLabel;

  @NonNull
  public final AppCompatTextView tvMobileValue;

  @NonNull
  public final AppCompatTextView tvNameLabel;

  @NonNull
  public final AppCompatTextView tvNameValue;

  @NonNull
  public final AppCompatTextView tvRatingLabel;

  @NonNull
  public final AppCompatTextView tvRatingValue;

  @NonNull
  public final AppCompatTextView tvSourceLabel;

  @NonNull
  public final AppCompatTextView tvSourceValue;

  @NonNull
  public final AppCompatTextView tvStatusLabel;

  @NonNull
  public final AppCompatTextView tvStatusValue;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWhatsappLabel;

  @NonNull
  public final AppCompatTextView tvWhatsappValue;

  @NonNull
  public final SkinCompatTextView viewInsightsButton;

  /**
   * The only LinearLayout among the fields, mapped from R.id.view_top.
   */
  @NonNull
  public final LinearLayout viewTop;

  /**
   * Parameters follow the field order declared above. ActivityChatProfileDetailBindingImpl passes
   * its cast slots in this same order, so any new or moved view must change both signatures
   * together.
   */
  public ActivityChatProfileDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ConstraintLayout clTop, RecyclerView contactFlex,
      SkinCompatImageView imageView, ImageView ivBack, TextView ivContactName,
      ImageView ivSculpture, ConstraintLayout layout, SkinCompatTextView leadDetailButton,
      View line, CollapsingToolbarLayout toolbarLayout, AppCompatTextView tvDateLabel,
      AppCompatTextView tvDateValue, AppCompatTextView tvDescriptionLabel,
      AppCompatTextView tvDescriptionValue, AppCompatTextView tvEmailLabel,
      AppCompatTextView tvEmailValue, AppCompatTextView tvGenderLabel,
      AppCompatTextView tvGenderValue, AppCompatTextView tvLanguageLabel,
      AppCompatTextView tvLanguageValue, AppCompatTextView tvMobileLabel,
      AppCompatTextView tvMobileValue, AppCompatTextView tvNameLabel, AppCompatTextView tvNameValue,
      AppCompatTextView tvRatingLabel, AppCompatTextView tvRatingValue,
      AppCompatTextView tvSourceLabel, AppCompatTextView tvSourceValue,
      AppCompatTextView tvStatusLabel, AppCompatTextView tvStatusValue, AppCompatTextView tvTitle,
      AppCompatTextView tvWhatsappLabel, AppCompatTextView tvWhatsappValue,
      SkinCompatTextView viewInsightsButton, LinearLayout viewTop) {
    // Passes the component, root and observable-field count to ViewDataBinding before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.clTop = clTop;
    this.contactFlex = contactFlex;
    this.imageView = imageView;
    this.ivBack = ivBack;
    this.ivContactName = ivContactName;
    this.ivSculpture = ivSculpture;
    this.layout = layout;
    this.leadDetailButton = leadDetailButton;
    this.line = line;
    this.toolbarLayout = toolbarLayout;
    this.tvDateLabel = tvDateLabel;
    this.tvDateValue = tvDateValue;
    this.tvDescriptionLabel = tvDescriptionLabel;
    this.tvDescriptionValue = tvDescriptionValue;
    this.tvEmailLabel = tvEmailLabel;
    this.tvEmailValue = tvEmailValue;
    this.tvGenderLabel = tvGenderLabel;
    this.tvGenderValue = tvGenderValue;
    this.tvLanguageLabel = tvLanguageLabel;
    this.tvLanguageValue = tvLanguageValue;
    this.tvMobileLabel = tvMobileLabel;
    this.tvMobileValue = tvMobileValue;
    this.tvNameLabel = tvNameLabel;
    this.tvNameValue = tvNameValue;
    this.tvRatingLabel = tvRatingLabel;
    this.tvRatingValue = tvRatingValue;
    this.tvSourceLabel = tvSourceLabel;
    this.tvSourceValue = tvSourceValue;
    this.tvStatusLabel = tvStatusLabel;
    this.tvStatusValue = tvStatusValue;
    this.tvTitle = tvTitle;
    this.tvWhatsappLabel = tvWhatsappLabel;
    this.tvWhatsappValue = tvWhatsappValue;
    this.viewInsightsButton = viewInsightsButton;
    this.viewTop = viewTop;
  }

  /**
   * Binds an already inflated view using the default component; the view is expected to be the
   * root of activity_chat_profile_detail.
   */
  public static ActivityChatProfileDetailBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatProfileDetailBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityChatProfileDetailBinding)bind(component, view, R.layout.activity_chat_profile_detail);
  }

  @NonNull
  public static ActivityChatProfileDetailBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatProfileDetailBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
    // Delegates with the default component. root may be null, in which case attachToParent has no
    // parent to attach to.
    return inflateViewWithParentAndComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatProfileDetailBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object component) {
    return (ActivityChatProfileDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_chat_profile_detail, root, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChatProfileDetailBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as inflateViewWithParentAndComponent with a null root and attachToParent false, so the
    // returned root view is detached.
    return (ActivityChatProfileDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_chat_profile_detail, null, false, component);
  }
}
