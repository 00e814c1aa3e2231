/*
 * Builds the lead search filter screen from a field list read through GetGsonDataUtil, lets the
 * session's search-field mapping relabel or hide entries, and turns each remaining field into a
 * filter page paired with its label. The constructor builds every page and keeps typed references
 * to the ones that later receive options. applyMetaPickLists, applyPickLists and the three
 * location setters fill those pages with rows, and applyMetaPickLists ends by preselecting the
 * company currency and reporting it to filterMediator. fillRequest reads the current selections
 * back and copies their ids or range bounds into a QueryEU19LeadsReqData by field name. Option
 * methods do nothing for a page whose field was absent or hidden, because its reference stays
 * null.
 */
package app.lead.validation

import android.content.Context
import android.view.View
import app.common.base.SessionState
import app.listing.filter.FilterMediator
import app.listing.filter.FilterPageGroup
import app.listing.filter.PickListFilterBuilder
import app.listing.filter.data.CheckBoxFilterData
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
import com.priratec.lead.bean.eu19.QueryEU19LeadsReqData
import com.priratec.util.StringUtil

/**
 * A FilterPageGroup whose pages are fixed at construction. The context is only passed to
 * buildPages and is not kept as a property. The filterMediator is kept for the keyword search
 * callback and for the currency report in applyCurrencyFilter.
 */
