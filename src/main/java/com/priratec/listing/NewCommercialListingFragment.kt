/*
 * Shows a paged list of commercial listings with a collapsing header, a Sale/Rent/All tab group,
 * free-text search and four filter popups (more filters, sort room, price, location). Each popup
 * or tab writes its choice into a fragment field or into the filter controller, then calls
 * onRefresh. The base list class then calls loadPage, which builds the request from those fields
 * through buildRequestData. Results arrive through view-model LiveData and are handed to
 * setPageData or to the error and no-network pages. The controller is assigned in initViewEvent
 * and must exist before any load, reset or confirm reaches it.
 */
package com.priratec.listing

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.appbar.AppBarLayout
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.bean.CommercialListingsResp
import com.priratec.common.bean.FilterData
import com.priratec.common.bean.Pagination
import com.priratec.common.business.listing.adapter.NewCommercialListingsListAdapter
import com.priratec.common.business.listing.bean.request.CommercialSelectUnitR
import com.priratec.common.business.listing.bean.request.QueryCommercialListingsReqData
import com.priratec.common.business.listing.bean.request.SelectPropertyR
import com.priratec.common.business.listing.bean.response.ListingFilterResp
import com.priratec.common.business.listing.model.BaseListingViewModel
import com.priratec.common.db.FilterRow
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.filter.ListingBottomSheet
import com.priratec.common.filter.NewListingLocationFilterPopup
import com.priratec.common.filter.NewListingPriceFilterPopup
import com.priratec.common.filter.NewListingRoomFilterPopup
import com.priratec.common.filter.NewPRFilterPopup
import com.priratec.common.filter.RangeFilter2Page
import com.priratec.common.filter.RangeFilterPage
import com.priratec.common.utils.SystemUtil
import com.priratec.common.utils.ToastUtil
import com.priratec.listing.databinding.NewResidentialListingFragmentBinding
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.bean.sys.SIRSearchFieldsMappingC
import com.priratec.net.bean.sys.SIRSearchListing
import com.priratec.net.bean.sys.SIRSetting
import com.priratec.net.bean.sys.SystemInfo
import com.priratec.util.ARouterUtils
import com.priratec.util.Constant
import com.priratec.util.SpUtils
import com.priratec.util.dp2px
import app.common.base.LiveEventBus
import app.common.base.SessionState
import app.listing.filter.AgentData
import app.listing.filter.CommercialFilterController
import app.listing.filter.FilterMediator
import app.listing.filter.FilterPage
import app.listing.filter.FilterPopup
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the FilterMediator for CommercialFilterController and as the listener for the sort
 * bottom sheet, so both report selections back here and each confirm ends in a reload.
 */
