/*
 * Builds the lead search filter pages from a JSON field list and turns the user's choices into a
 * lead query. On construction, createFilterPages reads the field config, applies the session's
 * per-field label overrides, drops disabled fields, creates one page per remaining field and keeps
 * references to the pages that later need options. The host then fills those pages through
 * applyPickLists, applyMetaPickLists and the setLocationLevel methods; each reaches only pages
 * that were created. applyMetaPickLists rebuilds filterRows with currency rows before calling
 * applyCurrencyFilter, which reads them. applyFiltersToRequest copies the inherited selections,
 * matched by field name, into a QueryLeadsReqData.
 */
package app.lead.filter

import android.content.Context
import android.view.View

import com.priratec.common.bean.FilterData
import com.priratec.common.db.FilterRow
import com.priratec.common.db.entities.Location
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.db.entities.toFilterRows
import com.priratec.common.filter.DateFilterPage
import com.priratec.common.filter.RangeFilter2Page
import com.priratec.common.filter.RangeFilterPage
import com.priratec.common.filter.SearchBoxFilterPage
import com.priratec.common.filter.SingleCheckFilterPage
import com.priratec.common.filter.SwitchPage
import com.priratec.common.filter.YesNoFilterPage
import com.priratec.common.filter.multicheckpage.MultiCheckFilterPage
import com.priratec.common.filter.multicheckwcountpage.MultiCheckwCountFilterPage
import com.priratec.common.utils.GetGsonDataUtil
import com.priratec.lead.bean.QueryLeadsReqData
import com.priratec.util.StringUtil

import app.listing.filter.FilterMediator
import app.listing.filter.FilterPageGroup
import app.listing.filter.PickListFilterBuilder
import app.common.base.SessionState
import app.listing.filter.data.CheckBoxFilterData

/**
 * The mediator is kept so that keyword pages can open other filter pages and the preselected
 * currency can be reported back.
 */
class LeadSearchFilter(context: Context, iFilterMediator: FilterMediator) : FilterPageGroup() {

    /**
     * Each of these page references is set only when the config has a matching field and type, and
     * stays null otherwise. The option setters use safe calls, so options for an absent or hidden
     * field are silently dropped.
     */
    private var propertyTypePage: MultiCheckFilterPage? = null
    private var facingPage: MultiCheckFilterPage? = null
    private var leadSourcePage: SingleCheckFilterPage? = null
    private var statusPage: SingleCheckFilterPage? = null
    private var ratingPage: SingleCheckFilterPage? = null
    private var profileTypePage: SingleCheckFilterPage? = null
    private var recordTypePage: SingleCheckFilterPage? = null
    private var currencyPage: SingleCheckFilterPage? = null
    private var selectGroupPage: MultiCheckwCountFilterPage? = null
    private var floorZonePage: SingleCheckFilterPage? = null

    val mediator = iFilterMediator
    /**
     * Checkbox-list pages are keyed by label, not by field, so a later page with the same label
     * replaces the earlier entry.
     */
    private val checkBoxPages =  HashMap<String, MultiCheckFilterPage>()
    /**
     * Holds every "number-range" page so applyMetaPickLists can give each one the same
     * unit-of-measure rows. "number-range-2" pages are not added here.
     */
    private var rangePages: MutableSet<RangeFilterPage> = HashSet()

    private var furnishingPage: MultiCheckFilterPage? = null
    private var locationLevel1Page: MultiCheckFilterPage? = null
    private var locationLevel2Page: MultiCheckFilterPage? = null
    private var locationLevel3Page: MultiCheckFilterPage? = null
    private var viewTypesPage: MultiCheckFilterPage? = null

    /**
     * Holds the currency rows from the last applyMetaPickLists call; applyCurrencyFilter picks the
     * preselected currency from this list.
     */
    val filterRows = mutableListOf<FilterRow>()

    /**
     * Runs after the field initializers above, so checkBoxPages and rangePages already exist when
     * createFilterPages writes to them. Moving this block above those declarations would leave
     * them null during construction.
     */
    init {
        pairs = createFilterPages(context)
    }



