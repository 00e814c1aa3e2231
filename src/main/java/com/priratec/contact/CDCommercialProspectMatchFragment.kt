/*
 * Shows a paged list of commercial listings matched to one contact, fetched through
 * CDProsprctMatchViewModel using the contact id passed in as an argument. loadPage requests one
 * page, and the observer set up in initViewEvent feeds the LiveData result back into the base list
 * as page data, a no-network state or an error. Tapping an item opens the listing detail screen,
 * and a "contactProfileSave" event on LiveEventBus triggers a full refresh.
 */
package com.priratec.contact

import android.os.Bundle
import app.common.base.LiveEventBus
import app.common.base.SessionState
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.bean.CommercialListingsResp
import com.priratec.common.business.listing.adapter.NewCommercialListingsListAdapter
import com.priratec.common.databinding.FragmentBaseListBinding
import com.priratec.common.utils.SystemUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.contact.bean.ContactRelatedReqData
import com.priratec.contact.model.CDProsprctMatchViewModel
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class CDCommercialProspectMatchFragment :
    BaseListFragment<CommercialListingsResp, NewCommercialListingsListAdapter, FragmentBaseListBinding>() {
    companion object {
        fun newInstance(contactId: String?) =
            CDCommercialProspectMatchFragment().apply {
                arguments = Bundle().apply {
                    // Stored under the same "contactId" key that initViewEvent reads back.
                    putString("contactId", contactId)
                }
            }
    }

    private var contactId: String? = null

    private val viewModel: CDProsprctMatchViewModel by viewModel()

    override fun initViewEvent() {
        // With the "" default, a null id stored by newInstance reads back as an empty string, so
        // contactId stays null only when there are no arguments.
        contactId = arguments?.getString("contactId", "")
        initObserve()
    }

    override fun registerAdapter(): NewCommercialListingsListAdapter {
        return NewCommercialListingsListAdapter()
    }

    override fun initListener() {
        mAdapter?.let {
            SystemUtil.setDebounceItemClickListener(it) { _, _, position ->
                val mBundle = Bundle();
                // The tapped row's id is passed on as "recordId" for the detail screen.
                mBundle.putString("recordId", mAdapter!!.data[position].id);
                // When isEu19Skin is true, a tap does nothing.
                if (!SessionState.isEu19Skin()) {
                    ARouterUtils.navigation("/listing/CommercialListingDetailActivity", mBundle)
                }
            }
        }
    }

    override fun loadPage(mCurrentPage: Int) {
        // Without a contact id no request is made; each request asks for 10 rows of page
        // mCurrentPage.
        contactId?.let {
            viewModel.queryCommercialListingsAsync(
                ContactRelatedReqData(
                    mCurrentPage,
                    pageSize = 10,
                    recordId = it,
                )
            )
        }


    }

    private fun initObserve() {
        viewModel.commercialListingLiveData.observe(this@CDCommercialProspectMatchFragment) {

            if (it.dataState == DataState.STATE_SUCCESS) {
                // A success with no dataobj hands null to setPageData.
                setPageData(it.data?.dataobj?.toMutableList())
            } else if (it.dataState == DataState.STATE_NOT_CONNECT) {
                loadPageNoNetWork()
            } else {
                // The toast needs a non-blank message and an attached context, but loadPageError
                // runs for every state other than success and no-network.
                if (!it.msg.isNullOrBlank()) context?.let { it1 -> ToastUtil.showErrorUtil(it1, it.msg!!) }
                loadPageError()
            }
        }
        // Observed with this fragment as lifecycle owner, so any post on this key reloads the list
        // from the start.
        LiveEventBus.get().with("contactProfileSave", String::class.java)
            ?.observe(this@CDCommercialProspectMatchFragment) {
                onRefresh()
            }
    }

}
