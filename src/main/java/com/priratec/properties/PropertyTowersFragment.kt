/*
 * Shows the towers of one property as a list and lets the user open, edit or delete each one. The
 * property id comes from the "id" argument, and a "refreshByNewPropertyId" event can replace it
 * later. Every fetch goes through PropertyDetailViewModel with a page size of 10. The two
 * observers in initViewEvent turn fetch and delete results into list data, error states or toasts.
 * Deletion takes two steps: if the server answers "record_delete_003", a second dialog shows the
 * server's message, and confirming it resends the delete for the stored tower id with the flag set
 * to true.
 */
package com.priratec.properties

import android.os.Bundle
import androidx.lifecycle.Observer
import com.lxj.xpopup.interfaces.OnCancelListener
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.bean.DeleteObjRelatedRecordData
import com.priratec.common.utils.DialogUtils
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.properties.adapter.PropertyTowerAdapter
import com.priratec.properties.bean.request.PropertyDetailRequest
import com.priratec.properties.bean.response.PropertyTowerRsp
import com.priratec.properties.databinding.FragmentPropertyTowersBinding
import com.priratec.properties.model.PropertyDetailViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.StringUtil
import com.blankj.utilcode.util.SnackbarUtils
import com.lxj.xpopup.interfaces.OnConfirmListener
import app.common.base.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 物业下的塔楼信息界面
 */
class PropertyTowersFragment : BaseListFragment<PropertyTowerRsp,PropertyTowerAdapter,FragmentPropertyTowersBinding>(){
    companion object {

        /**
         * The id is stored under "id", which initViewEvent copies into propertyId; if it is
         * missing, propertyId stays null and every request carries a null id.
         */
        fun newInstance(id: String): PropertyTowersFragment {
            val bundle = Bundle().apply {
                putString("id", id)
            }
            return PropertyTowersFragment().apply {
                arguments = bundle
            }
        }
    }
    private val viewModel by viewModel<PropertyDetailViewModel>()
    private var propertyId:String? = null
    /**
     * Each successful fetch replaces this list, and the click handlers read it by adapter
     * position, so it must stay in step with what the adapter shows.
     */
    var towers:List<PropertyTowerRsp> = ArrayList()
    /**
     * This is kept between the first delete request and the follow-up one, so that the second
     * request targets the same tower.
     */
    private var deleteTowerId:String? = null

    override fun getContentView(): Int = R.layout.fragment_property_towers

    override fun registerAdapter(): PropertyTowerAdapter = PropertyTowerAdapter()


