/*
 * Shows a paged list of commercial units under the parent id passed in the arguments, and lets the
 * user open, edit or delete each unit. Loading goes from loadPage through detailViewModel to
 * unitsLiveData, which hands the rows to setPageData. Deleting stores the row id and calls
 * deleteCommercialUnit; the result either reloads page one, asks for a second confirmation, or
 * shows an error. Editing stores the row, requests the tower structure, and then opens the create
 * screen with a bundle built from that structure. The stored row or id must be set before the
 * matching response arrives.
 */
package com.priratec.properties

import android.os.Bundle
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.bean.CommercialPropertyUnitRsp
import com.priratec.common.bean.DeleteObjRelatedRecordData
import com.priratec.common.business.property.adapter.PropertyCommercialUnitAdapter
import app.common.base.LiveEventBus
import com.priratec.common.utils.DialogUtils
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.properties.bean.request.PropertyDetailRequest
import com.priratec.properties.bean.request.TowerStructureRequest
import com.priratec.properties.databinding.FragmentPropertyTowersBinding
import com.priratec.properties.model.PropertyCommercialUnitDetailViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.StringUtil
import com.blankj.utilcode.util.SnackbarUtils
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class PropertyCommercialUnitFragment :
    BaseListFragment<CommercialPropertyUnitRsp, PropertyCommercialUnitAdapter, FragmentPropertyTowersBinding>() {

    companion object {
        /**
         * The bundle keys written here are the same keys that initView reads back.
         */
        fun newInstance(
            id: String,
            isSubUnit: Boolean,
            isGroup: Boolean,
            towerId: String
        ) = PropertyCommercialUnitFragment().apply {
            arguments = Bundle().apply {
                putString("id", id)
                putBoolean("isSubUnit", isSubUnit)
                putBoolean("isGroup", isGroup)
                putString("towerId", towerId)
            }
        }
    }

    private var parentId: String? = null
    private var isSubUnit = false
    private var isGroup = false
    private var towerId: String? = null
    /**
     * This is set when the first delete confirmation is accepted. The "record_delete_003" retry
     * reads it later, after the adapter may have changed.
     */
    private var selectedUnitId: String? = null
    /**
     * startEdit sets this, and the towerStructureLiveData observer reads it when the structure
     * response arrives.
     */
    private var selectedUnit: CommercialPropertyUnitRsp? = null

    private val detailViewModel by viewModel<PropertyCommercialUnitDetailViewModel>()

    override fun registerAdapter(): PropertyCommercialUnitAdapter {
        return PropertyCommercialUnitAdapter()
    }

    override fun getContentView(): Int {
        return R.layout.fragment_property_towers
    }

    override fun initListener() {
        // A tap on the row opens the detail screen, while the edit and delete child views start
        // their own flows.
        mAdapter?.setOnItemClickListener { _, _, pos -> navigateToDetail(pos) }

        mAdapter?.setOnItemChildClickListener { _, view, pos ->
            when (view.id) {
                R.id.ll_edit -> startEdit(pos)
                R.id.ll_delete -> showDeleteConfirm(pos)
            }
        }
    }

    private fun navigateToDetail(pos: Int) {
        val id = StringUtil.isEmptyValue(mAdapter!!.data[pos].id)
        val bundle = Bundle().apply {
            putString("id", id)
            // The property type is always "Unit" for this list, whatever the isSubUnit or isGroup
            // mode.
            putString("property_type", "Unit")
        }
        ARouterUtils.navigation("/properties/PropertyCommercialUnitDetailActivity", bundle)
    }

    private fun startEdit(position: Int) {
        // The row must be captured before the request, because the observer builds its bundle from
        // selectedUnit. The loading indicator started here is dismissed in that observer.
        selectedUnit = mAdapter?.data!![position]
        showLoading()
        detailViewModel.queryTowerStructure(TowerStructureRequest(towerId = towerId))
    }

    private fun showDeleteConfirm(position: Int) {
        DialogUtils.showTipsDialog(requireContext(), "", getString(R.string.contact_delete_record), confirmListener = object : OnConfirmListener {
            override fun onConfirm() {
                // The id is read when the user confirms, not when the dialog opens.
                selectedUnitId = mAdapter!!.data[position].id
                val data = DeleteObjRelatedRecordData(recordsId = mAdapter!!.data[position].id)
                SnackbarUtils.dismiss()
                showLoading()
                detailViewModel.deleteCommercialUnit(data)
            }
        }, cancelListener = DeleteCancelListener)
    }

    override fun initView() {
        super.initView()
        // Pull-to-refresh is off. Reloads come only from paging, a successful delete or the save
        // event.
        viewBinding.swipeRefreshLayoutMain.isEnabled = false
        arguments?.getString("id")?.let { parentId = it }
        // getBoolean gives false for a missing key, so the flags default to false whenever
        // arguments exist.
        arguments?.getBoolean("isSubUnit")?.let { isSubUnit = it }
        arguments?.getBoolean("isGroup")?.let { isGroup = it }
        arguments?.getString("towerId")?.let { towerId = it }
    }

    override fun initViewEvent() {
        // A success with null data or a null dataobj leaves the list untouched. Any state other
        // than success or no-network shows the page error, after a toast if the message is not
        // blank.
        detailViewModel.unitsLiveData.observe(this) { resp ->
            when (resp.dataState) {
                DataState.STATE_SUCCESS -> {
                    resp.data?.let { data ->
                        data.dataobj?.let { list ->
                            setPageData(list.toMutableList())
                        }
                    }
                }

                DataState.STATE_NOT_CONNECT -> loadPageNoNetWork()
                else -> {
                    resp.msg?.let {
                        if (it.isNotBlank()) {
                            context?.let { ctx ->
                                ToastUtil.showErrorUtil(ctx, resp.msg!!)
                            }
                        }
                    }
                    loadPageError()
                }
            }
        }

        detailViewModel.deleteResultLiveData.observe(this) { resp ->
            dismissLoading()
            when (resp.dataState) {
                DataState.STATE_SUCCESS -> {
                    // A null or empty errorCode counts as success, even when the state is success.
                    if (resp.data?.dataobj?.errorCode.isNullOrEmpty()) {
                        ToastUtil.showSuccessUtil(
                            requireContext(),
                            getString(R.string.delete_successfully)
                        )
                        // The page is reset to 1 so that the refreshed first page replaces the
                        // list, instead of adding the deleted row's neighbours again.
                        mCurrentPage = 1
                        val request = PropertyDetailRequest(parentId, mCurrentPage, 10)
                        detailViewModel.queryCommercialTowerRelatedUnit(request, isSubUnit, isGroup)
                    } else {
                        // "record_delete_003" asks for a second confirmation. The retry sends
                        // isDeleteRelatedRecords = true with the id saved at the first confirm rather than
                        // reading the adapter again.
                        if (resp.data?.dataobj?.errorCode == "record_delete_003") {
                            DialogUtils.showTipsDialog(requireContext(), "", "${resp.data?.dataobj?.msg ?: ""}", confirmListener = object : OnConfirmListener {
                                override fun onConfirm() {
                                    SnackbarUtils.dismiss()
                                    showLoading()
                                    detailViewModel.deleteCommercialUnit(DeleteObjRelatedRecordData(recordsId = selectedUnitId, isDeleteRelatedRecords = true))
                                }
                            }, cancelListener = DeleteRecordCancelListener)
                        } else if(resp.data?.dataobj?.errorCode == "record_delete_002") {
                            ToastUtil.showErrorUtil(requireContext(), resp.data?.dataobj?.msg ?: "error")
                        }
                    }
                }

                else -> {
                    // Failed deletes only toast. The list and page state are kept.
                    resp.msg?.let {
                        if (it.isNotBlank()) {
                            ToastUtil.showErrorUtil(requireContext(), resp.msg!!)
                        }
                    }
                }
            }
        }

        // Turns the tower structure into navigation arguments for editing the unit stored in
        // selectedUnit.
        detailViewModel.towerStructureLiveData.observe(this) { resp ->
            dismissLoading()
            when (resp.dataState) {
                DataState.STATE_SUCCESS -> {
                    resp.data?.let { data ->
                        data.dataobj?.let { dataObj ->
                            var subUnitFloorUnitC: String? = null
                            // The sub-unit lookup takes two steps. First it finds the selected
                            // unit's floorUnitC in dataObj.units. Then it finds, on the unit's
                            // floor, the sublet floor unit whose id equals that value, and takes
                            // its floorUnitC. Example: the unit has floorUnitC "F9", and a sublet
                            // entry with id "F9" has floorUnitC "P2", so "P2" is passed. Because
                            // forEach keeps running, the last match wins in both steps.
                            if (isSubUnit) {
                                // floorUnitC of the selected unit, matched against the sublet units of its floor
                                var unitFloorUnitC: String? = null
                                dataObj.units?.forEach {
                                    if (it.id == selectedUnit?.id) {
                                        unitFloorUnitC = it.floorUnitC
                                    }
                                }
                                val floorList = dataObj.floors?.filter {
                                    it.id == selectedUnit?.floorUnitR?.floorC
                                }
                                // Only the first floor whose id matches floorUnitR.floorC is
                                // searched. With no match, subUnitFloorUnitC stays null.
                                val floor = if (floorList.isNullOrEmpty()) null else floorList.first()
                                floor?.floorUnitsR?.forEach {
                                    it.subletFloorUnitsR?.forEach { sub ->
                                        if (sub.id == unitFloorUnitC) {
                                            subUnitFloorUnitC = sub.floorUnitC
                                        }
                                    }
                                }
                            }
                            val bundle = Bundle().apply {
                                putString("keyTowerId", towerId)
                                putString("keyUnitId", selectedUnit?.id)
                                putBoolean("keyIsCreateUnit", false)
                                putString("floorC", selectedUnit?.floorUnitR?.floorC)
                                // A group list forces the group flags. A sub-unit list forces the
                                // sub-unit flags and adds the resolved floorUnitC. Otherwise the
                                // flags come from the unit's own floorUnitR and default to false.
                                if (isGroup) {
                                    putBoolean("isSubUnit", false)
                                    putBoolean("isGroup", true)
                                } else if (isSubUnit) {
                                    putBoolean("isSubUnit", true)
                                    putBoolean("isGroup", false)
                                    putString("floorUnitC", subUnitFloorUnitC)
                                } else {
                                    putBoolean("isSubUnit", selectedUnit?.floorUnitR?.isSubFloorUnitC ?: false)
                                    putBoolean("isGroup", selectedUnit?.floorUnitR?.isGroupC ?: false)
                                    selectedUnit?.floorUnitR?.run {
                                        // For a group unit, the member ids of every unit group
                                        // whose first unitR entry is the selected unit are added.
                                        // If several groups match, their members are joined in
                                        // order.
                                        if (isGroupC) {
                                            val array = arrayListOf<String>()
                                            dataObj.unitGroups?.forEach { unitGroup ->
                                                if (unitGroup.unitR?.firstOrNull()?.id == selectedUnit?.id) {
                                                    unitGroup.floorUnitGroupMembersR?.forEach { unit ->
                                                        array.add(unit.id!!)
                                                    }
                                                }
                                            }
                                            // The member list is put only for group units.
                                            // Non-group units get no "unitGroupMembers" key.
                                            putStringArrayList("unitGroupMembers", array)
                                        }
                                    }
                                }
                            }
                            ARouterUtils.navigation("/properties/CreateCommercialUnitActivity", bundle)
                        }
                    }
                }

                // No-network does nothing here, and loading was already dismissed above.
                DataState.STATE_NOT_CONNECT -> {

                }

                else -> {
                    resp.msg?.let {
                        if (it.isNotBlank()) {
                            ToastUtil.showErrorUtil(requireContext(), resp.msg!!)
                        }
                    }
                }
            }
        }

        // The event's string payload is ignored. Any post under "isSaveCommercialUnit" reloads
        // page one with the current mode flags.
        LiveEventBus.get().with("isSaveCommercialUnit", String::class.java)?.observe(this) {
            mCurrentPage = 1
            val request = PropertyDetailRequest(parentId, mCurrentPage, 10)
            detailViewModel.queryCommercialTowerRelatedUnit(request, isSubUnit, isGroup)
        }
    }

    override fun loadPage(mCurrentPage: Int) {
        // The adapter's sub-unit flag is refreshed before each page request, so rows bind in the
        // mode this fragment was created with.
        mAdapter?.isSubUnit = isSubUnit
        // The page size is fixed at 10, the same size used by the reloads after a delete or a
        // save.
        val request = PropertyDetailRequest(parentId, mCurrentPage, 10)
        detailViewModel.queryCommercialTowerRelatedUnit(request, isSubUnit, isGroup)
    }
}

/**
 * Cancelling the first delete dialog only dismisses any snackbar. selectedUnitId is left as it
 * was.
 */
private object DeleteCancelListener : OnCancelListener {
    override fun onCancel() {
        SnackbarUtils.dismiss()
    }
}

/**
 * Cancelling the second confirmation also only dismisses the snackbar, so the related records are
 * not deleted.
 */
private object DeleteRecordCancelListener : OnCancelListener {
    override fun onCancel() {
        SnackbarUtils.dismiss()
    }
}