    /**
     * Works in two passes: it first filters and relabels the config entries, then maps each
     * surviving entry to a page. The returned list keeps config order and pairs each page with its
     * possibly overridden label.
     */
    private fun createFilterPages(context: Context): List<Pair<String, View>> {
        val folderDetailData =
            GetGsonDataUtil.getSearchListingFilterData("form-lead-search-fields.json", context)
        val filteredFolderDetailData = mutableListOf<FilterData>()
        // Each config entry is checked against every search mapping entry with the same field. If
        // systemInfo or the mapping is null, labels and visibility stay as in the JSON.
        folderDetailData.forEach { data ->
            SessionState.systemInfo?.searchFieldsMappingC?.searchContact?.forEach { it ->
                if (data.field == it.field) {
                    // A custom label replaces the JSON label only when it is non-empty. The entry
                    // object is changed in place, so later code sees the new label.
                    if (it.setting?.customLabel != null && !it.setting!!.customLabel.isNullOrEmpty()) {
                        data.label = it.setting!!.customLabel!!
                    }
                    // A mapping entry with enabled == false turns the field into type "hidden". A
                    // null enabled flag leaves the field visible.
                    if (it.setting?.enabled == false) {
                        data.type = "hidden"
                    }
                }
            }
            // Entries already typed "hidden" in the JSON are dropped here too, so a hidden field
            // gets no page and its page reference stays null.
            if (data.type != "hidden") {
                filteredFolderDetailData.add(data)
            }

        }
        return filteredFolderDetailData.map { data ->
            when (data.type) {
                "number-range" -> {
                    // Each page's tag is the field name, while the pair key is the label.
                    val p = RangeFilterPage(context)
                    p.tag = data.field
                    p.min = data.min
                    p.max = data.max
                    p.title = data.label
                    // Registered so the unit rows from applyMetaPickLists reach this page.
                    rangePages.add(p)
                    Pair(data.label, p)
                }

                "number-range-2" -> {
                    val p = RangeFilter2Page(context)
                    p.tag = data.field
                    p.min = data.min
                    p.max = data.max
                    p.title = data.label
                    Pair(data.label, p)
                }

                "select-group" -> {
                    val p = MultiCheckwCountFilterPage(context)
                    p.tag = data.field
                    p.title = data.label
                    // Only one select-group page is kept. If the config held several, the last one
                    // would receive the contact tags from fillContactTagFilter.
                    selectGroupPage = p
                    Pair(data.label, p)
                }

                "checkbox-list" -> {
                    val p = MultiCheckFilterPage(context)
                    p.tag = data.field
                    p.title = data.label
                    checkBoxPages[data.label] = p
                    // Only these field names get a stored reference for later options. Other
                    // checkbox lists get a page but no options from this class.
                    when (data.field) {
                        "Property_Type__c" -> {
                            propertyTypePage = p
                        }
                        "Furnishing_Type__c" -> {
                            furnishingPage = p
                        }
                        "Facing__c" -> {
                            facingPage = p
                        }
                        "Preferred_Location_Level1__c" -> {
                            locationLevel1Page = p
                        }
                        "Preferred_Location_Level2__c" -> {
                            locationLevel2Page = p
                        }
                        "Preferred_Location_Level3__c" -> {
                            locationLevel3Page = p
                        }
                        "View_Types__c" -> {
                            viewTypesPage = p
                        }
                    }
                    Pair(data.label, p)
                }

                "radio" -> {
                    val p = SingleCheckFilterPage(context)
                    // Radio pages are matched by field before tag and title are set. Only
                    // Floor_Zone__c and RecordType receive fixed options, in applyPickLists and
                    // applyMetaPickLists.
                    when (data.field) {
                        "Floor_Zone__c" -> {
                            floorZonePage = p
                        }
                        "RecordType" -> {
                            recordTypePage = p
                        }
                    }
                    p.tag = data.field
                    p.title = data.label
                    Pair(data.label, p)
                }

                "select" -> {
                    val p = SingleCheckFilterPage(context)
                    when (data.field) {
                        "Profile_Type__c" -> {
                            profileTypePage = p
                        }
                        "Rating" -> {
                            ratingPage = p
                        }
                        "Status" -> {
                            statusPage = p
                        }
                        "Lead_Source__c" -> {
                            leadSourcePage = p
                        }
                        "CurrencyIsoCode" -> {
                            currencyPage = p
                            // The currency page is the only select page configured with
                            // setCancel(false).
                            p.setCancel(false)
                        }
                    }
                    p.tag = data.field
                    p.title = data.label
                    Pair(data.label, p)
                }

                "switch" -> {
                    val p = SwitchPage(context)
                    p.tag = data.field
                    p.title = data.label
                    Pair(data.label, p)
                }

                "keyword" -> {
                    val p = SearchBoxFilterPage(context)
                    p.tag = data.field
                    p.title = data.label
                    // The click callback passes this page and the callback argument to
                    // mediator.showFilterPage. The page itself does not navigate.
                    p.onSearchClicked = {
                        mediator.showFilterPage(p, it)
                    }
                    // The hint is applied only when the config supplies one, so the page keeps its
                    // own default otherwise.
                    data.hint?.let {
                        p.hint = it
                    }
                    Pair(data.label, p)
                }

                "date" -> {
                    val p = DateFilterPage(context)
                    p.tag = data.field
                    p.title = data.label
                    data.hint?.let {
                        p.hint = it
                    }
                    Pair(data.label, p)
                }
                "YesNoradio" -> {
                    val p = YesNoFilterPage(context)
                    p.tag = data.field
                    p.title = data.label
                    // initOptions is called during setup, unlike the other pages, which receive
                    // their options later or not at all.
                    p.initOptions()
                    Pair(data.label, p)
                }
                else -> {
                    // Any other type still gets a page so that it appears in the list, but the
                    // page has no tag or title and is never given options here.
                    val p = SingleCheckFilterPage(context)
                    Pair(data.label, p)

                }
            }
        }
    }

