/*
 * Builds the set of filter pages for contact search from a JSON field list, adjusts labels and
 * visibility from the session's field mapping, and then turns the user's choices into a contact
 * query request. The constructor creates every page and keeps direct references to those whose
 * options arrive later. Callers then fill those pages through applyMetaPickLists, applyPickLists
 * and the three applyLocationLevel methods. Each of these skips a page whose reference stayed
 * null. applyMetaPickLists fills the shared currency rows that getFilterRows and
 * applyDefaultCurrency read, so it must run before either of them gives useful results.
 * fillQueryRequest copies the collected selections, field by field, into a QueryContactReqData.
 */
package contact.filter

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
import app.listing.filter.data.CheckBoxFilterData
import com.priratec.common.filter.multicheckwcountpage.MultiCheckwCountFilterPage
import com.priratec.common.utils.GetGsonDataUtil
import com.priratec.contact.bean.QueryContactReqData
import com.priratec.util.StringUtil
import app.common.base.SessionState
import app.listing.filter.FilterMediator
import app.listing.filter.FilterPageGroup
import app.listing.filter.PickListFilterBuilder

/**
 * context is used only while building pages in init. filterMediator receives search-box clicks and
 * the default-currency rows chosen in applyDefaultCurrency.
 */
class ContactSearchFilters(context: Context, private val filterMediator: FilterMediator) :
    FilterPageGroup() {

    /**
     * Each nullable page reference below stays null unless the JSON config has that field with the
     * matching type and the session mapping does not hide it; the apply methods use ?. so absent
     * pages are simply skipped.
     */
    private var recordTypePage: SingleCheckFilterPage? = null
    /**
     * Keyed by display label, so two multi-check fields sharing a label keep only the page created
     * last.
     */
    private val checkPagesByLabel: HashMap<String, MultiCheckFilterPage> = HashMap()
    /**
     * Holds every "number-range" page (not the RangeFilter2Page ones) so applyMetaPickLists can
     * hand each of them the unit-of-measurement rows.
     */
    private var rangePages: MutableSet<RangeFilterPage> = HashSet()
    private var floorZonePage: SingleCheckFilterPage? = null
    private var selectGroupPage: MultiCheckwCountFilterPage? = null
    private var currencyPage: SingleCheckFilterPage? = null
    private var contactSourcePage: SingleCheckFilterPage? = null
    private var ratingPage: SingleCheckFilterPage? = null
    private var profileTypePage: SingleCheckFilterPage? = null
    private var furnishingTypePage: MultiCheckFilterPage? = null
    private var propertyTypePage: MultiCheckFilterPage? = null
    private var facingPage: MultiCheckFilterPage? = null
    private var locationLevel1Page: MultiCheckFilterPage? = null
    private var locationLevel2Page: MultiCheckFilterPage? = null
    private var locationLevel3Page: MultiCheckFilterPage? = null
    private var viewTypesPage: MultiCheckFilterPage? = null

    /**
     * Currency rows from the latest applyMetaPickLists call; one shared list read by getFilterRows
     * and applyDefaultCurrency and cleared on every refill.
     */
    private val filterRows: MutableList<FilterRow> = mutableListOf()
    private var contactRolesPage: MultiCheckFilterPage? = null

    init {
        // Runs at construction, so every stored page reference is set before any apply method can
        // be called.
        pairs = createFilterPages(context)
    }

    private fun createFilterPages(context: Context): List<Pair<String, View>> {
        // Reads the field definitions for contact search from the named JSON file through
        // GetGsonDataUtil.
        val filterData =
            GetGsonDataUtil.getSearchListingFilterData("form-contact-search-fields.json", context)
        
        //根据用户配置修改筛选器
        val newfilterData = mutableListOf<FilterData>()
        // Each FilterData is changed in place by every mapping entry with the same field; with no
        // systemInfo or no mapping the JSON values are kept as they are.
        filterData.forEach {
            SessionState.systemInfo?.searchFieldsMappingC?.searchContact?.forEach { data ->
                if (it.field == data.field) {
                    //custom label
                    val label = data.setting?.customLabel
                    // A null or empty custom label leaves the JSON label untouched.
                    if (label?.isNotEmpty() == true) {
                        it.label = label
                    }
                    // Only an explicit enabled == false hides the field; a missing setting or null
                    // enabled keeps it visible.
                    if (data.setting?.enabled == false) {
                        //don't show
                        it.type = "hidden"
                    }
                }
            }
            // Drops fields hidden either by the JSON itself or by the mapping, keeping the JSON
            // order for the rest.
            if (it.type != "hidden") {
                newfilterData.add(it)
            }
        }

        // Pairs each remaining field's label with the page view built for its type, in the same
        // order as the filtered list.
        return newfilterData.map {
            when (it.type) {
                "keyword" -> {
                    it.label to createSearchBoxFilterPage(it, context)
                }
                "date" -> {
                    it.label to createDateFilterPage(it, context)
                }
                "number-range-2" -> {
                    it.label to createRangeFilter2Page(it, context)
                }
                "select-group" -> {
                    it.label to createMultiCheckFilterwCountPage(it, context)
                }
                "checkbox-list" -> {// 多选列表
                    it.label to createMultiCheckFilterPage(it, context)
                }
                "switch" -> {
                    it.label to createSwitchPage(it, context)
                }
                "radio" -> {
                    it.label to createRadioFilterPage(it, context)
                }
                "YesNoradio" -> {
                    it.label to createYesNoPage(it, context)
                }
                "number-range" -> {
                    it.label to createRangeFilterPage(it, context)
                }
                "select" -> {
                    it.label to createSingleCheckFilterPage(it, context)
                }

                else -> {
                    // An unknown type gets a bare page with no tag, title or stored reference, so
                    // no apply method ever fills its options.
                    it.label to SingleCheckFilterPage(context)
                }
            }
        }
    }

    private fun createYesNoPage(
        data: FilterData,
        context: Context
    ): YesNoFilterPage {
        val page = YesNoFilterPage(context)
        page.tag = data.field
        page.title = data.label
        // Called after the title is set, so the page is fully configured before its options are
        // built.
        page.initOptions()
        return page
    }

    private fun createSwitchPage(
        data: FilterData,
        context: Context
    ): SwitchPage {
        val page = SwitchPage(context)
        page.tag = data.field
        page.title = data.label
        return page
    }

    private fun createRangeFilterPage(
        data: FilterData,
        context: Context
    ): RangeFilterPage {
        val page = RangeFilterPage(context)
        page.tag = data.field
        page.min = data.min
        page.max = data.max
        page.title = data.label
        // Registering here is what lets applyMetaPickLists push unit rows to this page later.
        rangePages.add(page)
        return page
    }

    private fun createSingleCheckFilterPage(
        data: FilterData,
        context: Context
    ): SingleCheckFilterPage {
        val page = SingleCheckFilterPage(context)
        // Only these four fields keep a reference so their options can be filled later; any other
        // "select" field ends up with no options from this class.
        when (data.field) {
            "Profile_Type__c" -> {
                profileTypePage = page
            }
            "Rating__c" -> {
                ratingPage = page
            }

            "CurrencyIsoCode" -> {
                currencyPage = page
                // Only the currency page gets setCancel(false); applyDefaultCurrency later
                // preselects the company currency on this same page.
                page.setCancel(false)
            }

            "Contact_Source__c" -> {
                contactSourcePage = page
            }
        }
        page.tag = data.field
        page.title = data.label
        return page
    }

    private fun createRadioFilterPage(
        data: FilterData,
        context: Context
    ): SingleCheckFilterPage {
        val page = SingleCheckFilterPage(context)
        // Radio fields share SingleCheckFilterPage; floor zone gets fixed options in
        // applyPickLists and record type gets meta picklist rows.
        when (data.field) {
            "Floor_Zone__c" -> {
                floorZonePage = page
            }

            "RecordType" -> {
                recordTypePage = page
            }
        }
        page.tag = data.field
        page.title = data.label
        return page
    }

    private fun createMultiCheckFilterPage(
        data: FilterData,
        context: Context
    ): MultiCheckFilterPage {
        val page = MultiCheckFilterPage(context)
        page.tag = data.field
        page.title = data.label
        // Registered by label for every multi-check field, whether or not its field matches one of
        // the cases below.
        checkPagesByLabel[data.label] = page
        // Stores the page for fields whose options come from applyPickLists, applyMetaPickLists or
        // the location methods.
        when (data.field) {
            "Property_Type__c" -> {
                propertyTypePage = page
            }
            "Furnishing_Type__c" -> {
                furnishingTypePage = page
            }
            "Facing__c" -> {
                facingPage = page
            }

            "Preferred_Location_Level1__c" -> {
                locationLevel1Page = page
            }

            "Preferred_Location_Level2__c" -> {
                locationLevel2Page = page
            }

            "Preferred_Location_Level3__c" -> {
                locationLevel3Page = page
            }

            "View_Types__c" -> {
                viewTypesPage = page
            }

            "Contact_Roles__c" -> {
                contactRolesPage = page
            }
        }
        return page
    }

    private fun createMultiCheckFilterwCountPage(
        data: FilterData,
        context: Context
    ): MultiCheckwCountFilterPage {
        val page = MultiCheckwCountFilterPage(context)
        page.tag = data.field
        page.title = data.label
        // Each "select-group" field overwrites this reference, so with several such fields only
        // the last one receives contact tags.
        selectGroupPage = page
        return page
    }

    private fun createDateFilterPage(
        data: FilterData,
        context: Context
    ): DateFilterPage {
        val page = DateFilterPage(context)
        page.tag = data.field
        page.title = data.label
        // The page keeps its own default hint unless the config supplies one.
        data.hint?.let {
            page.hint = it
        }
        return page
    }

    private fun createSearchBoxFilterPage(
        data: FilterData,
        context: Context
    ): SearchBoxFilterPage {
        val page = SearchBoxFilterPage(context)
        page.tag = data.field
        page.title = data.label
        // Forwards the search click, with the page and the callback's argument, to the mediator,
        // which decides what to show.
        page.onSearchClicked = {
            filterMediator.showFilterPage(page, it)
        }
        data.hint?.let {
            page.hint = it
        }
        return page
    }

    private fun createRangeFilter2Page(
        data: FilterData,
        context: Context
    ): RangeFilter2Page {
        val page = RangeFilter2Page(context)
        page.tag = data.field
        page.min = data.min
        page.max = data.max
        page.title = data.label
        return page
    }


    /**
     * Turns ContactTags__c picklist items into a grouped list: PickListFilterBuilder.groupData
     * fills a map from group name to checkboxes, then each group becomes one header row followed
     * by its item rows. Because the map is a HashMap, the order of groups is not fixed.
     */
    private fun applyContactTags(arr: Array<PickListData>) {
        val selectGroupData = mutableListOf<FilterRow>()

        val groupData: HashMap<String, MutableList<CheckBoxFilterData>> =
            hashMapOf<String, MutableList<CheckBoxFilterData>>()
        arr.forEach { item ->
            if (item.filterFieldasC == "ContactTags__c") {
                PickListFilterBuilder.groupData(item, groupData)
            }
        }

        groupData.keys.forEach { group ->
            // add group
            selectGroupData.add(
                FilterRow(
                    "",
                    group,
                    data = CheckBoxFilterData.CheckBoxGroup(group)
                )
            )
            // add item
            groupData[group]?.forEach {
                // Assumes groupData lists hold only CheckBox entries, and the !! below assumes
                // each has an id and a label; any other entry or a null id or label throws.
                val item = it as CheckBoxFilterData.CheckBox
                selectGroupData.add(
                    FilterRow(
                        item.id!!,
                        item.label!!,
                        data = it
                    )
                )
            }
        }
        // Replaces the page's items with the flattened header-and-item list in a single call.
        selectGroupPage?.setItems(selectGroupData.toTypedArray())
    }


    /**
     * Writes each collected selection into the matching request property and returns the same req
     * object. Properties whose field was not selected keep their previous values, and keys with
     * unknown fields are ignored. Ids come from the chosen rows; range fields read the row's data
     * object instead.
     */
    fun fillQueryRequest(req: QueryContactReqData): QueryContactReqData {
        val map = collectSelections()
        map.forEach {
            when (it.key.field) {
                "Profile_Type__c" -> {
                    // The id encodes type and segment, e.g. "Rent;Commercial" sets profileTypeC
                    // "Rent" and profileSegmentC "Commercial"; an id without ";" leaves both
                    // unchanged.
                    if (it.value.firstOrNull()?.id != null) {
                        if (it.value.firstOrNull()?.id!!.contains(";")) {
                            req.contactProfile.profileTypeC =
                                it.value.firstOrNull()?.id?.split(";")!![0]
                            req.contactProfile.profileSegmentC =
                                it.value.firstOrNull()?.id?.split(";")!![1]
                        }
                    }
                }
                "Tags__c" -> {
                    // Multi-select fields send every chosen id in list order; an empty selection
                    // list gives an empty array.
                    req.contact.tagsC = it.value.map { item -> item.id }.toTypedArray()
                }
                "Property_Type__c" -> {
                    req.contactProfile.propertyTypeC = it.value.map { item -> item.id }.toTypedArray()
                }
                "Facing__c" -> {
                    req.contactProfile.facingC = it.value.map { item -> item.id }.toTypedArray()
                }
                "View_Types__c" -> {
                    req.contactProfile.viewTypeC = it.value.map { item -> item.id }.toTypedArray()
                }
                "Furnishing_Type__c" -> {
                    req.contactProfile.furnishingTypeC = it.value.map { item -> item.id }.toTypedArray()
                }
                "Floor_Zone__c" -> {
                    // Direct assignments like this set null when the list is empty, while the
                    // ?.let cases below leave the earlier value in place.
                    req.contactProfile.floorZoneC = it.value.firstOrNull()?.id
                }
                "Subscribe__c" -> {
                    it.value.firstOrNull()?.let {
                        req.contact.subscribeC = it.id
                    }
                }
                "Saleable__c" -> {
                    it.value.firstOrNull()?.let {
                        val v = it.data
                        // Saleable ranges use the second min/max pair and unit of
                        // RangeFilterPage.RangeData; a row carrying any other data type changes
                        // nothing.
                        if (v is RangeFilterPage.RangeData) {
                            req.contactProfile.saleableC = arrayOf(v.min2, v.max2)
                            req.contactProfile.saleableMeasureC = v.unit2
                        }
                    }

                }
                "Saleable_Unit_Price__c" -> {
                    it.value.firstOrNull()?.let {
                        val v = it.data
                        if (v is RangeFilterPage.RangeData) {
                            req.contactProfile.saleableUnitPriceC =
                                arrayOf(v.min2, v.max2)
                            req.contactProfile.saleableUnitPriceMeasureC = v.unit2
                        }
                    }
                }
                "Pet_Friendly__c" -> {
                    req.contactProfile.petFriendlyC = it.value.firstOrNull()?.id
                }
                "Has_Carpark__c" -> {
                    req.contactProfile.hasCarparkC = it.value.firstOrNull()?.id
                }
                "Rating__c" -> {
                    it.value.firstOrNull()?.let {
                        req.contact.ratingC = it.id
                    }
                }
                "Bathroom" -> {
                    it.value.firstOrNull()?.let {
                        val v = it.data
                        // Room and budget ranges come from RangeFilter2Page and send the selected
                        // id values, not display text, as [min, max].
                        if (v is RangeFilter2Page.RangeData) {
                            req.contactProfile.bathroom = arrayOf(v.minIdValue, v.maxIdValue)
                        }
                    }
                }
                "Bedroom" -> {
                    it.value.firstOrNull()?.let {
                        val v = it.data
                        if (v is RangeFilter2Page.RangeData) {
                            req.contactProfile.bedroom = arrayOf(v.minIdValue, v.maxIdValue)
                        }
                    }
                }
                "CurrencyIsoCode" -> {
                    req.contactProfile.currencyIsoCode = it.value.firstOrNull()?.id
                }
                "Building" -> {
                    it.value.firstOrNull()?.let {
                        val v = it.data
                        if (v is RangeFilter2Page.RangeData) {
                            req.contactProfile.building = arrayOf(v.minIdValue, v.maxIdValue)
                        }
                    }
                }
                "LivingRoom" -> {
                    it.value.firstOrNull()?.let {
                        val v = it.data
                        if (v is RangeFilter2Page.RangeData) {
                            req.contactProfile.livingRoom = arrayOf(v.minIdValue, v.maxIdValue)
                        }
                    }
                }
                "Budget" -> {
                    it.value.firstOrNull()?.let {
                        val v = it.data
                        if (v is RangeFilter2Page.RangeData) {
                            req.contactProfile.budget = arrayOf(v.minIdValue, v.maxIdValue)
                        }
                    }
                }

                "OwnerOnly" -> {
                    // True only when the first selected id is exactly "Yes"; no selection or any
                    // other id sets false.
                    req.custom.ownerOnly = it.value.firstOrNull()?.id == "Yes"
                }

                "Contact_Roles__c" -> {
                    req.contact.contactRoleC = it.value.map { item -> item.id }.toTypedArray()
                }

                "Related_Company__c" -> {
                    it.value.firstOrNull()?.let {
                        req.contact.relatedCompanyC = it.id
                    }
                }

                "Preferred_Location_Level1__c" -> {
                    req.contactProfile.preferredLocationLevel1C = it.value.map { item -> item.id }.toTypedArray()
                }

                "Preferred_Location_Level2__c" -> {
                    req.contactProfile.preferredLocationLevel2C = it.value.map { item -> item.id }.toTypedArray()
                }

                "Preferred_Location_Level3__c" -> {
                    req.contactProfile.preferredLocationLevel3C = it.value.map { item -> item.id }.toTypedArray()
                }

                "RecordType" -> {
                    req.contact.recordTypeId = it.value.firstOrNull()?.id
                }
                "Contact_Source__c" -> {
                    it.value.firstOrNull()?.let {
                        req.contact.contactSourceC = it.id
                    }
                }
            }
        }
        return req
    }

    /**
     * Returns the live list, so its contents change the next time applyMetaPickLists clears and
     * refills it.
     */
    fun getFilterRows(): List<FilterRow> {//货币
        return filterRows
    }

    /**
     * Shows a location as "parent>value" when it has a parent title, e.g. parent "A" and value "B"
     * gives "A>B"; otherwise just the value. The level 2 and level 3 methods do the same for their
     * own pages.
     */
    fun applyLocationLevel1(locations: List<Location>) {
        val labels = mutableListOf<FilterRow>()
        locations.forEach {
            if (StringUtil.isEmpty(it.parentTitle))
                labels.add(FilterRow(id = it.id, displayedValue = it.value))
            else labels.add(FilterRow(id = it.id, displayedValue = it.parentTitle + ">" + it.value))
        }
        // Does nothing if the level 1 page was not created.
        locationLevel1Page?.setLabels(labels.toTypedArray())
    }

    fun applyLocationLevel2(locations: List<Location>) {
        val labels = mutableListOf<FilterRow>()
        locations.forEach {
            if (StringUtil.isEmpty(it.parentTitle))
                labels.add(FilterRow(id = it.id, displayedValue = it.value))
            else labels.add(FilterRow(id = it.id, displayedValue = it.parentTitle + ">" + it.value))
        }
        // Does nothing if the level 2 page was not created.
        locationLevel2Page?.setLabels(labels.toTypedArray())
    }

    fun applyLocationLevel3(locations: List<Location>) {
        val labels = mutableListOf<FilterRow>()
        locations.forEach {
            if (StringUtil.isEmpty(it.parentTitle))
                labels.add(FilterRow(id = it.id, displayedValue = it.value))
            else labels.add(FilterRow(id = it.id, displayedValue = it.parentTitle + ">" + it.value))
        }
        // Does nothing if the level 3 page was not created.
        locationLevel3Page?.setLabels(labels.toTypedArray())
    }

    /**
     * 筛选器中的多选数据
     */
    fun applyMetaPickLists(arr: Array<MetaPickListData>) {
        // Sorts meta picklist entries into per-page row lists by their "object,field" key, then
        // sets each page's labels. It also refreshes the shared currency rows, passes unit rows to
        // every number-range page and reapplies the default currency.
        val ratingData = mutableListOf<FilterRow>()
        val contactRolesData = mutableListOf<FilterRow>()
        val unitData = mutableListOf<FilterRow>()
        val furnishingTypeData = mutableListOf<FilterRow>()
        val recordTypeData = mutableListOf<FilterRow>()
        // Cleared first so repeated calls replace the currency rows instead of adding duplicates.
        filterRows.clear() //货币
        arr.forEach { prop ->
            val row = prop.toFilterRow()
            when (prop.key) {
                "Listing__c,Furnishing_Type__c" -> {
                    if (row != null) furnishingTypeData.add(row)
                }
                "Unit__c,Unit_Of_Measurement__c" -> {
                    if (row != null) unitData.add(row)
                }
                "Contact,RecordTypeId" -> {
                    if (row != null) recordTypeData.add(row)
                }
                "Listing__c,CurrencyIsoCode" -> {
                    if (row != null) filterRows.add(row)
                }
                "Contact,Contact_Roles__c" -> {
                    if (row != null) contactRolesData.add(row)
                }
                "Contact,Rating__c" -> {
                    if (row != null) ratingData.add(row)
                }
            }
        }
        // One array instance is shared by all range pages.
        val unitRows = unitData.toTypedArray()
        for (page2 in rangePages) {
            page2.addRows(unitRows)
        }

        // Pages that were not created are skipped; an empty list still replaces existing labels on
        // a page that exists.
        recordTypePage?.setLabels(recordTypeData.toTypedArray())
        currencyPage?.setLabels(filterRows.toTypedArray())
        contactRolesPage?.setLabels(contactRolesData.toTypedArray())
        ratingPage?.setLabels(ratingData.toTypedArray())
        furnishingTypePage?.setLabels(furnishingTypeData.toTypedArray())

        // Runs after the currency labels are set, so the preselected rows match the page's current
        // options.
        applyDefaultCurrency()//货币
    }

    fun applyPickLists(arr: Array<PickListData>) {
        // Groups plain picklist items by object name and field name joined without a separator,
        // e.g. "Unit__c" plus "Facing__c"; unlisted keys are dropped.
        val tags = mutableListOf<PickListData>()
        val propertyType = mutableListOf<PickListData>()
        val contactSource = mutableListOf<PickListData>()
        val viewTypes = mutableListOf<PickListData>()
        val facing = mutableListOf<PickListData>()

        arr.forEach { item ->
            when (item.filterFieldasC) {
                "ContactTags__c" -> {
                    tags.add(item)
                }
                "Unit__cProperty_Type__c" -> {
                    propertyType.add(item)
                }
                "ContactContact_Source__c" -> {
                    contactSource.add(item)
                }
                "Unit__cView_Types__c" -> {
                    viewTypes.add(item)
                }
                "Unit__cFacing__c" -> {
                    facing.add(item)
                }
            }
        }
        propertyTypePage?.setLabels(propertyType.toFilterRows())
        contactSourcePage?.setLabels(contactSource.toFilterRows())
        viewTypesPage?.setLabels(viewTypes.toFilterRows())
        facingPage?.setLabels(facing.toFilterRows())
        // Profile type options are fixed, and each id uses the "type;segment" form that
        // fillQueryRequest splits.
        profileTypePage?.setLabels(
            arrayOf(
                FilterRow("Buy;Residential", "Buy (Residential)"),
                FilterRow("Rent;Residential", "Rent (Residential)"),
                FilterRow("Buy;Commercial", "Buy (Commercial)"),
                FilterRow("Rent;Commercial", "Rent (Commercial)")
            )
        )
        // Floor zone options are fixed; id and displayed text are the same.
        floorZonePage?.setLabels(
            arrayOf(
                FilterRow("Low", "Low"),
                FilterRow("Middle", "Middle"),
                FilterRow("High", "High")
            )
        )
        // Tags are grouped last and go to the select-group page instead of a plain label list.
        applyContactTags(tags.toTypedArray())
    }

    /**
     * Selects every currency row whose id equals the company currency code from the session; with
     * no match the selection is set to an empty array.
     */
    fun applyDefaultCurrency() {
        val currencyData = mutableListOf<FilterRow>()
        for(item in filterRows){
            if(item.id==SessionState.systemInfo?.raw?.companyR?.currencyIsoCode){
                currencyData.add(item)
            }
        }
        // Applies the matched rows as the currency page's selection.
        currencyPage?.setSelection(currencyData.toTypedArray())
        currencyPage?.getSelection()
        // Reports the same matched rows to the mediator under a newly built FilterData key.
        filterMediator.onFilterRowsUpdated(hashMapOf(FilterData("", "", "", "") to currencyData.toTypedArray()))
    }
}
