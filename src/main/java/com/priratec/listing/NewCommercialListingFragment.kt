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
import i.h.a.c.a.t.g_2
import i.r.b.b.a
import i.r.b.f.f_2
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewCommercialListingFragment : BaseListFragment<CommercialListingsResp, NewCommercialListingsListAdapter, NewResidentialListingFragmentBinding>(),
    ListingBottomSheet.ListingFilterListener, FilterMediator {
    private val viewModel: BaseListingViewModel by viewModel()

    //Collapsing toolbar status
    private var collapsingState: Constant.CollapsingToolbarLayoutState? = null

    var listingType: String = ""

    var searchWords: String = ""
    var listedPriceArr: Array<String> =
        arrayOf<String>()

    private lateinit var listFilterController: CommercialFilterController


    var listingFilters: MutableList<ListingFilterResp> =
        mutableListOf<ListingFilterResp>()  // Sorting

    var locationArr: Array<String> = arrayOf<String>()
    override fun getContentView(): Int {
        return R.layout.new_residential_listing_fragment
    }

    /**
     * Makes the given popups mutually exclusive: when one becomes visible, the others are hidden,
     * so only one filter panel shows at a time.
     */
    private fun collectSpecResults(vararg popups: FilterPopup) {
        popups.forEachIndexed { index, popup ->
            popup.setOnVisibilityChangedListener { visible ->

                if (visible) {

                    popups.indices.forEach { i ->

                        if (index != i && popup.isShowing()) {

                            popups[i].hide()

                        }

                    }

                }

            }

        }

    }

    fun showTypePicker(base: View) {
        a(getContext())
            .D(base)
            .O(false)
            .c(
                arrayOf("Residential", "Commercial"),
                null,
                f_2 { position, text ->
                    if (position == 0) {
                        // residential
                        LiveEventBus.get().with("newListingChange", Int::class.java).postValue(0)
                    }
                },
                R.layout.base_pop_view,
                R.layout.base_pop_item
            )
            .H()
    }

    override fun initListener() {
        // Drives header cross-fading from the app bar offset: fully expanded at offset 0,
        // collapsed once the offset reaches the total scroll range, and proportional in between.
        getViewBinding()!!.a.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                // The expanded state
                if (verticalOffset == 0) {
                    // The state guard makes the expanded branch run once per transition rather
                    // than on every offset callback.
                    if (collapsingState != Constant.CollapsingToolbarLayoutState.EXPANDED) {
                        collapsingState = Constant.CollapsingToolbarLayoutState.EXPANDED
                        getViewBinding()!!.v1.setAlpha(0f)
                        getViewBinding()!!.h.setAlpha(1f)
                        getViewBinding()!!.t.setAlpha(0f)
                        getViewBinding()!!.s.setAlpha(1f)

                        // Popups are pushed below the expanded header, which is taller than the
                        // collapsed one.
                        applyTopMargin(dp2px(requireContext(), 240f))

                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                    if (collapsingState != Constant.CollapsingToolbarLayoutState.COLLAPSED) {
                        getViewBinding()!!.v1.setAlpha(1f)
                        collapsingState = Constant.CollapsingToolbarLayoutState.COLLAPSED
                        getViewBinding()!!.h.setAlpha(0f)
                        getViewBinding()!!.t.setAlpha(1f)
                        getViewBinding()!!.s.setAlpha(0f)

                        // Collapsed header is shorter, so the popups start 140dp from the top
                        // instead of 240dp.
                        applyTopMargin(dp2px(requireContext(), 140f))


                    }
                } else {
                    if (collapsingState != Constant.CollapsingToolbarLayoutState.INTERNEDIATE) {
                        collapsingState = Constant.CollapsingToolbarLayoutState.INTERNEDIATE
                    }
                    // Alpha is the scrolled fraction; for example an offset of -60 with a scroll
                    // range of 200 gives 0.3 here and 0.7 for the fading views.
                    getViewBinding()!!.v1.setAlpha(
                        Math.abs(verticalOffset)
                            .toFloat() / appBarLayout.totalScrollRange
                    )
                    getViewBinding()!!.h.setAlpha(
                        1 - Math.abs(verticalOffset)
                            .toFloat() / appBarLayout.totalScrollRange
                    )
                    getViewBinding()!!.t.setAlpha(
                        Math.abs(verticalOffset)
                            .toFloat() / appBarLayout.totalScrollRange
                    )
                    getViewBinding()!!.s.setAlpha(
                        1 - Math.abs(verticalOffset)
                            .toFloat() / appBarLayout.totalScrollRange
                    )
                }
            })

        // Open the listing search
        val activity: AppCompatImageView = getViewBinding()!!.u
        // Debounced so a double tap opens only one search screen; all filter popups are closed
        // first so none is left open behind it.
        SystemUtil.setDebounceClickListener(
            activity
        ) { v ->
            getViewBinding()!!.w.toggleVisibility(false)
            getViewBinding()!!.y.setShown(false)
            getViewBinding()!!.z.setShown(false)
            getViewBinding()!!.A.setShowing(false)
            val bundle = Bundle()
            // Passes the current words and listing type so the search screen can start from the
            // present query.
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
        val lRadioLayout: ImageView = getViewBinding()!!.x
        lRadioLayout.visibility = View.GONE

        // Segmented control selection
        getViewBinding()!!.C2.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { radioGroup: RadioGroup?, i: Int ->
            if (i == R.id.rd_listing_all) {
                getViewBinding()!!.C1.background = requireContext()
                    .getDrawable(R.drawable.card_elevated_white_4r)
                getViewBinding()!!.p2.background = null
                getViewBinding()!!.K1.background = null
                listingType = ""
                onRefresh()

            } else if (i == R.id.rd_listing_sale) {
                getViewBinding()!!.C1.background = null
                getViewBinding()!!.p2.background = requireContext()
                    .getDrawable(R.drawable.card_elevated_white_4r)
                getViewBinding()!!.K1.background = null
                // These values are sent as the listing type in the request built by
                // buildRequestData.
                listingType = "Purchase"
                onRefresh()

            } else if (i == R.id.rd_listing_rent) {
                getViewBinding()!!.C1.background = null
                getViewBinding()!!.p2.background = null
                getViewBinding()!!.K1.background = requireContext()
                    .getDrawable(R.drawable.card_elevated_white_4r)
                listingType = "Rental"
                onRefresh()
            }
        })
        // select type
        val t: TextView = getViewBinding()!!.a6
        t.text = "Commercial"

        val a6: TextView = getViewBinding()!!.a6
        a6.setOnClickListener { v ->
            showTypePicker(getViewBinding()!!.a6)
        }
        // click item
        val mAdapter = getMAdapter()
        if (mAdapter != null) {
            // The record id is read from the adapter's data at click time, so the position must
            // index the current list.
            SystemUtil.setDebounceItemClickListener(
                mAdapter,

                g_2 { adapter, view, position ->
                    val bundle = Bundle()
                    bundle.putString(
                        "recordId",
                        getMAdapter()!!.getData().get(position).getId()
                    )
                    ARouterUtils.navigation("/listing/CommercialListingDetailActivity", bundle)
                })
        }
    }


    /**
     * Each popup gets fresh full-size constraint params with only the top margin set, replacing
     * any earlier params.
     */
    private fun applyTopMargin(size: Int) {
        val params1 = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        params1.setMargins(0, size, 0, 0)
        getViewBinding()!!.y.layoutParams = params1

        val params2 = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        params2.setMargins(0, size, 0, 0)
        getViewBinding()!!.w.layoutParams = params2

        val params3 = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        params3.setMargins(0, size, 0, 0)
        getViewBinding()!!.A.layoutParams = params3

        val params4 = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        params4.setMargins(0, size, 0, 0)
        getViewBinding()!!.z.layoutParams = params4
    }

    /**
     * Pages are always requested ten items at a time.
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
     * Gathers every filter source into one request; the dynamic filters from the controller are
     * applied last, so they act on the fully built request.
     */
    private fun buildRequestData(pageNumb: Int): QueryCommercialListingsReqData {
        val reqData: QueryCommercialListingsReqData = buildQueryData(pageNumb)
        reqData.getCommercialListingC().setSearchWords(searchWords)
        reqData.getCommercialListingC().setListingTypeC(listingType)
        // A new empty unit selection is set on each request.
        reqData.getCommercialListingC().setSelectUnitR(
            CommercialSelectUnitR()
        )

        reqData.getCommercialListingC().setListedPriceC(listedPriceArr)

        // location
        val selectPropertyR =
            SelectPropertyR()
        selectPropertyR.setLocationC(locationArr)
        reqData.getCommercialListingC()
            .setSelectPropertyR(selectPropertyR)
        // Always requests listings from all agents, not only primary ones.
        reqData.getCustom().setPrimaryAgentOnly(false)
        // Sorting

        reqData.setSortable(listingFilters.toTypedArray<ListingFilterResp>())
        // Dynamic filter
        return listFilterController.applyFilters(reqData)

    }


    /**
     * Order matters: observers and the scroll listener are set before the controller is created,
     * and the controller must exist before the more-filters popup is configured.
     */
    override fun initViewEvent() {
        // Tool/status bar height
        val params = getViewBinding()!!.U5
            .getLayoutParams()
        params.height =
            dp2px(
                requireContext(),
                85f
            )
        // These sort controls start hidden.
        getViewBinding()!!.p1.visibility = View.GONE
        getViewBinding()!!.e.visibility = View.GONE
        getViewBinding()!!.e6.visibility = View.GONE
        loadDbConfig()
        initObserve()
        setupScrollListener()
        collectSpecResults(getViewBinding()!!.w, getViewBinding()!!.A, getViewBinding()!!.z, getViewBinding()!!.y)
        listFilterController = CommercialFilterController(requireContext(), this)
        val morePopup: NewPRFilterPopup = getViewBinding()!!.w
        // Tabs come from the controller, so the controller must already be built here.
        morePopup.setTabs(listFilterController.getPairs().toTypedArray())
        morePopup.setOnResetListener {
            onFilterCleared()
            listFilterController.refreshFilterOptions()
        }
        morePopup.setOnConfirmListener {
            // Counts failed range checks starting from 1, so the popup closes and the list reloads
            // only when the count is still 1 after every selected row has been checked.
            var s = 1;
            for ((f, rows) in listFilterController.collectSelections()) {
                // price
                if (f.getField() == "Unit_Price_Of_Gross__c" || f.getField() == "Unit_Price_Of_Saleable__c" || f.getField() == "Select_Unit__rSaleable__c"
                    || f.getField() == "Select_Unit__rGross__c" || f.getField() == "CustomBuilding_Age__c"
                    || f.getField() == "Unit_Price_Of_Lettable__c" || f.getField() == "Select_Unit__rLettable__c"
                ) {
                    // price validate
                    for (row in rows) {
                        // A row may hold either range type; both are checked the same way, and a
                        // range is rejected only when both ends are set and the minimum is greater
                        // than the maximum, compared as doubles.
                        if (row.getData() is RangeFilterPage.RangeData) {
                            if ((row.getData() as RangeFilterPage.RangeData).getMin2() != null && (row.getData() as RangeFilterPage.RangeData).getMax2() != null) {
                                if ((row.getData() as RangeFilterPage.RangeData).getMin2()!!.toDouble() > (row.getData() as RangeFilterPage.RangeData).getMax2()!!.toDouble()) {
                                    // Each invalid range raises its own toast, labelled with the
                                    // filter's label, so several invalid fields give several
                                    // messages.
                                    ToastUtils.p()
                                        .O(String.format("[%s]-%s", f.getLabel(), getString(com.priratec.common.R.string.warn_price)))
                                    s++
                                }
                            }

                        }
                        if (row.getData() is RangeFilter2Page.RangeData) {
                            if ((row.getData() as RangeFilter2Page.RangeData).getMin2() != null && (row.getData() as RangeFilter2Page.RangeData).getMax2() != null) {
                                if ((row.getData() as RangeFilter2Page.RangeData).getMin2()!!.toDouble() > (row.getData() as RangeFilter2Page.RangeData).getMax2()!!.toDouble()) {
                                    ToastUtils.p()
                                        .O(String.format("[%s]-%s", f.getLabel(), getString(com.priratec.common.R.string.warn_price)))
                                    s++
                                }
                            }

                        }

                    }

                }

            }
            // The popup stays open while any range is invalid, which keeps the user's entries for
            // correction.
            if (s == 1) {
                // s equals 1: every range is valid
                morePopup.hide()
            }

            // The reload uses the filters already applied through the dismiss listener and the
            // controller, via buildRequestData.
            if (s == 1) {
                onRefresh()
            }
        }
        // Hiding the popup after a valid confirm triggers this listener, which pushes the
        // controller's current rows back into it.
        morePopup.setOnDismissListener {
            onFilterRowsConfirmed(
                listFilterController.getFilterRows()
            )
        }
        morePopup.bindViews(
            getViewBinding()!!.K0,
            getViewBinding()!!.c6,
            getViewBinding()!!.p,
            getViewBinding()!!.X5,
            getViewBinding()!!.l
        )
        getViewBinding()!!.K0.setOnClickListener { morePopup.toggleVisibility(!morePopup.isShowing()) }
        getViewBinding()!!.c.setOnClickListener { morePopup.toggleVisibility(!morePopup.isShowing()) }
        // Deferred until the popup view has been laid out, so the first reset and option refresh
        // run against a measured view.
        getViewBinding()!!.w.post {
            onFilterCleared()
            listFilterController.refreshFilterOptions()
        }
        val bsSort: NewListingRoomFilterPopup = getViewBinding()!!.A
        // With no sort options the sort buttons are dimmed and only show a warning toast instead
        // of opening the sheet.
        if (bsSort.getListingFilter().size == 0) {
            getViewBinding()!!.p1.setClickable(
                false
            )
            getViewBinding()!!.p1.setAlpha(0.25f)
            getViewBinding()!!.p1.setOnClickListener {
                ToastUtil.showWarningUtil(
                    bsSort.getContext(),
                    bsSort.getResources().getString(com.priratec.common.R.string.filter_un_enable_tips)
                )
            }
            getViewBinding()!!.e.setClickable(
                false
            )
            getViewBinding()!!.e.setAlpha(0.25f)
            getViewBinding()!!.e.setOnClickListener {
                ToastUtil.showWarningUtil(
                    bsSort.getContext(),
                    bsSort.getResources().getString(com.priratec.common.R.string.filter_un_enable_tips)
                )
            }
        } else {
            getViewBinding()!!.p1.setOnClickListener { bsSort.setShowing(!bsSort.isShowing()) }
            getViewBinding()!!.e.setOnClickListener { bsSort.setShowing(!bsSort.isShowing()) }
        }
        bsSort.bindViews(
            getViewBinding()!!.p1,
            getViewBinding()!!.e6,
            getViewBinding()!!.r,
            getViewBinding()!!.Z5,
            getViewBinding()!!.n
        )
        bsSort.setOnConfirmListener {
            // The returned filter data is not kept here; the reload relies on the sort selection
            // applied through onConfirm.
            bsSort.getFilterData()
            onRefresh()
        }
        bsSort.setOnResetListener { bsSort.reset() }
        // Price filter
        val listedPriceP: NewListingPriceFilterPopup = getViewBinding()!!.z
        getViewBinding()!!.k1.setOnClickListener { v1: View? ->
            listedPriceP.setShown(
                !listedPriceP.isShowing()
            )
        }
        getViewBinding()!!.d.setOnClickListener { v1: View? ->
            listedPriceP.setShown(
                !listedPriceP.isShowing()
            )
        }
        // Disable the price filter when its search setting is turned off
        val result: SystemInfo? = SessionState.getSystemInfo()
        // Each step of the system-info lookup may be null; in that case the price filter stays
        // enabled.
        if (result != null) {
            val fieldsMapping: SIRSearchFieldsMappingC? = result.getSearchFieldsMappingC()
            if (fieldsMapping != null) {
                val searchResidentialListing: Array<SIRSearchListing>? =
                    fieldsMapping.getSearchCommercialListing()
                if (searchResidentialListing != null) {
                    for (e: SIRSearchListing in searchResidentialListing) {
                        if (e.getField() == "Listed_Price__c") {
                            val rSetting: SIRSetting? = e.getSetting()
                            // Only an explicit false disables the filter; a missing setting leaves
                            // it usable.
                            if (rSetting?.getEnabled() == false) {
                                getViewBinding()!!.k1.setClickable(
                                    false
                                )
                                getViewBinding()!!.k1.setAlpha(0.25f)
                                getViewBinding()!!.k1.setOnClickListener {
                                    ToastUtil.showWarningUtil(
                                        listedPriceP.getContext(),
                                        listedPriceP.getResources()
                                            .getString(com.priratec.common.R.string.filter_un_enable_tips)
                                    )
                                }
                                getViewBinding()!!.d.setClickable(
                                    false
                                )
                                getViewBinding()!!.d.setAlpha(0.25f)
                                getViewBinding()!!.d.setOnClickListener {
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
        listedPriceP.bindViews(
            getViewBinding()!!.k1,
            getViewBinding()!!.d6,
            getViewBinding()!!.q,
            getViewBinding()!!.Y5,
            getViewBinding()!!.m
        )
        listedPriceP.setOnConfirmListener {
            // A null selection clears the price criteria, so the next request has no price range.
            if (listedPriceP.getFilterData() == null) {
                listedPriceArr = arrayOf<String>()
            } else {
                listedPriceArr = listedPriceP.getFilterData()!!.getValue()
            }
            onRefresh()
        }
        listedPriceP.setOnResetListener { listedPriceP.resetFilters() }
        setupLocationFilter()

    }

    /**
     * Skipped when the fragment has no context.
     */
    private fun loadDbConfig() {
        getContext()?.let {
            viewModel.queryDBConfigData(it)
        }
    }

    private fun initObserve() {
        viewModel.getCommercialListingLiveData()
            .observe(this, Observer<BaseResp<Array<CommercialListingsResp>>> { resp ->
                if (resp.getDataState() === DataState.STATE_SUCCESS) {
                    // The total count is shown as a toast only when the response carries it.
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
        // An empty pick list is ignored, so the existing filter rows stay in place.
        viewModel.getMetaPickListLiveData().observe(this, Observer { data: Array<MetaPickListData> ->
            if (data.isNotEmpty()) {
                // 构建表格
                listFilterController.populateFilterRows(data)
            }
        })
        LiveEventBus.get().with<String>("CommercialListingSearch", String::class.java)
            .observe(this, Observer { searchWords: String ->
                this.searchWords = searchWords
                // A new search term reloads only when no load is already running; otherwise the
                // term is still stored and used by the next request.
                if (!getSwipeRefreshLayout().isLoading) {
                    onRefresh()
                }
            })
    }


    override fun registerAdapter(): NewCommercialListingsListAdapter {
        return NewCommercialListingsListAdapter()
    }

    override fun loadPage(mCurrentPage: Int) {
        viewModel.queryCommercialListingAsync(buildRequestData(mCurrentPage))
    }

    private fun setupScrollListener() {
        // The cast assumes the list uses a LinearLayoutManager.
        val layoutManager: LinearLayoutManager =
            getRecyclerView()?.getLayoutManager() as LinearLayoutManager
        getRecyclerView()?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Show the back-to-top button once the tenth item is reached
                if (layoutManager.findLastVisibleItemPosition() >= 10) {
                    getViewBinding()!!.j.visibility = View.VISIBLE
                } else {
                    getViewBinding()!!.j.visibility = View.GONE
                }
            }
        })

        //back to top
        getViewBinding()!!.j.setOnClickListener(View.OnClickListener { v: View? ->
            getRecyclerView()?.smoothScrollToPosition(0)
        })
    }

    /**
     * Only the agent page is served here; other pages receive no rows.
     */
    override fun showFilterPage(filterPage: FilterPage, queryFields: String) {
        hideInput()
        if (filterPage !is View) return
        val title = filterPage.getTitle()
        if (title == getString(com.priratec.common.R.string.lb_agent)) {
            // A new observer is attached each time the agent page opens, tied to the view
            // lifecycle so it ends with the view.
            viewModel.getAgentsResp().observe(
                viewLifecycleOwner,
                Observer { resp ->
                    dismissLoading()
                    if (resp.getDataState() == DataState.STATE_SUCCESS) {
                        val dataobj = resp.getData()?.getDataobj()
                        dataobj?.let {
                            // Agents missing an id or a name are left out, since both are required
                            // to build a row.
                            val rows = it
                                .filter { agent -> agent.getId() != null && agent.getName() != null }
                                .map { agent ->
                                    FilterRow(
                                        agent.getId()!!,
                                        agent.getName()!!,
                                        title,
                                        AgentData(
                                            agent.getId()!!,
                                            agent.getName()!!,
                                            agent.getPhone(),
                                            agent.getContactRolesC()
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
            // Loading is shown before the query and dismissed in the observer on success or on an
            // error.
            showLoading()
            viewModel.queryAgents(queryFields)
        }
    }


    override fun onFilterCleared() {
        listFilterController.resetAll()
    }

    /**
     * Same pattern as the price filter: the location buttons are dimmed and show a warning when
     * the location search setting is disabled.
     */
    private fun setupLocationFilter() {
        val locationPage: NewListingLocationFilterPopup = getViewBinding()!!.y
        getViewBinding()!!.k0.setOnClickListener { v1: View? ->
            locationPage.setShown(
                !locationPage.isShowing()
            )
        }
        getViewBinding()!!.b.setOnClickListener { v1: View? ->
            locationPage.setShown(
                !locationPage.isShowing()
            )
        }
        val result: SystemInfo? = SessionState.getSystemInfo()
        if (result != null) {
            val fieldsMapping: SIRSearchFieldsMappingC? = result.getSearchFieldsMappingC()
            if (fieldsMapping != null) {
                val searchResidentialListing: Array<SIRSearchListing>? =
                    fieldsMapping.getSearchCommercialListing()
                if (searchResidentialListing != null) {
                    for (e: SIRSearchListing in searchResidentialListing) {
                        if (e.getField() == "Location__c") {
                            val rSetting: SIRSetting? = e.getSetting()
                            if (rSetting?.getEnabled() == false) {
                                getViewBinding()!!.k0.setClickable(
                                    false
                                )
                                getViewBinding()!!.k0.setAlpha(0.25f)
                                getViewBinding()!!.k0.setOnClickListener {
                                    ToastUtil.showWarningUtil(
                                        locationPage.getContext(),
                                        locationPage.getResources()
                                            .getString(com.priratec.common.R.string.filter_un_enable_tips)
                                    )
                                }
                                getViewBinding()!!.b.setClickable(
                                    false
                                )
                                getViewBinding()!!.b.setAlpha(0.25f)
                                getViewBinding()!!.b.setOnClickListener {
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
        // The tree data is applied before binding the header views.
        locationPage.applyTreeData()
        locationPage.bindViews(
            getViewBinding()!!.k0,
            getViewBinding()!!.b6,
            getViewBinding()!!.o,
            getViewBinding()!!.W5,
            getViewBinding()!!.k
        )
        locationPage.setOnConfirmListener {
            // The confirmed selection replaces the location criteria for the next request.
            locationArr = locationPage.getFilterData()
            onRefresh()
        }
        locationPage.setOnResetListener {
            locationArr.toMutableList().clear()
            locationPage.resetSelection()
        }
    }

    /**
     * Keeps the picked sort filters that have a value and reloads the list.
     */
    override fun onConfirm(filter: List<ListingFilterResp>) {
        // Sort filters with a null value are dropped; the rest have spaces removed from their
        // field names before use.
        val filterSort: MutableList<ListingFilterResp> =
            mutableListOf<ListingFilterResp>()
        if (filterSort.isEmpty()) {
            filterSort.addAll(filter)
        } else {
            filterSort.clear()
            filterSort.addAll(filter)
        }
        // The previous sort is cleared first, so the confirmed list fully replaces it.
        listingFilters.clear()
        filterSort.forEach { resp ->
                               if (resp.getValue() != null) {
                                   resp.setField(resp.getField()?.replace(" ", ""))
                                   listingFilters.add(resp)

                               }
        }
        onRefresh()
    }

    /**
     * Cancelling clears the sort and, while attached to an activity, stores an empty saved filter.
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
     * Applied when the more-filters popup is dismissed.
     */
    override fun onFilterRowsConfirmed(filterRows: HashMap<FilterData, Array<FilterRow>>) {
        listFilterController.applySelections(filterRows)
    }

    override fun onFilterRowsUpdated(filterRows: HashMap<FilterData, Array<FilterRow>>) {

    }

    companion object {
        /**
         * Arguments bundle is empty; the fragment reads all its state at runtime.
         */
        fun create(): NewCommercialListingFragment {
            val fragment: NewCommercialListingFragment = NewCommercialListingFragment()
            val args = Bundle()
            fragment.setArguments(args)
            return fragment
        }
    }
}