    /**
     * Builds a grouped list for the select-group page: a header row per tag group, followed by
     * that group's checkboxes. This local filterRows shadows the class property, which is left
     * untouched.
     */
    private fun fillContactTagFilter(pickList: Array<PickListData>) {
        val filterRows = mutableListOf<FilterRow>()
        // The caller already passes only "ContactTags__c" data, so this filter keeps the method
        // correct when called with a mixed array.
        val tagData = pickList.filter { it.filterFieldasC == "ContactTags__c" }
        val tagMap = HashMap<String, MutableList<CheckBoxFilterData>>()
        tagData.forEach {
            // groupData fills tagMap, keyed by group name, with CheckBoxFilterData items.
            PickListFilterBuilder.groupData(it, tagMap)
        }
        // tagMap is a HashMap, so the order of groups in the list is not tied to the order of the
        // pick list.
        tagMap.keys.forEach {
            val group = CheckBoxFilterData.CheckBoxGroup(it)
            // A header row has an empty id and carries a CheckBoxGroup, which marks it apart from
            // the selectable rows that follow it.
            filterRows.add(FilterRow("", it, data = group))
            tagMap[it]?.forEach { listing ->
                filterRows.add(FilterRow((listing as CheckBoxFilterData.CheckBox).id!!, listing.label!!, data = listing))
            }
        }
        // If no select-group page exists, the built rows are discarded.
        selectGroupPage?.setItems(filterRows.toTypedArray())
    }

