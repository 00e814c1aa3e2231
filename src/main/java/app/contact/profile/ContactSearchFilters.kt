/*
 * Builds the contact-search filter pages from a form description file, fills their choices from
 * pick-list, meta pick-list and location data, and turns the user's picks into a contact query
 * request. Construction reads the form, applies per-field settings from the session, and creates
 * one page view per visible field. Pages that later need choices are kept in nullable fields,
 * keyed by their field tag. The apply and location methods must run after construction to give
 * those pages their rows. fillQueryRequest then reads the current selections and copies them field
 * by field onto the request.
 */
package app.contact.profile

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
import com.priratec.contact.bean.eu19.QueryEU19ContactReqData
import com.priratec.util.StringUtil

/**
 * The context is used only while building the pages in init and is not kept. The mediator is kept
 * so search-box pages can open a browse page and the currency refresh can report its rows.
 */
class ContactSearchFilters(context: Context, private val filterMediator: FilterMediator) : FilterPageGroup() {

    /**
     * Label-keyed index of every checkbox-list page. A later page with the same label replaces the
     * earlier entry.
     */
    private val pagesByLabel = HashMap<String, MultiCheckFilterPage>()
    /**
     * Holds every "number-range" page (not "number-range-2"), so applyMetaPickLists can hand each
     * one the unit-of-measurement rows.
     */
    private val rangePages = HashSet<RangeFilterPage>()

    /**
     * Each page field below stays null unless buildFilterPages creates a page whose tag matches
     * it. A field hidden by settings or missing from the form leaves it null, so every later use
     * goes through a safe call and then does nothing.
     */
    private var ratingPage: SingleCheckFilterPage? = null
    private var contactSourcePage: SingleCheckFilterPage? = null
    private var profileTypePage: SingleCheckFilterPage? = null
    private var currencyPage: SingleCheckFilterPage? = null
    private var recordTypePage: SingleCheckFilterPage? = null
    private var floorZonePage: SingleCheckFilterPage? = null
    private var preferredLocation1Page: MultiCheckFilterPage? = null
    private var preferredLocation2Page: MultiCheckFilterPage? = null
    private var preferredLocation3Page: MultiCheckFilterPage? = null
    private var contactTypePage: MultiCheckFilterPage? = null
    private var sellerTypePage: MultiCheckFilterPage? = null
    private var buyerTypePage: MultiCheckFilterPage? = null
    private var repeatClientTypePage: MultiCheckFilterPage? = null
    private var landlordTypePage: MultiCheckFilterPage? = null
    private var tenantTypePage: MultiCheckFilterPage? = null
    private var offPlanLeadTypePage: MultiCheckFilterPage? = null
    private var developerLeadTypePage: MultiCheckFilterPage? = null
    private var expiredListingLeadTypePage: MultiCheckFilterPage? = null
    private var distressedOwnerLeadTypePage: MultiCheckFilterPage? = null
    private var commercialLeadTypePage: MultiCheckFilterPage? = null
    private var holidayHomesBuyerLeadTypePage: MultiCheckFilterPage? = null
    private var luxuryPropertyLeadTypePage: MultiCheckFilterPage? = null
    private var statusPage: MultiCheckFilterPage? = null
    private var propertyTypePage: MultiCheckFilterPage? = null
    private var furnishingTypePage: MultiCheckFilterPage? = null
    private var viewTypesPage: MultiCheckFilterPage? = null
    private var facingPage: MultiCheckFilterPage? = null
    private var contactRolesPage: MultiCheckFilterPage? = null
    private var clientStatusPage: MultiCheckFilterPage? = null
    private var tenantStatusPage: MultiCheckFilterPage? = null
    private var landlordStatusPage: MultiCheckFilterPage? = null
    private var representativeStatusPage: MultiCheckFilterPage? = null
    private var developerStatusPage: MultiCheckFilterPage? = null
    private var distributorStatusPage: MultiCheckFilterPage? = null
    private var professionalStatusPage: MultiCheckFilterPage? = null
    private var estateManagementStatusPage: MultiCheckFilterPage? = null
    private var financierStatusPage: MultiCheckFilterPage? = null
    /**
     * Only one group page is tracked. If the form held two "select-group" entries, the later one
     * would win and get the contact tags.
     */
    private var selectGroupPage: MultiCheckwCountFilterPage? = null

    /**
     * Currency rows from the last applyMetaPickLists call. It is cleared at the start of each
     * call, so repeated calls do not pile up rows, and refreshCurrencySelection matches against
     * it.
     */
    private val filterRows = ArrayList<FilterRow>()

    /**
     * Returns the live list itself, so callers see later clears and refills rather than a
     * snapshot.
     */
    fun getFilterRows(): List<FilterRow> = filterRows

    init {
        // The pages exist as soon as construction ends. Every apply, location or refresh call
        // relies on the page fields set during this step.
        pairs = buildFilterPages(context)
    }

