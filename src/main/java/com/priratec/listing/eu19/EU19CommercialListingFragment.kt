/*
 * Shows a paged list of commercial listings under a collapsing header, with four filter popups
 * (more filters, room, price, location), a sale/rent toggle, a search screen and a shortlist
 * bottom sheet. Each control saves its choice in a field of the fragment (listingType,
 * searchKeyword, priceValues, locationValues, listingFilters) and then calls onRefresh. On each
 * page load, loadPage gathers those fields through buildFilterRequest and passes the request to
 * the view model, and the commercialListingLiveData observer feeds the reply back into the list.
 * buildFilterRequest reads the lateinit listFilterController, which is only set partway through
 * initViewEvent, so no page may load before that line has run.
 */
package com.priratec.listing.eu19

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listing.filter.AgentData
import app.listing.filter.FilterMediator
import app.listing.filter.FilterPage
import app.listing.filter.FilterPopup
import app.filter.CommercialFilterController
import app.filter.CommercialListingsRequest
import app.filter.CommercialUnit
import app.filter.SelectPropertyRequest
import app.common.base.LiveEventBus as LiveDataBus
import app.common.base.SessionState
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.appbar.AppBarLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.bean.CommercialListingsResp
import com.priratec.common.bean.FilterData
import com.priratec.common.bean.Pagination
import com.priratec.common.business.listing.adapter.NewCommercialListingsListAdapter
import com.priratec.common.business.listing.bean.response.ListingFilterResp
import com.priratec.common.business.listing.model.BaseListingViewModel
import com.priratec.common.db.FilterRow
import com.priratec.common.filter.ListingBottomSheet
import com.priratec.common.filter.RangeFilter2Page
import com.priratec.common.filter.RangeFilterPage
import com.priratec.common.utils.SystemUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.listing.R
import com.priratec.listing.databinding.NewResidentialListingFragmentBinding
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import com.priratec.util.Constant
import com.priratec.util.SpUtils
import com.priratec.util.dp2px
import java.util.HashMap
import kotlin.math.abs
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the filter listener for the shortlist bottom sheet (onConfirm/onCancel) and as the
 * FilterMediator that the filter controller and popups call back into.
 */
class EU19CommercialListingFragment : BaseListFragment<CommercialListingsResp, NewCommercialListingsListAdapter, NewResidentialListingFragmentBinding>(), ListingBottomSheet.ListingFilterListener, FilterMediator{
    /**
     * Supplies the view model through Koin; it runs the listing, agent and pick-list queries and
     * holds their LiveData.
     */
    private val viewModel: BaseListingViewModel by viewModel()
    /**
     * Holds the entries confirmed in the bottom sheet, with spaces removed from their field names.
     * They are sent as the request's sortable array on every page load.
     */
    var listingFilters: MutableList<ListingFilterResp> = mutableListOf()
    /**
     * Holds the values last confirmed in the price popup. An empty array means no price filter.
     */
    var priceValues: Array<String> = arrayOf()
    private lateinit var listFilterController:CommercialFilterController
    /**
     * Holds the values last confirmed in the location popup. An empty array means no location
     * filter.
     */
    var locationValues: Array<String> = arrayOf()
    /**
     * Starts as null, so the first offset callback always enters one branch and sets alphas and
     * filter offset.
     */
    private var collapseState: Constant.CollapsingToolbarLayoutState? = null
    /**
     * Holds "" for all listings, "Purchase" for sale or "Rental" for rent. It is set by the radio
     * group and copied into listingTypeC.
     */
    var listingType = ""
    /**
     * Holds the keyword that arrives on the "CommercialListingSearch" bus channel and is sent as
     * searchWords.
     */
    var searchKeyword = ""
    override fun getContentView(): Int = R.layout.new_residential_listing_fragment

    override fun registerAdapter(): NewCommercialListingsListAdapter = NewCommercialListingsListAdapter()

    /**
     * Called by the base list class with the page to fetch. Results arrive later through
     * commercialListingLiveData.
     */
    override fun loadPage(mCurrentPage: Int) {
        viewModel.queryEU19CommercialListingAsync(buildFilterRequest(mCurrentPage))
    }

    /**
     * Page size is fixed at 10 rows per request.
     */
    private fun createPageRequest(pageNumb: Int): CommercialListingsRequest =
        CommercialListingsRequest(
            pagination = Pagination(pageNumb, 10),
        )