class LeadSearchFilters(
    context: Context,
    val filterMediator: FilterMediator
) : FilterPageGroup() {
    /**
     * Despite its general name, this list only ever holds currency rows: applyMetaPickLists clears
     * and refills it, and applyCurrencyFilter picks the company currency from it. It must
     * therefore be filled before applyCurrencyFilter runs. It is public and mutable, so outside
     * changes alter what that method matches.
     */
    val filterRows = mutableListOf<FilterRow>()

    /**
     * Holds only the single-range pages built for "number-range" fields; each one gets the
     * unit-of-measure rows in applyMetaPickLists. Pages built for "number-range-2" are never
     * added, so they get no unit rows.
     */
    private val rangePages = HashSet<RangeFilterPage>()
    /**
     * Checkbox-list pages keyed by display label, not by field name. Two fields that share a label
     * keep only the later page here.
     */
    private val pagesByLabel = HashMap<String, MultiCheckFilterPage>()

    // region Hidden access fields
    private var contactTypePage: MultiCheckFilterPage? = null
    /**
     * Each of these references is set in buildPages only when the JSON yields a visible field with
     * the matching name and type. Otherwise it stays null, and every option setter skips that page
     * through the ?. calls.
     */
    private var floorZonePage: SingleCheckFilterPage? = null
    private var buyerTypePage: MultiCheckFilterPage? = null
    private var locationLevel2Page: MultiCheckFilterPage? = null
    private var statusPage: SingleCheckFilterPage? = null
    private var ratingPage: SingleCheckFilterPage? = null
    private var facingPage: MultiCheckFilterPage? = null
    private var profileTypePage: SingleCheckFilterPage? = null
    /**
     * Assigned for every "select-group" field, so if several exist only the last one receives the
     * tag rows from populateTagFilter.
     */
    private var selectGroupPage: MultiCheckwCountFilterPage? = null
    private var furnishingPage: MultiCheckFilterPage? = null
    private var locationLevel3Page: MultiCheckFilterPage? = null
    private var recordTypePage: SingleCheckFilterPage? = null
    private var repeatClientPage: MultiCheckFilterPage? = null
    private var tenantTypePage: MultiCheckFilterPage? = null
    private var sellerTypePage: MultiCheckFilterPage? = null
    private var developerPage: MultiCheckFilterPage? = null
    private var commercialPage: MultiCheckFilterPage? = null
    private var offPlanPage: MultiCheckFilterPage? = null
    private var leadSourcePage: SingleCheckFilterPage? = null
    private var holidayHomesPage: MultiCheckFilterPage? = null
    private var distressedOwnerPage: MultiCheckFilterPage? = null
    private var expiredListingPage: MultiCheckFilterPage? = null
    private var luxuryPropertyPage: MultiCheckFilterPage? = null
    private var currencyPage: SingleCheckFilterPage? = null
    private var landlordTypePage: MultiCheckFilterPage? = null
    private var locationLevel1Page: MultiCheckFilterPage? = null
    // endregion

    init {
        // This init block must stay below the property declarations. Kotlin runs initializers in
        // declaration order, so buildPages would otherwise write into rangePages and pagesByLabel
        // before they exist, and the later "= null" initializers would wipe the page references it
        // had just set.
        pairs = buildPages(context)
    }

    /**
     * Runs once from init. Besides returning the pairs, it fills the typed page references,
     * rangePages and pagesByLabel as side effects, which every later method relies on.
     */
    private fun buildPages(context: Context): List<Pair<String, View>> {
        // Reads the raw field descriptors. Their label and type are changed in place below, so the
        // session mapping edits these objects directly rather than copies.
        val rawFields = GetGsonDataUtil.getSearchListingFilterData("eu19/form-eu19-lead-search-fields.json", context)

        // mapNotNull keeps JSON order and drops every field whose type ends up "hidden", whether
        // the JSON already said so or a disabled mapping entry set it.
        val mappedFields = rawFields.mapNotNull { field ->
            val systemInfo = SessionState.systemInfo
            // With no system info or no contact search mapping, every field passes through
            // unchanged, apart from those already typed "hidden".
            val mapping = systemInfo?.searchFieldsMappingC?.searchContact
            if (mapping != null) {
                // Every mapping entry is checked, not just the first match. When two entries name
                // the same field, the last non-empty customLabel wins, and any entry with enabled
                // == false hides the field.
                for (searchField in mapping) {
                    if (field.field == searchField.field) {
                        val setting = searchField.setting
                        // An empty or missing custom label leaves the JSON label in place.
                        setting?.customLabel?.takeIf { it.isNotEmpty() }?.let { field.label = it }
                        if (setting?.enabled == false) field.type = "hidden"
                    }
                }
            }
            if (field.type == "hidden") null else field
        }

        // Produces one label-to-view pair per visible field, in JSON order. The label, not the
        // field name, is the first element of each pair.
        return mappedFields.map { searchField ->
            val pair = when (searchField.type) {
                "number-range-2" -> {
                    // Two-value range pages take min, max and title from the descriptor.
                    // fillRequest later reads their RangeData minIdValue and maxIdValue.
                    val page = RangeFilter2Page(context).apply {
                        tag = searchField.field
                        min = searchField.min
                        max = searchField.max
                        title = searchField.label
                    }
                    searchField.label to page
                }

                "select" -> {
                    val page = SingleCheckFilterPage(context).apply {
                        // The field name decides which typed reference keeps this page. Other
                        // select fields still get a page but no reference, so no option method
                        // here fills them.
                        when (searchField.field) {
                            "Status" -> statusPage = this
                            "Profile_Type__c" -> profileTypePage = this
                            "CurrencyIsoCode" -> {
                                // Only the currency page calls setCancel(false). Its rows come
                                // from applyMetaPickLists and its preselection from
                                // applyCurrencyFilter.
                                currencyPage = this
                                setCancel(false)
                            }

                            "Rating" -> ratingPage = this
                            "Lead_Source__c" -> leadSourcePage = this
                        }
                        tag = searchField.field
                        title = searchField.label
                    }
                    searchField.label to page
                }

                "YesNoradio" -> {
                    val page = YesNoFilterPage(context).apply {
                        tag = searchField.field
                        title = searchField.label
                        // initOptions is called after tag and title are set on the page.
                        initOptions()
                    }
                    searchField.label to page
                }

                "select-group" -> {
                    val page = MultiCheckwCountFilterPage(context).apply {
                        tag = searchField.field
                        title = searchField.label
                    }
                    // Kept outside apply so populateTagFilter can later push the grouped tag rows
                    // into this page.
                    selectGroupPage = page
                    searchField.label to page
                }

                "number-range" -> {
                    val page = RangeFilterPage(context).apply {
                        tag = searchField.field
                        min = searchField.min
                        max = searchField.max
                        title = searchField.label
                    }
                    // Registering the page here is what lets applyMetaPickLists give it the
                    // unit-of-measure rows that fillRequest reads back as unit2.
                    rangePages.add(page)
                    searchField.label to page
                }

                "date" -> {
                    val page = DateFilterPage(context).apply {
                        tag = searchField.field
                        title = searchField.label
                        // The hint is only set when the descriptor carries one. Otherwise it is
                        // left as the page set it.
                        searchField.hint?.let { hint = it }
                    }
                    searchField.label to page
                }

                "checkbox-list" -> {
                    val page = MultiCheckFilterPage(context).apply {
                        tag = searchField.field
                        title = searchField.label
                    }
                    // Every checkbox list is indexed by label, whether or not its field name
                    // matches a case below.
                    pagesByLabel[searchField.label] = page
                    // Fields without a case here still get a page but receive no rows from any of
                    // the option methods shown.
                    when (searchField.field) {
                        "Commercial_Lead_Type__c" -> commercialPage = page
                        "Preferred_Location_Level3__c" -> locationLevel3Page = page
                        "Furnishing_Type__c" -> furnishingPage = page
                        "Luxury_Property_Lead_Type__c" -> luxuryPropertyPage = page
                        "Holiday_Homes_Buyer_Lead_Type__c" -> holidayHomesPage = page
                        "Buyer_Type__c" -> buyerTypePage = page
                        "Preferred_Location_Level2__c" -> locationLevel2Page = page
                        "Preferred_Location_Level1__c" -> locationLevel1Page = page
                        "Developer_Lead_Type__c" -> developerPage = page
                        "Seller_Type__c" -> sellerTypePage = page
                        "Distressed_Property_Owner_Lead_Type__c" -> distressedOwnerPage = page
                        "Facing__c" -> facingPage = page
                        "Contact_Type__c" -> contactTypePage = page
                        "Landlord_Type__c" -> landlordTypePage = page
                        "Expired_Listing_Lead_Type__c" -> expiredListingPage = page
                        "Off_Plan_Lead_Type__c" -> offPlanPage = page
                        "Repeat_Client_Type__c" -> repeatClientPage = page
                        "Tenant_Type__c" -> tenantTypePage = page
                    }
                    searchField.label to page
                }

                "keyword" -> {
                    val page = SearchBoxFilterPage(context).apply {
                        tag = searchField.field
                        title = searchField.label
                        // A search click hands this page and the callback's argument to
                        // filterMediator.showFilterPage, using the mediator captured at
                        // construction.
                        onSearchClicked = { filterMediator.showFilterPage(this, it) }
                    }
                    // Unlike the date page, the hint is set after apply. With no hint the page
                    // keeps its own value.
                    searchField.hint?.let { page.hint = it }
                    searchField.label to page
                }

                "radio" -> {
                    val page = SingleCheckFilterPage(context).apply {
                        // These two radio pages receive fixed rows later: Individual and Corporate
                        // in applyMetaPickLists, and Low, Middle and High in applyPickLists.
                        when (searchField.field) {
                            "RecordType" -> recordTypePage = this
                            "Floor_Zone__c" -> floorZonePage = this
                        }
                        tag = searchField.field
                        title = searchField.label
                    }
                    searchField.label to page
                }

                "switch" -> {
                    searchField.label to SwitchPage(context).apply {
                        tag = searchField.field
                        title = searchField.label
                    }
                }

                else -> {
                    // Any other type still yields a pair under its label, so the pair count
                    // matches the visible field count. The bare SingleCheckFilterPage has no tag
                    // or title set.
                    searchField.label to SingleCheckFilterPage(context)
                }

            }
            pair
        }
    }

    /**
     * Turns tag pick-list entries into a grouped, flat row list for the select-group page. It is
     * called only from applyPickLists, after the page has been built.
     */
    private fun populateTagFilter(pickList: Array<PickListData>) {
        val labels = mutableListOf<FilterRow>()
        val tags = HashMap<String, MutableList<CheckBoxFilterData>>()
        for (pickListData in pickList) {
            if (pickListData.filterFieldasC == "ContactTags__c") {
                // Only entries whose filterFieldasC is "ContactTags__c" are handed to
                // PickListFilterBuilder.groupData together with the map, which is read as groups
                // afterwards.
                PickListFilterBuilder.groupData(pickListData, tags)
            }
        }
        for (key in tags.keys) {
            // Each map key becomes a header row with an empty id and a CheckBoxGroup as data,
            // followed by that group's checkbox rows. Group order follows HashMap iteration, not
            // the pick-list order.
            val group = CheckBoxFilterData.CheckBoxGroup(key!!)
            labels.add(FilterRow("", key, data = group))
            tags[key]?.forEach { item ->
                val checkBox = item as CheckBoxFilterData.CheckBox
                // Every grouped item must be a CheckBox with a non-null id and label. Otherwise
                // the cast or a !! throws and no rows are set.
                labels.add(FilterRow(checkBox.id!!, checkBox.label!!, data = item))
            }
        }
        // Does nothing if no select-group field was built.
        selectGroupPage?.setItems(labels.toTypedArray())
    }

    /**
     * Copies the user's current choices into the given request, field by field, and leaves unknown
     * fields untouched.
     */
    fun fillRequest(req: QueryEU19LeadsReqData): QueryEU19LeadsReqData {
        // collectSelections comes from the base group. Each entry pairs a descriptor, matched
        // below by its field name, with the rows chosen for it.
        val pageConverter = collectSelections()

        pageConverter.forEach { (searchField, rowsValue) ->
            val rows = rowsValue
            when (searchField.field) {
                "CurrencyIsoCode" -> {
                    // For CurrencyIsoCode, RecordType, Status, Lead_Source__c, Has_Carpark__c,
                    // Pet_Friendly__c and Floor_Zone__c, an empty selection writes null and so
                    // clears any value the caller set. Rating, Subscribe__c and OwnerId instead
                    // leave the request unchanged when nothing is chosen.
                    req.contactProfile.currencyIsoCode = rows.firstOrNull()?.id
                }

                "RecordType" -> {
                    req.lead.recordTypeC = rows.firstOrNull()?.id
                }

                "Status" -> {
                    req.lead.status = rows.firstOrNull()?.id
                }

                "Rating" -> {
                    // Only written when a row is selected; otherwise the request's existing rating
                    // stays.
                    rows.firstOrNull()?.let { first ->
                        req.lead.rating = first.id
                    }
                }

                "Lead_Source__c" -> {
                    req.lead.leadSource = rows.firstOrNull()?.id
                }

                "Subscribe__c" -> {
                    rows.firstOrNull()?.let { first ->
                        req.lead.subscribeC = first.id
                    }
                }

                "Budget" -> {
                    rows.firstOrNull()?.let { first ->
                        val rangeData = first.data as? RangeFilter2Page.RangeData
                        rangeData?.let {
                            req.contactProfile.budget =
                                arrayOf(it.minIdValue, it.maxIdValue)
                        }
                    }
                }

                "Bedroom" -> {
                    rows.firstOrNull()?.let { first ->
                        val rangeData = first.data as? RangeFilter2Page.RangeData
                        rangeData?.let {
                            req.contactProfile.bedroom =
                                arrayOf(it.minIdValue, it.maxIdValue)
                        }
                    }
                }

                "Bathroom" -> {
                    rows.firstOrNull()?.let { first ->
                        val rangeData = first.data as? RangeFilter2Page.RangeData
                        rangeData?.let {
                            req.contactProfile.bathroom =
                                arrayOf(it.minIdValue, it.maxIdValue)
                        }
                    }
                }

                "Profile_Type__c" -> {
                    // The row id holds "<profile type>;<profile segment>"
                    rows.firstOrNull()?.let { first ->
                        if (first.id?.contains(";") == true) {
                            // With id "Rent;Commercial", profileTypeC becomes "Rent" and
                            // profileSegmentC becomes "Commercial". An id without ";" sets neither
                            // field. The ids come from the fixed rows that applyPickLists gives
                            // this page.
                            req.contactProfile.profileTypeC = first.id!!.split(";")[0]
                            req.contactProfile.profileSegmentC = first.id!!.split(";")[1]
                        }
                    }
                }

                "OwnerId" -> {
                    rows.firstOrNull()?.let { first ->
                        req.lead.ownerId = first.id
                    }
                }

                "Facing__c" -> {
                    // Multi-choice fields copy every selected id in selection order. No selection
                    // writes an empty array rather than null.
                    req.contactProfile.facingC = rows.map { it.id }.toTypedArray()
                }

                "Furnishing_Type__c" -> {
                    req.contactProfile.furnishingTypeC = rows.map { it.id }.toTypedArray()
                }

                "Saleable_Unit_Price__c" -> {
                    rows.firstOrNull()?.let { first ->
                        val rangeData = first.data as? RangeFilterPage.RangeData
                        rangeData?.let {
                            req.contactProfile.saleableUnitPriceC =
                                arrayOf(it.min2, it.max2)
                            req.contactProfile.saleableUnitPriceMeasureC = it.unit2
                        }
                    }
                }

                "LivingRoom" -> {
                    rows.firstOrNull()?.let { first ->
                        val rangeData = first.data as? RangeFilter2Page.RangeData
                        rangeData?.let {
                            req.contactProfile.livingRoom =
                                arrayOf(it.minIdValue, it.maxIdValue)
                        }
                    }
                }

                "Has_Carpark__c" -> {
                    req.contactProfile.hasCarparkC = rows.firstOrNull()?.id
                }

                "Pet_Friendly__c" -> {
                    req.contactProfile.petFriendlyC = rows.firstOrNull()?.id
                }

                "Building" -> {
                    rows.firstOrNull()?.let { first ->
                        val rangeData = first.data as? RangeFilter2Page.RangeData
                        rangeData?.let {
                            req.contactProfile.building =
                                arrayOf(it.minIdValue, it.maxIdValue)
                        }
                    }
                }

                "Floor_Zone__c" -> {
                    req.contactProfile.floorZoneC = rows.firstOrNull()?.id
                }

                "Preferred_Location_Level1__c" -> {
                    // The location level ids are the Location ids that the
                    // setLocationLevel*Options methods put into the rows.
                    req.contactProfile.preferredLocationLevel1C = rows.map { it.id }.toTypedArray()
                }

                "Preferred_Location_Level2__c" -> {
                    req.contactProfile.preferredLocationLevel2C = rows.map { it.id }.toTypedArray()
                }

                "Preferred_Location_Level3__c" -> {
                    req.contactProfile.preferredLocationLevel3C = rows.map { it.id }.toTypedArray()
                }

                "Saleable__c" -> {
                    rows.firstOrNull()?.let { first ->
                        val rangeData = first.data as? RangeFilterPage.RangeData
                        rangeData?.let {
                            // Same pattern as Saleable_Unit_Price__c, but the values go into
                            // saleableC and saleableMeasureC.
                            req.contactProfile.saleableC = arrayOf(it.min2, it.max2)
                            req.contactProfile.saleableMeasureC = it.unit2
                        }
                    }
                }

                "Contact_Type__c" -> {
                    req.lead.contactTypeC = rows.map { it.id }.toTypedArray()
                }

                "Commercial_Lead_Type__c" -> {
                    req.lead.commercialLeadTypeC = rows.map { it.id }.toTypedArray()
                }

                "Buyer_Type__c" -> {
                    req.lead.buyerTypeC = rows.map { it.id }.toTypedArray()
                }

                "Seller_Type__c" -> {
                    req.lead.sellerTypeC = rows.map { it.id }.toTypedArray()
                }

                "Landlord_Type__c" -> {
                    req.lead.landlordTypeC = rows.map { it.id }.toTypedArray()
                }

                "Tenant_Type__c" -> {
                    req.lead.tenantTypeC = rows.map { it.id }.toTypedArray()
                }

                "Repeat_Client_Type__c" -> {
                    req.lead.repeatClientTypeC = rows.map { it.id }.toTypedArray()
                }

                "Developer_Lead_Type__c" -> {
                    req.lead.developerLeadTypeC = rows.map { it.id }.toTypedArray()
                }

                "Off_Plan_Lead_Type__c" -> {
                    req.lead.offPlanLeadTypeC = rows.map { it.id }.toTypedArray()
                }

                "Holiday_Homes_Buyer_Lead_Type__c" -> {
                    req.lead.holidayHomesBuyerLeadTypeC = rows.map { it.id }.toTypedArray()
                }

                "Distressed_Property_Owner_Lead_Type__c" -> {
                    req.lead.distressedPropertyOwnerLeadTypeC = rows.map { it.id }.toTypedArray()
                }

                "Expired_Listing_Lead_Type__c" -> {
                    req.lead.expiredListingLeadTypeC = rows.map { it.id }.toTypedArray()
                }

                "Luxury_Property_Lead_Type__c" -> {
                    req.lead.luxuryPropertyLeadTypeC = rows.map { it.id }.toTypedArray()
                }

                "Tags__c" -> {
                    req.lead.tagsC = rows.map { it.id }.toTypedArray()
                }

                else -> {
                }
            }
        }

        // The same request object is returned after being changed in place, so callers may either
        // chain on the result or ignore it.
        return req
    }


    /**
     * Builds one row per location, labelled "parent>value" when a parent title exists. For
     * example, parentTitle "North" with value "Harbour" gives "North>Harbour", and an empty
     * parentTitle gives just "Harbour". The row id is the location id in both cases.
     */
    fun setLocationLevel1Options(arr: List<Location>) {
        val itemList: MutableList<FilterRow> = ArrayList()
        for (location in arr) {
            if (StringUtil.isEmpty(location.parentTitle))
                itemList.add(FilterRow(location.id, location.value))
            else
                itemList.add(
                    FilterRow(
                        location.id,
                        location.parentTitle + ">" + location.value
                    )
                )
        }
        // Skipped when no visible Preferred_Location_Level1__c checkbox list was built.
        locationLevel1Page?.setLabels(itemList.toTypedArray<FilterRow>())
    }

    /**
     * Same labelling as the level 1 setter, applied to the Preferred_Location_Level2__c page.
     */
    fun setLocationLevel2Options(arr: List<Location>) {
        val itemList: MutableList<FilterRow> = ArrayList()
        for (location in arr) {
            if (StringUtil.isEmpty(location.parentTitle))
                itemList.add(FilterRow(location.id, location.value))
            else
                itemList.add(
                    FilterRow(
                        location.id,
                        location.parentTitle + ">" + location.value
                    )
                )
        }
        locationLevel2Page?.setLabels(itemList.toTypedArray<FilterRow>())
    }

    /**
     * Same labelling as the level 1 setter, applied to the Preferred_Location_Level3__c page.
     */
    fun setLocationLevel3Options(arr: List<Location>) {
        val itemList: MutableList<FilterRow> = ArrayList()
        for (location in arr) {
            if (StringUtil.isEmpty(location.parentTitle))
                itemList.add(FilterRow(location.id, location.value))
            else
                itemList.add(
                    FilterRow(
                        location.id,
                        location.parentTitle + ">" + location.value
                    )
                )
        }
        locationLevel3Page?.setLabels(itemList.toTypedArray<FilterRow>())
    }

    /**
     * Sorts meta pick-list entries by their "object,field" key into per-page row lists, hands each
     * list to its page, gives every single-range page the unit rows, and finally preselects the
     * company currency.
     */
    fun applyMetaPickLists(arr: Array<MetaPickListData>) {
        val leadRating = ArrayList<FilterRow>()
        val unitMeasure = ArrayList<FilterRow>()
        val furnishingType = ArrayList<FilterRow>()
        val leadStatus = ArrayList<FilterRow>()
        val contactType = ArrayList<FilterRow>()
        val leadBuyerType = ArrayList<FilterRow>()
        val leadSellerType = ArrayList<FilterRow>()
        val leadTenantType = ArrayList<FilterRow>()
        val leadLandlordType = ArrayList<FilterRow>()
        val leadRepeatClientType = ArrayList<FilterRow>()
        val leadCommercialType = ArrayList<FilterRow>()
        val leadDeveloperType = ArrayList<FilterRow>()
        val leadExpiredListingType = ArrayList<FilterRow>()
        val leadDistressedPropertyOwnerType = ArrayList<FilterRow>()
        val leadLuxuryPropertyType = ArrayList<FilterRow>()
        val leadOffPlanType = ArrayList<FilterRow>()
        val leadHolidayHomesBuyerType = ArrayList<FilterRow>()
        // Cleared first so that calling this again replaces the currency rows instead of appending
        // to them.
        filterRows.clear()

        for (metaPickListData in arr) {
            // A null row from toFilterRow is skipped by every ?.let below. Keys that match no case
            // are ignored.
            val filterRow = metaPickListData.toFilterRow()
            when (metaPickListData.key) {
                "Lead,Rating" -> filterRow?.let { leadRating.add(it) }
                "Listing__c,CurrencyIsoCode" -> filterRow?.let {
                    // Currency rows go into the shared filterRows list, not a local list, because
                    // applyCurrencyFilter reads them at the end of this method.
                    filterRows.add(
                        it
                    )
                }

                "Listing__c,Furnishing_Type__c" -> filterRow?.let {
                    furnishingType.add(
                        it
                    )
                }

                "Unit__c,Unit_Of_Measurement__c" -> filterRow?.let {
                    unitMeasure.add(
                        it
                    )
                }

                "Lead,Status" -> filterRow?.let { leadStatus.add(it) }
                "Contact,Contact_Type__c" -> filterRow?.let {
                    contactType.add(
                        it
                    )
                }

                "Contact,Buyer_Type__c" -> filterRow?.let {
                    leadBuyerType.add(
                        it
                    )
                }

                "Contact,Seller_Type__c" -> filterRow?.let {
                    leadSellerType.add(
                        it
                    )
                }

                "Contact,Tenant_Type__c" -> filterRow?.let {
                    leadTenantType.add(
                        it
                    )
                }

                "Contact,Landlord_Type__c" -> filterRow?.let {
                    leadLandlordType.add(
                        it
                    )
                }

                "Contact,Repeat_Client_Type__c" -> filterRow?.let {
                    leadRepeatClientType.add(
                        it
                    )
                }

                "Contact,Commercial_Lead_Type__c" -> filterRow?.let {
                    leadCommercialType.add(
                        it
                    )
                }

                "Contact,Developer_Lead_Type__c" -> filterRow?.let {
                    leadDeveloperType.add(
                        it
                    )
                }

                "Contact,Off_Plan_Lead_Type__c" -> filterRow?.let {
                    leadOffPlanType.add(
                        it
                    )
                }

                "Contact,Holiday_Homes_Buyer_Lead_Type__c" -> filterRow?.let {
                    leadHolidayHomesBuyerType.add(
                        it
                    )
                }

                "Contact,Expired_Listing_Lead_Type__c" -> filterRow?.let {
                    leadExpiredListingType.add(
                        it
                    )
                }

                "Contact,Luxury_Property_Lead_Type__c" -> filterRow?.let {
                    leadLuxuryPropertyType.add(
                        it
                    )
                }

                "Contact,Distressed_Property_Owner_Lead_Type__c" -> filterRow?.let {
                    leadDistressedPropertyOwnerType.add(
                        it
                    )
                }


            }
        }

        // The same unit array is given to every registered single-range page, and addRows runs on
        // each page every time this method is called.
        unitMeasure.toTypedArray<FilterRow>().let { measure ->
            rangePages.forEach { it.addRows(measure) }
        }

        // Record types are fixed rows whose id equals their label, so fillRequest sends
        // "Individual" or "Corporate".
        recordTypePage?.setLabels(arrayOf(
            FilterRow("Individual", "Individual"),
            FilterRow("Corporate", "Corporate")))
        // The currency rows must be set on the page before applyCurrencyFilter selects among them.
        currencyPage?.setLabels(filterRows.toTypedArray())
        ratingPage?.setLabels(leadRating.toTypedArray())
        furnishingPage?.setLabels(furnishingType.toTypedArray())
        statusPage?.setLabels(leadStatus.toTypedArray())
        contactTypePage?.setLabels(contactType.toTypedArray())
        buyerTypePage?.setLabels(leadBuyerType.toTypedArray())
        sellerTypePage?.setLabels(leadSellerType.toTypedArray())
        tenantTypePage?.setLabels(leadTenantType.toTypedArray())
        landlordTypePage?.setLabels(leadLandlordType.toTypedArray())
        repeatClientPage?.setLabels(leadRepeatClientType.toTypedArray())
        commercialPage?.setLabels(leadCommercialType.toTypedArray())
        developerPage?.setLabels(leadDeveloperType.toTypedArray())
        expiredListingPage?.setLabels(leadExpiredListingType.toTypedArray())
        distressedOwnerPage?.setLabels(leadDistressedPropertyOwnerType.toTypedArray())
        luxuryPropertyPage?.setLabels(leadLuxuryPropertyType.toTypedArray())
        offPlanPage?.setLabels(leadOffPlanType.toTypedArray())
        holidayHomesPage?.setLabels(leadHolidayHomesBuyerType.toTypedArray())
        // Runs last so the currency page already holds its rows when the default is selected and
        // reported.
        applyCurrencyFilter()
    }


    /**
     * Sorts plain pick-list entries by filterFieldasC into tag, contact-source and facing groups,
     * then fills those pages and sets the fixed profile-type and floor-zone rows.
     */
    fun applyPickLists(arr: Array<PickListData>) {
        val tags: MutableList<PickListData> = ArrayList()
        val contactSource: MutableList<PickListData> = ArrayList()
        val facing: MutableList<PickListData> = ArrayList()

        for (pickListData in arr) {
            // Any other filterFieldasC value is dropped.
            when (pickListData.filterFieldasC) {
                "ContactTags__c" -> tags.add(pickListData)
                "ContactContact_Source__c" -> contactSource.add(pickListData)
                "Unit__cFacing__c" -> facing.add(pickListData)
            }
        }

        leadSourcePage?.setLabels(contactSource.toFilterRows())
        facingPage?.setLabels(facing.toFilterRows())
        // Each id packs type and segment around ";" so that fillRequest can split it back into
        // profileTypeC and profileSegmentC.
        profileTypePage?.setLabels(arrayOf(
            FilterRow("Buy;Residential", "Buy (Residential)"),
            FilterRow("Rent;Residential", "Rent (Residential)"),
            FilterRow("Buy;Commercial", "Buy (Commercial)"),
            FilterRow("Rent;Commercial", "Rent (Commercial)")
        ))
        floorZonePage?.setLabels(arrayOf(
            FilterRow("Low", "Low"),
            FilterRow("Middle", "Middle"),
            FilterRow("High", "High")
        ))
        // populateTagFilter checks for "ContactTags__c" again, so passing only the tag entries
        // gives the same result as passing them all.
        populateTagFilter(tags.toTypedArray())
    }

    // Preselects the company's default currency and reports it to the mediator
    fun applyCurrencyFilter(){
        // Collects every currency row whose id equals the company currencyIsoCode from the
        // session's system info. With no match, an empty selection is set on the page and
        // reported.
        val selection: MutableList<FilterRow> = ArrayList()
        for (pageFilter in filterRows)
            if (pageFilter.id == SessionState.systemInfo?.raw?.companyR?.currencyIsoCode)
                selection.add(pageFilter)
        currencyPage?.setSelection(selection.toTypedArray())
        currencyPage?.getSelection()
        // The mediator receives a one-entry map from a FilterData built here to the chosen rows,
        // even when that array is empty.
        val action: HashMap<FilterData, Array<FilterRow>> = hashMapOf(FilterData("","","","") to selection.toTypedArray())
        filterMediator.onFilterRowsUpdated(action)
    }


}
