/*
 * Collects an offer for an opportunity's listing and submits it through the view model. Intent
 * extras fill the shared AddOfferReq up front, and the price, date and description listeners keep
 * the screen fields and `priceText`/`offerDate` in step with user input. The save action runs
 * `isRequestValid`, which both checks the fields and copies them into the request, and only then
 * calls `addListingOffer`. The result arrives through `addOfferResult` in `initData`, which closes
 * the loading state and either finishes the screen or shows the error.
 */
package com.priratec.opportunities

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.common.base.LiveEventBus
import app.common.base.SessionState
import lib.wheel.date.picker.DateSelectListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.time.DatePickDialog
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.opportunities.bean.AddOfferReq
import com.priratec.opportunities.databinding.ActivityAddOfferBinding
import com.priratec.opportunities.model.OpportunitiesViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.DateUtil
import com.priratec.util.StringUtil
import java.math.BigDecimal
import java.util.Date
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/opportunities/AddOfferActivity")
class AddOfferActivity : BaseActivity<ActivityAddOfferBinding>() {

    private val viewModel: OpportunitiesViewModel by viewModel()
    /**
     * One request object lives for the whole screen, so each save attempt writes into the same
     * instance.
     */
    private var offerReq = AddOfferReq()
    private val datePicker = DatePickDialog()
    /**
     * Epoch milliseconds; starts at the current time and is replaced by each date picked in the
     * dialog.
     */
    private var offerDate: Long? = null
    /**
     * Starts as the intent's price and is then replaced by every accepted edit of the price field;
     * this, not the field text, is what goes into `priceC`.
     */
    private var priceText: String? = null

    override fun getLayoutId() = R.layout.activity_add_offer

    override fun initBeforeViews() {
        setTitleText(getString(R.string.oppo_title_add_offer))
        setRightText(getString(R.string.lb_save)) {
            if (isRequestValid()) {
                // Shown here and dismissed by the `addOfferResult` observer, whatever the outcome.
                showLoading()

                viewModel.addListingOffer(offerReq)
            }
        }

        offerDate = System.currentTimeMillis()
        viewDataBinding.tvDate.text =
            DateUtil.stampToDate(offerDate.toString(), DateUtil.dateFormatYMDHMS)
    }

    override fun initViews() {
        val oppoDetailId = intent.getStringExtra("oppoDetailId")
        val listingId = intent.getStringExtra("listingId")
        val isCommercial = intent.getBooleanExtra("isCommercial", false)
        priceText = intent.getStringExtra("priceValue")
        val priceUnit = intent.getStringExtra("priceUnit")
        offerReq.opportunityId = oppoDetailId
        // The listing id lands in exactly one of the two request fields, depending on the
        // commercial flag.
        if (isCommercial) {
            offerReq.commercialListingC = listingId
        } else {
            offerReq.listingC = listingId
        }
        offerReq.currencyIsoCode = priceUnit

        viewDataBinding.etPrice.setText(StringUtil.replaceDot(priceText))
        viewDataBinding.tvUnit.text = priceUnit

        // Only an explicit true shows the reference fields; a null anywhere along the chain hides
        // them.
        val open = SessionState.systemInfo?.systemInfoResp?.companyR?.isBlockChainOpenedC
        if (open == true) {
            viewDataBinding.clReference.visibility = View.VISIBLE
        } else {
            viewDataBinding.clReference.visibility = View.GONE
        }
    }

    /**
     * 验证请求参数
     */
    private fun isRequestValid(): Boolean {
        if (viewDataBinding.tvDate.text.toString().isEmpty()) {
            ToastUtil.showErrorUtil(this, buildSaveError("Date"))
            return false
        }
        if (viewDataBinding.etPrice.text.toString().toBigDecimalOrNull() == null) {
            ToastUtil.showErrorUtil(this, buildSaveError("Price"))
            return false
        }
        offerReq.offerDateC = offerDate
        offerReq.priceC = priceText?.let { BigDecimal(it) }


        val open = SessionState.systemInfo?.systemInfoResp?.companyR?.isBlockChainOpenedC
        // Uses the same flag as `initViews`, so the references are sent only when their fields are
        // visible.
        if (open == true) {
            offerReq.offerReferenceC = viewDataBinding.etOfferReference.text.toString()
            offerReq.depositReferenceC = viewDataBinding.etDepositReference.text.toString()
        }

        // An empty area leaves `descriptionC` at whatever it already held.
        if (viewDataBinding.etInputArea.text.toString().isNotEmpty()) {
            offerReq.descriptionC = viewDataBinding.etInputArea.text.toString()
        }
        return true
    }

    /**
     * For "Date" this yields the save-failed text, then "[Date] - ", then the empty-content text,
     * separated by single spaces.
     */
    private fun buildSaveError(title: String): String {
        return String.format("%s %s %s", getString(R.string.save_failed),
            "[$title] - ",
            getString(R.string.content_be_empty))
    }

    override fun initListeners() {
        viewDataBinding.etPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (!StringUtil.isEmpty(s.toString())) {
                    // Any non-empty text is parsed as a BigDecimal here; input it cannot parse
                    // is treated as zero for the cap check.
                    if ((s.toString().toBigDecimalOrNull() ?: BigDecimal.ZERO).compareTo(BigDecimal(999999999999)) > 0) {
                        viewDataBinding.etPrice.setText("999999999999")
                        // Moves the cursor to the end, since `setText` would otherwise leave it at
                        // the start.
                        viewDataBinding.etPrice.setSelection(viewDataBinding.etPrice.text!!.length)
                        return
                    }
                }
                priceText = s.toString()
            }
        })

        viewDataBinding.clDate.setOnClickListener {
            // Each tap sets a new listener, replacing the previous one on the shared dialog.
            datePicker.setConfirmListener(object : DateSelectListener {
                override fun onDateSelected(date: Date) {
                    offerDate = date.time
                    viewDataBinding.tvDate.text =
                        DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm:ss")
                }
            })
            datePicker.show(
                this.supportFragmentManager, "showDataTimeDialog"
            )
        }

        viewDataBinding.etInputArea.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Past 3000 characters the counter keeps its last value instead of showing the
                // longer length.
                if (s.toString().length > 3000) return
                viewDataBinding.tvInputAreaCount.text = "${s.toString().length}/3000"
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    override fun initData() {
        viewModel.addOfferResult.observe(this) {
            dismissLoading()
            if (it.dataState == DataState.STATE_SUCCESS) {
                // Tells other screens, through the event bus, that an offer was added, before both
                // this screen and the detail screen are closed.
                LiveEventBus.get().with("refreshListingFragment", String::class.java)
                    ?.postValue("")
                LiveEventBus.get().with("isAddOffer", String::class.java)
                    ?.postValue("")
                ARouterUtils.finish("/opportunities/OppOfferingDetailActivity")
                finish()
            } else {
                // A null message falls back to the literal "error".
                if (it.msg != null) {
                    ToastUtil.showErrorUtil(this, it.msg!!)
                } else {
                    ToastUtil.showErrorUtil(this, "error")
                }
            }
        }
    }

}
