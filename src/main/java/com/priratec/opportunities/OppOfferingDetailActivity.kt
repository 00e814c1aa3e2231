/*
 * Shows one offer on an opportunity and lets the user change its status or register it. The offer
 * arrives as a JSON string in the "offerData" extra, and initBeforeViews parses it into
 * offerListing. initViews fills the fields from offerListing, so it needs that step to have run
 * first, and it also requests the opportunity detail to set the title. Menu choices lead to one of
 * three places: UpdateAcceptReferenceActivity, a confirm dialog that updates the status, or
 * checkAndRegister, which registers the offer. The ViewModel results come back to the LiveData
 * observers in initData, which hide the loading view, post on the "opportunitiesUpdateOffer" bus
 * and finish on success.
 */
package com.priratec.opportunities

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.common.base.LiveEventBus as LiveDataBus
import app.common.base.SessionState
import app.adapter.PopupMenuBuilder
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.OppoRegisterOfferReq
import com.priratec.common.business.listing.bean.response.OfferListingRsp
import com.priratec.common.utils.DialogUtils
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.opportunities.bean.NewDevOppDetailReq
import com.priratec.opportunities.bean.OpportunityDetailResp
import com.priratec.opportunities.bean.UpdateListingOfferReq
import com.priratec.opportunities.bean.UpdateListingOfferResp
import com.priratec.opportunities.databinding.ActivityOfferingDetailBinding
import com.priratec.opportunities.model.OpportunitiesViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.DateFormatUtil
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil
import com.blankj.utilcode.util.SnackbarUtils
import com.lxj.xpopup.interfaces.OnConfirmListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

/**
 * Route path that ARouter uses to open this screen.
 */
@Route(path = "/opportunities/OppOfferingDetailActivity")
class OppOfferingDetailActivity : BaseActivity<ActivityOfferingDetailBinding>() {

    /**
     * True when the parsed offer has a commercialListingR; updateListingOffer uses it to choose
     * which ViewModel update call to make.
     */
    var isCommercialListing = false

    private val viewModel: OpportunitiesViewModel by viewModel()

    /**
     * Opportunity id from the intent; when it is null, no detail query is made and the title is
     * never set.
     */
    private var oppoDetailId: String? = null

    /**
     * The raw JSON is kept so it can be passed unchanged to UpdateAcceptReferenceActivity.
     */
    private var offerData: String? = null

    private var offerListing: OfferListingRsp? = null

    /**
     * Built on the first showActionMenu call and reused after that, so the menu items are fixed
     * once it exists.
     */
    private var optionsDialog: PopupMenuBuilder? = null

