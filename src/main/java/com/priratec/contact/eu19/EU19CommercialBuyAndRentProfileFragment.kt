/*
 * Shows one contact's or one lead's commercial Buy or Rent profile as titled sections of
 * label/value rows. initViewEvent reads the arguments, registers observers, and requests the
 * detail, the location levels, and two sets of pick lists. The page is built only after details,
 * pick lists and meta pick lists have each reported; detailsLoaded, pickListLoaded and
 * metaPickListLoaded form that gate, and rebuildIfReady or the detail observers pass through it.
 * Every build clears pageItems and the adapter data, then buildDetailSections turns the chosen
 * profile, possibly null, into sections filtered by the commercial field configuration.
 */
package com.priratec.contact.eu19

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.Observer
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.db.entities.Location
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.contact.adapter.eu19.EU19ContactDetailAdapter
import com.priratec.contact.bean.ContactDetailAdapterBean
import com.priratec.contact.bean.NewContactBaseInfoBean
import com.priratec.contact.bean.eu19.EU19ContactProfileR
import com.priratec.contact.databinding.FragmentContactDetailBinding
import com.priratec.contact.model.eu19.EU19ContactBuyAndRentViewModel
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil
import app.common.base.LiveEventBus as AppEventBus
import app.common.base.SessionState
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal

