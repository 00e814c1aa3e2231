/*
 * Builds the listing-search filter pages from a bundled JSON field list, adjusts them with session
 * settings, fills their options from server pick lists, and turns the user's picks into a listing
 * query. At construction, loadFilterData parses and filters the field definitions, and
 * buildFilterPages makes one page per remaining field, keeping references to the pages whose
 * options arrive later. applyMetaPickLists and applyPickLists route rows to those pages by field
 * key. applyMetaPickLists then calls applyDefaultSelections, which preselects currency and listing
 * statuses and reports them to the mediator. fillQueryRequest copies each collected selection into
 * the request by field name.
 */
package app.filter

import android.content.Context
import android.view.View
import app.common.base.SessionState
import app.listing.filter.FilterMediator
import app.listing.filter.FilterPageGroup
import app.listing.filter.PickListFilterBuilder
import app.listing.filter.data.CheckBoxFilterData
import com.priratec.common.R
import com.priratec.common.bean.FilterData
import com.priratec.common.business.listing.bean.request.QueryListingsReqData
import com.priratec.common.db.FilterRow
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.db.entities.toFilterRows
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
import com.priratec.common.utils.DataUnit
import com.priratec.common.utils.GetGsonDataUtil
import com.priratec.util.Constant

/**
 * The mediator receives search-button clicks from keyword and lookup pages, and the default rows
 * pushed by applyDefaultSelections.
 */