    override fun initViewEvent() {
        // Pull-to-refresh is turned off, so loads only start through loadPage and the event-bus
        // observers.
        viewBinding.swipeRefreshLayoutMain.isEnabled = false
        arguments?.let {
            it.getString("id")?.let {
                propertyId = it
            }
        }
        viewModel.propertyTowers.observe(this) {

            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                    // If data or dataobj is null, the success branch changes neither towers nor
                    // the page.
                    it.data?.dataobj?.apply {
                        towers = toList()
                        setPageData(towers.toMutableList())
                    }
                    return@observe
                }
                DataState.STATE_NOT_CONNECT -> {
                    loadPageNoNetWork()
                    return@observe
                }
                else -> {
                    // A null or blank message skips the toast, but the page still moves to its
                    // error state.
                    it.msg?.let { msg ->
                        if (msg.isNotBlank()) {
                            context?.let {
                                ToastUtil.showErrorUtil(it, msg)
                            }
                        }
                    }
                    loadPageError()
                    return@observe
                }
            }
        }
        viewModel.deleteResult.observe(this){
            // The loading indicator is dismissed first because every delete request is started
            // after showLoading.
            dismissLoading()
            when(it.dataState){
                DataState.STATE_SUCCESS->{
                    val errorCode = it.data?.dataobj?.errorCode
                    // A null or empty errorCode counts as a successful delete, and the list
                    // reloads from the first page.
                    if (errorCode.isNullOrEmpty()){
                        requireContext().let { itt->
                            ToastUtil.showSuccessUtil(itt, getString(R.string.delete_successfully))
                        }
                        loadPage(1)
                    }else if (it.data?.dataobj?.errorCode == "record_delete_003"){
                        DialogUtils.showTipsDialog(requireContext(),
                            "", it.data?.dataobj?.msg!!,
                            confirmListener = object : OnConfirmListener {
                                override fun onConfirm() {
                                    SnackbarUtils.dismiss()
                                    showLoading()
                                    // The same tower is deleted again with the flag set to true,
                                    // after the user accepts the server's message.
                                    viewModel.deleteTower(DeleteObjRelatedRecordData(deleteTowerId,true))
                                }
                            },
                            cancelListener = RecordDeleteCancelListener)
                    }
                    return@observe
                }
                else->{
                    // A failed delete only shows the message in a toast; the list is not reloaded.
                    if (!StringUtil.isEmpty(it.msg)){
                        context?.let { it1 ->
                            ToastUtil.showErrorUtil(it1, it.msg!!)
                        }
                    }
                }
            }
        }
        // Another screen's tower deletion reloads the list from page 1.
        LiveEventBus.get().with("isDeleteTower").observe(this, Observer<Any> {
            loadPage(1)
        })
    }

    override fun initListener() {
        LiveEventBus.get().with("refreshByNewPropertyId", String::class.java)?.observe(this, Observer<String> {
            propertyId = it
            // The new property's list reloads from page 1 through loadPage.
            mCurrentPage = 1
            loadPage(1)
        })
        // After a save, the current page (mCurrentPage) is fetched again rather than page 1.
        LiveEventBus.get().with("isSaveTower", String::class.java)?.observe(this, Observer<String> {
            val params = PropertyDetailRequest(propertyId, mCurrentPage,10)
            viewModel.fetchPropertyRelatedTowers(params)
        })
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.ll_edit->{
                    // Editing opens the create screen with keyIsCreateTower set to false and
                    // passes both the property id and the tower id.
                    navigateToCreateTower(StringUtil.isEmptyValue(towers[position].Select_Property__c),
                        StringUtil.isEmptyValue(towers[position].Id))
                }
                R.id.ll_delete->{
                    DialogUtils.showTipsDialog(requireContext(),
                        "",getString(R.string.contact_delete_record),
                        confirmListener = object : OnConfirmListener {
                            override fun onConfirm() {
                                SnackbarUtils.dismiss()
                                showLoading()
                                // The tower id is read only when the user confirms, then kept for
                                // a possible second request.
                                deleteTowerId = towers[position].Id
                                viewModel.deleteTower(DeleteObjRelatedRecordData(deleteTowerId,false))
                            }
                        },
                        cancelListener = DeleteTipsCancelListener)
                }
            }
        }
        // The detail screen receives the tower id under "id".
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            ARouterUtils.navigation("/properties/PropertyTowerDetailActivity",Bundle().apply {
                putString("id",towers[position].Id)
            })
        }
    }
    /**
     * Cancelling either dialog only dismisses the snackbar.
     */
    private object DeleteTipsCancelListener : OnCancelListener {
        override fun onCancel() {
            SnackbarUtils.dismiss()
        }
    }
    private object RecordDeleteCancelListener : OnCancelListener {
        override fun onCancel() {
            SnackbarUtils.dismiss()
        }
    }
    private fun navigateToCreateTower(selectPropertyId: String,towerId:String) {
        ARouterUtils.navigation("/properties/CreateTowerActivity", Bundle().apply {
            putString("keyPropertyId", selectPropertyId)
            putString("keyTowerId",towerId)
            putBoolean("keyIsCreateTower",false)
        })
    }
    /**
     * Every page holds 10 items; for example, loadPage(2) asks for the second block of 10 towers
     * of the current propertyId.
     */
    override fun loadPage(currentPage: Int) {
        val params = PropertyDetailRequest(propertyId, currentPage,10)
        viewModel.fetchPropertyRelatedTowers(params)
    }

}