class EU19CommercialBuyAndRentProfileFragment :
    BaseListFragment<ContactDetailAdapterBean, EU19ContactDetailAdapter, FragmentContactDetailBinding>() {
    companion object {
        /**
         * Writes id, type and isLead under the keys initViewEvent reads back.
         */
        fun newInstance(
            type: Boolean,//true :Buy ;false:Rent
            contactId: String?,
            isLead: Boolean,
        ): EU19CommercialBuyAndRentProfileFragment {
            val args = Bundle()
            args.putString("id", contactId)
            args.putBoolean("type", type)
            args.putBoolean("isLead", isLead)
            val fragment = EU19CommercialBuyAndRentProfileFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Type matched for Buy in both detail observers; Rent is compared as a literal.
         */
        const val PROFILE_TYPE_BUY = "Buy"
    }

    /**
     * Builds the range text, then the currency and measure joined by '/' with "-" for each missing
     * part. For example, both bounds, USD and a null measure give "<min> - <max> USD/-", and all
     * null gives "- -/-".
     */
    private fun formatPriceRange(
        min: BigDecimal?,
        max: BigDecimal?,
        currencyIsoCode: String?,
        areaMeasure: String?
    ): String {
        val rangePart = if (min != null && max != null) {
            "${TextUtil.toRoomFormat(min)} - ${TextUtil.toRoomFormat(max)}"
        } else if (min != null) {
            TextUtil.toRoomFormat(min)
        } else if (max != null) {
            TextUtil.toRoomFormat(max)
        } else {
            "-"
        }
        return "$rangePart ${currencyIsoCode ?: "-"}${'/'}${areaMeasure ?: "-"}"
    }

    /**
     * Gives a bare range: "<min> - <max>", either bound alone, or "-". It is used for budget, room
     * counts, building age, ceiling height, car park, deposit and terms, none of which show a unit
     * here.
     */
    private fun formatRange(min: BigDecimal?, max: BigDecimal?): String {
        return if (min != null && max != null) {
            "${TextUtil.toRoomFormat(min)} - ${TextUtil.toRoomFormat(max)}"
        } else if (min != null) {
            TextUtil.toRoomFormat(min)
        } else if (max != null) {
            TextUtil.toRoomFormat(max)
        } else {
            "-"
        }
    }

    /**
     * Builds the range followed by a space and the measure, with "-" when the measure is missing;
     * for example, everything null gives "- -".
     */
    private fun formatAreaRange(
        min: BigDecimal?,
        max: BigDecimal?,
        areaMeasure: String?
    ): String {
        val rangePart = if (min != null && max != null) {
            "${TextUtil.toRoomFormat(min)} - ${TextUtil.toRoomFormat(max)}"
        } else if (min != null) {
            TextUtil.toRoomFormat(min)
        } else if (max != null) {
            TextUtil.toRoomFormat(max)
        } else {
            "-"
        }
        return "$rangePart ${areaMeasure ?: "-"}"
    }

    /**
     * True for Buy. It also decides whether the Rent-only leasing rows are added.
     */
    private var isBuy = false
    /**
     * Selects the lead query and observer, and makes buildDetailSections read the commercial lead
     * field list instead of the contact one.
     */
    private var isLead = false
    /**
     * Without an id, no query is sent, neither at start nor after a save event.
     */
    private var contactId: String? = null
    private val viewModel: EU19ContactBuyAndRentViewModel by viewModel()

    /**
     * Sections of the current build. Each caller clears it before buildDetailSections appends to
     * it.
     */
    val pageItems = mutableListOf<ContactDetailAdapterBean>()
    /**
     * Observers are registered before any query is sent. Nothing is requested when either the id
     * or the context is missing.
     */
    override fun initViewEvent() {
        isBuy = arguments?.getBoolean("type") == true
        contactId = arguments?.getString("id")
        isLead = arguments?.getBoolean("isLead") ?: false
        observeViewModel()
        setHasMore(false)
        contactId?.let {
            context?.let { _context ->
                if(isLead){
                    viewModel.queryLeadDetails(it)
                }else{
                    viewModel.queryContactDetailsAsync(_context, it)
                }
                // Location levels are loaded separately and are not part of the render gate; when
                // they arrive the page is rebuilt if it is ready, so the preferred-location tags
                // pick them up.
                viewModel.queryLocationAll(_context)
                viewModel.queryMetaPickListFromDB(
                    requireContext(),
                    arrayOf(
                        "Commercial_Listing__c,CurrencyIsoCode",
                        "Commercial_Unit__c,Lettable_Measure__c",
                        "Commercial_Tower__c,Floor_System__c",
                        "Commercial_Property__c,Estate_Type__c",
                        "Commercial_Listing__c,Furnishing_Type__c",
                        "Contact_Profile__c,Building_Height_Measure__c",
                    )
                )
                // These keys are the same strings applyPickListData switches on. A key added here
                // without a matching branch there is fetched and then dropped.
                viewModel.queryPickListFromDB(
                    requireContext(),
                    arrayOf(
                        "Unit__cFacing__c",
                        "Commercial_Property__cFacilities__cCommercial Property",
                        "Commercial_Property__cFacilities__cSingle Property",
                        "Commercial_Tower__cFacilities__c",
                        "Commercial_Listing__cFacilities__c",

                        "Commercial_Property__cIndustry_Type__cCommercial Property",
                        "Commercial_Tower__cBuilding_Class__cCommercial Tower",
                        "Commercial_Unit__cView_Types__cCommercial Unit",
                        "Commercial_Unit__cPermitted_Activity__cCommercial Unit",

                        "Commercial_Property__cIndustry_Type__cSingle Property",
                        "Commercial_Tower__cBuilding_Class__cSingle Property",
                        "Commercial_Unit__cView_Types__cSingle Property",
                        "Commercial_Unit__cPermitted_Activity__cSingle Property",

                        )
                )
            }
        }
    }

    /**
     * Profile used by the next build. It is kept between builds so that later pick-list or
     * location arrivals rebuild the same profile; when null, every row is built with empty or "-"
     * values.
     */
    private var selectedProfile: EU19ContactProfileR? = null

    private var contactRoles: String? = null
    /**
     * Registers all observers on this fragment's lifecycle. Detail results set detailsLoaded and
     * the two pick-list observers set their own flags. Location observers set no flag, so
     * locations alone never open the gate.
     */
    private fun observeViewModel() {
        viewModel.contactDetailsLiveData.observe(this) {
            dismissLoading()
            // Only a non-empty contact list counts as loaded. An empty or null list leaves
            // detailsLoaded and the page unchanged, although loading is still dismissed.
            val dataobj = it.data?.dataobj
            if (dataobj != null && dataobj.isNotEmpty()) {
                // Only the first record of the response is read.
                val d = dataobj[0]
                contactRoles = d.contactRolesC
                detailsLoaded = true
                selectedProfile = null
                d.contactProfileR?.forEach { r ->
                    if (isBuy) {
                        // The commercial page keeps only profiles in the "Commercial" segment, and
                        // the last match wins.
                        if (r.profileTypeC == PROFILE_TYPE_BUY && r.profileSegmentC == "Commercial") {
                            // selectedProfile is cleared before this loop, so if a reload
                            // returns no matching profile the page shows empty values.
                            selectedProfile = EU19ContactProfileR.of(r)
                        }
                    } else {
                        if (r.profileTypeC == "Rent" && r.profileSegmentC == "Commercial") {
                            // Contact profiles are converted with EU19ContactProfileR.of; lead
                            // profiles below are used as they are.
                            selectedProfile = EU19ContactProfileR.of(r)
                        }
                    }

                }
                // Rebuilds only once both pick-list observers have fired at least once; if details
                // arrive first, the pick-list observers rebuild the page once both have reported.
                if(pickListLoaded && metaPickListLoaded) {
                    pageItems.clear()
                    mAdapter?.setNewInstance(null)
                    buildDetailSections(selectedProfile)
                }
            }
        }
        viewModel.leadDetailsLiveData.observe(this) {
            dismissLoading()
            val d = it.data?.dataobj
            // Any non-null dataobj marks details as loaded, even one with no profiles. No segment
            // check applies on the lead path, and the last profile of the wanted type wins.
            if (d != null) {
                detailsLoaded = true
                selectedProfile = null
                d.leadProfilesR?.forEach {
                    if (isBuy) {
                        if (it.profileTypeC == PROFILE_TYPE_BUY) {
                            selectedProfile = it
                        }
                    } else {
                        if (it.profileTypeC == "Rent") {
                            selectedProfile = it
                        }
                    }
                }

                // Same gate as the contact path: details alone do not build the page.
                if(pickListLoaded && metaPickListLoaded) {
                    pageItems.clear()
                    mAdapter?.setNewInstance(null)
                    buildDetailSections(selectedProfile)
                }
            }
        }
        // Each location level replaces its list with a copy. The page is rebuilt only if the gate
        // is already open; otherwise the next build picks the list up.
        viewModel.locationLevel1.observe(this) {
            locationsLevel1 = it.toList()
            rebuildIfReady()
        }
        viewModel.locationLevel2.observe(this) {
            locationsLevel2 = it.toList()
            rebuildIfReady()
        }
        viewModel.locationLevel3.observe(this) {
            locationsLevel3 = it.toList()
            rebuildIfReady()
        }
        viewModel.getMetaPickListLiveData().observe(this) {
            if (it.isNotEmpty()) {
                // applyMetaPickListData clears the fixed rows first, so each non-empty emission
                // leaves a single copy of every fixed row.
                applyMetaPickListData(it)
            }
            // Set after every emission, empty or not, so an empty result still opens this part of
            // the gate.
            metaPickListLoaded = true
            rebuildIfReady()
        }
        viewModel.getPickList().observe(this) {
            if (it.isNotEmpty()) {
                // applyPickListData also clears before filling, so repeated emissions replace
                // the option lists.
                applyPickListData(it)
            }
            // Set after every emission as well; once both flags are true, the detail observers
            // build straight away.
            pickListLoaded = true
            rebuildIfReady()
        }

        // A saved profile elsewhere repeats the detail query. Its result goes through the detail
        // observers, which rebuild at once if both pick-list flags are set.
        AppEventBus.get().with("contactProfileSave", String::class.java)
            ?.observe(this, Observer {
                contactId?.let { id ->
                    context?.let { _context ->
                        if(isLead){
                            viewModel.queryLeadDetails(id)
                        }else{
                            viewModel.queryContactDetailsAsync(_context, id)
                        }
                    }
                }
            })
    }

    /**
     * Location levels used to resolve preferred-location ids; each location emission replaces
     * them.
     */
    var locationsLevel1: List<Location> = mutableListOf()
    var locationsLevel2: List<Location> = mutableListOf()
    var locationsLevel3: List<Location> = mutableListOf()

    /**
     * Fixed estate-type and segment rows written by applyMetaPickListData, each with the same text
     * as id and label. A row is selected when the profile's value contains that text.
     */
    private val commercialPropertyEstateTypes = mutableListOf<DefaultFilterRow>()
    private val commercialPropertyEstateTypeSegments = mutableListOf<DefaultFilterRow>()
    private val singlePropertyEstateTypes = mutableListOf<DefaultFilterRow>()
    private val singlePropertyEstateTypeSegments = mutableListOf<DefaultFilterRow>()
    /**
     * Option lists filled by applyPickListData and matched by id against the profile. The four
     * facility lists are also handed to the adapter.
     */
    private val facingOptions = mutableListOf<PickListData>()
    private val commercialPropertyFacilities = mutableListOf<PickListData>()
    private val towerFacilities = mutableListOf<PickListData>()
    private val singlePropertyFacilities = mutableListOf<PickListData>()
    private val listingFacilities = mutableListOf<PickListData>()
    private val commercialPropertyIndustryTypes = mutableListOf<PickListData>()
    private val commercialTowerBuildingClasses = mutableListOf<PickListData>()
    private val commercialUnitViewTypes = mutableListOf<PickListData>()
    private val commercialUnitPermittedActivities = mutableListOf<PickListData>()
    private val singlePropertyIndustryTypes = mutableListOf<PickListData>()
    private val singlePropertyBuildingClasses = mutableListOf<PickListData>()
    private val singlePropertyViewTypes = mutableListOf<PickListData>()
    private val singlePropertyPermittedActivities = mutableListOf<PickListData>()

    @SuppressLint("NotifyDataSetChanged")
    fun applyMetaPickListData(arr: Array<MetaPickListData>) {
        commercialPropertyEstateTypes.clear()
        commercialPropertyEstateTypeSegments.clear()
        singlePropertyEstateTypes.clear()
        singlePropertyEstateTypeSegments.clear()
        commercialPropertyEstateTypes.add(DefaultFilterRow("Office Building", "Office Building", false))
        commercialPropertyEstateTypes.add(
            DefaultFilterRow(
                "Multifamily - Housing",
                "Multifamily - Housing",
                false
            )
        )
        singlePropertyEstateTypes.add(DefaultFilterRow("Retail Spaces", "Retail Spaces", false))
        singlePropertyEstateTypes.add(DefaultFilterRow("Industrial Properties","Industrial Properties", false) )
        singlePropertyEstateTypes.add(DefaultFilterRow("Hospitality",("Hospitality"), false))
        singlePropertyEstateTypes.add(DefaultFilterRow("Mixed - Use Property",("Mixed - Use Property"), false))
        singlePropertyEstateTypes.add(DefaultFilterRow("Land", "Land", false))

        commercialPropertyEstateTypeSegments.add(DefaultFilterRow("Office Space","Office Space", false))
        commercialPropertyEstateTypeSegments.add(DefaultFilterRow("Coworking Space",("Coworking Space"), false) )
        commercialPropertyEstateTypeSegments.add(DefaultFilterRow("Staff Accommodation",("Staff Accommodation"), false))

        singlePropertyEstateTypeSegments.add(DefaultFilterRow("Shopping Centers","Shopping Centers", false))
        singlePropertyEstateTypeSegments.add(DefaultFilterRow("High-Street Retail", ("High-Street Retail"), false))
        singlePropertyEstateTypeSegments.add(DefaultFilterRow("Showroom", ("Showroom"), false))
        singlePropertyEstateTypeSegments.add(DefaultFilterRow("Restaurant", ("Restaurant"), false))

        singlePropertyEstateTypeSegments.add(DefaultFilterRow("Heavy Manufacturing",("Heavy Manufacturing"), false))
        singlePropertyEstateTypeSegments.add(DefaultFilterRow("Light Assembly", ("Light Assembly"), false))

        singlePropertyEstateTypeSegments.add(DefaultFilterRow("Bulk Warehouse", ("Bulk Warehouse"), false))
        singlePropertyEstateTypeSegments.add(DefaultFilterRow("Flex Warehouse",("Flex Warehouse"), false))

        singlePropertyEstateTypeSegments.add(DefaultFilterRow("Full-Service Hotels",("Full-Service Hotels"), false))

        singlePropertyEstateTypeSegments.add(DefaultFilterRow("Commercial Villa",("Commercial Villa"), false))
        singlePropertyEstateTypeSegments.add(DefaultFilterRow("Commercial Plot",("Commercial Plot"), false))


    }

    /**
     * Routes each option by filterFieldasC into one of thirteen lists, then passes the four
     * facility lists to the adapter. Options whose key has no branch are dropped.
     */
    fun applyPickListData(arr: Array<PickListData>) {
        facingOptions.clear()
        commercialPropertyFacilities.clear()
        towerFacilities.clear()
        singlePropertyFacilities.clear()
        listingFacilities.clear()
        commercialPropertyIndustryTypes.clear()
        commercialTowerBuildingClasses.clear()
        commercialUnitViewTypes.clear()
        commercialUnitPermittedActivities.clear()
        singlePropertyIndustryTypes.clear()
        singlePropertyBuildingClasses.clear()
        singlePropertyViewTypes.clear()
        singlePropertyPermittedActivities.clear()
        arr.forEach {
            when (it.filterFieldasC) {
                "Unit__cFacing__c" -> {
                    facingOptions.add(it)
                }

                "Commercial_Property__cFacilities__cCommercial Property" -> {
                    commercialPropertyFacilities.add(it)
                }

                "Commercial_Property__cFacilities__cSingle Property" -> {
                    singlePropertyFacilities.add(it)
                }

                "Commercial_Tower__cFacilities__c" -> {
                    towerFacilities.add(it)
                }

                "Commercial_Listing__cFacilities__c" -> {
                    listingFacilities.add(it)
                }

                "Commercial_Property__cIndustry_Type__cCommercial Property" -> {
                    commercialPropertyIndustryTypes.add(it)
                }

                "Commercial_Tower__cBuilding_Class__cCommercial Tower" -> {
                    commercialTowerBuildingClasses.add(it)
                }

                "Commercial_Unit__cView_Types__cCommercial Unit" -> {
                    commercialUnitViewTypes.add(it)
                }
                "Commercial_Unit__cPermitted_Activity__cCommercial Unit" -> {
                    commercialUnitPermittedActivities.add(it)
                }
                "Commercial_Property__cIndustry_Type__cSingle Property" -> {
                    singlePropertyIndustryTypes.add(it)
                }
                "Commercial_Tower__cBuilding_Class__cSingle Property" -> {
                    singlePropertyBuildingClasses.add(it)
                }
                "Commercial_Unit__cView_Types__cSingle Property" -> {
                    singlePropertyViewTypes.add(it)
                }
                "Commercial_Unit__cPermitted_Activity__cSingle Property" -> {
                    singlePropertyPermittedActivities.add(it)
                }


            }
        }
        // Runs on every non-empty pick-list emission, independent of the render gate, and is
        // skipped while mAdapter is null.
        mAdapter?.setPhoneList(listingFacilities)
        mAdapter?.setAccountList(commercialPropertyFacilities)
        mAdapter?.setCustomList(towerFacilities)
        mAdapter?.setRelationList(singlePropertyFacilities)
    }
    /**
     * Render gate: all three flags must be true before rebuildIfReady builds. They are set once
     * and never reset, so after the first build every later emission rebuilds.
     */
    private var metaPickListLoaded = false
    private var pickListLoaded = false
    private var detailsLoaded = false

    /**
     * Clears the sections, resets the adapter data, then builds. Skipping the clear would append a
     * second copy of every section.
     */
    private fun rebuildIfReady() {
        if (detailsLoaded && pickListLoaded && metaPickListLoaded) {
            pageItems.clear()
            mAdapter?.setNewInstance(null)
            buildDetailSections(selectedProfile)
        }
    }
    /**
     * Builds, in order, Details, Preferred Location, Unit Tower & Property Info, Commercial
     * Property, Commercial Single Property and Commercial Listing, then four facilities sections,
     * and passes pageItems to setPageData. A null detail still builds every row, with "-" ranges,
     * empty tags and null plain values.
     */
    private fun buildDetailSections(detail: EU19ContactProfileR?) {
        // Label and enable settings come from the commercial lead or commercial contact field
        // list. If that list is null, every row keeps its built-in label and enable value.
        val objectFields = if(isLead){
            SessionState.systemInfo?.commercialLeadProfileObjectField
        }else{
            SessionState.systemInfo?.commercialContactProfileObjectField
        }

        // Details covers currency, budget, three unit prices and three area ranges. Every
        // unit-price text ends in "<currency>/<measure>" using this profile's currencyIsoCode.
        val details = mutableListOf<NewContactBaseInfoBean>()
        details += NewContactBaseInfoBean(
            "Currency",
            "text",
            "CurrencyIsoCode",
            detail?.currencyIsoCode
        )
        val budgetText = formatRange(detail?.budgetMinC, detail?.budgetMaxC)
        details += NewContactBaseInfoBean(
            "Budget",
            "text",
            "Budget",
            budgetText
        )
        details += NewContactBaseInfoBean(
            "Gross Unit Price",
            "text",
            "Gross_Unit_Price__c",
            formatPriceRange(
                detail?.grossUnitMinC,
                detail?.grossUnitMaxC,
                detail?.currencyIsoCode,
                detail?.grossUnitPriceMeasureC
            )
        )
        details += NewContactBaseInfoBean(
            "BUA Unit Price",
            "text",
            "Saleable_Unit_Price__c",
            formatPriceRange(
                detail?.saleableUnitPriceMinC,
                detail?.saleableUnitPriceMaxC,
                detail?.currencyIsoCode,
                detail?.saleableUnitPriceMeasureC
            )
        )
        details += NewContactBaseInfoBean(
            "Lettable Unit Price",
            "text",
            "Lettable_Unit_Price__c",
            formatPriceRange(
                detail?.lettableUnitPriceMinC,
                detail?.lettableUnitPriceMaxC,
                detail?.currencyIsoCode,
                detail?.lettableUnitPriceMeasureC
            )
        )
        details += NewContactBaseInfoBean(
            "Gross",
            "text",
            "Gross__c",
            formatAreaRange(detail?.grossMinC, detail?.grossMaxC, detail?.grossMeasureC)
        )
        details += NewContactBaseInfoBean(
            "Lettable",
            "text",
            "Lettable__c",
            formatAreaRange(detail?.lettableMinC, detail?.lettableMaxC, detail?.lettableMeasureC)
        )
        details += NewContactBaseInfoBean(
            "BUA",
            "text",
            "Saleable__c",
            formatAreaRange(detail?.saleableMinC, detail?.saleableMaxC, detail?.saleableMeasureC)
        )

        // use all field label config
        objectFields?.forEach { f ->
            details.forEach { g ->
                if (f.fieldC == g.fileId) {
                    // Any entry whose fieldC equals the row's fileId replaces the label when
                    // customLabel is non-empty, and sets enable when enabled is non-null. Entries
                    // apply in order, so a later entry for the same field wins. The sections below
                    // repeat this pass.
                    if (!StringUtil.isEmpty(f.settingC?.customLabel)) {
                        g.label = f.settingC?.customLabel!!
                    }
                    if (f.settingC?.enabled != null) {
                        g.enable = f.settingC?.enabled!!
                    }
                }

            }
        }
        // Rows switched off are dropped, and the section is left out entirely when none remain.
        val enabledDetails = details.filter { it.enable }

        if (enabledDetails.isNotEmpty()) {
            pageItems.add(
                ContactDetailAdapterBean(
                    "Details",
                    enabledDetails.toList()
                )
            )
        }

        val preferredLocation = mutableListOf<NewContactBaseInfoBean>()

        // Each stored id, in stored order, adds a tag for every location with that id:
        // "parent>value" when parentTitle is set, otherwise the value alone. Unknown ids add
        // nothing. For example, "x;y" where only y is known, with parentTitle East and value
        // Harbour, gives ["East>Harbour"].
        val locationLevel1 = mutableListOf<String>().apply {
            detail?.preferredLocationLevel1C?.split(";")?.forEach { id ->
                locationsLevel1.forEach {
                    if (id == it.id) {
                        if (StringUtil.isEmpty(it.parentTitle))
                            add(it.value)
                        else
                            add(it.parentTitle + ">" + it.value)
                    }
                }
            }
        }
        preferredLocation += NewContactBaseInfoBean(
            "Level 1", "tag", "Preferred_Location_Level1__c", locationLevel1
        )

        val locationLevel2 = mutableListOf<String>().apply {
            detail?.preferredLocationLevel2C?.split(";")?.forEach { id ->
                locationsLevel2.forEach {
                    if (id == it.id) {
                        if (StringUtil.isEmpty(it.parentTitle))
                            add(it.value)
                        else
                            add(it.parentTitle + ">" + it.value)
                    }
                }
            }
        }
        preferredLocation += NewContactBaseInfoBean(
            "Level 2", "tag", "Preferred_Location_Level2__c", locationLevel2
        )
        val locationLevel3 = mutableListOf<String>().apply {
            detail?.preferredLocationLevel3C?.split(";")?.forEach { id ->
                locationsLevel3.forEach {
                    if (id == it.id) {
                        if (StringUtil.isEmpty(it.parentTitle))
                            add(it.value)
                        else
                            add(it.parentTitle + ">" + it.value)
                    }
                }
            }
        }
        preferredLocation += NewContactBaseInfoBean(
            "Level 3", "tag", "Preferred_Location_Level3__c", locationLevel3,
        )

        // use all field label config
        objectFields?.forEach { f ->
            preferredLocation.forEach { g ->
                if (f.fieldC == g.fileId) {
                    if (!StringUtil.isEmpty(f.settingC?.customLabel)) {
                        g.label = f.settingC?.customLabel!!
                    }
                    if (f.settingC?.enabled != null) {
                        g.enable = f.settingC?.enabled!!
                    }
                }

            }
        }
        val enabledPreferredLocation = preferredLocation.filter { it.enable }
        // The section is added when any level row is still enabled, even if none of them resolved
        // a tag.
        if (enabledPreferredLocation.isNotEmpty()) {
            pageItems.add(
                ContactDetailAdapterBean(
                    "Preferred Location",
                    enabledPreferredLocation.toList()
                )
            )
        }

        // Unit, Tower & Property Info holds the building-age range, facing, and eighteen
        // room-count ranges, all without units.
        val unitTowerPropertyInfo = mutableListOf<NewContactBaseInfoBean>()

        val buildingAgeText = formatRange(detail?.buildingAgeMinC, detail?.buildingAgeMaxC)

        unitTowerPropertyInfo += NewContactBaseInfoBean(
            "Building Age",
            "text",
            "Building_Age__c",
            buildingAgeText
        )

        // Collects every option whose id equals facingC but shows only the first. With none, the
        // row shows "-".
        val selectedFacing = ArrayList<PickListData>()
        facingOptions.forEach { option ->
            if (option.id == detail?.facingC) {
                selectedFacing.add(option)
            }
        }

        when (selectedFacing.isNotEmpty()) {
            true -> unitTowerPropertyInfo += NewContactBaseInfoBean(
                "Facing",
                "text",
                "Facing__c",
                selectedFacing.first().valueC
            )

            false -> unitTowerPropertyInfo += NewContactBaseInfoBean(
                "Facing",
                "text",
                "Facing__c",
                "-"
            )
        }
        unitTowerPropertyInfo += NewContactBaseInfoBean(
            "Admin Room",
            "text",
            "No_of_RM_Admin__c",
            formatRange(detail?.noOfRMAdminMinC, detail?.noOfRMAdminMaxC)
        )
        unitTowerPropertyInfo += NewContactBaseInfoBean(
            "Board Room",
            "text",
            "No_of_RM_Board__c",
            formatRange(detail?.noOfRMBoardMinC, detail?.noOfRMBoardMaxC)
        )
        unitTowerPropertyInfo += NewContactBaseInfoBean(
            "Dealing Room",
            "text",
            "No_of_RM_Dealing__c",
            formatRange(detail?.noOfRMDealingMinC, detail?.noOfRMDealingMaxC)
        )
        unitTowerPropertyInfo += NewContactBaseInfoBean(
            "Director Room",
            "text",
            "No_of_RM_Director__c",
            formatRange(detail?.noOfRMDirectorMinC, detail?.noOfRMDirectorMaxC)
        )
        unitTowerPropertyInfo += NewContactBaseInfoBean(
            "Equipment Room",
            "text",
            "No_of_RM_Equipment__c",
            formatRange(detail?.noOfRMEquipmentMinC, detail?.noOfRMEquipmentMaxC)
        )
        unitTowerPropertyInfo += NewContactBaseInfoBean(
            "Filing Room",
            "text",
            "No_of_RM_Filing__c",
            formatRange(detail?.noOfRMFilingMinC, detail?.noOfRMFilingMaxC)
        )
        unitTowerPropertyInfo += NewContactBaseInfoBean(
            "Library Room",
            "text",
            "No_of_RM_Library__c",
            formatRange(detail?.noOfRMLibraryMinC, detail?.noOfRMLibraryMaxC)
        )
        unitTowerPropertyInfo += NewContactBaseInfoBean(
            "Mail Room",
            "text",
            "No_of_RM_Mail__c",
            formatRange(detail?.noOfRMMailMinC, detail?.noOfRMMailMaxC)
        )
        unitTowerPropertyInfo += NewContactBaseInfoBean(
            "Manager Room",
            "text",
            "No_of_RM_Manager__c",
            formatRange(detail?.noOfRMManagerMinC, detail?.noOfRMManagerMaxC)
        )
        unitTowerPropertyInfo += NewContactBaseInfoBean(
            "Meeting Room",
            "text",
            "No_of_RM_Meeting__c",
            formatRange(detail?.noOfRMMeetingMinC, detail?.noOfRMMeetingMaxC)
        )
        unitTowerPropertyInfo += NewContactBaseInfoBean(
            "Pantry Room",
            "text",
            "No_of_RM_Pantry__c",
            formatRange(detail?.noOfRMPantryMinC, detail?.noOfRMPantryMaxC)
        )
        unitTowerPropertyInfo += NewContactBaseInfoBean(
            "Reception Room",
            "text",
            "No_of_RM_Reception__c",
            formatRange(detail?.noOfRMReceptionMinC, detail?.noOfRMReceptionMaxC)
        )
        unitTowerPropertyInfo += NewContactBaseInfoBean(
            "Server Room",
            "text",
            "No_of_RM_Server__c",
            formatRange(detail?.noOfRMServerMinC, detail?.noOfRMServerMaxC)
        )
        unitTowerPropertyInfo += NewContactBaseInfoBean(
            "Showroom",
            "text",
            "No_of_RM_Showroom__c",
            formatRange(detail?.noOfRMShowroomMinC, detail?.noOfRMShowroomMaxC)
        )
        unitTowerPropertyInfo += NewContactBaseInfoBean(
            "Staff Room",
            "text",
            "No_of_RM_Staff__c",
            formatRange(detail?.noOfRMStaffMinC, detail?.noOfRMStaffMaxC)
        )
        unitTowerPropertyInfo += NewContactBaseInfoBean(
            "Storage Room",
            "text",
            "No_of_RM_Storage__c",
            formatRange(detail?.noOfRMStorageMinC, detail?.noOfRMStorageMaxC)
        )
        unitTowerPropertyInfo += NewContactBaseInfoBean(
            "Training Room",
            "text",
            "No_of_RM_Training__c",
            formatRange(detail?.noOfRMTrainingMinC, detail?.noOfRMTrainingMaxC)
        )
        unitTowerPropertyInfo += NewContactBaseInfoBean(
            "Workstation",
            "text",
            "No_of_RM_Workstation__c",
            formatRange(detail?.noOfRMWorkstationMinC, detail?.noOfRMWorkstationMaxC)
        )

        // use all field label config
        objectFields?.forEach { f ->
            unitTowerPropertyInfo.forEach { g ->
                if (f.fieldC == g.fileId) {
                    if (!StringUtil.isEmpty(f.settingC?.customLabel)) {
                        g.label = f.settingC?.customLabel!!
                    }
                    if (f.settingC?.enabled != null) {
                        g.enable = f.settingC?.enabled!!
                    }
                }

            }
        }
        val enabledUnitTowerPropertyInfo = unitTowerPropertyInfo.filter { it.enable }
        if (enabledUnitTowerPropertyInfo.isNotEmpty()) {
            pageItems.add(
                ContactDetailAdapterBean(
                    "Unit, Tower & Property Info",
                    enabledUnitTowerPropertyInfo.toList()
                )
            )
        }

        val commercialPropertyInfos = mutableListOf<NewContactBaseInfoBean>()

        // Estate types match by text containment against estateTypeC, so one stored value can
        // select several fixed rows; the fixed label is shown. The single-property section below
        // checks the same field against its own rows.
        val selectedCommercialPropertyEstateTypes = ArrayList<DefaultFilterRow>()
        commercialPropertyEstateTypes.forEach { row ->
            if (detail?.estateTypeC?.let { types -> types.contains(row.id)} == true) {
                selectedCommercialPropertyEstateTypes.add(row)
            }
        }

        val estateTypesText = selectedCommercialPropertyEstateTypes.map { row ->
            row.label
        }.toList()
        commercialPropertyInfos += NewContactBaseInfoBean(
            "Estate Type (Property)",
            "tag",
            "commercial_Estate_Type__c",
            estateTypesText
        )

        val selectedCommercialPropertyEstateTypeSegments = ArrayList<DefaultFilterRow>()
        commercialPropertyEstateTypeSegments.forEach { row ->
            if (detail?.commercialPropertyEstateTypeSegmentC?.let { types -> types.contains(row.id)} == true) {
                selectedCommercialPropertyEstateTypeSegments.add(row)
            }
        }

        val commercialPropertyEstateTypeSegmentsText = selectedCommercialPropertyEstateTypeSegments.map { row ->
            row.label
        }.toList()
        commercialPropertyInfos += NewContactBaseInfoBean(
            "Estate Type Segment (Property)",
            "tag",
            "Commercial_Property_Estate_Type_Segment__c",
            commercialPropertyEstateTypeSegmentsText
        )

        // Industry types, building classes, view types and permitted activities use PickListData
        // options and show valueC. Their lists hold whatever the last non-empty pick-list emission
        // routed to them.
        val selectedCommercialPropertyIndustryTypes = ArrayList<PickListData>()
        commercialPropertyIndustryTypes.forEach { row ->
            if (detail?.commercialPropertyIndustryTypeC?.let { types -> types.contains(row.id)} == true) {
                selectedCommercialPropertyIndustryTypes.add(row)
            }
        }

        val commercialPropertyIndustryTypesText = selectedCommercialPropertyIndustryTypes.map { row ->
            row.valueC
        }.toList()
        commercialPropertyInfos += NewContactBaseInfoBean(
            "Industry Type (Property)",
            "tag",
            "Commercial_Property_Industry_Type__c",
            commercialPropertyIndustryTypesText
        )

        val selectedCommercialTowerBuildingClasses = ArrayList<PickListData>()
        commercialTowerBuildingClasses.forEach { row ->
            if (detail?.commercialTowerBuildingClassC?.let { types -> types.contains(row.id)} == true) {
                selectedCommercialTowerBuildingClasses.add(row)
            }
        }

        val commercialTowerBuildingClassesText = selectedCommercialTowerBuildingClasses.map { row ->
            row.valueC
        }.toList()
        commercialPropertyInfos += NewContactBaseInfoBean(
            "Building Class (Tower)",
            "tag",
            "Commercial_Tower_Building_Class__c",
            commercialTowerBuildingClassesText
        )
        // Floor system and power capacity are shown as stored, with no lookup.
        commercialPropertyInfos += NewContactBaseInfoBean(
            "Floor System",
            "text",
            "Floor_System__c",
            detail?.floorSystemC
        )

        // Ceiling height is a bare range, while typical floor area and building height carry their
        // own measures.
        val ceilingHeightText = formatRange(
            detail?.ceilingHeightMinC,
            detail?.ceilingHeightMaxC
        )
        commercialPropertyInfos += NewContactBaseInfoBean(
            "Ceiling Height",
            "text",
            "Ceiling_Height__c",
            ceilingHeightText
        )

        val typicalFloorAreaText = formatAreaRange(
            detail?.typicalFloorAreaMinC,
            detail?.typicalFloorAreaMaxC,
            detail?.typicalFloorAreaMeasureC
        )
        commercialPropertyInfos += NewContactBaseInfoBean(
            "Typical Floor Area",
            "text",
            "Typical_Floor_Area__c",
            typicalFloorAreaText
        )

        val buildingHeightText = formatAreaRange(
            detail?.buildingHeightMinC,
            detail?.buildingHeightMaxC,
            detail?.buildingHeightMeasureC
        )
        // This row uses its own Building_Height__c field id for label and enabled configuration.
        commercialPropertyInfos += NewContactBaseInfoBean(
            "Building Height",
            "text",
            "Building_Height__c",
            buildingHeightText
        )

        val selectedCommercialUnitViewTypes = ArrayList<PickListData>()
        commercialUnitViewTypes.forEach { row ->
            if (detail?.commercialUnitViewTypesC?.let { types -> types.contains(row.id)} == true) {
                selectedCommercialUnitViewTypes.add(row)
            }
        }

        val commercialUnitViewTypesText = selectedCommercialUnitViewTypes.map { row ->
            row.valueC
        }.toList()
        commercialPropertyInfos += NewContactBaseInfoBean(
            "View Types (Unit)",
            "tag",
            "Commercial_Unit_View_Types__c",
            commercialUnitViewTypesText
        )

        val selectedCommercialUnitPermittedActivities = ArrayList<PickListData>()
        commercialUnitPermittedActivities.forEach { row ->
            if (detail?.commercialUnitPermittedActivityC?.let { types -> types.contains(row.id)} == true) {
                selectedCommercialUnitPermittedActivities.add(row)
            }
        }

        val commercialUnitPermittedActivitiesText = selectedCommercialUnitPermittedActivities.map { row ->
            row.valueC
        }.toList()
        commercialPropertyInfos += NewContactBaseInfoBean(
            "Permitted Activity (Unit)",
            "tag",
            "Commercial_Unit_Permitted_Activity__c",
            commercialUnitPermittedActivitiesText
        )

        val carParkText = formatRange(
            detail?.carParkMinC,
            detail?.carParkMaxC
        )
        commercialPropertyInfos += NewContactBaseInfoBean(
            "Car Park",
            "text",
            "Car_Park__c",
            carParkText
        )
        commercialPropertyInfos += NewContactBaseInfoBean(
            "Power Capacity",
            "text",
            "Power_Capacity__c",
            detail?.powerCapacityC
        )
        // use all field label config
        objectFields?.forEach { f ->
            commercialPropertyInfos.forEach { g ->
                if (f.fieldC == g.fileId) {
                    if (!StringUtil.isEmpty(f.settingC?.customLabel)) {
                        g.label = f.settingC?.customLabel!!
                    }
                    if (f.settingC?.enabled != null) {
                        g.enable = f.settingC?.enabled!!
                    }
                }

            }
        }
        val enabledCommercialPropertyInfos = commercialPropertyInfos.filter { it.enable }
        if (enabledCommercialPropertyInfos.isNotEmpty()) {
            pageItems.add(
                ContactDetailAdapterBean(
                    "Commercial Property",
                    enabledCommercialPropertyInfos.toList()
                )
            )
        }

        val singlePropertyInfos = mutableListOf<NewContactBaseInfoBean>()

        // Single Property repeats the pattern with its own fixed estate-type rows, again matched
        // against estateTypeC, and with the single-property option lists.
        val selectedSinglePropertyEstateTypes = ArrayList<DefaultFilterRow>()
        singlePropertyEstateTypes.forEach { row ->
            if (detail?.estateTypeC?.let { types -> types.contains(row.id)} == true) {
                selectedSinglePropertyEstateTypes.add(row)
            }
        }

        val singlePropertyEstateTypesText = selectedSinglePropertyEstateTypes.map { row ->
            row.label
        }.toList()
        singlePropertyInfos += NewContactBaseInfoBean(
            "Estate Type (Single Property)",
            "tag",
            "SingleProperty_Estate_Type__c",
            singlePropertyEstateTypesText
        )

        val selectedSinglePropertyEstateTypeSegments = ArrayList<DefaultFilterRow>()
        singlePropertyEstateTypeSegments.forEach { row ->
            if (detail?.singlePropertyEstateTypeSegmentC?.let { types -> types.contains(row.id)} == true) {
                selectedSinglePropertyEstateTypeSegments.add(row)
            }
        }

        val singlePropertyEstateTypeSegmentsText = selectedSinglePropertyEstateTypeSegments.map { row ->
            row.label
        }.toList()
        singlePropertyInfos += NewContactBaseInfoBean(
            "Estate Type Segment",
            "tag",
            "SingleProperty_Estate_Type_Segment__c",
            singlePropertyEstateTypeSegmentsText
        )

        val selectedSinglePropertyIndustryTypes = ArrayList<PickListData>()
        singlePropertyIndustryTypes.forEach { row ->
            if (detail?.singlePropertyIndustryTypeC?.let { types -> types.contains(row.id)} == true) {
                selectedSinglePropertyIndustryTypes.add(row)
            }
        }

        val singlePropertyIndustryText = selectedSinglePropertyIndustryTypes.map { row ->
            row.valueC
        }.toList()
        singlePropertyInfos += NewContactBaseInfoBean(
            "Industry Type",
            "tag",
            "SingleProperty_Industry_Type__c",
            singlePropertyIndustryText
        )

        val selectedSinglePropertyViewTypes = ArrayList<PickListData>()
        singlePropertyViewTypes.forEach { row ->
            if (detail?.singlePropertyViewTypesC?.let { types -> types.contains(row.id)} == true) {
                selectedSinglePropertyViewTypes.add(row)
            }
        }

        val singlePropertyViewTypesText = selectedSinglePropertyViewTypes.map { row ->
            row.valueC
        }.toList()
        singlePropertyInfos += NewContactBaseInfoBean(
            "View Types",
            "tag",
            "SingleProperty_View_Types__c",
            singlePropertyViewTypesText
        )

        val selectedSinglePropertyBuildingClasses = ArrayList<PickListData>()
        singlePropertyBuildingClasses.forEach { row ->
            if (detail?.singlePropertyBuildingClassC?.let { types -> types.contains(row.id)} == true) {
                selectedSinglePropertyBuildingClasses.add(row)
            }
        }

        val singlePropertyBuildingClassesText = selectedSinglePropertyBuildingClasses.map { row ->
            row.valueC
        }.toList()
        singlePropertyInfos += NewContactBaseInfoBean(
            "Building Class",
            "tag",
            "SingleProperty_Building_Class__c",
            singlePropertyBuildingClassesText
        )

        val selectedSinglePropertyPermittedActivities = ArrayList<PickListData>()
        singlePropertyPermittedActivities.forEach { row ->
            if (detail?.singlePropertyPermittedActivityC?.let { types -> types.contains(row.id)} == true) {
                selectedSinglePropertyPermittedActivities.add(row)
            }
        }

        val singlePropertyPermittedActivitiesText = selectedSinglePropertyPermittedActivities.map { row ->
            row.valueC
        }.toList()
        singlePropertyInfos += NewContactBaseInfoBean(
            "Permitted Activity",
            "tag",
            "SingleProperty_Permitted_Activity__c",
            singlePropertyPermittedActivitiesText
        )

        // use all field label config
        objectFields?.forEach { f ->
            singlePropertyInfos.forEach { g ->
                if (f.fieldC == g.fileId) {
                    if (!StringUtil.isEmpty(f.settingC?.customLabel)) {
                        g.label = f.settingC?.customLabel!!
                    }
                    if (f.settingC?.enabled != null) {
                        g.enable = f.settingC?.enabled!!
                    }
                }

            }
        }
        val enabledSinglePropertyInfos = singlePropertyInfos.filter { it.enable }
        if (enabledSinglePropertyInfos.isNotEmpty()) {
            pageItems.add(
                ContactDetailAdapterBean(
                    "Commercial Single Property",
                    enabledSinglePropertyInfos.toList()
                )
            )
        }

        // Commercial Listing shows have-keys, deposit months and furnishing type in both modes;
        // Rent adds TA Occupied and Terms.
        val preferredLeasingInfo = mutableListOf<NewContactBaseInfoBean>()
        preferredLeasingInfo += NewContactBaseInfoBean(
            "Have Keys",
            "text",
            "Have_Keys__c",
            detail?.haveKeysC
        )

        val depositText = formatRange(
            detail?.depositMinC,
            detail?.depositMaxC
        )
        preferredLeasingInfo += NewContactBaseInfoBean(
            "Deposit (Mth)",
            "text",
            "Deposit__c",
            depositText
        )
        // Furnishing type shows the stored values split on ';', with no option lookup. A null
        // value gives a null row value rather than an empty list.
        preferredLeasingInfo += NewContactBaseInfoBean(
            "Furnishing Type",
            "tag",
            "Furnishing_Type__c",
            detail?.furnishingTypeC?.split(";")?.toList()
        )

        // Rent only. Buy pages never carry these two rows, whatever the configuration says.
        if(!isBuy) {
            preferredLeasingInfo += NewContactBaseInfoBean(
                "TA Occupied",
                "text",
                "TA_Occupied__c",
                detail?.taOccupiedC
            )

            val termsText = formatRange(
                detail?.termsMinC,
                detail?.termsMaxC
            )

            preferredLeasingInfo += NewContactBaseInfoBean(
                "Terms",
                "text",
                "Terms__c",
                termsText
            )
        }

        // use all field label config
        objectFields?.forEach { f ->
            preferredLeasingInfo.forEach { g ->
                if (f.fieldC == g.fileId) {
                    if (!StringUtil.isEmpty(f.settingC?.customLabel)) {
                        g.label = f.settingC?.customLabel!!
                    }
                    if (f.settingC?.enabled != null) {
                        g.enable = f.settingC?.enabled!!
                    }
                }

            }
        }
        val enabledPreferredLeasingInfo = preferredLeasingInfo.filter { it.enable }
        if (enabledPreferredLeasingInfo.isNotEmpty()) {
            pageItems.add(
                ContactDetailAdapterBean(
                    "Commercial Listing",
                    enabledPreferredLeasingInfo.toList()
                )
            )
        }

        // Facilities sections carry the stored text, or "" when it is null, in one untitled row.
        // They are always added and only removed below. This local and the three after it hide the
        // option-list fields of the same names for the rest of the method.
        val commercialPropertyFacilities =
            detail?.commercialPropertyFacilitiesC ?: ""
        val commercialPropertyFacilityItem = ContactDetailAdapterBean(
            "Facilities (Property)",
            mutableListOf(
                NewContactBaseInfoBean(
                    "",
                    "facilities-multiple",
                    "Commercial_Property_Facilities__c",
                    commercialPropertyFacilities
                )
            )
        )
        pageItems.add(commercialPropertyFacilityItem)

        val towerFacilities =
            detail?.towerFacilitiesC ?: ""
        val towerFacilityItem = ContactDetailAdapterBean(
            "Facilities (Tower)",
            mutableListOf(
                NewContactBaseInfoBean(
                    "",
                    "facilities-multiple",
                    "Tower_Facilities__c",
                    towerFacilities
                )
            )
        )
        pageItems.add(towerFacilityItem)

        val singlePropertyFacilities =
            detail?.singlePropertyFacilitiesC ?: ""
        val singlePropertyFacilityItem = ContactDetailAdapterBean(
            "Facilities",
            mutableListOf(
                NewContactBaseInfoBean(
                    "",
                    "facilities-multiple",
                    "SingleProperty_Facilities__c",
                    singlePropertyFacilities
                )
            )
        )
        pageItems.add(singlePropertyFacilityItem)

        val listingFacilities =
            detail?.listingFacilitiesC ?: ""
        val listingFacilityItem = ContactDetailAdapterBean(
            "Facilities (Listing)",
            mutableListOf(
                NewContactBaseInfoBean(
                    "",
                    "facilities-multiple",
                    "Listing_Facilities__c",
                    listingFacilities
                )
            )
        )
        pageItems.add(listingFacilityItem)

        // use all field label config
        SessionState.systemInfo?.contactProfileObjectField?.apply {
            // Facilities configuration is read from contactProfileObjectField for both leads and
            // contacts. A non-empty customLabel retitles the section, and only enabled == false
            // removes it.
            this.forEach { f->
                if (f.fieldC == "Listing_Facilities__c") {
                    if (!StringUtil.isEmpty(f.settingC?.customLabel)) {
                        listingFacilityItem.title = f.settingC?.customLabel!!
                    }
                    if (f.settingC?.enabled == false) {
                        pageItems.remove(listingFacilityItem)
                    }
                }else if (f.fieldC == "SingleProperty_Facilities__c") {
                    if (!StringUtil.isEmpty(f.settingC?.customLabel)) {
                        singlePropertyFacilityItem.title = f.settingC?.customLabel!!
                    }
                    if (f.settingC?.enabled == false) {
                        pageItems.remove(singlePropertyFacilityItem)
                    }
                }else if (f.fieldC == "Tower_Facilities__c") {
                    if (!StringUtil.isEmpty(f.settingC?.customLabel)) {
                        towerFacilityItem.title = f.settingC?.customLabel!!
                    }
                    if (f.settingC?.enabled == false) {
                        pageItems.remove(towerFacilityItem)
                    }
                }else if (f.fieldC == "Commercial_Property_Facilities__c") {
                    if (!StringUtil.isEmpty(f.settingC?.customLabel)) {
                        commercialPropertyFacilityItem.title = f.settingC?.customLabel!!
                    }
                    if (f.settingC?.enabled == false) {
                        pageItems.remove(commercialPropertyFacilityItem)
                    }
                }
            }
        }
        setPageData(pageItems)
    }

    override fun initListener() {

    }

    override fun loadPage(mCurrentPage: Int) {
    }

    override fun registerAdapter(): EU19ContactDetailAdapter {
        return EU19ContactDetailAdapter()
    }
}
