/*
 * Shows a paged list of commercial listings that advanced matching links to one contact, using the
 * paging flow of BaseListFragment. loadPage sends the contact id and a page size of 10 to
 * CDAdvanceMatchViewModel. The observer registered in initViewEvent turns each
 * commercialMatchState result into page data, a no-network page or an error page. Tapping a row
 * opens the commercial listing detail screen with that row's id.
 */
package com.priratec.contact

import android.os.Bundle
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.bean.CommercialListingsResp
import com.priratec.common.business.listing.adapter.NewCommercialListingsListAdapter
import com.priratec.common.databinding.FragmentBaseListBinding
import com.priratec.common.utils.SystemUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.contact.bean.ContactRelatedReqData
import com.priratec.contact.model.CDAdvanceMatchViewModel
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import app.common.base.SessionState
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @desc: CD端高级匹配 商业高级匹配fragment
 */
class CDCommercialAdvanceMatchFragment : BaseListFragment<CommercialListingsResp, NewCommercialListingsListAdapter, FragmentBaseListBinding>() {
    private val viewModel: CDAdvanceMatchViewModel by viewModel()
    /**
     * Read from arguments in initViewEvent; while it is null, loadPage sends no request.
     */
    private var contactId: String? = null

    override fun registerAdapter(): NewCommercialListingsListAdapter {
        return NewCommercialListingsListAdapter()
    }

    override fun initListener() {
        mAdapter?.let { SystemUtil.setDebounceItemClickListener(it) { adapter, view, position ->
            val bundle = Bundle()
            bundle.putString("recordId", mAdapter!!.data[position].id)
            // Under the Eu19 skin the tap does nothing.
            if (!SessionState.isEu19Skin()) {
                ARouterUtils.navigation("/listing/CommercialListingDetailActivity", bundle)
            }
        } }
    }

    override fun initViewEvent() {
        // Bundle.getString with a default returns "" when the stored value is null, so
        // newInstance(null) still leads to requests with an empty id.
        contactId = arguments?.getString("contactId", "")
        // Turns off pull-to-refresh, so pages load only through the base list paging.
        swipeRefreshLayout.isEnabled = false
        viewModel.commercialMatchState.observe(this) {
            dismissLoading()
            if (it.dataState == DataState.STATE_SUCCESS) {
                // Only entries whose matchData is set are shown, and each is replaced by its
                // matchData. For example, [A(matchData=x), B(matchData=null)] becomes [x]. A null
                // at any step of the chain passes null to setPageData.
                setPageData(it.data?.dataobj?.data?.filter { commercialData ->
                    commercialData.matchData != null
                }?.map { commercialData -> commercialData.matchData!! }?.toMutableList())
            } else if (it.dataState === DataState.STATE_NOT_CONNECT) {
                loadPageNoNetWork()
            } else {
                // A toast is shown only for a non-blank message. The error page is shown either
                // way.
                if (!it.msg.isNullOrBlank()) context?.let { it1 -> ToastUtil.showErrorUtil(it1, it.msg!!) }
                loadPageError()
            }
        }
    }

    override fun loadPage(page: Int) {
        // Each request asks for 10 items of the given page for this contact.
        contactId?.let { viewModel.queryCommercialAdvancedMatch(ContactRelatedReqData(page, 10, it)) }
    }

    companion object {
        /**
         * The contact id is passed through arguments, so it is available again when the fragment
         * is recreated.
         */
        fun newInstance(contactId: String?): CDCommercialAdvanceMatchFragment {
            val arguments = Bundle()
            arguments.putString("contactId", contactId)
            val fragment = CDCommercialAdvanceMatchFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
