/*
 * Builds the listing-search filter pages from a JSON field list and turns the user's choices into
 * a listings query. Construction loads the field definitions, adjusts or drops them using the
 * session's search-field settings, and creates one page per remaining field, keeping typed
 * references to the pages that need options later. Option rows arrive afterwards through
 * populateMetaPickLists and populatePickLists, which fill those pages. The meta call then resets
 * the currency and listing-status selections through refreshFilterSelections. applyFilters copies
 * the current selections onto a QueryListingsReqData, keyed by each field's API name.
 */
package app.listing.filter

import android.content.Context
import android.view.View
import app.common.base.SessionState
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
import app.listing.filter.data.CheckBoxFilterData
import com.priratec.common.filter.multicheckwcountpage.MultiCheckwCountFilterPage
import com.priratec.common.utils.DataUnit
import com.priratec.common.utils.GetGsonDataUtil
import com.priratec.util.Constant

/**
 * Each page's tag is set to its field's API name; applyFilters matches on these field names. The
 * mediator opens search pages and receives the default selections.
 */
class ListingFilterController(
    val context: Context,
    val iFilterMediator: FilterMediator
) : FilterPageGroup() {

    /**
     * These typed references are null until the page for that field is built, and stay null when
     * the JSON omits the field or it is hidden. The populate methods use `?.` on them, so a
     * missing page just gets no options.
     */
    private var currencyPage: SingleCheckFilterPage? = null
    private var segmentPage: SingleCheckFilterPage? = null
    private var towerTypePage: SingleCheckFilterPage? = null
    private var furnishingTypePage: MultiCheckFilterPage? = null
    private var listingStatusPage: MultiCheckFilterPage? = null
    private var completionStatusPage: SingleCheckFilterPage? = null

    private var titlePage: SingleCheckFilterPage? = null
    private var facingPage: SingleCheckFilterPage? = null
    private var propertyTypePage: MultiCheckFilterPage? = null
    private var featuresPage: MultiCheckFilterPage? = null
    private var viewTypesPage: MultiCheckFilterPage? = null
    private var transportationPage: MultiCheckFilterPage? = null

    private var propertyFacilitiesTree: TreeSelectPage<PickListData>? = null
    private var towerFacilitiesTree: TreeSelectPage<PickListData>? = null
    private var facilitiesTree: TreeSelectPage<PickListData>? = null

    /**
     * Holds only "number-range" pages, not "number-range-2" ones, so only these receive the
     * unit-of-measurement rows in populateMetaPickLists.
     */
    private val rangeFilterPages = hashSetOf<RangeFilterPage>()

    /**
     * Public and refilled by each populateMetaPickLists call; refreshFilterSelections reads it to
     * find the company's default currency.
     */
    val currencyRows = mutableListOf<FilterRow>()
    /**
     * Keyed by page title, so two fields with the same label leave only the later page in the map.
     * A page whose label is null is never added.
     */
    private val keywordPages = hashMapOf<String, SearchBoxFilterPage>()
    private val agentPages = hashMapOf<String, SearchBoxAgentPage>()
    private val checkboxPages = hashMapOf<String, MultiCheckFilterPage>()
    private var selectGroupPage: MultiCheckwCountFilterPage? = null
    /**
     * Holds every entry read from JSON, including hidden ones, after the session settings have
     * changed them in place. The page list itself is built from the filtered copy.
     */
    private var filterDataList: List<FilterData> = emptyList()

    /**
     * Must stay below the field declarations. Kotlin runs property initializers and init blocks in
     * source order, so an init placed earlier would have its page references reset to null by the
     * initializers that follow it.
     */
    init {
        pairs = createFilterPages()
    }

    /**
     * Returns (label, page) pairs in the same order as the visible field list. The `when` on
     * data.type picks the page class. Most branches also store the page in a typed field or map so
     * later calls can fill it.
     */
    private fun createFilterPages(): List<Pair<String, View>> {
        val resources = context.resources
        // This local shadows the field and holds only the visible entries.
        val filterDataList = loadFilterData()
        return filterDataList.map { data ->
            when (data.type) {
                "text" -> data.label to InputFilterPage(context).apply {
                    tag = data.field
                    data.label?.let { title = it }
                    data.hint?.let { hint = it }
                }
                "switch" -> data.label to SwitchPage(context).apply {
                    tag = data.field
                    data.label?.let { title = it }
                }
                "select" -> data.label to SingleCheckFilterPage(context).apply {
                    // "select" and "radio" both build a SingleCheckFilterPage. They differ only in
                    // which fields get remembered, and in that "radio" assigns the title even when
                    // the label is null.
                    when (data.field) {
                        "Completion_Status_PF__c" -> completionStatusPage = this
                        "Select_Property__rTitle__c" -> titlePage = this
                        "CurrencyIsoCode" -> {
                            // Only the currency page gets setCancel(false).
                            setCancel(false)
                            currencyPage = this
                        }
                    }

                    tag = data.field
                    data.label?.let { title = it }
                }

                "checkbox-list" -> data.label to MultiCheckFilterPage(context).apply {
                    tag = data.field
                    data.label?.let { label ->
                        title = label
                        checkboxPages[label] = this
                    }

                    when (data.field) {
                        "Select_Unit__rFeatures__c" -> featuresPage = this
                        "Select_Unit__rProperty_Type__c" -> propertyTypePage = this
                        "Select_Unit__rView_Types__c" -> viewTypesPage = this
                        "Furnishing_Type__c" -> furnishingTypePage = this
                        "Select_Property__rTransportation__c" -> transportationPage = this
                        "Listing_Status__c" -> listingStatusPage = this

                        "Select_Unit__rBalcony__c" -> {
                            // Balcony options come from a string resource rather than a pick list,
                            // with each string used as both id and displayed value. applyFilters
                            // later strips "+" from these ids and parses them as integers, so
                            // every entry must be digits with an optional "+".
                            val balconyLabels = resources.getStringArray(R.array.list_filter_balcony_array)
                                .map { FilterRow(it, it) }
                                .toTypedArray()
                            setLabels(balconyLabels)
                        }

                        "Listing_SA_Type__c" -> {
                            val soleAgentLabels = resources.getStringArray(R.array.list_filter_sole_agent_array)
                                .map { FilterRow(it, it) }
                                .toTypedArray()
                            setLabels(soleAgentLabels)
                        }
                    }
                }

                "select-group" -> data.label to MultiCheckwCountFilterPage(context).apply {
                    tag = data.field
                    data.label?.let { label ->
                        title = label
                    }
                    selectGroupPage = this
                }

                "radio" -> data.label to SingleCheckFilterPage(context).apply {
                    tag = data.field
                    title = data.label
                    when (data.field) {
                        "Select_Unit__rFacing__c" -> facingPage = this
                        "Select_Tower__rTower_Type__c" -> towerTypePage = this
                        "Segment__c" -> segmentPage = this
                    }
                }

                "number-range" -> data.label to RangeFilterPage(context).apply {
                    tag = data.field
                    min = data.min
                    max = data.max
                    data.label?.let { title = it }
                    // Registered so populateMetaPickLists can add the unit-of-measurement rows to
                    // it.
                    rangeFilterPages.add(this)
                }

                "number-range-2" -> data.label to RangeFilter2Page(context).apply {
                    tag = data.field
                    min = data.min
                    max = data.max
                    data.label?.let { title = it }
                }

                "date" -> data.label to DateFilterPage(context).apply {
                    tag = data.field
                    data.label?.let { title = it }
                    data.hint?.let { hint = it }
                }

                "keyword" -> data.label to SearchBoxFilterPage(context).apply {
                    tag = data.field
                    data.label?.let { label ->
                        title = label
                        keywordPages[label] = this
                        // The search callback is wired only inside the label branch. A keyword
                        // field without a label gets no callback. When it fires, the mediator
                        // receives this page together with the callback's argument.
                        onSearchClicked = {
                            iFilterMediator.showFilterPage(this, it)
                        }
                    }
                    data.hint?.let { hint = it }
                }

                "lookup" -> data.label to SearchBoxAgentPage(context).apply {
                    tag = data.field
                    data.label?.let { label ->
                        title = label
                        agentPages[label] = this
                        onSearchClicked = {
                            iFilterMediator.showFilterPage(this, it)
                        }
                    }
                    data.hint?.let { hint = it }
                }

                "YesNoradio" -> data.label to YesNoFilterPage(context).apply {
                    tag = data.field
                    data.label?.let { title = it }
                    // initOptions is called after tag and title are set.
                    initOptions()
                }

                "facilities-multiple" -> data.label to TreeSelectPage<PickListData>(context).apply {
                    tag = data.field
                    data.label?.let { title = it }
                    // Three fields map to separate trees; populatePickLists fills each one from
                    // its own pick-list bucket.
                    when (data.field) {
                        "Select_Property__rFacilities1__c" -> propertyFacilitiesTree = this
                        "Facilities__c" -> facilitiesTree = this
                        "Select_Tower__rFacilities__c" -> towerFacilitiesTree = this
                    }
                }

                else -> data.label to SingleCheckFilterPage(context)
            }
        }
    }

    /**
     * Applies the session's search-field settings to each JSON entry, then drops the ones marked
     * hidden. Entries whose JSON type is already "hidden" are dropped as well.
     */
    private fun loadFilterData(): List<FilterData> {
        filterDataList = GetGsonDataUtil.getSearchListingFilterData("form-listing-search-fields_new.json", context)

        val tempFilterData = arrayListOf<FilterData>()
        filterDataList.map { filterData ->
            // Apply the configured label, placeholder and visibility of every matching search field
            SessionState.systemInfo?.searchFieldsMappingC?.searchListing?.filter { filterData.field == it.field }?.forEach { searchListingFilterData ->
                val customLabel = searchListingFilterData.setting?.customLabel
                // A null or empty custom label keeps the label from JSON.
                if (customLabel.isNullOrEmpty().not()) filterData.label = customLabel
                searchListingFilterData.customCpnConfigC?.placeholder?.let {
                    if (it.isNotEmpty()) filterData.hint = it
                }
                if (searchListingFilterData.setting?.enabled == false) filterData.type = "hidden"
            }

            if (filterData.field == "New_Development__c") {
                // The field stays visible only when the company switch is exactly true; a null
                // systemInfo or switch hides it.
                if (SessionState.systemInfo?.raw?.companyR?.newDevelopmentSwitchC != true) {
                    filterData.type = "hidden"
                }
            }

            if (filterData.type != "hidden") tempFilterData.add(filterData)
        }
        return tempFilterData
    }

    /**
     * Mutates requestData in place and returns the same object. Each selection is routed by field
     * name, and fields not listed below are skipped. Three write patterns are used. Fields
     * assigned `rows.firstOrNull()?.id` are set to null when nothing is selected. Fields wrapped
     * in `rows.firstOrNull()?.let` are left untouched when nothing is selected. List fields
     * receive all selected ids.
     */
    fun applyFilters(requestData: QueryListingsReqData): QueryListingsReqData {
        return requestData.apply {
            // collectSelections supplies each field's definition paired with its currently
            // selected rows.
            collectSelections().forEach { (filterData, rows) ->
                when (filterData.field) {
                    "Lot__c" -> rows.firstOrNull()?.let { row ->
                        if (row.data is RangeFilterPage.RangeData) {
                            // Range fields read only the first row and only when it carries
                            // RangeFilterPage.RangeData. For example, min 500, max 800 and unit
                            // "sqft" produce lotC = [500, 800] and lotMeasureC = "sqft". Any other
                            // row data leaves the request unchanged.
                            val rangeData = row.data as RangeFilterPage.RangeData
                            // Writes through `selectUnitR?.`, so nothing is set when the request
                            // has no unit section; the tower section is written without that
                            // guard.
                            listingC.selectUnitR?.lotC = arrayOf(rangeData.min, rangeData.max)
                            listingC.selectUnitR?.lotMeasureC = rangeData.unit
                        }
                    }

                    "Select_Unit__rName" -> listingC.selectUnitR?.name = rows.firstOrNull()?.id
                    "Select_Unit__rUnit_Number__c" -> listingC.selectUnitR?.unitNumberC = rows.firstOrNull()?.id
                    "Select_Unit__rFacing__c" -> listingC.selectUnitR?.facingC = rows.firstOrNull()?.id
                    "Select_Unit__rFloor_Alias__c" -> listingC.selectUnitR?.floorAliasC = rows.firstOrNull()?.id
                    "Select_Unit__rSaleable__c" -> rows.firstOrNull()?.let { row ->
                        if (row.data is RangeFilterPage.RangeData) {
                            val rangeData = row.data as RangeFilterPage.RangeData
                            listingC.selectUnitR?.saleableC = arrayOf(rangeData.min, rangeData.max)
                            listingC.selectUnitR?.saleableMeasurec = rangeData.unit
                        }
                    }

                    "Select_Unit__rGross__c" -> rows.firstOrNull()?.let { row ->
                        if (row.data is RangeFilterPage.RangeData) {
                            val rangeData = row.data as RangeFilterPage.RangeData
                            listingC.selectUnitR?.grossC = arrayOf(rangeData.min, rangeData.max)
                            listingC.selectUnitR?.grossMeasurec = rangeData.unit
                        }
                    }

                    "Select_Unit__rProperty_Type__c" -> listingC.selectUnitR?.propertyTypeC = rows.map { it.id }.toTypedArray()
                    "Select_Unit__rFeatures__c" -> listingC.selectUnitR?.featuresC = rows.map { it.id }.toTypedArray()
                    "Select_Unit__rView_Types__c" -> listingC.selectUnitR?.viewTypesC = rows.map { it.id }.toTypedArray()
                    "Select_Unit__rBalcony__c" -> listingC.selectUnitR?.balconyC = rows.map { if (it.id.isNotEmpty()) it.id.replace("+", "").toInt() else null }.toTypedArray()

                    "Completion_Status_PF__c" -> listingC.selectUnitR?.completionStatusPFC = rows.map { it.id }.toTypedArray()
                    "Has_Carpark__c" -> listingC.selectUnitR?.carParkNumberC = rows.firstOrNull()?.id

                    "Select_Property__rName" -> listingC.selectPropertyR?.name = rows.firstOrNull()?.id
                    "Select_Property__rPet_Friendly__c" -> listingC.selectPropertyR?.petFriendlyC = rows.firstOrNull()?.id
                    "Select_Property__rFacilities1__c" -> listingC.selectPropertyR?.facilitiesC = rows.map { it.id }.toTypedArray()
                    "Select_Property__rTransportation__c" -> listingC.selectPropertyR?.transportationC = rows.map { it.id }.toTypedArray()
                    "Has_Swimming_Pool__c" -> rows.firstOrNull()?.let { listingC.selectPropertyR?.numberOfSwimmingPoolC = it.id }
                    "New_Development__c" -> listingC.selectPropertyR?.newDevelopmentC = rows.firstOrNull()?.id
                    "Select_Property__rTitle__c" -> rows.firstOrNull()?.let { listingC.selectPropertyR?.titleC = it.id }
                    "Is_New_Launch__c" -> listingC.selectPropertyR?.newLaunchC = rows.firstOrNull()?.id

                    "Select_Tower__rName" -> listingC.selectTowerR.name = rows.firstOrNull()?.id
                    "Select_Tower__rFacilities__c" -> listingC.selectTowerR.facilitiesC = rows.map { it.id }.toTypedArray()
                    "Select_Tower__rTower_Type__c" -> listingC.selectTowerR.towerTypeC = rows.firstOrNull()?.id

                    "Segment__c" -> listingC.segmentC = rows.firstOrNull()?.id
                    "CurrencyIsoCode" -> listingC.currencyIsoCode = rows.firstOrNull()?.id

                    "Listing_Status__c" -> listingC.listingStatusC = rows.map { it.id }.toTypedArray()
                    "Listing_SA_Type__c" -> listingC.listingSATypeC = rows.map { it.id }.toTypedArray()
                    "Big_Landlord__c" -> rows.firstOrNull()?.let { custom.bigLandlordC = it.id == "Yes" }
                    "Is_Cooperate__c" -> rows.firstOrNull()?.let { listingC.cooperateC = it.id == "Yes" }
                    "Register__c" -> rows.firstOrNull()?.let { listingC.registerC = it.id == "Yes" }
                    "With_SPV__c" -> rows.firstOrNull()?.let { listingC.withSPVC = it.id == "Yes" }
                    "Have_Keys__c" -> rows.firstOrNull()?.let { listingC.haveKeysC = it.id == "Yes" }
                    "SSD__c" -> rows.firstOrNull()?.let { if (it.id.isNotEmpty()) listingC.sSDC = it.id }
                    "Furnishing_Type__c" -> listingC.furnishingTypeC = rows.map { it.id }.toTypedArray()
                    "Unit_Price_Of_Gross__c" -> rows.firstOrNull()?.let { row ->
                        if (row.data is RangeFilterPage.RangeData) {
                            val rangeData = row.data as RangeFilterPage.RangeData
                            listingC.unitPriceOfGrossC = arrayOf(rangeData.min, rangeData.max)
                            listingC.grossUnitPriceMeasurec = rangeData.unit
                        }
                    }

                    "Unit_Price_Of_Saleable__c" -> rows.firstOrNull()?.let { row ->
                        if (row.data is RangeFilterPage.RangeData) {
                            val rangeData = row.data as RangeFilterPage.RangeData
                            listingC.unitPriceOfSaleableC = arrayOf(rangeData.min, rangeData.max)
                            listingC.saleableUnitPriceMeasurec = rangeData.unit
                        }
                    }

                    "Facilities__c" -> listingC.facilitiesC = rows.map { it.id }.toTypedArray()
                    "Tags__c" -> if (rows.isNotEmpty()) listingC.tagsC = rows.map { it.id }.toTypedArray()
                    "HK_UniqueID_Formule__c" -> listingC.hkUniqueIDFormuleC = rows.firstOrNull()?.id

                    "PrimaryAgentOnly" -> rows.firstOrNull()?.let { custom.primaryAgentOnly = it.id == "Yes" }
                    "CustomAgentId" -> custom.agentId = rows.firstOrNull()?.id
                    "CustomStreet_Address__c" -> custom.streetAddressC = rows.firstOrNull()?.id
                    "CustomBuilding_Age__c" -> rows.firstOrNull()?.let { row ->
                        if (row.data is RangeFilter2Page.RangeData) {
                            val rangeData = row.data as RangeFilter2Page.RangeData
                            custom.buildingAgeC = arrayOf(rangeData.minIdValue, rangeData.maxIdValue)
                        }
                    }

                    "CustomLandlordInfo" -> custom.landlordInfo = rows.firstOrNull()?.id
                }
            }
        }
    }

    /**
     * Sorts meta pick-list rows into buckets by their "Object,Field" key, pushes each bucket into
     * its page, then resets the default selections. Rows whose conversion returns null, or whose
     * key is not listed, are skipped.
     */
    fun populateMetaPickLists(metaPickLists: Array<MetaPickListData>) {
        val segmentLabels = mutableListOf<FilterRow>()
        val towerTypeLabels = mutableListOf<FilterRow>()
        val unitOfMeasurementLabels = mutableListOf<FilterRow>()
        val furnishingTypeLabels = mutableListOf<FilterRow>()
        val listingStatusLabel = mutableListOf<FilterRow>()
        val completionStatusLabels = mutableListOf<FilterRow>()
        // Only currencyRows outlives this call, so it is cleared to stop repeated calls from
        // accumulating duplicates.
        currencyRows.clear()

        metaPickLists.forEach { metaPickList ->
            val filterRow = metaPickList.toFilterRow()
            when (metaPickList.key) {
                "Listing__c,CurrencyIsoCode" -> filterRow?.let { currencyRows.add(it) }
                "Listing__c,Segment__c" -> filterRow?.let { segmentLabels.add(it) }
                "Tower__c,Tower_Type__c" -> filterRow?.let { towerTypeLabels.add(it) }
                "Unit__c,Unit_Of_Measurement__c" -> filterRow?.let { unitOfMeasurementLabels.add(it) }
                "Listing__c,Furnishing_Type__c" -> filterRow?.let { furnishingTypeLabels.add(it) }
                "Listing__c,Listing_Status__c" -> filterRow?.let {
                    // Statuses whose displayed value is one of these three are never offered as
                    // options.
                    val excludedStatusList = setOf("Inactive", "Duplicate", "Closed - Import")
                    if (excludedStatusList.contains(it.displayedValue).not()) listingStatusLabel.add(it)
                }
                "Unit__c,Completion_Status_PF__c" -> filterRow?.let { completionStatusLabels.add(it) }
            }
        }

        val unitRows = unitOfMeasurementLabels.toTypedArray()
        // The same unit rows are added to every number-range page.
        rangeFilterPages.forEach { rangeFilterPage -> rangeFilterPage.addRows(unitRows) }
        // Each page receives its bucket even when the bucket is empty.
        currencyPage?.setLabels(currencyRows.toTypedArray())
        segmentPage?.setLabels(segmentLabels.toTypedArray())
        towerTypePage?.setLabels(towerTypeLabels.toTypedArray())
        furnishingTypePage?.setLabels(furnishingTypeLabels.toTypedArray())
        listingStatusPage?.setLabels(listingStatusLabel.toTypedArray())
        completionStatusPage?.setLabels(completionStatusLabels.toTypedArray())

        // Runs last so the default currency is chosen from the rows loaded just above.
        refreshFilterSelections()
    }

    /**
     * Buckets pick-list entries by filterFieldasC and fills the matching pages; unknown fields are
     * ignored. This method does not reset any selection.
     */
    fun populatePickLists(pickListData: Array<PickListData>) {
        val contactTagsList = mutableListOf<PickListData>()
        val unitViewTypesList = mutableListOf<PickListData>()
        val unitPropertyTypesList = mutableListOf<PickListData>()
        val unitFacingList = mutableListOf<PickListData>()
        val propertyTransportationList = mutableListOf<PickListData>()
        val unitFeaturesList = mutableListOf<PickListData>()
        val propertyFacilitiesList = mutableListOf<PickListData>()
        val listingFacilitiesList = mutableListOf<PickListData>()
        val towerFacilitiesList = mutableListOf<PickListData>()
        val propertyTitleList = mutableListOf<PickListData>()

        pickListData.forEach { pickList ->
            when (pickList.filterFieldasC) {
                "Property__cTransportation__c" -> propertyTransportationList.add(pickList)
                "Unit__cFacing__c" -> unitFacingList.add(pickList)
                "Unit__cFeatures__c" -> unitFeaturesList.add(pickList)
                "Property__cFacilities__c" -> propertyFacilitiesList.add(pickList)
                "Unit__cProperty_Type__c" -> unitPropertyTypesList.add(pickList)
                "Unit__cView_Types__c" -> unitViewTypesList.add(pickList)
                "Listing__cFacilities__c" -> listingFacilitiesList.add(pickList)
                "Tower__cFacilities__c" -> towerFacilitiesList.add(pickList)
                "Property__cTitle__c" -> propertyTitleList.add(pickList)
                "ContactTags__c" -> contactTagsList.add(pickList)
            }
        }

        viewTypesPage?.setLabels(unitViewTypesList.toFilterRows())
        propertyTypePage?.setLabels(unitPropertyTypesList.toFilterRows())
        facingPage?.setLabels(unitFacingList.toFilterRows())
        transportationPage?.setLabels(propertyTransportationList.toFilterRows())
        featuresPage?.setLabels(unitFeaturesList.toFilterRows())
        propertyFacilitiesTree?.apply {
            // Each facilities tree receives a nested structure built by DataUnit's toTreeData and
            // also the flat list it came from.
            setData(DataUnit.run { propertyFacilitiesList.toTreeData() })
            setAllPickListData(propertyFacilitiesList)
        }
        towerFacilitiesTree?.apply {
            setData(DataUnit.run { towerFacilitiesList.toTreeData() })
            setAllPickListData(towerFacilitiesList)
        }
        facilitiesTree?.apply {
            setData(DataUnit.run { listingFacilitiesList.toTreeData() })
            setAllPickListData(listingFacilitiesList)
        }
        titlePage?.setLabels(propertyTitleList.toFilterRows())
        // Contact tags go to the select-group page rather than a plain list page.
        applyContactTags(contactTagsList.toTypedArray())
    }

    /**
     * Flattens grouped contact tags into one row list: a header row with an empty id for each
     * group, then that group's check boxes. For example, group "A" holding tags x and y yields [A,
     * x, y].
     */
    private fun applyContactTags(pickList: Array<PickListData>) {
        val labels = mutableListOf<FilterRow>()
        val tree = hashMapOf<String, MutableList<CheckBoxFilterData>>()
        pickList.forEach { pickListData ->
            if (pickListData.filterFieldasC == "ContactTags__c") PickListFilterBuilder.groupData(pickListData, tree)
        }

        // One group row per key, followed by its check boxes
        tree.keys.forEach { key ->
            val parent = CheckBoxFilterData.CheckBoxGroup(key)
            labels.add(FilterRow("", key, data = parent))
            tree[key]?.forEach { nest ->
                val checkBox = nest as CheckBoxFilterData.CheckBox
                labels.add(FilterRow(checkBox.id!!, checkBox.label!!, data = nest))
            }
        }

        selectGroupPage?.setItems(labels.toTypedArray())
    }

    /**
     * Selects the company's currency and a fixed set of listing statuses, then reports each
     * selection to the mediator in its own call. The listing statuses are reported first, then the
     * currency.
     */
    fun refreshFilterSelections() {
        val currencySelected = mutableListOf<FilterRow>()
        currencyRows.forEach {
            // If the company currency code is null, no row matches and the currency page ends up
            // with an empty selection.
            if (it.id == SessionState.systemInfo?.raw?.companyR?.currencyIsoCode) currencySelected.add(it)
        }
        currencyPage?.setSelection(currencySelected.toTypedArray())
        currencyPage?.getSelection()

        // The selected statuses come from Constant.LISTING_STATUS_LIST, whatever options the page
        // currently offers. Each row's pageName is the status page's title, or an empty string
        // when that page is missing.
        val labels = Constant.LISTING_STATUS_LIST.map { FilterRow(id = it, displayedValue = it, pageName = listingStatusPage?.title.orEmpty()) }.toTypedArray()
        listingStatusPage?.setSelection(labels)
        // Each update is a one-entry map keyed by a FilterData built from four empty strings.
        iFilterMediator.onFilterRowsUpdated(hashMapOf(FilterData("", "", "", "") to labels))
        iFilterMediator.onFilterRowsUpdated(hashMapOf(FilterData("", "", "", "") to currencySelected.toTypedArray()))
    }
}
