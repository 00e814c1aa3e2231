/*
 * Shows a paged list of approval-history records for one property. The property id starts from the
 * "id" argument stored by newInstance, and a "refreshByNewPropertyId" bus event can replace it.
 * Both the bus handler and loadPage send a query through PropertyApprovalHistoryViewModel. One
 * observer, set up in initViewEvent, sends each result to setPageData, to loadPageNoNetWork, or to
 * an error toast followed by loadPageError.
 */
package com.priratec.properties

import android.os.Bundle
import app.common.base.LiveEventBus
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.properties.adapter.PropertyApprovalHistoryAdapter
import com.priratec.properties.bean.request.PropertyDetailRequest
import com.priratec.properties.bean.response.PropertyApprovalHistoryRsp
import com.priratec.properties.databinding.FragmentPropertyTowersBinding
import com.priratec.properties.model.PropertyApprovalHistoryViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PropertyApprovalHistoryFragment :
    BaseListFragment<PropertyApprovalHistoryRsp, PropertyApprovalHistoryAdapter, FragmentPropertyTowersBinding>() {


    companion object {
        fun newInstance(id: String): PropertyApprovalHistoryFragment {
            val bundle = Bundle()
            // The key "id" must match the one initViewEvent reads back.
            bundle.putString("id", id)
            val fragment = PropertyApprovalHistoryFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var propertyId: String? = null
    override fun registerAdapter(): PropertyApprovalHistoryAdapter = PropertyApprovalHistoryAdapter()

    override fun getContentView(): Int = R.layout.fragment_property_towers


    private val viewModel: PropertyApprovalHistoryViewModel by viewModel()

    override fun initListener() {
        //刷新property id
        LiveEventBus.get().with("refreshByNewPropertyId", String::class.java)?.observe(this, {
            propertyId = it
            // A new property restarts paging at 1, so its first page is fetched instead of the old
            // property's current page number.
            mCurrentPage = 1
            val request = PropertyDetailRequest(propertyId, mCurrentPage, 10)
            viewModel.queryApprovalHistories(request)
        })
    }


    var items: MutableList<PropertyApprovalHistoryRsp> = mutableListOf()

    override fun initViewEvent() {
        viewBinding.swipeRefreshLayoutMain.isEnabled = false
        setHasMore(false)

        arguments?.let {
            it.getString("id")?.let {
                propertyId = it

            }
        }
        viewModel.getApprovalHistoryResult().observe(this, {
            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                    it.data?.dataobj?.let { dataobj ->
                        items = dataobj.toMutableList()
                        setPageData(items)
                    }
                }
                DataState.STATE_NOT_CONNECT -> {
                    loadPageNoNetWork()
                }
                else -> {
                    // A null or blank message gets no toast, but loadPageError still runs for
                    // every state other than success and no-network.
                    if (!it.msg.isNullOrBlank()) {
                        context?.let { context ->
                            ToastUtil.showErrorUtil(context, it.msg!!)
                        }
                    }
                    loadPageError()
                }
            }


        })

    }

    override fun loadPage(mCurrentPage: Int) {
        // propertyId is read when the request is built, so it stays null until the argument or a
        // bus event has set it.
        val request = PropertyDetailRequest(propertyId, mCurrentPage, 10)
        this.viewModel.queryApprovalHistories(request)
    }
}
