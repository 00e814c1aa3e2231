/*
 * Shows one contact's buy or rent preference profile as a read-only list of titled sections. The
 * fragment arguments carry the contact id and the mode. initViewEvent asks the view model for pick
 * lists and locations and registers the observers, and loadPage asks for the contact details. The
 * pick-list, metadata and location emissions fill the option lists that renderProfile later uses
 * to turn stored ";"-separated ids into labels, so those lists need to be filled before the
 * details arrive or the tag rows come out empty. When the details arrive, one profile is chosen,
 * its sections are built, system field settings are applied, and pageData goes to setPageData.
 */
package com.priratec.contact

import android.os.Bundle
import app.common.base.LiveEventBus as LiveDataBus
import app.common.base.SessionState
import com.priratec.common.base.ui.BaseListFragment
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.db.entities.Location
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.contact.adapter.NewContactDetailAdapter
import com.priratec.contact.bean.ContactDetailAdapterBean
import com.priratec.contact.bean.ContactProfileR
import com.priratec.contact.bean.NewContactBaseInfoBean
import com.priratec.contact.databinding.FragmentContactDetailBinding
import com.priratec.contact.model.ContactBuyAndRentViewModel
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil.toRoomFormat
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal
import java.util.ArrayList

/**
 * Base list fragment whose adapter items are whole sections, each holding a title and its rows.
 */
