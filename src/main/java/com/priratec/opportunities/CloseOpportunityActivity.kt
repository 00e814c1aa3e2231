/*
 * Lets the user close an opportunity as won or lost, with an optional remark, reusing the
 * new-development close layout. Intent extras give the opportunity id, the contact id, an
 * isCommercial flag and an optional preselected status. Radio taps and that status feed
 * closeStatus through onFilterRadioBtnClick. Save builds a CloseNewDevOppReq and calls
 * closeOpportunity with the isCommercial flag. The closeOppResult observer dismisses the loading
 * shown at submit. On code 200 it opens the contact details, posts true on the "closeOpp" event
 * channel and finishes; otherwise it shows the server message.
 */
package com.priratec.opportunities

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Observer
import app.common.base.LiveEventBus
import app.common.base.SessionState
import com.alibaba.android.arouter.facade.annotation.Route
import com.noober.background.drawable.DrawableCreator
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.BaseResp
import com.priratec.opportunities.bean.CloseNewDevOppReq
import com.priratec.opportunities.bean.CloseOppResp
import com.priratec.opportunities.databinding.ActivityCloseNewDevelopmentBinding
import com.priratec.opportunities.model.OpportunitiesViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.StringUtil
import com.priratec.util.UIUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/opportunities/CloseOpportunityActivity")
class CloseOpportunityActivity : BaseActivity<ActivityCloseNewDevelopmentBinding>() {

    /**
     * Filled from the "oppoDetailId" extra and sent as opportunityId; empty when the extra is
     * missing.
     */
    private var opportunityDetailId = ""
    private var contactId = ""
    /**
     * Comes from the "isCommercial" extra, false when absent, and is forwarded unchanged to
     * closeOpportunity.
     */
    private var isCommercial = false

    private val viewModel: OpportunitiesViewModel by viewModel()

    /**
     * Deal stage sent on save; starts as "Closed Won" to match the radio checked in
     * initBeforeViews.
     */
    private var closeStatus: String = "Closed Won"

    override fun getLayoutId() = R.layout.activity_close_new_development

    override fun initViews() {
        contactId = intent.getStringExtra("contactId") ?: ""
        opportunityDetailId = intent.getStringExtra("oppoDetailId") ?: ""
        isCommercial = intent.getBooleanExtra("isCommercial", false)
        val clickType = intent.getStringExtra("oppoCloseStatus")
        // The non-null assertion is reached only when StringUtil.isEmpty reports the extra as
        // non-empty; otherwise closeStatus keeps its default.
        if (!StringUtil.isEmpty(clickType)) {
            onFilterRadioBtnClick(clickType!!)
        }
    }

    override fun initData() {
        // Success is judged directly by code 200 rather than by checkResponse, and the response
        // body is never read.
        viewModel.closeOppResult.observe(this, Observer<BaseResp<CloseOppResp>> {
            dismissLoading()
            if (it.code == 200) {
                val bundle = Bundle()
                bundle.putString("id", contactId)
                if (SessionState.isEu19Skin()) {
                    ARouterUtils.navigation("/contact/eu19/EU19ContactDetailsActivity", bundle)
                } else {
                    ARouterUtils.navigation("/contact/NewContactDetailsActivity", bundle)
                }
                // Broadcasts the close on the "closeOpp" channel so observers elsewhere can react.
                // Unlike the new-development screen, this one does not finish the detail route
                // itself.
                LiveEventBus.get().with("closeOpp").postValue(true)
                finish()
            } else {
                // On failure the screen stays open with loading dismissed; a null msg shows
                // nothing.
                it.msg?.let { message -> ToastUtil.showErrorUtil(context = this, msg = message) }
            }
        })

    }

    @SuppressLint("SetTextI18n")
    override fun initListeners() {
        //编辑文本监听
        viewDataBinding.etCloseNewDev.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                val input = editable?.toString()
                // Displays length against 3000, e.g. 12 typed characters show 12/3000. The label
                // is only informational, and clearing the text on a radio switch fires this
                // watcher too.
                viewDataBinding.tvCloseNewDevCount.text = "${input?.length ?: 0}/3000"
            }
        })

        viewDataBinding.raClosedWon.root.setOnClickListener {
            onFilterRadioBtnClick("Closed Won")
        }
        viewDataBinding.raCloseLost.root.setOnClickListener {
            onFilterRadioBtnClick("Closed Lost")
        }
    }

    override fun initBeforeViews() {
        // Same layout and setup as the new-development close screen; only the title string
        // differs.
        setTitleText(getString(R.string.oppo_opportunity))
        setRightText(getString(R.string.oppo_close_save)) {
            onSubmitClick()
        }
        viewDataBinding.etCloseNewDev.clearFocus()

        viewDataBinding.raClosedWon.radio.isChecked = true
        viewDataBinding.raClosedWon.label.text = getString(R.string.oppo_stage_closed_won)
        viewDataBinding.raCloseLost.label.text = getString(R.string.oppo_stage_close_lost)
        val beforeBg = DrawableCreator.Builder()
            .setCornersRadius(UIUtil.dip2px(this, 2.0))
            .setSolidColor(Color.parseColor("#ffffffff"))
            .setStrokeColor(Color.parseColor("#ffe1e8ec"))
            .setStrokeWidth(1f).build()
        val afterBg = DrawableCreator.Builder()
            .setCornersRadius(UIUtil.dip2px(this, 2.0))
            .setSolidColor(Color.parseColor("#ffffffff"))
            .setStrokeColor(Color.parseColor("#ffd6dcdf"))
            .setStrokeWidth(1f).build()
        viewDataBinding.llCloseType.background = beforeBg
        viewDataBinding.etCloseNewDev.background = afterBg

    }

    private fun onFilterRadioBtnClick(clickType: String) {
        // Switching status, even to the one already selected, wipes the typed remark.
        viewDataBinding.etCloseNewDev.text?.clear()
        closeStatus = clickType
        // Any other string updates closeStatus without changing either radio.
        when (clickType) {
            "Closed Won" -> {
                viewDataBinding.raClosedWon.radio.isChecked = true
                viewDataBinding.raCloseLost.radio.isChecked = false
            }
            "Closed Lost" -> {
                viewDataBinding.raClosedWon.radio.isChecked = false
                viewDataBinding.raCloseLost.radio.isChecked = true
            }
        }
    }

    private fun onSubmitClick() {
        showLoading()
        val body: CloseNewDevOppReq =
            if (viewDataBinding.etCloseNewDev.text.toString().isEmpty()) {
                CloseNewDevOppReq(opportunityId = opportunityDetailId, dealStage = closeStatus)
            } else {
                val description = viewDataBinding.etCloseNewDev.text.toString()
                CloseNewDevOppReq(
                    opportunityId = opportunityDetailId,
                    dealStage = closeStatus,
                    closeRemark = description
                )
            }
        // isCommercial travels with the body, and the outcome returns through closeOppResult,
        // observed in initData.
        viewModel.closeOpportunity(body, isCommercial)
    }

}