    /**
     * Writes into the given request and returns the same instance. Fields with no case below are
     * ignored. Multi-value cases always assign an array, which is empty for an empty selection.
     * Status, RecordType, Has_Carpark__c and similar single-value cases assign null when nothing
     * is selected, while Rating, Subscribe__c and OwnerId use let and leave the request field
     * unchanged.
     */
    fun applyFiltersToRequest(req: QueryLeadsReqData): QueryLeadsReqData {
        selections.forEach { (filterData, selection) ->
            when (filterData.field) {
                "Profile_Type__c" -> {
                    // the id holds "<type>;<segment>"
                    if(selection.firstOrNull()?.id!=null) {
                        // Ids without a ";" set neither value. For example, "Rent;Commercial"
                        // splits into ["Rent", "Commercial"], giving profileTypeC "Rent" and
                        // profileSegmentC "Commercial".
                        if (selection.firstOrNull()?.id!!.contains(";")) {
                            req.contactProfile.profileTypeC = selection.firstOrNull()?.id?.split(";")!![0]
                            req.contactProfile.profileSegmentC = selection.firstOrNull()?.id?.split(";")!![1]
                        }
                    }
                }
                "Rating" -> {
                    selection.firstOrNull()?.let { req.lead.rating = it.id }
                }
                "Status" -> {
                    req.lead.status = selection.firstOrNull()?.id
                }
                "Bathroom" -> {
                    selection.firstOrNull()?.let {
                        // Range fields read only the first selection, and only when its data is a
                        // RangeFilter2Page.RangeData. The min and max ids become a two-element
                        // array [min, max].
                        if (it.data is RangeFilter2Page.RangeData) {
                            (it.data as RangeFilter2Page.RangeData).let {
                                req.contactProfile.bathroom = arrayOf(it.minIdValue, it.maxIdValue)
                            }
                        }
                    }
                }
                "RecordType" -> {
                    req.lead.recordTypeC = selection.firstOrNull()?.id
                }
                "Property_Type__c" -> {
                    req.contactProfile.propertyTypeC =
                        selection.map { it.id }.toTypedArray()
                }
                "LivingRoom" -> {
                    selection.firstOrNull()?.let {
                        if (it.data is RangeFilter2Page.RangeData) {
                            (it.data as RangeFilter2Page.RangeData).let {
                                req.contactProfile.livingRoom = arrayOf(it.minIdValue, it.maxIdValue)
                            }
                        }
                    }
                }
                "Building" -> {
                    selection.firstOrNull()?.let {
                        if (it.data is RangeFilter2Page.RangeData) {
                            (it.data as RangeFilter2Page.RangeData).let {
                                req.contactProfile.building = arrayOf(it.minIdValue, it.maxIdValue)
                            }
                        }
                    }
                }
                "Has_Carpark__c" -> {
                    req.contactProfile.hasCarparkC = selection.firstOrNull()?.id
                }
                "Pet_Friendly__c" -> {
                    req.contactProfile.petFriendlyC = selection.firstOrNull()?.id
                }
                "Floor_Zone__c" -> {
                    req.contactProfile.floorZoneC = selection.firstOrNull()?.id
                }
                "Lead_Source__c" -> {
                    req.lead.leadSource = selection.firstOrNull()?.id
                }
                "Furnishing_Type__c" -> {
                    req.contactProfile.furnishingTypeC =
                        selection.map { it.id }.toTypedArray()
                }
                "Tags__c" -> {
                    req.lead.tagsC = selection.map { it.id }.toTypedArray()
                }
                "Saleable_Unit_Price__c" -> {
                    selection.firstOrNull()?.let {
                        // Pages created as "number-range" carry RangeFilterPage.RangeData. Here
                        // min2/max2 become the range and unit2 becomes the measure, which comes
                        // from the unit rows added in applyMetaPickLists.
                        if (it.data is RangeFilterPage.RangeData) {
                            (it.data as RangeFilterPage.RangeData).let {
                                req.contactProfile.saleableUnitPriceC = arrayOf(it.min2, it.max2)
                                req.contactProfile.saleableUnitPriceMeasureC = it.unit2
                            }
                        }
                    }
                }
                "Facing__c" -> {
                    req.contactProfile.facingC = selection.map { it.id }.toTypedArray()
                }
                "Saleable__c" -> {
                    selection.firstOrNull()?.let {
                        if (it.data is RangeFilterPage.RangeData) {
                            (it.data as RangeFilterPage.RangeData).let {
                                req.contactProfile.saleableC = arrayOf(it.min2, it.max2)
                                req.contactProfile.saleableMeasureC = it.unit2
                            }
                        }
                    }
                }
                "Subscribe__c" -> {
                    selection.firstOrNull()?.let { req.lead.subscribeC = it.id }
                }
                "OwnerId" -> {
                    selection.firstOrNull()?.let { req.lead.ownerId = it.id }
                }
                "Preferred_Location_Level1__c" ->
                    req.contactProfile.preferredLocationLevel1C =
                        selection.map { it.id }.toTypedArray()
                "Preferred_Location_Level2__c" ->
                    req.contactProfile.preferredLocationLevel2C =
                        selection.map { it.id }.toTypedArray()
                "Preferred_Location_Level3__c" ->
                    req.contactProfile.preferredLocationLevel3C =
                        selection.map { it.id }.toTypedArray()
                "Bedroom" -> {
                    selection.firstOrNull()?.let {
                        if (it.data is RangeFilter2Page.RangeData) {
                            (it.data as RangeFilter2Page.RangeData).let {
                                req.contactProfile.bedroom = arrayOf(it.minIdValue, it.maxIdValue)
                            }
                        }
                    }
                }
                "CurrencyIsoCode" -> {
                    req.contactProfile.currencyIsoCode = selection.firstOrNull()?.id
                }
                "View_Types__c" -> {
                    req.contactProfile.viewTypeC = selection.map { it.id }.toTypedArray()
                }
                "Budget" -> {
                    selection.firstOrNull()?.let {
                        if (it.data is RangeFilter2Page.RangeData) {
                            (it.data as RangeFilter2Page.RangeData).let {
                                req.contactProfile.budget = arrayOf(it.minIdValue, it.maxIdValue)
                            }
                        }
                    }
                }
            }
        }

        return req
    }