    /**
     * Returns one label/view pair per visible form entry, in the form's own order. Entries marked
     * "hidden", whether in the file or by session settings, produce no pair.
     */
    private fun buildFilterPages(context: Context): List<Pair<String, View>> {
        // Gives the raw form entries. Their label and type may be changed in place below before
        // any page is built.
        val rawFilters = GetGsonDataUtil.getSearchListingFilterData(
            "eu19/form-eu19-contact-search-fields.json",
            context
        )

        val searchFields = ArrayList<FilterData>()

        // For each form entry, every session mapping entry with the same field is checked in turn.
        // With duplicates, the last non-empty custom label wins, and any one of them can hide the
        // field. With no session info, the entries pass through unchanged.
        rawFilters.forEach { filter ->

            SessionState.systemInfo?.searchFieldsMappingC?.searchContact?.forEach { eu19Contact ->
                if (filter.field == eu19Contact.field) {
                    // A custom label replaces the form label only when it is non-null and not
                    // empty, so a blank setting keeps the form's label.
                    eu19Contact.setting?.let { settings ->
                        if (settings.customLabel != null && settings.customLabel?.isNotEmpty() == true) {
                            val customLabel = settings.customLabel
                            if (customLabel != null) {
                                filter.label = customLabel
                            }
                        }
                    }
                    // Despite the name, this is true only when the setting's enabled flag is
                    // explicitly false. A null setting or null flag leaves the field visible.
                    val isEnabled = eu19Contact.setting?.enabled == false
                    if (isEnabled) {
                        filter.type = "hidden"
                    }
                }
            }

            // Type "hidden" covers both entries hidden just above and entries already typed
            // "hidden" in the form file.
            if (filter.type != "hidden"){
                searchFields.add(filter)
            }
        }

        // The form type picks the page class. For every type except the fallback, the tag is set
        // to the field name and the title to the label, because fillQueryRequest and the page
        // fields find pages by that field name.
        return searchFields.map { filterData ->
            when (filterData.type) {
                "keyword" -> {
                    // The label is the pair's first value; the page view is the second.
                    filterData.label to
                            SearchBoxFilterPage(context).apply {
                                tag = filterData.field
                                title = filterData.label
                                filterData.hint?.let { hint = it }
                                // A search-box page does not browse by itself: it asks the
                                // mediator to show the browse page it supplies, with this page as
                                // the owner.
                                onSearchClicked = { browsePage ->
                                    filterMediator.showFilterPage(this, browsePage)
                                }
                            }
                }
                "checkbox-list" -> {
                    filterData.label to MultiCheckFilterPage(context).apply {
                        tag = filterData.field
                        title = filterData.label
                        // Stored before the tag switch below, so every checkbox-list page is
                        // indexed even when its tag has no named field.
                        pagesByLabel[filterData.label] = this
                        // Only these tags get a named field that apply or location methods can
                        // fill later. A checkbox-list page with any other tag is built but gets no
                        // choices from this class.
                        when (tag) {
                            "Contact_Type__c" -> {
                                contactTypePage = this
                            }
                            "Seller_Type__c" -> {
                                sellerTypePage = this
                            }
                            "Buyer_Type__c" -> {
                                buyerTypePage = this
                            }
                            "Repeat_Client_Type__c" -> {
                                repeatClientTypePage = this
                            }
                            "Landlord_Type__c" -> {
                                landlordTypePage = this
                            }
                            "Tenant_Type__c" -> {
                                tenantTypePage = this
                            }
                            "Off_Plan_Lead_Type__c" -> {
                                offPlanLeadTypePage = this
                            }
                            "Developer_Lead_Type__c" -> {
                                developerLeadTypePage = this
                            }
                            "Expired_Listing_Lead_Type__c" -> {
                                expiredListingLeadTypePage = this
                            }
                            "Distressed_Property_Owner_Lead_Type__c" -> {
                                distressedOwnerLeadTypePage = this
                            }
                            "Commercial_Lead_Type__c" -> {
                                commercialLeadTypePage = this
                            }
                            "Holiday_Homes_Buyer_Lead_Type__c" -> {
                                holidayHomesBuyerLeadTypePage = this
                            }
                            "Luxury_Property_Lead_Type__c" -> {
                                luxuryPropertyLeadTypePage = this
                            }
                            "Contact_Roles__c" -> {
                                contactRolesPage = this
                            }
                            "Client_Status__c" -> {
                                clientStatusPage = this
                            }
                            "Tenant_Status__c" -> {
                                tenantStatusPage = this
                            }
                            "Landlord_Status__c" -> {
                                landlordStatusPage = this
                            }
                            "Representative_Status__c" -> {
                                representativeStatusPage = this
                            }
                            "Developer_Status__c" -> {
                                developerStatusPage = this
                            }
                            "Distributor_Status__c" -> {
                                distributorStatusPage = this
                            }
                            "Professional_Status__c" -> {
                                professionalStatusPage = this
                            }
                            "Estate_Management_Status__c" -> {
                                estateManagementStatusPage = this
                            }
                            "Financier_Status__c" -> {
                                financierStatusPage = this
                            }
                            "Status__c" -> {
                                statusPage = this
                            }
                            "Property_Type__c" -> {
                                propertyTypePage = this
                            }
                            "View_Types__c" -> {
                                viewTypesPage = this
                            }
                            "Facing__c" -> {
                                facingPage = this
                            }
                            "Furnishing_Type__c" -> {
                                furnishingTypePage = this
                            }
                            "Preferred_Location_Level1__c" -> {
                                preferredLocation1Page = this
                            }
                            "Preferred_Location_Level2__c" -> {
                                preferredLocation2Page = this
                            }
                            "Preferred_Location_Level3__c" -> {
                                preferredLocation3Page = this
                            }
                        }
                    }
                }
                "select-group" -> {
                    // Counted multi-check page that applyContactTags later fills with tag groups
                    // and their check boxes.
                    filterData.label to MultiCheckwCountFilterPage(context).apply {
                        tag = filterData.field
                        title = filterData.label
                        selectGroupPage = this
                    }
                }
                "select" -> {
                    // Single-choice pages. Rating and contact source get their rows from the
                    // pick-list methods, profile type from a fixed list in applyPickLists, and
                    // currency from the meta rows.
                    filterData.label to SingleCheckFilterPage(context).apply {
                        tag = filterData.field
                        title = filterData.label
                        when (tag) {
                            "Rating__c" -> {
                                ratingPage = this
                            }
                            "Contact_Source__c" -> {
                                contactSourcePage = this
                            }
                            "Profile_Type__c" -> {
                                profileTypePage = this
                            }
                            "CurrencyIsoCode" -> {
                                // The currency page alone gets setCancel(false) before being
                                // stored. refreshCurrencySelection later presets it to the company
                                // currency.
                                this.setCancel(false)
                                currencyPage = this
                            }
                        }
                    }
                }
                "radio" -> {
                    filterData.label to SingleCheckFilterPage(context).apply {
                        tag = filterData.field
                        title = filterData.label
                        when (tag) {
                            "Floor_Zone__c" -> {
                                floorZonePage = this
                            }
                            "RecordType" -> {
                                recordTypePage = this
                            }
                        }
                    }
                }
                "number-range" -> {
                    // The min and max from the form are passed straight to the page. The page also
                    // joins rangePages so it later receives the unit rows.
                    filterData.label to RangeFilterPage(context).apply {
                        tag = filterData.field
                        min = filterData.min
                        max = filterData.max
                        title = filterData.label
                        rangePages.add(this)
                    }
                }
                "number-range-2" -> {
                    // Not added to rangePages, so this page never receives unit rows. Its result
                    // is read in fillQueryRequest as RangeFilter2Page.RangeData.
                    filterData.label to RangeFilter2Page(context).apply {
                        tag = filterData.field
                        min = filterData.min
                        max = filterData.max
                        title = filterData.label
                    }
                }
                "switch" -> {
                    filterData.label to SwitchPage(context).apply {
                        tag = filterData.field
                        title = filterData.label
                    }
                }
                "YesNoradio" -> {
                    filterData.label to YesNoFilterPage(context).apply {
                        tag = filterData.field
                        title = filterData.label
                        // initOptions is called once the tag and title are set, when the yes/no
                        // page is built.
                        initOptions()
                    }
                }
                "date" -> {
                    filterData.label to DateFilterPage(context).apply {
                        tag = filterData.field
                        title = filterData.label
                        // The hint is set only when the form gives one; otherwise the page keeps
                        // its own default.
                        filterData.hint?.let {
                            hint = it
                        }
                    }
                }

                else -> {
                    // Any unknown type still yields a pair, but with a bare single-choice page: no
                    // tag, no title and no stored field. It shows under its label but is never
                    // filled by this class.
                    filterData.label to SingleCheckFilterPage(context)
                }
            }
        }
    }

