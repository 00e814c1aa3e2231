/*
 * Shows a paged list of commercial listings that match an opportunity's stored requirements, and
 * lets the user open a listing's detail or start an offer on it. The opportunity detail first
 * comes from the fragment arguments in initData. Later it comes from the view model, after a
 * "turnToProspecting" bus event triggers a new query. Each time, applyOpportunityDetail stores the
 * detail, toggles the adapter's menu by stage, parses the listing cart and calls onRefresh. That
 * leads to loadPage, whose results arrive through commercialListingLiveData and go to setPageData
 * or to the error and no-network states.
 */
package com.priratec.opportunities

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.common.base.LiveEventBus as LiveDataBus
import app.common.base.SessionState
import app.adapter.PopupMenuBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.bean.CommercialListingsResp
import com.priratec.common.bean.Pagination
import com.priratec.common.business.listing.adapter.NewCommercialListingsListAdapter
import com.priratec.common.business.listing.bean.response.ListingFilterResp
import com.priratec.common.filter.ListingBottomSheet
import com.priratec.common.utils.SystemUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.opportunities.bean.CommercialListingC
import com.priratec.opportunities.bean.Custom
import com.priratec.opportunities.bean.NewDevOppDetailReq
import com.priratec.opportunities.bean.OppoListingsReqData
import com.priratec.opportunities.bean.OpportunityDetailResp
import com.priratec.opportunities.databinding.FragmentProspectingListBinding
import com.priratec.opportunities.model.OpportunitiesCommercialViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.SpUtils
import com.priratec.util.StringUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommercialListingResultFragment :
    BaseListFragment<CommercialListingsResp, NewCommercialListingsListAdapter, FragmentProspectingListBinding>(),
    ListingBottomSheet.ListingFilterListener {

    companion object {

        /**
         * Packs the detail, which may be null, under "oppoDetail" for initData to read back, plus
         * the prospecting type string.
         */
        fun newInstance(opportunityDetailResp: OpportunityDetailResp?, prospectingType: String): CommercialListingResultFragment {
            val bundle = Bundle()
            bundle.putSerializable("oppoDetail", opportunityDetailResp)
            bundle.putString("prospectingType", prospectingType)
            val openListingsResultFragment = CommercialListingResultFragment()
            openListingsResultFragment.arguments = bundle

            return openListingsResultFragment
        }
    }

    /**
     * Filled by parseListingCart each time a detail is applied, as a semicolon-separated string
     * without spaces.
     */
    var listingCart: String? = null
    private var opportunityDetail: OpportunityDetailResp? = null
    private var oppoDetailId: String? = null
    /**
     * Flipped on each tap of clLastUpdateTime; it starts false, so the first tap shows the
     * last-update text.
     */
    private var expanded = false
    private var transition: AutoTransition? = null
    private val opportunitiesViewModel by viewModel<OpportunitiesCommercialViewModel>()
    private var filters = mutableListOf<ListingFilterResp>()
    private var selectedKeys = mutableListOf<String>()
    private var menuItems = mutableListOf<String>()

    /**
     * Animates layout changes inside clLastUpdateTime over 100 ms; a new AutoTransition replaces
     * the previous one on every call.
     */
    private fun beginTransition() {
        transition = AutoTransition()
        transition?.duration = 100
        TransitionManager.beginDelayedTransition(
            viewBinding.clLastUpdateTime,
            transition
        )
    }

    private fun hideLastUpdateTime() {
        viewBinding.tvLastUpdateTime.visibility = View.GONE
        beginTransition()
    }

    /**
     * Only the label matching R.string.lb_offer opens AddOfferActivity; any other label does
     * nothing. The listing's id, listed price and currency go along with the opportunity id.
     */
    private fun navigateToAddOffer(dealType: String?, itemData: CommercialListingsResp, itemDataPos: Int) {
        when (dealType) {
            getString(R.string.lb_offer) -> {
                val bundle = Bundle()
                bundle.putString("oppoDetailId", oppoDetailId)
                bundle.putString("listingId", itemData.id)
                bundle.putString("priceValue", itemData.listedPriceC)
                bundle.putString("priceUnit", itemData.currencyIsoCode)
                bundle.putBoolean("isCommercial", true)
                ARouterUtils.navigation("/opportunities/AddOfferActivity", bundle)
            }

        }
    }

    /**
     * Page size is fixed at 10. When the detail has commercial requirements, the same object is
     * reused, so setting the status list also changes the object held inside opportunityDetail.
     */
    private fun buildListingsRequest(pageNumb: Int): OppoListingsReqData {
        val commercialListingC = opportunityDetail?.requirementsC?.commercialListingC ?: CommercialListingC()
        commercialListingC.listingStatusC = listOf("Active","Active - Not Published")
        val pagination = Pagination(pageNumb, 10)
        val custom = opportunityDetail?.requirementsC?.custom ?: Custom()
        return OppoListingsReqData(custom, pagination = pagination, commercialListingC = commercialListingC)
    }

    private fun hideScrollTop() {
        viewBinding.fbTop.visibility = View.GONE
    }

    private fun showLastUpdateTime() {
        viewBinding.tvLastUpdateTime.visibility = View.VISIBLE
        beginTransition()
    }

    /**
     * Stages "Closed Lost" and "Closed Won" hide the row menu button; any other stage, including a
     * null detail, shows it. onRefresh is called last so loadPage sees the new detail.
     */
    private fun applyOpportunityDetail(detail: OpportunityDetailResp?) {
        opportunityDetail = detail

        if (detail?.stageName == "Closed Lost" || detail?.stageName == "Closed Won") {
            mAdapter?.showMenuItem(false)
        } else {
            mAdapter?.showMenuItem(true)
        }

        parseListingCart(opportunityDetail?.listingCartC.toString())
        onRefresh()
    }

    // Strips the bracket wrappers and whitespace, leaving a semicolon-separated list.
    private fun parseListingCart(str: String?) {
        var s = str
        if (s != null && s.contains("[[[")) {
            s = s.replace("[[[", "")
        }
        if (s != null && s.contains("]]]")) {
            s = s.replace("]]]", "")
        }
        if (s != null && s.contains("[];")) {
            s = s.replace("[];", "")
        }
        if (s != null && s.contains("[")) {
            s = s.replace("[", "")
        }
        if (s != null && s.contains("]")) {
            s = s.replace("]", "")
        }
        if (s != null && s.contains(",")) {
            s = s.replace(",", ";")
        }
        listingCart = s?.replace("\\s".toRegex(), "")
    }

    /**
     * Offers "offer" only for listings whose status is "Active" or "Active - Not Published" and
     * which are not new developments (a null flag counts as false); otherwise the popup opens with
     * no items.
     */
    private fun showDealMenu(
        listing: CommercialListingsResp,
        listingPos: Int
    ) {
        // menuItems is a shared field, cleared for each popup; the click callback indexes into it
        // when the click happens, so it maps index to label.
        menuItems.clear()
        if (listing.listingStatusC == "Active" || listing.listingStatusC == "Active - Not Published") {
            val newDevC = listing.selectPropertyR?.newDevelopmentC ?: false
            if (!newDevC) {
                menuItems.add(getString(R.string.lb_offer))
            }
        }
        val builder = PopupMenuBuilder(requireContext())
        builder.builder()
            ?.setCancelable(true)
            ?.setCanceledOnTouchOutside(true)
            ?.setItems(
                menuItems,
                object : PopupMenuBuilder.OnItemClickListener {
                    override fun onItemClick(index: Int) {
                        navigateToAddOffer(menuItems[index], listing, listingPos)
                    }
                })
            ?.create()
        builder.show()
    }

    private fun showScrollTop() {
        viewBinding.fbTop.visibility = View.VISIBLE
    }

    override fun getContentView(): Int {
        return R.layout.fragment_prospecting_list
    }

    /**
     * Runs super.initData first, then marks the adapter for opportunity use before applying the
     * detail. Applying the detail triggers the first load.
     */
    override fun initData() {
        super.initData()
        val oppoDetail = arguments?.getSerializable("oppoDetail") as OpportunityDetailResp?
        oppoDetailId = oppoDetail?.id
        mAdapter?.setIsOppo(true)
        applyOpportunityDetail(oppoDetail)
    }

    override fun initListener() {
        // Loading is dismissed for every response. A failed query shows its message, or "error",
        // and keeps the current detail.
        opportunitiesViewModel.opportunityDetailLiveData
            .observe(this, Observer<BaseResp<Array<OpportunityDetailResp>>> { opportunityDetailResp ->
                dismissLoading()
                if (opportunityDetailResp.dataState === DataState.STATE_SUCCESS) {
                    // Only the first element of the returned array is used; an empty array keeps
                    // the detail shown.
                    val detail = opportunityDetailResp.data?.dataobj?.firstOrNull() ?: opportunityDetail
                    applyOpportunityDetail(detail)
                } else {
                    ToastUtil.showErrorUtil(
                        requireContext(),
                        opportunityDetailResp.msg ?: "error"
                    )
                }
            })
        // The event payload is ignored; it only causes the current opportunity id to be queried
        // again. The answer comes back through opportunityDetailLiveData.
        LiveDataBus.get().with("turnToProspecting", String::class.java)
            ?.observe(this, Observer<String?> {
                opportunitiesViewModel.queryOpportunityDetail(NewDevOppDetailReq(Id = opportunityDetail?.id))
            })
        viewBinding.fbSort.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (activity != null) {
                    // The non-null assertion relies on the activity check just above.
                    val supportFragmentManager = activity!!.supportFragmentManager
                    ListingBottomSheet(this@CommercialListingResultFragment).show(
                        supportFragmentManager,
                        "ListingBottomSheet"
                    )
                }
            }
        })
        viewBinding.fbTop.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                recyclerView?.smoothScrollToPosition(0)
            }
        })

        mAdapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                when (view.id) {
                    R.id.cd_list_menubtn -> {
                        // Rows hold CommercialListingsResp, so the cast matches the adapter's item
                        // type; position is passed through but not used further by showDealMenu.
                        val commercialListingsResp = adapter.data[position] as CommercialListingsResp
                        showDealMenu(commercialListingsResp, position)
                    }
                }
            }
        })
        mAdapter?.let {
            SystemUtil.setDebounceItemClickListener(
                it,
                object : OnItemClickListener {
                    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        val bundle = Bundle()
                        bundle.putString(
                            "recordId",
                            mAdapter!!.data[position].id
                        )
                        // When the EU19 skin is active, tapping a row does nothing.
                        if (!SessionState.isEu19Skin()) {
                            ARouterUtils.navigation("/listing/CommercialListingDetailActivity", bundle)
                        }
                    }
                })
        }
        viewBinding.clLastUpdateTime.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                expanded = !expanded
                if (expanded) {
                    showLastUpdateTime()
                } else {
                    hideLastUpdateTime()
                }
            }
        })
    }

    override fun initViewEvent() {
        opportunitiesViewModel.commercialListingLiveData
            .observe(this, Observer<BaseResp<Array<CommercialListingsResp>>> { openListingsResp ->
                if (openListingsResp.dataState === DataState.STATE_SUCCESS) {
                    // The toast reports the size of this page only. The scroll-top button is shown
                    // only when this page is non-empty, so an empty later page hides it even if
                    // earlier pages are listed.
                    val size = openListingsResp.data?.dataobj?.toList()?.size ?: 0
                    showDataSizeToast(size)
                    val size1 = openListingsResp.data?.dataobj?.toList()?.size ?: 0
                    if (size1 > 0) {
                        showScrollTop()
                    } else {
                        hideScrollTop()
                    }
                    // A null dataobj passes null to setPageData; how that is shown is up to
                    // BaseListFragment.
                    setPageData(openListingsResp.data?.dataobj?.toMutableList())
                } else if (openListingsResp.dataState === DataState.STATE_NOT_CONNECT) {
                    hideScrollTop()
                    // Without a network only the no-network page is shown, and no toast.
                    loadPageNoNetWork()
                } else {
                    hideScrollTop()
                    // Blank or null messages skip the toast, but the error page is still shown.
                    openListingsResp.msg?.let {
                        if (it.isNotBlank()) {
                            context?.let { context ->
                                ToastUtil.showErrorUtil(
                                    context,
                                    it
                                )
                            }
                        }
                    }
                    loadPageError()
                }
            })
    }

    /**
     * Replaces the previous filter set. Entries with a null or empty value are dropped and blanks
     * are stripped from field names: field " city " with value "" is skipped, while "price range"
     * with "100" is kept as "pricerange". The list then reloads from the first page.
     */
    override fun onConfirm(filters: MutableList<ListingFilterResp>) {
        this.filters.clear()
        for (filter in filters) {
            if (filter.value.isNullOrEmpty()) {
                continue;
            }
            this.filters.add(
                ListingFilterResp(
                    field = StringUtil.clearAllBlank(filter.field),
                    value = filter.value
                )
            )
        }
        onRefresh()
    }

    override fun loadPage(mCurrentPage: Int) {
        // With no detail yet, no request is sent and the page stays as it is.
        opportunityDetail ?: return
        opportunitiesViewModel.queryCommercialListingAsync(buildListingsRequest(mCurrentPage))
    }

    override fun onCancel() {
        if (activity != null) {
            // The stored filter preference is reset only while attached to an activity, but the
            // in-memory filters are always cleared.
            SpUtils.put("KEY-LISTINGS-FILTER", "")
        }
        filters.clear()
    }

    override fun registerAdapter(): NewCommercialListingsListAdapter {
        return NewCommercialListingsListAdapter()
    }
}
