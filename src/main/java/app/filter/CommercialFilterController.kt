/*
 * Builds the filter pages for commercial listing search, fills their options once picklist data
 * arrives, and copies the user's choices into a CommercialListingsRequest. On construction,
 * loadFilterData reads the field definitions from a JSON asset and adjusts them with the session's
 * company settings, and createFilterPages turns each remaining definition into a page. Pages that
 * later code must reach are kept in nullable fields and label-keyed maps while they are created.
 * applyMetaPickList and applyPickListData then supply the options, and refreshFilterState selects
 * the company currency and the default statuses and reports them to the FilterMediator.
 * applyFilters is then called to write the collected selections into a request.
 */
package app.filter

import android.content.Context
import android.view.View
import app.common.base.SessionState
import app.listing.filter.FilterMediator
import app.listing.filter.FilterPageGroup
import com.priratec.common.bean.FilterData
import com.priratec.common.db.FilterRow
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.db.entities.toFilterRows
import com.priratec.common.filter.Date2FilterPage
import com.priratec.common.filter.DateFilterPage
import com.priratec.common.filter.InputFilterPage
import com.priratec.common.filter.RangeFilter2Page
import com.priratec.common.filter.RangeFilterPage
import com.priratec.common.filter.SearchBoxAgentPage
import com.priratec.common.filter.SearchBoxFilterPage
import com.priratec.common.filter.SingleCheckFilterPage
import com.priratec.common.filter.SwitchPage
import com.priratec.common.filter.TreeSelectPage
import com.priratec.common.filter.YesNoFilterPage
import com.priratec.common.filter.multicheckpage.MultiCheckFilterPage
import com.priratec.common.filter.multicheckwcountpage.MultiCheckwCountFilterPage
import com.priratec.common.utils.GetGsonDataUtil
import com.priratec.util.Constant

/**
 * Page tags are set to each definition's field name, so the when branches in applyFilters only
 * match when those field strings line up with the JSON.
 */