    /**
     * Turns tag pick-list entries into one flat row list: each group header row is followed by its
     * check boxes, and the result goes to the group page.
     */
    private fun applyContactTags(tags: Array<PickListData>) {
        val tagList: MutableList<FilterRow> = ArrayList()
        val map: HashMap<String, MutableList<CheckBoxFilterData>> = HashMap()
        // Only entries whose filter field is "ContactTags__c" are grouped; anything else in the
        // array is skipped.
        tags.forEach { entry ->
            when (entry.filterFieldasC) {
                "ContactTags__c" -> {
                    PickListFilterBuilder.groupData(entry, map)
                }
            }
        }
        // each group header row is followed by its check boxes
        for (s in map.keys) {
            // Groups come out in HashMap iteration order, not in input order. The header row has
            // an empty id, and the group key is its displayed value.
            val checkBoxGroup = CheckBoxFilterData.CheckBoxGroup(s)
            tagList.add(FilterRow("", s, data = checkBoxGroup))
            // Each grouped item is cast to CheckBox, and its id and label are forced non-null. A
            // group item of another type, or one missing either value, throws here.
            map[s].orEmpty().forEach { checkBox ->
                val checkBox2 = checkBox as CheckBoxFilterData.CheckBox
                tagList.add(
                    FilterRow(
                        checkBox2.id!!,
                        checkBox2.label!!,
                        data = checkBox,
                    )
                )
            }
        }
        // With no group page built, the rows are built and then dropped.
        selectGroupPage?.setItems(tagList.toTypedArray())
    }

