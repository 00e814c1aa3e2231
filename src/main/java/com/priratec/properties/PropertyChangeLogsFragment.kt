/*
 * Shows a paged list of change-log entries for one property, fed by PropertyChangeLogsViewModel.
 * The property id comes from the "id" argument, or from a "refreshByNewPropertyId" bus event that
 * restarts at page 1. Both loadPage and the bus handler issue the query. The observer in
 * initViewEvent sends results to setPageData, loadPageNoNetWork or loadPageError. After every
 * result it asks the host viewPager, if one was assigned, to set its page view.
 */
package com.priratec.properties

import android.os.Bundle
import app.common.base.LiveEventBus
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.business.listing.adapter.ListingsChangeLogsAdapter
import com.priratec.common.business.listing.bean.response.ChangeLogsResp
import com.priratec.common.databinding.FragmentPropertyChangeLogsBinding
import com.priratec.common.utils.ToastUtil
import com.priratec.common.widget.AutoHeightViewPager
import com.priratec.net.bean.base.DataState
import com.priratec.properties.bean.request.PropertyDetailRequest
import com.priratec.properties.model.PropertyChangeLogsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PropertyChangeLogsFragment :
    BaseListFragment<ChangeLogsResp, ListingsChangeLogsAdapter, FragmentPropertyChangeLogsBinding>() {


    companion object {
        fun newInstance(id: String): PropertyChangeLogsFragment {
            val bundle = Bundle()
            bundle.putString("id", id)
            val fragment = PropertyChangeLogsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var propertyId: String? = null
    /**
     * Both are assigned by whatever hosts the fragment. While viewPager is null, the setPageView
     * call at the end of the observer is skipped.
     */
    var viewPager: AutoHeightViewPager? = null
    var currentPosition: Int = 0
    override fun registerAdapter(): ListingsChangeLogsAdapter {
        return ListingsChangeLogsAdapter()
    }

    override fun getContentView(): Int {
        return R.layout.fragment_property_change_logs
    }

    override fun initListener() {
        //刷新property id
        LiveEventBus.get().with("refreshByNewPropertyId", String::class.java)?.observe(this, {
            propertyId = it
            // Restarting at 1 keeps the new property from being fetched at the old property's page
            // number.
            mCurrentPage = 1
            val request = PropertyDetailRequest(propertyId, mCurrentPage, 10)
            viewModel.queryListingsChangeLogs(request)
        })
    }

    private val viewModel: PropertyChangeLogsViewModel by viewModel()
    override fun initViewEvent() {
        viewBinding.swipeRefreshLayoutMain.isEnabled = false
        arguments?.let {
            it.getString("id")?.let {
                propertyId = it
            }
        }
        viewModel.getChangeLogsResult().observe(this, {
            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                    it.data?.dataobj?.let {
                        setPageData(it.toMutableList())
                    }
                }
                DataState.STATE_NOT_CONNECT -> {
                    loadPageNoNetWork()
                }
                else -> {
                    // A null or blank message gets no toast, but loadPageError runs regardless.
                    if (!it.msg.isNullOrBlank()) {
                        context?.let { context ->
                            ToastUtil.showErrorUtil(context, it.msg!!)
                        }
                    }
                    loadPageError()
                }
            }
            viewBinding.run {
                // This sits after the when block, so setPageView runs with constraintLayout and
                // currentPosition after success, no-network and error results alike.
                viewPager?.setPageView(constraintLayout, currentPosition)
            }
        })
    }

    override fun loadPage(mCurrentPage: Int) {
        val request = PropertyDetailRequest(propertyId, mCurrentPage, 10)
        this.viewModel.queryListingsChangeLogs(request)
    }
}
