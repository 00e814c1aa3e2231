/*
 * Creates a new-development opportunity linked either to a client contact or to a lead, starting
 * in client mode. Text typed in the lookup field is searched through the view model, and each
 * result opens a bottom dialog whose pick returns through onItemSelected into selectedItem and
 * selectedId. The title-bar save validates both fields, then either sends an OppSaveReq for a
 * client and opens the detail screen when the result arrives, or forwards the picked lead to one
 * of two contact routes. Switching type resets the field and selection and changes what later
 * searches send.
 */
package com.priratec.opportunities

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.noober.background.drawable.DrawableCreator
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.LookupFieldSearchReq
import com.priratec.common.utils.ToastUtil
import com.priratec.common.utils.extensions.WidgetExtension.setOnDoneAction
import com.priratec.common.widget.OpportunityBottomDialog
import com.priratec.opportunities.bean.LookupFieldResp
import com.priratec.opportunities.bean.OppSaveReq
import com.priratec.opportunities.databinding.ActivityAddOpportunitiesBinding
import com.priratec.opportunities.model.OpportunitiesViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.DateUtil
import com.priratec.util.UIUtil
import app.common.base.LiveEventBus as LiveDataBus
import app.common.base.SessionState
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 新开发
 *
 */
@Route(path = "/opportunities/AddNewDevelopmentActivity")
class AddNewDevelopmentActivity : BaseActivity<ActivityAddOpportunitiesBinding>(), OpportunityBottomDialog.ItemSelectListener {
    private val viewModel: OpportunitiesViewModel by viewModel()
    /**
     * Passed to OpportunityBottomDialog and used to pick the save branch; applyOpportunityType
     * only ever sets "client" or "lead".
     */
    private var opportunityType = "client" // lead , client
    private var selectedId: String? = null // 选中 byid
    private var selectedItem: LookupFieldResp? = null // 选中 bean
    private var listingId: String? = null
    /**
     * Third argument of LookupFieldSearchReq: null for lead searches, "OpportunityClient__c" for
     * client searches.
     */
    private var lookupObjectName: String? = null
    /**
     * Entity sent with lookups; this default and the other field defaults match the client mode
     * checked in initBeforeViews.
     */
    private var lookupEntity: String = "Contact"
    override fun getLayoutId(): Int = R.layout.activity_add_opportunities