    /**
     * Copies the current selections onto the given request and returns that same object. Fields
     * with no selection entry, and selection fields not listed here, leave the request as it was.
     */
    fun fillQueryRequest(request: QueryEU19ContactReqData): QueryEU19ContactReqData {
        // Each entry pairs a filter, whose field picks the branch, with its selected rows.
        // Multi-choice fields store every row id, and single-choice fields read only the first
        // row.
        collectSelections().forEach { entry ->
            when (entry.key.field) {
                "RecordType" -> {
                    // Direct assignment, so an empty selection sets the record type id to null
                    // instead of keeping an earlier value.
                    request.contact.recordTypeId = entry.value.firstOrNull()?.id
                }
                "Contact_Type__c" -> {
                    // Multi-choice branches keep the selection order. An empty selection writes an
                    // empty array, not null; for example, rows "a" and "b" become ["a", "b"].
                    request.contact.contactTypeC = entry.value.map {
                        it.id
                    }.toTypedArray()
                }
                "Seller_Type__c" -> {
                    request.contact.sellerTypeC =
                        entry.value.map { it.id }.toTypedArray()
                }
                "Buyer_Type__c" -> {
                    request.contact.buyerTypeC =
                        entry.value.map { it.id }.toTypedArray()
                }
                "Repeat_Client_Type__c" -> {
                    request.contact.repeatClientTypeC =
                        entry.value.map { it.id }.toTypedArray()
                }
                "Landlord_Type__c" -> {
                    request.contact.landlordTypeC =
                        entry.value.map { it.id }.toTypedArray()
                }
                "Tenant_Type__c" -> {
                    request.contact.tenantTypeC =
                        entry.value.map { it.id }.toTypedArray()
                }
                "Off_Plan_Lead_Type__c" -> {
                    request.contact.offPlanLeadTypeC =
                        entry.value.map { it.id }.toTypedArray()
                }
                "Developer_Lead_Type__c" -> {
                    request.contact.developerLeadTypeC =
                        entry.value.map { it.id }.toTypedArray()
                }
                "Expired_Listing_Lead_Type__c" -> {
                    request.contact.expiredListingLeadTypeC =
                        entry.value.map { it.id }.toTypedArray()
                }
                "Distressed_Property_Owner_Lead_Type__c" -> {
                    request.contact.distressedPropertyOwnerLeadTypeC =
                        entry.value.map { it.id }.toTypedArray()
                }
                "Commercial_Lead_Type__c" -> {
                    request.contact.commercialLeadTypeC =
                        entry.value.map { it.id }.toTypedArray()
                }
                "Holiday_Homes_Buyer_Lead_Type__c" -> {
                    request.contact.holidayHomesBuyerLeadTypeC =
                        entry.value.map { it.id }.toTypedArray()
                }
                "Luxury_Property_Lead_Type__c" -> {
                    request.contact.luxuryPropertyLeadTypeC =
                        entry.value.map { it.id }.toTypedArray()
                }
                "Contact_Roles__c" -> {
                    request.contact.contactRoleC =
                        entry.value.map { it.id }.toTypedArray()
                }
                "Status__c" -> {
                    request.contact.statusC =
                        entry.value.map { it.id }.toTypedArray()
                }
                "Tenant_Status__c" -> {
                    request.contact.tenantstatusC =
                        entry.value.map { it.id }.toTypedArray()
                }
                "Landlord_Status__c" -> {
                    request.contact.landlordstatusC =
                        entry.value.map { it.id }.toTypedArray()
                }
                "Representative_Status__c" -> {
                    request.contact.representativestatusC =
                        entry.value.map { it.id }.toTypedArray()
                }
                "Developer_Status__c" -> {
                    request.contact.developerstatusC =
                        entry.value.map { it.id }.toTypedArray()
                }
                "Financier_Status__c" -> {
                    request.contact.financierstatusC =
                        entry.value.map { it.id }.toTypedArray()
                }
                "Distributor_Status__c" -> {
                    request.contact.distributorstatusC =
                        entry.value.map { it.id }.toTypedArray()
                }
                "Professional_Status__c" -> {
                    request.contact.professionalstatusC =
                        entry.value.map { it.id }.toTypedArray()
                }
                "Estate_Management_Status__c" -> {
                    request.contact.estateManagementstatusC =
                        entry.value.map { it.id }.toTypedArray()
                }
                "Client_Status__c" -> {
                    request.contact.clientstatusC =
                        entry.value.map { it.id }.toTypedArray()
                }
                "Rating__c" -> {
                    // Guarded by let, so an empty selection leaves the rating untouched. The same
                    // holds for owner, subscribe, contact source and related company.
                    entry.value.firstOrNull()?.let {
                        request.contact.ratingC = it.id
                    }
                }
                "OwnerId" -> {
                    entry.value.firstOrNull()?.let {
                        request.contact.ownerId = it.id
                    }
                }
                "Subscribe__c" -> {
                    entry.value.firstOrNull()?.let {
                        request.contact.subscribeC = it.id
                    }
                }
                "Contact_Source__c" -> {
                    entry.value.firstOrNull()?.let {
                        request.contact.contactSourceC = it.id
                    }
                }
                "Related_Company__c" -> {
                    entry.value.firstOrNull()?.let {
                        request.contact.relatedCompanyC = it.id
                    }
                }
                "OwnerOnly" -> {
                    // True only when the first selected id is exactly "Yes". A "No" row, any other
                    // id, or an empty selection all give false.
                    request.custom.ownerOnly =
                        entry.value.firstOrNull()?.id == "Yes"
                }
                "Tags__c" -> {
                    request.contact.tagsC =
                        entry.value.map { it.id }.toTypedArray()
                }
                "Facing__c" -> {
                    request.contactProfile.facingC =
                        entry.value.map { it.id }.toTypedArray()
                }
                "View_Types__c" -> {
                    request.contactProfile.viewTypeC =
                        entry.value.map { it.id }.toTypedArray()
                }
                "Bathroom" -> {
                    // The room, budget and building branches read the first row's data as
                    // RangeFilter2Page.RangeData. If the data is null or another type, the safe
                    // cast yields null and the request field is not set.
                    entry.value.firstOrNull()?.let { filterRow ->
                        (filterRow.data as? RangeFilter2Page.RangeData)?.let { rangeData ->
                            request.contactProfile.bathroom =
                                arrayOf(rangeData.minIdValue, rangeData.maxIdValue)
                        }

                    }
                }
                "Bedroom" -> {
                    entry.value.firstOrNull()?.let { filterRow ->
                        (filterRow.data as? RangeFilter2Page.RangeData)?.let { rangeData ->
                            request.contactProfile.bedroom =
                                arrayOf(rangeData.minIdValue, rangeData.maxIdValue)
                        }
                    }
                }
                "LivingRoom" -> {
                    entry.value.firstOrNull()?.let { filterRow ->
                        (filterRow.data as? RangeFilter2Page.RangeData)?.let { rangeData ->
                            request.contactProfile.livingRoom =
                                arrayOf(rangeData.minIdValue, rangeData.maxIdValue)
                        }
                    }
                }
                "Budget" -> {
                    entry.value.firstOrNull()?.let { filterRow ->
                        (filterRow.data as? RangeFilter2Page.RangeData)?.let { rangeData ->
                            request.contactProfile.budget = arrayOf(
                                rangeData.minIdValue,
                                rangeData.maxIdValue
                            )
                        }
                    }
                }
                "Building" -> {
                    entry.value.firstOrNull()?.let { filterRow ->
                        (filterRow.data as? RangeFilter2Page.RangeData)?.let { rangeData ->
                            request.contactProfile.building =
                                arrayOf(rangeData.minIdValue, rangeData.maxIdValue)
                        }
                    }
                }
                "Preferred_Location_Level1__c" -> {
                    request.contactProfile.preferredLocationLevel1C =
                        entry.value.map { it.id }.toTypedArray()
                }
                "Preferred_Location_Level2__c" -> {
                    request.contactProfile.preferredLocationLevel2C =
                        entry.value.map { it.id }.toTypedArray()
                }
                "Preferred_Location_Level3__c" -> {
                    request.contactProfile.preferredLocationLevel3C =
                        entry.value.map { it.id }.toTypedArray()
                }
                "Furnishing_Type__c" -> {
                    request.contactProfile.furnishingTypeC =
                        entry.value.map { it.id }.toTypedArray()
                }
                "Property_Type__c" -> {
                    request.contactProfile.propertyTypeC =
                        entry.value.map { it.id }.toTypedArray()
                }
                "CurrencyIsoCode" -> {
                    request.contactProfile.currencyIsoCode =
                        entry.value.firstOrNull()?.id
                }
                "Has_Carpark__c" -> {
                    request.contactProfile.hasCarparkC =
                        entry.value.firstOrNull()?.id
                }
                "Pet_Friendly__c" -> {
                    request.contactProfile.petFriendlyC =
                        entry.value.firstOrNull()?.id
                }
                "Saleable__c" -> {
                    // The saleable branches expect RangeFilterPage.RangeData instead. Both bounds
                    // and the unit are taken from the same range data.
                    entry.value.firstOrNull()?.let { filterRow ->
                        (filterRow.data as? RangeFilterPage.RangeData)?.let { rangeData ->
                            request.contactProfile.saleableC =
                                arrayOf(rangeData.min2, rangeData.max2)
                            // The measure unit is written only together with the bounds, so a
                            // selection without matching range data leaves both unset.
                            request.contactProfile.saleableMeasureC = rangeData.unit2
                        }
                    }
                }
                "Saleable_Unit_Price__c" -> {
                    entry.value.firstOrNull()?.let { filterRow ->
                        (filterRow.data as? RangeFilterPage.RangeData)?.let { rangeData ->
                            request.contactProfile.saleableUnitPriceC =
                                arrayOf(rangeData.min2, rangeData.max2)
                            request.contactProfile.saleableUnitPriceMeasureC = rangeData.unit2
                        }
                    }
                }
                "Profile_Type__c" -> {
                    // the id holds "type;segment"
                    entry.value.firstOrNull()?.id?.let { id ->
                        if (id.contains(";")) {
                            // Example: id "Rent;Commercial" gives profile type "Rent" and segment
                            // "Commercial". An id without ";" sets neither field, and with more
                            // parts only the first two are used.
                            request.contactProfile.profileTypeC =
                                entry.value.firstOrNull()?.id?.split(";")?.get(0)
                            request.contactProfile.profileSegmentC =
                                entry.value.firstOrNull()?.id?.split(";")?.get(1)
                        }
                    }
                }
                "Floor_Zone__c" -> {
                    // Like currency, carpark and pet-friendly, this is a plain assignment, so an
                    // empty selection writes null.
                    request.contactProfile.floorZoneC =
                        entry.value.firstOrNull()?.id
                }
            }
        }
        // The argument itself is returned after being changed, so callers may ignore the return
        // value or chain on it.
        return request
    }