    // 构建筛选请求
    private fun buildFilterRequest(pageNumber: Int): CommercialListingsRequest {

        // Builds a new request on every call, so the page number and all filter fields come from
        // the fragment's current state.
        val request = createPageRequest(pageNumber)
        request.commercialListingC.searchWords=searchKeyword
        request.commercialListingC.listingTypeC=listingType
        // Gets a new, empty CommercialUnit on each call, and location goes into a new
        // SelectPropertyRequest.
        request.commercialListingC.selectUnitR=CommercialUnit()
        request.commercialListingC.listedPriceC=priceValues
        request.commercialListingC.selectPropertyR= SelectPropertyRequest().apply {
            locationC=locationValues
        }
        request.custom.primaryAgentOnly=false
        request.sortable=listingFilters.toTypedArray()
        // The controller's own selections are laid over this request, and the request it returns
        // is the one that gets sent.
        return listFilterController.applyFilters(request)
    }

    override fun initViewEvent() {
        (viewBinding.toolbar.layoutParams).height = dp2px(requireContext(),85.0F)
        // The room entry points are hidden in this listing, although their listeners are still
        // wired up below.
        viewBinding.llRoom.setVisibility(View.GONE)
        viewBinding.bottomRoom.setVisibility(View.GONE)
        viewBinding.tvRoom.setVisibility(View.GONE)

        // Starts the DB config query before the observers are registered. The pick-list results
        // are read by initObserve.
        loadDbConfig()
        initObserve();

        initScrollListener();
        val filterViews = listOf<FilterPopup>(
            viewBinding.listFilterWidget,
            viewBinding.listingsRoomFilterWidget,
            viewBinding.listingsPriceFilterWidget,
            viewBinding.listingsLocationFilterWidget
        )
        // Makes the popups mutually exclusive: when one reports it became visible and is showing,
        // all the others are hidden.
        filterViews.forEachIndexed { index, filterPopup ->
            filterPopup.onVisibilityChangedListener = { isVisible ->
                if (isVisible) {
                    filterViews.forEachIndexed { otherIndex, otherFilterPopup ->
                        if (index != otherIndex && filterPopup.isShowing()) {
                            otherFilterPopup.hide()
                        }
                    }
                }
            }
        }
        // Must run before any page load or reset, because buildFilterRequest, onFilterCleared and
        // the observers below all go through this controller.
        listFilterController= CommercialFilterController(requireContext(), this)
        // The tabs of the "more" popup come from the controller's pairs, in the controller's
        // order.
        viewBinding.listFilterWidget.setTabs(listFilterController.pairs.toTypedArray())
        with(viewBinding.listFilterWidget) {
            onResetListener = {
                this@EU19CommercialListingFragment.onFilterCleared()
                listFilterController.refreshFilterState()
            }
            // validatePriceRanges returns true when it finds an error. So only a selection with no
            // inverted range closes the popup and reloads; otherwise the popup stays open with the
            // warning toasts.
            onConfirmListener = {
                if (!validatePriceRanges(this@EU19CommercialListingFragment)) {
                    this.hide()
                    onRefresh()
                }
            }
            // On dismiss, the controller's own selections are sent back to it through
            // onFilterRowsConfirmed.
            onDismissListener = {
                onFilterRowsConfirmed(listFilterController.selections)
            }
            bindViews(
                viewBinding.llMore,
                viewBinding.tvMore,
                viewBinding.iconMore,
                viewBinding.tvBottomMore,
                viewBinding.iconBottomMore
            )
            // Each filter has two trigger rows, the llX row and the bottomX row. Both flip the
            // same popup.
            viewBinding.llMore.setOnClickListener { toggleVisibility(isShowing().not()) }
            viewBinding.bottomMoreLayout.setOnClickListener { toggleVisibility(isShowing().not()) }
        }

        // Reset filter state
        viewBinding.listFilterWidget.post {
            // Deferred with post until after this setup returns, then clears every controller
            // selection and refreshes its state.
            onFilterCleared()
            listFilterController.refreshFilterState()
        }
        var listingsRoomFilterWidget=viewBinding.listingsRoomFilterWidget
        // With no room options, both triggers are dimmed to 25% alpha. setOnClickListener makes a
        // view clickable again, so taps still reach the listener, which only shows the "filter not
        // enabled" warning.
        if (listingsRoomFilterWidget.listingFilter.size==0){
            viewBinding.llRoom.setClickable(false)
            viewBinding.llRoom.setAlpha(0.25f)
            viewBinding.llRoom.setOnClickListener {
                ToastUtil.showWarningUtil(
                    listingsRoomFilterWidget.getContext(),
                    listingsRoomFilterWidget.getResources().getString(com.priratec.common.R.string.filter_un_enable_tips)
                )
            }

            viewBinding.bottomRoom.setClickable(false)
            viewBinding.bottomRoom.setAlpha(0.25f)
            viewBinding.bottomRoom.setOnClickListener {
                ToastUtil.showWarningUtil(
                    listingsRoomFilterWidget.getContext(),
                    listingsRoomFilterWidget.getResources().getString(com.priratec.common.R.string.filter_un_enable_tips)
                )
            }
        }else{
            // With options present, each trigger toggles the room popup.
            viewBinding.llRoom.setOnClickListener { listingsRoomFilterWidget.setShowing(listingsRoomFilterWidget.isShowing().not()) }
            viewBinding.bottomRoom.setOnClickListener { listingsRoomFilterWidget.setShowing(listingsRoomFilterWidget.isShowing().not()) }
        }

        viewBinding.listingsRoomFilterWidget.bindViews(
            viewBinding.llRoom,
            viewBinding.tvRoom,
            viewBinding.iconRoom,
            viewBinding.tvBottomRoom,
            viewBinding.iconBottomRoom
        )
        // Confirming the room popup only triggers a refresh. No fragment field stores the room
        // choice.
        viewBinding.listingsRoomFilterWidget.onConfirmListener = {
            listingsRoomFilterWidget.getFilterData()
            onRefresh()
        }
        viewBinding.listingsRoomFilterWidget.onResetListener = {
            listingsRoomFilterWidget.reset()
        }

        var listingsPriceFilterWidget=viewBinding.listingsPriceFilterWidget
        // By default the price triggers toggle the price popup. The block below may replace these
        // listeners.
        viewBinding.llPrice.setOnClickListener { listingsPriceFilterWidget.setShown(listingsPriceFilterWidget.isShowing().not()) }
        viewBinding.bottomPrice.setOnClickListener { listingsPriceFilterWidget.setShown(listingsPriceFilterWidget.isShowing().not()) }

        var systemInfo=SessionState.systemInfo
        systemInfo?.let {
            it.searchFieldsMappingC?.let {
                it.searchCommercialListing?.let {
                    // Price is disabled only when an entry for "Listed_Price__c" has a setting
                    // whose enabled is false. A missing setting or a missing mapping at any level
                    // leaves the price filter enabled.
                    var priceDisabled=it.any { it.field=="Listed_Price__c" && it.setting?.enabled==false }
                    // Disabled triggers are dimmed and their listeners are swapped for the warning
                    // toast. Like the room case, they stay tappable.
                    if (priceDisabled){
                        viewBinding.llPrice.setClickable(false)
                        viewBinding.llPrice.setAlpha(0.25f)
                        viewBinding.llPrice.setOnClickListener {
                            ToastUtil.showWarningUtil(
                                listingsPriceFilterWidget.getContext(),
                                listingsPriceFilterWidget.getResources().getString(com.priratec.common.R.string.filter_un_enable_tips)
                            )
                        }

                        viewBinding.bottomPrice.setClickable(false)
                        viewBinding.bottomPrice.setAlpha(0.25f)
                        viewBinding.bottomPrice.setOnClickListener {
                            ToastUtil.showWarningUtil(
                                listingsPriceFilterWidget.getContext(),
                                listingsPriceFilterWidget.getResources().getString(com.priratec.common.R.string.filter_un_enable_tips)
                            )
                        }
                    }
                }
            }
        }

        viewBinding.listingsPriceFilterWidget.setDecorViews(
            viewBinding.llPrice,
            viewBinding.tvPrice,
            viewBinding.iconPrice,
            viewBinding.tvBottomPrice,
            viewBinding.iconBottomPrice
        )
        // A null result from the popup means no price filter, so priceValues is reset to an empty
        // array before the reload.
        viewBinding.listingsPriceFilterWidget.onConfirmListener = {
            // 处理确认结果
            if (listingsPriceFilterWidget.getFilterData()==null){
                priceValues= arrayOf()
            }else{
                priceValues= listingsPriceFilterWidget.getFilterData()!!.value
            }
            onRefresh()


        }
        // Reset only clears the widget. priceValues keeps the last confirmed value until Confirm
        // runs again.
        viewBinding.listingsPriceFilterWidget.onResetListener = {
            listingsPriceFilterWidget.resetFilters()
        }
        initLocationFilter()
    }

