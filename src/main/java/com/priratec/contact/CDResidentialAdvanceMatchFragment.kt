/*
 * Shows a paged list of listings matched to one contact, loaded through CDAdvanceMatchViewModel.
 * newInstance stores the contact id in the arguments, and initViewEvent reads it back and starts
 * observing the view model's state. The base class then calls loadPage with a page number, which
 * requests 10 rows for that id. A successful result is reduced to each entry's matchData and
 * handed to setPageData, while failures switch the page to its no-network or error view. Tapping a
 * row or one of its child views opens a listing detail screen on a route chosen by the session
 * skin.
 */
package com.priratec.contact

import android.os.Bundle
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.business.listing.adapter.NewListingsListAdapter
import com.priratec.common.business.listing.bean.response.ListingsResp
import com.priratec.common.databinding.FragmentBaseListBinding
import com.priratec.common.utils.SystemUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.contact.bean.ContactRelatedReqData
import com.priratec.contact.model.CDAdvanceMatchViewModel
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import app.common.base.SessionState
import org.koin.androidx.viewmodel.ext.android.viewModel

class CDResidentialAdvanceMatchFragment :
    BaseListFragment<ListingsResp, NewListingsListAdapter, FragmentBaseListBinding>() {

    private var contactId: String? = null

    private val viewModel by viewModel<CDAdvanceMatchViewModel>()

    override fun initListener() {
        mAdapter?.let {
            // Row taps go through a debounced listener and send the row's own id as recordId.
            SystemUtil.setDebounceItemClickListener(it) { adapter, _, position ->
                val b = Bundle()
                b.putString("recordId", mAdapter!!.data[position].id)
                if (SessionState.isEu19Skin()) {
                    ARouterUtils.navigation("/listing/eu19/ EU19ListingDetailActivity", b)
                } else {
                    ARouterUtils.navigation("/listing/ListingDetailActivity", b)
                }
            }
        }
        // A child-view tap opens the related listing instead, and recordId is null when
        // relatedListingR is null.
        mAdapter?.setOnItemChildClickListener { adapter, _, position ->
            val b = Bundle()
            val item = mAdapter!!.data[position]
            b.putString("recordId", item.relatedListingR?.id)
            if (SessionState.isEu19Skin()) {
                ARouterUtils.navigation("/listing/eu19/ EU19ListingDetailActivity", b)
            } else {
                ARouterUtils.navigation("/listing/ListingDetailActivity", b)
            }
        }
    }

    override fun initViewEvent() {
        // Bundle.getString with a default returns "" when the stored id is null, so a fragment
        // built by newInstance(null) still queries, using an empty id.
        contactId = arguments?.getString("contactId", "")
        // Pull-to-refresh is off, so pages load only when the base class calls loadPage.
        swipeRefreshLayout.isEnabled = false
        viewModel.advancedMatchState.observe(this) {
            // Runs for every state, so the loading indicator ends whatever the outcome.
            dismissLoading()
            when (it.dataState) {
                DataState.STATE_SUCCESS -> {
                    // Entries without matchData are dropped: three entries with one null matchData
                    // give a two-item page. A null anywhere along data, dataobj or data passes
                    // null to setPageData.
                    setPageData(it.data?.dataobj?.data?.filter {
                        it.matchData != null
                    }?.map {
                        it.matchData!!
                    }?.toMutableList())
                }
                DataState.STATE_NOT_CONNECT -> {
                    loadPageNoNetWork()
                }
                else -> {
                    // The toast appears only for a non-blank message, but the error view is shown
                    // either way.
                    if (!it.msg.isNullOrBlank()) context?.let { ctx ->
                        ToastUtil.showErrorUtil(ctx, it.msg!!)
                    }
                    loadPageError()
                }
            }
        }
    }

    override fun loadPage(mCurrentPage: Int) {
        // contactId stays null only when there are no arguments, and then no request is sent.
        contactId?.let {
            viewModel.queryAdvancedMatch(ContactRelatedReqData(mCurrentPage, 10, it))
        }
    }

    override fun registerAdapter(): NewListingsListAdapter {
        return NewListingsListAdapter()
    }

    companion object {

        fun newInstance(contactId: String?) =
            CDResidentialAdvanceMatchFragment().apply {
                arguments = Bundle().apply {
                    putString("contactId", contactId)
                }
            }
    }
}