    /**
     * Turns locations into rows for the level-1 location page. The row id is the location id, and
     * the label carries the parent title when there is one.
     */
    fun setPreferredLocation1(arr: List<Location>) {
        val rows: MutableList<FilterRow> = ArrayList()
        for (location in arr) {
            // Example: parent "North" and value "Area A" give the label "North>Area A", while an
            // empty parent gives just "Area A".
            if (StringUtil.isEmpty(location.parentTitle)) {
                rows.add(
                    FilterRow(
                        location.id,
                        location.value
                    )
                )
            } else {
                rows.add(
                    FilterRow(
                        location.id,
                        location.parentTitle + ">" + location.value
                    )
                )
            }
        }
        // A no-op when the form has no visible level-1 location field.
        preferredLocation1Page?.setLabels(rows.toTypedArray())
    }

    /**
     * Same row building as setPreferredLocation1, but aimed at the level-2 page, so each level is
     * filled by its own call.
     */
    fun setPreferredLocation2(arr: List<Location>) {
        val rows: MutableList<FilterRow> = ArrayList()
        for (location in arr) {
            if (StringUtil.isEmpty(location.parentTitle)) {
                rows.add(
                    FilterRow(
                        location.id,
                        location.value
                    )
                )
            } else {
                rows.add(
                    FilterRow(
                        location.id,
                        location.parentTitle + ">" + location.value
                    )
                )
            }
        }
        preferredLocation2Page?.setLabels(rows.toTypedArray())
    }

