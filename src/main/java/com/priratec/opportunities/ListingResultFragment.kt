/*
 * Shows a paged list of listings for one opportunity in one of three modes: requirement-based
 * results, a shortlist, or advanced matches. The mode comes from the "prospectingType" argument,
 * and the opportunity detail comes from the "oppoDetail" argument. loadPage picks the view-model
 * query for the mode, and each matching LiveData observer feeds the page into setPageData, toggles
 * the floating buttons and shows error or no-network pages. Item menus add the listing to the
 * viewsheet, open an offer, show match differences or remove the listing from the shortlist.
 * Event-bus messages re-query the detail and re-apply it through applyDetail, which ends in a
 * refresh.
 */
package com.priratec.opportunities

import android.os.Bundle
import android.view.View
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.common.base.LiveEventBus
import app.common.base.SessionState
import app.adapter.PopupMenuBuilder
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.bean.Pagination
import com.priratec.common.business.listing.bean.response.ListingFilterResp
import com.priratec.common.business.listing.bean.response.ListingsResp
import com.priratec.common.filter.ListingBottomSheet
import com.priratec.common.utils.SystemUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.common.view.OppoDifferentDialog
import com.priratec.listing.bean.OppoRemoveShortlistReq
import com.priratec.net.bean.base.DataState
import com.priratec.opportunities.adapter.OpportunitiesListingResultAdapter
import com.priratec.opportunities.bean.AdvancedMatchListReq
import com.priratec.opportunities.bean.Custom
import com.priratec.opportunities.bean.ListingC
import com.priratec.opportunities.bean.NewDevOppDetailReq
import com.priratec.opportunities.bean.OppSaveReq
import com.priratec.opportunities.bean.OppoListingsReqData
import com.priratec.opportunities.bean.OpportunityDetailResp
import com.priratec.opportunities.bean.ShortListReq
import com.priratec.opportunities.databinding.FragmentProspectingListBinding
import com.priratec.opportunities.model.OpportunitiesViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.Constant
import com.priratec.util.DateFormatUtil
import com.priratec.util.DateUtil
import com.priratec.util.SpUtils
import com.priratec.util.StringUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class ListingResultFragment :
    BaseListFragment<ListingsResp, OpportunitiesListingResultAdapter, FragmentProspectingListBinding>(),
    ListingBottomSheet.ListingFilterListener {

    private val viewModel by viewModel<OpportunitiesViewModel>()


    /**
     * The current opportunity. loadPage does nothing while it is null, so the list stays empty
     * until applyDetail sets it.
     */
    private var detail: OpportunityDetailResp? = null
    /**
     * Listing ids in the viewsheet, joined by ";". This is the form that parseListingCart produces
     * and that the "add to viewsheet" action extends.
     */
    var selectedIds: String? = null
    private var oppoDetailId: String? = null

    /**
     * Shortlist filters confirmed in the bottom sheet. Only non-empty values are kept, and they
     * are sent only in SHORT_LIST mode.
     */
    private var filters: MutableList<ListingFilterResp> = mutableListOf()
    /**
     * Match descriptions kept in the same order as the advanced-match items in the adapter. The
     * "different" menu action reads them by item position.
     */
    private var relatedIds: MutableList<String> = mutableListOf()
    private var menuItems: MutableList<String> = mutableListOf()

    /**
     * Selects the mode. loadPage, the menu and the event-bus handlers all branch on
     * "LISTING_RESULT", "SHORT_LIST" or "ADVANCED_MATCH".
     */
    private var prospectingType: String? = "LISTING_RESULT"

    override fun getContentView(): Int {
        return R.layout.fragment_prospecting_list
    }

    override fun initData() {
        // Reads the arguments written by newInstance. Without them, detail stays null and no page
        // is loaded.
        val oppoDetail:OpportunityDetailResp? = arguments?.getSerializable("oppoDetail") as OpportunityDetailResp?
        oppoDetailId = oppoDetail?.id
        prospectingType = arguments?.get("prospectingType") as String?
        applyDetail(oppoDetail)
    }

    /**
     * Sets the current detail, enables or disables the item menu button, rebuilds selectedIds and
     * reloads from the first page. It runs at start and again after every re-queried detail.
     */
    private fun applyDetail(opportunityDetail:OpportunityDetailResp?){
        detail = opportunityDetail
        // Opportunities in a closed stage get no item menu, so none of the list actions can be
        // started for them.
        if (detail?.stageName == "Closed Lost" ||
            detail?.stageName == "Closed Won"){
            mAdapter?.showMenuItem(false)
        }else{
            mAdapter?.showMenuItem(true)
        }
        parseListingCart(detail?.listingCartC.toString())
        onRefresh()
    }

    override fun initViewEvent() {
        // Handles results for LISTING_RESULT mode. Success fills the page, STATE_NOT_CONNECT shows
        // the no-network page, and any other state shows a toast when the message is not blank and
        // then the error page.
        viewModel.listings.observe(this) { resp ->
            if (resp.dataState == DataState.STATE_SUCCESS){
                val size = resp.data?.dataobj?.toList()?.size ?: 0
                showDataSizeToast(size)
                if (size > 0) {
                    // The floating buttons appear only while the current page has items.
                    // showFloatingButtons adds the sort button only in SHORT_LIST mode.
                    showFloatingButtons()
                } else {
                    hideFloatingButtons()
                }
                setPageData(resp.data?.dataobj?.toMutableList())
            } else if (resp.dataState == DataState.STATE_NOT_CONNECT) {
                hideFloatingButtons()
                loadPageNoNetWork()
            }else {
                hideFloatingButtons()
                resp.msg?.takeIf { it.isNotBlank() }?.let { msg ->  
                    context?.let { ToastUtil.showErrorUtil(it, msg) }
                }
                loadPageError()
            }
        }

        // Handles results for ADVANCED_MATCH mode. The match listings become the page data, and
        // their descriptions are stored in relatedIds for the "different" dialog.
        viewModel.advancedMatchResult.observe(this) { resp ->
            dismissLoading()
            if (resp.dataState == DataState.STATE_SUCCESS){
                viewBinding.clLastUpdateTime.visibility = View.VISIBLE
                val dataObj = resp.data?.dataobj
                val realTime = dataObj?.lastUpdateTime?.toString() ?: ""
                var lastUpdateTime = DateFormatUtil.getFormatedDate(realTime, DateUtil.dateFormatYMDHMS)
                // A null lastUpdateTime gives an empty realTime, so this fallback to the current
                // time applies in that case.
                if (StringUtil.isEmpty(realTime)){
                    lastUpdateTime = DateUtil.stampToDate(System.currentTimeMillis().toString(), DateUtil.dateFormatYMDHMS).toString()
                }
                // The label text is prefixed to the time. Clicking the container then toggles this
                // text's visibility.
                viewBinding.tvLastUpdateTime.text = "${getString(R.string.lb_last_update_time)}${lastUpdateTime}"

                // Taken before setPageData changes the adapter, so the descriptions for earlier
                // pages can be kept.
                val previousIds = relatedIds.toList()
                val list = dataObj?.data?.filter { it.matchData != null }?.map { it.matchData!! }
                val dataList = dataObj?.data?.filter { it.matchData != null }?.map { it.matchDes!! }

                val size = list?.size ?: 0
                if (size > 0) {
                    showFloatingButtons()
                } else {
                    hideFloatingButtons()
                }
                list?.let { setPageData(it.toMutableList()) }
                dataList?.let {
                    // This counts the adapter items that belong to earlier pages. For example,
                    // with 20 items in the adapter and 10 new descriptions, kept is 10, so the
                    // first 10 old descriptions stay and the 10 new ones follow. A count below
                    // zero is raised to 0.
                    val kept = ((mAdapter?.data?.size ?: 0) - it.size).coerceAtLeast(0)
                    relatedIds.clear()
                    relatedIds.addAll(previousIds.take(kept))
                    relatedIds.addAll(it.toMutableList())
                }
            } else if (resp.dataState == DataState.STATE_NOT_CONNECT) {
                hideFloatingButtons()
                loadPageNoNetWork()
            }else {
                hideFloatingButtons()
                viewBinding.clLastUpdateTime.visibility = View.GONE
                resp.msg?.takeIf { it.isNotBlank() }?.let { msg ->
                    context?.let { ToastUtil.showErrorUtil(it, msg) }
                }
                loadPageError()
            }
        }

        // Handles results for SHORT_LIST mode. Each item's listingR becomes a row, and items
        // without one are dropped before the count decides the floating buttons.
        viewModel.shortlistResult.observe(this) { resp ->
            if (resp.dataState == DataState.STATE_SUCCESS) {
                val dataList = resp.data
                    ?.dataobj
                    ?.filter { it.listingR != null }
                    ?.map { it.listingR!! }
                val size = dataList?.size ?: 0
                if (size > 0) {
                    showFloatingButtons()
                } else {
                    hideFloatingButtons()
                }
                dataList?.let { setPageData(it.toMutableList()) }
            } else if (resp.dataState == DataState.STATE_NOT_CONNECT) {
                hideFloatingButtons()
                loadPageNoNetWork()
            } else {
                hideFloatingButtons()
                resp.msg?.takeIf { it.isNotBlank() }?.let { msg ->
                    context?.let { ToastUtil.showErrorUtil(it, msg) }
                }
                loadPageError()
            }
        }

        // Handles the result of clearing the whole shortlist. On success, handleDataState reloads
        // the list and uses the "cleared" toast text.
        viewModel.clearShortlistResult.observe(this) { resp ->
            dismissLoading()
            handleDataState(resp.dataState, resp.msg)
        }

        // When the viewsheet save succeeds, selectedIds is rebuilt from the saved cart and the
        // parent ProspectingFragment is given the new ids. On failure, only a non-blank message is
        // shown.
        viewModel.saveResult.observe(this) { resp ->
            dismissLoading()
            if (resp.dataState ==  DataState.STATE_SUCCESS){
                parseListingCart(resp.data?.dataobj?.listingCartC)
                (parentFragment as ProspectingFragment).updateViewSheets(selectedIds, false)
            }else{
                resp.msg?.takeIf { it.isNotBlank() }?.let { msg ->
                    context?.let { ToastUtil.showErrorUtil(it, msg) }
                }
            }
        }

        // Passing false makes a successful single removal show the "deleted" text instead of the
        // "cleared" text.
        viewModel.removeShortlistResult.observe(this){ resp ->
            dismissLoading()
            handleDataState(resp.dataState, resp.msg, false)
        }
    }

    override fun initListener() {
        // A viewsheet change elsewhere re-queries this opportunity. The result comes back through
        // the opportunityDetail observer, and applyDetail then refreshes the list.
        LiveEventBus.get().with("refreshByViewSheet", String::class.java)?.observe(this){
            showLoading()
            viewModel.queryOpportunityDetail(NewDevOppDetailReq(detail?.id))
        }

        // Receives every detail re-query, whichever event started it. dismissLoading runs even for
        // the turnToProspecting path, which shows no loading first.
        viewModel.opportunityDetail.observe(this){ resp ->
            dismissLoading()
            if (resp.dataState == DataState.STATE_SUCCESS){
                // Only the first detail object is used. An empty list or a null dataobj passes
                // null to applyDetail.
                applyDetail(resp.data?.dataobj?.firstOrNull())
            }else{
                ToastUtil.showErrorUtil(requireContext(), resp.msg ?: "error")
            }
        }

        LiveEventBus.get().with("refreshListingFragment", String::class.java)?.observe(this){ onRefresh() }

        // Only the requirement-results list re-queries its detail for this event. The other modes
        // ignore it.
        LiveEventBus.get().with("turnToProspecting", String::class.java)?.observe(this){
            if (prospectingType == "LISTING_RESULT"){
                viewModel.queryOpportunityDetail(NewDevOppDetailReq(detail?.id))
            }
        }

        // Clearing the shortlist applies only in SHORT_LIST mode. The result arrives at
        // clearShortlistResult.
        LiveEventBus.get().with("clearShortList", String::class.java)?.observe(this){
            if (prospectingType == "SHORT_LIST"){
                showLoading()
                viewModel.deleteAllShortlist()
            }
        }

        //filter type
        viewBinding.fbSort.setOnClickListener {
            // The sheet gets this fragment as its listener, so onConfirm or onCancel is called
            // back here.
            activity?.supportFragmentManager?.run {
                val filterDialog = ListingBottomSheet(this@ListingResultFragment)
                filterDialog.show(this, "ListingBottomSheet")
            }
        }
        //go to the top
        viewBinding.fbTop.setOnClickListener { recyclerView?.smoothScrollToPosition(0) }

        mAdapter?.setOnItemChildClickListener  { adapter, view, position ->
            when(view.id){
                // The price block opens the related listing's detail screen, not the row's own
                // listing. The route depends on the skin.
                R.id.cl_price_2->{
                    val b = Bundle().apply {
                        putString(
                            "recordId",
                            (mAdapter!!.data[position] as ListingsResp).relatedListingR?.id
                        )
                    }
                    if (SessionState.isEu19Skin()) {
                        ARouterUtils.navigation("/listing/eu19/ EU19ListingDetailActivity", b)
                    } else {
                        ARouterUtils.navigation("/listing/ListingDetailActivity", b)
                    }
                }
                R.id.cd_list_menubtn->{
                    val item = adapter.data[position] as ListingsResp
                    showItemMenu(item, position)
                }
            }
        }

        // debounced item click
        mAdapter?.let {
            // Clicking anywhere else on a row opens that row's own listing id. The click goes
            // through the debounce helper.
            SystemUtil.setDebounceItemClickListener(it){ _, _, position ->
                val b = Bundle().apply {
                    putString(
                        "recordId",
                        (mAdapter!!.data[position] as ListingsResp).id
                    )
                }
                if (SessionState.isEu19Skin()) {
                    ARouterUtils.navigation("/listing/eu19/ EU19ListingDetailActivity", b)
                } else {
                    ARouterUtils.navigation("/listing/ListingDetailActivity", b)
                }
            }
        }


        // Toggles the last-update text. The flag starts false, so the first click shows the text.
        viewBinding.clLastUpdateTime.setOnClickListener {
            isExpanded = !isExpanded
            if (isExpanded){
                showLastUpdateTime()
            }else{
                hideLastUpdateTime()
            }
        }
    }
    companion object{
        /**
         * Builds the fragment with the two arguments that initData reads. type should be one of
         * the three mode strings.
         */
        fun newInstance(detail: OpportunityDetailResp?, type:String): ListingResultFragment{
            val fragment = ListingResultFragment()
            val bundle = Bundle()
            bundle.putSerializable("oppoDetail",detail)
            bundle.putString("prospectingType",type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Turns the cart text into ids separated by ";". For example, "[[a, b]]" loses its brackets to
     * become "a, b", then "a; b", and after whitespace is removed it becomes "a;b".
     */
    private fun parseListingCart(str: String?) {
        selectedIds = str
            ?.replace("[[[", "")
            ?.replace("]]]", "")
            ?.replace("[];", "")
            ?.replace("[", "")
            ?.replace("]", "")
            ?.replace(",", ";")
            ?.replace(Regex("\\s"), "")
    }

    /**
     * Builds the menu labels for one row, then shows a popup. The chosen label text is passed to
     * handleDealAction, which matches it against the same strings.
     */
    private fun showItemMenu(item: ListingsResp, position: Int){
        menuItems.clear()
        // Null when the item id or selectedIds is null. The add option is considered only for an
        // explicit false, meaning the ids are known and do not contain this item's id.
        val showAdd = item.id?.let{ selectedIds?.contains(it) }
        if (showAdd == false) {
            // True only when newDevelopmentC is exactly false. A null value gives null here, which
            // blocks adding.
            val created = item.selectPropertyR?.newDevelopmentC?.not()
            val statusOk = item.listingStatusC !in Constant.OppoAndNewDev.closedStatusSet
            val canAdd = item.listingStatusC in listOf(
                "Active",
                "Active - Not Published"
            )
            // All three conditions must hold: the listing is not a new development, its status is
            // not in the closed set, and its status is one of the two active values.
            val add = (created == true && statusOk && canAdd)
            if (add) {
               menuItems.add(getString(R.string.lb_add_viewsheet))
            }
        }
        // An offer can be made on an active listing whose newDevelopmentC is null or false.
        if (item.listingStatusC == "Active" || item.listingStatusC == "Active - Not Published"){
            if (item.selectPropertyR?.newDevelopmentC == null || item.selectPropertyR?.newDevelopmentC == false){
                menuItems.add(getString(R.string.lb_offer))
            }
        }
        // One option is added per mode. ADVANCED_MATCH gets the differences dialog, SHORT_LIST
        // gets removal, and LISTING_RESULT adds nothing.
        when(prospectingType){
            "ADVANCED_MATCH" ->{
                menuItems.add(getString(R.string.lb_different))
            }
            "SHORT_LIST" ->{
                menuItems.add(getString(R.string.lb_remove))
            }
            else -> {}
        }
        val builder = PopupMenuBuilder(requireContext())
        builder.builder()?.setCancelable(true)?.setCanceledOnTouchOutside(true)
            ?.setItems(menuItems) { index ->
                handleDealAction(menuItems[index], item, position)
            }?.create()
        builder.show()
    }

    /**
     * Carries out the menu action whose label was chosen. The branches compare against the same
     * string resources that showItemMenu used to build the labels.
     */
    private fun handleDealAction(dealType:String, itemData:ListingsResp, itemDataPos:Int){
        when {
            dealType == getString(R.string.lb_add_viewsheet) -> {
                // Adds the item's id to the current ids. For example, "a;b" plus "c" gives
                // "a;b;c", and an empty list gives just "c". selectedIds itself changes only after
                // the save result arrives.
                var ids: String? = selectedIds
                if (!StringUtil.isEmpty(itemData.id)) {
                    ids = if (StringUtil.isEmpty(ids)) {
                        itemData.id
                    } else {
                        "$ids;${itemData.id}"
                    }
                }
                showLoading()
                // The save result is handled by the saveResult observer, which re-parses the cart
                // and updates the parent.
                viewModel.save(OppSaveReq(oppoDetailId, null, null, detail?.clientC, null, ids))
            }
            // Opens the offer screen with this listing's price and currency, marked as not
            // commercial.
            dealType == getString(R.string.lb_offer) -> {
                val b = Bundle().apply {
                    putString("oppoDetailId", oppoDetailId)
                    putString("listingId", itemData.id)
                    putString("priceValue", itemData.listedPriceC)
                    putString("priceUnit", itemData.currencyIsoCode)
                    putBoolean("isCommercial", false)
                }
                ARouterUtils.navigation("/opportunities/AddOfferActivity", b)
            }
            dealType == getString(R.string.lb_different) -> {
                // relatedIds is filled in the same order as the advanced-match page data, so the
                // menu position indexes the matching description. It keeps entries for every
                // loaded advanced-match page, matching the adapter's list.
                val different = relatedIds[itemDataPos]
                OppoDifferentDialog(different).show(requireActivity().supportFragmentManager, "showDialog")
            }
            // Removes only this one id. The result arrives at removeShortlistResult, which reloads
            // the list.
            dealType == getString(R.string.lb_remove) -> {
                itemData.id?.let {
                    showLoading()
                    viewModel.removeFromShortlist(OppoRemoveShortlistReq(arrayOf(it)))
                }
            }
            else -> {}
        }
    }

    /**
     * Every mode requests pages of 10. Responses are delivered to the observer that matches the
     * mode, not returned here.
     */
    override fun loadPage(mCurrentPage: Int) {
        if (detail == null)return
        when (prospectingType) {
            "LISTING_RESULT" -> {
                viewModel.queryListingsAsync(buildListingsRequest(mCurrentPage))
            }

            "SHORT_LIST" -> {
                viewModel.queryShortlist(buildShortListRequest(mCurrentPage))
            }

            "ADVANCED_MATCH" -> {
                // No request is made when the detail has no id.
                detail?.id?.let {
                    viewModel.queryAdvancedMatch(
                        AdvancedMatchListReq(mCurrentPage, 10, it)
                    )
                }
            }
        }
    }

    /**
     * Uses the opportunity's saved requirements, or empty objects when they are missing. The
     * listing status filter is always replaced with the two active values.
     */
    private fun buildListingsRequest(pageNumb: Int): OppoListingsReqData {
        val oppoListingsReqData = OppoListingsReqData(
            custom = detail?.requirementsC?.custom ?: Custom(),
            listingC = detail?.requirementsC?.listingC ?: ListingC(),
            pagination = Pagination(pageNumb, 10)
        )
        oppoListingsReqData.listingC.listingStatusC = arrayOf("Active","Active - Not Published")
        return oppoListingsReqData
    }

    private fun buildShortListRequest(pageNumb: Int): ShortListReq {
        // Filters are sent only when at least one has been confirmed. Otherwise the request holds
        // just the page and size.
        return if (filters.isEmpty()) {
            ShortListReq(pageNumb, 10)
        } else {
            ShortListReq(pageNumb, 10, filters)
        }
    }

    private var isExpanded = false

    private var autoTransition: AutoTransition? = null
    /**
     * A new 100 ms transition is created on every toggle and applied to the last-update container.
     */
    private fun beginTransition(){
        autoTransition = AutoTransition()
        autoTransition?.duration = 100
        // The 100 ms transition is scoped to the last-update container and is started before the
        // visibility change within the same frame.
        TransitionManager.beginDelayedTransition(viewBinding.clLastUpdateTime, autoTransition)
    }
    private fun hideLastUpdateTime(){
        beginTransition()
        viewBinding.tvLastUpdateTime.visibility = View.GONE
    }
    private fun showLastUpdateTime(){
        beginTransition()
        viewBinding.tvLastUpdateTime.visibility = View.VISIBLE
    }

    private fun hideFloatingButtons(){
        viewBinding.fbTop.visibility = View.GONE
        viewBinding.fbSort.visibility = View.GONE
    }
    private fun showFloatingButtons(){
        viewBinding.fbTop.visibility = View.VISIBLE
        if (prospectingType == "SHORT_LIST"){
            viewBinding.fbSort.visibility = View.VISIBLE
        }
    }


    /**
     * Shared by the shortlist clear and remove results. On success it reloads the list and shows a
     * fixed success text, but only when the server message is not blank. On failure it shows the
     * message and ends the refresh as unsuccessful.
     */
    private fun handleDataState(dataResult: DataState, msg: String?, isClear: Boolean = true) {
        if (dataResult === DataState.STATE_SUCCESS) {
            onRefresh()
            msg?.takeIf { it.isNotBlank() }?.let {
                context?.let { ToastUtil.showSuccessUtil(it, if (isClear) getString(R.string.clear_successfully) else getString(R.string.delete_successfully))  }
            }
        } else {
            msg?.takeIf { it.isNotBlank() }?.let { text ->
                context?.let { ToastUtil.showErrorUtil(it, text) }
            }
            swipeRefreshLayout.finishRefresh(false)
        }
    }
    
    override fun registerAdapter(): OpportunitiesListingResultAdapter {
        return OpportunitiesListingResultAdapter()
    }

    /**
     * Replaces the stored filters with a cleaned copy and reloads. Entries with an empty value are
     * dropped, and blanks are stripped from field names.
     */
    override fun onConfirm(filters: MutableList<ListingFilterResp>) {
        this.filters.clear()
        filters.forEach { f ->
            val value = f.value
            if (!value.isNullOrEmpty()) {
                this.filters.add(ListingFilterResp(StringUtil.clearAllBlank(f.field), null, f.value))
            }
        }
        onRefresh()
    }

    /**
     * Clears the saved filter preference and the in-memory filters without reloading, so the list
     * keeps its current rows until the next refresh.
     */
    override fun onCancel() {
        if (activity != null) {
            SpUtils.put("KEY-LISTINGS-FILTER", "")
        }
        filters.clear()
    }
}
