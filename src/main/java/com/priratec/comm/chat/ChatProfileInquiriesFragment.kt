/*
 * Shows the inquiries tied to one contact and opens the listing behind a tapped row. newInstance
 * stores the contact id in the arguments. initViewEvent reads it back and observes the view
 * model's inquiry data. loadPage requests that contact's inquiries, and the observer either hands
 * the result to the list base class or reports an error.
 */
package com.priratec.comm.chat

import android.os.Bundle
import androidx.lifecycle.Observer
import com.priratec.comm.chat.adapter.ChatProfileInquiriesAdapter
import com.priratec.comm.chat.bean.requst.StartContactConversationReq
import com.priratec.comm.chat.bean.respon.CharLatestMessageR
import com.priratec.comm.chat.viewmodel.ChatProfileMediaViewModel
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.databinding.FragmentBaseListBinding
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import app.common.base.SessionState
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChatProfileInquiriesFragment : BaseListFragment<CharLatestMessageR, ChatProfileInquiriesAdapter, FragmentBaseListBinding>() {

    companion object {
        fun newInstance(contactId: String): ChatProfileInquiriesFragment {
            val bundle = Bundle()
            // The key must match the one read back in initViewEvent.
            bundle.putString("contactId", contactId)
            val fragment = ChatProfileInquiriesFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun registerAdapter(): ChatProfileInquiriesAdapter = ChatProfileInquiriesAdapter()
    override fun initListener() {
        mAdapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                // Only taps on this child view navigate; other parts of a row do nothing.
                R.id.cl_message_listing -> {
                    val item = mAdapter!!.data[position]
                    navigateToListing(item)
                }
            }
        }
    }

    override fun loadPage(mCurrentPage: Int) {
        // The request carries only the contact id, so every page number asks for the same list;
        // contactId stays null until initViewEvent has run.
        mediaViewModel.getClientInqueryListing(StartContactConversationReq(contactId))
    }

    // Opens the detail page of the message's listing, or of its commercial listing when there is none
    private fun navigateToListing(message: CharLatestMessageR) {
        if (message.listingR != null) {
            // When listingR exists but has no id, nothing opens, and the commercial listing is not
            // tried as a fallback.
            message.listingR?.id?.let { recordId ->
                val bundle = Bundle()
                bundle.putString("recordId", recordId)
                // The session skin picks which listing detail route is opened; both receive the
                // same recordId bundle.
                if (SessionState.isEu19Skin()) {
                    ARouterUtils.navigation("/listing/eu19/ EU19ListingDetailActivity", bundle)
                } else {
                    ARouterUtils.navigation("/listing/ListingDetailActivity", bundle)
                }
            }
        } else {
            message.commercialListingR?.id?.let { recordId ->
                val bundle = Bundle()
                bundle.putString("recordId", recordId)
                ARouterUtils.navigation("/listing/CommercialListingDetailActivity", bundle)
            }
        }
    }

    private var contactId: String? = null
    override fun initViewEvent() {
        contactId = arguments?.getString("contactId")
        mediaViewModel.inqueryData.observe(viewLifecycleOwner, Observer {
            if (it.dataState == DataState.STATE_SUCCESS) {
                // A success with no payload passes null on to setPageData.
                setPageData(it.data?.dataobj?.toMutableList())
                // Pull-to-refresh is switched off after a successful load.
                viewBinding.swipeRefreshLayoutMain.isEnabled = false
            } else {
                it.msg?.let { msg -> ToastUtil.showErrorUtil(requireContext(), msg) }
                // Every state other than success counts as a failure, with or without a message.
                loadPageError()
            }
        })
    }

    val mediaViewModel by viewModel<ChatProfileMediaViewModel>()
}