    /**
     * Same row building again, for the level-3 page. A null page drops the rows.
     */
    fun setPreferredLocation3(arr: List<Location>) {
        val rows: MutableList<FilterRow> = ArrayList()
        for (location in arr) {
            if (StringUtil.isEmpty(location.parentTitle)) {
                rows.add(
                    FilterRow(
                        location.id,
                        location.value
                    )
                )
            } else {
                rows.add(
                    FilterRow(
                        location.id,
                        location.parentTitle + ">" + location.value
                    )
                )
            }
        }
        preferredLocation3Page?.setLabels(rows.toTypedArray())
    }

    /**
     * Sorts meta pick-list entries into one list per target page by their object-and-field key,
     * then hands each list to its page. It ends with the currency preset.
     */
    fun applyMetaPickLists(arr: Array<MetaPickListData>) {
        val estateManagementStatus: MutableList<FilterRow> = ArrayList()
        val furnishingType: MutableList<FilterRow> = ArrayList()
        val units: MutableList<FilterRow> = ArrayList()
        val tenantStatus: MutableList<FilterRow> = ArrayList()
        val buyerType: MutableList<FilterRow> = ArrayList()
        val tenantType: MutableList<FilterRow> = ArrayList()
        val landlordType: MutableList<FilterRow> = ArrayList()
        val clientStatus: MutableList<FilterRow> = ArrayList()
        val contactTypes: MutableList<FilterRow> = ArrayList()
        val developerStatus: MutableList<FilterRow> = ArrayList()
        val sellerType: MutableList<FilterRow> = ArrayList()
        val professionalStatus: MutableList<FilterRow> = ArrayList()
        val recordType: MutableList<FilterRow> = ArrayList()
        val landlordStatus: MutableList<FilterRow> = ArrayList()
        val repeatClientType: MutableList<FilterRow> = ArrayList()
        val statusValueType: MutableList<FilterRow> = ArrayList()
        val expiredListingType: MutableList<FilterRow> = ArrayList()
        val distressedPropertyOwnerLeadType: MutableList<FilterRow> = ArrayList()
        val luxuryLeadType: MutableList<FilterRow> = ArrayList()
        val offPlanLeadType: MutableList<FilterRow> = ArrayList()
        val holidayHomesBuyerLeadType: MutableList<FilterRow> = ArrayList()
        val representativeStatus: MutableList<FilterRow> = ArrayList()
        val distributorTypeStatus: MutableList<FilterRow> = ArrayList()
        val developerLeadType: MutableList<FilterRow> = ArrayList()
        val financierType: MutableList<FilterRow> = ArrayList()
        val commercialLeadType: MutableList<FilterRow> = ArrayList()
        val contactRoles: MutableList<FilterRow> = ArrayList()
        val rating: MutableList<FilterRow> = ArrayList()

        // Cleared before the loop so the currency rows reflect only this call's input.
        filterRows.clear()

        // Entries whose key matches no branch, and entries whose row conversion returns null, are
        // skipped without error.
        for (data in arr) {
            val fieldKey: String? = data.key
            // Converted once per entry, before the key check, so the null test in each branch
            // guards the same converted row.
            val filterRow = data.toFilterRow()
            when (fieldKey) {
                "Contact,Contact_Roles__c" -> {
                    if (filterRow != null) {
                        contactRoles.add(filterRow)
                    }
                }

                "Contact,Financier_Status__c" -> {
                    if (filterRow != null) {
                        financierType.add(filterRow)
                    }
                }

                "Contact,Distributor_Status__c" -> {
                    if (filterRow != null) {
                        distributorTypeStatus.add(filterRow)
                    }
                }

                "Contact,Estate_Management_Status__c" -> {
                    if (filterRow != null) {
                        estateManagementStatus.add(filterRow)
                    }
                }

                "Listing__c,Furnishing_Type__c" -> {
                    if (filterRow != null) {
                        furnishingType.add(filterRow)
                    }
                }

                "Unit__c,Unit_Of_Measurement__c" -> {
                    if (filterRow != null) {
                        units.add(filterRow)
                    }
                }

                "Listing__c,CurrencyIsoCode" -> {
                    // Currency rows go into the shared field rather than a local list, because
                    // refreshCurrencySelection reads them after this method returns.
                    if (filterRow != null) {
                        filterRows.add(filterRow)
                    }
                }

                "Contact,Buyer_Type__c" -> {
                    if (filterRow != null) {
                        buyerType.add(filterRow)
                    }
                }

                "Contact,RecordTypeId" -> {
                    if (filterRow != null) {
                        recordType.add(filterRow)
                    }
                }

                "Contact,Professional_Status__c" -> {
                    if (filterRow != null) {
                        professionalStatus.add(filterRow)
                    }
                }

                "Contact,Tenant_Status__c" -> {
                    if (filterRow != null) {
                        tenantStatus.add(filterRow)
                    }
                }

                "Contact,Tenant_Type__c" -> {
                    if (filterRow != null) {
                        tenantType.add(filterRow)
                    }
                }

                "Contact,Contact_Type__c" -> {
                    if (filterRow != null) {
                        contactTypes.add(filterRow)
                    }
                }

                "Contact,Status__c" -> {
                    if (filterRow != null) {
                        statusValueType.add(filterRow)
                    }
                }

                "Contact,Landlord_Type__c" -> {
                    if (filterRow != null) {
                        landlordType.add(filterRow)
                    }
                }

                "Contact,Landlord_Status__c" -> {
                    if (filterRow != null) {
                        landlordStatus.add(filterRow)
                    }
                }

                "Contact,Seller_Type__c" -> {
                    if (filterRow != null) {
                        sellerType.add(filterRow)
                    }
                }

                "Contact,Repeat_Client_Type__c" -> {
                    if (filterRow != null) {
                        repeatClientType.add(filterRow)
                    }
                }

                "Contact,Client_Status__c" -> {
                    if (filterRow != null) {
                        clientStatus.add(filterRow)
                    }
                }

                "Contact,Expired_Listing_Lead_Type__c" -> {
                    if (filterRow != null) {
                        expiredListingType.add(filterRow)
                    }
                }

                "Contact,Developer_Lead_Type__c" -> {
                    if (filterRow != null) {
                        developerLeadType.add(filterRow)
                    }
                }

                "Contact,Distressed_Property_Owner_Lead_Type__c" -> {
                    if (filterRow != null) {
                        distressedPropertyOwnerLeadType.add(filterRow)
                    }
                }

                "Contact,Luxury_Property_Lead_Type__c" -> {
                    if (filterRow != null) {
                        luxuryLeadType.add(filterRow)
                    }
                }

                "Contact,Representative_Status__c" -> {
                    if (filterRow != null) {
                        representativeStatus.add(filterRow)
                    }
                }

                "Contact,Developer_Status__c" -> {
                    if (filterRow != null) {
                        developerStatus.add(filterRow)
                    }
                }

                "Contact,Off_Plan_Lead_Type__c" -> {
                    if (filterRow != null) {
                        offPlanLeadType.add(filterRow)
                    }
                }

                "Contact,Commercial_Lead_Type__c" -> {
                    if (filterRow != null) {
                        commercialLeadType.add(filterRow)
                    }
                }

                "Contact,Holiday_Homes_Buyer_Lead_Type__c" -> {
                    if (filterRow != null) {
                        holidayHomesBuyerLeadType.add(filterRow)
                    }
                }

                "Contact,Rating__c" -> {
                    if (filterRow != null) {
                        rating.add(filterRow)
                    }
                }
            }
        }

        // The same unit array is handed to every number-range page. With no such page, the unit
        // rows are unused.
        val saleableMeasure2 = units.toTypedArray()
        for (rangeFilterPage in rangePages) {
            rangeFilterPage.addRows(saleableMeasure2)
        }

        // Each page gets its own list, even when that list is empty. A page that was never built
        // simply ignores its list through the safe call.
        recordTypePage?.setLabels(recordType.toTypedArray())
        currencyPage?.setLabels(filterRows.toTypedArray())
        contactRolesPage?.setLabels(contactRoles.toTypedArray())
        ratingPage?.setLabels(rating.toTypedArray())
        furnishingTypePage?.setLabels(furnishingType.toTypedArray())
        statusPage?.setLabels(statusValueType.toTypedArray())
        contactTypePage?.setLabels(contactTypes.toTypedArray())
        buyerTypePage?.setLabels(buyerType.toTypedArray())
        sellerTypePage?.setLabels(sellerType.toTypedArray())
        tenantTypePage?.setLabels(tenantType.toTypedArray())
        landlordTypePage?.setLabels(landlordType.toTypedArray())
        repeatClientTypePage?.setLabels(repeatClientType.toTypedArray())
        commercialLeadTypePage?.setLabels(commercialLeadType.toTypedArray())
        developerLeadTypePage?.setLabels(developerLeadType.toTypedArray())
        expiredListingLeadTypePage?.setLabels(expiredListingType.toTypedArray())
        distressedOwnerLeadTypePage?.setLabels(distressedPropertyOwnerLeadType.toTypedArray())
        luxuryPropertyLeadTypePage?.setLabels(luxuryLeadType.toTypedArray())
        offPlanLeadTypePage?.setLabels(offPlanLeadType.toTypedArray())
        holidayHomesBuyerLeadTypePage?.setLabels(holidayHomesBuyerLeadType.toTypedArray())
        landlordStatusPage?.setLabels(landlordStatus.toTypedArray())
        clientStatusPage?.setLabels(clientStatus.toTypedArray())
        tenantStatusPage?.setLabels(tenantStatus.toTypedArray())
        representativeStatusPage?.setLabels(representativeStatus.toTypedArray())
        developerStatusPage?.setLabels(developerStatus.toTypedArray())
        financierStatusPage?.setLabels(financierType.toTypedArray())
        estateManagementStatusPage?.setLabels(estateManagementStatus.toTypedArray())
        distributorStatusPage?.setLabels(distributorTypeStatus.toTypedArray())
        professionalStatusPage?.setLabels(professionalStatus.toTypedArray())

        // Runs last, after the currency page has its rows, so the preset selection can point at
        // rows the page already holds.
        refreshCurrencySelection()
    }

