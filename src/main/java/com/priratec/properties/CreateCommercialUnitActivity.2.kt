/*
 * Loads a commercial unit record, shows its fields as rows in a tree list, lets the user pick a
 * landlord from a lookup dialog, and sends the unit to submit or save as a draft. Loading starts
 * in initBundle through refreshList, and initCommercialTowerData turns the first returned unit
 * into rows for the adapter. Tapping a row's select input fetches lookup values, and
 * LookupFieldsObserver opens a bottom dialog whose choice is written onto the currently selected
 * row. Submit and draft both build their request from the adapter's current data, and
 * SubmitStatusObserver sets the buttons from the result and then reloads.
 */
package com.priratec.properties

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.Observer
import app.validation.SubmitResultHelper
import com.blankj.utilcode.util.SnackbarUtils
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.widget.OpportunityBottomDialog
import com.priratec.net.bean.base.BaseResp
import com.priratec.opportunities.bean.LookupFieldResp
import com.priratec.properties.bean.request.CreateCommercialUnitReqBean
import com.priratec.properties.bean.request.SaveCommercialUnitReq
import com.priratec.properties.bean.response.CommercialFloor
import com.priratec.properties.bean.response.HasSubmitRsp
import com.priratec.properties.databinding.ActivityCreatePhaseBinding
import com.priratec.properties.model.CommercialTowerStructureModel
import com.priratec.properties.model.CreateCommercialTowerViewModel
import com.lxj.xpopup.interfaces.OnCancelListener
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 创建商办类房源楼币
 */
@Page("create_commercial_unit")
@Route(path = "/properties/create_commercial_unit")
class CreateCommercialUnitActivity: BaseActivity<ActivityCreatePhaseBinding>() {

    /**
     * 超级表格的Adapter
     */
    private val adapter by lazy {
        // Created on first access and shared by the listeners, the observers and the loading code,
        // so all of them read and change the same rows.
        CommercialUnitAdapter()
    }

    /**
     * 维护ViewModel
     */
    private val model: CreateCommercialTowerViewModel by viewModel()

    /**
     * 结构管理的model
     */
    private val structureModel: CommercialTowerStructureModel by viewModel()

    override fun initBundle(bundle: Bundle?) {
        super.initBundle(bundle)

        // Called with no id, so the first request carries a null commercialTowerC.
        refreshList()
    }

    override fun initListener() {
        super.initListener()

        // 编辑状态的改变
        viewDataBinding?.cvPhaseInfo?.setEditListener { pair ->
            adapter.editRequired(pair.onEdit)
        }

        // 树形控件的点击事件
        viewDataBinding?.rvCommercialTower?.let {
            // The tapped container's object must be a MultiTreeValue holding a
            // CommercialUnitItemBean; if either cast fails, item is null and the lookup is still
            // requested with a null objName.
            viewSupport.addSuperTreeViewClickListener(it, listOf(
                R.id.tvSelectInput to { container, date ->
                    container?.let { data ->
                        val item = (data.asObj as? MultiTreeAdapter.MultiTreeValue)?.value?.let { it as? CommercialUnitItemBean }
                        // A new LookupFieldsObserver is attached on every tap, with this activity
                        // as the lifecycle owner.
                        model.getLookupFields(objName = item?.key?.field).observe(
                            this@CreateCommercialUnitActivity, LookupFieldsObserver())
                    }
                }
            ))
        }

        // 提交存草稿
        viewSupport.addOnClickListener(listOf(
            R.id.tvSubmit to {
                // 提交状态的更新
                model.submitTask(ServiceRequestPayload(
                    serviceId = staticService.submitCommercialUnitC,
                    payload = SaveCommercialUnitReq(
                        commercialUnit = adapter.getCommercialUnitPayload(),
                        subPayload = adapter.getPhysicalFloors()))).observe(
                    this@CreateCommercialUnitActivity, SubmitStatusObserver())
            },
            R.id.tvDraft to {
                // 存草稿
                model.submitTask(ServiceRequestPayload(
                    serviceId = staticService.saveCommercialUnitC,
                    payload = SaveCommercialUnitReq(
                        commercialUnit = adapter.getCommercialUnitPayload(),
                        subPayload = adapter.getPhysicalFloors()))).observe(
                    this@CreateCommercialUnitActivity, SubmitStatusObserver())
            })
        )
    }

