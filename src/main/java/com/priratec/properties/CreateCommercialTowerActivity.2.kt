/*
 * Loads a commercial tower record into a tree-style table, lets the user edit date and lookup
 * fields in its rows, and sends the edited data either as a submission or as a draft. Loading goes
 * through refreshList, whose result reaches initCommercialTowerData, which fills both the header
 * card and the adapter. That adapter is the shared state that every edit writes into and every
 * request reads from. Row clicks are routed by view id: the date icon opens a date picker, and the
 * selection input fetches lookup options that LookupFieldsObserver shows. Both buttons post the
 * same five adapter payloads under different service ids, and SubmitStatusObserver settles the
 * button state and reloads the list.
 */
package com.priratec.properties

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.Observer
import app.validation.SubmitResultHelper
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.widget.OpportunityBottomDialog
import com.priratec.net.bean.base.BaseResp
import com.priratec.opportunities.bean.LookupFieldResp
import com.priratec.properties.bean.request.CreateCommercialTowerReqBean
import com.priratec.properties.bean.response.HasSubmitRsp
import com.priratec.properties.bean.response.ItemCommercialTowerBean
import com.priratec.properties.databinding.ActivityCreatePhaseBinding
import com.priratec.properties.model.CreateCommercialTowerViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Date

@Page("create_commercial_tower")
@Route(path = "/properties/create_commercial_tower")
class CreateCommercialTowerActivity : BaseActivity<ActivityCreatePhaseBinding>() {

    /**
     * 超级表格的Adapter
     */
    private val adapter by lazy {
        // Created on first use and kept for the activity's life, so the building type, the
        // rendered rows and every edit live in this one instance that the request builders read
        // back.
        CommercialTowerAdapter()
    }

    /**
     * 维护ViewModel
     */
    private val model: CreateCommercialTowerViewModel by viewModel()

    /**
     * Parses a row's stored date text into the picker's starting date, so that text must be
     * year-month-day separated by dashes or parse throws.
     */
    private val requestDate = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Stays empty until initBundle reads it. It later replaces the loaded tower's building name
     * and is passed as the id for lookup queries.
     */
    private var phaseName: String = ""

    override fun initContentView() {
        super.initContentView()
        // When the intent carries no building type, the adapter keeps whatever value it already
        // holds.
        intent.getStringExtra(propertiesService.BUILDING_TYPE)?.let {
            adapter.buildingType = it
        }
    }

    override fun initBundle(bundle: Bundle?) {
        super.initBundle(bundle)
        bundle?.let {
            // A bundle without the key yields an empty string rather than null.
            phaseName = it.getString("PHASE_NAME", "")
        }

        // The load runs even when the bundle is null, and it is always sent without a properties
        // id.
        refreshList()
    }

