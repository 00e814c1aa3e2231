/*
 * Shows commercial properties as a paged two-column grid and lets the user narrow it with four
 * drop-down filter popups and a search term. Each page load builds a PropertyRequest from the
 * fragment's own location, building-age and search-word state.
 * CommercialFilterBuilder.applyFilters then adds its selections before the view model is asked for
 * the list. Results are observed on propertyLiveData and go to the base list's setPageData or its
 * error pages. Filter confirms and event-bus messages end in onRefresh. The app bar's scroll
 * offset fades the header views and moves the popups' top margin.
 */
package com.priratec.properties

import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.appbar.AppBarLayout
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.bean.FilterData
import com.priratec.common.bean.Pagination
import com.priratec.common.db.FilterRow
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.filter.NewListingLocationFilterPopup
import com.priratec.common.filter.NewPRFilterPopup
import com.priratec.common.filter.PropertyBuildingAgeFilterPopup
import com.priratec.common.filter.PropertyTitleFilterPopup
import com.priratec.common.filter.RangeFilter2Page
import com.priratec.common.filter.RangeFilterPage
import com.priratec.common.utils.ToastUtil
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState
import com.priratec.net.bean.sys.SIRSearchFieldsMappingC
import com.priratec.net.bean.sys.SystemInfo
import com.priratec.properties.adapter.NewPropertyCommercialAdapter
import com.priratec.properties.bean.request.PropertyRequest
import com.priratec.properties.bean.response.PropertyCommercialBeanRsp
import com.priratec.properties.databinding.FragmentNewPropertyBinding
import com.priratec.properties.model.CommercialPropertyServiceViewModel
import com.priratec.util.ARouterUtils
import com.priratec.util.Constant.CollapsingToolbarLayoutState
import com.priratec.util.Constant.CollapsingToolbarLayoutState.COLLAPSED
import com.priratec.util.Constant.CollapsingToolbarLayoutState.EXPANDED
import com.priratec.util.Constant.CollapsingToolbarLayoutState.INTERNEDIATE
import com.priratec.util.dp2px

import app.listing.filter.FilterMediator
import app.listing.filter.FilterPage
import app.listing.filter.FilterPopup
import app.common.base.LiveEventBus
import app.common.base.SessionState
import app.property.filter.CommercialFilterBuilder

import java.math.BigDecimal
import java.util.HashMap

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Also acts as the FilterMediator handed to CommercialFilterBuilder, so the builder can call back
 * into onFilterRowsConfirmed and onFilterCleared.
 */
class NewCommercialPropertiesFragment : BaseListFragment<PropertyCommercialBeanRsp, NewPropertyCommercialAdapter, FragmentNewPropertyBinding>(),FilterMediator {


    /**
     * Resolved lazily through Koin, so it is first created when loadDbConfig or initObserve
     * touches it.
     */
    private val viewModel: CommercialPropertyServiceViewModel by viewModel()

    /**
     * Created with the fragment and returned by registerAdapter, so the base list and mAdapter
     * refer to this one instance.
     */
    private val propertyAdapter = NewPropertyCommercialAdapter()

    override fun getContentView(): Int {
        return R.layout.fragment_new_property
    }

    override fun registerAdapter(): NewPropertyCommercialAdapter {
        return propertyAdapter
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        // GridLayoutManager is a LinearLayoutManager, which setupScrollToTop relies on when it
        // casts the layout manager.
        return GridLayoutManager(this.requireContext(),2)
    }

    /**
     * Assigned in initViewEvent. The pick-list observers, the filter popup callbacks and
     * buildFilteredRequest all read it, so none of them may fire before that assignment.
     */
    private lateinit var propertyFilterController: CommercialFilterBuilder
    /**
     * Filter state read by every page request. An empty array means no location restriction is put
     * into the request.
     */
    private var locations: Array<String> = arrayOf()


    /**
     * Replaced wholesale by the building-age popup's confirm, or by an empty array when that popup
     * has no data.
     */
    private var buildingAges: Array<BigDecimal> = arrayOf()
    /**
     * Set from the "PropertyCommercialSearch" bus message and passed back to the search screen so
     * it can show the current term.
     */
    private var searchWords: String = ""