    override fun initData() {
        // Each search result opens a new dialog; loading is dismissed first, so a null dataobj or
        // a null hostContext still clears the spinner but shows no dialog.
        viewModel.lookupFieldResult.observe(this) {
            dismissLoading()
            it.data?.dataobj?.let { it1 ->
                val list = it1.toList()
                hostContext?.let { it2 ->
                    OpportunityBottomDialog(it2, list, opportunityType, this).show(
                            supportFragmentManager,
                            "OpportunityBottomDialog"
                    )
                }
            }
        }
        // Only the client branch of saveOpportunity triggers this; the id passed on is null when
        // the response has no dataobj.
        viewModel.saveNewDevOppResult.observe(this) {
            dismissLoading()
            // 跳转到 NewDevelopmentDetailActivity
            val bundle = Bundle()
            bundle.putString("oppoName", viewDataBinding.etOpportunityName.text.toString())
            val id = it?.data?.dataobj?.id
            bundle.putString("oppoDetailId", id)
            ARouterUtils.navigation(
                    "/opportunities/NewDevelopmentDetailActivity",
                    bundle
            )
            // Closing here means back from the detail screen does not return to this form.
            finish()
        }
        // Lead saves close this screen only through this bus event, because the lead branch
        // navigates without calling finish.
        LiveDataBus.get().with("contactSave", String::class.java)?.observe(this) {
            finish()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        lookupObjectName = "OpportunityClient__c"
        // Null when the launching intent has no such extra; forwarded unchanged in both save
        // paths.
        listingId = intent.getStringExtra("listingId")
        // Pre-fills a default name so the first required check passes unless the user clears it.
        viewDataBinding.etOpportunityName.setText("OPP-" + DateUtil.toDay)
    }

    /**
     * Checks the name before the lookup field and returns at the first failure, so at most one
     * toast appears, reading save_failed, the field title in brackets, then failed_no_content.
     */
    private fun validateRequiredFields(): Boolean {
        if (viewDataBinding.etOpportunityName.text.isNullOrBlank()) {
            val msg =
                    "${getString(R.string.save_failed)}[${viewDataBinding.tvOpportunityNameTitle.text}]${
                        getString(
                                R.string.failed_no_content
                        )
                    }"
            ToastUtil.showErrorUtil(this, msg)
            return false
        }

        // Only the text is checked, not whether a dialog item was picked; typing without choosing
        // leaves selectedItem and selectedId null.
        if (viewDataBinding.etField.text.isNullOrBlank()) {
            val msg =
                    "${getString(R.string.save_failed)}[${viewDataBinding.tvFieldTitle.text}]${
                        getString(
                                R.string.failed_no_content
                        )
                    }"
            ToastUtil.showErrorUtil(this, msg)
            return false
        }
        return true
    }

    override fun initListeners() {
        viewDataBinding.raClient.setOnClickListener {
            applyOpportunityType("client")
        }
        viewDataBinding.raLead.setOnClickListener {
            applyOpportunityType("lead")
        }
        // Only an empty string is skipped; whitespace-only text still starts a search, and the
        // keyboard done action below behaves the same.
        viewDataBinding.imgSearchBtn.setOnClickListener {
            if (viewDataBinding.etField.text.toString().isNotEmpty()) {
                searchLookup(viewDataBinding.etField.text.toString())
            }
        }
        viewDataBinding.etField.setOnDoneAction {
            if (viewDataBinding.etField.text.toString().isNotEmpty()) {
                searchLookup(viewDataBinding.etField.text.toString())
            }
        }

    }

    // 切换 类型
    private fun applyOpportunityType(clickType: String) {
        // Clearing runs even when the same type is tapped again, and stops an item picked in one
        // mode being saved under the other.
        viewDataBinding.etField.text?.clear()
        selectedId = null
        selectedItem = null
        // Example: tapping lead then searching "smith" sends LookupFieldSearchReq("Lead", "smith",
        // null); tapping client sends ("Contact", "smith", "OpportunityClient__c").
        when (clickType) {
            "lead" -> {
                viewDataBinding.clientRadio.isChecked = false
                viewDataBinding.leadRadio.isChecked = true
                viewDataBinding.tvFieldTitle.text = getString(R.string.lb_oppo_lead_req)
                viewDataBinding.etField.hint = getString(R.string.search_lead)
                lookupEntity = "Lead"
                lookupObjectName = null
                opportunityType = "lead"
            }

            "client" -> {
                viewDataBinding.clientRadio.isChecked = true
                viewDataBinding.leadRadio.isChecked = false
                viewDataBinding.tvFieldTitle.text = getString(R.string.lb_oppo_client_req)
                viewDataBinding.etField.hint = getString(R.string.search_client)
                lookupEntity = "Contact"
                lookupObjectName = "OpportunityClient__c"
                opportunityType = "client"
            }

            else -> {}
        }
    }

    // 查询
    private fun searchLookup(str: String) {
        showLoading()
        // Results arrive in lookupFieldResult, observed in initData, which dismisses this loading.
        viewModel.lookupFieldSearch(LookupFieldSearchReq(lookupEntity, str, lookupObjectName))
    }


    private fun saveOpportunity() {
        // Loading is shown only after validation passes, so a failed check leaves no spinner.
        if (!validateRequiredFields()) return
        showLoading()
        val oppName = viewDataBinding.etOpportunityName.text.toString()
        when (opportunityType) {
            "client" -> {
                // Loading stays up until saveNewDevOppResult fires; the picked item's id is null
                // if nothing was chosen from the dialog.
                viewModel.saveNewDevOpp(
                        OppSaveReq(
                                null,
                                oppName,
                                null,
                                selectedItem?.id,
                                listingId
                        )
                )
            }

            "lead" -> {
                // No request is made for leads, so the spinner is cleared at once; with no picked
                // item the save does nothing further.
                dismissLoading()
                if (selectedId != null) {
                    val bundle = Bundle()
                    bundle.putString("id", selectedId)
                    bundle.putString("comeInType", "NewDev")
                    bundle.putString("listingId", listingId)
                    bundle.putString("oppoName", viewDataBinding.etOpportunityName.text.toString())
                    // Key kept as it stands; true only when the picked item's recordType name is
                    // exactly "Individual".
                    bundle.putBoolean(
                            "isInidividual",
                            selectedItem?.recordType?.name == "Individual"
                    )

                    // Both routes receive the same bundle; only the destination depends on
                    // SessionState.isEu19Skin().
                    if (SessionState.isEu19Skin()) {
                        ARouterUtils.navigation("/contact/eu9/EU19CoverLeadActivity", bundle)
                    } else {
                        ARouterUtils.navigation("/contact/NewCoverLeadActivity", bundle)
                    }
                }
            }

            else -> {
                dismissLoading()
            }
        }

    }

    override fun initBeforeViews() {
        // Hides three views of the shared layout that this screen does not use.
        viewDataBinding.raCoop.visibility = View.GONE
        viewDataBinding.tvpropetTypeTitle.visibility = View.GONE
        viewDataBinding.llpropertyType.visibility = View.GONE
        setTitleText(getString(R.string.title_add_new_development))
        // The right title text is the only trigger for saveOpportunity.
        setRightText(getString(R.string.title_right_save)) {
            saveOpportunity()
        }
        viewDataBinding.etOpportunityName.clearFocus()
        viewDataBinding.etField.clearFocus()

        // Matches the client defaults of opportunityType, lookupEntity and lookupObjectName so the
        // radio and the search state agree before any tap.
        viewDataBinding.clientRadio.isChecked = true
        viewDataBinding.tvClientRadio.text = getString(R.string.lb_oppo_type_client)
        viewDataBinding.tvLeadRadio.text = getString(R.string.lb_oppo_lead_req)

        // 白底、#ffe1e8ec 细边框、2dp 圆角
        val roundContentRadioBg = DrawableCreator.Builder()
                .setCornersRadius(UIUtil.dip2px(hostContext, 2.0))
                .setSolidColor(Color.parseColor("#ffffffff"))
                .setStrokeColor(Color.parseColor("#ffe1e8ec"))
                .setStrokeWidth(1F)
                .build()
        // 白底、无边框、4dp 圆角
        val pureRadioBg = DrawableCreator.Builder()
                .setCornersRadius(UIUtil.dip2px(hostContext, 4.0))
                .setSolidColor(Color.parseColor("#ffffffff"))
                .build()

        // Each input area gets its own drawable instance with the same look.
        viewDataBinding.etOpportunityName.background =pureRadioBg
        // If constantState is null, the safe call leaves clField with a null background.
        viewDataBinding.clField.background =pureRadioBg.constantState?.newDrawable()
        viewDataBinding.llType.background = roundContentRadioBg
    }

    /**
     * Called back by OpportunityBottomDialog; a null item clears both selections and empties the
     * field, so the next save fails the lookup check.
     */
    override fun onItemSelected(itemData: LookupFieldResp?) {
        this.selectedItem = itemData
        selectedId = itemData?.id
        viewDataBinding.etField.setText(selectedItem?.name)
    }

}