    /**
     * Compared without regard to case: "PENDING" blocks registering, "open" skips the offer
     * dialog, and "Accepted" hides the register option.
     */
    private var registerStatus: String? = null
    /**
     * Read from the "register" extra with a default of false; checkAndRegister shows register_tips
     * and stops while this is false.
     */
    private var registered:Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.activity_offering_detail
    }

    override fun initViews() {
        // Every read is null-safe, so a missing offer leaves these TextViews with null text.
        viewDataBinding.tvOfferReference.text = offerListing?.offerReferenceC
        viewDataBinding.tvDepositReference.text = offerListing?.depositReferenceC

        viewDataBinding.tvDeedReference.text = offerListing?.deedReferenceC
        viewDataBinding.tvRegistrationDate.text = DateFormatUtil.getFormatedDate(offerListing?.registrationDateC)

        oppoDetailId?.let {
            // The result arrives at the opportunityDetail observer in initData, which sets the
            // title.
            viewModel.queryOpportunityDetail(
                NewDevOppDetailReq(it)
            )
        }

        // The formatted price and the ISO currency code are joined with one space between them.
        viewDataBinding.tvProposeOfferValue.text = String.format(
            "%s %s", offerListing?.priceC?.let { TextUtil.run { it.toFormatPrice() } },
            offerListing?.currencyIsoCode
        )

        // The converted price is shown only when the offer's currency differs from the session
        // currency and convertPriceC is present. On a mismatch with no convertPriceC, the view's
        // visibility is left unchanged.
        offerListing?.currencyIsoCode?.let {
            if (!SessionState.isCurrencyMatch(it)) {
                if (offerListing?.convertPriceC != null) {
                    viewDataBinding.tvProposeOfferOtherValue.visibility = View.VISIBLE
                    // Wrapped in parentheses, with the user's currency code placed right after the
                    // price and no space between them.
                    viewDataBinding.tvProposeOfferOtherValue.text = String.format(
                        "(%s%s)", offerListing?.convertPriceC?.let { price -> TextUtil.run { price.toFormatPrice() } },
                        SessionState.loginResp?.userInfo?.currencyCode
                    )
                }
            } else {
                viewDataBinding.tvProposeOfferOtherValue.visibility = View.GONE
            }
        } ?: let {
            viewDataBinding.tvProposeOfferOtherValue.visibility = View.GONE
        }

        // The date row is hidden completely when there is no offer date, rather than shown empty.
        if (offerListing?.offerDateC != null) {
            viewDataBinding.tvProposeOfferDate.visibility = View.VISIBLE
            viewDataBinding.tvProposeOfferDate.text = DateFormatUtil.getFormatedDate(offerListing?.offerDateC)
        } else {
            viewDataBinding.tvProposeOfferDate.visibility = View.GONE
        }
        // A null status or description keeps whatever text the layout already holds.
        offerListing?.statusC?.let {
            viewDataBinding.tvOfferStatusValue.text = it
        }
        offerListing?.descriptionC?.let {
            viewDataBinding.tvOfferDescValue.text = it
        }
    }

    override fun initData() {
        viewModel.opportunityDetail.observe(this, object : Observer<BaseResp<Array<OpportunityDetailResp>>> {
                override fun onChanged(it: BaseResp<Array<OpportunityDetailResp>>?) {
                    this@OppOfferingDetailActivity.dismissLoading()
                    // Only the first detail entry is used, for the title; an empty array gives a
                    // null title.
                    val detailResp = it?.data?.dataobj?.firstOrNull()
                    setTitleText(detailResp?.name)
                }
            })

        // On success this notifies bus listeners, chooses the toast from the status the server
        // returned, and closes the screen.
        viewModel.updateListingOfferResult
            .observe(this, object : Observer<BaseResp<UpdateListingOfferResp>> {
                override fun onChanged(resp: BaseResp<UpdateListingOfferResp>) {
                    dismissLoading()
                    if (resp.dataState == DataState.STATE_SUCCESS) {
                        // The same bus key is posted in the registerOfferResult observer. The
                        // empty string carries no data and only signals that the offer changed.
                        val commercialListStatus: MutableLiveData<String>? =
                            LiveDataBus.get().with("opportunitiesUpdateOffer", String::class.java)
                        commercialListStatus?.postValue("")

                        // The returned statusC picks the message: Rejected, either Cancelled
                        // status, or any other value, which gets save_success.
                        when (StringUtil.isEmptyValue(resp.data?.dataobj?.statusC)) {
                            "Rejected" -> {
                                ToastUtil.showSuccessUtil(
                                    this@OppOfferingDetailActivity,
                                    getString(R.string.reject_success)
                                )
                            }
                            "Cancelled By Client", "Cancelled By Landlord" -> {
                                ToastUtil.showSuccessUtil(
                                    this@OppOfferingDetailActivity,
                                    getString(R.string.cancel_success)
                                )
                            }
                            else -> {
                                ToastUtil.showSuccessUtil(
                                    this@OppOfferingDetailActivity,
                                    getString(R.string.save_success)
                                )
                            }
                        }
                        finish()
                    } else {
                        // On failure the screen stays open; a null msg shows no toast at all.
                        resp.msg?.let {
                            ToastUtil.showErrorUtil(this@OppOfferingDetailActivity, it)
                        }
                    }
                }
            })

        // Register results follow the same success path as updates but show no toast before
        // finishing.
        viewModel.registerOfferResult
            .observe(this, object : Observer<BaseResp<String>> {
                override fun onChanged(resp: BaseResp<String>) {
                    dismissLoading()
                    if (resp.dataState == DataState.STATE_SUCCESS) {
                        val commercialListStatus: MutableLiveData<String>? =
                            LiveDataBus.get().with("opportunitiesUpdateOffer", String::class.java)
                        commercialListStatus?.postValue("")
                        finish()
                    } else {
                        resp.msg?.let {
                            ToastUtil.showErrorUtil(this@OppOfferingDetailActivity, it)
                        }
                    }
                }
            })
    }

    override fun initListeners() {
        // Both buttons open the same screen and differ only in the "offer_status" value:
        // "reference" here and "close" below. onStatusSelected sends "create".
        viewDataBinding.tvUpdateReference.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("offer_status", "reference")
            bundle.putString("offerData", offerData)

            ARouterUtils.navigation("/opportunities/UpdateAcceptReferenceActivity", bundle)
        }
        viewDataBinding.tvUpdateCloseReference.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("offer_status", "close")
            bundle.putString("offerData", offerData)

            ARouterUtils.navigation("/opportunities/UpdateAcceptReferenceActivity", bundle)
        }
    }

    override fun initBeforeViews() {
        offerData = intent.getStringExtra("offerData")
        // Gson returns null for a null string, so a missing extra leaves offerListing null, and
        // every later read handles that.
        offerListing = Gson().fromJson<OfferListingRsp>(offerData, OfferListingRsp::class.java)
        isCommercialListing = (offerListing?.commercialListingR != null)

        oppoDetailId = intent.getStringExtra("oppoDetailId")
        registerStatus = intent.getStringExtra("registerStatus")
        registered = intent.getBooleanExtra("register",false)

        // The more icon is added only for an "open" or "Accepted" status, in any case. On click,
        // "open" shows the full action menu. "Accepted" shows only the register option, and only
        // while registerStatus is not already "Accepted".
        if (offerListing?.statusC.equals(
                "open",
                ignoreCase = true
            ) ||
            offerListing?.statusC.equals(
                "Accepted",
                ignoreCase = true
            )
        ) {
            setRightIcon(R.mipmap.ic_more_r, object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (offerListing?.statusC.equals(
                            "open",
                            ignoreCase = true
                        )
                    ) {
                        showActionMenu()
                    } else {
                        if (offerListing?.statusC.equals("Accepted",
                                ignoreCase = true)){
                            if(!registerStatus.equals(
                                    "Accepted",
                                    ignoreCase = true
                                )){
                                showRegisterOption()
                            }
                        }
                    }
                }
            })
        }

        // Show reference section
        if (SessionState.systemInfo?.systemInfoResp?.companyR?.isBlockChainOpenedC == true && (
                    offerListing?.statusC.equals(
                        "open",
                        ignoreCase = true
                    ) ||
                            offerListing?.statusC.equals(
                                "Accepted",
                                ignoreCase = true
                            )
                    )
        ) {
            // The section also needs the company's blockchain flag to be true; a null flag counts
            // as false.
            viewDataBinding.clReference.visibility = View.VISIBLE
        } else {
            viewDataBinding.clReference.visibility = View.GONE
        }

        // Show close reference section
        if (SessionState.systemInfo?.systemInfoResp?.companyR?.isBlockChainOpenedC == true &&
            offerListing?.statusC == "Accepted"
        ) {
            // Unlike the check above, this compares "Accepted" with case, so a status such as
            // "accepted" keeps the close section hidden.
            viewDataBinding.clCloseReference.visibility = View.VISIBLE
        } else {
            viewDataBinding.clCloseReference.visibility = View.GONE
        }
    }

    // Checks that the needed references are filled in before asking to register the offer or acceptance
    private fun checkAndRegister(){
        // The checks run in this order, and each one returns after its warning: not registered,
        // then a pending registration, then missing references.
        if(!registered) {
            val message = getString(R.string.register_tips)
            ToastUtil.showWarningUtil(context = this, msg =message)
            return
        }
        if (registerStatus?.uppercase(Locale.getDefault()) == "PENDING"){
            val message = getString(R.string.save_loading)
            ToastUtil.showWarningUtil(context = this, msg =message)
            return
        }

        // The status is lowercased, so the contains checks below match "open" or "accepted"
        // in any case.
        val statusC = (offerListing?.statusC ?: "").lowercase()
        // An offer counts as updated only when both the offer and deposit references are present.
        // An acceptance also needs both the deed reference and the registration date.
        val updatedOffer = (!StringUtil.isEmpty(offerListing?.offerReferenceC) &&
                !StringUtil.isEmpty(offerListing?.depositReferenceC))
        val updatedAcceptance = (!StringUtil.isEmpty(offerListing?.deedReferenceC) &&
                !StringUtil.isEmpty(offerListing?.registrationDateC))
        // Example: status "Accepted" with none of the four values filled gives the combined
        // warning here.
        if(!updatedOffer && !updatedAcceptance && statusC.contains("accepted")){
            ToastUtil.showWarningUtil(this, "Please update offer & acceptance reference")
            return
        }

        // Example: with status "Accepted", offer and deposit references set and a deed reference
        // but no date, updatedAcceptance is false, so the acceptance warning shows. With status
        // "Open" and the offer references set, the dialog appears unless registerStatus is already
        // "open". Without the offer references, any status gets the offer warning.
        if(updatedOffer){
            if(!updatedAcceptance && statusC.contains("accepted")){
                ToastUtil.showWarningUtil(this, "Please update acceptance reference")
            }else{
                if(statusC.contains("open")){
                    if (registerStatus?.lowercase(Locale.getDefault()) != "open") {
                        showRegisterDialog(
                            "Open",
                            offerListing?.id,
                            "Register this offer?"
                        )
                    }
                }
                else if(statusC.contains("accepted")){
                    // The acceptance is registered even when registerStatus is already "accepted";
                    // only the open branch checks for that.
                    showRegisterDialog(
                        "Accepted",
                        offerListing?.id,
                        "Register this acceptance?"
                    )
                }
            }
        }else{
            ToastUtil.showWarningUtil(this, "Please update offer reference")
        }

    }

    /**
     * On confirm, the snackbar is dismissed, loading is shown and registerOffer is called with the
     * given status. The registerOfferResult observer later hides the loading view and handles the
     * result. Cancel uses CancelNoOpListener.
     */
    private fun showRegisterDialog(
        status: String, offerId: String?,
        message: String?
    ) {
        DialogUtils.showTipsDialog(this,
            "",
            message ?: "",
            confirmListener = object : OnConfirmListener {
                override fun onConfirm() {
                    SnackbarUtils.dismiss()
                    showLoading()
                    viewModel.registerOffer(
                        OppoRegisterOfferReq(
                            offerId, status, "q"
                        )
                    )
                }
            },
            cancelListener = CancelNoOpListener
        );
    }

    /**
     * A fresh one-item menu is built on every call; tapping its only item runs checkAndRegister.
     */
    private fun showRegisterOption(){
        val dialogBuilder = PopupMenuBuilder(this)
        dialogBuilder.builder()?.setCancelable(true)?.setCanceledOnTouchOutside(true)
            ?.setItems(
                listOf(getString(R.string.offer_status_register)),
                object : PopupMenuBuilder.OnItemClickListener {
                    override fun onItemClick(view: Int) {
                        checkAndRegister()
                    }
                })?.create()
        dialogBuilder.show()
    }

    private fun showActionMenu() {
        // Once the menu exists, it is shown again as it is, without being rebuilt.
        if (optionsDialog != null) {
            optionsDialog?.show()
            return
        }

        // The click index maps straight into this array, and onStatusSelected compares the chosen
        // label against the same strings, so order and text must stay in line.
        val menuList = arrayOf(
            getString(R.string.offer_status_accept),
            getString(R.string.offer_status_reject),
            getString(R.string.offer_status_cancel_by_client),
            getString(R.string.offer_status_cancel_by_landlord),
            getString(R.string.offer_status_register)
        )
        optionsDialog = PopupMenuBuilder(this)
        optionsDialog?.builder()?.setCancelable(true)?.setCanceledOnTouchOutside(true)
            ?.setItems(menuList.asList(), object : PopupMenuBuilder.OnItemClickListener {
                override fun onItemClick(view: Int) {
                    onStatusSelected(menuList[view])
                }
            })
            ?.create()

        optionsDialog?.show()
    }

    private fun onStatusSelected(status: String) {
        // With the blockchain flag on, Accept opens the reference screen with offer_status
        // "create" instead of asking for confirmation.
        if (SessionState.systemInfo?.systemInfoResp?.companyR?.isBlockChainOpenedC == true &&
            status == getString(R.string.offer_status_accept)
        ) {
            val bundle = Bundle()
            bundle.putString("offer_status", "create")
            bundle.putString("offerData", offerData)

            ARouterUtils.navigation("/opportunities/UpdateAcceptReferenceActivity", bundle)
            return
        }

        // Each branch replaces the displayed label with the status value the server expects, such
        // as "Rejected", along with its confirm text.
        var resultStatus: String? = status
        var message: String? = ""
        when (status) {
            getString(R.string.offer_status_accept) -> {
                resultStatus = "Accepted"
                message = getString(R.string.offer_status_accept_content)
            }
            getString(R.string.offer_status_reject) -> {
                resultStatus = "Rejected"
                message = getString(R.string.offer_status_reject_content)
            }
            getString(R.string.offer_status_cancel_by_client) -> {
                resultStatus = "Cancelled By Client"
                message = getString(R.string.offer_status_cancel_by_client_content)
            }
            getString(R.string.offer_status_cancel_by_landlord) -> {
                resultStatus = "Cancelled By Landlord"
                message = getString(R.string.offer_status_cancel_by_landlord_content)
            }
            // Register needs no confirm dialog of its own here, because checkAndRegister shows one
            // when the checks pass.
            getString(R.string.offer_status_register) -> {
                checkAndRegister()
                return
            }
        }
        // Confirming sends the mapped status. Cancelling uses CancelDismissListener.
        DialogUtils.showTipsDialog(this,
            "",
            message ?: "",
            confirmListener = object : OnConfirmListener {
                override fun onConfirm() {
                    SnackbarUtils.dismiss()
                    updateListingOffer(resultStatus)
                }
            },
            cancelListener = CancelDismissListener
        );
    }

    private fun updateListingOffer(status: String?) {
        // Loading is shown before the id check, and the matching update observer hides it when the
        // result arrives.
        showLoading()
        offerListing?.id?.let {
            // Both calls receive the same request; isCommercialListing only decides which
            // ViewModel call is made.
            if (isCommercialListing) {
                viewModel.updateCommercialListingOffer(
                    UpdateListingOfferReq(
                        Id = it,
                        statusC = status
                    )
                )
            } else {
                viewModel.updateListingOffer(
                    UpdateListingOfferReq(
                        Id = it,
                        statusC = status
                    )
                )
            }
        }
    }
}
