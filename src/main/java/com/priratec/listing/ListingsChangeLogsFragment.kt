/*
 * Shows a paged list of change-log entries for one subject, loaded through
 * ListingChangeLogsViewModel. newInstance stores the subject id and the commercial flag in the
 * arguments, and initViewEvent copies them into fields and subscribes to the view model's
 * change-log LiveData. loadPage reads those fields, so it sends a null subject id and the
 * non-commercial query if it runs before initViewEvent. Each result becomes page data, a
 * no-network page or an error page.
 */
package com.priratec.listing

import android.os.Bundle
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.business.listing.adapter.ListingsChangeLogsAdapter
import com.priratec.common.business.listing.bean.response.ChangeLogsResp
import com.priratec.common.utils.ToastUtil
import com.priratec.listing.bean.request.ListingChangeLogsReqData
import com.priratec.listing.databinding.FragmentListingChangelogsBinding
import com.priratec.listing.model.ListingChangeLogsViewModel
import com.priratec.net.bean.base.DataState
import org.koin.androidx.viewmodel.ext.android.viewModel

class ListingsChangeLogsFragment :
    BaseListFragment<ChangeLogsResp, ListingsChangeLogsAdapter, FragmentListingChangelogsBinding>() {

    companion object {
        /**
         * The bundle keys "subjectId" and "isCommercial" must match the ones read back in
         * initViewEvent.
         */
        fun newInstance(id: String, isCommercial: Boolean): ListingsChangeLogsFragment {
            val fragment = ListingsChangeLogsFragment()
            val bundle = Bundle()
            bundle.putString("subjectId", id)
            bundle.putBoolean("isCommercial", isCommercial)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var subjectId: String? = null
    private val viewModel by viewModel<ListingChangeLogsViewModel>()
    private var isCommercial = false
    override fun registerAdapter() = ListingsChangeLogsAdapter()

    override fun getContentView() = R.layout.fragment_listing_changelogs


    override fun initViewEvent() {
        viewBinding.swipeRefreshLayoutMain.isEnabled = false
        // If the argument is missing, subjectId keeps its earlier value, which starts as null.
        arguments?.getString("subjectId")?.let { subjectId = it }
        // This defaults to false when there are no arguments or the key is absent.
        isCommercial = arguments?.getBoolean("isCommercial", false) ?: false
        viewModel.getChangeLogs().observe(this) {
            // A success whose dataobj is null leaves the page untouched.
            if (it.dataState == DataState.STATE_SUCCESS) {
                it.data?.dataobj?.let { data -> setPageData(data.toMutableList()) }
            } else if (it.dataState == DataState.STATE_NOT_CONNECT) {
                loadPageNoNetWork()
            } else if (it.msg.isNullOrBlank().not()) {
                // The toast is skipped when the fragment has no context, but the error page is
                // still loaded.
                context?.let { context -> ToastUtil.showErrorUtil(context, it.msg!!) }
                loadPageError()
            } else {
                loadPageError()
            }
        }
    }

    /**
     * The page size is fixed at 10, and mCurrentPage is passed through as the page number; the
     * commercial flag alone picks which query runs.
     */
    override fun loadPage(mCurrentPage: Int) {
        if (isCommercial) {
            viewModel.queryCommercialListingsChangeLogs(ListingChangeLogsReqData(subjectId, 10, mCurrentPage))
        } else {
            viewModel.queryListingsChangeLogs(ListingChangeLogsReqData(subjectId, 10, mCurrentPage))
        }
    }

    override fun initListener() {
    }
}