    // Showing one filter popup hides the others
    private fun bindFilterExclusivity(vararg popups: FilterPopup) {
        // Each popup's listener closes over its own index, so when popup 1 becomes visible and is
        // still showing, popups 0, 2 and 3 are hidden. Only one drop-down stays open.
        popups.forEachIndexed { index, popup ->
            popup.onVisibilityChangedListener = { visible ->
                if (visible) {
                    popups.forEachIndexed { otherIndex, otherPopup ->
                        if (index != otherIndex && popup.isShowing()) {
                            otherPopup.hide()
                        }
                    }
                }
            }
        }
    }

    /**
     * Every request starts at the given page with a fixed page size of 10. The filtered fields are
     * added afterwards by buildFilteredRequest.
     */
    private fun buildRequest(pageNumb: Int): PropertyRequest {
        return PropertyRequest(
            pagination = Pagination(pageNumb, 10)
        )
    }

    /**
     * The fragment's three state fields are written first, then the controller may add to or
     * change the request. Its returned request, not necessarily the same object, is what gets
     * sent.
     */
    private fun buildFilteredRequest(pageNumber: Int): PropertyRequest {
        val request = buildRequest(pageNumber)
        request.custom.buildingAge = buildingAges
        request.commercialPropertyC.locationC = locations
        request.custom.searchWords = searchWords
        // The controller applies the drop-down selections, so this must run after initViewEvent
        // has created it.
        return propertyFilterController.applyFilters(request)
    }

    private fun setupLocationFilter() {
        // The top row and the bottom bar both toggle the same popup, so either entry point opens
        // or closes one shared state.
        val locationFilterPopup: NewListingLocationFilterPopup = viewBinding.propertyLocationFilterWidget
        viewBinding.llLocation.setOnClickListener { v ->
            locationFilterPopup.setShown(!locationFilterPopup.isShowing())
        }
        viewBinding.bottomLocationLayout.setOnClickListener { v ->
            locationFilterPopup.setShown(!locationFilterPopup.isShowing())
        }
        // The session's search field mapping can switch the location filter off. A missing system
        // info, mapping, setting or enabled flag leaves it usable, because only an explicit false
        // matches.
        val info: SystemInfo? = SessionState.systemInfo
        val fields: SIRSearchFieldsMappingC? = info?.searchFieldsMappingC
        fields?.searchCommercialProperty?.let {
            it.forEach { field ->
                if ("Location__c" == field.field) {
                    // When disabled, both entry views are dimmed to 25% and their click listeners
                    // are replaced by a warning toast, so they no longer toggle the popup.
                    if (false == field.setting?.enabled) {
                        viewBinding.llLocation.isClickable = false;
                        viewBinding.llLocation.alpha = 0.25f;
                        viewBinding.llLocation.setOnClickListener {
                            ToastUtil.showWarningUtil(locationFilterPopup.getContext(),
                                locationFilterPopup.getResources().getString(com.priratec.common.R.string.filter_un_enable_tips)
                            )

                        };
                        viewBinding.bottomLocationLayout.isClickable = false;
                        viewBinding.bottomLocationLayout.alpha = 0.25f;
                        viewBinding.bottomLocationLayout.setOnClickListener {
                            ToastUtil.showWarningUtil(locationFilterPopup.getContext(),
                                locationFilterPopup.getResources().getString(com.priratec.common.R.string.filter_un_enable_tips)
                            )

                        };
                    }
                }
            }
        }
        // Tree data is loaded and the header views are bound even when the filter is disabled.
        locationFilterPopup.applyTreeData()
        locationFilterPopup.bindViews(
            viewBinding.llLocation, viewBinding.tvLocation, viewBinding.iconLocation,
            viewBinding.tvBottomLocation, viewBinding.iconBottomLocation
        )
        // Confirm copies the popup's selected locations into the fragment state and reloads from
        // page one through onRefresh.
        locationFilterPopup.onConfirmListener = {
            val data: Array<String> = locationFilterPopup.filterData
            val currentLocations: Array<String> = data
            setLocations(currentLocations)
            onRefresh()
        }
        // Reset clears the state and the popup's selection but does not reload. The list changes
        // only on the next confirm or refresh.
        locationFilterPopup.onResetListener = {
            setLocations(arrayOf())
            locationFilterPopup.resetSelection()
        }
    }

    private fun loadDbConfig() {
        // Skipped when the fragment has no context, so the DB config query runs only while
        // attached.
        context?.let { 
            val viewModel = viewModel
            viewModel.queryDBConfigData(it)
        }
    }