class ListingFilterPanel(
    val context: Context,
    val mediator: FilterMediator
) : FilterPageGroup() {

    /**
     * Each of these page references stays null unless the JSON holds a field with the matching
     * type and field name. The later apply methods then skip that page through the ?. calls.
     */
    private var titlePage: SingleCheckFilterPage? = null
    private var currencyPage: SingleCheckFilterPage? = null
    private var segmentPage: SingleCheckFilterPage? = null
    private var towerTypePage: SingleCheckFilterPage? = null
    private var completionStatusPage: SingleCheckFilterPage? = null
    private var facingPage: SingleCheckFilterPage? = null
    private var furnishingPage: MultiCheckFilterPage? = null
    private var unitFeaturesPage: MultiCheckFilterPage? = null
    private var transportationPage: MultiCheckFilterPage? = null
    private var listingStatusPage: MultiCheckFilterPage? = null
    private var viewTypesPage: MultiCheckFilterPage? = null
    private var propertyTypePage: MultiCheckFilterPage? = null
    /**
     * Facility tree pages are matched by field name in buildFilterPages, and applyPickLists fills
     * each one from its own pick-list group.
     */
    private var listingFacilitiesPage: TreeSelectPage<PickListData>? = null
    private var propertyFacilitiesPage: TreeSelectPage<PickListData>? = null
    private var towerFacilitiesPage: TreeSelectPage<PickListData>? = null
    private var selectGroupPage: MultiCheckwCountFilterPage? = null
    /**
     * Holds only "number-range" pages, not "number-range-2" ones. Every page in this set gets the
     * unit-of-measurement rows in applyMetaPickLists.
     */
    private val rangePages = hashSetOf<RangeFilterPage>()
    /**
     * Public; each call to applyMetaPickLists clears and refills it, so a second call with the
     * same data gives the currency page every row once.
     */
    val currencyRows: MutableList<FilterRow> = arrayListOf()
    /**
     * These three maps are keyed by page label, so two fields with the same label leave only the
     * later page in the map. Pages whose label is null are not added.
     */
    private val keywordPages = hashMapOf<String, SearchBoxFilterPage>()
    private val agentPages = hashMapOf<String, SearchBoxAgentPage>()
    private val checkBoxPages = hashMapOf<String, MultiCheckFilterPage>()
    /**
     * Holds the full parsed field list, including fields that were marked hidden. loadFilterData
     * changes the entries in place.
     */
    private var filterData: List<FilterData> = mutableListOf()

    /**
     * Pages are built once, during construction. The order of pairs follows the JSON order, with
     * hidden fields left out.
     */
    init {
        pairs = buildFilterPages()
    }

    /**
     * Maps each visible field definition to a (label, page) pair. The field's "type" string picks
     * the page class, and the field name is stored as the page tag.
     */
    private fun buildFilterPages(): List<Pair<String, View>> {
        val resources = context.resources
        return loadFilterData().map { item ->

            when (item.type) {
                "checkbox-list" -> {
                    // Check-box pages are registered in checkBoxPages by label. Only some of them
                    // are kept as named references. Balcony and sole-agent type take fixed labels
                    // from string arrays right away. Furnishing and listing status are filled in
                    // applyMetaPickLists, and the remaining named ones in applyPickLists.
                    item.label to MultiCheckFilterPage(context).also { page ->
                        page.tag = item.field
                        item.label?.let {
                            page.title = it
                            checkBoxPages[it] = page
                        }
                        when (item.field) {
                            "Select_Property__rTransportation__c" -> transportationPage = page
                            "Furnishing_Type__c" -> furnishingPage = page
                            "Listing_Status__c" -> listingStatusPage = page
                            "Select_Unit__rBalcony__c" -> {
                                // Each balcony string becomes a row whose id and displayed text
                                // are the same. fillQueryRequest later turns these ids into
                                // numbers.
                                page.setLabels(
                                    resources.getStringArray(R.array.list_filter_balcony_array)
                                        .map { FilterRow(it, it) }
                                        .toTypedArray()
                                )
                            }

                            "Select_Unit__rProperty_Type__c" -> propertyTypePage = page
                            "Select_Unit__rFeatures__c" -> unitFeaturesPage = page
                            "Select_Unit__rView_Types__c" -> viewTypesPage = page
                            "Listing_SA_Type__c" -> {
                                page.setLabels(resources.getStringArray(R.array.list_filter_sole_agent_array).map {
                                    FilterRow(it, it)
                                }.toTypedArray())
                            }
                        }
                    }
                }

                "date" -> {
                    item.label to DateFilterPage(context).apply {
                        tag = item.field
                        item.label?.let { title = it }
                        item.hint?.let { hint = it }
                    }
                }

                "text" -> {
                    item.label to InputFilterPage(context).apply {
                        tag = item.field
                        item.label?.let { title = it }
                        item.hint?.let { hint = it }
                    }
                }

                "facilities-multiple" -> {
                    // The facility field names decide which of the three tree references the page
                    // fills. Any other "facilities-multiple" field still gets a page, but no pick
                    // lists are routed to it.
                    item.label to TreeSelectPage<PickListData>(context).apply {
                        tag = item.field
                        item.label?.let { title = it }
                        when (item.field) {
                            "Facilities__c" -> {
                                listingFacilitiesPage = this
                            }

                            "Select_Property__rFacilities1__c" -> {
                                propertyFacilitiesPage = this
                            }

                            "Select_Tower__rFacilities__c" -> {
                                towerFacilitiesPage = this
                            }
                        }
                    }
                }

                "keyword" -> {
                    // The search callback, and the page's entry in keywordPages, are set only when
                    // the label is non-null.
                    item.label to SearchBoxFilterPage(context).apply {
                        tag = item.field
                        item.label?.let {
                            title = it
                            keywordPages[it] = this
                            // The clicked page's own view is passed along with the page the
                            // callback provides, so the mediator can show that page for this one.
                            this.onSearchClicked = { page ->
                                mediator.showFilterPage(this, page)
                            }
                        }
                        item.hint?.let { hint = it }
                    }
                }

                "lookup" -> {
                    // Lookup fields reuse the keyword wiring, but with the agent search page and
                    // the agentPages map.
                    item.label to SearchBoxAgentPage(context).apply {
                        tag = item.field
                        item.label?.let {
                            title = it
                            agentPages[it] = this
                            this.onSearchClicked = { page ->
                                mediator.showFilterPage(this, page)
                            }
                        }
                        item.hint?.let { hint = it }
                    }
                }

                "number-range" -> {
                    // The min and max bounds come straight from the JSON definition. The unit rows
                    // are added later through rangePages.
                    item.label to RangeFilterPage(context).also { page ->
                        page.tag = item.field
                        page.min = item.min
                        page.max = item.max
                        item.label?.let { page.title = it }
                        rangePages.add(page)
                    }
                }

                "number-range-2" -> {
                    // This variant is not put in rangePages, so it gets no unit rows.
                    // fillQueryRequest reads its data as RangeFilter2Page.RangeData.
                    item.label to RangeFilter2Page(context).also { page ->
                        page.tag = item.field
                        page.min = item.min
                        page.max = item.max
                        item.label?.let { page.title = it }
                    }
                }

                "radio" -> {
                    item.label to SingleCheckFilterPage(context).also { page ->
                        page.tag = item.field
                        // Unlike the other branches, the title is assigned even when the label is
                        // null.
                        page.title = item.label
                        when (item.field) {
                            "Select_Tower__rTower_Type__c" -> towerTypePage = page
                            "Segment__c" -> segmentPage = page
                            "Select_Unit__rFacing__c" -> facingPage = page
                        }
                    }
                }

                "select-group" -> {
                    // Only one select-group page is kept. If several fields had this type,
                    // applyContactTags would fill only the last one built.
                    item.label to MultiCheckwCountFilterPage(context).apply {
                        tag = item.field
                        item.label?.let { title = it }
                        selectGroupPage = this
                    }
                }

                "select" -> {
                    item.label to SingleCheckFilterPage(context).also { page ->
                        page.tag = item.field
                        item.label?.let { page.title = it }
                        when (item.field) {
                            "Completion_Status_PF__c" -> completionStatusPage = page
                            "CurrencyIsoCode" -> {
                                currencyPage = page
                                // The currency page is the only page here on which
                                // setCancel(false) is called.
                                page.setCancel(false)
                            }

                            "Select_Property__rTitle__c" -> {
                                titlePage = page
                            }
                        }
                    }
                }

                "YesNoradio" -> {
                    item.label to YesNoFilterPage(context).also { page ->
                        page.tag = item.field
                        item.label?.let { page.title = it }
                        // initOptions runs after the title is set.
                        page.initOptions()
                    }
                }

                "switch" -> {
                    item.label to SwitchPage(context).also { page ->
                        page.tag = item.field
                        item.label?.let {
                            page.title = it
                        }
                    }
                }

                else -> item.label to SingleCheckFilterPage(context)
            }
        }
    }

    /**
     * Loads the field definitions, applies the server field mapping, and returns only the entries
     * not marked "hidden". The asset is parsed again on each call.
     */
    private fun loadFilterData(): List<FilterData> {
        // The result is kept in the filterData field, unfiltered. The loop below reuses that name
        // for each entry.
        filterData = GetGsonDataUtil.getSearchListingFilterData(
            "form-listing-search-fields_new.json",
            context
        )
        val result = mutableListOf<FilterData>()
        filterData.forEach { filterData ->
            // Server-side field mapping may override label and hint, or hide the field
            SessionState.systemInfo?.searchFieldsMappingC?.searchListing?.forEach { searchLising ->
                if (filterData.field == searchLising.field) {
                    // Each mapping entry whose field matches is applied in order, so a later match
                    // overrides an earlier one. An empty custom label keeps the JSON label.
                    searchLising.setting?.let { settings ->
                        settings.customLabel?.let {
                            if (it.isNotEmpty()) {
                                filterData.label = it
                            }
                        }
                    }
                    // A non-empty placeholder replaces the hint. An empty or null one leaves the
                    // hint unchanged.
                    searchLising.customCpnConfigC?.let { config ->
                        config.placeholder?.let {
                            if (it.isNotEmpty()) {
                                filterData.hint = searchLising.customCpnConfigC?.placeholder
                            }
                        }
                    }
                    // A mapping with enabled == false hides the field. A null enabled value keeps
                    // it.
                    searchLising.setting?.let { settings ->
                        if (settings.enabled == false) {
                            filterData.type = "hidden"
                        }
                    }
                }
            }
            // The new development filter is shown only when the company switch is on
            if (filterData.field == "New_Development__c") {
                // The ?: binds tighter than !=, so this reads as (switch ?: false) != true. The
                // field is hidden when the switch is false, null, or missing.
                if (SessionState.systemInfo?.raw?.companyR?.newDevelopmentSwitchC
                        ?: false != true
                ) {
                    filterData.type = "hidden"
                }
            }
            // Fields typed "hidden" directly in the JSON are dropped here as well.
            if (filterData.type == "hidden") return@forEach
            result.add(filterData)
        }
        return result
    }

    /**
     * Writes each collected selection into the given request and returns that same object. Fields
     * with no case in the when are ignored.
     */
    fun fillQueryRequest(request: QueryListingsReqData): QueryListingsReqData {
        // The result maps a key with a field name to the rows chosen for it. Each case reads page
        // as that list of rows.
        val checkResult = collectSelections()
        for (entry in checkResult.entries) {
            val key = entry.key
            val page = entry.value
            // Single-value cases written as "= page.firstOrNull()?.id" set null when the list is
            // empty. Cases wrapped in ?.let leave the existing request value alone. Writes through
            // selectUnitR?, selectPropertyR? or selectTowerR? do nothing when that object is null.
            when (key.field) {
                "CurrencyIsoCode" ->
                    request.listingC.currencyIsoCode = page.firstOrNull()?.id

                "Segment__c" ->
                    request.listingC.segmentC = page.firstOrNull()?.id

                "Tags__c" ->
                    if (page.isNotEmpty()) {
                        // Tags are written only when at least one is chosen. Other multi-value
                        // cases, such as furnishing, write an empty array instead.
                        request.listingC.tagsC = page.map { it.id }.toTypedArray()
                    }

                "Select_Tower__rTower_Type__c" -> request.listingC.selectTowerR?.towerTypeC =
                    page.firstOrNull()?.id

                "Select_Property__rTitle__c" ->
                    page.firstOrNull()?.let { row ->
                        request.listingC.selectPropertyR?.titleC = row.id
                    }

                "Unit_Price_Of_Saleable__c" -> {
                    // Range fields carry their bounds in the row's data. If the data is not a
                    // RangeFilterPage.RangeData, nothing is written. The unit goes to a separate
                    // measure field.
                    val row = page.firstOrNull()
                    if (row != null) {
                        val rangeData = row.data
                        if (rangeData is RangeFilterPage.RangeData) {
                            request.listingC.unitPriceOfSaleableC =
                                arrayOf(rangeData.min2, rangeData.max2)
                            request.listingC.saleableUnitPriceMeasurec = rangeData.unit2
                        }
                    }
                }

                "Unit_Price_Of_Gross__c" -> {
                    val row = page.firstOrNull()
                    if (row != null) {
                        val rangeData = row.data
                        if (rangeData is RangeFilterPage.RangeData) {
                            request.listingC.unitPriceOfGrossC =
                                arrayOf(rangeData.min2, rangeData.max2)
                            request.listingC.grossUnitPriceMeasurec = rangeData.unit2
                        }
                    }
                }

                "Select_Property__rPet_Friendly__c" -> request.listingC.selectPropertyR?.petFriendlyC =
                    page.firstOrNull()?.id

                "Furnishing_Type__c" -> request.listingC.furnishingTypeC =
                    page.map { it.id }.toTypedArray()

                "Listing_Status__c" -> request.listingC.listingStatusC =
                    page.map { it.id }.toTypedArray()

                "Lot__c" -> {
                    val row = page.firstOrNull()
                    if (row != null) {
                        val rangeData = row.data
                        if (rangeData is RangeFilterPage.RangeData) {
                            request.listingC.selectUnitR?.lotC =
                                arrayOf(rangeData.min2, rangeData.max2)
                            request.listingC.selectUnitR?.lotMeasureC = rangeData.unit2
                        }
                    }
                }

                "Select_Property__rFacilities1__c" -> request.listingC.selectPropertyR?.facilitiesC =
                    page.map { it.id }.toTypedArray()

                "Select_Unit__rUnit_Number__c" -> request.listingC.selectUnitR?.unitNumberC =
                    page.firstOrNull()?.id

                "Select_Unit__rFloor_Alias__c" -> request.listingC.selectUnitR?.floorAliasC =
                    page.firstOrNull()?.id

                "Facilities__c" -> request.listingC.facilitiesC =
                    page.map { it.id }.toTypedArray()

                "Completion_Status_PF__c" -> request.listingC.selectUnitR?.completionStatusPFC =
                    page.map { it.id }.toTypedArray()

                "Register__c" ->
                    page.firstOrNull()?.let { row ->
                        request.listingC.registerC = row.id == "Yes"
                    }

                "Select_Unit__rFeatures__c" -> request.listingC.selectUnitR?.featuresC =
                    page.map { it.id }.toTypedArray()

                "Select_Unit__rView_Types__c" -> request.listingC.selectUnitR?.viewTypesC =
                    page.map { it.id }.toTypedArray()

                "Select_Unit__rProperty_Type__c" -> request.listingC.selectUnitR?.propertyTypeC =
                    page.map { it.id }.toTypedArray()

                "Select_Tower__rFacilities__c" -> request.listingC.selectTowerR?.facilitiesC =
                    page.map { it.id }.toTypedArray()

                "Is_Cooperate__c" ->
                    page.firstOrNull()?.let { row ->
                        request.listingC.cooperateC = row.id == "Yes"
                    }

                "Select_Unit__rFacing__c" -> request.listingC.selectUnitR?.facingC =
                    page.firstOrNull()?.id

                "Select_Unit__rSaleable__c" -> {
                    val row = page.firstOrNull()
                    if (row != null) {
                        val rangeData = row.data
                        if (rangeData is RangeFilterPage.RangeData) {
                            request.listingC.selectUnitR?.saleableC =
                                arrayOf(rangeData.min2, rangeData.max2)
                            request.listingC.selectUnitR?.saleableMeasurec = rangeData.unit2
                        }
                    }
                }

                "Select_Unit__rGross__c" -> {
                    val row = page.firstOrNull()
                    if (row != null) {
                        val rangeData = row.data
                        if (rangeData is RangeFilterPage.RangeData) {
                            request.listingC.selectUnitR?.grossC =
                                arrayOf(rangeData.min2, rangeData.max2)
                            request.listingC.selectUnitR?.grossMeasurec = rangeData.unit2
                        }
                    }
                }

                "SSD__c" -> {
                    page.firstOrNull()?.let {
                        // An SSD row with an empty id is skipped, so any earlier value stays.
                        if (it.id.isNotEmpty()) request.listingC.sSDC = it.id
                    }
                }

                "Has_Swimming_Pool__c" -> {
                    page.firstOrNull()?.let { request.listingC.selectPropertyR?.numberOfSwimmingPoolC = it.id }
                }

                "Select_Property__rTransportation__c" -> request.listingC.selectPropertyR?.transportationC =
                    page.map { it.id }.toTypedArray()

                "Big_Landlord__c" -> page.firstOrNull()?.let {
                    request.custom.bigLandlordC = it.id == "Yes"
                }

                "Has_Carpark__c" -> request.listingC.selectUnitR?.carParkNumberC =
                    page.firstOrNull()?.id

                "CustomStreet_Address__c" -> request.custom.streetAddressC = page.firstOrNull()?.id

                "With_SPV__c" -> page.firstOrNull()?.let {
                    request.listingC.withSPVC = it.id == "Yes"
                }

                "Listing_SA_Type__c" -> {
                    request.listingC.listingSATypeC = page.map { it.id }.toTypedArray()
                }

                "Have_Keys__c" -> {
                    page.firstOrNull()?.let {
                        request.listingC.haveKeysC = it.id == "Yes"
                    }
                }

                "Select_Tower__rName" -> request.listingC.selectTowerR?.name = page.firstOrNull()?.id

                "Select_Unit__rBalcony__c" -> {
                    // Each balcony id has its "+" removed before it is parsed, so "3+" becomes 3.
                    // An empty id becomes a null entry in the array.
                    request.listingC.selectUnitR?.balconyC = page.map {
                        if (it.id.isNotEmpty()) {
                            it.id.replace("+", "").toInt()
                        } else {
                            null
                        }
                    }.toTypedArray()
                }

                "Select_Property__rName" -> {
                    request.listingC.selectPropertyR?.name = page.firstOrNull()?.id
                }

                "HK_UniqueID_Formule__c" -> {
                    request.listingC.hkUniqueIDFormuleC = page.firstOrNull()?.id
                }

                "New_Development__c" -> {
                    request.listingC.selectPropertyR?.newDevelopmentC = page.firstOrNull()?.id
                }

                "Select_Unit__rName" -> {
                    request.listingC.selectUnitR?.name = page.firstOrNull()?.id
                }

                "Is_New_Launch__c" -> {
                    request.listingC.selectPropertyR?.newLaunchC = page.firstOrNull()?.id
                }

                "CustomBuilding_Age__c" -> {
                    // Building age uses the second range page type and sends minIdValue and
                    // maxIdValue, with no unit.
                    page.firstOrNull()?.let { row ->
                        val rangeData = row.data
                        if (rangeData is RangeFilter2Page.RangeData) {
                            request.custom.buildingAgeC =
                                arrayOf(rangeData.minIdValue, rangeData.maxIdValue)
                        }
                    }
                }

                "CustomLandlordInfo" -> {
                    request.custom.landlordInfo = page.firstOrNull()?.id
                }

                "CustomAgentId" -> {
                    request.custom.agentId = page.firstOrNull()?.id
                }

                "PrimaryAgentOnly" -> {
                    page.firstOrNull()?.let { request.custom.primaryAgentOnly = it.id == "Yes" }
                }


            }
        }
        return request
    }


    /**
     * Routes meta pick-list rows to the single-check and check-box pages by "Object,Field" key. It
     * sends unit rows to every range page, then applies the defaults. Rows for which toFilterRow
     * returns null are dropped.
     */
    fun applyMetaPickLists(data: Array<MetaPickListData>) {
        val segmentRows = arrayListOf<FilterRow>()
        val towerTypeRows = arrayListOf<FilterRow>()
        val unitMeasurRows = arrayListOf<FilterRow>()
        val furnishingRows = arrayListOf<FilterRow>()
        val listingStatusRows = arrayListOf<FilterRow>()
        val completionStatusRows = arrayListOf<FilterRow>()
        // currencyRows is cleared here so repeated calls replace the currency options. The local
        // lists are rebuilt on each call anyway.
        currencyRows.clear()

        val filterList = setOf("Inactive", "Duplicate", "Closed - Import")

        data.map { item ->
            val row = item.toFilterRow()
            when (item.key) {
                "Listing__c,CurrencyIsoCode" -> row?.let { currencyRows.add(it) }
                "Listing__c,Segment__c" -> row?.let { segmentRows.add(it) }
                "Tower__c,Tower_Type__c" -> row?.let { towerTypeRows.add(it) }
                "Unit__c,Completion_Status_PF__c" -> row?.let { completionStatusRows.add(it) }
                "Unit__c,Unit_Of_Measurement__c" -> row?.let { unitMeasurRows.add(it) }
                "Listing__c,Furnishing_Type__c" -> row?.let { furnishingRows.add(it) }
                "Listing__c,Listing_Status__c" -> {
                    // Inactive, duplicate and imported-closed statuses are not offered
                    if (row?.displayedValue in filterList) {
                    } else {
                        // Only statuses outside filterList reach the listing status page. A null
                        // row also falls through to here, and ?.let skips it.
                        row?.let { listingStatusRows.add(it) }
                    }
                }
            }
        }

        // All "number-range" pages share the same unit rows. addRows is called on each call to
        // this method.
        unitMeasurRows.toTypedArray().let { rows ->
            rangePages.forEach { it.addRows(rows) }
        }
        currencyPage?.setLabels(currencyRows.toTypedArray())
        segmentPage?.setLabels(segmentRows.toTypedArray())
        towerTypePage?.setLabels(towerTypeRows.toTypedArray())
        furnishingPage?.setLabels(furnishingRows.toTypedArray())
        listingStatusPage?.setLabels(listingStatusRows.toTypedArray())
        completionStatusPage?.setLabels(completionStatusRows.toTypedArray())
        // This must run after currencyRows is refilled above. Otherwise the company currency could
        // not match any row, and no currency would be preselected.
        applyDefaultSelections()
    }

    /**
     * Builds a flat row list for the select-group page. Each group gets a header row with an empty
     * id and the group name, and that group's check boxes follow it. Group order follows HashMap
     * key order, not input order.
     */
    private fun applyContactTags(pickLists: Array<PickListData>) {

        val rows = arrayListOf<FilterRow>()
        val data = hashMapOf<String, MutableList<CheckBoxFilterData>>()

        pickLists.forEach {
            if (it.filterFieldasC == "ContactTags__c") {
                // groupData adds each pick list into the map, keyed by group, as
                // CheckBoxFilterData entries.
                PickListFilterBuilder.groupData(it, data)
            }
        }

        // Each tag group is followed by its check boxes
        data.keys.iterator().forEach {
            val group = CheckBoxFilterData.CheckBoxGroup(it)
            rows.add(FilterRow("", it, data = group))
            data[it]?.forEach {
                // The cast expects groupData to store only CheckBox items under each key.
                val checkBox = it as CheckBoxFilterData.CheckBox
                rows.add(FilterRow(checkBox.id!!, checkBox.label!!, data = checkBox))
            }
        }

        selectGroupPage?.setItems(rows.toTypedArray())
    }

    /**
     * Sorts the general pick lists by their combined object-and-field key and hands each group to
     * its page. Entries with any other key are ignored.
     */
    fun applyPickLists(data: Array<PickListData>) {
        val viewTypesPickLists = arrayListOf<PickListData>()
        val propertyTypePickLists = arrayListOf<PickListData>()
        val facingPickLists = arrayListOf<PickListData>()
        val transportationPickLists = arrayListOf<PickListData>()
        val featuresPickLists = arrayListOf<PickListData>()
        val propertyFacilitiesPickLists = arrayListOf<PickListData>()
        val towerFacilitiesPickLists = arrayListOf<PickListData>()
        val listingFacilitiesPickLists = arrayListOf<PickListData>()
        val contactTagsPickLists = arrayListOf<PickListData>()
        val titlePickLists = arrayListOf<PickListData>()

        data.forEach {
            when (it.filterFieldasC) {
                "Unit__cView_Types__c" -> viewTypesPickLists.add(it)
                "Unit__cProperty_Type__c" -> propertyTypePickLists.add(it)
                "Unit__cFacing__c" -> facingPickLists.add(it)
                "Property__cTransportation__c" -> transportationPickLists.add(it)
                "Unit__cFeatures__c" -> featuresPickLists.add(it)
                "Property__cFacilities__c" -> propertyFacilitiesPickLists.add(it)
                "Tower__cFacilities__c" -> towerFacilitiesPickLists.add(it)
                "Listing__cFacilities__c" -> listingFacilitiesPickLists.add(it)
                "ContactTags__c" -> contactTagsPickLists.add(it)
                "Property__cTitle__c" -> titlePickLists.add(it)
            }
        }


        viewTypesPage?.setLabels(viewTypesPickLists.toFilterRows())
        propertyTypePage?.setLabels(propertyTypePickLists.toFilterRows())
        facingPage?.setLabels(facingPickLists.toFilterRows())
        transportationPage?.setLabels(transportationPickLists.toFilterRows())
        unitFeaturesPage?.setLabels(featuresPickLists.toFilterRows())
        // Each facility tree gets its group twice: once converted to tree data for display, and
        // once as the raw list.
        propertyFacilitiesPage?.setData(DataUnit.run { propertyFacilitiesPickLists.toTreeData() })
        propertyFacilitiesPage?.setAllPickListData(propertyFacilitiesPickLists)
        towerFacilitiesPage?.setData(DataUnit.run { towerFacilitiesPickLists.toTreeData() })
        towerFacilitiesPage?.setAllPickListData(towerFacilitiesPickLists)
        listingFacilitiesPage?.setData(DataUnit.run { listingFacilitiesPickLists.toTreeData() })
        listingFacilitiesPage?.setAllPickListData(listingFacilitiesPickLists)
        titlePage?.setLabels(titlePickLists.toFilterRows())
        // Contact tags go to the select-group page through applyContactTags, not through
        // setLabels.
        applyContactTags(contactTagsPickLists.toTypedArray())
    }

    /**
     * Preselects the company currency and a fixed set of listing statuses, then tells the mediator
     * about both. Without session info, no currency row can match, and the currency selection is
     * empty.
     */
    fun applyDefaultSelections() {
        // The company's currency is preselected
        val defaultCurrency = currencyRows.filter {
            it.id == SessionState.systemInfo?.raw?.companyR?.currencyIsoCode
        }

        currencyPage?.setSelection(defaultCurrency.toTypedArray())
        currencyPage?.getSelection()

        // Each status row takes the same string as both id and display text, plus the listing
        // status page title when the page exists.
        val listingStatusChecked = Constant.LISTING_STATUS_EU19_LIST.map {
            FilterRow(it, it, listingStatusPage?.title ?: "")
        }.toTypedArray()
        listingStatusPage?.setSelection(listingStatusChecked)

        val defaultSearchDatas = hashMapOf<FilterData, Array<FilterRow>>(FilterData("", "", "", "").let { it to listingStatusChecked })
        // The mediator is called twice, each time with a one-entry map: first with the listing
        // statuses, then with the currency rows.
        mediator.onFilterRowsUpdated(defaultSearchDatas)

        // These are the same currency rows as defaultCurrency, filtered again by the same rule.
        val rows = currencyRows.filter {
            it.id == SessionState.systemInfo?.raw?.companyR?.currencyIsoCode
        }.toTypedArray()
        mediator.onFilterRowsUpdated(hashMapOf<FilterData, Array<FilterRow>>(FilterData("", "", "", "").let { it to rows }))
    }
}