    /**
     * Rows are labelled "parent>value" when the location has a parent title. For example,
     * parentTitle "North" and value "Harbour" give "North>Harbour", while a location with no
     * parent shows just its value. The row id is always the location id.
     */
    fun setLocationLevel1Items(arr: List<Location>) {
        val dataset = mutableListOf<FilterRow>()
        arr.forEach {
            if (StringUtil.isEmpty(it.parentTitle)) {
                dataset.add(
                    FilterRow(
                    it.id, it.value))
            }
            else {
                dataset.add(
                    FilterRow(
                        it.id,
                    it.parentTitle + ">" + it.value))
            }

        }
        locationLevel1Page?.setLabels(dataset.toTypedArray())
    }

    /**
     * Builds rows the same way as setLocationLevel1Items, but for the level 2 page.
     */
    fun setLocationLevel2Items(arr: List<Location>) {
        val dataset = mutableListOf<FilterRow>()
        arr.forEach {
            if (StringUtil.isEmpty(it.parentTitle)) {
                dataset.add(
                    FilterRow(
                        it.id, it.value))
            }
            else {
                dataset.add(
                    FilterRow(
                        it.id,
                        it.parentTitle + ">" + it.value))
            }
        }
        locationLevel2Page?.setLabels(dataset.toTypedArray())
    }

    /**
     * Builds rows the same way as setLocationLevel1Items, but for the level 3 page.
     */
    fun setLocationLevel3Items(arr: List<Location>) {
        val dataset = mutableListOf<FilterRow>()
        arr.forEach {
            if (StringUtil.isEmpty(it.parentTitle)) {
                dataset.add(
                    FilterRow(
                        it.id, it.value))
            }
            else {
                dataset.add(
                    FilterRow(
                        it.id,
                        it.parentTitle + ">" + it.value))
            }
        }
        locationLevel3Page?.setLabels(dataset.toTypedArray())
    }

    /**
     * Sorts meta pick list entries by their "Object,Field" key into per-page row lists, then sets
     * labels and preselects the currency. Entries whose toFilterRow result is null, or whose key
     * is not listed, are skipped.
     */
    fun applyMetaPickLists(arr: Array<MetaPickListData>) {
        val ratingFilterRow = mutableListOf<FilterRow>()
        val statusFilterRow = mutableListOf<FilterRow>()
        val furnishingFilterRow = mutableListOf<FilterRow>()
        val salableUnitFilterRow = mutableListOf<FilterRow>()

        // Clearing first keeps repeated calls from piling up duplicate currency rows.
        filterRows.clear()

        arr.forEach {
            val filterRow = it.toFilterRow()

            if (it.key == "Lead,Rating" && filterRow != null) {
                ratingFilterRow.add(filterRow)
            }
            if (it.key == "Lead,Status" && filterRow != null) {
                statusFilterRow.add(filterRow)
            }
            if (it.key == "Listing__c,Furnishing_Type__c" && filterRow != null) {
                furnishingFilterRow.add(filterRow)
            }
            if (it.key == "Unit__c,Unit_Of_Measurement__c" && filterRow != null) {
                salableUnitFilterRow.add(filterRow)
            }
            if (it.key == "Listing__c,CurrencyIsoCode" && filterRow != null) {
                filterRows.add(filterRow)
            }
        }
        // Every "number-range" page receives the same unit rows.
        rangePages.forEach {
            it.addRows(salableUnitFilterRow.toTypedArray())
        }
        // Record type options are fixed here rather than taken from the pick lists.
        recordTypePage?.setLabels(
            arrayOf(
            FilterRow("Individual", "Individual"),
            FilterRow("Corporate", "Corporate")
        )
        )
        currencyPage?.setLabels(filterRows.toTypedArray())
        ratingPage?.setLabels(ratingFilterRow.toTypedArray())
        furnishingPage?.setLabels(furnishingFilterRow.toTypedArray())
        statusPage?.setLabels(statusFilterRow.toTypedArray())
        // Must run after filterRows is refilled above, because it chooses the preselected currency
        // from those rows.
        applyCurrencyFilter()
    }

