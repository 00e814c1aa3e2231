/*
 * Lets the user accept an offer, update its deed reference and registration date, or update its
 * deposit and offer references, depending on the "offer_status" extra. initBeforeViews reads the
 * offer from the "offerData" JSON extra, chooses which fields are shown and fills them, and
 * installs the save action. Saving builds an UpdateListingOfferReq and sends it through either the
 * commercial or the regular update call on the view model. initData observes
 * updateListingOfferResult: on success it posts an "opportunitiesUpdateOffer" event and closes
 * both the offering detail screen and this one, and on failure it shows the message. The date row
 * opens a picker that writes its text into tvDate, and save parses that text back into
 * milliseconds.
 */
package com.priratec.opportunities

import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.business.listing.bean.response.OfferListingRsp
import com.priratec.common.time.DatePickDialog
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.opportunities.R
import com.priratec.opportunities.bean.UpdateListingOfferReq
import com.priratec.opportunities.databinding.ActivityUpdateAcceptReferenceBinding
import com.priratec.opportunities.model.OpportunitiesViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.DateFormatUtil
import com.priratec.util.DateUtil
import com.priratec.util.StringUtil
import app.common.base.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/opportunities/UpdateAcceptReferenceActivity")
class UpdateAcceptReferenceActivity : BaseActivity<ActivityUpdateAcceptReferenceBinding>() {
    private val viewModel: OpportunitiesViewModel by viewModel()
    /**
     * One picker instance is reused for every tap on the date row.
     */
    val datePickDialog = DatePickDialog()
    var listingId: String? = null
    var offerStatus: String? = null
    // Offers on commercial listings are saved through a separate request
    var hasCommercialListing = false
    private var offerListing: OfferListingRsp? = null
    /**
     * Raw JSON of the offer, kept only so Gson can parse it into offerListing.
     */
    private var offerDataJson: String? = null

    override fun getLayoutId(): Int = R.layout.activity_update_accept_reference

    override fun initData() {
        // Every result ends the loading state that the save handler started with showLoading.
        viewModel.updateListingOfferResult.observe(this, Observer {
            dismissLoading()
            if (it.dataState == DataState.STATE_SUCCESS) {
                // The payload is an empty string, so subscribers react only to the event itself.
                LiveEventBus.get().with("opportunitiesUpdateOffer", String::class.java)?.postValue("")
                // Finishing the detail route as well as this activity takes the user back past the
                // offering detail screen.
                ARouterUtils.finish("/opportunities/OppOfferingDetailActivity")
                finish()
            } else {
                // A failed result with a null msg dismisses loading and shows nothing else.
                it.msg?.let {
                    ToastUtil.showErrorUtil(this, it)
                }
            }
        })
    }

    override fun initListeners() {
        viewDataBinding.clDate.setOnClickListener {
            // The confirm listener is set again on each click, so the picker only ever holds the
            // latest one.
            datePickDialog.setConfirmListener {
                // The save handler later parses this text with DateUtil.dateFormatYMDHMS to get
                // milliseconds.
                viewDataBinding.tvDate.text = DateUtil.getStringByFormat(it, "yyyy-MM-dd HH:mm:ss")
            }
            datePickDialog.show((supportFragmentManager), "showDataTimeDialog")
        }
    }

    override fun initViews() {
    }