    private fun applyFilterTopMargin(topMargin: Int) {
        // The -1 values are MATCH_PARENT for both width and height. Each of the four popups gets
        // its own params object with the same top margin, so they sit just below the visible
        // header. For example, the margin is 240dp when expanded and 120dp when collapsed.
        val lParams: ConstraintLayout.LayoutParams = ConstraintLayout.LayoutParams(-1, -1)
        lParams.setMargins(0, topMargin, 0, 0)
        viewBinding.propertyFilterWidget.layoutParams = lParams
        val lParams2: ConstraintLayout.LayoutParams = ConstraintLayout.LayoutParams(-1, -1)
        lParams2.setMargins(0, topMargin, 0, 0)
        viewBinding.propertyTitleFilterWidget.layoutParams = lParams2
        val lParams3: ConstraintLayout.LayoutParams = ConstraintLayout.LayoutParams(-1, -1)
        lParams3.setMargins(0, topMargin, 0, 0)
        viewBinding.propertyBuildingAgeFilterWidget.layoutParams = lParams3
        val lParams4: ConstraintLayout.LayoutParams = ConstraintLayout.LayoutParams(-1, -1)
        lParams4.setMargins(0, topMargin, 0, 0)
        viewBinding.propertyLocationFilterWidget.layoutParams = lParams4
    }