    /**
     * Wires the location popup the same way as the price popup: toggle by default, or dim and warn
     * when the "Location__c" field is disabled.
     */
    private fun initLocationFilter() {
        var locationFiler = viewBinding.listingsLocationFilterWidget
        viewBinding.llLocation.setOnClickListener { locationFiler.setShown(locationFiler.isShowing().not()) }
        viewBinding.bottomLocation.setOnClickListener { locationFiler.setShown(locationFiler.isShowing().not()) }
        var systemInfo = SessionState.systemInfo
        systemInfo?.let {
            it.searchFieldsMappingC?.let {
                it.searchCommercialListing?.let {
                    // Uses the same rule as price: only an explicit enabled == false on the
                    // "Location__c" entry disables the filter.
                    var locationDisabled = it.any { it.field == "Location__c" && it.setting?.enabled == false }
                    if (locationDisabled) {
                        viewBinding.llLocation.setClickable(false)
                        viewBinding.llLocation.setAlpha(0.25f)
                        viewBinding.llLocation.setOnClickListener {
                            ToastUtil.showWarningUtil(
                                locationFiler.getContext(),
                                locationFiler.getResources().getString(com.priratec.common.R.string.filter_un_enable_tips)
                            )
                        }

                        viewBinding.bottomLocation.setClickable(false)
                        viewBinding.bottomLocation.setAlpha(0.25f)
                        viewBinding.bottomLocation.setOnClickListener {
                            ToastUtil.showWarningUtil(
                                locationFiler.getContext(),
                                locationFiler.getResources().getString(com.priratec.common.R.string.filter_un_enable_tips)
                            )
                        }
                    }
                }
            }
        }

        locationFiler.applyTreeData()
        locationFiler.bindViews(
            viewBinding.llLocation,
            viewBinding.tvLocation,
            viewBinding.iconLocation,
            viewBinding.tvBottomLocation,
            viewBinding.iconBottomLocation
        )
        // Confirm copies the popup's selection into locationValues, which buildFilterRequest sends
        // on the next load.
        locationFiler.onConfirmListener = {
            locationValues = locationFiler.filterData
            onRefresh()
        }
        // Reset clears locationValues at once but starts no reload. The next refresh or page load
        // sends no location filter.
        locationFiler.onResetListener = {
            locationValues = arrayOf()
            locationFiler.resetSelection()
        }
    }