    override fun initListener() {
        super.initListener()

        // Switching the header card into or out of edit mode passes the pair's onEdit flag to the
        // adapter, which decides whether its fields are required.
        viewDataBinding?.cvPhaseInfo?.setEditListener { pair ->
            adapter.editRequired(pair.onEdit)
        }

        // 树形控件的点击事件
        viewDataBinding?.rvCommercialTower?.let {
            // Each pair maps a child view id to a handler that receives the clicked row container
            // and the value bound to that view. A null container makes either handler do nothing.
            viewSupport.addSuperTreeViewClickListener(it, listOf(
                R.id.ivDateSelection to { container, date ->
                    container?.let { data ->
                        val updateDate: (Any?) -> Unit = { dateTime ->
                            val item = (data.asObj as? MultiTreeAdapter.MultiTreeValue)?.value as? ItemCommercialTowerBean
                            when (item?.getKey()?.field) {
                                "Estimated_Handover_Date__c" -> {
                                    // The picked value is stored only when it is a String. The
                                    // row's key field chooses which of the three tower dates is
                                    // written, and any other field leaves the tower untouched
                                    // while the row is still refreshed.
                                    item?.value?.getCommercialTower()?.estimatedHandoverDate = dateTime as? String
                                }
                                "Guarantee_Period__c" -> {
                                    item?.value?.getCommercialTower()?.guaranteePeriodC = dateTime as? String
                                }
                                "Date_of_Provisional_Acceptance__c" -> {
                                    item?.value?.getCommercialTower()?.dateOfProvisionalAcceptanceC = dateTime as? String
                                }
                            }
                            adapter.refreshData(data)
                        }
                        (date as? String)?.let { dateText ->
                            SingleDatePickerDialog.Builder(this@CreateCommercialTowerActivity,
                                requestDate.parse(dateText), updateDate).showPickerView(
                                this@CreateCommercialTowerActivity)
                        } ?: run {
                            // When the row has no date text yet, the picker starts at the current
                            // time.
                            SingleDatePickerDialog.Builder(this@CreateCommercialTowerActivity,
                                Date(), updateDate).showPickerView(
                                this@CreateCommercialTowerActivity)
                        }
                    }
                },
                R.id.tvSelectInput to { container, date ->
                    container?.let { data ->
                        val item = (data.asObj as? MultiTreeAdapter.MultiTreeValue)?.value?.let { it as? ItemCommercialTowerBean }
                        // Options are requested for the row's object name, with the phase name as
                        // id. The clicked row is not kept here, so the observer later finds its
                        // target through getSelectedItem.
                        model.getLookupFields(item?.getKey()?.objectName, id = phaseName).observe(
                            this@CreateCommercialTowerActivity,
                            LookupFieldsObserver()
                        )
                    }
                }
            ))
        }

        // 提交存草稿
        viewSupport.addOnClickListener(listOf(
            R.id.tvSubmit to {
                // 提交状态的更新
                model.submitTask(ServiceRequestPayload(
                    serviceId = staticService.submitCommercialTowerC,
                    payload = CreateCommercialTowerReqBean(
                        commercialTowerC = adapter.getCommercialTowerRequestPayload(),
                        interestsGuaranteesC = adapter.getCommercialInterestsRequestPayload(),
                        interestsTransferC = adapter.getCommercialInterestsTransferRequestPayload(),
                        indicatorsC = adapter.getIndicatorsRequestPayload(),
                        constructionIndicatorsC = adapter.getConstructionIndicatorsRequestPayload()))).observe(
                    this@CreateCommercialTowerActivity,
                    SubmitStatusObserver()
                )
            },
            R.id.tvDraft to {
                // 存草稿
                model.submitTask(ServiceRequestPayload(
                    serviceId = staticService.saveCommercialTowerC,
                    payload = CreateCommercialTowerReqBean(
                        commercialTowerC = adapter.getCommercialTowerRequestPayload(),
                        interestsGuaranteesC = adapter.getCommercialInterestsRequestPayload(),
                        interestsTransferC = adapter.getCommercialInterestsTransferRequestPayload(),
                        indicatorsC = adapter.getIndicatorsRequestPayload(),
                        constructionIndicatorsC = adapter.getConstructionIndicatorsRequestPayload()))).observe(
                    this@CreateCommercialTowerActivity,
                    SubmitStatusObserver()
                )
            }
        ))
    }

    /**
     * This observer handles both submit and draft. Both buttons are enabled again after any
     * response whose approval status is not Submitted.
     */
    inner class SubmitStatusObserver : Observer<BaseResp<HasSubmitRsp>> {
        /**
         * The loading indicator is dismissed first. Only a checked response whose approval status
         * is exactly Submitted locks both buttons and shows the result, with finish as its
         * callback. The list reload at the end runs in every branch, including the Submitted one.
         */
        override fun onChanged(rsp: BaseResp<HasSubmitRsp>) {
            dismissLoading()
            if (checkResponse(rsp)) {
                val statusRsp = rsp.getData()?.getDataobj()
                if (statusRsp?.getApprovalStatusC() == "Submitted") {
                    viewDataBinding.tvSubmit.isEnabled = false
                    viewDataBinding.tvDraft.isEnabled = false
                    SubmitResultHelper.showSubmitResult(this@CreateCommercialTowerActivity, statusRsp) {
                        finish()
                    }
                } else {
                    viewDataBinding.tvSubmit.isEnabled = true
                    viewDataBinding.tvDraft.isEnabled = true
                }
            } else {
                // A failed response enables both buttons again so the user can retry.
                viewDataBinding.tvSubmit.isEnabled = true
                viewDataBinding.tvDraft.isEnabled = true
            }
            // Reloads with no properties id, the same request used at start, so the table shows
            // what the server now holds.
            refreshList()
        }
    }

