/*
 * Shows a paged list of property listings under a collapsible app bar, with four filter popups
 * (more filters, rooms, price, location) whose choices feed every page request. A confirmed popup,
 * a search keyword event, a listing-type radio change or a sort choice from the bottom sheet
 * updates a field on the fragment and calls onRefresh. The base list class then calls loadPage,
 * which builds a QueryListingsReqData from those fields through buildFilteredQuery and hands it to
 * the view model. Results return through listingLiveData, observed in initObserve, and go to
 * setPageData or to the error and no-network pages. bindVisibilityListeners keeps the popups
 * mutually exclusive, and small private classes wrap popup actions as function or click-listener
 * objects.
 */
package com.priratec.listing.eu19

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filter.ListingFilterPanel
import app.listing.filter.AgentData
import app.listing.filter.FilterMediator
import app.listing.filter.FilterPage
import app.listing.filter.FilterPopup
import app.common.base.LiveEventBus as AppEventBus
import app.common.base.SessionState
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
import com.priratec.listing.R
import com.priratec.listing.databinding.NewResidentialListingFragmentBinding
import com.priratec.net.bean.base.DataState
import com.priratec.util.ARouterUtils
import com.priratec.util.Constant
import com.priratec.util.SpUtils
import com.priratec.util.dp2px
import kotlin.math.abs
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.priratec.common.filter.NewListingLocationFilterPopup
import com.priratec.common.filter.NewListingPriceFilterPopup
import com.priratec.common.filter.NewListingRoomFilterPopup
import com.priratec.common.filter.NewPRFilterPopup
import com.priratec.common.filter.RangeFilter2Page
import com.priratec.common.filter.RangeFilterPage
import com.lxj.xpopup.interfaces.OnSelectListener
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Implements ListingBottomSheet.ListingFilterListener, whose onConfirm and onCancel receive the
 * bottom sheet's sort choices. Also implements FilterMediator, whose showFilterPage,
 * onFilterRowsConfirmed and onFilterCleared callbacks are driven by ListingFilterPanel and its
 * filter pages.
 */