    /**
     * Runs only while the fragment has a context. Results come through the pick-list LiveData
     * watched in initObserve.
     */
    private fun loadDbConfig() {
        context?.let {
            viewModel.queryDBConfigData(it)
        }
    }


    private fun initObserve() {
        // Handles the three outcomes. On success, the size toast (if a size is present) and then
        // the page data. With no connection, the no-network state. Any other state shows a
        // non-blank error message and the error page.
        viewModel.commercialListingLiveData.observe(this) {
            if (it.dataState == DataState.STATE_SUCCESS) {
                it.data?.listsize?.let { showDataSizeToast(it) }
                // The list is passed as null when the reply has no dataobj.
                setPageData(it.data?.dataobj?.toMutableList())
            }
            else if (it.dataState == DataState.STATE_NOT_CONNECT) {
                loadPageNoNetWork()
            } else {
                it.msg?.let { msg ->

                    if (msg.isNotBlank()) {
                        context?.let { context -> ToastUtil.showErrorUtil(context, msg) }
                    }
                }
                loadPageError()
            }
        }
        // Empty pick lists are ignored, so the controller keeps whatever it already had.
        viewModel.metaPickListLiveData.observe(this) {
            if (it.isNotEmpty()) {
                listFilterController.applyMetaPickList(it)
            }
        }
        viewModel.pickList.observe(this) {
            if (it.isNotEmpty()) listFilterController.applyPickListData(it)
        }
        // The search screen sends its keyword back on this channel. The refresh is skipped while a
        // load is running, and the new keyword is picked up by the next request.
        LiveDataBus.get().with("CommercialListingSearch", String::class.java).observe(this)
        {
            searchKeyword = it;
            if (!swipeRefreshLayout.isLoading) {
                onRefresh();
            }
        }
    }


