/*
 * Shows a paged, pull-to-refresh list of residential listings with a sale/rent toggle, a search
 * entry, a sort/filter bottom sheet and four filter popups (record, room, price, location). Every
 * page load goes through loadPage and buildQueryRequest, which gather searchField, listingType,
 * the room selections, listedPrices, locations and listingFilters into one QueryListingsReqData
 * and then let listFilterController.applyFilters finish it. Results come back on
 * viewModel.listingLiveData and are handed to the base list via setPageData or its error and
 * no-network pages. The popups' top margins follow the app bar's collapse state, and
 * showFilterPage fills a filter page with tower, street-address or agent rows from the view model.
 */
package com.priratec.listing

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.lxj.xpopup.XPopup
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.bean.FilterData
import com.priratec.common.bean.ListingRoomFilterResp
import com.priratec.common.bean.Pagination
import com.priratec.common.business.listing.adapter.NewListingsListAdapter
import com.priratec.common.business.listing.bean.request.ListFilterConditionReqData
import com.priratec.common.business.listing.bean.request.QueryListingsReqData
import com.priratec.common.business.listing.bean.request.SelectPropertyR
import com.priratec.common.business.listing.bean.request.SelectUnitR
import com.priratec.common.business.listing.bean.response.ListingFilterResp
import com.priratec.common.business.listing.bean.response.ListingsResp
import com.priratec.common.business.listing.model.BaseListingViewModel
import com.priratec.common.db.FilterRow
import com.priratec.common.filter.ListingBottomSheet
import com.priratec.common.utils.SystemUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.listing.databinding.NewResidentialListingFragmentBinding
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import com.priratec.util.Constant
import com.priratec.util.SpUtils
import com.priratec.util.dp2px
import app.common.base.LiveEventBus
import app.common.base.SessionState
import app.listing.filter.AgentData
import app.listing.filter.FilterMediator
import app.listing.filter.FilterPage
import app.listing.filter.FilterPopup
import app.listing.filter.ListingFilterController

/**
 * Acts as the listener for ListingBottomSheet through onConfirm, onCancel and the filter-row
 * callbacks, and as the FilterMediator whose showFilterPage loads rows for filter pages.
 */