class CommercialFilterController(val context: Context, val filterMediator: FilterMediator) :
    FilterPageGroup() {
    /**
     * These references are set inside createFilterPages only when a definition with the matching
     * field is visible, so they stay null if the field is missing or hidden; every later use goes
     * through ?. and becomes a no-op then.
     */
    private var listingStatusPage: MultiCheckFilterPage? = null
    private var unitActivityPage: MultiCheckFilterPage? = null
    private var propertyActivityPage: MultiCheckFilterPage? = null
    private var currencyPage: SingleCheckFilterPage? = null
    private var estateTypePage: SingleCheckFilterPage? = null

    /**
     * Holds only "number-range" pages; "number-range-2" pages are not added, so they never receive
     * measure rows from applyMetaPickList.
     */
    private val rangeFilterPages = HashSet<RangeFilterPage>()
    /**
     * Keyed by label, so two pages with the same label leave only the last one, and pages without
     * a label are never registered.
     */
    private val keywordPages = HashMap<String, SearchBoxFilterPage>()
    private val agentSearchPages = HashMap<String, SearchBoxAgentPage>()
    private val multiCheckPages = HashMap<String, MultiCheckFilterPage>()

    /**
     * Holds only the currency rows from the latest applyMetaPickList call; refreshFilterState
     * matches the company currency against it.
     */
    val filterRows: MutableList<FilterRow> = ArrayList()

    /**
     * Keeps the whole list read from the asset, hidden entries included; the entries themselves
     * are the same objects whose label, hint and type loadFilterData overwrites.
     */
    private var filterDataList: List<FilterData> = arrayListOf()

    /**
     * This block must stay below the field initializers, since Kotlin runs them in order; placed
     * above, the maps and page fields would be reset after createFilterPages had filled them.
     */
    init {
        pairs = createFilterPages()
    }

    /**
     * The request is mutated in place and the same instance is returned. Single-value fields take
     * the first selection's id, so an empty selection list writes null, while multi-value fields
     * take every id and an empty list writes an empty array. Keys not listed below are ignored.
     */
    fun applyFilters(req: CommercialListingsRequest): CommercialListingsRequest {
        for ((k, v) in collectSelections()) {
            when (k.field) {
                "CustomAgentId" -> {
                    req.custom.agentId = v.firstOrNull()?.id
                }

                "CustomLandlordInfo" -> {
                    req.custom.landlordInfo = v.firstOrNull()?.id
                }

                "CustomStreet_Address__c" -> {
                    req.custom.streetAddressC = v.firstOrNull()?.id
                }

                "Listing_Status__c" -> {
                    req.commercialListingC.listingStatusC = v.map { it.id }.toTypedArray()
                }

                "CurrencyIsoCode" -> {
                    req.commercialListingC.currencyIsoCode = v.firstOrNull()?.id
                }

                "Estate_Type__c" -> {
                    req.commercialListingC.estateTypeC = v.firstOrNull()?.id
                }

                "Select_Property__rName" -> {
                    // If selectPropertyR is null the assignment is skipped without error;
                    // selectTowerR below is accessed directly, not through ?.
                    req.commercialListingC.selectPropertyR?.name = v.firstOrNull()?.id
                }

                "Is_New_Launch__c" -> {
                    req.commercialListingC.selectPropertyR?.isNewLaunchC = v.firstOrNull()?.id
                }

                "Select_Property__rPermitted_Activity__c" -> {
                    req.commercialListingC.selectPropertyR?.permittedActivityc =
                        v.map { it.id }.toTypedArray()
                }

                "Select_Tower__rName" -> {
                    req.commercialListingC.selectTowerR.name = v.firstOrNull()?.id
                }

                "Select_Unit__rName" -> {
                    // Unlike the other single-value fields, the unit name is only written when a
                    // selection exists, so an empty list keeps whatever value the request already
                    // had.
                    v.firstOrNull()?.let {
                        req.commercialListingC.selectUnitR?.name = v.firstOrNull()?.id
                    }
                }

                "Select_Unit__rPermitted_Activity__c" -> {
                    req.commercialListingC.selectUnitR?.permittedActivity =
                        v.map { it.id }.toTypedArray()
                }

                "Select_Unit__rSaleable__c" -> {
                    // Only the first selection is read, and only when its data is a RangeData; the
                    // bounds become a two-element array, so min2 100 and max2 500 give [100, 500],
                    // and unit2 goes into the matching measure field.
                    v.firstOrNull()?.let {
                        if (it.data is RangeFilterPage.RangeData) {
                            val range = it.data as RangeFilterPage.RangeData
                            req.commercialListingC.selectUnitR?.saleable = arrayOf(range.min2, range.max2)
                            req.commercialListingC.selectUnitR?.saleableMeasure = range.unit2
                        }
                    }
                }

                "Select_Unit__rGross__c" -> {
                    v.firstOrNull()?.let {
                        if (it.data is RangeFilterPage.RangeData) {
                            val range = it.data as RangeFilterPage.RangeData
                            req.commercialListingC.selectUnitR?.gross = arrayOf(range.min2, range.max2)
                            req.commercialListingC.selectUnitR?.grossMeasure = range.unit2
                        }
                    }
                }

                "Select_Unit__rLettable__c" -> {
                    v.firstOrNull()?.let {
                        if (it.data is RangeFilterPage.RangeData) {
                            val range = it.data as RangeFilterPage.RangeData
                            req.commercialListingC.selectUnitR?.lettable =
                                arrayOf(range.min2, range.max2)
                            req.commercialListingC.selectUnitR?.lettableMeasure = range.unit2
                        }
                    }
                }

                "Unit_Price_Of_Saleable__c" -> {
                    v.firstOrNull()?.let {
                        if (it.data is RangeFilterPage.RangeData) {
                            val range = it.data as RangeFilterPage.RangeData
                            req.commercialListingC.unitPriceOfSaleableC = arrayOf(range.min2, range.max2)
                            req.commercialListingC.saleableUnitPriceMeasurec = range.unit2
                        }
                    }
                }

                "Unit_Price_Of_Gross__c" -> {
                    v.firstOrNull()?.let {
                        if (it.data is RangeFilterPage.RangeData) {
                            val range = it.data as RangeFilterPage.RangeData
                            req.commercialListingC.unitPriceOfGrossC = arrayOf(range.min2, range.max2)
                            req.commercialListingC.grossUnitPriceMeasurec = range.unit2
                        }
                    }
                }

                "Unit_Price_Of_Lettable__c" -> {
                    v.firstOrNull()?.let {
                        if (it.data is RangeFilterPage.RangeData) {
                            val range = it.data as RangeFilterPage.RangeData
                            req.commercialListingC.unitPriceOfLettableC = arrayOf(range.min2, range.max2)
                            req.commercialListingC.lettableUnitPriceMeasureC = range.unit2
                        }
                    }
                }

                "HK_UniqueID_Formule__c" -> {
                    req.commercialListingC.hkUniqueIDFormuleC = v.firstOrNull()?.id
                }
            }
        }
        return req
    }

    /**
     * Each visible definition maps to one (label, page) pair according to its type. Search pages
     * forward their search text to filterMediator.showFilterPage. A type not listed falls back to
     * a SingleCheckFilterPage with no tag or title, so applyFilters cannot match its selections by
     * field.
     */
    private fun createFilterPages(): List<Pair<String, View>> {
        val ap = context.resources

        val list = loadFilterData().map {
            when (it.type) {
                "facilities-multiple" -> Pair(it.label, TreeSelectPage<Any>(context).apply {
                    tag = it.field
                    it.label?.let { label -> title = label }
                })

                "lookup" -> Pair(it.label, SearchBoxAgentPage(context).apply {
                    tag = it.field
                    it.label?.let { label ->
                        title = label
                        // Registration and the search callback sit inside the label check, so a
                        // lookup page without a label is shown but never forwards searches.
                        agentSearchPages[label] = this
                        onSearchClicked = { text ->
                            filterMediator.showFilterPage(this, text)
                        }
                    }
                    it.hint?.let { text -> hint = text }
                })

                "select" -> Pair(it.label, SingleCheckFilterPage(context).apply {
                    // The currency page is the only page here given setCancel(false); the estate
                    // type page is just kept for applyMetaPickList.
                    when (it.field) {
                        "CurrencyIsoCode" -> {
                            currencyPage = this
                            setCancel(false)
                        }
                        "Estate_Type__c" -> estateTypePage = this
                    }
                    tag = it.field
                    it.label?.let { label -> title = label }
                })

                "switch" -> Pair(it.label, SwitchPage(context).apply {
                    tag = it.field
                    it.label?.let { label -> title = label }
                })

                "keyword" -> Pair(it.label, SearchBoxFilterPage(context).apply {
                    tag = it.field
                    it.label?.let { label ->
                        title = label
                        keywordPages[label] = this
                        onSearchClicked = { text ->
                            filterMediator.showFilterPage(this, text)
                        }
                    }
                    it.hint?.let { text -> hint = text }
                })

                "date-range" -> Pair(it.label, Date2FilterPage(context).apply {
                    title = it.label
                    tag = it.field
                })

                "YesNoradio" -> Pair(it.label, YesNoFilterPage(context).apply {
                    tag = it.field
                    it.label?.let { label -> title = label }
                    // initOptions runs after tag and title are assigned, inside the same apply
                    // block.
                    initOptions()
                })

                "number-range" -> Pair(it.label, RangeFilterPage(context).apply {
                    tag = it.field
                    // The range bounds come straight from the JSON definition; the measure rows
                    // are added later by applyMetaPickList.
                    min = it.min
                    max = it.max
                    it.label?.let { label -> title = label }
                    rangeFilterPages.add(this)
                })

                "date" -> Pair(it.label, DateFilterPage(context).apply {
                    tag = it.field
                    it.label?.let { label -> title = label }
                    it.hint?.let { text -> hint = text }
                })

                "text" -> Pair(it.label, InputFilterPage(context).apply {
                    tag = it.field
                    it.label?.let { label -> title = label }
                    it.hint?.let { text -> hint = text }
                })

                "radio" -> Pair(it.label, SingleCheckFilterPage(context).apply {
                    tag = it.field
                    title = it.label
                })

                "checkbox-list" -> Pair(it.label, MultiCheckFilterPage(context).apply {
                    tag = it.field
                    it.label?.let { label ->
                        title = label
                        multiCheckPages[label] = this
                    }
                    // Only these three checkbox fields are kept in named fields, which
                    // applyMetaPickList and applyPickListData fill with options.
                    when (it.field) {
                        "Listing_Status__c" -> listingStatusPage = this
                        "Select_Unit__rPermitted_Activity__c" -> unitActivityPage = this
                        "Select_Property__rPermitted_Activity__c" -> propertyActivityPage =
                            this
                    }
                })

                "select-group" -> Pair(it.label, MultiCheckwCountFilterPage(context).apply {
                    tag = it.field
                    it.label?.let { label -> title = label }
                })

                "number-range-2" -> Pair(it.label, RangeFilter2Page(context).apply {
                    tag = it.field
                    min = it.min
                    max = it.max
                    it.label?.let { label -> title = label }
                })

                else -> Pair(it.label, SingleCheckFilterPage(context))
            }
        }.toList()

        return list
    }

    // Applies the company's field settings (custom label, placeholder, disabled) and drops hidden fields
    private fun loadFilterData(): List<FilterData> {
        // The result also replaces filterDataList, so calling this again reloads the asset.
        filterDataList =
            GetGsonDataUtil.getSearchListingFilterData(
                "eu19/form-eu19-listing-search-fields_commercial.json",
                context
            )
        // The predicate changes each definition before deciding whether to keep it. When several
        // company mappings share a field, later ones overwrite the label and hint, and any one
        // with enabled set to false hides the field.
        return filterDataList.filter {
            val data = SessionState.systemInfo
            val searchCommercialListings =
                data?.searchFieldsMappingC?.searchCommercialListing
            searchCommercialListings?.forEach { searchCommercialListing ->
                if (it.field == searchCommercialListing.field) {
                    if (!searchCommercialListing.setting?.customLabel.isNullOrEmpty()) {
                        it.label =
                            searchCommercialListing.setting?.customLabel!!
                    }
                    if (!searchCommercialListing.customCpnConfigC?.placeholder.isNullOrEmpty()) {
                        it.hint =
                            searchCommercialListing.customCpnConfigC?.placeholder
                    }
                    if (searchCommercialListing.setting?.enabled == false) {
                        it.type = "hidden"
                    }
                }
            }
            // A null switch counts as off, so New_Development__c is hidden unless the company flag
            // is exactly true.
            if (it.field == "New_Development__c" &&
                SessionState.systemInfo?.raw?.companyR?.newDevelopmentSwitchC != true
            ) {
                it.type = "hidden"
            }
            it.type != "hidden"
        }
    }

    /**
     * Sorts metadata entries by key into currency, estate type, measure and status rows, dropping
     * entries whose toFilterRow gives null and ignoring other keys, then passes them to the pages.
     * It ends with refreshFilterState so the default selections are applied after the options
     * exist.
     */
    fun applyMetaPickList(arr: Array<MetaPickListData>) {
        val activities = ArrayList<FilterRow>()
        val status = ArrayList<FilterRow>()
        val estateTypes = ArrayList<FilterRow>()
        filterRows.clear()
        arr.forEach {
            val row = it.toFilterRow()
            when (it.key) {
                "Listing__c,CurrencyIsoCode" -> {
                    // Currency rows go into the shared filterRows list, which refreshFilterState
                    // later scans for the company default; it is cleared above, so repeated calls
                    // list each currency once.
                    row?.let { filterRows.add(row) }
                }

                "Commercial_Property__c,Estate_Type__c" -> {
                    row?.let { estateTypes.add(row) }
                }

                "Commercial_Unit__c,Lettable_Measure__c" -> {
                    row?.let { activities.add(row) }
                }

                "Commercial_Listing__c,Listing_Status__c" -> {
                    // Inside this let, it is the FilterRow, not the MetaPickListData; rows whose
                    // displayed value is Inactive, Duplicate or Closed - Import are left out of
                    // the status options.
                    row?.let {
                        if (it.displayedValue !in setOf(
                                "Inactive",
                                "Duplicate",
                                "Closed - Import"
                            )
                        ) {
                            status.add(row)
                        }
                    }
                }
            }
        }

        // Every number-range page gets the same array of lettable measure rows.
        rangeFilterPages.forEach { it.addRows(activities.toTypedArray()) }

        currencyPage?.setLabels(filterRows.toTypedArray())

        estateTypePage?.setLabels(estateTypes.toTypedArray())
        listingStatusPage?.setLabels(status.toTypedArray())
        refreshFilterState()
    }

    /**
     * Splits picklist entries by filterFieldasC into unit and property permitted activities; other
     * entries are ignored. It clears nothing itself, and setLabels is called even when a group is
     * empty.
     */
    fun applyPickListData(arr: Array<PickListData>) {
        val names1 = ArrayList<PickListData>()
        val names2 = ArrayList<PickListData>()

        arr.forEach {
            when (it.filterFieldasC) {
                "Commercial_Unit__cPermitted_Activity__cCommercial Unit" -> {
                    names1.add(it)
                }

                "Commercial_Unit__cPermitted_Activity__cSingle Property" -> {
                    names2.add(it)
                }
            }
        }

        unitActivityPage?.setLabels(names1.toFilterRows())
        propertyActivityPage?.setLabels(names2.toFilterRows())
    }

    /**
     * A currency row is selected when its id equals the company's currency code; if none match or
     * systemInfo is null, the currency selection is empty. The status selection always comes from
     * Constant.LISTING_STATUS_EU19_LIST, whether or not the status page exists.
     */
    fun refreshFilterState() {
        val selectedCurrency = ArrayList<FilterRow>()
        filterRows.forEach {
            if (it.id == SessionState.systemInfo?.raw?.companyR?.currencyIsoCode) {
                selectedCurrency.add(it)
            }
        }
        currencyPage?.setSelection(selectedCurrency.toTypedArray())
        currencyPage?.getSelection()

        val selectedStatus = Constant.LISTING_STATUS_EU19_LIST.map {
            // Each constant value is passed as both of the first two FilterRow arguments, with the
            // status page title, or an empty string, as the third.
            FilterRow(it, it, listingStatusPage?.title ?: "")
        }.toTypedArray()
        listingStatusPage?.setSelection(selectedStatus)

        // The mediator is told twice, currency first and then status, each as a one-entry map.
        filterMediator.onFilterRowsUpdated(hashMapOf(Pair(FilterData("", "", "", ""), selectedCurrency.toTypedArray())))
        filterMediator.onFilterRowsUpdated(hashMapOf(Pair(FilterData("", "", "", ""), selectedStatus)))
    }
}