    /**
     * 组装表格的基础数据
     */
    private fun initCommercialTowerData(data: BaseResp<Array<HasCommercialUnit>>?) {

        // 先整理数据，生成一级列表
        val flatItems = arrayListOf<CommercialUnitItemBean>()
        // Only the first element of the returned array is used; if the response, its data or that
        // unit is null, flatItems stays empty.
        data?.getData()?.getDataobj()?.firstOrNull()?.commercialUnit?.let {
            // All six rows hold the same commercialUnit object and differ only by their key field,
            // so a value written through any row's value changes the one shared unit.
            flatItems.add(CommercialUnitItemBean(CommercialTreeKey(
                field = "commercial_unit_name", displayName = "商办类房源楼币名称"), value = it))
            flatItems.add(CommercialUnitItemBean(CommercialTreeKey(
                field = "Commercial_Unit_Type__c", displayName = "商办类房源楼币类型"), value = it))
            flatItems.add(CommercialUnitItemBean(CommercialTreeKey(
                field = "Actual_Area_of_Unit__c", displayName = "商办类房源楼币实际面积"), value = it))
            flatItems.add(CommercialUnitItemBean(CommercialTreeKey(
                field = "Landlord__c", displayName = "房东"), value = it))
            flatItems.add(CommercialUnitItemBean(CommercialTreeKey(
                field = "commercial_tower_c", displayName = "所属商办类楼栋"), value = it))
            flatItems.add(CommercialUnitItemBean(CommercialTreeKey(
                field = "Description__c", displayName = "描述"), value = it))
        }
        // Runs even when flatItems is empty, which replaces any earlier rows with an empty list.
        adapter.refreshList(flatItems)
    }

    inner class SubmitStatusObserver<T> : Observer<BaseResp<HasSubmitRsp>> {
        override fun onChanged(rsp: BaseResp<HasSubmitRsp>) {
            dismissLoading()
            if (checkResponse(rsp)) {
                val statusRsp = rsp.getData()?.getDataobj()
                // Only the exact status "Submitted" keeps both buttons disabled and shows the
                // result, finishing the activity in its callback; any other status, such as a
                // draft status or null, enables both buttons again.
                if (statusRsp?.getApprovalStatusC() == "Submitted") {
                    viewDataBinding.tvSubmit.isEnabled = false
                    viewDataBinding.tvDraft.isEnabled = false
                    SubmitResultHelper.showSubmitResult(this@CreateCommercialUnitActivity, statusRsp) {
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
            // Runs after every response, successful or not, and reloads with a null id as in
            // initBundle.
            refreshList()
        }
    }

    inner class LookupFieldsObserver<T> : Observer<BaseResp<Array<LookupFieldResp>>> {
        override fun onChanged(rsp: BaseResp<Array<LookupFieldResp>>) {
            dismissLoading()
            // If the data or its array is null, no dialog opens, though the loading indicator has
            // already been dismissed.
            rsp.getData()?.getDataobj()?.toList()?.let { list ->
                hostContext?.let { context ->
                    OpportunityBottomDialog(
                        context,
                        list,
                        null,
                        object : OpportunityBottomDialog.ItemSelectListener {
                            @SuppressLint("NotifyDataSetChanged")
                            override fun onItemSelected(itemData: LookupFieldResp?) {
                                // The target row comes from viewSupport.selectedData at selection
                                // time, not from the row captured when the lookup was requested;
                                // only a "Landlord__c" row is updated, and any other field returns
                                // before the list is redrawn.
                                when (getSelectedItem()?.getKey()?.getField()) {
                                    "Landlord__c" -> {
                                        getSelectedItem()?.value?.setLandlordC(itemData?.getId())
                                        getSelectedItem()?.value?.setLandlordName(itemData?.getName())
                                    }
                                    else -> return
                                }
                                // Redraws every row, because the landlord id and name were written
                                // onto the shared unit object.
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
    private fun getSelectedItem(): CommercialUnitItemBean? = (viewSupport.selectedData?.asObj as? MultiTreeAdapter.MultiTreeValue)?.value?.let {
        // Returns null when nothing is selected or the selected object is not a
        // CommercialUnitItemBean.
        it as? CommercialUnitItemBean
    }

    /**
     * 刷新列表
     */
    private fun refreshList(propertiesId: String? = null) {
        // Sets the header card to a fixed status value before each load.
        viewDataBinding?.cvPhaseInfo?.commercial = Commercial(status = "开发中")
        // The id goes into commercialTowerC; each call observes the returned data again with this
        // activity as owner.
        model.getCommercialUnit(CreateCommercialUnitReqBean(
            commercialUnitC = CommercialUnitC(commercialTowerC = propertiesId)))
            .observe(this, ::initCommercialTowerData)
    }

    object DialogCancelListener : OnCancelListener {
        override fun onCancel() {
            // Closes any snackbar shown through SnackbarUtils when the dialog is cancelled.
            SnackbarUtils.dismiss()
        }
    }

    object SecondDialogCancelListener : OnCancelListener {
        override fun onCancel() {
            // Same behaviour as DialogCancelListener: cancelling dismisses the current snackbar.
            SnackbarUtils.dismiss()
        }
    }

    /**
     * 按楼层号从高到低排序
     */
    class FloorComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            // Arguments are swapped to sort in descending order, so if the floors are numbers, 10
            // comes before 3; compareValues treats null as smallest, so null floors go last, and
            // an element that is not a CommercialFloor throws ClassCastException.
            return compareValues((o2 as CommercialFloor).getPhysicalFloorC(), (o1 as CommercialFloor).getPhysicalFloorC())
        }
    }

    override val isFullScreen: Boolean = true

    override fun vbClass(): Class<ActivityCreatePhaseBinding> = ActivityCreatePhaseBinding::class.java
}