class NewBuyProfileFragment :
    BaseListFragment<ContactDetailAdapterBean, NewContactDetailAdapter, FragmentContactDetailBinding>() {

    companion object {
        /**
         * Compared against profileTypeC when buyMode is true. The rent branch compares against the
         * literal "Rent" instead.
         */
        const val PROFILE_TYPE_BUY = "Buy"

        /**
         * type true selects the Buy profile and false selects Rent. Both values go into the "id"
         * and "type" argument keys that initViewEvent reads back, so those key strings must match
         * in both places.
         */
        fun newInstance(type: Boolean, id: String?): NewBuyProfileFragment {
            val args = Bundle()
            args.putString("id", id)
            args.putBoolean("type", type)
            val fragment = NewBuyProfileFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Supplied by Koin. It exposes the LiveData streams that initObserve subscribes to.
     */
    private val viewModel: ContactBuyAndRentViewModel by viewModel()
    /**
     * Read from the arguments in initViewEvent. loadPage issues no request while it is null.
     */
    private var contactId: String? = null
    /**
     * Picks which profileTypeC the observer keeps. It is false when the "type" argument is absent,
     * which means Rent.
     */
    private var buyMode = false
    /**
     * The profile last chosen from the contact details, or null when none matched.
     */
    var profileDetail: ContactProfileR? = null
    /**
     * Sections in display order, handed to setPageData. It is cleared before each render so
     * sections do not pile up across emissions.
     */
    val pageData = mutableListOf<ContactDetailAdapterBean>()
    /**
     * Each location list is replaced wholesale by its observer. It is only read when a profile is
     * rendered, so a later emission has no effect until the next render.
     */
    var locationLevel1: MutableList<Location> = mutableListOf()
    var locationLevel2: MutableList<Location> = mutableListOf()
    var locationLevel3: MutableList<Location> = mutableListOf()

    /**
     * Filled by distributePickList. These are cleared and refilled in place, never reassigned, so
     * any holder of the reference, such as the adapter, sees the new contents.
     */
    val viewTypeOptions = mutableListOf<PickListData>()
    val propertyTypeOptions = mutableListOf<PickListData>()
    val facingOptions = mutableListOf<PickListData>()
    val featuresOptions = mutableListOf<PickListData>()
    val transportationOptions = mutableListOf<PickListData>()
    val listingFacilityOptions = mutableListOf<PickListData>()
    val towerFacilityOptions = mutableListOf<PickListData>()
    val propertyFacilityOptions = mutableListOf<PickListData>()

    // Metadata-derived filter rows used to map ids to labels.
    val listingCurrencyFilters = mutableListOf<DefaultFilterRow>()
    /**
     * Filled by distributeMetaPickList from the matching metadata key.
     */
    val unitMeasureFilters = mutableListOf<DefaultFilterRow>()
    val floorZoneFilters = mutableListOf<DefaultFilterRow>()
    val segmentFilters = mutableListOf<DefaultFilterRow>()
    val towerTypeFilters = mutableListOf<DefaultFilterRow>()
    val furnishingFilters = mutableListOf<DefaultFilterRow>()
    /**
     * Cleared together with the other filter lists whenever metadata arrives.
     */
    val secondaryFilters = mutableListOf<DefaultFilterRow>()
    val tertiaryFilters = mutableListOf<DefaultFilterRow>()
    val quaternaryFilters = mutableListOf<DefaultFilterRow>()
    val quinaryFilters = mutableListOf<DefaultFilterRow>()
    val pendingFilters = mutableListOf<DefaultFilterRow>()

    /**
     * The min/max text is built the same way as in formatRange, then the currency and measure are
     * appended, each falling back to "-". With no bounds, no currency and no measure, the result
     * is "- -/-".
     */
    private fun formatAreaPriceRange(
        min: BigDecimal?,
        max: BigDecimal?,
        currencyIsoCode: String?,
        areaMeasure: String?
    ): String {
        val valuePart = when {
            min != null && max != null -> "${min.toRoomFormat()} - ${max.toRoomFormat()}"
            min != null -> min.toRoomFormat()
            max != null -> max.toRoomFormat()
            else -> "-"
        }
        return "$valuePart ${currencyIsoCode ?: "-"}/${areaMeasure ?: "-"}"
    }

    /**
     * Both bounds give "min - max". A single bound is shown alone, and no bounds give "-". Each
     * number is formatted with toRoomFormat.
     */
    private fun formatRange(min: BigDecimal?, max: BigDecimal?): String =
        when {
            min != null && max != null -> "${min.toRoomFormat()} - ${max.toRoomFormat()}"
            min != null -> min.toRoomFormat()
            max != null -> max.toRoomFormat()
            else -> "-"
        }

    /**
     * Same range text as formatRange followed by the measure or "-". With both bounds null and no
     * measure, the result is "- -".
     */
    private fun formatAreaRange(min: BigDecimal?, max: BigDecimal?, areaMeasure: String?): String {
        val valuePart = when {
            min != null && max != null -> "${min.toRoomFormat()} - ${max.toRoomFormat()}"
            min != null -> min.toRoomFormat()
            max != null -> max.toRoomFormat()
            else -> "-"
        }
        return "$valuePart ${areaMeasure ?: "-"}"
    }

    /**
     * Must run after buyMode is set, because the contactDetails observer reads it on every
     * emission.
     */
    private fun initObserve() {
        // Each emission re-selects the profile from scratch, so a refreshed payload can switch
        // from showing a profile to an empty page.
        viewModel.contactDetails.observe(this) { it ->
            it.data?.dataobj?.let {
                // Only the first contact in dataobj is read; an empty array yields no profiles. The
                // loop keeps the last matching profile, so when several non-Commercial profiles
                // share the type, the later one wins.
                profileDetail = null
                // orEmpty lets a null profile list fall through to the no-match path.
                for (profile in it.firstOrNull()?.contactProfileR.orEmpty()) {
                    if (buyMode) {
                        // Profiles whose segment is "Commercial" are skipped in both modes.
                        if (profile.profileTypeC == PROFILE_TYPE_BUY && profile.profileSegmentC != "Commercial") {
                            profileDetail = profile
                        }
                    } else {
                        if (profile.profileTypeC == "Rent" && profile.profileSegmentC != "Commercial") {
                            profileDetail = profile
                        }
                    }
                }

                // If no profile matches, the page is emptied. profileDetail is reset to null
                // before the loop, so an earlier profile is not rendered again.
                profileDetail?.let {
                    // Both the local list and the adapter are emptied before renderProfile appends
                    // the new sections.
                    pageData.clear()
                    mAdapter?.setNewInstance(null)
                    renderProfile(it)
                } ?: setPageData(null)
            }
        }

        // An empty array is ignored, so the previous options stay in place.
        viewModel.pickList.observe(this) {
            if (it.isNotEmpty()) {
                distributePickList(it)
            }
        }
        // Same rule as the pick list: an empty metadata array leaves the current filters
        // untouched.
        viewModel.metaPickListLiveData.observe(this) { data ->
            if (data.isNotEmpty()) {
                distributeMetaPickList(data)
            }
        }
        // toMutableList gives the fragment its own list instance for each emission.
        viewModel.level1Locations.observe(this) {
            locationLevel1 = it.toMutableList()
        }
        viewModel.level2Locations.observe(this) {
            locationLevel2 = it.toMutableList()
        }
        viewModel.level3Locations.observe(this) {
            locationLevel3 = it.toMutableList()
        }

        // Any String posted under "contactProfileSave" calls the base class's onRefresh. The key
        // must match the one used by the poster.
        LiveDataBus.getInstance().with("contactProfileSave", String::class.java)
            ?.observe(this) {
                onRefresh()
            }
    }

    /**
     * Appends sections to pageData in a fixed order: Details, Preferred Location,
     * Unit/Tower/Property, Advanced Match, then the three facility sections. Each row list applies
     * the same per-field override loop, and only rows whose enable is still true after it are
     * kept. Labels for tag rows come from whatever option and location lists are loaded at this
     * moment.
     */
    private fun renderProfile(profile: ContactProfileR) {
        // The adapter gets the option list references, not copies. Listing facilities are first,
        // tower facilities second and property facilities third, which is not the order the lines
        // are written in.
        mAdapter?.firstPickList = listingFacilityOptions
        mAdapter?.thirdPickList = propertyFacilityOptions
        mAdapter?.secondPickList = towerFacilityOptions
        val details = ArrayList<NewContactBaseInfoBean>()

        // The fourth argument is a raw value for "text" rows and a list of labels for "tag" rows.
        details.add(
            NewContactBaseInfoBean(
                "Currency",
                "text",
                "CurrencyIsoCode",
                profile.currencyIsoCode
            )
        )

        details.add(
            NewContactBaseInfoBean(
                "Budget",
                "text",
                "Budget",
                formatRange(profile.budgetMinC, profile.budgetMaxC)
            )
        )


        // Created with enable false, so it only shows when a field setting for New_Development__c
        // has enabled true.
        details.add(NewContactBaseInfoBean("New Development", "text","New_Development__c", profile.newDevelopmentC, false))

        details.add(NewContactBaseInfoBean("Price per unit (Built-up)", "text","Saleable_Unit_Price__c", formatAreaPriceRange(profile.saleableUnitPriceMinC, profile.saleableUnitPriceMaxC, profile.currencyIsoCode, profile.saleableUnitPriceMeasureC)))
        details.add(NewContactBaseInfoBean("Price per unit (Gross)", "text","Gross_Unit_Price__c", formatAreaPriceRange(profile.grossUnitMinC, profile.grossUnitMaxC, profile.currencyIsoCode, profile.grossUnitPriceMeasureC), false))

        // The Built-up Area row shows the saleable measure that the profile form saves with it.
        details.add(NewContactBaseInfoBean("Built-up Area", "text","Saleable__c", formatAreaRange(profile.saleableMinC, profile.saleableMaxC, profile.saleableMeasureC)))
        // The Gross range is labelled with grossUnitPriceMeasureC, the same measure the gross unit
        // price row uses.
        details.add(NewContactBaseInfoBean("Gross", "text","Gross__c", formatAreaRange(profile.grossMinC, profile.grossMaxC, profile.grossUnitPriceMeasureC), false))

        // Shown as stored, not mapped through towerTypeFilters. It falls back to "All" when null.
        details.add(NewContactBaseInfoBean("Tower Type", "text","Tower_Type__c", profile.towerTypeC?:"All"))

        // The stored value is a ";"-separated list of option ids. With no match the tag list is
        // empty.
        details.add(NewContactBaseInfoBean("Property Type", "tag","Property_Type__c", propertyTypeOptions.filter { it.id in profile.propertyTypeC?.split(";").orEmpty() }.map { it.valueC }.toMutableList()))

        details.add(NewContactBaseInfoBean("Segment", "text","Segment__c", profile.segmentC ?: "All"))

        // Tags come out in pick-list order, not in stored order. A null value gives no tags. For
        // example, "a;b" matches the options whose ids are a or b.
        details.add(NewContactBaseInfoBean("Transportation", "tag","Transportation__c",  transportationOptions.filter { it.id in profile.transportationC?.split(";").orEmpty() }.map { it.valueC }.toMutableList()))


        // Apply per-field label and visibility overrides from the system settings.
        SessionState.systemInfo?.contactProfileObjectField?.let {
            // Every setting is checked against every row by fileId, so a later setting for the
            // same field overwrites an earlier one. New_Development__c appears in two sections and
            // is changed in both.
            for (fieldConfig in it ) {
                for (bean in details) {
                    if (fieldConfig.fieldC == bean.fileId) {
                        // An empty or null customLabel keeps the default label.
                        if (!StringUtil.isEmpty(fieldConfig.settingC?.customLabel)) {
                            bean.label = fieldConfig.settingC?.customLabel!!
                        }
                        // A null enabled keeps the row's default. Only an explicit true or false
                        // changes it.
                        if (fieldConfig.settingC?.enabled != null) {
                            bean.enable = fieldConfig.settingC?.enabled!!
                        }
                    }

                }

            }
        }

        // The section is added only when at least one row survives, so a fully disabled section
        // does not appear at all.
        val detailInfo=details.filter { it.enable }
        if (detailInfo.isNotEmpty()) {
            pageData.add(
                ContactDetailAdapterBean(
                    "Details",
                    detailInfo.toMutableList()
                )
            )
        }

        val locationDetails = ArrayList<NewContactBaseInfoBean>()
        // Labels follow the stored id order. Ids not found in locationLevel1 are dropped, and a
        // repeated id gives a repeated tag.
        val citys2 = arrayListOf<String>()
        profile.preferredLocationLevel1C?.split(";")?.let {
            for (cityId in it) {
                for (cityVal in locationLevel1) {
                    if (cityId == cityVal.id) {
                        if (StringUtil.isEmpty(cityVal.parentTitle)) {
                            citys2.add(cityVal.value)
                        } else {
                            // For example, a parentTitle "North" and value "East" give
                            // "North>East".
                            val city = cityVal.parentTitle + ">" + cityVal.value
                            citys2.add(city)
                        }
                    }
                }
            }
        }
        // An empty list is still added, so the row shows with no tags unless it is disabled.
        locationDetails.add(NewContactBaseInfoBean("Level 1", "tag","Preferred_Location_Level1__c", citys2))

        val citys = arrayListOf<String>()
        // Same id-to-label lookup as level 1, against locationLevel2.
        profile.preferredLocationLevel2C?.split(";")?.let {
            for (cityId in it) {
                for (cityVal in locationLevel2) {
                    if (cityId == cityVal.id) {
                        if (StringUtil.isEmpty(cityVal.parentTitle)) {
                            citys.add(cityVal.value)
                        } else {
                            val city = cityVal.parentTitle + ">" + cityVal.value
                            citys.add(city)
                        }
                    }
                }
            }
        }

        locationDetails.add(NewContactBaseInfoBean("Level 2", "tag","Preferred_Location_Level2__c", citys))

        val citys3 = arrayListOf<String>()
        // Same lookup against locationLevel3.
        profile.preferredLocationLevel3C?.split(";")?.let {
            for (cityId in it) {
                for (cityVal in locationLevel3) {
                    if (cityId == cityVal.id) {
                        if (StringUtil.isEmpty(cityVal.parentTitle)) {
                            citys3.add(cityVal.value)
                        } else {
                            val city = cityVal.parentTitle + ">" + cityVal.value
                            citys3.add(city)
                        }
                    }
                }
            }
        }
        locationDetails.add(NewContactBaseInfoBean("Level 3", "tag","Preferred_Location_Level3__c", citys3))

        // Same override rules as the Details section, applied to the location rows.
        SessionState.systemInfo?.contactProfileObjectField?.let {
            for (fieldConfig in it ) {
                for (bean in locationDetails) {
                    if (fieldConfig.fieldC == bean.fileId) {
                        if (!StringUtil.isEmpty(fieldConfig.settingC?.customLabel)) {
                            bean.label = fieldConfig.settingC?.customLabel!!
                        }

                        if (fieldConfig.settingC?.enabled != null) {
                            bean.enable = fieldConfig.settingC?.enabled!!
                        }
                    }
                }
            }
        }

        val locationInfo=locationDetails.filter { it.enable }
        if (locationInfo.isNotEmpty()) {
            pageData.add(
                ContactDetailAdapterBean(
                    "Preferred Location",
                    locationInfo.toMutableList()
                )
            )
        }

        val unitTowerPropertyDetails = ArrayList<NewContactBaseInfoBean>()
        // Floor zone is shown raw with "All" as the fallback. It is not mapped through
        // floorZoneFilters.
        unitTowerPropertyDetails.add(NewContactBaseInfoBean("Floor Zone", "text","Floor_Zone__c", profile.floorZoneC?: "All"))

        unitTowerPropertyDetails.add(NewContactBaseInfoBean("Internal Staircase", "text","Internal_Staircase__c", profile.internalStaircaseC))

        // The fileId values "Building", "Bedroom", "LivingRoom", "Bathroom", "HelperRoom" and
        // "Balcony" have no "__c" suffix. Only a field setting with exactly that string will
        // override these rows.
        unitTowerPropertyDetails.add(
            NewContactBaseInfoBean(
                "Building Age",
                "text","Building",
                formatRange(profile.buildingAgeMinC, profile.buildingAgeMaxC)
            )
        )
        unitTowerPropertyDetails.add(
            NewContactBaseInfoBean(
                "Walk Up",
                "text", "Walk_Up__c",
                profile.walkUpC
            )
        )
        unitTowerPropertyDetails.add(
            NewContactBaseInfoBean(
                "Bedroom",
                "text", "Bedroom",
                formatRange(profile.bedroomMinC, profile.bedroomMaxC)
            )
        )
        unitTowerPropertyDetails.add(
            NewContactBaseInfoBean(
                "Living Room",
                "text", "LivingRoom",
                formatRange(profile.livingMin, profile.livingMax)
            )
        )
        unitTowerPropertyDetails.add(
            NewContactBaseInfoBean(
                "Bathroom",
                "text", "Bathroom",
                formatRange(profile.bathroomMinC, profile.bathroomMaxC)
            )
        )
        unitTowerPropertyDetails.add(
            NewContactBaseInfoBean(
                "Spare Room",
                "text", "HelperRoom",
                formatRange(profile.helperRoomMinC, profile.helperRoomMaxC)
            )
        )
        unitTowerPropertyDetails.add(
            NewContactBaseInfoBean(
                "Balcony",
                "text", "Balcony",
                formatRange(profile.balconyMinC, profile.balconyMaxD)
            )
        )
        unitTowerPropertyDetails.add(NewContactBaseInfoBean("Has Car Park", "text","Has_Carpark__c", profile.hasCarparkC))
        unitTowerPropertyDetails.add(NewContactBaseInfoBean("View Types", "tag","View_Types__c", viewTypeOptions.filter { it.id in profile.viewTypeC?.split(";").orEmpty() }.map { it.valueC }.toMutableList()))
        unitTowerPropertyDetails.add(NewContactBaseInfoBean("Pet Friendly", "text","Pet_Friendly__c", profile.petFriendlyC))
        // Facing holds a single id, not a list. No match gives an empty string instead of a tag
        // list.
        unitTowerPropertyDetails.add(NewContactBaseInfoBean("Facing", "text","Facing__c", facingOptions.filter { it.id == profile.facingC }.map { it.valueC }.firstOrNull() ?: ""))
        unitTowerPropertyDetails.add(NewContactBaseInfoBean("SSD End Date", "text","SSD__c", profile.ssdC))
        // Uses the metadata filters from distributeMetaPickList. The id must match exactly, so the
        // list holds the labels of all matching rows, usually zero or one.
        unitTowerPropertyDetails.add(NewContactBaseInfoBean("Furnishing Type", "tag","Furnishing_Type__c", furnishingFilters.filter { it.id == profile.furnishingTypeC }.map { it.label }.toMutableList()))
        unitTowerPropertyDetails.add(NewContactBaseInfoBean("Features", "tag","Features__c", featuresOptions.filter { it.id in profile.featuresC?.split(";").orEmpty() }.map { it.valueC }.toMutableList()))


        // Same override rules, applied to the unit, tower and property rows.
        SessionState.systemInfo?.contactProfileObjectField?.let {
            for (fieldConfig in it ) {
                for (bean in unitTowerPropertyDetails) {
                    if (fieldConfig.fieldC == bean.fileId) {
                        if (!StringUtil.isEmpty(fieldConfig.settingC?.customLabel)) {
                            bean.label = fieldConfig.settingC?.customLabel!!
                        }

                        if (fieldConfig.settingC?.enabled != null) {
                            bean.enable = fieldConfig.settingC?.enabled!!
                        }
                    }

                }

            }
        }

        val uInfo=unitTowerPropertyDetails.filter { it.enable }
        if (uInfo.isNotEmpty()) {
            pageData.add(
                ContactDetailAdapterBean(
                    "Unit,Tower & Property Info",
                    uInfo.toMutableList()
                )
            )
        }

        val advanceMatchDetails = ArrayList<NewContactBaseInfoBean>()
        // "Progress" rows carry the raw importance value. How it is drawn is left to the adapter.
        advanceMatchDetails.add(NewContactBaseInfoBean("Price Importance", "Progress","Price_Importance__c", profile.priceImportanceC))
        advanceMatchDetails.add(NewContactBaseInfoBean("Pet Importance", "Progress","Pet_Importance__c", profile.petImportanceC))
        advanceMatchDetails.add(NewContactBaseInfoBean("Location Importance", "Progress","Location_Importance__c", profile.locationImportanceC))
        advanceMatchDetails.add(NewContactBaseInfoBean("Inventory Importance", "Progress","Inventory_Importance__c", profile.inventoryImportanceC))
        advanceMatchDetails.add(NewContactBaseInfoBean("Floor Plan Importance", "Progress","Floor_Plan_Importance__c", profile.floorPlanImportanceC))
        advanceMatchDetails.add(NewContactBaseInfoBean("Floor Level Importance", "Progress","Floor_Level_Importance__c", profile.floorLevelImportanceC))
        advanceMatchDetails.add(NewContactBaseInfoBean("Feature Importance", "Progress","Feature_Importance__c", profile.featureImportanceC))
        advanceMatchDetails.add(NewContactBaseInfoBean("Facility Importance", "Progress","Facility_Importance__c", profile.facilityImportanceC))
        advanceMatchDetails.add(NewContactBaseInfoBean("Building Age Importance", "Progress","Building_Age_Importance__c",  profile.buildingAgeImportanceC))
        advanceMatchDetails.add(NewContactBaseInfoBean("Space Importance", "Progress","Space_Importance__c", profile.spaceImportanceC))
        advanceMatchDetails.add(NewContactBaseInfoBean("Transportation Importance", "Progress","Transportation_Importance__c", profile.transportationImportanceC))
        advanceMatchDetails.add(NewContactBaseInfoBean("View Importance", "Progress","View_Importance__c", profile.viewImportanceC))
        // Disabled by default, like the Details row with the same fileId. One setting enables
        // both.
        advanceMatchDetails.add(NewContactBaseInfoBean("New Development", "Progress","New_Development__c", profile.newDevelopmentC, false))


        // Same override rules, applied to the advanced match rows.
        SessionState.systemInfo?.contactProfileObjectField?.let {
            for (fieldConfig in it ) {
                for (bean in advanceMatchDetails) {
                    if (fieldConfig.fieldC == bean.fileId) {
                        if (!StringUtil.isEmpty(fieldConfig.settingC?.customLabel)) {
                            bean.label = fieldConfig.settingC?.customLabel!!
                        }

                        if (fieldConfig.settingC?.enabled != null) {
                            bean.enable = fieldConfig.settingC?.enabled!!
                        }
                    }

                }

            }
        }

        val amInfo=advanceMatchDetails.filter { it.enable }
        if (amInfo.isNotEmpty()) {
            pageData.add(
                ContactDetailAdapterBean(
                    "Advanced Match Profile",
                    amInfo.toMutableList()
                )
            )
        }


        // Facility sections are always added with their one row. Only an explicit enabled false
        // removes them, and a null enabled keeps them, unlike rows, whose default enable is
        // replaced.
        val inventoryBean=ContactDetailAdapterBean("Inventory", mutableListOf(
            NewContactBaseInfoBean("", "facilities-multiple","Inventory__c", profile.inventoryC)
        ))
        pageData.add(inventoryBean)
        SessionState.systemInfo?.contactProfileObjectField?.let {
            for (fieldConfig in it ) {
                if (fieldConfig.fieldC == "Inventory__c") {
                    if (!StringUtil.isEmpty(fieldConfig.settingC?.customLabel)) {
                        // For facility sections, a custom label renames the section title, not the
                        // row, whose label is empty.
                        inventoryBean.title = fieldConfig.settingC?.customLabel!!
                    }

                    if (fieldConfig.settingC?.enabled==false) {
                        // remove finds the section by equality. It runs at most once per matching
                        // setting, so a repeat does nothing.
                        pageData.remove(inventoryBean)
                    }
                }
            }
        }

        // Same add-then-maybe-remove pattern for tower facilities.
        val towerBean=    ContactDetailAdapterBean("Tower Facilities", mutableListOf(
            NewContactBaseInfoBean("" , "facilities-multiple","Tower_Facilities__c",  profile.towerFacilitiesC)
        ))
        pageData.add(
          towerBean
        )

        SessionState.systemInfo?.contactProfileObjectField?.let {
            for (fieldConfig in it ) {
                if (fieldConfig.fieldC == "Tower_Facilities__c") {
                    if (!StringUtil.isEmpty(fieldConfig.settingC?.customLabel)) {
                        towerBean.title = fieldConfig.settingC?.customLabel!!
                    }

                    if (fieldConfig.settingC?.enabled==false) {
                        pageData.remove(towerBean)
                    }
                }
            }
        }


        // Same pattern for property facilities.
        val propertyBean=ContactDetailAdapterBean("Property Facilities", mutableListOf(
            NewContactBaseInfoBean("", "facilities-multiple","Property_Facilities__c", profile.propertyFacilitiesC)
        ))
        pageData.add(propertyBean)
        SessionState.systemInfo?.contactProfileObjectField?.let {
            for (fieldConfig in it ) {
                if (fieldConfig.fieldC == "Property_Facilities__c") {
                    if (!StringUtil.isEmpty(fieldConfig.settingC?.customLabel)) {
                        propertyBean.title = fieldConfig.settingC?.customLabel!!
                    }

                    if (fieldConfig.settingC?.enabled==false) {
                        pageData.remove(propertyBean)
                    }
                }
            }
        }

        // Hands over the same pageData instance that the next render clears and refills.
        setPageData(pageData)
    }

    /**
     * Rebuilds every filter list from one metadata payload. Keys not listed are ignored, and rows
     * whose toDefaultFilterRow returns null are dropped. Only furnishingFilters is read by
     * renderProfile.
     */
    fun distributeMetaPickList(arr: Array<MetaPickListData>) {
        // Reset metadata filter options any time a new metadata payload arrives.
        listingCurrencyFilters.clear()
        unitMeasureFilters.clear()
        floorZoneFilters.clear()
        segmentFilters.clear()
        towerTypeFilters.clear()
        furnishingFilters.clear()
        tertiaryFilters.clear()
        secondaryFilters.clear()
        quaternaryFilters.clear()
        quinaryFilters.clear()
        pendingFilters.clear()

        arr.forEach {
            // Converted before the key is checked, so rows with an unrouted key are converted too
            // and then discarded.
            val filterOption = it.toDefaultFilterRow()
            // Route each metadata picklist row to the correct filter bucket:
            when (it.key) {
                "Listing__c,CurrencyIsoCode" -> {
                    filterOption?.let { option -> listingCurrencyFilters.add(option) }
                }
                "Unit__c,Unit_Of_Measurement__c" -> {
                    filterOption?.let { option -> unitMeasureFilters.add(option) }
                }
                "Listing__c,Furnishing_Type__c" -> {
                    filterOption?.let { option -> furnishingFilters.add(option) }
                }
                "Listing__c,Floor_Zone__c" -> {
                    filterOption?.let { option -> floorZoneFilters.add(option) }
                }
                "Listing__c,Segment__c" -> {
                    filterOption?.let { option -> segmentFilters.add(option) }
                }
                "Tower__c,Tower_Type__c" -> {
                    filterOption?.let { option -> towerTypeFilters.add(option) }
                }
            }
        }
    }

    /**
     * Rebuilds the eight option lists from one pick-list payload. The key is the object name
     * joined directly to the field name with no separator. Rows with a null key or an unknown key
     * are skipped.
     */
    fun distributePickList(arr: Array<PickListData>) {
        viewTypeOptions.clear()
        propertyTypeOptions.clear()
        facingOptions.clear()
        featuresOptions.clear()
        transportationOptions.clear()
        listingFacilityOptions.clear()
        towerFacilityOptions.clear()
        propertyFacilityOptions.clear()

        arr.forEach {
            // The null check makes rows without a key skip the when entirely.
            if (it.filterFieldasC != null) {
                when (it.filterFieldasC) {
                    "Unit__cView_Types__c" -> {
                        viewTypeOptions.add(it)
                    }
                    "Unit__cProperty_Type__c" -> {
                        propertyTypeOptions.add(it)
                    }
                    "Unit__cFacing__c" -> {
                        facingOptions.add(it)
                    }
                    "Unit__cFeatures__c" -> {
                        featuresOptions.add(it)
                    }

                    "Property__cTransportation__c" -> {
                        transportationOptions.add(it)
                    }

                    "Listing__cFacilities__c" -> {
                        listingFacilityOptions.add(it)
                    }

                    "Property__cFacilities__c" -> {
                        propertyFacilityOptions.add(it)
                    }

                    "Tower__cFacilities__c" -> {
                        towerFacilityOptions.add(it)
                    }

                }
            }
        }

    }


    /**
     * Arguments are read first, then configuration and location queries are started, then
     * observers are registered. Without a context, no query is started but the observers are still
     * registered.
     */
    override fun initViewEvent() {
        buyMode = arguments?.getBoolean("type") ?: false
        contactId = arguments?.getString("id")

        context?.let {
            viewModel.queryDBConfigData(it)
            viewModel.queryLocationAll(it)

        }

        initObserve()

    }

    override fun initListener() {

    }

    /**
     * A new adapter is created each time the base class asks for one. renderProfile then attaches
     * the option lists to it.
     */
    override fun registerAdapter(): NewContactDetailAdapter {
        return NewContactDetailAdapter()
    }

    /**
     * The page number is not used, so every load requests the full contact details again. The
     * result arrives through the contactDetails observer.
     */
    override fun loadPage(mCurrentPage: Int) {
        context?.let { ctx ->
            contactId?.let {
                viewModel.queryContactDetails(ctx, it)
            }
        }
    }
}