class NewCommercialListingFragment : BaseListFragment<CommercialListingsResp, NewCommercialListingsListAdapter, NewResidentialListingFragmentBinding>(),
    ListingBottomSheet.ListingFilterListener, FilterMediator {
    /**
     * Supplies the listing, agent and picklist LiveData observed in initObserve and
     * showFilterPage, and runs the queries that feed them.
     */
    private val viewModel: BaseListingViewModel by viewModel()

    //Collapsing toolbar status
    private var collapsingState: Constant.CollapsingToolbarLayoutState? = null

    /**
     * Set by the tab group: an empty string for All, "Purchase" for Sale and "Rental" for Rent. It
     * is copied into every request and passed to the search screen.
     */
    var listingType: String = ""

    /**
     * Updated only from the "CommercialListingSearch" event and sent as the search words of the
     * next request.
     */
    var searchWords: String = ""
    /**
     * Stays empty until the price popup is confirmed, and is emptied again when that popup
     * confirms with no data.
     */
    var listedPriceArr: Array<String> =
        arrayOf<String>()

    /**
     * lateinit: reading it before initViewEvent assigns it throws. buildRequestData,
     * onFilterCleared, the metaPickList observer and the more-filter listeners all depend on it.
     */
    private lateinit var listFilterController: CommercialFilterController


    /**
     * Holds only the sort entries kept by onConfirm, those with a non-null value. It becomes the
     * request's Sortable array and is emptied by onCancel.
     */
    var listingFilters: MutableList<ListingFilterResp> =
        mutableListOf<ListingFilterResp>()  // Sorting

    /**
     * Location values from the last confirmed location popup; the location reset empties it.
     */
    var locationArr: Array<String> = arrayOf<String>()
    /**
     * The commercial screen reuses the residential layout. Parts that do not apply, such as the
     * room row and the lift icon, are hidden in code.
     */
    override fun getContentView(): Int {
        return R.layout.new_residential_listing_fragment
    }

    /**
     * Makes the given popups mutually exclusive. When any one reports that it became visible and
     * it is still showing, every other popup in the list is hidden. Only the visible=true callback
     * acts; a popup hiding itself changes nothing else.
     */
    private fun collectSpecResults(vararg popups: FilterPopup) {
        popups.forEachIndexed { index, popup ->
            popup.onVisibilityChangedListener = { visible ->

                if (visible) {

                    // Each index other than the one that just opened is hidden, so at most one
                    // popup stays open after the callback.
                    popups.indices.forEach { i ->

                        if (index != i && popup.isShowing()) {

                            popups[i].hide()

                        }

                    }

                }

            }

        }

    }

    /**
     * Only the first entry, Residential, does anything. It posts 0 on the "newListingChange" event
     * for whatever screen swaps the listing type, while choosing Commercial posts nothing because
     * this screen already shows it.
     */
    fun showTypePicker(base: View) {
        XPopup.Builder(getContext())
            .atView(base)
            .hasShadowBg(false)
            .asAttachList(
                arrayOf("Residential", "Commercial"),
                null,
                OnSelectListener { position, text ->
                    if (position == 0) {
                        // residential
                        LiveEventBus.get().with("newListingChange", Int::class.java).postValue(0)
                    }
                },
                R.layout.base_pop_view,
                R.layout.base_pop_item
            )
            .show()
    }

    /**
     * Wires the collapsing header, the search icon, the sort sheet, the Sale/Rent/All tabs, the
     * type picker and list item clicks.
     */
    override fun initListener() {
        // Sets header alphas and the popup top margin from the app bar offset. At offset 0 the
        // header is expanded; at an absolute offset of at least totalScrollRange it is collapsed;
        // anything between is treated as mid-scroll.
        viewBinding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                // The expanded state
                if (verticalOffset == 0) {
                    // collapsingState starts null, so the first callback at either end always
                    // applies. Later callbacks at the same end skip the layout change.
                    if (collapsingState != Constant.CollapsingToolbarLayoutState.EXPANDED) {
                        collapsingState = Constant.CollapsingToolbarLayoutState.EXPANDED
                        viewBinding.llTop2.setAlpha(0f)
                        viewBinding.clTop.setAlpha(1f)
                        viewBinding.imageview2.setAlpha(0f)
                        viewBinding.imageview.setAlpha(1f)

                        // Popups sit 240dp from the top under the expanded header. The collapsed
                        // state below uses 140dp, so the popups open just under whichever header
                        // is showing.
                        applyTopMargin(dp2px(requireContext(), 240f))

                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                    if (collapsingState != Constant.CollapsingToolbarLayoutState.COLLAPSED) {
                        viewBinding.llTop2.setAlpha(1f)
                        collapsingState = Constant.CollapsingToolbarLayoutState.COLLAPSED
                        viewBinding.clTop.setAlpha(0f)
                        viewBinding.imageview2.setAlpha(1f)
                        viewBinding.imageview.setAlpha(0f)

                        applyTopMargin(dp2px(requireContext(), 140f))


                    }
                } else {
                    // Mid-scroll only records the state. The alphas below are recomputed on every
                    // callback, while the popup margins keep their last end-state value.
                    if (collapsingState != Constant.CollapsingToolbarLayoutState.INTERNEDIATE) {
                        collapsingState = Constant.CollapsingToolbarLayoutState.INTERNEDIATE
                    }
                    // Cross-fades the two headers by scroll fraction. For totalScrollRange 300 and
                    // offset -75: llTop2 and imageview2 get 0.25, while clTop and imageview get
                    // 0.75.
                    viewBinding.llTop2.setAlpha(
                        Math.abs(verticalOffset)
                            .toFloat() / appBarLayout.totalScrollRange
                    )
                    viewBinding.clTop.setAlpha(
                        1 - Math.abs(verticalOffset)
                            .toFloat() / appBarLayout.totalScrollRange
                    )
                    viewBinding.imageview2.setAlpha(
                        Math.abs(verticalOffset)
                            .toFloat() / appBarLayout.totalScrollRange
                    )
                    viewBinding.imageview.setAlpha(
                        1 - Math.abs(verticalOffset)
                            .toFloat() / appBarLayout.totalScrollRange
                    )
                }
            })

        // Open the listing search
        val activity: AppCompatImageView = viewBinding.ivListingSearch
        // Before leaving for the search screen it closes all four filter popups, so none is left
        // open on return. It passes the current words and type so the search screen can start from
        // them.
        SystemUtil.setDebounceClickListener(
            activity
        ) { v ->
            viewBinding.listFilterWidget.toggleVisibility(false)
            viewBinding.listingsLocationFilterWidget.setShown(false)
            viewBinding.listingsPriceFilterWidget.setShown(false)
            viewBinding.listingsRoomFilterWidget.setShowing(false)
            val bundle = Bundle()
            bundle.putString(
                "ListingsHistoryActivityTAG",
                searchWords
            )
            bundle.putString(
                "listingType",
                listingType
            )
            ARouterUtils.navigation("/listing/CommercialListingsSearchActivity", bundle)
        }
        viewBinding.listingShortlistIcon.setOnClickListener {
            // The sort sheet is given this fragment as its listener; its choices come back through
            // onConfirm or onCancel.
            ListingBottomSheet(this).show(requireActivity().supportFragmentManager, "ListingBottomSheet")
        }
        // The lift control does not apply to commercial listings, so it is hidden.
        val lRadioLayout: ImageView = viewBinding.listingsLift
        lRadioLayout.visibility = View.GONE

        // Segmented control selection
        viewBinding.listingTypeGroup.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { radioGroup: RadioGroup?, i: Int ->
            if (i == R.id.rd_listing_all) {
                // Each tab sets a highlight on itself and clears the other two. It then stores its
                // listing type and reloads from the first page through onRefresh.
                viewBinding.rdListingAll.background = requireContext()
                    .getDrawable(R.drawable.card_elevated_white_4r)
                viewBinding.rdListingSale.background = null
                viewBinding.rdListingRent.background = null
                listingType = ""
                onRefresh()

            } else if (i == R.id.rd_listing_sale) {
                viewBinding.rdListingAll.background = null
                viewBinding.rdListingSale.background = requireContext()
                    .getDrawable(R.drawable.card_elevated_white_4r)
                viewBinding.rdListingRent.background = null
                listingType = "Purchase"
                onRefresh()

            } else if (i == R.id.rd_listing_rent) {
                viewBinding.rdListingAll.background = null
                viewBinding.rdListingSale.background = null
                viewBinding.rdListingRent.background = requireContext()
                    .getDrawable(R.drawable.card_elevated_white_4r)
                listingType = "Rental"
                onRefresh()
            }
        })
        // select type
        val t: TextView = viewBinding.tvListingChange
        // The shared layout's type label is fixed to show this screen's type.
        t.text = "Commercial"

        val a6: TextView = viewBinding.tvListingChange
        a6.setOnClickListener { v ->
            showTypePicker(viewBinding.tvListingChange)
        }
        // click item
        val mAdapter = this.mAdapter
        // The adapter from the base class may be null; in that case list items get no click
        // handler.
        if (mAdapter != null) {
            SystemUtil.setDebounceItemClickListener(
                mAdapter,

                OnItemClickListener { adapter, view, position ->
                    val bundle = Bundle()
                    // Opens the detail screen with the id of the tapped row, read from the
                    // adapter's current data at that position.
                    bundle.putString(
                        "recordId",
                        mAdapter!!.data.get(position).id
                    )
                    ARouterUtils.navigation("/listing/CommercialListingDetailActivity", bundle)
                })
        }
    }


    /**
     * Gives all four filter popups the same top offset below the header. Each receives a new
     * MATCH_PARENT ConstraintLayout params object that carries only this top margin.
     */
    private fun applyTopMargin(size: Int) {
        val params1 = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        params1.setMargins(0, size, 0, 0)
        viewBinding.listingsLocationFilterWidget.layoutParams = params1

        val params2 = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        params2.setMargins(0, size, 0, 0)
        viewBinding.listFilterWidget.layoutParams = params2

        val params3 = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        params3.setMargins(0, size, 0, 0)
        viewBinding.listingsRoomFilterWidget.layoutParams = params3

        val params4 = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        params4.setMargins(0, size, 0, 0)
        viewBinding.listingsPriceFilterWidget.layoutParams = params4
    }

    /**
     * Fixes the page size at 10; pageNumb is whatever page the base list class asks for.
     */
    private fun buildQueryData(pageNumb: Int): QueryCommercialListingsReqData {
        return QueryCommercialListingsReqData(
            pagination = Pagination(
                pageNumb,
                10
            )
        )
    }

    /**
     * Fills the request from the fragment's state: search words, listing type, price, location and
     * sort. It leaves a fresh CommercialSelectUnitR in place and then lets the controller add the
     * dynamic "more" filters. The controller's return value is the request actually sent.
     */
    private fun buildRequestData(pageNumb: Int): QueryCommercialListingsReqData {
        val reqData: QueryCommercialListingsReqData = buildQueryData(pageNumb)
        reqData.commercialListingC.searchWords = searchWords
        reqData.commercialListingC.listingTypeC = listingType
        reqData.commercialListingC.selectUnitR =
            CommercialSelectUnitR()


        reqData.commercialListingC.listedPriceC = listedPriceArr

        // location
        val selectPropertyR =
            SelectPropertyR()
        selectPropertyR.locationC = locationArr
        reqData.commercialListingC
            .selectPropertyR = selectPropertyR
        // Requests are never limited to the primary agent.
        reqData.custom.primaryAgentOnly = false
        // Sorting

        reqData.Sortable = listingFilters.toTypedArray<ListingFilterResp>()
        // Dynamic filter
        return listFilterController.applyFilters(reqData)

    }


    /**
     * Sets up the toolbar height, hides the room row, starts the config and picklist loads,
     * registers observers and the scroll listener, then builds the four filter popups.
     * listFilterController is created before any popup listener or post callback can use it.
     */
    override fun initViewEvent() {
        // Tool/status bar height
        val params = viewBinding.toolbar
            .getLayoutParams()
        params.height =
            dp2px(
                requireContext(),
                85f
            )
        viewBinding.llRoom.visibility = View.GONE
        viewBinding.bottomRoom.visibility = View.GONE
        viewBinding.tvRoom.visibility = View.GONE
        loadDbConfig()
        initObserve()
        setupScrollListener()
        // All four popups are made mutually exclusive before their own listeners are attached.
        collectSpecResults(viewBinding.listFilterWidget, viewBinding.listingsRoomFilterWidget, viewBinding.listingsPriceFilterWidget, viewBinding.listingsLocationFilterWidget)
        listFilterController = CommercialFilterController(requireContext(), this)
        val morePopup: NewPRFilterPopup = viewBinding.listFilterWidget
        morePopup.setTabs(listFilterController.pairs.toTypedArray())
        // Reset clears the controller's selections and reloads its options, but leaves the list as
        // it is until the next confirm.
        morePopup.onResetListener = {
            onFilterCleared()
            listFilterController.refreshFilterOptions()
        }
        // Before accepting the "more" filters, checks each price, size or age range that is fully
        // filled in. s starts at 1 and rises once per range whose min exceeds its max, each with a
        // toast naming the field. Example: a unit price of min "500" and max "100" shows one toast
        // and makes s 2. The popup then stays open and no reload happens.
        morePopup.onConfirmListener = {
            var s = 1;
            for ((f, rows) in listFilterController.collectSelections()) {
                // price
                if (f.field == "Unit_Price_Of_Gross__c" || f.field == "Unit_Price_Of_Saleable__c" || f.field == "Select_Unit__rSaleable__c"
                    || f.field == "Select_Unit__rGross__c" || f.field == "CustomBuilding_Age__c"
                    || f.field == "Unit_Price_Of_Lettable__c" || f.field == "Select_Unit__rLettable__c"
                ) {
                    // price validate
                    for (row in rows) {
                        // Two range types are checked. RangeFilterPage compares min2 against max2,
                        // and RangeFilter2Page compares minIdValue against maxIdValue. A range
                        // with either end null is never flagged.
                        if (row.data is RangeFilterPage.RangeData) {
                            if ((row.data as RangeFilterPage.RangeData).min2 != null && (row.data as RangeFilterPage.RangeData).max2 != null) {
                                if ((row.data as RangeFilterPage.RangeData).min2!!.toDouble() > (row.data as RangeFilterPage.RangeData).max2!!.toDouble()) {
                                    ToastUtils.make()
                                        .show(String.format("[%s]-%s", f.label, getString(com.priratec.common.R.string.warn_price)))
                                    s++
                                }
                            }

                        }
                        if (row.data is RangeFilter2Page.RangeData) {
                            if ((row.data as RangeFilter2Page.RangeData).minIdValue != null && (row.data as RangeFilter2Page.RangeData).maxIdValue != null) {
                                if ((row.data as RangeFilter2Page.RangeData).minIdValue!!.toDouble() > (row.data as RangeFilter2Page.RangeData).maxIdValue!!.toDouble()) {
                                    ToastUtils.make()
                                        .show(String.format("[%s]-%s", f.label, getString(com.priratec.common.R.string.warn_price)))
                                    s++
                                }
                            }

                        }

                    }

                }

            }
            if (s == 1) {
                // s equals 1: every range is valid
                morePopup.hide()
            }

            if (s == 1) {
                // Reloads only when no range was flagged, so the list never loads with an inverted
                // range from this popup.
                onRefresh()
            }
        }
        // However the popup closes, the controller's current selections are fed back through
        // onFilterRowsConfirmed into applySelections.
        morePopup.onDismissListener = {
            onFilterRowsConfirmed(
                listFilterController.selections
            )
        }
        // Binds both the header bar and the sticky bottom bar entries so either can show the
        // popup's state.
        morePopup.bindViews(
            viewBinding.llMore,
            viewBinding.tvMore,
            viewBinding.iconMore,
            viewBinding.tvBottomMore,
            viewBinding.iconBottomMore
        )
        // Both the header and bottom "more" entries toggle the same popup.
        viewBinding.llMore.setOnClickListener { morePopup.toggleVisibility(!morePopup.isShowing()) }
        viewBinding.bottomMoreLayout.setOnClickListener { morePopup.toggleVisibility(!morePopup.isShowing()) }
        // Posted so the first reset and option load run after the popup view has been laid out and
        // attached.
        viewBinding.listFilterWidget.post {
            onFilterCleared()
            listFilterController.refreshFilterOptions()
        }
        val bsSort: NewListingRoomFilterPopup = viewBinding.listingsRoomFilterWidget
        // With no sort options, both room entries are dimmed to 25% and made non-clickable.
        // Setting a click listener afterwards makes them clickable again, so a tap shows the
        // "filter unavailable" warning instead of opening the popup.
        if (bsSort.listingFilter.size == 0) {
            viewBinding.llRoom.setClickable(
                false
            )
            viewBinding.llRoom.setAlpha(0.25f)
            viewBinding.llRoom.setOnClickListener {
                ToastUtil.showWarningUtil(
                    bsSort.getContext(),
                    bsSort.getResources().getString(com.priratec.common.R.string.filter_un_enable_tips)
                )
            }
            viewBinding.bottomRoom.setClickable(
                false
            )
            viewBinding.bottomRoom.setAlpha(0.25f)
            viewBinding.bottomRoom.setOnClickListener {
                ToastUtil.showWarningUtil(
                    bsSort.getContext(),
                    bsSort.getResources().getString(com.priratec.common.R.string.filter_un_enable_tips)
                )
            }
        } else {
            // With options present, either room entry toggles the sort popup.
            viewBinding.llRoom.setOnClickListener { bsSort.setShowing(!bsSort.isShowing()) }
            viewBinding.bottomRoom.setOnClickListener { bsSort.setShowing(!bsSort.isShowing()) }
        }
        bsSort.bindViews(
            viewBinding.llRoom,
            viewBinding.tvRoom,
            viewBinding.iconRoom,
            viewBinding.tvBottomRoom,
            viewBinding.iconBottomRoom
        )
        // Confirming asks the popup for its data and reloads the list.
        bsSort.onConfirmListener = {
            bsSort.getFilterData()
            onRefresh()
        }
        bsSort.onResetListener = { bsSort.reset() }
        // Price filter
        val listedPriceP: NewListingPriceFilterPopup = viewBinding.listingsPriceFilterWidget
        // Header and bottom price entries both toggle the same price popup.
        viewBinding.llPrice.setOnClickListener { v1: View? ->
            listedPriceP.setShown(
                !listedPriceP.isShowing()
            )
        }
        viewBinding.bottomPrice.setOnClickListener { v1: View? ->
            listedPriceP.setShown(
                !listedPriceP.isShowing()
            )
        }
        // Disable the price filter when its search setting is turned off
        val result: SystemInfo? = SessionState.systemInfo
        // Looks in the session's search field mapping for the "Listed_Price__c" entry. Only an
        // explicit enabled == false disables price. A missing system info, mapping, list, entry,
        // setting or enabled flag leaves the filter usable.
        if (result != null) {
            val fieldsMapping: SIRSearchFieldsMappingC? = result.searchFieldsMappingC
            if (fieldsMapping != null) {
                val searchResidentialListing: Array<SIRSearchListing>? =
                    fieldsMapping.searchCommercialListing
                if (searchResidentialListing != null) {
                    for (e: SIRSearchListing in searchResidentialListing) {
                        if (e.field == "Listed_Price__c") {
                            val rSetting: SIRSetting? = e.setting
                            if (rSetting?.enabled == false) {
                                // Same disabling pattern as the room entries: dimmed, then
                                // tappable only to show the warning.
                                viewBinding.llPrice.setClickable(
                                    false
                                )
                                viewBinding.llPrice.setAlpha(0.25f)
                                viewBinding.llPrice.setOnClickListener {
                                    ToastUtil.showWarningUtil(
                                        listedPriceP.getContext(),
                                        listedPriceP.getResources()
                                            .getString(com.priratec.common.R.string.filter_un_enable_tips)
                                    )
                                }
                                viewBinding.bottomPrice.setClickable(
                                    false
                                )
                                viewBinding.bottomPrice.setAlpha(0.25f)
                                viewBinding.bottomPrice.setOnClickListener {
                                    ToastUtil.showWarningUtil(
                                        listedPriceP.getContext(),
                                        listedPriceP.getResources()
                                            .getString(com.priratec.common.R.string.filter_un_enable_tips)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        listedPriceP.setDecorViews(
            viewBinding.llPrice,
            viewBinding.tvPrice,
            viewBinding.iconPrice,
            viewBinding.tvBottomPrice,
            viewBinding.iconBottomPrice
        )
        // A confirm with no data clears the price criteria; otherwise the popup's value array
        // becomes the new listedPriceArr. Either way the list reloads.
        listedPriceP.onConfirmListener = {
            if (listedPriceP.getFilterData() == null) {
                listedPriceArr = arrayOf<String>()
            } else {
                listedPriceArr = listedPriceP.getFilterData()!!.value
            }
            onRefresh()
        }
        // Reset only clears the popup; listedPriceArr keeps its last confirmed value until the
        // next confirm.
        listedPriceP.onResetListener = { listedPriceP.resetFilters() }
        setupLocationFilter()

    }

    /**
     * Runs only while the fragment has a context. The query's picklist result reaches the
     * metaPickList observer below.
     */
    private fun loadDbConfig() {
        getContext()?.let {
            viewModel.queryDBConfigData(it)
        }
    }

    /**
     * Observers are tied to the fragment's lifecycle, so they stop when it is destroyed.
     */
    private fun initObserve() {
        viewModel.commercialListingLiveData
            .observe(this, Observer<BaseResp<Array<CommercialListingsResp>>> { resp ->
                if (resp.getDataState() === DataState.STATE_SUCCESS) {
                    // Success shows a toast with the total size when the response carries one. The
                    // page rows, possibly null, are then handed to setPageData, which decides
                    // append or replace.
                    resp.getData()?.getListsize()?.let {
                        showDataSizeToast(it.toInt())
                    }
                    setPageData(resp.getData()?.getDataobj()?.toMutableList())
                } else if (resp.getDataState() === DataState.STATE_NOT_CONNECT) {
                    loadPageNoNetWork()

                } else {
                    if (!resp.getMsg().isNullOrBlank()) {
                        getContext()?.let {
                            ToastUtil.showErrorUtil(it, resp.getMsg()!!)
                        }
                    }
                    loadPageError()
                }
            })
        // An empty picklist array is ignored, so the controller keeps any rows it already has.
        viewModel.metaPickListLiveData.observe(this, Observer { data: Array<MetaPickListData> ->
            if (data.isNotEmpty()) {
                // 构建表格
                listFilterController.populateFilterRows(data)
            }
        })
        // Receives words from the search screen. They are always stored, but a reload starts only
        // when none is already running; otherwise the stored words go out with the next load.
        LiveEventBus.get().with<String>("CommercialListingSearch", String::class.java)
            .observe(this, Observer { searchWords: String ->
                this.searchWords = searchWords
                if (!swipeRefreshLayout.isLoading) {
                    onRefresh()
                }
            })
    }


    override fun registerAdapter(): NewCommercialListingsListAdapter {
        return NewCommercialListingsListAdapter()
    }

    /**
     * Called by the base list class with the page to fetch. Every page is rebuilt from the current
     * filter state.
     */
    override fun loadPage(mCurrentPage: Int) {
        viewModel.queryCommercialListingAsync(buildRequestData(mCurrentPage))
    }

    /**
     * The layout manager is read once here, so the list must already have a LinearLayoutManager
     * when initViewEvent runs.
     */
    private fun setupScrollListener() {
        val layoutManager: LinearLayoutManager =
            recyclerView?.getLayoutManager() as LinearLayoutManager
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // The back-to-top button is updated only when the scroll state changes, not on every
            // pixel. It shows once the last visible position reaches 10, the start of the second
            // page at 10 rows per page.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Show the back-to-top button once the tenth item is reached
                if (layoutManager.findLastVisibleItemPosition() >= 10) {
                    viewBinding.icSticky.visibility = View.VISIBLE
                } else {
                    viewBinding.icSticky.visibility = View.GONE
                }
            }
        })

        //back to top
        viewBinding.icSticky.setOnClickListener(View.OnClickListener { v: View? ->
            recyclerView?.smoothScrollToPosition(0)
        })
    }

    /**
     * Called by the controller when a filter page opens. Only the agent page, matched by its
     * translated title, triggers a fetch. Pages that are not Views are ignored, and every call
     * first hides the keyboard.
     */
    override fun showFilterPage(filterPage: FilterPage, queryFields: String) {
        hideInput()
        if (filterPage !is View) return
        val title = filterPage.title
        if (title == getString(com.priratec.common.R.string.lb_agent)) {
            // Dropping earlier observers stops older pages from also receiving rows. The current
            // value is captured because LiveData replays it to a new observer, and that earlier
            // response is skipped by identity.
            viewModel.agentsResp.removeObservers(viewLifecycleOwner)
            val staleResp = viewModel.agentsResp.value
            viewModel.agentsResp.observe(
                viewLifecycleOwner,
                Observer { resp ->
                    if (resp === staleResp) return@Observer
                    dismissLoading()
                    if (resp.getDataState() == DataState.STATE_SUCCESS) {
                        val dataobj = resp.getData()?.getDataobj()
                        dataobj?.let {
                            // Agents without an id or name are dropped. Each remaining agent
                            // becomes a row keyed by id, shown by name, grouped under the page
                            // title and carrying its phone and contact roles.
                            val rows = it
                                .filter { agent -> agent.id != null && agent.name != null }
                                .map { agent ->
                                    FilterRow(
                                        agent.id!!,
                                        agent.name!!,
                                        title,
                                        AgentData(
                                            agent.id!!,
                                            agent.name!!,
                                            agent.phone,
                                            agent.contactRolesC
                                        )
                                    )
                                }
                                .toTypedArray()
                            filterPage.addRows(rows)
                        }
                    } else {
                        // error
                        if (!resp.getMsg().isNullOrBlank()) {
                            dismissLoading()
                            context?.let {
                                ToastUtil.showErrorUtil(it, resp.getMsg()!!)
                            }
                        }
                    }
                }
            )
            // The loading indicator is shown before the query and dismissed by the observer on
            // either outcome.
            showLoading()
            viewModel.queryAgents(queryFields)
        }
    }


    /**
     * Called from the more-filter reset and the initial posted setup; it clears every controller
     * selection.
     */
    override fun onFilterCleared() {
        listFilterController.resetAll()
    }

    /**
     * Wires the location popup the same way as price. Both entries toggle it, and an explicit
     * enabled == false on "Location__c" in the session mapping dims them and makes them show the
     * warning.
     */
    private fun setupLocationFilter() {
        val locationPage: NewListingLocationFilterPopup = viewBinding.listingsLocationFilterWidget
        viewBinding.llLocation.setOnClickListener { v1: View? ->
            locationPage.setShown(
                !locationPage.isShowing()
            )
        }
        viewBinding.bottomLocation.setOnClickListener { v1: View? ->
            locationPage.setShown(
                !locationPage.isShowing()
            )
        }
        val result: SystemInfo? = SessionState.systemInfo
        if (result != null) {
            val fieldsMapping: SIRSearchFieldsMappingC? = result.searchFieldsMappingC
            if (fieldsMapping != null) {
                val searchResidentialListing: Array<SIRSearchListing>? =
                    fieldsMapping.searchCommercialListing
                if (searchResidentialListing != null) {
                    for (e: SIRSearchListing in searchResidentialListing) {
                        if (e.field == "Location__c") {
                            val rSetting: SIRSetting? = e.setting
                            if (rSetting?.enabled == false) {
                                viewBinding.llLocation.setClickable(
                                    false
                                )
                                viewBinding.llLocation.setAlpha(0.25f)
                                viewBinding.llLocation.setOnClickListener {
                                    ToastUtil.showWarningUtil(
                                        locationPage.getContext(),
                                        locationPage.getResources()
                                            .getString(com.priratec.common.R.string.filter_un_enable_tips)
                                    )
                                }
                                viewBinding.bottomLocation.setClickable(
                                    false
                                )
                                viewBinding.bottomLocation.setAlpha(0.25f)
                                viewBinding.bottomLocation.setOnClickListener {
                                    ToastUtil.showWarningUtil(
                                        locationPage.getContext(),
                                        locationPage.getResources()
                                            .getString(com.priratec.common.R.string.filter_un_enable_tips)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Tree data is loaded before binding, so the bound entries reflect the popup's initial
        // state.
        locationPage.applyTreeData()
        locationPage.bindViews(
            viewBinding.llLocation,
            viewBinding.tvLocation,
            viewBinding.iconLocation,
            viewBinding.tvBottomLocation,
            viewBinding.iconBottomLocation
        )
        // Confirm copies the popup's current selection into locationArr and reloads.
        locationPage.onConfirmListener = {
            locationArr = locationPage.filterData
            onRefresh()
        }
        // Reset clears both the stored locations and the popup's selection, but the list is not
        // reloaded until a confirm.
        locationPage.onResetListener = {
            locationArr = arrayOf<String>()
            locationPage.resetSelection()
        }
    }

    /**
     * Keeps the picked sort filters that have a value and reloads the list.
     */
    override fun onConfirm(filter: MutableList<ListingFilterResp>) {
        // Copies the sheet's list so the values can be filtered without changing the sheet's own
        // list.
        val filterSort: MutableList<ListingFilterResp> =
            mutableListOf<ListingFilterResp>()
        if (filterSort.isEmpty()) {
            filterSort.addAll(filter)
        } else {
            filterSort.clear()
            filterSort.addAll(filter)
        }
        listingFilters.clear()
        // Keeps only sort entries that have a value, stripping all spaces from each field name.
        // These entries are the objects from the sheet, so the field change is also seen by it.
        // Example: a field "Listed Price" with a value becomes "ListedPrice".
        filterSort.forEach { resp ->
                               if (resp.value != null) {
                                   resp.field = resp.field?.replace(" ", "")
                                   listingFilters.add(resp)

                               }
        }
        onRefresh()
    }

    /**
     * Cancelling clears the sort and blanks the stored sort preference when an activity is
     * attached. It does not reload, so the current list stays until the next refresh.
     */
    override fun onCancel() {
        listingFilters.clear()
        if (getActivity() != null) {
            SpUtils.put("KEY-LISTINGS-FILTER", "")
        }
    }

    override fun onFilterRowClick(filterRow: FilterRow) {

    }

    /**
     * Passes the confirmed rows to the controller, which stores them for the next applyFilters
     * call in buildRequestData.
     */
    override fun onFilterRowsConfirmed(filterRows: HashMap<FilterData, Array<FilterRow>>) {
        listFilterController.applySelections(filterRows)
    }

    override fun onFilterRowsUpdated(filterRows: HashMap<FilterData, Array<FilterRow>>) {

    }

    companion object {
        /**
         * The arguments bundle is empty; the fragment's state comes only from user actions after
         * it is created.
         */
        fun create(): NewCommercialListingFragment {
            val fragment: NewCommercialListingFragment = NewCommercialListingFragment()
            val args = Bundle()
            fragment.setArguments(args)
            return fragment
        }
    }
}