    /**
     * Sorts pick list entries by filterFieldasC into per-page datasets and sets them as labels.
     * Furnishing options are not set here; they come from applyMetaPickLists.
     */
    fun applyPickLists(arr: Array<PickListData>) {
        val tagsOptionDataset = mutableListOf<PickListData>()
        val leadSourceDataset = mutableListOf<PickListData>()
        val facingOptionDataset = mutableListOf<PickListData>()
        val propertyTypeOptionDataset = mutableListOf<PickListData>()
        val viewTypesOptionDataset = mutableListOf<PickListData>()

        arr.forEach { data ->
            when (data.filterFieldasC) {
                "ContactTags__c" -> {
                    tagsOptionDataset.add(data)
                }
                "ContactContact_Source__c" -> {
                    leadSourceDataset.add(data)
                }
                "Unit__cFacing__c" -> {
                    facingOptionDataset.add(data)
                }
                "Unit__cProperty_Type__c" -> {
                    propertyTypeOptionDataset.add(data)
                }
                "Unit__cView_Types__c" -> {
                    viewTypesOptionDataset.add(data)
                }
            }

        }

        leadSourcePage?.setLabels(leadSourceDataset.toFilterRows())
        facingPage?.setLabels(facingOptionDataset.toFilterRows())
        propertyTypePage?.setLabels(propertyTypeOptionDataset.toFilterRows())
        viewTypesPage?.setLabels(viewTypesOptionDataset.toFilterRows())

        // These ids use the "<type>;<segment>" form that applyFiltersToRequest splits for
        // Profile_Type__c, so a changed id without a ";" would no longer reach the request.
        profileTypePage?.setLabels(
            arrayOf(
                FilterRow(
                    "Buy;Residential",
                    "Buy (Residential)"
                ),
                FilterRow(
                    "Rent;Residential",
                    "Rent (Residential)"
                ),
                FilterRow(
                    "Buy;Commercial",
                    "Buy (Commercial)"
                ),
                FilterRow(
                    "Rent;Commercial",
                    "Rent (Commercial)"
                )
            )
        )

        // Floor zone options are fixed, with each id equal to its label.
        floorZonePage?.setLabels(
            arrayOf(
            FilterRow(
                "Low",
                "Low"
            ),
            FilterRow(
                "Middle",
                "Middle"
            ),
            FilterRow(
                "High",
                "High"
            )
        )
        )

        // Tags go through grouping instead of setLabels, so they reach the select-group page with
        // group header rows.
        fillContactTagFilter(tagsOptionDataset.toTypedArray())
    }

    // Preselects the company's currency and reports it to the mediator.
    fun applyCurrencyFilter() {
        // Every row whose id equals the company currency code is kept. With no match, or when
        // systemInfo is null and the ids are non-null, the result is empty.
        var result = mutableListOf<FilterRow>()
        filterRows.forEach {
            if(it.id == SessionState.systemInfo?.raw?.companyR?.currencyIsoCode) {
                result.add(it)
            }
        }
        // The matched rows become the currency page's selection, so an empty result leaves nothing
        // selected.
        currencyPage?.setSelection(result.toTypedArray())
        currencyPage?.getSelection()

        // The matched rows are sent to the mediator in a one-entry map whose key is a FilterData
        // built from empty strings.
        mediator.onFilterRowsUpdated(hashMapOf(Pair(
            FilterData("","","",""), result.toTypedArray())))
    }
}
