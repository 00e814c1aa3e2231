/*
 * Shows a paged list of listings related to one contact, loaded through ContactsListViewModel. The
 * contact id travels from newInstance through the arguments into contactId during initViewEvent,
 * which also subscribes to the view model's listings. Each loadPage call from the base class
 * requests 10 rows for that id. The observer passes dataobj straight to setPageData on success,
 * and switches to the no-network or error view otherwise. Row and child-view taps open a listing
 * detail screen on a route picked by the session skin.
 */
package com.priratec.contact

import android.os.Bundle
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.business.listing.adapter.NewListingsListAdapter
import com.priratec.common.business.listing.bean.response.ListingsResp
import com.priratec.common.databinding.FragmentBaseListBinding
import com.priratec.common.utils.SystemUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.contact.bean.ContactRelatedListReqData
import com.priratec.contact.model.ContactsListViewModel
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import app.common.base.SessionState
import org.koin.androidx.viewmodel.ext.android.viewModel

class CDResidentialListingFragment :
    BaseListFragment<ListingsResp, NewListingsListAdapter, FragmentBaseListBinding>() {

    private var contactId: String? = null

    private val viewModel by viewModel<ContactsListViewModel>()

    override fun initListener() {
        mAdapter?.let {
            // Debounced row taps pass the row's own id as recordId.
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
        // Child-view taps open the related listing, and recordId is null if relatedListingR is
        // null.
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
        // A null stored id comes back as "", so contactId is null only when the arguments are
        // missing.
        contactId = arguments?.getString("contactId", "")
        swipeRefreshLayout.isEnabled = false
        // The observer is registered here, so results from later loadPage calls reach setPageData.
        initObserve()
    }

    override fun loadPage(mCurrentPage: Int) {
        contactId?.let {
            // Without a contact id, no request is made.
            viewModel.queryListings(ContactRelatedListReqData(mCurrentPage, 10, it))
        }
    }

    private fun initObserve() {
        viewModel.getListings().observe(this) {
            if (it.dataState == DataState.STATE_SUCCESS) {
                // A null data or dataobj passes null to setPageData.
                setPageData(it.data?.dataobj?.toMutableList())
            } else if (it.dataState == DataState.STATE_NOT_CONNECT) {
                loadPageNoNetWork()
            } else {
                // The error toast needs a non-blank message, and loadPageError runs regardless.
                if (!it.msg.isNullOrBlank()) context?.let { ctx ->
                    ToastUtil.showErrorUtil(ctx, it.msg!!)
                }
                loadPageError()
            }
        }
    }

    override fun registerAdapter(): NewListingsListAdapter {
        return NewListingsListAdapter()
    }

    companion object {

        fun newInstance(contactId: String?) =
            CDResidentialListingFragment().apply {
                arguments = Bundle().apply {
                    putString("contactId", contactId)
                }
            }
    }
}
