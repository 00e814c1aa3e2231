/*
 * Shows a paged list of the commercial listings related to one contact, using the paging flow of
 * BaseListFragment. initViewEvent reads the contact id, disables pull-to-refresh and subscribes to
 * the ContactsListViewModel listing LiveData. Each loadPage request sends a page size of 10, and
 * the result arrives through that observer as page data, a no-network page or an error page.
 * Tapping a row opens the commercial listing detail screen with that row's id.
 */
package com.priratec.contact

import android.os.Bundle
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.bean.CommercialListingsResp
import com.priratec.common.business.listing.adapter.NewCommercialListingsListAdapter
import com.priratec.common.databinding.FragmentBaseListBinding
import com.priratec.common.utils.SystemUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.contact.bean.ContactRelatedListReqData
import com.priratec.contact.model.ContactsListViewModel
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import app.common.base.SessionState
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @desc: CD端高级匹配 商业listingfragment
 */
class CDCommercialListingFragment : BaseListFragment<CommercialListingsResp, NewCommercialListingsListAdapter, FragmentBaseListBinding>() {
    private val viewModel: ContactsListViewModel by viewModel()
    private var contactId: String? = null

    override fun registerAdapter(): NewCommercialListingsListAdapter {
        return NewCommercialListingsListAdapter()
    }

    private fun initObserve() {
        // Uses the fragment as lifecycle owner, so results are delivered only while it is active.
        // Responses to every loadPage call arrive here.
        viewModel.getCommercialListingLiveData().observe(this) { baseResp ->
            if (baseResp.dataState === DataState.STATE_SUCCESS) {
                // The dataobj list is copied into a mutable list. If the response data is null,
                // null is passed to setPageData.
                setPageData(baseResp.data?.dataobj?.toMutableList())
            } else if (baseResp.dataState === DataState.STATE_NOT_CONNECT) {
                loadPageNoNetWork()
            } else {
                // A toast is shown only for a non-blank message. The error page is shown either
                // way.
                if (!baseResp.msg.isNullOrBlank()) context?.let { it1 -> ToastUtil.showErrorUtil(it1, baseResp.msg!!) }
                loadPageError()
            }
        }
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
        viewBinding.swipeRefreshLayoutMain.isEnabled = false
        initObserve()
    }

    override fun loadPage(page: Int) {
        // While contactId is null no request is made. Otherwise each call asks for 10 items of the
        // given page.
        contactId?.let { viewModel.queryCommercialListings(ContactRelatedListReqData(page, 10, it)) }
    }

    companion object {
        fun newInstance(contactId: String?): CDCommercialListingFragment {
            val arguments = Bundle()
            arguments.putString("contactId", contactId)
            val fragment = CDCommercialListingFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
