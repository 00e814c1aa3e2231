/*
 * Lets the user close a new-development opportunity as won or lost, with an optional remark, and
 * sends the result through OpportunitiesViewModel. Intent extras supply the opportunity id, the
 * contact id and an optional preselected status. Both radio taps and that status go through
 * onFilterRadioBtnClick, which keeps closeStatus and the two radios in step. The save action
 * builds a CloseNewDevOppReq from closeStatus and the remark and calls closeNewDevOpp. The
 * observer on closeNewDevOppResult dismisses the loading shown at submit, and on success opens the
 * contact details and finishes both this screen and the detail screen route.
 */
package com.priratec.opportunities

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Observer
import app.common.base.SessionState
import com.alibaba.android.arouter.facade.annotation.Route
import com.noober.background.drawable.DrawableCreator
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.BaseResp
import com.priratec.opportunities.bean.CloseNewDevOppReq
import com.priratec.opportunities.databinding.ActivityCloseNewDevelopmentBinding
import com.priratec.opportunities.model.OpportunitiesViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.UIUtil
import android.annotation.SuppressLint
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/opportunities/CloseNewDevelopmentActivity")
class CloseNewDevelopmentActivity : BaseActivity<ActivityCloseNewDevelopmentBinding>() {

    /**
     * Read from the "oppoDetailId" extra in initViews and sent as opportunityId; it stays empty if
     * the extra is absent.
     */
    private var opportunityDetailId = ""

    /**
     * Used only after a successful close, where it is passed under "id" to the contact details
     * screen.
     */
    private var contactId = ""

    private val viewModel: OpportunitiesViewModel by viewModel()

    /**
     * Deal stage sent on save; it changes only through onFilterRadioBtnClick.
     */
    private var closeStatus: String = "Closed Won"

    override fun getLayoutId() = R.layout.activity_close_new_development

    override fun initViews() {
        contactId = intent.getStringExtra("contactId") ?: ""
        opportunityDetailId = intent.getStringExtra("oppoDetailId") ?: ""
        val clickType = intent.getStringExtra("oppoCloseStatus") ?: ""
        // An absent or empty status is skipped, so closeStatus keeps "Closed Won", matching the
        // radio checked in initBeforeViews. Any other value still overwrites closeStatus.
        if (clickType.isNotEmpty()) onFilterRadioBtnClick(clickType)

    }

    override fun initData() {
        // Runs for each result emitted after closeNewDevOpp. Loading is dismissed before the
        // response check, so it also closes when the check fails.
        viewModel.closeNewDevOppResult.observe(this, Observer<BaseResp<String>> {
            dismissLoading()
            if (!checkResponse(it)) return@Observer
            ToastUtil.showSuccessUtil(context = this, msg = it.data?.dataobj!!)
            val bundle = Bundle()
            bundle.putString("id", contactId)
            // The skin decides which contact details route receives the bundle; both routes get
            // the same "id".
            if (SessionState.isEu19Skin()) {
                ARouterUtils.navigation("/contact/eu19/EU19ContactDetailsActivity", bundle)
            } else {
                ARouterUtils.navigation("/contact/NewContactDetailsActivity", bundle)
            }
            // Asks ARouterUtils to finish the detail screen route as well, before this activity
            // finishes itself.
            ARouterUtils.finish("/opportunities/NewDevelopmentDetailActivity")
            finish()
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
                // Shows the character count against 3000, e.g. "Hello" gives 5/3000. The watcher
                // only updates the label and does not trim the text. Clearing in
                // onFilterRadioBtnClick also fires it, which resets the label to 0/3000.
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
        setTitleText(getString(R.string.oppo_close_new_dev))
        setRightText(getString(R.string.oppo_close_save)) {
            onSubmitClick()
        }
        viewDataBinding.etCloseNewDev.clearFocus()

        // This default selection matches the initial closeStatus of "Closed Won".
        viewDataBinding.raClosedWon.radio.isChecked = true
        viewDataBinding.raClosedWon.label.text = getString(R.string.oppo_stage_closed_won)
        viewDataBinding.raCloseLost.label.text = getString(R.string.oppo_stage_close_lost)
        // Both backgrounds share a 2dp corner radius converted to pixels, a white fill and a
        // stroke width of 1f. They differ only in stroke colour: beforeBg goes on the radio row
        // and afterBg on the remark box.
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
        // Every switch discards the remark typed so far, even re-tapping the option already
        // selected.
        viewDataBinding.etCloseNewDev.text?.clear()
        closeStatus = clickType
        // Strings other than these two labels still set closeStatus but leave both radios
        // untouched.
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
        // The reply arrives through closeNewDevOppResult, which is observed in initData.
        viewModel.closeNewDevOpp(body)
    }

}