    override fun initBeforeViews() {
        offerStatus = intent.getStringExtra("offer_status")
        offerDataJson = intent.getStringExtra("offerData")
        // If the extra is missing, Gson returns null, listingId stays null and every save press is
        // ignored.
        offerListing = Gson().fromJson(offerDataJson, OfferListingRsp::class.java)
        listingId = offerListing?.id
        // A non-null commercialListingR is what routes saves to updateCommercialListingOffer.
        hasCommercialListing = offerListing?.commercialListingR != null

        // With any other status, including null, no branch runs, so visibility stays as the layout
        // defines it. Save still falls through to the accept branch.
        when (offerStatus) {
            "close" -> {
                // "close" edits the deed reference and registration date of an offer that was
                // already accepted. The deposit and offer fields are hidden.
                setTitleText(getString(R.string.oppo_title_update_accept_reference))
                viewDataBinding.etReference.visibility = View.VISIBLE
                viewDataBinding.clDate.visibility = View.VISIBLE
                viewDataBinding.tvTitleDate.visibility = View.VISIBLE
                viewDataBinding.tvTitleReference.visibility = View.VISIBLE
                viewDataBinding.tvDate.text =
                    DateFormatUtil.getFormatedDate(offerListing?.registrationDateC)
                viewDataBinding.etReference.setText(offerListing?.deedReferenceC)
                viewDataBinding.tvDepositReference.visibility = View.GONE
                viewDataBinding.tvOfferReference.visibility = View.GONE
                viewDataBinding.etOfferReference.visibility = View.GONE
                viewDataBinding.etDepositReference.visibility = View.GONE
            }

            "reference" -> {
                // "reference" is the reverse layout: the date and deed fields are hidden and only
                // the deposit and offer references are shown.
                setTitleText(getString(R.string.oppo_title_update_offer_reference))
                viewDataBinding.etReference.visibility = View.GONE
                viewDataBinding.clDate.visibility = View.GONE
                viewDataBinding.tvTitleDate.visibility = View.GONE
                viewDataBinding.tvTitleReference.visibility = View.GONE
                viewDataBinding.tvDepositReference.visibility = View.VISIBLE
                viewDataBinding.tvOfferReference.visibility = View.VISIBLE
                viewDataBinding.etOfferReference.visibility = View.VISIBLE
                viewDataBinding.etDepositReference.visibility = View.VISIBLE
                viewDataBinding.etDepositReference.setText(offerListing?.depositReferenceC)
                viewDataBinding.etOfferReference.setText(offerListing?.offerReferenceC)
            }

            "create" -> {
                // "create" shows the same fields as "close" and differs only in the title. The
                // request built on save differs as well.
                setTitleText(getString(R.string.oppo_title_accept_offer))
                viewDataBinding.etReference.visibility = View.VISIBLE
                viewDataBinding.clDate.visibility = View.VISIBLE
                viewDataBinding.tvTitleDate.visibility = View.VISIBLE
                viewDataBinding.tvTitleReference.visibility = View.VISIBLE
                viewDataBinding.tvDate.text =
                    DateFormatUtil.getFormatedDate(offerListing?.registrationDateC)
                viewDataBinding.etReference.setText(offerListing?.deedReferenceC)
                viewDataBinding.tvDepositReference.visibility = View.GONE
                viewDataBinding.tvOfferReference.visibility = View.GONE
                viewDataBinding.etOfferReference.visibility = View.GONE
                viewDataBinding.etDepositReference.visibility = View.GONE
            }
        }

        setRightText(getString(R.string.lb_save)) {
            // Without an id there is nothing to address, so the tap does nothing and gives no
            // message.
            if (StringUtil.isEmpty(listingId)) {
                return@setRightText
            }
            if (offerStatus == "close") {
                // An empty date blocks saving, but an empty deed reference is allowed and is sent
                // as "".
                if (StringUtil.isEmpty(viewDataBinding.tvDate.text.toString())) {
                    ToastUtil.showWarningUtil(this, getString(R.string.select_date_time))
                    return@setRightText
                }
                val dateText =
                    DateUtil.getMillisecondsByFormat(
                        viewDataBinding.tvDate.text.toString(),
                        DateUtil.dateFormatYMDHMS
                    )
                val referenceText = viewDataBinding.etReference.text.toString()
                // Only Id, deed reference and date are set here, and statusC is left untouched, so
                // the offer's status is not changed.
                val req = UpdateListingOfferReq().apply {
                    Id = listingId
                    deedReferenceC = referenceText
                    registrationDateC = dateText
                }
                // This call is paired with dismissLoading in the observer in initData.
                showLoading()
                if (hasCommercialListing) {
                    viewModel.updateCommercialListingOffer(req)
                } else {
                    viewModel.updateListingOffer(req)
                }
            } else if (offerStatus == "reference") {
                // Neither reference is validated, so blank fields are sent as empty strings.
                val depositText = viewDataBinding.etDepositReference.text.toString()
                val offerText = viewDataBinding.etOfferReference.text.toString()
                val req = UpdateListingOfferReq().apply {
                    Id = listingId
                    depositReferenceC = depositText
                    offerReferenceC = offerText
                }

                showLoading()
                if (hasCommercialListing) {
                    viewModel.updateCommercialListingOffer(req)
                } else {
                    viewModel.updateListingOffer(req)
                }
            } else {
                // This branch handles "create" and any unrecognised or null status. It repeats the
                // "close" checks and request, then adds the status change.
                if (StringUtil.isEmpty(viewDataBinding.tvDate.text.toString())) {
                    ToastUtil.showWarningUtil(this, getString(R.string.select_date_time))
                    return@setRightText
                }
                val dateText =
                    DateUtil.getMillisecondsByFormat(
                        viewDataBinding.tvDate.text.toString(),
                        DateUtil.dateFormatYMDHMS
                    )
                val referenceText = viewDataBinding.etReference.text.toString()
                val req = UpdateListingOfferReq().apply {
                    Id = listingId
                    deedReferenceC = referenceText
                    registrationDateC = dateText
                    // This is the only path that sets a status, marking the offer as accepted
                    // along with its deed details.
                    statusC = "Accepted"
                }
                showLoading()
                if (hasCommercialListing) {
                    viewModel.updateCommercialListingOffer(req)
                } else {
                    viewModel.updateListingOffer(req)
                }
            }
        }
    }
}