    private fun setupScrollToTop() {
        // The cast throws if the RecyclerView has no layout manager yet, so this must run after
        // the base list has installed the grid.
        val layoutManager : LinearLayoutManager = recyclerView?.layoutManager as LinearLayoutManager
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Evaluated only when the scroll state changes, not on every pixel. For example,
                // once item 10 or later is the last visible one, the back-to-top button shows; at
                // position 9 it hides.
                if (layoutManager.findLastVisibleItemPosition() >= 10) viewBinding.icSticky.visibility =
                    View.VISIBLE
                else viewBinding.icSticky.visibility = View.GONE
            }
        })
        viewBinding.icSticky.setOnClickListener { v: View?->
            recyclerView?.smoothScrollToPosition(0)
        }
    }

    private fun initObserve() {
        // Success shows the total count toast and hands the records to the base list. Missing data
        // passes null to setPageData. No connection shows the no-network page. Any other state
        // falls through to an optional error toast and the error page.
        viewModel.propertyLiveData.observe(this) { response: BaseResp<Array<PropertyCommercialBeanRsp>> ->
            when (response.dataState) {
                DataState.STATE_SUCCESS -> {
                    response.data?.listsize?.let {
                        showDataSizeToast(it.toInt())
                    }



                    val records: Array<PropertyCommercialBeanRsp>? = response.data?.dataobj
                    setPageData(records?.toMutableList())
                    return@observe
                }
                DataState.STATE_NOT_CONNECT -> {
                    loadPageNoNetWork()
                    return@observe
                }
                else -> {}
            }
            // Only a non-blank message is toasted. The error page is shown either way.
            if (response.msg?.isNotBlank() == true) {
                context?.let { ToastUtil.showErrorUtil(it, response.msg!!) }
            }
            loadPageError()
        }
        // Empty pick lists are ignored, so the controller keeps whatever developer or estate-type
        // items it had before.
        viewModel.pickListLiveData.observe(this) { pickLists: Array<PickListData> ->
            if (pickLists.isNotEmpty()) {
                propertyFilterController.setDeveloperItems(pickLists)
            }
        }
        viewModel.metaPickListLiveData.observe(this) { pickLists: Array<MetaPickListData> ->
            if (pickLists.isNotEmpty()) {
                propertyFilterController.setEstateTypeItems(pickLists)
            }
        }
    }

    override fun initListener() {
        viewBinding.ivCreate.setOnClickListener {
            val bundle = Bundle()
            // Tells the type screen that a commercial property is being created.
            bundle.putString("PropertyType", "Commercial")
            ARouterUtils.navigation("/properties/PropertyTypeActivity", bundle)
        }
        viewBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, vertical ->
            if (vertical == 0) {
                if (collapsingState != EXPANDED) {
                    collapsingState = EXPANDED
                    viewBinding.llTop2.alpha = 0.0f
                    viewBinding.clTop.alpha = 1.0f
                    viewBinding.imageview2.alpha = 0.0f
                    viewBinding.tvPropertiesTitle.visibility = View.VISIBLE
                    // The popups' top margin follows the header height: 240dp here and 120dp when
                    // collapsed.
                    applyFilterTopMargin(this.requireContext().dp2px(240f))
                }
            } else {
                // Offsets are negative while collapsing, so the absolute value is compared to the
                // total range.
                if (Math.abs(vertical) >= appBarLayout.totalScrollRange) {
                    // Collapsed
                    if (collapsingState != COLLAPSED) {
                        viewBinding.llTop2.alpha = 1f
                        collapsingState = COLLAPSED
                        viewBinding.clTop.alpha = 0.0f
                        viewBinding.imageview2.alpha = 1f
                        viewBinding.tvPropertiesTitle.visibility = View.GONE
                        applyFilterTopMargin(this.requireContext().dp2px(120f))
                    }
                } else {
                    // Intermediate
                    if (collapsingState != INTERNEDIATE) {
                        if (collapsingState == COLLAPSED) {
                        }
                        viewBinding.tvPropertiesTitle.visibility = View.GONE
                        collapsingState = INTERNEDIATE
                    }
                    // Only the intermediate state fades every frame. For example, with a range of
                    // 400 and an offset of -100, llTop2 and imageview2 get alpha 0.25 and clTop
                    // gets 0.75. The popup margin keeps the value from the last end state.
                    viewBinding.llTop2.alpha =
                        Math.abs(vertical).toFloat() / appBarLayout.totalScrollRange
                    viewBinding.clTop.alpha =
                        1 - (Math.abs(vertical).toFloat() / appBarLayout.totalScrollRange)
                    viewBinding.imageview2.alpha =
                        Math.abs(vertical).toFloat() / appBarLayout.totalScrollRange
                }
            }
        })

        viewBinding.listingsSearch.setOnClickListener { v ->
            viewBinding.propertyFilterWidget.toggleVisibility(false)
            viewBinding.propertyLocationFilterWidget.setShown(false)
            viewBinding.propertyBuildingAgeFilterWidget.setIsShowing(false)
            viewBinding.propertyTitleFilterWidget.setShown(false)
            var bundle = Bundle()
            bundle.putBoolean("isCommercial", true)
            bundle.putString("PropertyHistoryActivityTAG", this.searchWords)
            ARouterUtils.navigation("/properties/PropertyHistoryActivity", bundle)
        }

        // The search screen's result arrives here. It replaces searchWords and reloads, so the
        // term joins every later request.
        LiveEventBus.get().with("PropertyCommercialSearch").observe(this
        ) { data ->
            searchWords = data.toString() ?: ""
            onRefresh()
        }
        mAdapter?.setOnItemClickListener(OnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            val bundle: Bundle = Bundle()
            // The row is looked up by the clicked position in the adapter's current data. Its id
            // and estate type go to the detail screen.
            val propertyType: String? = mAdapter!!.data[position].estateTypeC
            val id = mAdapter!!.data[position].id
            bundle.putString("recordId", id)
            bundle.putString("keyPropertyType", propertyType)
            // The skin chosen for the session decides which detail screen route is used.
            if (SessionState.isEu19Skin()) {
                ARouterUtils.navigation("/properties/eu19/EU19PropertyCommercialDetailActivity", bundle)
            } else {
                ARouterUtils.navigation("/properties/PropertyCommercialDetailActivity", bundle)
            }
        })
        viewBinding.tvListingChange.setOnClickListener { v: View? ->  showListingTypePicker(this.viewBinding.tvListingChange)
        }
    }

    override fun initViewEvent() {
        // Order matters: observers are registered before the controller exists, and the controller
        // is created before any popup tab or callback needs it.
        loadDbConfig()
        initObserve()
        setupScrollToTop()
        val dropFilterRes: NewPRFilterPopup = viewBinding.propertyFilterWidget
        val propertyTitleFilterPopup: PropertyTitleFilterPopup = viewBinding.propertyTitleFilterWidget
        val buildingAgeFilter: PropertyBuildingAgeFilterPopup = viewBinding.propertyBuildingAgeFilterWidget
        val locationFilterPopup: NewListingLocationFilterPopup = viewBinding.propertyLocationFilterWidget

        // Wired before the individual listeners below, which replace other callbacks but not
        // onVisibilityChangedListener.
        bindFilterExclusivity(dropFilterRes,propertyTitleFilterPopup, buildingAgeFilter,locationFilterPopup)
        propertyFilterController = CommercialFilterBuilder(this.requireContext(), this)

        // The "more" popup's tabs come from the controller's field pairs.
        dropFilterRes.setTabs(propertyFilterController.pairs.toTypedArray())
        dropFilterRes.onResetListener = {
            onFilterCleared()
        }
        // Before applying, every range in the five listed price, area and building-age fields is
        // checked. Each range whose lower bound is above its upper bound shows a toast and
        // increments flag. If flag is still 1, no range failed, so the popup closes and the list
        // reloads. Otherwise it stays open.
        dropFilterRes.onConfirmListener = {
            // Reject ranges whose lower bound exceeds the upper bound
            var flag = 1
            for (entry in propertyFilterController.selections) {
                if (entry.key.field == "Unit_Price_Of_Gross__c" || entry.key.field == "Unit_Price_Of_Saleable__c" || entry.key.field == "Select_Unit__rSaleable__c" || entry.key.field == "Select_Unit__rGross__c" ||entry.key.field == "CustomBuilding_Age__c") {
                    for (filterRow in entry.value) {
                        if (filterRow.data is RangeFilterPage.RangeData) {
                            // A range with either bound empty is open-ended and is not checked.
                            if ((filterRow.data as RangeFilterPage.RangeData).min2 != null && (filterRow.data as RangeFilterPage.RangeData).max2 != null) {
                                // For example, min2 = 500 and max2 = 200 shows "[label]-" plus the
                                // warning text and raises flag to 2.
                                if ((filterRow.data as RangeFilterPage.RangeData).min2!! > (filterRow.data as RangeFilterPage.RangeData).max2!!) {
                                    val tempStr = String.format(
                                        "[%s]-%s",
                                        entry.key.label,
                                        getString(R.string.warn_price)
                                    )
                                    ToastUtils.make().show(tempStr)
                                    flag++
                                }
                            }
                        }
                        if (filterRow.data is RangeFilter2Page.RangeData) {
                            if ((filterRow.data as RangeFilter2Page.RangeData).minId != null && (filterRow.data as RangeFilter2Page.RangeData).maxId != null) {
                                // The same check for the second range page type, which compares
                                // the chosen minId and maxId instead of entered values.
                                if ((filterRow.data as RangeFilter2Page.RangeData).minId!! > (filterRow.data as RangeFilter2Page.RangeData).maxId!!) {
                                    val tempStr2 = String.format(
                                        "[%s]-%s",
                                        entry.key.label,
                                        getString(R.string.warn_price)
                                    )
                                    ToastUtils.make().show(tempStr2)
                                    flag++
                                }
                            }
                        }

                    }
                }
            }
            if (flag == 1) {
                dropFilterRes.hide()
                onRefresh()
            }
        }

        // Closing the popup, whether by confirm or otherwise, pushes the current selections back
        // into the controller through onFilterRowsConfirmed.
        dropFilterRes.onDismissListener = {
            onFilterRowsConfirmed(propertyFilterController.selections)
        }

        dropFilterRes.bindViews(
            viewBinding.llMore, viewBinding.tvMore, viewBinding.iconMore,
            viewBinding.tvBottomMore, viewBinding.iconBottomMore
        )
        viewBinding.llMore.setOnClickListener {
            dropFilterRes.toggleVisibility(!dropFilterRes.isShowing())
        }

        viewBinding.bottomMoreLayout.setOnClickListener {
            dropFilterRes.toggleVisibility(!dropFilterRes.isShowing())

        }

        // Confirming without data clears the building-age restriction. Otherwise the popup's
        // values replace it. Both reload.
        buildingAgeFilter.onConfirmListener = {
            if (buildingAgeFilter.filterData == null) {
                setBuildingAges(arrayOf())
                onRefresh()
            } else {
                setBuildingAges(buildingAgeFilter.filterData!!.value)
                onRefresh()
            }
        }
        // Reset only clears the inputs. The stored buildingAges and the list stay unchanged until
        // the next confirm.
        buildingAgeFilter.onResetListener = {
            buildingAgeFilter.clearInputs()
        }
        viewBinding.llBuildingAge.setOnClickListener { v: View? ->
            buildingAgeFilter.setIsShowing(!buildingAgeFilter.isShowing())
        }

        viewBinding.bottomBuildingAge.setOnClickListener { v: View? ->
            buildingAgeFilter.setIsShowing(!buildingAgeFilter.isShowing())
        }


        // Same rule as for location: only an explicit false for "BuildingAge" dims both entry
        // views and swaps their clicks for a warning toast.
        val info: SystemInfo? = SessionState.systemInfo
        val fields: SIRSearchFieldsMappingC? = info?.searchFieldsMappingC
        fields?.searchCommercialProperty?.let {
            it.forEach { field ->
                if ("BuildingAge" == field.field) {
                    if (false == field.setting?.enabled) {
                        viewBinding.llBuildingAge.isClickable = false;
                        viewBinding.llBuildingAge.alpha = 0.25f;
                        viewBinding.llBuildingAge.setOnClickListener {
                            ToastUtil.showWarningUtil(
                                buildingAgeFilter.getContext(),
                                buildingAgeFilter.getResources()
                                    .getString(com.priratec.common.R.string.filter_un_enable_tips)
                            )

                        };
                        viewBinding.bottomBuildingAge.isClickable = false;
                        viewBinding.bottomBuildingAge.alpha = 0.25f;
                        viewBinding.bottomBuildingAge.setOnClickListener {
                            ToastUtil.showWarningUtil(
                                buildingAgeFilter.getContext(),
                                buildingAgeFilter.getResources()
                                    .getString(com.priratec.common.R.string.filter_un_enable_tips)
                            )

                        };
                    }
                }
            }
        }

        buildingAgeFilter.setStyledViews(
            viewBinding.llBuildingAge,
            viewBinding.tvBuildingAge,
            viewBinding.iconBuildingAge,
            viewBinding.tvBottomBuildingAge,
            viewBinding.iconBottomBuildingAge
        )
        // The title filter is not used on this screen. Its header entries and popup are hidden,
        // while its popup stays in the exclusivity group.
        viewBinding.llTitle.visibility = View.GONE

        viewBinding.bottomTitleLayout.visibility = View.GONE
        viewBinding.tvTitle.visibility = View.GONE

        // Labels the listing-type switch with the current type. showListingTypePicker can switch
        // to residential.
        viewBinding.tvListingChange.text = "Commercial"
        viewBinding.propertyTitleFilterWidget.visibility = View.GONE

        setupLocationFilter()

        // Adding or deleting a commercial property elsewhere reloads this list so it shows the
        // change.
        LiveEventBus.get().with("isAddCommercialProperty").observe(this) {
            onRefresh()
        }

        LiveEventBus.get().with("isDeleteCommercialProperty").observe(this) {
            onRefresh()
        }

    }

    /**
     * Called by the base list for each page. Every page, including later ones, carries the current
     * filters.
     */
    override fun loadPage(mCurrentPage: Int) {
        val request = buildFilteredRequest(mCurrentPage)
        viewModel.getCommercialPropertyList(request)
    }

    /**
     * Stores the selections in the controller. The next loadPage picks them up through
     * applyFilters.
     */
    override fun onFilterRowsConfirmed(filterRows: HashMap<FilterData, Array<FilterRow>>) {
        propertyFilterController.applySelections(filterRows)
    }

    /**
     * These FilterMediator callbacks have no effect on this screen.
     */
    override fun showFilterPage(filterPage: FilterPage, queryFields: String) = Unit

    override fun onFilterRowsUpdated(filterRows: HashMap<FilterData, Array<FilterRow>>) = Unit

    override fun onFilterRowClick(filterRow: FilterRow) = Unit

    /**
     * Clears the controller's selections without reloading. The list changes on the next confirm
     * or refresh.
     */
    override fun onFilterCleared() {
        propertyFilterController.resetAll()
    }

    companion object {
        /**
         * Attaches an empty arguments bundle. The fragment reads no arguments.
         */
        fun createInstance(): NewCommercialPropertiesFragment {
            val fragment = NewCommercialPropertiesFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    fun getBuildingAges(): Array<BigDecimal> {
        return buildingAges
    }

    fun setBuildingAges(buildingAge: Array<BigDecimal>) {
        buildingAges = buildingAge
    }

    fun getLocations(): Array<String> {
        return locations
    }

    fun setLocations(locations: Array<String>) {
        this.locations = locations
    }

    /**
     * Starts as null, so the first offset event always applies the full changes of whichever state
     * it lands in.
     */
    private var collapsingState: CollapsingToolbarLayoutState? = null

    fun showListingTypePicker(view: View) {
        // Shows a two-item list attached to the given view. Only choosing "Residential" (position
        // 0) posts 0 on "newPropertyChange". Choosing "Commercial", the current type, does
        // nothing.
        XPopup.Builder(context).atView(view).hasShadowBg(false).asAttachList(
            arrayOf<String>("Residential", "Commercial"),
            null,
            { position: Int, text: String ->
                if (position == 0) {
                    LiveEventBus
                        .get()
                        .with("newPropertyChange", Int::class.java)
                        .postValue(0)
                }
            },
            R.layout.base_pop_view,
            R.layout.base_pop_item
        ).show()
    }
}
