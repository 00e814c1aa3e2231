/*
 * Shows a paged list of the units that belong to one tower, with the tower id taken from the
 * fragment arguments. Each load builds a PropertyDetailRequest and passes it to
 * PropertyUnitDetailViewModel. The fragment renders the results by observing the view model's
 * towerUnits LiveData. Row taps open the unit's detail screen, the edit control opens the unit
 * editor, and the delete control asks for confirmation before calling deleteTower, whose result
 * comes back through deleteResult. Bus events "isSaveUnit" and "isDeleteUnit" trigger reloads.
 */
package com.priratec.properties

import android.os.Bundle
import androidx.lifecycle.Observer
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.bean.DeleteObjRelatedRecordData
import com.priratec.common.bean.PropertyUnitRsp
import com.priratec.common.business.property.adapter.PropertyUnitAdapter
import com.priratec.common.databinding.FragmentBaseListBinding
import com.priratec.common.utils.DialogUtils
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.properties.bean.request.PropertyDetailRequest
import com.priratec.properties.bean.response.FloorUnitData
import com.priratec.properties.model.PropertyUnitDetailViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.StringUtil
import com.blankj.utilcode.util.SnackbarUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class PropertyUnitFragment : BaseListFragment<PropertyUnitRsp, PropertyUnitAdapter, FragmentBaseListBinding
        >() {
    companion object {
        /**
         * Stores the tower id under "id", which initData reads back into towerId.
         */
        fun newInstance(id: String): PropertyUnitFragment {
            val bundle = Bundle().apply {
                putString("id", id)
            }
            return PropertyUnitFragment().apply { arguments = bundle }
        }
    }

    // Stays null when the arguments carry no "id", and the null is still sent in every request.
    private var towerId: String? = null


    override fun registerAdapter(): PropertyUnitAdapter = PropertyUnitAdapter()


    override fun initData() {
        super.initData()
        arguments?.run {
            getString("id")?.let {
                towerId = it
            }
        }
    }

    // Each handler indexes mAdapter.data by the clicked position, so the row must still be in the
    // adapter when the handler runs.
    override fun initListener() {
        mAdapter?.setOnItemClickListener { _, _, position ->
            openDetail(position)
        }

        mAdapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                //编辑
                R.id.ll_edit -> {
                    openEditUnit(position)
                }
                //删除
                R.id.ll_delete -> {
                    confirmDelete(position)
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        // Turns off pull-to-refresh, so the list reloads only through loadPage and the bus events.
        viewBinding.swipeRefreshLayoutMain.isEnabled = false

    }

    override
    fun initViewEvent() {
        obtainViewModel().towerUnits.observe(this@PropertyUnitFragment, { result ->
            when (result.dataState) {
                DataState.STATE_SUCCESS -> {
                    // A success whose dataobj is null leaves the current page untouched.
                    result.data?.dataobj?.let {
                        setPageData(it.toMutableList())
                    }
                }
                // Failed loads and unrecognised states show the error page, with a toast only when
                // msg is non-blank. A missing connection shows the no-network page instead.
                DataState.STATE_FAILED -> {
                    if (!result.msg.isNullOrBlank()) {
                        context?.run { ToastUtil.showErrorUtil(this, result.msg!!) }
                    }
                    loadPageError()
                }
                DataState.STATE_NOT_CONNECT -> loadPageNoNetWork()
                else -> {
                    if (!result.msg.isNullOrBlank()) {
                        context?.run { ToastUtil.showErrorUtil(this, result.msg!!) }
                    }
                    loadPageError()
                }
            }
        })

        obtainViewModel().deleteResult.observe(this@PropertyUnitFragment, { result ->
            dismissLoading()
            when (result.dataState) {
                DataState.STATE_SUCCESS -> {
                    // A success response can still carry a business error; an empty errorCode
                    // counts as a real deletion and reloads from page 1.
                    if (result.data?.dataobj?.errorCode.isNullOrEmpty()) {
                        ToastUtil.showSuccessUtil(requireContext(), getString(R.string.delete_successfully))
                        loadPage(1)
                    } else {
                        // When errorCode is set but msg is blank, nothing is shown.
                        if (!result.data?.dataobj?.msg.isNullOrBlank()) {
                            swipeRefreshLayout.finishRefresh(false)
                            context?.run {
                                ToastUtil.showErrorUtil(this, result.data?.dataobj?.msg!!)
                            }
                        }

                    }
                }
                DataState.STATE_FAILED -> {
                    val msg = result.msg
                    if (!StringUtil.isEmpty(msg)) {
                        context?.run { ToastUtil.showErrorUtil(this, msg!!) }
                    }
                }
                else -> {
                    val msg = result.msg
                    if (!StringUtil.isEmpty(msg)) {
                        context?.run { ToastUtil.showErrorUtil(this, msg!!) }
                    }
                }
            }
        })

        //保存或修改 公寓后，跟新数据，添加或修改单元，后跟新数据
        app.common.base.LiveEventBus.get().with("isSaveUnit", String::class.java)?.observe(this, Observer {
            // Re-queries mCurrentPage rather than page 1, so a save elsewhere refreshes the page
            // in view.
            val propertyDetailRequest = PropertyDetailRequest(towerId, mCurrentPage, 10)
            obtainViewModel().queryTowerRelatedUnit(propertyDetailRequest)

        })
        // A delete made on another screen resets the list to page 1.
        app.common.base.LiveEventBus.get().with("isDeleteUnit").observe(this, Observer {
            loadPage(1)
        })


    }

    override fun loadPage(mCurrentPage: Int) {
        // Requests a fixed page size of 10; the page number comes from the base list class.
        val propertyDetailRequest = PropertyDetailRequest(towerId, mCurrentPage, 10)
        obtainViewModel().queryTowerRelatedUnit(propertyDetailRequest)
    }

    // Koin resolves the view model lazily, so it is created on the first obtainViewModel call.
    private val viewModelLazy: Lazy<PropertyUnitDetailViewModel> = viewModel()
    private fun obtainViewModel(): PropertyUnitDetailViewModel = viewModelLazy.value

    private fun confirmDelete(position: Int) {
        DialogUtils.showTipsDialog(requireContext(),
                "",
                "${getString(R.string.contact_delete_record)}",
                confirmListener = object : OnConfirmListener {
                    override fun onConfirm() {
                        // Reads the row's Id when the user confirms, not when the dialog opens.
                        val id = mAdapter!!.data[position].Id
                        val deleteBodyResp = DeleteObjRelatedRecordData(id)
                        // Clears any snackbar before the loading indicator appears.
                        SnackbarUtils.dismiss()
                        showLoading()
                        obtainViewModel().deleteTower(deleteBodyResp)
                    }
                }, cancelListener = OnCancelListener { SnackbarUtils.dismiss() })
    }

    private fun openEditUnit(position: Int) {
        val bundle = Bundle()
        // Sends the unit's Select_Property__c as the property id, normalised by
        // StringUtil.isEmptyValue. FloorUnitData carries the unit's Name and Id plus the Id of
        // Floor_Unit__r, which may be null.
        val id = StringUtil.isEmptyValue(mAdapter!!.data[position].Select_Property__c)

        bundle.putSerializable("keyFloorUnit", FloorUnitData(mAdapter!!.data[position].Name, mAdapter!!.data[position].Id, mAdapter!!.data[position].Floor_Unit__r?.Id))
        bundle.putString("keyPropertyId", StringUtil.isEmptyValue(id))
        bundle.putString("keyTowerId", StringUtil.isEmptyValue(towerId))
        bundle.putBoolean("keyIsCreateUnit", false)
        // Passes false for keyIsCreateUnit, so CreateUnitActivity opens with an existing unit
        // rather than a new one.
        ARouterUtils.navigation("/properties/CreateUnitActivity", bundle)
    }


    private fun openDetail(position: Int) {
        // The detail screen gets the unit Id and the fixed type "Unit".
        val id = StringUtil.isEmptyValue(mAdapter!!.data[position].Id)
        val bundle = Bundle()
        bundle.putString("id", id)
        bundle.putString("property_type", "Unit")
        ARouterUtils.navigation("/properties/PropertyUnitDetailActivity", bundle)
    }


}