    /**
     * Sorts plain pick-list entries by their filter field, a name with no separator, and fills the
     * matching pages. It also sets the fixed profile-type and floor-zone choices.
     */
    fun applyPickLists(arr: Array<PickListData>) {
        val contactSources: MutableList<PickListData> = ArrayList()
        val viewTypes: MutableList<PickListData> = ArrayList()
        val propertyTypes: MutableList<PickListData> = ArrayList()
        val facing: MutableList<PickListData> = ArrayList()
        val contactTags: MutableList<PickListData> = ArrayList()
        for (data in arr) {
            // Entries with any other filter field are ignored here.
            when (data.filterFieldasC) {
                "ContactContact_Source__c" -> {
                    contactSources.add(data)
                }
                "Unit__cView_Types__c" -> {
                    viewTypes.add(data)
                }
                "Unit__cProperty_Type__c" -> {
                    propertyTypes.add(data)
                }
                "Unit__cFacing__c" -> {
                    facing.add(data)
                }
                "ContactTags__c" -> {
                    contactTags.add(data)
                }
            }
        }
        contactSourcePage?.setLabels(contactSources.toFilterRows())
        viewTypesPage?.setLabels(viewTypes.toFilterRows())
        propertyTypePage?.setLabels(propertyTypes.toFilterRows())
        facingPage?.setLabels(facing.toFilterRows())
        // The ids pack type and segment as "type;segment", which fillQueryRequest splits back into
        // two request fields.
        profileTypePage?.setLabels(
            arrayOf(
                FilterRow(id = "Buy;Residential", displayedValue = "Buy (Residential)"),
                FilterRow(id = "Rent;Residential", displayedValue = "Rent (Residential)"),
                FilterRow(id = "Buy;Commercial", displayedValue = "Buy (Commercial)"),
                FilterRow(id = "Rent;Commercial", displayedValue = "Rent (Commercial)"),
            )
        )
        // Fixed floor-zone choices, where each id equals its displayed value.
        floorZonePage?.setLabels(
            arrayOf(
                FilterRow(id = "Low", displayedValue = "Low"),
                FilterRow(id = "Middle", displayedValue = "Middle"),
                FilterRow(id = "High", displayedValue = "High")
            )
        )
        // The tag entries were already narrowed to "ContactTags__c" above, and applyContactTags
        // checks that same field again.
        applyContactTags(tags = contactTags.toTypedArray())
    }

    /**
     * Presets the currency page to the company's currency and reports that choice to the mediator.
     * This depends on applyMetaPickLists having filled the currency rows first.
     */
    fun refreshCurrencySelection() {
        val options = mutableListOf<FilterRow>()
        filterRows.forEach {
            // If no session info or company currency is available, or no row id matches, nothing
            // is chosen and the selection becomes empty. Duplicate ids would all be chosen.
            if (it.id == SessionState.systemInfo?.raw?.companyR?.currencyIsoCode) {
                options.add(it)
            }
        }
        // The selection is set even when it is empty, which also clears any earlier currency pick.
        currencyPage?.setSelection(options.toTypedArray())
        currencyPage?.getSelection()
        // The mediator receives the same rows, under a FilterData built from four empty strings.
        filterMediator.onFilterRowsUpdated(
            hashMapOf(
                Pair(FilterData("", "", "", ""), options.toTypedArray())
            )
        )
    }
}