class EU19ResidentialListingFragment :
    BaseListFragment<ListingsResp, NewListingsListAdapter, NewResidentialListingFragmentBinding>(), ListingBottomSheet.ListingFilterListener, FilterMediator {
    /**
     * Assigned in initViewEvent. It supplies the "more" popup's tabs, keeps the row selections and
     * adds them to each query in buildFilteredQuery, so nothing may read it before initViewEvent
     * has run.
     */
    private lateinit var listFilterController: ListingFilterPanel
    /**
     * Null until the first app bar offset callback. Comparing against it lets the expanded and
     * collapsed branches set alpha and popup margins once per change of state rather than on every
     * offset event.
     */
    private var collapsingState: Constant.CollapsingToolbarLayoutState? = null

 /**
  * Resolved through Koin for this fragment; it runs the listing, filter-condition, agent and
  * database-config queries and exposes their results as LiveData.
  */
 private val viewModel: BaseListingViewModel by viewModel()
    /**
     * Set from the "ListingSearch" event. It is sent as the search field of every query, so the
     * empty default means no keyword.
     */
    var searchKeyword : String = ""
    /**
     * Holds the price popup's confirmed values. It is emptied by the price reset and sent as
     * listedPriceC.
     */
    var listedPrices = emptyArray<String>()
    /**
     * Holds the bottom sheet's entries that have a value. It is rebuilt by onConfirm, cleared by
     * onCancel and sent as the query's sortable array.
     */
    var filterList: MutableList<ListingFilterResp> = mutableListOf()
    /**
     * Holds the location popup's confirmed selection. It is sent as locationC inside
     * SelectPropertyR, and reset assigns a new empty array.
     */
    var locations = emptyArray<String>()
    /**
     * Set by the listing type radio group: "" for all, "Purchase" for sale and "Rental" for rent.
     * It is also passed to the search screen.
     */
    var listingType: String = ""

    /**
     * Gives each popup a visibility listener that, when that popup becomes visible, calls hide on
     * every other popup in the argument list, matched by index. With the four popups passed in
     * initViewEvent, showing the price popup (index 2) hides indices 0, 1 and 3. Assigning the
     * listener replaces any listener the popup already had.
     */
    private fun bindVisibilityListeners(vararg popups: FilterPopup) {
        popups.forEachIndexed { index, p ->
            p.onVisibilityChangedListener = { isVisible ->
                if (isVisible) popups.forEachIndexed { i, o ->
                    if (i != index) o.hide()
                }
            }
        }
    }

    /**
     * The page size is fixed at 10 and the page number is passed through unchanged, so loadPage(3)
     * requests Pagination(3, 10).
     */
    private fun buildBaseQuery(pageNumb: Int) =
        QueryListingsReqData(pagination = Pagination(pageNumb, 10))

    /**
     * Copies the fragment's filter fields into a fresh request. The room criteria are rebuilt from
     * the room widget's current data on every call instead of being kept in a field. The filled
     * request is then passed to listFilterController.fillQueryRequest, and that call's return
     * value is what this method returns, so the "more" popup selections are added last.
     */
    private fun buildFilteredQuery(pageNumber: Int): QueryListingsReqData {
        return buildBaseQuery(pageNumber).apply {
            listingC.searchFieldAsC = searchKeyword
            listingC.listingTypeC = listingType
            listingC.selectUnitR = buildUnitSelection(viewBinding.listingsRoomFilterWidget.getFilterData().toMutableList())
            listingC.listedPriceC = listedPrices
            listingC.selectPropertyR = SelectPropertyR().apply { locationC = locations }
            custom.primaryAgentOnly = false
            sortable = filterList.toTypedArray()
        }.let(listFilterController::fillQueryRequest)
    }

    /**
     * Groups room filter items by their title into the four SelectUnitR lists. For each item, only
     * the value of the first listRoom entry is read, so every item needs at least one entry. A
     * list stays null when no item has its title, and unknown titles are skipped. Bedroom, living
     * and helper room values go through toInt, which throws on text that is not an integer, while
     * bathroom values are added as they are. Example: BEDROOM "2" and BEDROOM "3" give bedroomC
     * [2, 3] and leave the other three lists null.
     */
    private fun buildUnitSelection(selectList: MutableList<ListingRoomFilterResp>) : SelectUnitR{
        val selectUnitR =  SelectUnitR()

        selectList.forEach {
            when(it.title){
                "HELPER ROOM" ->{
                    if (selectUnitR.helpersRoomC == null){
                        selectUnitR.helpersRoomC = arrayListOf()
                    }
                    it.listRoom[0].value?.let { it1 -> selectUnitR.helpersRoomC?.add(it1.toInt())
                    }

                }
                "BEDROOM" ->{
                    if (selectUnitR.bedroomC == null){
                        selectUnitR.bedroomC = arrayListOf()
                    }
                    it.listRoom[0].value?.let { it1 -> selectUnitR.bedroomC?.add(it1.toInt())
                    }
                }
                "LIVING ROOM" ->{
                    if (selectUnitR.livingRoomC == null){
                        selectUnitR.livingRoomC = arrayListOf()
                    }
                    it.listRoom[0].value?.let { it1 -> selectUnitR.livingRoomC?.add(it1.toInt())
                    }
                }
                "BATHROOM" ->{
                    if (selectUnitR.bathroomC == null){
                        selectUnitR.bathroomC = arrayListOf()
                    }
                    it.listRoom[0].value?.let { it1 -> selectUnitR.bathroomC?.add(it1)
                    }
                }
            }
        }

        return selectUnitR
    }


    /**
     * Wires the location popup to both of its triggers, the top bar row llLocation and the bottom
     * row bottomLocation, and binds the same views so the popup can show its state on them.
     */
    private fun setupLocationFilter() {
        val locationPopup = viewBinding.listingsLocationFilterWidget

        viewBinding.llLocation.setOnClickListener {
            locationPopup.setShown(true)
        }
        viewBinding.bottomLocation.setOnClickListener {
            locationPopup.setShown(true)
        }
        // isEnable is true when the system settings list the location field with enabled set to
        // false. Any null in the chain makes the comparison with true fail, so missing settings
        // leave the filter active.
        val isEnable = SessionState.systemInfo?.searchFieldsMappingC?.searchListing?.any {
            it.field == "Select_Property__rLocation__c" && it.setting?.enabled == false
        } == true
        // In the disabled case both rows are dimmed to 0.25 alpha and their listeners are
        // replaced. A click then closes every popup and shows the popup's unavailable tip instead
        // of opening it.
        if (isEnable) {
            viewBinding.llLocation.isClickable = false
            viewBinding.llLocation.alpha = 0.25f
            viewBinding.llLocation.setOnClickListener {
                locationPopup.setShown(false)
                viewBinding.listFilterWidget.toggleVisibility(false)
                viewBinding.listingsPriceFilterWidget.setShown(false)
                viewBinding.listingsRoomFilterWidget.setShowing(false)
                locationPopup.showUnableTip()
            }
            viewBinding.bottomLocation.isClickable = false
            viewBinding.bottomLocation.alpha = 0.25f
            viewBinding.bottomLocation.setOnClickListener {
                locationPopup.setShown(false)
                viewBinding.listFilterWidget.toggleVisibility(false)
                viewBinding.listingsPriceFilterWidget.setShown(false)
                viewBinding.listingsRoomFilterWidget.setShowing(false)
                locationPopup.showUnableTip()
            }
        }
        locationPopup.applyTreeData()
        locationPopup.bindViews(
            viewBinding.llLocation,
            viewBinding.tvLocation,
            viewBinding.iconLocation,
            viewBinding.tvBottomLocation,
            viewBinding.iconBottomLocation
        )
        // Confirming closes the other three popups, copies the popup's filterData into locations
        // and reloads from the first page.
        locationPopup.onConfirmListener = {
            viewBinding.listFilterWidget.toggleVisibility(false)
            viewBinding.listingsPriceFilterWidget.setShown(false)
            viewBinding.listingsRoomFilterWidget.setShowing(false)
            locations = locationPopup.filterData
            onRefresh()
        }
        // Reset clears the popup's ticks and the location criterion to an empty array, then reloads.
        locationPopup.onResetListener = {
            LocationFilterClearAction(locationPopup)()
            locations = arrayOf()
            onRefresh()
        }
    }

    /**
     * Does nothing while the fragment has no context, for example when it is not attached.
     */
    private fun loadDbConfig() {
        context?.let {
            viewModel.queryDBConfigData(it)
        }
    }

    /**
     * top is in pixels. initListener passes dp2px(240) when the app bar is expanded and dp2px(140)
     * when it is collapsed, so the full-size popup overlays start below the visible header.
     */
    private fun applyTopMargin(top: Int) {
        // Each popup gets its own LayoutParams instance
        val newParams = {
            ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                setMargins(0, top, 0, 0)
            }
        }
        viewBinding.listingsLocationFilterWidget.layoutParams = newParams()
        viewBinding.listFilterWidget.layoutParams = newParams()
        viewBinding.listingsRoomFilterWidget.layoutParams = newParams()
        viewBinding.listingsPriceFilterWidget.layoutParams = newParams()
    }

    /**
     * Requires recyclerView to be set with a LinearLayoutManager, because the cast throws
     * otherwise.
     */
    private fun setupScrollBehavior() {
        val ll = recyclerView?.layoutManager as LinearLayoutManager
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Checked only when the scroll state changes, not on every scroll frame. Example:
                // a last visible position of 12 shows the back-to-top button and 9 hides it; 10 is
                // also the page size.
                if (ll.findLastVisibleItemPosition() >= 10) {
                    viewBinding.icSticky.isVisible = true
                } else {
                    viewBinding.icSticky.isGone = true
                }
            }
        })
        viewBinding.icSticky.setOnClickListener {
            recyclerView?.smoothScrollToPosition(0)
        }
    }

    private fun initObserve() {
        // Observed with the fragment as lifecycle owner. Every listing response is routed to the
        // base class's page handling.
        viewModel.listingLiveData.observe(this) { resp ->

            when (resp.dataState) {
                DataState.STATE_SUCCESS -> {
                    // The total count from the response is shown as a toast before the page is
                    // set, and is skipped when listsize is null.
                    resp.data?.listsize?.toInt()?.let { showDataSizeToast(it) }
                    // A null data object passes null on to setPageData.
                    setPageData(resp.data?.dataobj?.toMutableList())
                }

                DataState.STATE_NOT_CONNECT -> loadPageNoNetWork()

                else -> {
                    // The error toast needs a non-blank message, but the error page is shown in
                    // every other state either way.
                    if (!resp.msg.isNullOrBlank()) {
                        context?.let { ToastUtil.showErrorUtil(it, resp.msg!!) }
                    }
                    loadPageError()
                }
            }
        }
        // Empty lists are ignored. A non-empty pick list is applied to the controller and then
        // followed by a full reset of its selections through onFilterCleared.
        viewModel.pickList.observe(this) { datas ->
            if (datas.isNotEmpty()) {
                listFilterController.applyPickLists(datas)
                onFilterCleared()
            }
        }
        viewModel.metaPickListLiveData.observe(this) { datas ->
            if (datas.isNotEmpty()) {
                listFilterController.applyMetaPickLists(datas)
            }
        }

        // The keyword is stored even while a load is running. Only the refresh is skipped then, so
        // the next load still uses the new keyword.
        AppEventBus.get().with(
            "ListingSearch",
            String::class.java
        ).observe(this) {
            searchKeyword = it
            if (!swipeRefreshLayout.isLoading)onRefresh()
        }
    }

    /**
     * FilterMediator callback that clears every selection in the "more" panel. It is also used by
     * the pick list observer and by that popup's reset.
     */
    override fun onFilterCleared() {
        listFilterController.resetAll()
    }

    override fun getContentView(): Int = R.layout.new_residential_listing_fragment

    /**
     * Shows a two-item list attached to arrowView. The chosen index goes to
     * NewListingChangeListener, which acts only on index 1, "Commercial".
     */
    fun showListingTypePicker(arrowView: View) {
        XPopup.Builder(context).atView(arrowView).hasShadowBg(false).asAttachList(
            arrayOf("Residential", "Commercial"),
            null,
            NewListingChangeListener,
            R.layout.base_pop_view,
            R.layout.base_pop_item
        ).show()

    }

    override fun initListener() {
        // Splits the app bar offset into expanded, collapsed and in-between states, cross-fading
        // the two headers (llTop2 with imageview2 against clTop with imageview) and moving the
        // popup overlays.
        viewBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val scrollOffset = abs(verticalOffset)
            when {
                scrollOffset == 0 -> {
                    if (collapsingState != Constant.CollapsingToolbarLayoutState.EXPANDED) {
                        collapsingState = Constant.CollapsingToolbarLayoutState.EXPANDED
                        viewBinding.llTop2.alpha = 0f
                        viewBinding.clTop.alpha = 1f
                        viewBinding.imageview2.alpha = 0f
                        viewBinding.imageview.alpha = 1f
                        applyTopMargin(requireContext().dp2px(240f))
                    }
                }

                // Fully collapsed once the distance reaches the total scroll range.
                scrollOffset >= appBarLayout.totalScrollRange -> {
                    if (collapsingState != Constant.CollapsingToolbarLayoutState.COLLAPSED) {
                        viewBinding.llTop2.alpha = 1f
                        collapsingState = Constant.CollapsingToolbarLayoutState.COLLAPSED
                        viewBinding.clTop.alpha = 0f
                        viewBinding.imageview2.alpha = 1f
                        viewBinding.imageview.alpha = 0f
                        applyTopMargin(requireContext().dp2px(140f))
                    }
                }

                else -> {
                    if (collapsingState != Constant.CollapsingToolbarLayoutState.INTERNEDIATE) {
                        collapsingState = Constant.CollapsingToolbarLayoutState.INTERNEDIATE
                    }
                    // In between, alpha follows the scrolled fraction and the margins stay as they
                    // were. Example: totalScrollRange 300 and verticalOffset -75 give 0.25 for
                    // llTop2 and imageview2, and 0.75 for clTop and imageview.
                    viewBinding.llTop2.alpha =
                        abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
                    viewBinding.clTop.alpha =
                        1 - abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
                    viewBinding.imageview2.alpha =
                        abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
                    viewBinding.imageview.alpha =
                        1 - abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
                }
            }
        })

        // Closes every popup first. The current keyword and listing type are then passed to the
        // search screen under the keys "ListingsHistoryActivityTAG" and "listingType".
        SystemUtil.setDebounceClickListener(viewBinding.ivListingSearch) {
            viewBinding.listFilterWidget.toggleVisibility(false)
            viewBinding.listingsLocationFilterWidget.setShown(false)
            viewBinding.listingsPriceFilterWidget.setShown(false)
            viewBinding.listingsRoomFilterWidget.setShowing(false)

            val bundle = Bundle().apply {
                putString("ListingsHistoryActivityTAG",searchKeyword)
                putString("listingType",listingType)
            }
            ARouterUtils.navigation("/listing/ListingsSearchActivity", bundle)
        }


        // The sheet is created with this fragment, which implements its listener, so its choices
        // come back through onConfirm and onCancel. It is shown only while an activity is
        // attached.
        viewBinding.listingShortlistIcon.setOnClickListener {
            activity?.supportFragmentManager?.let { fragment ->
                ListingBottomSheet(this)
                    .show(fragment, "ListingBottomSheet")
            }
        }

        // Each choice highlights its own button, clears the other two backgrounds, sets
        // listingType and reloads. An id that matches none of the three buttons changes nothing.
        viewBinding.listingTypeGroup.setOnCheckedChangeListener { radioGroup, i ->
            if (i == R.id.rd_listing_all){
                viewBinding.rdListingAll.background =
                    requireContext().getDrawable(R.drawable.card_elevated_white_4r)
                viewBinding.rdListingSale.background = null
                viewBinding.rdListingRent.background = null
                listingType = ""
                onRefresh()
            }else if(i == R.id.rd_listing_sale){
                viewBinding.rdListingAll.background = null
                viewBinding.rdListingSale.background =
                    requireContext().getDrawable(R.drawable.card_elevated_white_4r)
                viewBinding.rdListingRent.background = null
                listingType = "Purchase"
                onRefresh()
            }else if (i == R.id.rd_listing_rent){
                viewBinding.rdListingAll.background = null
                viewBinding.rdListingSale.background = null
                viewBinding.rdListingRent.background =
                    requireContext().getDrawable(R.drawable.card_elevated_white_4r)
                listingType = "Rental"
                onRefresh()
            }
        }

        viewBinding.tvListingChange.setOnClickListener {
            showListingTypePicker(viewBinding.tvListingChange)
        }

        mAdapter?.let {
            // Opens the detail screen for the clicked listing's id. The route depends on
            // SessionState.isEu19Skin.
            SystemUtil.setDebounceItemClickListener(it) { adapter, _, position ->
                val bundle = Bundle().apply {
                    putString("recordId", mAdapter!!.data[position].id)
                }
                if (SessionState.isEu19Skin()){
                    ARouterUtils.navigation("/listing/eu19/ EU19ListingDetailActivity", bundle)
                }else {
                    ARouterUtils.navigation("/listing/ListingDetailActivity", bundle)
                }
            }
        }

        // Child clicks open the related listing instead, so the id passed is relatedListingR's id
        // and is null when there is no related listing.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val bundle = Bundle().apply {
                putString("recordId", mAdapter!!.data[position].relatedListingR?.id)
            }
            if (SessionState.isEu19Skin()){
                ARouterUtils.navigation("/listing/eu19/ EU19ListingDetailActivity", bundle)
            }else {
                ARouterUtils.navigation("/listing/ListingDetailActivity", bundle)
            }
        }
    }

    /**
     * Order matters here: observers are registered and the popups linked before
     * listFilterController is created, and that controller has to exist before the "more" popup's
     * tabs and listeners are set.
     */
    override fun initViewEvent() {

        viewBinding.toolbar.apply {
            // The toolbar's existing LayoutParams object is changed in place to 85dp; no new
            // params are assigned.
            val params = layoutParams
            params.height = requireContext().dp2px(85f)
        }
        setupScrollBehavior()
        loadDbConfig()
        initObserve()

        // The argument order fixes the popups' indices (0 more, 1 room, 2 price, 3 location) used
        // by the exclusivity listener.
        bindVisibilityListeners(
            viewBinding.listFilterWidget,
            viewBinding.listingsRoomFilterWidget,
            viewBinding.listingsPriceFilterWidget,
            viewBinding.listingsLocationFilterWidget,
        )

        listFilterController = ListingFilterPanel(requireContext(), this)

       val filterPopup = viewBinding.listFilterWidget
       filterPopup.apply {
            // The tabs come from the controller's pairs, so the controller must be built first.
            setTabs(listFilterController.pairs.toTypedArray())
            onResetListener = {
                onFilterCleared()
                listFilterController.applyDefaultSelections()
            }
            // Confirm goes through PriceRangeValidator, which hides the popup and reloads only
            // when every checked range has its lower bound at or below its upper bound.
            onConfirmListener = PriceRangeValidator(this)
            // On dismiss, the controller's current selections are handed back to it through
            // onFilterRowsConfirmed, which calls applySelections.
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
        }

        viewBinding.llMore.setOnClickListener {
            filterPopup.toggleVisibility(true)
        }
        viewBinding.bottomMoreLayout.setOnClickListener {
            filterPopup.toggleVisibility(true)
        }
        // Queued on the widget's message queue, so the reset and the default selections run after
        // initViewEvent returns.
        viewBinding.listFilterWidget.post {
            onFilterCleared()
            listFilterController.applyDefaultSelections()
        }

       viewBinding.listingsRoomFilterWidget.apply {
           // With no room filter entries, both room rows are dimmed and a click closes the room
           // popup and shows its unavailable tip.
           if (listingFilter.size == 0) {
               viewBinding.llRoom.isClickable = false
               viewBinding.llRoom.alpha = 0.25f
               viewBinding.llRoom.setOnClickListener {
                   this.setShowing(false)
                   this.showUnableTip()
               }
               viewBinding.bottomRoom.isClickable = false
               viewBinding.bottomRoom.alpha = 0.25f
               viewBinding.bottomRoom.setOnClickListener {
                   this.setShowing(false)
                   this.showUnableTip()
               }
           } else {
               viewBinding.llRoom.setOnClickListener {
                   setShowing(true)
               }
               viewBinding.bottomRoom.setOnClickListener {
                   setShowing(true)
               }
           }
           bindViews(
               viewBinding.llRoom,
               viewBinding.tvRoom,
               viewBinding.iconRoom,
               viewBinding.tvBottomRoom,
               viewBinding.iconBottomRoom
           )
           // Confirming closes the other popups and reloads. The room criteria themselves are read
           // from the widget inside buildFilteredQuery.
           onConfirmListener = {
               viewBinding.listFilterWidget.toggleVisibility(false)
               viewBinding.listingsLocationFilterWidget.setShown(false)
               viewBinding.listingsPriceFilterWidget.setShown(false)
               onRefresh()
           }
           // Reset clears only the popup. There is no reload here, so the list changes on the next
           // refresh.
           onResetListener = RoomFilterResetAction(this)
       }

        viewBinding.listingsPriceFilterWidget.apply {
            viewBinding.llPrice.setOnClickListener {
                setShown(true)
            }
            viewBinding.bottomPrice.setOnClickListener {
                setShown(true)
            }
            // Same settings check as for location, but for the "Listed_Price__c" field. true means
            // the price filter is disabled.
            val isEnable = SessionState.systemInfo?.searchFieldsMappingC?.searchListing?.any {
                it.field == "Listed_Price__c" && it.setting?.enabled == false
            } == true

            if (isEnable) {
                viewBinding.llPrice.isClickable = false
                viewBinding.llPrice.alpha = 0.25f
                viewBinding.llPrice.setOnClickListener {
                    this.setShown(false)
                    this.showUnableTip()
                }
                viewBinding.bottomPrice.isClickable = false
                viewBinding.bottomPrice.alpha = 0.25f
                viewBinding.bottomPrice.setOnClickListener {
                    this.setShown(false)
                    this.showUnableTip()
                }
            }
            // Binds the top and bottom price rows to the popup in the same way bindViews does for
            // the other popups.
            setDecorViews(
                viewBinding.llPrice,
                viewBinding.tvPrice,
                viewBinding.iconPrice,
                viewBinding.tvBottomPrice,
                viewBinding.iconBottomPrice
            )
            // Closes the other popups, then PriceFilterApplyAction copies the popup's values into
            // listedPrices and reloads.
            onConfirmListener = {
                viewBinding.listFilterWidget.toggleVisibility(false)
                viewBinding.listingsLocationFilterWidget.setShown(false)
                viewBinding.listingsRoomFilterWidget.setShowing(false)
                PriceFilterApplyAction(this)()
            }
            // Clears the popup and listedPrices without reloading.
            onResetListener = { PriceFilterClearAction(this)(); listedPrices = arrayOf() }
        }
        // Location setup comes last, after the other three popups are configured.
        setupLocationFilter()
    }

    /**
     * Rebuilds filterList from the sheet's entries and reloads. Entries with a null value are
     * dropped, and the kept entries have their field changed in place, so the caller's objects are
     * changed too. Example: field "Listed Price" with a value becomes "ListedPrice"; an entry with
     * no value is left out.
     */
    override fun onConfirm(filter: MutableList<ListingFilterResp>) {
        val savedFilterList = mutableListOf<ListingFilterResp>()

        if (savedFilterList.isEmpty()) {
            savedFilterList.addAll(filter)
        } else {
            savedFilterList.clear()
            savedFilterList.addAll(filter)
        }

        filterList.clear()
        // Only filters with a value are kept; spaces are stripped from the field name
        savedFilterList.forEach {
            if (it.value != null) {
                it.field = it.field?.replace(" ","")
                filterList.add(it)
            }
        }
        onRefresh()
    }

    /**
     * Called by the base list class for each page; the request always reflects the fields current
     * at that moment.
     */
    override fun loadPage(mCurrentPage: Int) {

        viewModel.queryListingsAsync(buildFilteredQuery(mCurrentPage))
    }

    /**
     * Loads rows for a filter page by its title: tower name, street address or agent. Other titles
     * and pages that are not Views do nothing. Each branch removes this fragment's earlier
     * observers from the shared LiveData before observing again, so only one handler adds rows. It
     * also remembers the value held before the query and ignores that value, because LiveData
     * delivers its current value to a new observer.
     */
    override fun showFilterPage(filterPage: FilterPage, queryFields: String) {
        hideInput()
        (filterPage as? View)?.let {

            when (filterPage.title) {
                // The tower title comes from the org-specific settings, so it is resolved at call
                // time instead of from a string resource.
                SessionState.orgSpecificParm.towerName(requireContext()) -> {
                    viewModel.fuzzyQueryResp.removeObservers(viewLifecycleOwner)
                    val previousResp = viewModel.fuzzyQueryResp.value
                    viewModel.fuzzyQueryResp.observe(viewLifecycleOwner) { resp ->
                        if (resp === previousResp) return@observe
                        dismissLoading()
                        when (resp.dataState) {
                            DataState.STATE_SUCCESS -> {
                                // Rows with a null id or name are dropped before being added to
                                // the page.
                                resp.data?.dataobj
                                    ?.filter { it1 -> it1.id != null && it1.name != null }
                                    ?.map { item ->
                                        FilterRow(
                                            item.id!!,
                                            item.name!!
                                        )
                                    }?.toTypedArray()
                                    ?.let { rows -> filterPage.addRows(rows) }
                            }

                            else -> {
                                // dismissLoading has already run above; the toast needs a
                                // non-blank message.
                                if (!resp.msg.isNullOrBlank()) {
                                    dismissLoading()
                                    context?.let { ToastUtil.showErrorUtil(it, resp.msg!!) }
                                }
                            }
                        }
                    }
                    showLoading()
                    // Queries the "Name" field with "Tower__c" as the object, and queryFields as
                    // the condition's first argument.
                    viewModel.queryFilterConditions(
                        filterPage.title,
                        ListFilterConditionReqData(
                            arrayOf("Name"),
                            "Tower__c",
                            ListFilterConditionReqData.ListFilterCondition(
                                queryFields
                            )
                        )
                    )
                }

                getString(com.priratec.common.R.string.lb_street_addr) -> {
                    viewModel.fuzzyQueryResp.removeObservers(viewLifecycleOwner)
                    val previousResp = viewModel.fuzzyQueryResp.value
                    viewModel.fuzzyQueryResp.observe(viewLifecycleOwner) { resp ->
                        if (resp === previousResp) return@observe
                        dismissLoading()
                        when (resp.dataState) {
                            DataState.STATE_SUCCESS -> {
                                resp.data?.dataobj
                                    ?.filter { it1 -> it1.id != null && it1.streetAddrC != null }
                                    ?.map { item ->
                                        FilterRow(
                                            item.id!!,
                                            item.streetAddrC!!
                                        )
                                    }?.toTypedArray()
                                    ?.let { rows -> filterPage.addRows(rows) }
                            }

                            else -> {
                                if (!resp.msg.isNullOrBlank()) {
                                    dismissLoading()
                                    context?.let { ToastUtil.showErrorUtil(it, resp.msg!!) }
                                }
                            }
                        }
                    }
                    showLoading()
                    // Same object as the tower query, but it returns "Street_Address__c", and
                    // queryFields is the condition's second argument with the first left null.
                    viewModel.queryFilterConditions(
                        filterPage.title,
                        ListFilterConditionReqData(
                            arrayOf("Street_Address__c"),
                            "Tower__c",
                            ListFilterConditionReqData.ListFilterCondition(
                                null,
                                queryFields
                            )
                        )
                    )
                }

                // Agent rows also carry the page title and an AgentData with id, name, phone and
                // contact roles, built from the same non-null id and name.
                getString(com.priratec.common.R.string.lb_agent) -> {
                    viewModel.agentsResp.removeObservers(viewLifecycleOwner)
                    val previousResp = viewModel.agentsResp.value
                    viewModel.agentsResp.observe(viewLifecycleOwner) { resp ->
                        if (resp === previousResp) return@observe
                        dismissLoading()
                        when (resp.dataState) {
                            DataState.STATE_SUCCESS -> {
                                val data = resp.data?.dataobj
                                if (data != null) {
                                    filterPage.addRows(
                                        data.filter { um -> um.id != null && um.name != null }
                                            .map { umItem ->
                                                FilterRow(
                                                    umItem.id!!, umItem.name!!,
                                                    filterPage.title,
                                                    AgentData(
                                                        umItem.id!!,
                                                        umItem.name!!,
                                                        umItem.phone,
                                                        umItem.contactRolesC
                                                    )
                                                )
                                            }.toTypedArray()
                                    )
                                }
                            }

                            else -> {
                                if (!resp.msg.isNullOrBlank()) {
                                    dismissLoading()
                                    context?.let { ToastUtil.showErrorUtil(it, resp.msg!!) }
                                }
                            }
                        }
                    }
                    showLoading()
                    // Uses the view model's separate agent query and agentsResp instead of
                    // fuzzyQueryResp.
                    viewModel.queryAgents(queryFields)
                }
            }
        }
    }

    /**
     * Clears the sort entries and stores an empty string under "KEY-LISTINGS-FILTER" while an
     * activity is attached. It does not reload.
     */
    override fun onCancel() {
        filterList.clear()

        if (activity != null) {
            SpUtils.put("KEY-LISTINGS-FILTER", "")
        }
    }

    /**
     * Hands the rows confirmed in the "more" panel to the controller, which uses them in the next
     * query.
     */
    override fun onFilterRowsConfirmed(filterRows: HashMap<FilterData, Array<FilterRow>>) {

        listFilterController.applySelections(filterRows)
    }

    /**
     * Does nothing; a single row click does not change the query.
     */
    override fun onFilterRowClick(filterRow: FilterRow) {}

    /**
     * Does nothing; updates are only applied on confirm.
     */
    override fun onFilterRowsUpdated(filterRows: HashMap<FilterData, Array<FilterRow>>) {

    }

    /**
     * Called by the base list class to get the adapter that backs the list.
     */
    override fun registerAdapter(): NewListingsListAdapter = NewListingsListAdapter()


	/**
	 * Passes the same fragment as both arguments of Koin's ViewModelOwner.from.
	 */
	private class StoreOwnerProvider(
		private val fragment: Fragment
	) : Function0<ViewModelOwner>
	{
		override fun invoke(): ViewModelOwner
		{
			return ViewModelOwner.from(fragment, fragment)
		}
	}


	/**
	 * Reads the price popup once per check. A null result leaves listedPrices empty; otherwise it
	 * takes the data's value. Then it reloads.
	 */
	private inner class PriceFilterApplyAction(
		private val popup: NewListingPriceFilterPopup,
	) : Function0<Unit>
	{
		override fun invoke()
		{
			if (popup.getFilterData() == null)
			{
				listedPrices = arrayOf<String>()
			}
			else
			{
				listedPrices = popup.getFilterData()!!.value
			}
			this@EU19ResidentialListingFragment.onRefresh()
		}
	}


	/**
	 * Each invoke resolves BaseListingViewModel through Koin's getViewModel for the fragment, with
	 * the stored qualifier, state, owner and parameters.
	 */
	private class BaseListingViewModelProvider(
		private val fragment: Fragment,
		private val qualifier: Qualifier?,
		private val state: Function0<Bundle>?,
		private val owner: Function0<ViewModelOwner>,
		private val parameters: Function0<DefinitionParameters>?
	) : Function0<ViewModel>
	{
		override fun invoke(): ViewModel
		{
			return fragment.getViewModel(
				qualifier,
				state,
				owner,
				BaseListingViewModel::class,
				parameters
			)
		}
	}


	/**
	 * Opens the "more" popup when hidden and closes it when showing.
	 */
	private class PRFilterToggleClickListener(
		private val popup: NewPRFilterPopup
	) : View.OnClickListener
	{
		override fun onClick(v: View)
		{
			popup.toggleVisibility(!popup.isShowing())
		}
	}

	/**
	 * Same toggle as PRFilterToggleClickListener for the same kind of popup.
	 */
	private class PRFilterToggleClickListener2(
		private val popup: NewPRFilterPopup
	) : View.OnClickListener
	{
		override fun onClick(v: View)
		{
			popup.toggleVisibility(!popup.isShowing())
		}
	}

	// Once the popup at the given index is shown, the other popups are hidden.
	private class PopupExclusivityHandler(
		private val index: Int,
		private val iFilterPopup: FilterPopup,
		private val popups: Array<FilterPopup>,
	) : Function1<Boolean, Unit>
	{
		/**
		 * Works only when isShown is true, and hides another popup only while iFilterPopup reports
		 * that it is showing; that check is repeated for each index.
		 */
		fun hideOtherPopups(isShown: Boolean)
		{
			if (isShown)
			{
				for (i in 0 until popups.count())
				{
					if (index != i && iFilterPopup.isShowing())
					{
						popups[i].hide()
					}
				}
			}
		}

		override fun invoke(p1: Boolean)
		{
			hideOtherPopups(p1)
		}
	}

	/**
	 * Shows the unavailable tip as a warning toast, using the popup's context and resources.
	 */
	private class RoomFilterDisabledClickListener(
		private val popup: NewListingRoomFilterPopup
	) : View.OnClickListener
	{
		override fun onClick(v: View)
		{
			ToastUtil.showWarningUtil(
				popup.getContext(),
				popup.getResources().getString(R.string.filter_un_enable_tips)
			)
		}
	}

	/**
	 * Same warning toast as RoomFilterDisabledClickListener.
	 */
	private class RoomFilterDisabledClickListener2(
		private val popup: NewListingRoomFilterPopup
	) : View.OnClickListener
	{
		override fun onClick(v: View)
		{
			ToastUtil.showWarningUtil(
				popup.getContext(),
				popup.getResources().getString(R.string.filter_un_enable_tips)
			)
		}
	}

	/**
	 * Toggles the room popup between shown and hidden.
	 */
	private class RoomFilterToggleClickListener(
		private val popup: NewListingRoomFilterPopup
	) : View.OnClickListener
	{
		override fun onClick(v: View)
		{
			popup.setShowing(!popup.isShowing())
		}
	}

	/**
	 * Same toggle as RoomFilterToggleClickListener.
	 */
	private class RoomFilterToggleClickListener2(
		private val popup: NewListingRoomFilterPopup
	) : View.OnClickListener
	{
		override fun onClick(v: View)
		{
			popup.setShowing(!popup.isShowing())
		}
	}

	/**
	 * Clears the room popup's selection only; it does not reload.
	 */
	private class RoomFilterResetAction(
		private val popup: NewListingRoomFilterPopup,
	) : Function0<Unit>
	{
		override fun invoke()
		{
			popup.reset()
		}
	}


	/**
	 * Toggles the price popup between shown and hidden.
	 */
	private class PriceFilterToggleClickListener(
		private val popup: NewListingPriceFilterPopup
	) : View.OnClickListener
	{
		override fun onClick(v: View?)
		{
			popup.setShown(!popup.isShowing())
		}
	}

	/**
	 * Same toggle as PriceFilterToggleClickListener.
	 */
	private class PriceFilterToggleClickListener2(
		private val popup: NewListingPriceFilterPopup
	) : View.OnClickListener
	{
		override fun onClick(v: View?)
		{
			popup.setShown(!popup.isShowing())
		}
	}

	/**
	 * Shows the unavailable tip, then dims bottomLocation and replaces its listener with one that
	 * only repeats the tip. The cast needs the fragment's binding to be a
	 * NewResidentialListingFragmentBinding.
	 */
	private class LocationFilterDisabledClickListener(
		private val popup: NewListingLocationFilterPopup,
		private val fragment: EU19ResidentialListingFragment
	) : View.OnClickListener
	{
		override fun onClick(v: View)
		{
			ToastUtil.showWarningUtil(
				popup.getContext(),
				popup.getResources().getString(R.string.filter_un_enable_tips)
			)
			val bottomLocationBinding = (fragment.viewBinding as NewResidentialListingFragmentBinding).bottomLocation
			bottomLocationBinding.isClickable = false
			bottomLocationBinding.alpha = 0.25F
			bottomLocationBinding.setOnClickListener(object : View.OnClickListener
			{
				override fun onClick(v: View)
				{
					ToastUtil.showWarningUtil(
						popup.getContext(),
						popup.getResources().getString(R.string.filter_un_enable_tips)
					)
				}
			})
		}
	}


	/**
	 * Clears the price popup's filters. listedPrices is left to the caller.
	 */
	private class PriceFilterClearAction(
		private val popup: NewListingPriceFilterPopup,
	) : Function0<Unit>
	{
		override fun invoke()
		{
			popup.resetFilters()
		}
	}


	/**
	 * Shows the unavailable tip for the price filter as a warning toast.
	 */
	private class PriceFilterDisabledClickListener(
		private val popup: NewListingPriceFilterPopup,
		private val fragment: EU19ResidentialListingFragment
	) : View.OnClickListener
	{
		override fun onClick(v: View?)
		{
			ToastUtil.showWarningUtil(
				popup.getContext(),
				popup.getResources().getString(R.string.filter_un_enable_tips)
			)
		}
	}



	/**
	 * Copies the location popup's selection into locations and reloads.
	 */
	private inner class LocationFilterApplyAction(
		private val popup: NewListingLocationFilterPopup,
	) : Function0<Unit>
	{
		override fun invoke()
		{
			locations = popup.filterData
			this@EU19ResidentialListingFragment.onRefresh()
		}
	}


	/**
	 * Resets the popup's selection. The reset listener in setupLocationFilter then assigns an
	 * empty array to locations and reloads.
	 */
	private inner class LocationFilterClearAction(
		private val popup: NewListingLocationFilterPopup,
	) : Function0<Unit>
	{
		override fun invoke()
		{
			locations.toMutableList().clear()
			popup.resetSelection()
		}
	}

	/**
	 * Toggles the location popup between shown and hidden.
	 */
	private class LocationFilterToggleClickListener(
		private val popup: NewListingLocationFilterPopup
	) : View.OnClickListener
	{
		override fun onClick(v: View?)
		{
			popup.setShown(!popup.isShowing())
		}
	}

	/**
	 * Same toggle as LocationFilterToggleClickListener.
	 */
	private class LocationFilterToggleClickListener2(
		private val popup: NewListingLocationFilterPopup
	) : View.OnClickListener
	{
		override fun onClick(v: View?)
		{
			popup.setShown(!popup.isShowing())
		}
	}


	/**
	 * type is the index chosen in showListingTypePicker. Only index 1 ("Commercial") posts 1 on
	 * "newListingChange", and choosing "Residential" posts nothing.
	 */
	private object NewListingChangeListener : OnSelectListener
	{
		override fun onSelect(type: Int, id: String)
		{
			if (type == 1)
			{
				AppEventBus.get().with("newListingChange", Int::class.java).postValue(1)
			}
		}
	}


	// Warns about every range whose lower bound exceeds its upper bound; the filter is only applied when none does.
	private inner class PriceRangeValidator(
		private val popup: NewPRFilterPopup
	) : Function0<Unit>
	{
		override fun invoke()
		{
			// Starts at 1 and rises by one for each inverted range, so 1 afterwards means every
			// range passed. Example: two inverted ranges leave 3, show two toasts and keep the
			// popup open.
			var priceRangeCount = 1
			for ((key, value) in listFilterController.collectSelections().entries)
			{
				// Only these five fields are checked and other keys are skipped. A null key or row
				// list would throw at the non-null assertions.
				when (key!!.field)
				{
					"Unit_Price_Of_Gross__c", "Unit_Price_Of_Saleable__c", "Select_Unit__rSaleable__c", "Select_Unit__rGross__c", "CustomBuilding_Age__c" ->
					{
						for (items in value!!)
						{
							// Single-value ranges compare min2 with max2. If either bound is
							// missing, the range is accepted.
							if (items!!.data is RangeFilterPage.RangeData)
							{
								if ((items.data as RangeFilterPage.RangeData).min2 != null && (items.data as RangeFilterPage.RangeData).max2 != null)
								{
									if ((items.data as RangeFilterPage.RangeData).min2!! > (items.data as RangeFilterPage.RangeData).max2!!)
									{
										ToastUtils.make().show(String.format("[%s]-%s", key.label, getString(R.string.warn_price)))
										priceRangeCount++
									}
								}
							}
							// Two-value ranges compare minIdValue with maxIdValue under the same
							// rule, so one row can be checked as both kinds.
							if (items.data is RangeFilter2Page.RangeData)
							{
								if ((items.data as RangeFilter2Page.RangeData).minIdValue != null && (items.data as RangeFilter2Page.RangeData).maxIdValue != null)
								{
									if ((items.data as RangeFilter2Page.RangeData).minIdValue!! > (items.data as RangeFilter2Page.RangeData).maxIdValue!!)
									{
										ToastUtils.make().show(String.format("[%s]-%s", key.label, getString(R.string.warn_price)))
										priceRangeCount++
									}
								}
							}
						}
					}
				}
			}
			// Closes the popup and reloads only when no range failed.
			if (priceRangeCount == 1)
			{
				popup.hide()
				this@EU19ResidentialListingFragment.onRefresh()
			}
		}
	}


	/**
	 * Calls getFilterData without keeping its result, then reloads; the room data is read again in
	 * buildFilteredQuery.
	 */
	private inner class RoomFilterApplyAction(
		private val popup: NewListingRoomFilterPopup,
	) : Function0<Unit>
	{
		override fun invoke()
		{
			popup.getFilterData()
			this@EU19ResidentialListingFragment.onRefresh()
		}
	}


    companion object {
        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun createInstance() = EU19ResidentialListingFragment().apply { arguments = Bundle() }
    }
}
