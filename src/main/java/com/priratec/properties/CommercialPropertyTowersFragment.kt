/*
 * Shows a paged list of the towers linked to one commercial property, using the property id passed
 * in as the "id" argument. Pages load through CommercialPropertyDetailViewModel, and results go to
 * the base list fragment through setPageData or its error pages. Tapping a row opens the tower
 * detail screen, and the edit button opens the tower editor. The delete button asks for
 * confirmation and sends a delete; if the server answers "record_delete_003", it asks again and
 * resends with the flag set to true. A successful delete, or a bus event from another screen,
 * resets to page 1 and reloads.
 */
package com.priratec.properties

import android.os.Bundle
import androidx.lifecycle.Observer
import app.common.base.LiveEventBus as LiveDataBus
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.bean.DeleteObjRelatedRecordData
import com.priratec.common.utils.DialogUtils
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.properties.adapter.CommercialPropertyTowerAdapter
import com.priratec.properties.bean.request.PropertyDetailRequest
import com.priratec.properties.bean.response.CommercialPropertyTowerRsp
import com.priratec.properties.databinding.FragmentPropertyTowersBinding
import com.priratec.properties.model.CommercialPropertyDetailViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.StringUtil
import com.blankj.utilcode.util.SnackbarUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CommercialPropertyTowersFragment :
    BaseListFragment<CommercialPropertyTowerRsp, CommercialPropertyTowerAdapter, FragmentPropertyTowersBinding>() {

    companion object {
        /**
         * Stores the property id under "id", which initViewEvent reads back before any page loads.
         */
        fun newInstance(id: String): CommercialPropertyTowersFragment {
            val args = Bundle()
            args.putString("id", id)
            val fragment = CommercialPropertyTowersFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var id: String? = null
    /**
     * Holds the row chosen in the first delete dialog, so the second request after
     * "record_delete_003" targets the same tower even though it runs later from another callback.
     */
    private var towerId: String? = null

    /**
     * The view model is resolved through Koin on first access; LazyThreadSafetyMode.NONE relies on
     * every access coming from the main thread.
     */
    private val viewModel: CommercialPropertyDetailViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<CommercialPropertyDetailViewModel>()
    }

    override fun registerAdapter() = CommercialPropertyTowerAdapter()

    override fun getContentView() = R.layout.fragment_property_towers

    override fun initListener() {
        mAdapter?.setOnItemChildClickListener { _, v, position ->
            if (v.id == R.id.ll_edit) {
                // Both row values pass through StringUtil.isEmptyValue before they go into the
                // bundle; the row's selectPropertyC is sent as the property id.
                navigateToEditTower(
                    StringUtil.isEmptyValue(mAdapter!!.data[position].selectPropertyC),
                    StringUtil.isEmptyValue(mAdapter!!.data[position].id)
                )
            } else if (v.id == R.id.ll_delete) {
                // The first delete request always sends false; only the follow-up dialog for
                // "record_delete_003" resends with true.
                DialogUtils.showTipsDialog(
                    requireContext(),
                    "",
                    getString(R.string.contact_delete_record),
                    confirmListener = {
                        SnackbarUtils.dismiss()
                        showLoading()
                        towerId = mAdapter!!.data[position].id
                        viewModel.deleteCommercialTower(
                            DeleteObjRelatedRecordData(
                                towerId, false
                            )
                        )
                    },
                    cancelListener = {
                        SnackbarUtils.dismiss()
                    }
                )
            }
        }
        mAdapter?.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            bundle.putString("id", mAdapter!!.data[position].id)
            ARouterUtils.navigation("/properties/PropertyCommercialTowerDetailActivity", bundle)
        }
    }

    override fun initViewEvent() {
        // If the argument is missing, id stays null and every list request is built with a null
        // property id.
        arguments?.getString("id")?.let {
            id = it
        }

        // Both view model observers, and the two bus observers below, are tied to the fragment's
        // own lifecycle.
        viewModel.towerLiveData.observe(this, Observer {
            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                    // A success whose dataobj is null leaves the current list unchanged.
                    it.data?.dataobj?.let { tower ->
                        setPageData(tower.toMutableList())
                    }
                }
                DataState.STATE_NOT_CONNECT -> {
                    loadPageNoNetWork()
                }
                else -> {
                    // A non-blank server message is shown as a toast before the error page; a null
                    // or blank message only shows the error page.
                    it.msg?.let { msg ->
                        if (msg.isNotBlank()) {
                            context?.let { ctx -> ToastUtil.showErrorUtil(ctx, msg) }
                        }
                    }
                    loadPageError()
                }
            }
        })
        viewModel.deleteLiveData.observe(this, Observer { bean ->
            dismissLoading()
            when (bean.dataState) {
                DataState.STATE_SUCCESS -> {
                    // A null or empty errorCode counts as success, so the list reloads from page 1
                    // to drop the removed tower.
                    if (bean.data?.dataobj?.errorCode.isNullOrEmpty()) {
                        ToastUtil.showSuccessUtil(requireContext(), getString(R.string.delete_successfully))
                        mCurrentPage = 1
                        viewModel.queryCommercialPropertyRelatedTower(
                            PropertyDetailRequest(
                                id, mCurrentPage, limit
                            )
                        )
                    } else if (bean.data?.dataobj?.errorCode == "record_delete_003") {
                        DialogUtils.showTipsDialog(
                            requireContext(),
                            "",
                            bean.data?.dataobj?.msg!!,
                            confirmListener = {
                                SnackbarUtils.dismiss()
                                showLoading()
                                viewModel.deleteCommercialTower(
                                    DeleteObjRelatedRecordData(
                                        towerId, true
                                    )
                                )
                            },
                            cancelListener = {
                                SnackbarUtils.dismiss()
                            }
                        )
                    } else if (bean.data?.dataobj?.errorCode == "record_delete_002") {
                        // For "record_delete_002" the server message is shown, or "error" if it is
                        // null; other error codes produce no feedback.
                        ToastUtil.showErrorUtil(requireContext(), bean.data?.dataobj?.msg ?: "error")
                    }
                }
                else -> {
                    val message = bean.msg
                    // An empty message ends the observer early, so the failure is silent.
                    if (StringUtil.isEmpty(message)) return@Observer
                    context?.let { ToastUtil.showErrorUtil(it, message!!) }
                }
            }
        })

        // Other screens post these keys after deleting or saving a tower; both reset to page 1 and
        // run the same reload.
        LiveDataBus.get().with("isDeleteCommercialTower").observe(this, Observer {
            mCurrentPage = 1
            viewModel.queryCommercialPropertyRelatedTower(
                PropertyDetailRequest(
                    id, mCurrentPage, limit
                )
            )
        })
        LiveDataBus.get().with("isSaveCommercialTower").observe(this, Observer {
            mCurrentPage = 1
            viewModel.queryCommercialPropertyRelatedTower(
                PropertyDetailRequest(
                    id, mCurrentPage, limit
                )
            )
        })
    }

    /**
     * The parameter shadows the mCurrentPage field; the base list fragment supplies the page
     * number when paging.
     */
    override fun loadPage(mCurrentPage: Int) {
        viewModel.queryCommercialPropertyRelatedTower(PropertyDetailRequest(id, mCurrentPage, limit))
    }

    private fun navigateToEditTower(selectPropertyId: String, towerId: String) {
        val bundle = Bundle()
        bundle.putString("keyPropertyId", selectPropertyId)
        bundle.putString("keyTowerId", towerId)
        // False tells the editor to edit the existing tower named by keyTowerId instead of
        // creating a new one.
        bundle.putBoolean("keyIsCreateTower", false)

        ARouterUtils.navigation("/properties/CreateCommercialTowerActivity", bundle)
    }

}
