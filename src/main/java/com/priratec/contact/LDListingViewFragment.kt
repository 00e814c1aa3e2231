/*
 * Shows a paged list of listings tied to one lead, either viewed or recommended depending on the
 * type in its arguments. initViewEvent reads the lead id and type, loadPage sends a query for the
 * requested page through LeadListingViewModel, and the LiveData observer set in initListener hands
 * the returned records to BaseListFragment or switches it to its no-network or error page. Tapping
 * a row or a row's child opens a listing detail screen, whose route depends on the current skin.
 */
package com.priratec.contact

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.business.listing.adapter.NewListingsListAdapter
import com.priratec.common.business.listing.bean.response.ListingsResp
import com.priratec.common.databinding.FragmentBaseListBinding
import com.priratec.common.utils.SystemUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.contact.bean.LeadAIRecommendationReqData
import com.priratec.contact.model.LeadListingViewModel
import com.priratec.lead.bean.LeadAIRecommendation
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import com.priratec.util.StringUtil
import app.common.base.SessionState
import org.koin.androidx.viewmodel.ext.android.getViewModel

class LDListingViewFragment :
    BaseListFragment<ListingsResp, NewListingsListAdapter, FragmentBaseListBinding>() {

    /**
     * Resolved through Koin on first use; NONE means no locking, so it must be first touched from
     * a single thread, the main thread here.
     */
    private val leadListingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<LeadListingViewModel>()
    }
    /**
     * Filled by initViewEvent from the arguments that newInstance builds; loadPage reads both.
     */
    private var leadsId: String? = null
    private var recommendType: String? = null

    companion object {
        const val VIEWED_TYPE = "viewed"
        const val RECOMMENDATION_TYPE = "recommendation"

        /**
         * Stores the id and type under the keys initViewEvent reads; a null leadsId is later read
         * back as the empty string.
         */
        fun newInstance(
            leadsId: String?, type: String
        ): LDListingViewFragment {
            val bundle = Bundle()
            bundle.putString("leadsId", leadsId)
            bundle.putString("recommendType", type)
            val fragment = LDListingViewFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun registerAdapter(): NewListingsListAdapter {
        return NewListingsListAdapter()
    }

    override fun initListener() {
        leadListingViewModel.getListingLiveData().observe(this,
            Observer<BaseResp<Array<LeadAIRecommendation>>> {
                // Success shows the records, STATE_NOT_CONNECT shows the no-network page, and
                // every other state shows the error page, after a toast when the message is
                // non-blank.
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        // A success without dataobj sets no page data; otherwise each
                        // recommendation contributes its record, keeping the response order.
                        it.data?.dataobj?.let { data ->
                            this.setPageData(data.map { info ->
                                info.record!!
                            }.toMutableList())
                        }
                    }

                    DataState.STATE_NOT_CONNECT -> loadPageNoNetWork()
                    else -> {
                        it.msg.let { msg ->
                            if (!msg.isNullOrBlank()) {
                                context?.let { ctx ->
                                    ToastUtil.showErrorUtil(ctx, msg)
                                }
                            }
                        }
                        loadPageError()
                    }
                }
            }
        )
        // A row tap opens the detail screen for the row's own listing id; the eu19 skin uses a
        // separate route.
        mAdapter?.let {
            SystemUtil.setDebounceItemClickListener(
                it,
                OnItemClickListener { _: BaseQuickAdapter<*, *>?, _: View?, position: Int ->
                    val bundle = Bundle()
                    bundle.putString(
                        "recordId",
                        (mAdapter as NewListingsListAdapter).data[position].id
                    )
                    if (SessionState.isEu19Skin()) {
                        ARouterUtils.navigation(
                            "/listing/eu19/ EU19ListingDetailActivity",
                            bundle
                        )
                    } else {
                        ARouterUtils.navigation(
                            "/listing/ListingDetailActivity",
                            bundle
                        )
                    }
                }
            )
        }
        (mAdapter as NewListingsListAdapter?)?.setOnItemChildClickListener(object :
            OnItemChildClickListener {
            // A child tap opens the related listing instead; when relatedListingR is null,
            // recordId is put as null.
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val bundle = Bundle()
                bundle.putString(
                    "recordId",
                    (mAdapter as NewListingsListAdapter).data[position].relatedListingR?.id
                )
                if (SessionState.isEu19Skin()) {
                    ARouterUtils.navigation(
                        "/listing/eu19/ EU19ListingDetailActivity",
                        bundle
                    )
                } else {
                    ARouterUtils.navigation(
                        "/listing/ListingDetailActivity",
                        bundle
                    )
                }
            }
        })

    }

    override fun initViewEvent() {
        leadsId = arguments?.getString("leadsId", "")
        // If a key is absent or holds null, leadsId becomes "" and recommendType becomes
        // VIEWED_TYPE; with no arguments at all, both stay null.
        recommendType = arguments?.getString("recommendType", VIEWED_TYPE)
        // Pull-to-refresh is turned off, so pages arrive only through the base list's loadPage
        // calls.
        swipeRefreshLayout.isEnabled = false
    }

    override fun loadPage(mCurrentPage: Int) {
        // With no lead id there is nothing to query, so the base list receives null data and no
        // request is sent.
        if (StringUtil.isEmpty(leadsId)) {
            setPageData(null)
        } else {
            // Page size is fixed at 10, and pageNum is passed straight from the base list's page
            // counter.
            leadsId?.let { id ->
                leadListingViewModel.queryLeadAIRecommendation(
                    LeadAIRecommendationReqData(
                        leadId = id,
                        recommendType = recommendType,
                        pageSize = 10,
                        pageNum = mCurrentPage
                    )
                )
            }
        }
    }
}