    inner class LookupFieldsObserver : Observer<BaseResp<Array<LookupFieldResp>>> {
        /**
         * A null data object or a missing host context shows nothing. Otherwise the options are
         * listed in a bottom dialog, and picking one writes into the tower.
         */
        override fun onChanged(rsp: BaseResp<Array<LookupFieldResp>>) {
            dismissLoading()
            rsp.getData()?.getDataobj()?.toList()?.let { list ->
                hostContext?.let { context ->
                    OpportunityBottomDialog(
                        context,
                        list,
                        null,
                        object : OpportunityBottomDialog.ItemSelectListener {
                            @SuppressLint("NotifyDataSetChanged")
                            override fun onItemSelected(itemData: LookupFieldResp?) {
                                // The target is whatever row is selected when the pick happens.
                                // Its field key decides whether the landlord or the estate
                                // management id and name are stored, and any other key returns
                                // before the adapter is redrawn.
                                when (getSelectedItem()?.getKey()?.getField()) {
                                    "Building_Landlord__c" -> {
                                        getSelectedItem()?.value?.getCommercialTower()?.setBuildingLandlordC(itemData?.getId())
                                        getSelectedItem()?.value?.getCommercialTower()?.setBuildingLandlordName(itemData?.getName())
                                    }
                                    "Estate_Management_Company__c" -> {
                                        getSelectedItem()?.value?.getCommercialTower()?.setEstateManagementCompanyC(itemData?.getId())
                                        getSelectedItem()?.value?.getCommercialTower()?.setEstateManagementCompanyName(itemData?.getName())
                                    }
                                    else -> return
                                }
                                // A full redraw makes the stored name visible in the row.
                                adapter.notifyDataSetChanged()
                            }
                        }
                    ).show(supportFragmentManager, "OpportunityBottomDialog")
                }
            }
        }
    }

    /**
     * 获取选中的行类
     */
    private fun getSelectedItem(): ItemCommercialTowerBean? = (viewSupport.selectedData?.asObj as? MultiTreeAdapter.MultiTreeValue)?.value?.let {
        // Null when nothing is selected or when the selected value is not a tower row.
        it as? ItemCommercialTowerBean
    }

    /**
     * 刷新列表
     */
    private fun refreshList(propertiesId: String? = null) {
        // The request carries only a tower holding the given properties id, and each response is
        // handed to initCommercialTowerData.
        model.getCommercialTower(CreateCommercialTowerReqBean(
            commercialTowerC = CommercialTowerC(propertiesC = propertiesId)))
                .observe(this, ::initCommercialTowerData)
    }

    /**
     * 组装表格的基础数据
     */
    private fun initCommercialTowerData(data: BaseResp<Array<HasCommercialTower>>?) {
        viewDataBinding?.bsLoading?.showLoading()
        // Only the first element's tower feeds the header. An empty or null response leaves this
        // null, and both the header and the adapter then receive null.
        val commercialTower = data?.getData()?.getDataobj()?.firstOrNull()?.commercialTower
        // The server's building name is overwritten with the phase name from the bundle, which may
        // be empty.
        commercialTower?.buildingName = phaseName
        viewDataBinding?.cvPhaseInfo?.commercialTower = commercialTower
        // The adapter gets the full array alongside the first tower.
        adapter.renderData(data?.getData()?.getDataobj(), commercialTower)
        viewDataBinding?.bsLoading?.showContent()
    }

    override val isFullScreen: Boolean = true

    /**
     * Tells the base class which binding type to create for viewDataBinding.
     */
    override fun vbClass(): Class<ActivityCreatePhaseBinding> = ActivityCreatePhaseBinding::class.java
}
