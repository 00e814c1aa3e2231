/*
 * Gives typed access to the text views of the basic-information layout, so a screen can set each
 * value without looking views up by id. The data-binding library's concrete subclass finds the
 * views and passes them to the constructor. Callers get an instance from inflate, which builds the
 * layout, or from bind, which wraps a view already inflated from that layout.
 */
package com.priratec.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priratec.listing.R;

/**
 * Binding for layout_basic_infomation: the views the code reads, by their ids in the layout.
 */
public abstract class LayoutBasicInfomationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvBasicInfoIdValue;

  @NonNull
  public final AppCompatTextView tvBasicInfoStatusValue;

  @NonNull
  public final AppCompatTextView tvBasicInfoStatusDate;

  @NonNull
  public final AppCompatTextView tvBasicInfoOwnerValue;

  @NonNull
  public final AppCompatTextView tvBasicInfoModifiedDateValue;

  @NonNull
  public final AppCompatTextView tvBasicInfoSegmentValue;

  @NonNull
  public final AppCompatTextView tvBasicInfoAddressValue;

  @NonNull
  public final AppCompatTextView tvBasicPaymentDurationTitle;

  @NonNull
  public final AppCompatTextView tvBasicPaymentDurationValue;

  @NonNull
  public final AppCompatTextView tvBasicInfoTotalCommission;

  @NonNull
  public final AppCompatTextView tvBasicInfoTotalCommissionValue;

  @NonNull
  public final AppCompatTextView tvBasicInfoUnderOfferUser;

  @NonNull
  public final AppCompatTextView tvBasicInfoUnderOfferUserValue;

  @NonNull
  public final AppCompatTextView tvBasicInfoFrees;

  @NonNull
  public final AppCompatTextView tvBasicInfoFreesValue;

  @NonNull
  public final AppCompatTextView tvBasicInfoGovern;

  @NonNull
  public final AppCompatTextView tvBasicInfoGovernValue;

  @NonNull
  public final AppCompatTextView tvBasicInfoManagementFee;

  @NonNull
  public final AppCompatTextView tvBasicInfoManagementFeeValue;

  @NonNull
  public final AppCompatTextView tvBasicInfoCharges;

  @NonNull
  public final AppCompatTextView tvBasicInfoChargesValue;

  /**
   * The views arrive in the same order the fields are declared. Adding a view to the layout means
   * adding both a parameter here and a field above.
   */
  public LayoutBasicInfomationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvBasicInfoIdValue,
      AppCompatTextView tvBasicInfoStatusValue,
      AppCompatTextView tvBasicInfoStatusDate,
      AppCompatTextView tvBasicInfoOwnerValue,
      AppCompatTextView tvBasicInfoModifiedDateValue,
      AppCompatTextView tvBasicInfoSegmentValue,
      AppCompatTextView tvBasicInfoAddressValue,
      AppCompatTextView tvBasicPaymentDurationTitle,
      AppCompatTextView tvBasicPaymentDurationValue,
      AppCompatTextView tvBasicInfoTotalCommission,
      AppCompatTextView tvBasicInfoTotalCommissionValue,
      AppCompatTextView tvBasicInfoUnderOfferUser,
      AppCompatTextView tvBasicInfoUnderOfferUserValue,
      AppCompatTextView tvBasicInfoFrees,
      AppCompatTextView tvBasicInfoFreesValue,
      AppCompatTextView tvBasicInfoGovern,
      AppCompatTextView tvBasicInfoGovernValue,
      AppCompatTextView tvBasicInfoManagementFee,
      AppCompatTextView tvBasicInfoManagementFeeValue,
      AppCompatTextView tvBasicInfoCharges,
      AppCompatTextView tvBasicInfoChargesValue) {
    // The base class stores the binding component, the root view and the count of observed fields
    // before the views are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBasicInfoIdValue = tvBasicInfoIdValue;
    this.tvBasicInfoStatusValue = tvBasicInfoStatusValue;
    this.tvBasicInfoStatusDate = tvBasicInfoStatusDate;
    this.tvBasicInfoOwnerValue = tvBasicInfoOwnerValue;
    this.tvBasicInfoModifiedDateValue = tvBasicInfoModifiedDateValue;
    this.tvBasicInfoSegmentValue = tvBasicInfoSegmentValue;
    this.tvBasicInfoAddressValue = tvBasicInfoAddressValue;
    this.tvBasicPaymentDurationTitle = tvBasicPaymentDurationTitle;
    this.tvBasicPaymentDurationValue = tvBasicPaymentDurationValue;
    this.tvBasicInfoTotalCommission = tvBasicInfoTotalCommission;
    this.tvBasicInfoTotalCommissionValue = tvBasicInfoTotalCommissionValue;
    this.tvBasicInfoUnderOfferUser = tvBasicInfoUnderOfferUser;
    this.tvBasicInfoUnderOfferUserValue = tvBasicInfoUnderOfferUserValue;
    this.tvBasicInfoFrees = tvBasicInfoFrees;
    this.tvBasicInfoFreesValue = tvBasicInfoFreesValue;
    this.tvBasicInfoGovern = tvBasicInfoGovern;
    this.tvBasicInfoGovernValue = tvBasicInfoGovernValue;
    this.tvBasicInfoManagementFee = tvBasicInfoManagementFee;
    this.tvBasicInfoManagementFeeValue = tvBasicInfoManagementFeeValue;
    this.tvBasicInfoCharges = tvBasicInfoCharges;
    this.tvBasicInfoChargesValue = tvBasicInfoChargesValue;
  }

  @NonNull
  public static LayoutBasicInfomationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates layout_basic_infomation with the default binding component. When attachToRoot is
    // true the new views are added to root; otherwise root only supplies layout parameters. The
    // cast holds because the library maps this layout to this binding's subclass.
    return (LayoutBasicInfomationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_basic_infomation, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBasicInfomationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root view gets no parent layout parameters, so the
    // caller must place the binding's root view itself.
    return inflate(inflater, null, false);
  }

  public static LayoutBasicInfomationBinding bind(@NonNull View view) {
    // The view must come from layout_basic_infomation: bind looks up the views already inside it
    // rather than inflating new ones.
    return (LayoutBasicInfomationBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_basic_infomation);
  }
}