class NewResidentialListingFragment : BaseListFragment<ListingsResp, NewListingsListAdapter, NewResidentialListingFragmentBinding>(),
    ListingBottomSheet.ListingFilterListener,
    FilterMediator {
    /**
     * Stays null until the first app bar offset callback; the listener compares against it so
     * alpha and margin work runs once per state change rather than on every offset.
     */
    private var collapseState: Constant.CollapsingToolbarLayoutState? = null
    /**
     * Set from "ListingSearch" events; sent as searchFieldAsC on each query and passed to the
     * search screen so it opens with the current text.
     */
    var searchField = ""
    /**
     * Sent as listedPriceC on every query; starts as an empty array.
     */
    var listedPrices = emptyArray<String>()
    /**
     * Rebuilt by onConfirm and emptied by onCancel; sent as the request's sortable array.
     */
    var listingFilters = mutableListOf<ListingFilterResp>()
    /**
     * Sent as selectPropertyR.locationC on every query; starts empty.
     */
    var locations = emptyArray<String>()
    /**
     * "" for all listings, "Purchase" for sale or "Rental" for rent, set by the radio group and
     * read by buildQueryRequest and the search click.
     */
    var listingType = ""

    /**
     * LazyThreadSafetyMode.NONE does no locking, so the view model must be first read on one
     * thread only, here the main thread through lifecycle callbacks.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        BaseListingViewModelProvider(this, null, null, FragmentViewModelLazy(this), null)() as BaseListingViewModel
    }

    /** Holds the filter tabs and applies the selections to list queries. */
    lateinit var listFilterController: ListingFilterController

    companion object {
        /**
         * Arguments are an empty Bundle; the fragment reads no arguments.
         */
        fun newInstance(
        ): NewResidentialListingFragment {
            val args = Bundle()
            val fragment =
                NewResidentialListingFragment()
            fragment.arguments = args
            return fragment
        }

    }

    // ── Filter visibility helpers ──

    /**
     * Attach a visibility listener to each filter popup.
     */
    private fun bindExclusiveShowCallbacks(vararg filters: FilterPopup) {
        // Each popup gets a callback holding its own index and the full array, so one callback can
        // reach every other popup in the same group.
        filters.forEachIndexed { i, filter ->
            filter.onVisibilityChangedListener = PopupExclusiveShowCallback(i, filter, filters)
        }
    }

    /** Offsets the filter popups by the given top margin. */
    private fun Int.applyFilterMargins() {
        // The receiver is a top margin in pixels, e.g. dp2px(240F) when expanded or dp2px(140F)
        // when collapsed; -1 is MATCH_PARENT in both directions.
        val locationParams = ConstraintLayout.LayoutParams(-1, -1)
        locationParams.setMargins(0, this, 0, 0)
        // Each popup gets fresh params that replace any it had, so only the top margin is kept and
        // other constraints on the old params are dropped.
        viewBinding.listingsLocationFilterWidget.layoutParams = locationParams
        val recordParams = ConstraintLayout.LayoutParams(-1, -1)
        recordParams.setMargins(0, this, 0, 0)
        viewBinding.listFilterWidget.layoutParams = recordParams
        val roomParams = ConstraintLayout.LayoutParams(-1, -1)
        roomParams.setMargins(0, this, 0, 0)
        viewBinding.listingsRoomFilterWidget.layoutParams = roomParams
        val priceParams = ConstraintLayout.LayoutParams(-1, -1)
        priceParams.setMargins(0, this, 0, 0)
        viewBinding.listingsPriceFilterWidget.layoutParams = priceParams
    }

    // ── Pagination & list state ──

    private fun buildBaseListingRequest(cPage: Int) =
        QueryListingsReqData(
            pagination = Pagination(cPage, 10)
        )

    /**
     * Also reached when the record popup is dismissed, with the controller's own selections, so
     * closing that popup always reapplies them.
     */
    override fun onFilterRowsConfirmed(filterRows: HashMap<FilterData, Array<FilterRow>>) {
        listFilterController.applySelections(filterRows)
    }

    /**
     * Row clicks need no action here.
     */
    override fun onFilterRowClick(filterRow: FilterRow) {
    }

    /**
     * Intermediate updates are ignored; only the confirmed rows reach the controller.
     */
    override fun onFilterRowsUpdated(filterRows: HashMap<FilterData, Array<FilterRow>>) {
    }

    /**
     * Called from the record popup's reset, from the posted start-up runnable and whenever a
     * non-empty pick list arrives.
     */
    override fun onFilterCleared() {
        listFilterController.resetAll()
    }

    override fun getContentView(): Int {
        return R.layout.new_residential_listing_fragment
    }

    override fun registerAdapter(): NewListingsListAdapter {
        return NewListingsListAdapter()
    }

    /**
     * Anchored to the given view with no shadow; the chosen entry goes to ListingChangeListener,
     * using the base pop layouts for the list and its items.
     */
    fun showChangeMenu(view: View) {
        val changeList = mutableListOf<String>()
        changeList.add("Residential")
        changeList.add("Commercial")
        val popupMenu =
            XPopup.Builder(context).atView(view).hasShadowBg(false).asAttachList(
                changeList.toTypedArray(),
                null,
                ListingChangeListener,
                R.layout.base_pop_view,
                R.layout.base_pop_item
            )
        popupMenu.show()
    }

    override fun initListener() {

        // verticalOffset is 0 when fully expanded and -totalScrollRange when fully collapsed,
        // which gives three cases: expanded, collapsed and in between.
        viewBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                // The work only runs on entering the state, so popup margins are not reset on each
                // offset event while the bar stays expanded.
                if (collapseState != Constant.CollapsingToolbarLayoutState.EXPANDED) {
                    collapseState =  Constant.CollapsingToolbarLayoutState.EXPANDED
                    viewBinding.llTop2.setAlpha(0.0F)
                    viewBinding.clTop.setAlpha(1.0F)
                    viewBinding.imageview2.setAlpha(0.0F)
                    viewBinding.imageview.setAlpha(1.0F)
                    // Expanded: popups start 240dp down, below the full header.
                    requireContext().dp2px(240F).applyFilterMargins()
                }
            } else if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                // Same once-per-entry guard as the expanded branch, for the collapsed state.
                if (collapseState != Constant.CollapsingToolbarLayoutState.COLLAPSED) {
                    viewBinding.llTop2.setAlpha(1.0F)
                    collapseState =  Constant.CollapsingToolbarLayoutState.COLLAPSED
                    viewBinding.clTop.setAlpha(0.0F)
                    viewBinding.imageview2.setAlpha(1.0F)
                    viewBinding.imageview.setAlpha(0.0F)
                    // Collapsed: popups move up to 140dp, below the shortened bar.
                    requireContext().dp2px(140F).applyFilterMargins()
                }
            } else {
                // Entering the in-between state only records it; margins keep the value of the
                // last fully expanded or collapsed state.
                if (collapseState != Constant.CollapsingToolbarLayoutState.INTERNEDIATE){
                    if (collapseState == Constant.CollapsingToolbarLayoutState.COLLAPSED){
                    }
                    collapseState =  Constant.CollapsingToolbarLayoutState.INTERNEDIATE
                }
                // Cross-fade by scroll fraction: with totalScrollRange 300 and offset -120 the
                // fraction is 0.4, so llTop2 and imageview2 get alpha 0.4 while clTop and
                // imageview get 0.6.
                viewBinding.llTop2.setAlpha(Math.abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange)
                viewBinding.clTop.setAlpha(1.0F - Math.abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange)
                viewBinding.imageview2.setAlpha(Math.abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange)
                viewBinding.imageview.setAlpha(1.0F - Math.abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange)
            }
        })

        // Every popup is hidden before navigating so none stays open over the list when the user
        // returns.
        SystemUtil.setDebounceClickListener(viewBinding.ivListingSearch) {
            viewBinding.listFilterWidget.toggleVisibility(false)
            viewBinding.listingsLocationFilterWidget.setShown(false)
            viewBinding.listingsPriceFilterWidget.setShown(false)
            viewBinding.listingsRoomFilterWidget.setShowing(false)
            val
                    bundle = Bundle()
            // The search screen gets the current text and type; a new search text comes back
            // through the "ListingSearch" event observed in initObserve.
            bundle.putString("ListingsHistoryActivityTAG", searchField)
            bundle.putString("listingType", listingType)
             ARouterUtils.navigation("/listing/ListingsSearchActivity", bundle)

        }

        // The sheet is shown only while the fragment is attached to an activity; its results
        // arrive in onConfirm or onCancel.
        viewBinding.listingShortlistIcon.setOnClickListener {
            activity?.supportFragmentManager?.let { it1 ->
                ListingBottomSheet(this).show(
                    it1,
                    "ListingBottomSheet"
                )
            }
        }

        // Each branch highlights only the checked button, sets listingType and calls onRefresh, so
        // the next query built by buildQueryRequest carries the new type.
        viewBinding.listingTypeGroup.setOnCheckedChangeListener { radioGroup, checkId ->
            when (checkId) {
                R.id.rd_listing_all -> {
                    viewBinding.rdListingAll.background =
                        requireContext().getDrawable(R.drawable.card_elevated_white_4r)
                    viewBinding.rdListingSale.background = null
                    viewBinding.rdListingRent.background = null
                    // An empty type places no limit on sale or rent.
                    listingType = ""
                    onRefresh()
                }
                R.id.rd_listing_sale -> {
                    viewBinding.rdListingAll.background = null
                    viewBinding.rdListingSale.background = requireContext().getDrawable(R.drawable.card_elevated_white_4r)
                    viewBinding.rdListingRent.background = null
                    listingType = "Purchase"
                    onRefresh()
                }
                R.id.rd_listing_rent -> {
                    viewBinding.rdListingAll.background = null
                    viewBinding.rdListingSale.background = null
                    viewBinding.rdListingRent.background = requireContext().getDrawable(R.drawable.card_elevated_white_4r)
                    listingType = "Rental"
                    onRefresh()
                }
            }
        }

        // Opens the Residential/Commercial menu anchored at the same label.
        viewBinding.tvListingChange.setOnClickListener {
            showChangeMenu(viewBinding.tvListingChange)
        }

        // Item taps are debounced and open the detail screen for the tapped listing's id;
        // SessionState.isEu19Skin() picks which detail route is used.
        mAdapter?.let { adapter ->
            SystemUtil.setDebounceItemClickListener(adapter) { _, _, position ->
                val bundle = Bundle()
                bundle.putString("recordId", mAdapter!!.data[position].id)
                if (SessionState.isEu19Skin()){
                    ARouterUtils.navigation("/listing/eu19/ EU19ListingDetailActivity", bundle)
                } else {
                    ARouterUtils.navigation("/listing/ListingDetailActivity", bundle)
                }
            }
        }

        // Child-view taps open the related listing instead, using relatedListingR?.id, which is
        // null when there is no related listing.
        mAdapter?.setOnItemChildClickListener { _, _, position ->
            val bundle = Bundle()
            bundle.putString("recordId", mAdapter!!.data[position].relatedListingR?.id)
            if (SessionState.isEu19Skin()){
                ARouterUtils.navigation("/listing/eu19/ EU19ListingDetailActivity", bundle)
            } else {
                ARouterUtils.navigation("/listing/ListingDetailActivity", bundle)
            }
        }
    }

    /**
     * Order matters: observers are registered before the popups are wired, and
     * listFilterController is created before any popup listener that uses it is set.
     */
    override fun initViewEvent() {
        // The toolbar's existing params are changed in place to 85dp high.
        val layoutParams = viewBinding.toolbar.layoutParams
        layoutParams.height = requireContext().dp2px(85F)
        setupRecyclerScroll()
        queryDbConfig()
        initObserve()
        // ── Setup filter popups ────────────
        bindExclusiveShowCallbacks(
            viewBinding.listFilterWidget, viewBinding.listingsRoomFilterWidget, viewBinding.listingsPriceFilterWidget, viewBinding.listingsLocationFilterWidget
        )

        val recordFilter = viewBinding.listFilterWidget
        // listFilterController is lateinit, so any use before this assignment throws
        // UninitializedPropertyAccessException.
        listFilterController = ListingFilterController(requireContext(), this)

        // ── Record filter view — tabs come from the controller ────────────────
        recordFilter.setTabs(listFilterController.pairs.toTypedArray())
        // Reset clears every selection in the controller and then refreshes the popup's shown
        // selections to match.
        recordFilter.onResetListener = {
            onFilterCleared()
            listFilterController.refreshFilterSelections()
        }
        // Confirm is handled by PriceRangeValidationAction, which is given the record popup and
        // this fragment.
        recordFilter.onConfirmListener = PriceRangeValidationAction(recordFilter, this)
        // However the popup closes, the controller's current selections are applied to the list.
        recordFilter.onDismissListener = {
            onFilterRowsConfirmed(listFilterController.selections)
        }

        // ── Wire layout views to popup ────────────────────────────────────
        recordFilter.bindViews(
            viewBinding.llMore, viewBinding.tvMore, viewBinding.iconMore,
            viewBinding.tvBottomMore, viewBinding.iconBottomMore
        )
        // Top and bottom bar triggers each get their own toggle for the same popup.
        viewBinding.llMore.setOnClickListener(PRFilterToggleFirst(recordFilter))
        viewBinding.bottomMoreLayout.setOnClickListener(PRFilterToggleSecond(recordFilter))

        // Posted so the reset and refresh run on the UI thread after the current setup pass, once
        // the popup has been attached and bound.
        viewBinding.listFilterWidget.post(object : Runnable {
            override fun run() {
                onFilterCleared()
                listFilterController.refreshFilterSelections()
            }
        })

        // ── Room filter setup ──────────────────────────

        val roomFilter = viewBinding.listingsRoomFilterWidget

        // With no room options both triggers are dimmed to 0.25 alpha; setOnClickListener makes a
        // view clickable again, so taps still reach the disabled-tip listeners set right after
        // setClickable(false).
        if (roomFilter.listingFilter.size == 0) {
            viewBinding.llRoom.setClickable(false)
            viewBinding.llRoom.setAlpha(0.25F)
            viewBinding.llRoom.setOnClickListener(RoomFilterDisabledTipFirst(roomFilter))
            viewBinding.bottomRoom.setClickable(false)
            viewBinding.bottomRoom.setAlpha(0.25F)
            viewBinding.bottomRoom.setOnClickListener(RoomFilterDisabledTipSecond(roomFilter))
        } else {
            viewBinding.llRoom.setOnClickListener(RoomFilterToggleFirst(roomFilter))
            viewBinding.bottomRoom.setOnClickListener(RoomFilterToggleSecond(roomFilter))
        }

        // Links the popup to its top and bottom label and icon views.
        roomFilter.bindViews(
            viewBinding.llRoom,  viewBinding.tvRoom, viewBinding.iconRoom,  viewBinding.tvBottomRoom,viewBinding.iconBottomRoom
        )

        // Confirm and reset actions both get the room popup; confirm also gets this fragment.
        roomFilter.onConfirmListener = RoomFilterApplyAction(roomFilter, this)
        roomFilter.onResetListener = RoomFilterResetAction(roomFilter)

        // ── Price filter setup ────────────────────────
        val priceFilter = viewBinding.listingsPriceFilterWidget


        // Set first so the price configuration check below can replace them with disabled-tip
        // listeners.
        viewBinding.llPrice.setOnClickListener(PriceFilterToggleFirst(priceFilter))

        viewBinding.bottomPrice.setOnClickListener(PriceFilterToggleSecond(priceFilter))

        // Only an entry for "Listed_Price__c" whose setting.enabled is exactly false disables
        // price; a null setting or null enabled leaves it active.
        SessionState.systemInfo?.searchFieldsMappingC?.searchListing?.forEach { listing ->
            if (listing.field == "Listed_Price__c" && listing.setting?.enabled == false) {
                viewBinding.llPrice.setClickable(false)
                viewBinding.llPrice.setAlpha(0.25F)
                // As with rooms, this listener makes the dimmed view clickable again so a tap
                // reaches the tip.
                viewBinding.llPrice.setOnClickListener(PriceFilterDisabledTipFirst(priceFilter, this))
                viewBinding.bottomPrice.setClickable(false)
                viewBinding.bottomPrice.setAlpha(0.25F)
                viewBinding.bottomPrice.setOnClickListener(PriceFilterDisabledTipSecond(priceFilter, this))
            }
        }

        // Links the price popup to its top and bottom label and icon views.
        priceFilter.setDecorViews(
            viewBinding.llPrice, viewBinding.tvPrice, viewBinding.iconPrice, viewBinding.tvBottomPrice, viewBinding.iconBottomPrice
        )
        // Confirm and reset actions both get the price popup; confirm also gets this fragment.
        priceFilter.onConfirmListener = PriceFilterApplyAction(priceFilter, this)
        priceFilter.onResetListener = PriceFilterResetAction(priceFilter)

        setupLocationFilter()
    }

    /**
     * Follows the same pattern as the price filter, but a disabled "Select_Property__rLocation__c"
     * setting only dims and rewires the top llLocation trigger; bottomLocation keeps its toggle.
     */
    private fun setupLocationFilter() {

        val locationFilter = viewBinding.listingsLocationFilterWidget

        viewBinding.llLocation.setOnClickListener(LocationFilterToggleFirst(locationFilter))
        viewBinding.bottomLocation.setOnClickListener(LocationFilterToggleSecond(locationFilter))

        val searchConfig = SessionState.systemInfo?.searchFieldsMappingC
        searchConfig?.searchListing?.forEach { listing ->
            if (listing.field == "Select_Property__rLocation__c" && listing.setting?.enabled == false) {
                viewBinding.llLocation.apply {
                    isClickable = false
                    alpha = 0.25f
                }
                // Replaces the toggle set above; setOnClickListener also makes the view clickable
                // again.
                viewBinding.llLocation.setOnClickListener(LocationFilterDisabledClick(locationFilter, this))
            }
        }

        // Tree data is applied before the views are bound and the listeners set.
        locationFilter.applyTreeData()
        locationFilter.bindViews(
            viewBinding.llLocation, viewBinding.tvLocation, viewBinding.iconLocation,
            viewBinding.tvBottomLocation, viewBinding.iconBottomLocation
        )
        locationFilter.onConfirmListener = LocationFilterApplyAction(locationFilter, this)
        locationFilter.onResetListener = LocationFilterClearAction(locationFilter, this)

    }

    /**
     * The sticky button is checked only when the scroll state changes, not on every scrolled
     * pixel.
     */
    private fun setupRecyclerScroll() {
        val layoutManager = recyclerView?.layoutManager as LinearLayoutManager
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Uses the last visible position: if it is 12 the button shows, if it is 9 it
                // hides.
                val firstVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                if (firstVisibleItemPosition >= 10) {
                    viewBinding.icSticky.visibility = View.VISIBLE

                } else {
                    viewBinding.icSticky.visibility = View.GONE
                }

            }
        })

        // Tapping the sticky button smooth-scrolls back to the first item.
        viewBinding.icSticky.setOnClickListener {
            recyclerView?.smoothScrollToPosition(0)
        }
    }

    private fun initObserve() {
        viewModel.listingLiveData.observe(this) {
            // Success shows a total-count toast and passes the page's items on; not connected
            // shows the no-network page; any other state shows the message as an error toast if it
            // is not blank and then shows the error page.
            if (it.dataState === DataState.STATE_SUCCESS) {
                // A null listsize skips the toast; the value is narrowed with toInt before it is
                // shown.
                it.data?.listsize?.toInt()?.let { it1 -> showDataSizeToast(it1) }
                val list = it.data?.dataobj?.toMutableList()
                // The list may be null when the response has no dataobj.
                setPageData(list)
            } else if (it.dataState === DataState.STATE_NOT_CONNECT) {
                loadPageNoNetWork()
            } else {
                if (!it.msg.isNullOrBlank()) {
                    context?.let { ctx -> ToastUtil.showErrorUtil(ctx, it.msg!!) }
                }
                loadPageError()
            }

        }
        viewModel.pickList.observe(this) {
            // Empty pick lists are ignored; a non-empty one fills the controller and then resets
            // all selections against the new options.
            if (it.isNotEmpty()) {
                listFilterController.populatePickLists(it)
                onFilterCleared()
            }
        }
        // Meta pick lists only fill the controller; selections are not reset.
        viewModel.metaPickListLiveData.observe(this) {
            if (it.isNotEmpty()) {
                listFilterController.populateMetaPickLists(it)
            }
        }
        // A new search text always replaces searchField; the refresh is skipped while a load is
        // running, and the next load uses the new text.
        LiveEventBus.get().with("ListingSearch", String::class.java)
            .observe(this) {
                searchField = it
                if (!swipeRefreshLayout.isLoading()) {
                    onRefresh()
                }

            }
    }

    /**
     * The config query runs only while a context is attached.
     */
    private fun queryDbConfig() {
        context?.let {
            viewModel.queryDBConfigData(it)
        }
    }


    /**
     * Builds a fresh request for each page at 10 items a page from the fragment's current fields,
     * and lets the controller apply its filters last, after every other field is set.
     */
    private fun buildQueryRequest(pageNumber: Int): QueryListingsReqData {
        val q = buildBaseListingRequest(pageNumber)
        q.listingC.searchFieldAsC = searchField
        q.listingC.listingTypeC = listingType
        // Room selections are read from the popup at build time, not stored in a field.
        q.listingC.selectUnitR = toSelectUnit( viewBinding.listingsRoomFilterWidget.getFilterData())
        q.listingC.listedPriceC = listedPrices
        q.listingC.selectPropertyR = SelectPropertyR().apply {
            locationC = locations
        }
        // Listings are never limited to the primary agent from this screen.
        q.custom.primaryAgentOnly = false
        q.sortable = listingFilters.toTypedArray()

        // ── Apply all active filters via the controller ──
        return listFilterController.applyFilters(q)
    }

    /**
     * Maps room selections by title into SelectUnitR lists; a category's list is created only when
     * a matching item appears, so categories with no selection stay null, and unknown titles are
     * ignored.
     */
    private fun toSelectUnit(selectList: List<ListingRoomFilterResp>): SelectUnitR {
        val resp = SelectUnitR()
        selectList.forEach { item ->
            when (item.title) {
                "LIVING ROOM" -> {
                    if (resp.livingRoomC == null) {
                        resp.livingRoomC = mutableListOf()
                    }
                    // Only the first listRoom entry of an item is used, so listRoom must not be
                    // empty; two BEDROOM items with values "2" and "3" give bedroomC [2, 3].
                    item.listRoom[0].value?.let { resp.livingRoomC?.add(it.toInt()) }
                }

                "HELPER ROOM" -> {
                    if (resp.helpersRoomC == null) {
                        resp.helpersRoomC = mutableListOf()
                    }
                    item.listRoom[0].value?.let { resp.helpersRoomC?.add(it.toInt()) }
                }

                "BEDROOM" -> {
                    if (resp.bedroomC == null) {
                        resp.bedroomC = mutableListOf()
                    }
                    item.listRoom[0].value?.let { resp.bedroomC?.add(it.toInt()) }
                }

                "BATHROOM" -> {
                    if (resp.bathroomC == null) {
                        resp.bathroomC = mutableListOf()
                    }
                    // Bathroom values are added as they are, without the toInt step used for the
                    // other rooms.
                    item.listRoom[0].value?.let { resp.bathroomC?.add(it) }
                }
            }

        }
        return resp
    }

    /**
     * listingFilters is rebuilt from the sheet's result, keeping only entries with a non-null
     * value, and the list then reloads.
     */
    override fun onConfirm(filter: MutableList<ListingFilterResp>) {
        val newList = mutableListOf<ListingFilterResp>()
        if (newList.isEmpty()) {
            newList.addAll(filter)
        } else {
            newList.clear()
            newList.addAll(filter)
        }
        listingFilters.clear()
        newList.forEach { listingFilterResp ->
            if (listingFilterResp.value != null) {
                // Spaces are removed from field on the passed object itself, so "Listed Price"
                // becomes "ListedPrice" in the sheet's list too.
                listingFilterResp.field = listingFilterResp.field?.replace(" ", "")
                listingFilters.add(listingFilterResp)
            }
        }
        onRefresh()
    }

    /**
     * Clears the filters and the stored "KEY-LISTINGS-FILTER" value but does not reload, so the
     * list shown stays until the next load.
     */
    override fun onCancel() {
        listingFilters.clear()
        if (activity != null) {
            // The stored value is cleared only while the fragment is attached to an activity.
            SpUtils.put("KEY-LISTINGS-FILTER", "")
        }
    }

    /**
     * Each page, including the first on refresh, is queried with the fields as they are at that
     * moment.
     */
    override fun loadPage(mCurrentPage: Int) {
        viewModel.queryListingsAsync(buildQueryRequest(mCurrentPage))
    }

    /**
     * Queries the rows for a filter page, chosen by the page's title.
     */
    override fun showFilterPage(filterPage: FilterPage, queryFields: String) {

        // The keyboard is hidden first, and pages that are not Views are ignored.
        hideInput()

        if (filterPage !is View) return

        // The title picks the branch; it is compared with the tower name and string resources
        // resolved on each call, and a title matching none does nothing.
        val title = filterPage.title

        when (title) {

            // ── Tower ───────────────────────────────────────────────────────

            SessionState.orgSpecificParm.towerName(requireContext()) -> {

                // Earlier observers on the same LiveData are removed before a new one is added
                // each time this page opens, so a response only reaches rows of this page.
                viewModel.fuzzyQueryResp.removeObservers(viewLifecycleOwner)
                // LiveData replays its current value to a new observer; capturing it here and
                // skipping that same object means only a response that comes after this query is
                // handled.
                val staleResp = viewModel.fuzzyQueryResp.value
                viewModel.fuzzyQueryResp.observe(viewLifecycleOwner) {

                    if (it === staleResp) return@observe
                    dismissLoading()

                    // Rows without an id or a name are dropped; a null dataobj adds no rows.
                    if (it.dataState === DataState.STATE_SUCCESS) {

                        val list = it.data?.dataobj

                            ?.filter {

                                it.id != null && it.name != null
                            }

                            ?.map {

                                FilterRow(it.id!!, it.name!!)
                            }

                            ?.toTypedArray()

                        if (list != null) {

                            filterPage.addRows(list)
                        }

                    } else if (!it.msg.isNullOrBlank()) {

                        dismissLoading()

                        context?.let { ctx ->

                            ToastUtil.showErrorUtil(
                                ctx,
                                it.msg!!
                            )
                        }
                    }
                }

                // Loading starts after the observer is in place, so the response that ends it
                // cannot be missed.
                showLoading()

                // Fuzzy-queries the Name column of Tower__c with the typed text; the title goes
                // with the request so the view model can tell the query apart.
                viewModel.queryFilterConditions(

                    title,

                    ListFilterConditionReqData(

                        column = arrayOf("Name"),

                        conditions = ListFilterConditionReqData.ListFilterCondition(

                            queryFields
                        ),

                        mobject = "Tower__c"
                    )
                )
            }

            // ── Street address ──────────────────────────────────────────────

            getString(com.priratec.common.R.string.lb_street_addr) -> {

                // Same replace-and-skip-replay pattern as the tower branch, on the same
                // fuzzyQueryResp LiveData.
                viewModel.fuzzyQueryResp.removeObservers(viewLifecycleOwner)
                val staleResp = viewModel.fuzzyQueryResp.value
                viewModel.fuzzyQueryResp.observe(viewLifecycleOwner) {

                    if (it === staleResp) return@observe
                    dismissLoading()

                    if (it.dataState === DataState.STATE_SUCCESS) {

                        it.data?.dataobj

                            ?.filter {
                                // Rows use the street address as their label and skip entries
                                // missing it or an id.
                                it.id != null && it.streetAddrC != null
                            }

                            ?.map {
                                FilterRow(it.id!!,
                                    it.streetAddrC!!)
                            }

                            ?.toTypedArray()

                            ?.let { filterPage.addRows(it) }

                    } else if (!it.msg.isNullOrBlank()) {

                        dismissLoading()

                        context?.let { ctx ->

                            ToastUtil.showErrorUtil(
                                ctx,
                                it.msg!!
                            )
                        }
                    }
                }

                showLoading()

                // Queries the Street_Address__c column of Tower__c, matching the typed text
                // against streetAddressC.
                viewModel.queryFilterConditions(

                    title,

                    ListFilterConditionReqData(

                        column = arrayOf(
                            "Street_Address__c"
                        ),

                        conditions = ListFilterConditionReqData
                            .ListFilterCondition(

                                streetAddressC = queryFields
                            ),

                        mobject = "Tower__c"
                    )
                )
            }

            // ── Agent ───────────────────────────────────────────────────────

            getString(com.priratec.common.R.string.lb_agent) -> {

                // Agents use their own agentsResp LiveData, with the same replace-and-skip-replay
                // pattern.
                viewModel.agentsResp.removeObservers(viewLifecycleOwner)
                val staleResp = viewModel.agentsResp.value
                viewModel.agentsResp.observe(viewLifecycleOwner) {

                    if (it === staleResp) return@observe
                    dismissLoading()

                    if (it.dataState === DataState.STATE_SUCCESS) {

                        it.data?.dataobj

                            ?.filter {
                                it.id != null &&
                                        it.name != null
                            }

                            ?.map {

                                // Agent rows also carry the page title and an AgentData with phone
                                // and contact roles, which may be null.
                                FilterRow(

                                    it.id!!,

                                    it.name!!,

                                    title,

                                    AgentData(

                                        it.id!!,

                                        it.name!!,

                                        it.phone,

                                        it.contactRolesC
                                    )
                                )
                            }

                            ?.toTypedArray()

                            ?.let {

                                filterPage.addRows(
                                    it
                                )
                            }

                    } else if (!it.msg.isNullOrBlank()) {

                        dismissLoading()

                        context?.let { ctx ->

                            ToastUtil.showErrorUtil(
                                ctx,
                                it.msg!!
                            )
                        }
                    }
                }

                showLoading()

                // Agents are looked up by the typed text alone.
                viewModel.queryAgents(
                    queryFields
                )
            }
        }
    }


}