    override fun initListener() {


        // 主页面滑动监听器：调整交互
        viewBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) //完全展开
            {
                if (collapseState != Constant.CollapsingToolbarLayoutState.EXPANDED) {
                    collapseState = Constant.CollapsingToolbarLayoutState.EXPANDED

                    viewBinding.llTop2.alpha = 0F
                    viewBinding.clTop.alpha = 1F

                    viewBinding.imageview2.alpha = 0F
                    viewBinding.imageview.alpha = 1F
                    setFilterOffset(dp2px(requireContext(), 240.0F))
                }
            } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) //完全折叠
            {
                if (collapseState != Constant.CollapsingToolbarLayoutState.COLLAPSED) {
                    viewBinding.llTop2.alpha = 1F
                    collapseState = Constant.CollapsingToolbarLayoutState.COLLAPSED

                    viewBinding.clTop.alpha = 0F


                    viewBinding.imageview2.alpha = 1F
                    viewBinding.imageview.alpha = 0F
                    setFilterOffset(dp2px(requireContext(), 140.0F))
                }
            } else //中间状态
            {
                // Between the two states, alphas follow the scroll on every callback while the
                // popup offset stays at its last value.
                if (collapseState != Constant.CollapsingToolbarLayoutState.INTERNEDIATE) {
                    if (collapseState == Constant.CollapsingToolbarLayoutState.COLLAPSED) {
                    }
                    collapseState = Constant.CollapsingToolbarLayoutState.INTERNEDIATE //设置为中间状态
                }
                // Cross-fades the two bars by the scrolled fraction. With a range of 200 and an
                // offset of -50, llTop2 goes to 0.25 and clTop to 0.75.
                viewBinding.llTop2.alpha = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
                viewBinding.clTop.alpha = 1 - abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange

                viewBinding.imageview2.alpha = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
                viewBinding.imageview.alpha = 1 - abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
            }
        })

        // 搜索按钮跳转事件
        SystemUtil.setDebounceClickListener(
            viewBinding.ivListingSearch,
            View.OnClickListener {
                // Closes all four popups before leaving for the search screen, so none is open on
                // return.
                viewBinding.listFilterWidget.toggleVisibility(false)
                viewBinding.listingsLocationFilterWidget.setShown(false)
                viewBinding.listingsPriceFilterWidget.setShown(false)
                viewBinding.listingsRoomFilterWidget.setShowing(false)
                val bundle = Bundle()
                // The current keyword goes out under "ListingsHistoryActivityTAG" together with
                // the listing type. The new keyword comes back on the "CommercialListingSearch"
                // bus.
                bundle.putString("ListingsHistoryActivityTAG", searchKeyword);
                bundle.putString("listingType", listingType);
                ARouterUtils.navigation(
                    "/listing/CommercialListingsSearchActivity",
                    bundle
                )
            }
        )

        viewBinding.listingShortlistIcon.setOnClickListener {
            // Passes this fragment as the listener, so the sheet's results arrive in onConfirm or
            // onCancel.
            ListingBottomSheet(this).show(requireActivity().supportFragmentManager, "ListingBottomSheet")
        }

        viewBinding.listingsLift.visibility = View.GONE
        
        // Each button highlights itself, clears the other two backgrounds, sets listingType and
        // reloads.
        viewBinding.listingTypeGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rd_listing_all -> {
                    viewBinding.rdListingAll.background = requireContext().getDrawable(R.drawable.card_elevated_white_4r)
                    viewBinding.rdListingSale.background = null
                    viewBinding.rdListingRent.background = null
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

        // The label names this listing. Tapping it opens the popup that switches to the
        // residential listing.
        viewBinding.tvListingChange.text = "Commercial"
        viewBinding.tvListingChange.setOnClickListener {
            showListingTypePopup(viewBinding.tvListingChange)
        }
        // RV item点击
        mAdapter?.let {
            // Item taps are debounced by SystemUtil. The tapped row's id is passed to the detail
            // screen as "recordId".
            SystemUtil.setDebounceItemClickListener(
                it,
                object : OnItemClickListener {
                    override fun onItemClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        val bundle = Bundle()
                        bundle.putString("recordId", mAdapter!!.data.get(position).id);
                        ARouterUtils.navigation("/listing/CommercialListingDetailActivity", bundle)
                    }
                })
        }
    }
       /**
        * The back-to-top button shows once the last visible position is at least 10, that is, the
        * eleventh row. The check runs only when the scroll state changes, not on every scrolled
        * pixel.
        */
       private fun initScrollListener() {
        // Show the back-to-top button once the list is scrolled past item 10
        val linearLayoutManager = recyclerView?.layoutManager as LinearLayoutManager
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                if (lastVisibleItemPosition >= 10) {
                    viewBinding.icSticky.visibility = View.VISIBLE
                } else {
                    viewBinding.icSticky.visibility = View.GONE
                }
            }
        })

        // Scrolls smoothly back to the first row.
        viewBinding.icSticky.setOnClickListener{
            recyclerView?.smoothScrollToPosition(0)
        }
    }

     /**
      * Keeps only entries with a non-null value and strips spaces from their field names. The
      * entries are changed in place, so a field such as "Listed Price" turns into "ListedPrice".
      * The list then replaces listingFilters and the page reloads.
      */
     override fun onConfirm(filter: MutableList<ListingFilterResp>) {

         val listingFilters = mutableListOf<ListingFilterResp>()
         if (listingFilters.isEmpty()) {
             listingFilters.addAll(filter)
         } else {
             listingFilters.clear()
             listingFilters.addAll(filter)
         }
         this.listingFilters.clear()
         for (listingFilterResp in listingFilters){
            listingFilterResp.value?.apply {
                listingFilterResp.field=listingFilterResp.field?.replace(" ","")
                this@EU19CommercialListingFragment.listingFilters.add(listingFilterResp)
            }
         }
        onRefresh()
    }

    /**
     * Clears the bottom-sheet filters and, when attached to an activity, blanks the stored
     * "KEY-LISTINGS-FILTER" value. No reload happens until the next refresh.
     */
    override fun onCancel() {
        listingFilters.clear()
        if (activity!=null){
            SpUtils.put("KEY-LISTINGS-FILTER", "")
        }
    }

    /**
     * Clears every selection in the controller. It is called from the popup's reset and from the
     * deferred reset in initViewEvent.
     */
    override fun onFilterCleared() {
        listFilterController.resetAll()
    }

    /**
     * Hands the popup's selection map back to the controller, which keeps it as its current
     * selection.
     */
    override fun onFilterRowsConfirmed(filterRows: HashMap<FilterData, Array<FilterRow>>) {
        listFilterController.applySelections(filterRows)
    }

    /**
     * Required by FilterMediator. Row updates while a popup is open are not acted on here.
     */
    override fun onFilterRowsUpdated(filterRows: HashMap<FilterData, Array<FilterRow>>) {

    }

    /**
     * Of the page titles, only the agent page loads data here. Other titles, and pages that are
     * not Views, return after hiding the keyboard.
     */
    override fun showFilterPage(filterPage: FilterPage, queryFields: String) {
        hideInput()
        if (filterPage !is View) {
            return
        }
        val title = filterPage.title

        if (title == getString(com.priratec.common.R.string.lb_agent)) {
            // Old observers are removed first, so opening the agent page again does not stack
            // observers that would each set rows.
            viewModel.agentsResp.removeObservers(viewLifecycleOwner)
            var requested = false
            viewModel.agentsResp.observe(viewLifecycleOwner) {
                // LiveData hands a new observer its latest value at once. The flag stays false
                // until observe returns, so a result left over from an earlier query is skipped.
                if (!requested) return@observe
                dismissLoading()
                if (it.dataState == DataState.STATE_SUCCESS) {
                    it.data?.dataobj?.let {
                        // Agents without an id or a name are dropped. Each remaining agent becomes
                        // a row keyed by its id, labelled by its name and carrying an AgentData
                        // payload.
                        val rows = it.filter { item ->
                            item.id != null && item.name != null
                        }.map { item ->
                            FilterRow(
                                item.id!!,
                                item.name!!,
                                title,
                                AgentData(
                                    item.id!!,
                                    item.name!!,
                                    item.phone,
                                    item.contactRolesC
                                )
                            )
                        }.toTypedArray()
                        filterPage.setSelection(rows)
                    }
                } else {
                    it.msg?.let { msg ->

                        if (msg.isNotBlank()) {
                            dismissLoading()
                            context?.let { context -> ToastUtil.showErrorUtil(context, msg) }
                        }
                    }
                }
            }
            showLoading()
            requested = true
            viewModel.queryAgents(queryFields)
        }
    }

    /**
     * Required by FilterMediator. Row taps need no action in this fragment.
     */
    override fun onFilterRowClick(filterRow: FilterRow) {

    }

    /**
     * Checks every selected row of the seven range fields and shows a toast for each row whose
     * lower bound is above its upper bound. Returns true if at least one such row was found.
     */
    private fun validatePriceRanges(fragment: EU19CommercialListingFragment): Boolean {
        var hasError = false
        for ((filterData, rows) in fragment.listFilterController.collectSelections()) {
            val field = filterData.field
            when (field) {
                "Unit_Price_Of_Gross__c",
                "Unit_Price_Of_Saleable__c",
                "Select_Unit__rSaleable__c",
                "Select_Unit__rGross__c",
                "CustomBuilding_Age__c",
                "Unit_Price_Of_Lettable__c",
                "Select_Unit__rLettable__c" -> {
                    for (row in rows) {
                        val data = row.data
                        if (data is RangeFilterPage.RangeData) {


                            // A one-sided range, where either bound is null, is skipped. For
                            // example, min 500 with max 100 raises the warning, while min 500 with
                            // no max passes.
                            val min = data.min2
                            val max = data.max2
                            if (min == null || max == null) continue
                            if (min > max) {
                                hasError = true
                                ToastUtils.make()
                                    .show(String.format("[%s]-%s", filterData.label, fragment.getString(com.priratec.common.R.string.warn_price)))
                            }
                        }else if (data is RangeFilter2Page.RangeData) {
                            // Second range page type: its min and max values are compared the same
                            // way.
                            val min = data.minIdValue
                            val max = data.maxIdValue
                            if (min == null || max == null) continue
                            if (min > max) {
                                hasError = true
                                ToastUtils.make()
                                    .show(String.format("[%s]-%s", filterData.label, fragment.getString(com.priratec.common.R.string.warn_price)))
                            }
                        }
                    }

                }

            }
        }
        return hasError
    }

    /**
     * Gives each popup fill-parent size with the given top margin, so it opens below the header.
     * Each view gets its own params object.
     */
    private fun setFilterOffset(offset:Int){
        val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        layoutParams.setMargins(0,offset,0,0)
        viewBinding.listingsLocationFilterWidget.setLayoutParams(layoutParams)

        val layoutParams_ = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        layoutParams_.setMargins(0,offset,0,0)
        viewBinding.listFilterWidget.setLayoutParams(layoutParams_)

        val layoutParams__ = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        layoutParams__.setMargins(0,offset,0,0)
        viewBinding.listingsRoomFilterWidget.setLayoutParams(layoutParams__)

        val layoutParams___ = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        layoutParams___.setMargins(0,offset,0,0)
        viewBinding.listingsPriceFilterWidget.setLayoutParams(layoutParams___)
    }

    /**
     * The popup is attached under the tapped view with no dimmed backdrop. The list order decides
     * the positions handled in ListingTypeChangeListener.
     */
    fun showListingTypePopup(view: View) {
        XPopup.Builder(context)
            .atView(view)
            .hasShadowBg(false) // 是否有半透明灰色背景蒙层
            .asAttachList(
                arrayOf("Residential", "Commercial"),
                null,
                ListingTypeChangeListener(),
                R.layout.base_pop_view,
                R.layout.base_pop_item
            )
            .show()
    }

    /**
     * Position 0, Residential, posts 0 on "newListingChange". Choosing Commercial does nothing
     * because that listing is already showing.
     */
    private inner class ListingTypeChangeListener : OnSelectListener {
        override fun onSelect(position: Int, text: String) {
            when (position) {
                0 -> {
                    LiveDataBus.get().with("newListingChange", Int::class.java).postValue(0)
                }

            }

        }

    }

    /**
     * Returns a new instance with an empty argument bundle. The fragment reads no arguments
     * itself.
     */
    companion object {
        fun createInstance(): EU19CommercialListingFragment {
            val bundle = Bundle()
            return EU19CommercialListingFragment().apply {
                arguments = bundle
            }
        }
    }
}
