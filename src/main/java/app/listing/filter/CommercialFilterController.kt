package app.listing.filter

import android.content.Context
import android.view.View
import app.common.base.SessionState
import com.priratec.common.bean.FilterData
import com.priratec.common.business.listing.bean.request.QueryCommercialListingsReqData
import com.priratec.common.db.FilterRow
import com.priratec.common.db.entities.MetaPickListData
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
 * Builds the commercial-listing filter pages from a bundled JSON field list that session settings
 * can relabel or hide, and keeps handles to the pages whose options arrive later from picklist
 * data. It also writes the user's selections into a QueryCommercialListingsReqData. Pages are
 * built during construction but start with no options: populateFilterRows fills them, and
 * refreshFilterOptions then applies the default currency and listing status selections and reports
 * both to the mediator.
 */
class CommercialFilterController(
    val context: Context,
    val iFilterMediator: FilterMediator
) : FilterPageGroup() {
    /**
     * filter pages
     */
    private var estateTypePage: SingleCheckFilterPage? = null
    /**
     * Every "number-range" page is added here so that populateFilterRows can give each one the
     * same unit-measure rows. It is a HashSet, so those pages are visited in no fixed order.
     */
    private var rangePages: MutableSet<RangeFilterPage> = HashSet()
    /**
     * Keyed by the field's label. A keyword field without a label is never registered, and a later
     * field with the same label replaces the earlier entry.
     */
    private val keywordPages = hashMapOf<String, SearchBoxFilterPage>()
    /**
     * Keyed by label in the same way as keywordPages, so the same rules about missing or repeated
     * labels apply.
     */
    private val agentPages = hashMapOf<String, SearchBoxAgentPage>()
    private var listingStatusPage: MultiCheckFilterPage? = null
    private var currencyPage: SingleCheckFilterPage? = null
    /**
     * Filled only for "checkbox-list" fields that have a label. Repeated labels overwrite, as in
     * the keyword and agent maps.
     */
    private val checkboxPages = hashMapOf<String, MultiCheckFilterPage>()

    /**
     * filter internal data
     */
    val filterRows = mutableListOf<FilterRow>()
    /**
     * Holds every field read from the JSON, including those that loadFilterData marks hidden,
     * because the fold filters only its own result. Relabelling and hiding change these same
     * objects.
     */
    private var filterDataList: List<FilterData> = arrayListOf()

    init {
        // The inherited pairs list is set during construction, so the page list exists before any
        // picklist data does.
        pairs = buildFilterPages()
    }

    /**
     * Turns each visible FilterData, in JSON order, into a (label, page) pair. Each page's tag is
     * set to the field name, except in the else branch.
     */
    private fun buildFilterPages(): List<Pair<String, View>> {
        val res = context.resources
        return loadFilterData().map {
            // A type that no branch matches falls to else, which returns a SingleCheckFilterPage
            // with no tag, title or options.
            when (it.type) {
                "select" -> {
                    val div = it.label
                    val page = SingleCheckFilterPage(context).apply {
                        // Only the estate type and currency select pages are kept in fields,
                        // because populateFilterRows feeds them picklist rows. Other "select"
                        // pages get no options from this class, and only the currency page has
                        // setCancel(false) applied.
                        when (it.field) {
                            "Estate_Type__c" -> estateTypePage = this
                            "CurrencyIsoCode" -> currencyPage = this.apply {
                                setCancel(false)
                            }
                        }
                        tag = it.field
                        it.label?.let { label -> title = label }
                    }
                    div to page
                }
                "select-group" -> {
                    val div = it.label
                    val page = MultiCheckwCountFilterPage(context).apply {
                        tag = it.field
                        it.label?.let { label -> title = label }
                    }
                    div to page
                }
                "keyword" -> {
                    val div = it.label
                    val page = SearchBoxFilterPage(context).apply {
                        tag = it.field
                        it.label?.let { label ->
                            title = label
                            keywordPages[label] = this
                            // The search callback passes this page and the typed text to the
                            // mediator. It is set inside the label block, so a keyword page
                            // without a label gets no handler; the lookup branch below works the
                            // same way.
                            onSearchClicked = { text -> iFilterMediator.showFilterPage(this, text) }
                        }
                        it.hint?.let { hint -> this.hint = hint }
                    }
                    div to page
                }
                "lookup" -> {
                    val div = it.label
                    val page = SearchBoxAgentPage(context).apply {
                        tag = it.field
                        it.label?.let { label ->
                            title = label
                            agentPages[label] = this
                            onSearchClicked = { text -> iFilterMediator.showFilterPage(this, text) }
                        }
                        it.hint?.let { hint -> this.hint = hint }
                    }
                    div to page
                }
                "radio" -> {
                    val div = it.label
                    val page = SingleCheckFilterPage(context).apply {
                        when (it.field) {}
                        tag = it.field
                        title = it.label
                    }
                    div to page
                }
                "checkbox-list" -> {
                    val div = it.label
                    val page = MultiCheckFilterPage(context).apply {
                        tag = it.field
                        it.label?.let { label ->
                            title = label
                            checkboxPages[label] = this
                        }
                        // The page for "Listing_Status__c" is kept so that populateFilterRows and
                        // refreshFilterOptions can set its options and its default selection.
                        when (it.field) {
                            "Listing_Status__c" -> listingStatusPage = this
                        }
                    }
                    div to page
                }
                "number-range" -> {
                    val div = it.label
                    val page = RangeFilterPage(context).apply {
                        tag = it.field
                        min = it.min
                        max = it.max
                        it.label?.let { label -> title = label }
                        // Registration happens whether or not a label exists, unlike the keyword
                        // and checkbox maps.
                        rangePages.add(this)
                    }
                    div to page
                }
                "number-range-2" -> {
                    val div = it.label
                    val page = RangeFilter2Page(context).apply {
                        tag = it.field
                        min = it.min
                        max = it.max
                        it.label?.let { label -> title = label }
                    }
                    div to page
                }
                "date" -> {
                    val div = it.label
                    val page = DateFilterPage(context).apply {
                        tag = it.field
                        it.label?.let { label -> title = label }
                        it.hint?.let { hint -> this.hint = hint }
                    }
                    div to page
                }
                "switch" -> {
                    val div = it.label
                    val page = SwitchPage(context).apply {
                        tag = it.field
                        it.label?.let { label -> title = label }
                    }
                    div to page
                }
                "text" -> {
                    val div = it.label
                    val page = InputFilterPage(context).apply {
                        tag = it.field
                        it.label?.let { label -> title = label }
                        it.hint?.let { hint -> this.hint = hint }
                    }
                    div to page
                }
                "date-range" -> {
                    val div = it.label
                    val page = Date2FilterPage(context).apply {
                        this.title = it.label
                        tag = it.field
                    }
                    div to page
                }
                "YesNoradio" -> {
                    val div = it.label
                    val page = YesNoFilterPage(context).apply {
                        tag = it.field
                        it.label?.let { label -> title = label }
                        initOptions()
                    }
                    div to page
                }
                "facilities-multiple" -> {
                    val div = it.label
                    val page = TreeSelectPage<Any>(context).apply {
                        tag = it.field
                        it.label?.let { label -> title = label }
                    }
                    div to page
                }
                else -> it.label to SingleCheckFilterPage(context)
            }
        }.toList()
    }

    private fun loadFilterData(): List<FilterData> {
        // Reads the JSON asset again on every call and stores the full list before filtering.
        filterDataList = GetGsonDataUtil.getSearchListingFilterData("form-listing-search-fields_commercial.json", context)
        // Folds into a new list. For each field it applies any session mapping entries whose field
        // name matches. If systemInfo or the mapping list is null, forEach does not run and the
        // field keeps its JSON values.
        return filterDataList.fold(ArrayList()) { acc, curr ->
            SessionState.systemInfo?.searchFieldsMappingC?.searchCommercialListing?.forEach {
                if (curr.field == it.field) {
                    it.setting?.run {
                        // Only a non-empty custom label replaces the JSON label, so a null or
                        // blank setting leaves it unchanged.
                        if (it.setting?.customLabel.isNullOrEmpty().not())
                            curr.label = it.setting?.customLabel!!
                    }
                    it.customCpnConfigC?.run {
                        if (it.customCpnConfigC?.placeholder.isNullOrEmpty().not())
                            curr.hint = it.customCpnConfigC?.placeholder
                    }
                    it.setting?.run {
                        // Only an explicit false hides the field. A null enabled flag keeps it.
                        if (it.setting?.enabled == false) {
                            curr.type = "hidden"
                        }
                    }
                }
            }
            // The new-development field is hidden unless the company switch is exactly true. For
            // example, if the switch is null, set != true holds, the type becomes "hidden", and
            // the field is dropped below.
            if (curr.field == "New_Development__c") {
                val set = SessionState.systemInfo?.raw?.companyR?.newDevelopmentSwitchC
                if (set != true) {
                    curr.type = "hidden"
                }
            }
            // Fields marked "hidden" in the JSON itself are dropped here as well.
            if (curr.type != "hidden") acc.add(curr)
            acc
        }
    }

    /**
     * Writes each current selection into req by field name and returns the same mutated object.
     * Fields this when does not list leave req unchanged, so values already in req stay.
     */
    fun applyFilters(req: QueryCommercialListingsReqData): QueryCommercialListingsReqData {
        collectSelections().forEach { (entry, rows) ->
            when (entry.field) {
                "CurrencyIsoCode" -> {
                    // Single-value fields take the first row's id. If rows is empty, firstOrNull
                    // gives null and the field is set to null.
                    req.commercialListingC.currencyIsoCode = rows.firstOrNull()?.id
                }
                "Estate_Type__c" -> {
                    req.commercialListingC.estateTypeC = rows.firstOrNull()?.id
                }
                "Listing_Status__c" -> {
                    // Listing status takes every selected id, in row order. An empty selection
                    // gives an empty array, not null.
                    req.commercialListingC.listingStatusC = rows.map { it.id }.toTypedArray()
                }
                "CustomLandlordInfo" -> {
                    req.custom.landlordInfo = rows.firstOrNull()?.id
                }
                "CustomAgentId" -> {
                    req.custom.agentId = rows.firstOrNull()?.id
                }
                "CustomStreet_Address__c" -> {
                    req.custom.streetAddressC = rows.firstOrNull()?.id
                }
                "Select_Property__rName" -> {
                    // selectPropertyR is nullable. When it is null, the safe call skips this write
                    // and the one for "Is_New_Launch__c".
                    req.commercialListingC.selectPropertyR?.name = rows.firstOrNull()?.id
                }
                "Is_New_Launch__c" -> {
                    req.commercialListingC.selectPropertyR?.newLaunchC = rows.firstOrNull()?.id
                }
                "HK_UniqueID_Formule__c" -> {
                    req.commercialListingC.hkUniqueIDFormuleC = rows.firstOrNull()?.id
                }
                "Unit_Price_Of_Saleable__c" -> {
                    // Range fields use only the first row's data, and only when that data is
                    // RangeData. min2 and max2 become a two-element array and unit2 becomes the
                    // matching measure. Any other data type is ignored.
                    rows.firstOrNull()?.data?.let {
                        if (it is RangeFilterPage.RangeData) {
                            req.commercialListingC.unitPriceOfSaleableC = arrayOf(it.min2, it.max2)
                            req.commercialListingC.saleableUnitPriceMeasurec = it.unit2
                        }
                    }
                }
                "Unit_Price_Of_Lettable__c" -> {
                    rows.firstOrNull()?.data?.let {
                        if (it is RangeFilterPage.RangeData) {
                            req.commercialListingC.unitPriceOfLettableC = arrayOf(it.min2, it.max2)
                            req.commercialListingC.lettableUnitPriceMeasureC = it.unit2
                        }
                    }
                }
                "Unit_Price_Of_Gross__c" -> {
                    rows.firstOrNull()?.data?.let {
                        if (it is RangeFilterPage.RangeData) {
                            req.commercialListingC.unitPriceOfGrossC = arrayOf(it.min2, it.max2)
                            req.commercialListingC.grossUnitPriceMeasurec = it.unit2
                        }
                    }
                }
                "Select_Tower__rName" -> {
                    // selectTowerR is accessed without a safe call, unlike selectPropertyR and
                    // selectUnitR.
                    req.commercialListingC.selectTowerR.name = rows.firstOrNull()?.id
                }
                "Select_Unit__rName" -> {
                    // The unit name is written only when a row exists, so an empty selection keeps
                    // an existing name. The neighbouring single-value fields assign null in that
                    // case.
                    rows.firstOrNull()?.let {
                        req.commercialListingC.selectUnitR?.name = it.id
                    }
                }
                "Select_Unit__rSaleable__c" -> {
                    rows.firstOrNull()?.data?.let {
                        if (it is RangeFilterPage.RangeData) {
                            req.commercialListingC.selectUnitR?.saleableC = arrayOf(it.min2, it.max2)
                            req.commercialListingC.selectUnitR?.saleableMeasurec = it.unit2
                        }
                    }
                }
                "Select_Unit__rGross__c" -> {
                    rows.firstOrNull()?.data?.let {
                        if (it is RangeFilterPage.RangeData) {
                            req.commercialListingC.selectUnitR?.grossC = arrayOf(it.min2, it.max2)
                            req.commercialListingC.selectUnitR?.grossMeasurec = it.unit2
                        }
                    }
                }
                "Select_Unit__rLettable__c" -> {
                    rows.firstOrNull()?.data?.let {
                        if (it is RangeFilterPage.RangeData) {
                            req.commercialListingC.selectUnitR?.lettableC = arrayOf(it.min2, it.max2)
                            req.commercialListingC.selectUnitR?.lettableMeasureC = it.unit2
                        }
                    }
                }
            }
        }
        return req
    }

    /**
     * Splits picklist entries by "object,field" key. Currency rows go into the shared filterRows
     * list, and the other kinds fill local lists that are pushed to their pages. filterRows is
     * cleared first, so calling this again lists each currency once.
     */
    fun populateFilterRows(arr: Array<MetaPickListData>) {
        // These lists are local, so only the currency rows stay on the controller after this call.
        val unitSizeList = mutableListOf<FilterRow>()
        val listingStatusList = mutableListOf<FilterRow>()
        val estateTypeList = mutableListOf<FilterRow>()
        // Clearing first means a repeated call replaces the currency rows instead of adding to
        // them.
        filterRows.clear()
        arr.forEach { v ->
            val row = v.toFilterRow()
            when (v.key) {
                "Listing__c,CurrencyIsoCode" -> {
                    row?.let {
                        filterRows.add(it)
                    }
                }
                "Commercial_Property__c,Estate_Type__c" -> {
                    row?.let {
                        estateTypeList.add(it)
                    }
                }
                "Commercial_Unit__c,Lettable_Measure__c" -> {
                    row?.let {
                        unitSizeList.add(it)
                    }
                }
                "Commercial_Listing__c,Listing_Status__c" -> {
                    row?.let {
                        // These three display values are never offered; for example, a row whose
                        // displayedValue is "Closed - Import" is left out. The match is exact text
                        // equality.
                        if (!setOf("Inactive", "Duplicate", "Closed - Import").contains(it.displayedValue)) listingStatusList.add(it)
                    }
                }
            }
        }
        // Each range page receives its own array built from the same unit-measure rows.
        rangePages.forEach {
            it.addRows(unitSizeList.toTypedArray())
        }
        // Pages that were not built, because their field was hidden or missing, stay null, and
        // their rows are dropped.
        currencyPage?.setLabels(filterRows.toTypedArray())
        estateTypePage?.setLabels(estateTypeList.toTypedArray())
        listingStatusPage?.setLabels(listingStatusList.toTypedArray())
        // Labels must be set before defaults are applied, so every populate call ends by resetting
        // the currency and status selections.
        refreshFilterOptions()
    }

    /**
     * Works out default selections and pushes them both to the pages and to the mediator. Currency
     * defaults to the rows whose id equals the company's currency code; if none match, the
     * selection is empty.
     */
    fun refreshFilterOptions() {
        val defSelection = arrayListOf<FilterRow>()
        // Reads filterRows, so it picks a currency only after populateFilterRows has loaded the
        // currency rows.
        filterRows.forEach {
            if (it.id == SessionState.systemInfo?.raw?.companyR?.currencyIsoCode) {
                defSelection.add(it)
            }
        }
        currencyPage?.setSelection(defSelection.toTypedArray())
        currencyPage?.getSelection()
        // The listing status default comes from Constant.LISTING_STATUS_LIST, not from the loaded
        // picklist. Each string fills both of the first two FilterRow arguments, and the status
        // page title fills the third.
        val statusSelection = Constant.LISTING_STATUS_LIST.map {
            // When there is no status page, an empty title is used.
            FilterRow(it, it, listingStatusPage?.title ?: "")

        }
        // Nothing is done here if the field list had no "Listing_Status__c" checkbox page, but the
        // mediator below is still notified.
        listingStatusPage?.setSelection(statusSelection.toTypedArray())
        val statusData = FilterData("", "", "", "")
        // Two separate calls, each a one-entry map keyed by the same statusData object. The
        // mediator receives the currency default first, then the status default.
        iFilterMediator.onFilterRowsUpdated(hashMapOf(statusData to defSelection.toTypedArray()))
        iFilterMediator.onFilterRowsUpdated(hashMapOf(statusData to statusSelection.toTypedArray()))
    }
}
