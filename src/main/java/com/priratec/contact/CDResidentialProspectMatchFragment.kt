/*
 * Shows a paged list of listings matched to one contact, fed through the base list fragment's
 * paging. The contact id arrives in the arguments bundle built by newInstance and is read in
 * initViewEvent. Each loadPage call then sends the page number, a fixed page size of 10 and that
 * id to the view model. The live data observer routes each result to setPageData, the no-network
 * page or a toast plus the error page. Row clicks and child clicks open a listing detail screen,
 * and a "contactProfileSave" bus event calls onRefresh.
 */
package com.priratec.contact

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.common.base.LiveEventBus
import app.common.base.SessionState
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.business.listing.adapter.NewListingsListAdapter
import com.priratec.common.business.listing.bean.response.ListingsResp
import com.priratec.common.databinding.FragmentBaseListBinding
import com.priratec.common.utils.SystemUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.contact.bean.ContactRelatedReqData
import com.priratec.contact.model.CDProsprctMatchViewModel
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class CDResidentialProspectMatchFragment :
    BaseListFragment<ListingsResp, NewListingsListAdapter, FragmentBaseListBinding>() {

    private val viewModel by viewModel<CDProsprctMatchViewModel>()

    /**
     * Stays null only if the fragment has no arguments; while it is null, loadPage sends no
     * request.
     */
    private var contactId:String?=null

    companion object {
        /**
         * A null contactId is still stored under "contactId"; Bundle.getString with a default
         * turns it into "" in initViewEvent, so requests are then sent with an empty recordId.
         */
        fun newInstance(contactId:String?): CDResidentialProspectMatchFragment {
            val args = Bundle()
            args.putString("contactId", contactId)
            val fragment = CDResidentialProspectMatchFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initListener() {
        mAdapter?.let {
            // The listener is debounced through SystemUtil and opens the detail screen for the
            // tapped row's own id.
            SystemUtil.setDebounceItemClickListener(it, object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    val map = Bundle()
                    map.putString("recordId", mAdapter!!.data[position].id)
                    // The skin flag chooses between the two detail routes; the bundle is the same
                    // for both.
                    if (SessionState.isEu19Skin()) {
                        ARouterUtils.navigation(
                            "/listing/eu19/ EU19ListingDetailActivity",
                            map
                        )
                    } else {
                        ARouterUtils.navigation(
                            "/listing/ListingDetailActivity",
                            map
                        )
                    }
                }

            })
        }
        // Child clicks open the related listing instead of the item itself
        mAdapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val map = Bundle()
                // relatedListingR can be null, and then a null recordId is put into the bundle.
                val id = mAdapter!!.data[position].relatedListingR?.id
                map.putString("recordId", id)
                if (SessionState.isEu19Skin()) {
                    ARouterUtils.navigation(
                        "/listing/eu19/ EU19ListingDetailActivity",
                        map
                    )
                } else {
                    ARouterUtils.navigation(
                        "/listing/ListingDetailActivity",
                        map
                    )
                }
            }

        })
    }

    override fun registerAdapter(): NewListingsListAdapter {
        return NewListingsListAdapter()
    }

    override fun initViewEvent() {
        contactId=arguments?.getString("contactId","")
        initObserve()
    }

    /**
     * Only the page number changes between calls.
     */
    override fun loadPage(mCurrentPage: Int) {
        contactId?.let {
            viewModel.queryProspectMatch(ContactRelatedReqData(mCurrentPage, pageSize = 10, recordId = it))
        }
    }

    private fun initObserve() {
        // Observing with the fragment as lifecycle owner stops delivery once the fragment is
        // destroyed.
        viewModel.listingsLiveData.observe(this) {
            if (it.dataState == DataState.STATE_SUCCESS) {
                // A null dataobj passes null to setPageData.
                setPageData(it.data?.dataobj?.toMutableList())
            } else if(it.dataState == DataState.STATE_NOT_CONNECT){
                loadPageNoNetWork()
            }else{
                // The toast depends on a non-blank message, but loadPageError runs in every
                // non-success, connected case.
                if (!it.msg.isNullOrBlank()) {
                    context?.let { it1 -> ToastUtil.showErrorUtil(it1, it.msg!!) }
                }
                loadPageError()
            }
        }
        // with() may return null, so the observer is attached only when a channel comes back.
        LiveEventBus.get().with(
            "contactProfileSave",
            String::class.java
        )?.observe(this@CDResidentialProspectMatchFragment) {
            onRefresh()
        }
    }
}
