/*
 * Gives typed access to the views of R.layout.activity_add_opportunities. These are two
 * AppCompatEditText inputs with title labels, a search AppCompatImageView, two LinearLayoutCompat
 * groups, and five SkinCompatCheckBox controls. Each checkbox has a ConstraintLayout and a caption
 * text view of matching name. The static inflate overloads create that layout and its binding, and
 * the bind overloads attach one to existing views. Each overload uses DataBindingUtil's default
 * component unless one is given. A concrete subclass locates all 27 views and passes them to the
 * constructor in its parameter order.
 */
package com.priratec.opportunities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.opportunities.R;

import skin.support.widget.SkinCompatCheckBox;

public abstract class ActivityAddOpportunitiesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clField;

  /**
   * The five SkinCompatCheckBox fields are separate views; nothing in this class links their
   * checked states.
   */
  @NonNull
  public final SkinCompatCheckBox clientRadio;

  @NonNull
  public final SkinCompatCheckBox commercialRadio;

  @NonNull
  public final SkinCompatCheckBox coopRadio;

  @NonNull
  public final AppCompatEditText etField;

  @NonNull
  public final AppCompatEditText etOpportunityName;

  @NonNull
  public final AppCompatImageView imgSearchBtn;

  @NonNull
  public final SkinCompatCheckBox leadRadio;

  /**
   * llType and llpropertyType are the two LinearLayoutCompat groups; the checkbox rows live in
   * slots directly after each in the layout order.
   */
  @NonNull
  public final LinearLayoutCompat llType;

  @NonNull
  public final LinearLayoutCompat llpropertyType;

  @NonNull
  public final ConstraintLayout raClient;

  @NonNull
  public final ConstraintLayout raCommercial;

  @NonNull
  public final ConstraintLayout raCoop;

  @NonNull
  public final ConstraintLayout raLead;

  @NonNull
  public final ConstraintLayout raResidential;

  @NonNull
  public final SkinCompatCheckBox residentialRadio;

  @NonNull
  public final AppCompatTextView tvClientRadio;

  @NonNull
  public final AppCompatTextView tvCommercialRadio;

  @NonNull
  public final AppCompatTextView tvCoopRadio;

  @NonNull
  public final AppCompatTextView tvFieldTitle;

  @NonNull
  public final AppCompatTextView tvLeadRadio;

  @NonNull
  public final AppCompatTextView tvOpportunityNameTitle;

  @NonNull
  public final AppCompatTextView tvOpportunityTypeTitle;

  @NonNull
  public final AppCompatTextView tvRedPoint;

  @NonNull
  public final AppCompatTextView tvRedPointForName;

  @NonNull
  public final AppCompatTextView tvResidentialRadio;

  @NonNull
  public final AppCompatTextView tvpropetTypeTitle;

  /**
   * The 27 views arrive sorted by case-sensitive code order, so capital letters sort first. That
   * puts llType before llpropertyType and makes tvpropetTypeTitle the last parameter. Many
   * neighbours share a type, so a misplaced argument still compiles.
   */
  public ActivityAddOpportunitiesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clField, SkinCompatCheckBox clientRadio,
      SkinCompatCheckBox commercialRadio, SkinCompatCheckBox coopRadio,
      AppCompatEditText etField, AppCompatEditText etOpportunityName,
      AppCompatImageView imgSearchBtn, SkinCompatCheckBox leadRadio, LinearLayoutCompat llType,
      LinearLayoutCompat llpropertyType, ConstraintLayout raClient, ConstraintLayout raCommercial,
      ConstraintLayout raCoop, ConstraintLayout raLead, ConstraintLayout raResidential,
      SkinCompatCheckBox residentialRadio, AppCompatTextView tvClientRadio,
      AppCompatTextView tvCommercialRadio, AppCompatTextView tvCoopRadio,
      AppCompatTextView tvFieldTitle, AppCompatTextView tvLeadRadio,
      AppCompatTextView tvOpportunityNameTitle, AppCompatTextView tvOpportunityTypeTitle,
      AppCompatTextView tvRedPoint, AppCompatTextView tvRedPointForName,
      AppCompatTextView tvResidentialRadio, AppCompatTextView tvpropetTypeTitle) {
    // The base class gets the component, root and observed-field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clField = clField;
    this.clientRadio = clientRadio;
    this.commercialRadio = commercialRadio;
    this.coopRadio = coopRadio;
    this.etField = etField;
    this.etOpportunityName = etOpportunityName;
    this.imgSearchBtn = imgSearchBtn;
    this.leadRadio = leadRadio;
    this.llType = llType;
    this.llpropertyType = llpropertyType;
    this.raClient = raClient;
    this.raCommercial = raCommercial;
    this.raCoop = raCoop;
    this.raLead = raLead;
    this.raResidential = raResidential;
    this.residentialRadio = residentialRadio;
    this.tvClientRadio = tvClientRadio;
    this.tvCommercialRadio = tvCommercialRadio;
    this.tvCoopRadio = tvCoopRadio;
    this.tvFieldTitle = tvFieldTitle;
    this.tvLeadRadio = tvLeadRadio;
    this.tvOpportunityNameTitle = tvOpportunityNameTitle;
    this.tvOpportunityTypeTitle = tvOpportunityTypeTitle;
    this.tvRedPoint = tvRedPoint;
    this.tvRedPointForName = tvRedPointForName;
    this.tvResidentialRadio = tvResidentialRadio;
    this.tvpropetTypeTitle = tvpropetTypeTitle;
  }

  @NonNull
  public static ActivityAddOpportunitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the component overload, which passes a null root and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddOpportunitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; the new views join root only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddOpportunitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component overloads pass R.layout.activity_add_opportunities to inflateInternal, which
    // inflates it and returns the binding for those views.
    return ViewDataBinding.<ActivityAddOpportunitiesBinding>inflateInternal(inflater, R.layout.activity_add_opportunities, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddOpportunitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddOpportunitiesBinding>inflateInternal(inflater, R.layout.activity_add_opportunities, null, false, component);
  }

  public static ActivityAddOpportunitiesBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from this layout instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddOpportunitiesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the general type, so the cast holds only for views of
    // activity_add_opportunities.
    return (ActivityAddOpportunitiesBinding)bind(component, view, R.layout.activity_add_opportunities);
  }
}
