/*
 * Shows one contact's or one lead's residential Buy or Rent profile as a list of titled sections,
 * each holding label/value rows. initViewEvent reads the arguments, registers the observers in
 * initObserve, and starts the detail query along with queryDBConfigData and queryLocationAll. Each
 * detail result picks one profile, and bindDetail turns it into sections. Pick-list, meta
 * pick-list and location results fill the fragment's option lists and call bindAgain, so a profile
 * already on screen is rebuilt with the new labels. Rows are renamed or hidden by SessionState's
 * contactProfileObjectField, and a section left with no rows is dropped.
 */
package com.priratec.contact.eu19

import android.os.Bundle
import app.common.base.LiveEventBus
import app.common.base.SessionState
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
import com.priratec.util.DateFormatUtil
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal

/**
 * Fragment chi tiết Contact Buy/Rent theo model EU19.
 */
class EU19BuyProfileFragment:
    BaseListFragment<ContactDetailAdapterBean, EU19ContactDetailAdapter, FragmentContactDetailBinding>() {

    /**
     * Source of every LiveData this fragment observes and of every query it starts. Koin's
     * viewModel delegate creates it lazily, on first use inside initObserve.
     */
    private val viewModel: EU19ContactBuyAndRentViewModel by viewModel()
    /**
     * True shows the Buy profile and false the Rent one. It is read from the "type" argument and
     * decides both which profile the observers pick and which payment rows bindDetail adds.
     */
    private var isBuy: Boolean = false
    /**
     * Record id from the "id" argument. When it is null, no detail query is sent, either at start
     * or after a save event, and the page stays empty.
     */
    private var contactId: String? = null
    /**
     * Chooses the lead query and leadDetailsLiveData over the contact query. It is read from the
     * "isLead" argument and is false when that argument is absent.
     */
    private var isLead = false
    /**
     * Section list that bindDetail appends to and then hands to setPageData. Every caller clears
     * it before binding; without that, each rebuild would add a second copy of every section.
     */
    val detailItems: MutableList<ContactDetailAdapterBean> = mutableListOf()

    /**
     * Formats a min/max pair through TextUtil.toRoomFormat: both bounds give "<min> - <max>", one
     * bound gives that value alone, and neither gives "-". It also serves room counts, building
     * age and rental yield. For example, bedrooms 2 and null show only the formatted 2.
     */
    private fun formatPriceRange(min: BigDecimal?, max: BigDecimal?): String {
        return when {
            min != null && max != null -> "${TextUtil.toRoomFormat(min)} - ${TextUtil.toRoomFormat(max)}"
            min != null -> TextUtil.toRoomFormat(min)
            max != null -> TextUtil.toRoomFormat(max)
            else -> "-"
        }
    }

    /**
     * Uses the same range rule as formatPriceRange, then appends " <currency>/<measure>" with "-"
     * for each missing part. For example, both bounds null, currency USD and measure null give "-
     * USD/-".
     */
    private fun formatPriceArea(min: BigDecimal?, max: BigDecimal?, currency: String?, measure: String?): String {
        val priceRange = when {
            min != null && max != null -> "${TextUtil.toRoomFormat(min)} - ${TextUtil.toRoomFormat(max)}"
            min != null -> TextUtil.toRoomFormat(min)
            max != null -> TextUtil.toRoomFormat(max)
            else -> "-"
        }
        val currencyLabel = currency ?: "-"
        val measureLabel = measure ?: "-"
        return "$priceRange $currencyLabel/$measureLabel"
    }

    /**
     * Builds the range as formatPriceRange does, then a space and the measure, or "-" when the
     * measure is null. For example, min 50, max null and measure null give the formatted 50
     * followed by " -".
     */
    private fun formatAreaRange(min: BigDecimal?, max: BigDecimal?, measure: String?): String {
        val areaRange = when {
            min != null && max != null -> "${TextUtil.toRoomFormat(min)} - ${TextUtil.toRoomFormat(max)}"
            min != null -> TextUtil.toRoomFormat(min)
            max != null -> TextUtil.toRoomFormat(max)
            else -> "-"
        }
        val measureLabel = measure ?: "-"
        return "$areaRange $measureLabel"
    }

    /** The profile shown, bound again when a list its labels are read from comes after it. */
    private var shown: EU19ContactProfileR? = null

    /**
     * Does nothing until some profile has been bound. Otherwise it empties detailItems, calls
     * setNewInstance(null) on the adapter, and binds the same profile again, so labels found in
     * lists filled since then now appear. Skipping the clear would stack a second copy of every
     * section.
     */
    private fun bindAgain() = shown?.let { detailItems.clear(); mAdapter?.setNewInstance(null); bindDetail(it) }

    /**
     * Builds every section of the detail page from one profile and hands the whole list to
     * setPageData. Pick-list labels are read from the fragment's lists as they are at call time; a
     * list that comes later binds the profile again (bindAgain).
     * Callers must clear detailItems first, because each section is appended to it.
     */
    private fun bindDetail(detail: EU19ContactProfileR) {
        // Stored first so that bindAgain can rebuild exactly this profile when a location or pick
        // list arrives after it.
        shown = detail
        // The five facility option lists are given to the adapter on every bind, each through the
        // setter shown. Lists filled since the previous bind therefore reach the adapter as well.
        mAdapter?.run {
            setPhoneList(listingFacilities)
            setAddressList(propertyFacilities)
            setSocialList(towerFacilities)
            setEmailList(communityPropertyFacilities)
            setRelationList(singleDwellingPropertyFacilities)
        }

        // The Profile section has a single row, Agency Fees. Its value is the label of the first
        // agencyFeeFilters row whose id equals agencyFeesC, or "" when nothing matches, as happens
        // before the meta pick list has arrived.
        val listProfile1 = ArrayList<NewContactBaseInfoBean>()
        val agencyFeeC = agencyFeeFilters.filter { it.id == detail.agencyFeesC }
        listProfile1.add(
            NewContactBaseInfoBean(
                "Agency Fees",
                "text",
                "Agency_Fees__c",
                if(agencyFeeC.isNotEmpty()) agencyFeeC[0].label else ""
            )
        )
        // Applies the per-field setup. Each configured field whose fieldC equals a row's fileId
        // renames the row when customLabel is non-empty, and sets enable when enabled is non-null.
        // Entries apply in list order, so a later entry for the same field wins. Rows with no
        // matching field keep the label and enable value they were built with. If systemInfo or
        // its field list is null, nothing changes.
        SessionState.systemInfo?.contactProfileObjectField?.let { fields ->
            fields.forEach { FiledValue ->
                listProfile1.forEach { it ->
                    if (FiledValue.fieldC == it.fileId) {
                        if (!StringUtil.isEmpty(FiledValue.settingC?.customLabel)){
                            it.label = FiledValue.settingC?.customLabel!!
                        }
                        if (FiledValue.settingC?.enabled != null){
                            it.enable = FiledValue.settingC?.enabled!!
                        }
                    }
                }
            }
        }
        // Only enabled rows are kept. A section with no rows left is not added at all, so
        // switching off every field of a section also removes its heading.
        val listProfile = listProfile1.filter { it.enable }
        if (listProfile.isNotEmpty()) {
            detailItems.add(ContactDetailAdapterBean("Profile", listProfile.toMutableList()))
        }

        // The Listing section starts with currency, the budget range and the built-up unit price.
        // The unit price reuses the profile's currencyIsoCode as the currency part of its
        // "<currency>/<measure>" text.
        val listProfile3Default = ArrayList<NewContactBaseInfoBean>()
        listProfile3Default.add(NewContactBaseInfoBean("Currency", "text", "CurrencyIsoCode", detail.currencyIsoCode))
        listProfile3Default.add(
            NewContactBaseInfoBean(
                "Budget",
                "text",
                "Budget",
                formatPriceRange(detail.budgetMinC, detail.budgetMaxC)
            )
        )
        listProfile3Default.add(
            NewContactBaseInfoBean(
                "Price per unit (Built-up)",
                "text",
                "Saleable_Unit_Price__c",
                formatPriceArea(detail.saleableUnitPriceMinC, detail.saleableUnitPriceMaxC, detail.currencyIsoCode, detail.saleableUnitPriceMeasureC)
            )
        )
        // Buy profiles get sales payment terms and down payment. Rent profiles get rental payment
        // terms and the expected move-in date instead, so the set of configurable field ids
        // differs between the two modes.
        when (isBuy) {
            true -> {
                // This tag row keeps each acceptPaymentFilters row whose id salesPaymentTermsC
                // contains, and shows their labels in the filter list's order rather than the
                // stored order. A null stored value gives an empty tag list.
                listProfile3Default.add(NewContactBaseInfoBean("Sales Payment Terms", "tag", "Sales_Payment_Terms__c", acceptPaymentFilters.filter { detail.salesPaymentTermsC?.contains(it.id) == true}.map { it.label }.toMutableList()))
                // Down payment shows the label of the first downPaymentFilters row whose id equals
                // downPaymentC, or "" when none does.
                val listProfileliting103 = downPaymentFilters.filter { it.id == detail.downPaymentC }
                listProfile3Default.add(NewContactBaseInfoBean("Down Payment", "text", "Down_Payment__c",   if(listProfileliting103.isNotEmpty()) listProfileliting103[0].label else ""))
            }
            false -> {
                // The Rent counterpart of sales payment terms: rentalPaymentFilters rows whose id
                // rentalPaymentTermsC contains, shown by label in list order.
                listProfile3Default.add(NewContactBaseInfoBean("Rental Payment Terms", "tag", "Rental_Payment_Terms__c", rentalPaymentFilters.filter { detail.rentalPaymentTermsC?.contains(it.id) == true}.map { it.label }.toMutableList()))
                listProfile3Default.add(
                    NewContactBaseInfoBean(
                        "Expected MoveIn Date",
                        "text",
                        "Expected_MoveIn_Date__c",
                        DateFormatUtil.getFormatedDate(detail.expectedMoveInDateC)
                    )
                )
            }
        }
        // TA occupancy and floor zone are shown exactly as stored, with no lookup or formatting.
        listProfile3Default.add(NewContactBaseInfoBean("TA Occupied", "text", "TA_Occupied__c", detail.taOccupiedC))
        listProfile3Default.add(NewContactBaseInfoBean("Floor Zone", "text", "Floor_Zone__c", detail.floorZoneC))
        // furnishingTypeC is a string. Each furnishingFilters row is kept when that string
        // contains the row's id, and the row's label becomes a tag.
        listProfile3Default.add(NewContactBaseInfoBean("Furnishing Type", "tag", "Furnishing_Type__c", furnishingFilters.filter { detail.furnishingTypeC?.contains(it.id) == true}.map { it.label }.toMutableList()))

        // The three listing tag rows read PickListData options and show valueC, not a filter
        // label. Options that have not arrived yet match nothing, so these rows start empty and
        // fill in on a later bindAgain.
        listProfile3Default.add(NewContactBaseInfoBean("Tags (Listing)", "tag", "Listing_Tags__c", listingTags.filter { detail.listingTags?.contains(it.id) == true}.map { it.valueC }.toMutableList()))
        listProfile3Default.add(NewContactBaseInfoBean("Condition (Listing)", "tag", "Listing_Condition__c", listingConditions.filter { detail.listingConditionC?.contains(it.id) == true }.map { it.valueC }.toMutableList()))
        listProfile3Default.add(NewContactBaseInfoBean("Property Checklist (Listing)", "tag", "Listing_Property_Checklist__c", listingPropertyChecklist.filter { detail.listingPropertyChecklistC?.contains(it.id) == true }.map { it.valueC }.toMutableList()))

        // Listing rows are configured the same way. Because Buy and Rent add different rows, a
        // field such as Down_Payment__c only takes effect on the Buy page, and
        // Expected_MoveIn_Date__c only on the Rent page.
        SessionState.systemInfo?.contactProfileObjectField?.let { fields ->
            fields.forEach { FiledValue ->
                listProfile3Default.forEach { it ->
                    if (FiledValue.fieldC == it.fileId) {
                        if (!StringUtil.isEmpty(FiledValue.settingC?.customLabel)){
                            it.label = FiledValue.settingC?.customLabel!!
                        }
                        if (FiledValue.settingC?.enabled != null){
                            it.enable = FiledValue.settingC?.enabled!!
                        }
                    }
                }
            }
        }
        // The Listing section is added only when at least one of its rows survives the enable
        // filter.
        val listProfile3 = listProfile3Default.filter { it.enable }
        if (listProfile3.isNotEmpty()) {
            detailItems.add(ContactDetailAdapterBean("Listing", listProfile3.toMutableList()))
        }

        // This section mixes stored values, the built-up area range with its measure, and six
        // min/max pairs formatted without any unit. Balcony takes balconyMinC as its lower bound
        // and balconyMaxD as its upper bound.
        val listProfile7Default = ArrayList<NewContactBaseInfoBean>()
        listProfile7Default.add(NewContactBaseInfoBean("New Launch", "text", "New_Launch__c", detail.newLaunchC))
        listProfile7Default.add(
            NewContactBaseInfoBean(
                "Built-up Area",
                "text",
                "Saleable__c",
                formatAreaRange(detail.saleableMinC, detail.saleableMaxC, detail.saleableMeasureC)
            )
        )
        listProfile7Default.add(NewContactBaseInfoBean("Living Room","text","LivingRoom",formatPriceRange(detail.livingMin, detail.livingMax)))
        listProfile7Default.add(NewContactBaseInfoBean("Bedroom", "text", "Bedroom", formatPriceRange(detail.bedroomMinC, detail.bedroomMaxC)))
        listProfile7Default.add(NewContactBaseInfoBean("Spare Room", "text", "HelperRoom", formatPriceRange(detail.helperRoomMinC,detail.helperRoomMaxC)))
        listProfile7Default.add(NewContactBaseInfoBean("Bathroom", "text", "Bathroom", formatPriceRange(detail.bathroomMinC, detail.bathroomMaxC)))
        listProfile7Default.add(NewContactBaseInfoBean("Balcony","text","Balcony",formatPriceRange(detail.balconyMinC,detail.balconyMaxD)))
        listProfile7Default.add(NewContactBaseInfoBean("Pet Friendly", "text", "Pet_Friendly__c", detail.petFriendlyC))
        listProfile7Default.add(NewContactBaseInfoBean("Building Age", "text","Building",formatPriceRange(detail.buildingAgeMinC,detail.buildingAgeMaxC)))
        // Facing looks for the first unitFacing option whose id equals facingC and shows its
        // valueC. With no match the row shows "".
        val listProfileliting16 = unitFacing.filter { it.id == detail.facingC }

        listProfile7Default.add(NewContactBaseInfoBean("Facing", "text", "Facing__c",   if(listProfileliting16.isNotEmpty()) listProfileliting16[0].valueC!! else ""))
        // Unit-section configuration. Several row ids here (LivingRoom, Bedroom, HelperRoom,
        // Bathroom, Balcony, Building) lack the __c ending, so they change only when the field
        // list uses these exact ids.
        SessionState.systemInfo?.contactProfileObjectField?.let { fields ->
            fields.forEach { FiledValue ->
                listProfile7Default.forEach { it ->
                    if (FiledValue.fieldC == it.fileId) {
                        if (!StringUtil.isEmpty(FiledValue.settingC?.customLabel)){
                            it.label = FiledValue.settingC?.customLabel!!
                        }
                        if (FiledValue.settingC?.enabled != null){
                            it.enable = FiledValue.settingC?.enabled!!
                        }
                    }
                }
            }
        }
        // Rows switched off are dropped, and the section is added only if any remain.
        val listProfile7 = listProfile7Default.filter { it.enable }
        if (listProfile7.isNotEmpty()) {
            detailItems.add(ContactDetailAdapterBean("Unit,Tower & Property Info", listProfile7.toMutableList()))
        }

        // Preferred Location builds three tag rows, one per location level. Each row comes from a
        // ';'-separated id string resolved against that level's location list.
        val listProfile8Default = ArrayList<NewContactBaseInfoBean>()

        // Each stored id, in stored order, adds a tag for every location with that id:
        // "parent>value" when parentTitle is non-empty, otherwise the value alone. For example,
        // "a;b" where only a is known, with parentTitle North and value Riverside, gives the
        // single tag "North>Riverside". Unknown ids are dropped, and a repeated id shows twice.
        var listProfile8L1List: MutableList<String?> = ArrayList()
        detail.preferredLocationLevel1C?.let { location ->
            location.split(";").forEach {
                level1Locations.forEach { loc ->
                    if (it == loc.id){
                        if (StringUtil.isEmpty(loc.parentTitle)){
                            listProfile8L1List.add(loc.value)
                        }else{
                            listProfile8L1List.add("${loc.parentTitle}>${loc.value}")
                        }
                    }
                }
            }
        }
        // The row is added even when no tag resolved, so an empty level row stays unless
        // configuration disables it.
        listProfile8Default.add( NewContactBaseInfoBean("Level 1", "tag","Preferred_Location_Level1__c", listProfile8L1List))

        var listProfile8L2List: MutableList<String?> = ArrayList()
        // Level 2 is resolved the same way against level2Locations, which the locationLevel2
        // observer replaces whenever it fires.
        detail.preferredLocationLevel2C?.let { location ->
            location.split(";").forEach {
                level2Locations.forEach { loc->
                    if (it == loc.id){
                        if (StringUtil.isEmpty(loc.parentTitle)){
                            listProfile8L2List.add(loc.value)
                        }else{
                            listProfile8L2List.add("${loc.parentTitle}>${loc.value}")
                        }
                    }
                }
            }
        }
        listProfile8Default.add( NewContactBaseInfoBean("Level 2", "tag", "Preferred_Location_Level2__c", listProfile8L2List))

        var listProfile8L3List: MutableList<String?> = ArrayList()
        // Level 3 is resolved the same way against level3Locations.
        detail.preferredLocationLevel3C?.let { location ->
            location.split(";").forEach {
                level3Locations.forEach { loc ->
                    if (it == loc.id){
                        if (StringUtil.isEmpty(loc.parentTitle)){
                            listProfile8L3List.add(loc.value)
                        }else{
                            listProfile8L3List.add("${loc.parentTitle}>${loc.value}")
                        }
                    }
                }
            }
        }
        listProfile8Default.add( NewContactBaseInfoBean("Level 3", "tag", "Preferred_Location_Level3__c", listProfile8L3List))

        // The three level rows are configured by their Preferred_Location_Level ids, exactly like
        // the other sections.
        SessionState.systemInfo?.contactProfileObjectField?.let { fields ->
            fields.forEach { FiledValue ->
                listProfile8Default.forEach { it ->
                    if (FiledValue.fieldC == it.fileId) {
                        if (!StringUtil.isEmpty(FiledValue.settingC?.customLabel)){
                            it.label = FiledValue.settingC?.customLabel!!
                        }
                        if (FiledValue.settingC?.enabled != null){
                            it.enable = FiledValue.settingC?.enabled!!
                        }
                    }
                }
            }
        }
        // The section is added when at least one level row is still enabled, whether or not any
        // tags resolved.
        val listProfile8 = listProfile8Default.filter { it.enable }
        if (listProfile8.isNotEmpty()) {
            detailItems.add(ContactDetailAdapterBean("Preferred Location", listProfile8.toMutableList()))
        }

        // The Multi-Unit section starts with a switch row that is on when estateTypeC contains
        // "Multi-Unit". Tag rows follow, each keeping the options whose id the matching profile
        // field contains and showing their valueC. The tag rows are built whether the switch is on
        // or off.
        val mutiunitList = ArrayList<NewContactBaseInfoBean>()
        val enableMultiUnit = detail.estateTypeC?.contains("Multi-Unit") == true
        mutiunitList.add( NewContactBaseInfoBean("Multi-Unit", "switch", "MultiUnit",enableMultiUnit))
        mutiunitList.add( NewContactBaseInfoBean("Property Type (Multi-Unit)", "tag", "MultiUnit_Property_Property_Type__c", multiUnitPropertyType.filter { detail.multiUnitPropertyPropertyTypeC?.contains(it.id) == true}.map { it.valueC }.toMutableList()))
        mutiunitList.add( NewContactBaseInfoBean("Building Style (Multi-Unit)", "tag", "MultiUnit_Property_Building_Style__c",multiUnitPropertyBuildingStyle.filter { detail.multiUnitPropertyBuildingStyleC?.contains(it.id)  == true }.map { it.valueC }.toMutableList()))
        // Rental yield is shown as a bare min/max range, with no currency or measure.
        mutiunitList.add( NewContactBaseInfoBean("Rental Yield","text","Rental_Yield__c", formatPriceRange(detail.rentalYieldMinC,detail.rentalYieldMaxC)))
        mutiunitList.add( NewContactBaseInfoBean("Title (Multi-Unit)", "tag","MultiUnit_Property_Title__c", multiUnitPropertyTitles.filter { detail.multiUnitPropertyTitleC?.contains(it.id) == true }.map { it.valueC }.toMutableList()))
        mutiunitList.add( NewContactBaseInfoBean("Electricity Capacity (Multi-Unit)", "tag","MultiUnit_Property_Electricity_Capacity__c", multiUnitPropertyElectricityCapacity.filter { detail.multiUnitPropertyElectricityCapacityC?.contains(it.id) == true }.map { it.valueC }.toMutableList()))
        mutiunitList.add( NewContactBaseInfoBean("Water Source (Multi-Unit)","tag", "MultiUnit_Property_Water_Source__c", multiUnitPropertyWaterSource.filter { detail.multiUnitPropertyWaterSourceC?.contains(it.id) == true }.map { it.valueC }.toMutableList()))
        // Car-park availability is shown as stored, without lookup.
        mutiunitList.add( NewContactBaseInfoBean("Has Car Park", "text", "Has_Carpark__c", detail.hasCarparkC))
        mutiunitList.add( NewContactBaseInfoBean("Car Park Types (Multi-Unit)", "tag", "MultiUnit_Property_Car_Park_Types__c", multiUnitPropertyCarParkTypes.filter { detail.multiUnitPropertyCarParkTypesC?.contains(it.id) == true }.map { it.valueC }.toMutableList()))
        mutiunitList.add( NewContactBaseInfoBean("Transportation (Multi-Unit)","tag","MultiUnit_Property_Transportation__c", multiUnitPropertyTransportation.filter { detail.multiUnitPropertyTransportationC?.contains(it.id) == true }.map { it.valueC }.toMutableList()))
        mutiunitList.add( NewContactBaseInfoBean("Tags (Multi-Unit)", "tag","MultiUnit_Property_Tags__c",multiUnitPropertyTags.filter { detail.multiUnitPropertyTagsC?.contains(it.id) == true }.map { it.valueC }.toMutableList()))
        mutiunitList.add( NewContactBaseInfoBean("Tower Type (Tower)", "tag", "MultiUnit_Tower_TowerType__c", multiUnitTowerType.filter { detail.multiUnitTowerTowerTypeC?.contains(it.id) == true }.map { it.valueC }.toMutableList()))
        mutiunitList.add(NewContactBaseInfoBean("Building Type (Tower)", "tag", "MultiUnit_Tower_Building_Type__c", multiUnitTowerBuildingType.filter { detail.multiUnitTowerBuildingTypeC?.contains(it.id) == true }.map { it.valueC }.toMutableList()))
        mutiunitList.add(NewContactBaseInfoBean("Water Source (Tower)", "tag","MultiUnit_Tower_Water_Source__c", multiUnitTowerWaterSource.filter { detail.multiUnitTowerWaterSourceC?.contains(it.id) == true }.map { it.valueC }.toMutableList()))
        mutiunitList.add(NewContactBaseInfoBean("Electricity_Capacity (Tower)", "tag", "MultiUnit_Tower_Electricity_Capacity__c", multiUnitTowerElectricityCapacity.filter { detail.multiUnitTowerElectricityCapacityC?.contains(it.id) == true }.map { it.valueC }.toMutableList()))
        mutiunitList.add(NewContactBaseInfoBean("Common Wall (Tower)", "tag", "MultiUnit_Tower_Common_Wall__c", multiUnitTowerCommonWall.filter { detail.multiUnitTowerCommonWallC?.contains(it.id) == true }.map { it.valueC }.toMutableList()))
        mutiunitList.add(NewContactBaseInfoBean("Cooling Systems (Tower)", "tag","MultiUnit_Tower_Cooling_Systems__c", multiUnitTowerCoolingSystems.filter { detail.multiUnitTowerCoolingSystemsC?.contains(it.id) == true}.map { it.valueC }.toMutableList()))
        mutiunitList.add(NewContactBaseInfoBean("Roof (Tower)","tag","MultiUnit_Tower_Roof__c",multiUnitTowerRoof.filter { detail.multiUnitTowerRoofC?.contains(it.id) == true }.map { it.valueC }.toMutableList()))
        mutiunitList.add( NewContactBaseInfoBean("Flooring (Tower)", "tag", "MultiUnit_Tower_Flooring__c", multiUnitTowerFlooring.filter { detail.multiUnitTowerFlooringC?.contains(it.id) == true }.map { it.valueC }.toMutableList()))
        mutiunitList.add( NewContactBaseInfoBean("Siding (Tower)", "tag", "MultiUnit_Tower_Siding__c",multiUnitTowerSiding.filter { detail.multiUnitTowerSidingC?.contains(it.id)  == true }.map { it.valueC }.toMutableList()))
        mutiunitList.add( NewContactBaseInfoBean("Tags (Tower)","tag", "MultiUnit_Tower_Tags__c", multiUnitTowerTags.filter { detail.multiUnitTowerTagsC?.contains(it.id)  == true }.map { it.valueC }.toMutableList()))
        mutiunitList.add( NewContactBaseInfoBean("Property Type (Unit)", "tag", "MultiUnit_Unit_Property_Type__c", multiUnitUnitPropertyType.filter { detail.multiUnitUnitPropertyTypeC?.contains(it.id) == true }.map { it.valueC }.toMutableList()))
        mutiunitList.add( NewContactBaseInfoBean("View Types (Unit)", "tag", "MultiUnit_Unit_View_Types__c",multiUnitUnitViewTypes.filter { detail.multiUnitUnitViewTypesC?.contains(it.id)  == true }.map { it.valueC }.toMutableList()))
        mutiunitList.add( NewContactBaseInfoBean("Features (Unit)", "tag","MultiUnit_Unit_Features__c", multiUnitUnitFeatures.filter { detail.multiUnitUnitFeaturesC?.contains(it.id)  == true }.map { it.valueC }.toMutableList()))
        mutiunitList.add( NewContactBaseInfoBean("Tags (Unit)", "tag", "MultiUnit_Unit_Tags__c", multiUnitUnitTags.filter { detail.multiUnitUnitTagsC?.contains(it.id)  == true }.map { it.valueC }.toMutableList()))

        // Configuration applies to the switch row as well, through its plain id MultiUnit.
        SessionState.systemInfo?.contactProfileObjectField?.let { fields ->
            fields.forEach { FiledValue ->
                mutiunitList.forEach { it ->
                    if (FiledValue.fieldC == it.fileId) {
                        if (!StringUtil.isEmpty(FiledValue.settingC?.customLabel)){
                            it.label = FiledValue.settingC?.customLabel!!
                        }
                        if (FiledValue.settingC?.enabled != null){
                            it.enable = FiledValue.settingC?.enabled!!
                        }
                    }
                }
            }
        }
        // The Multi-Unit section is added when any of its rows, the switch included, is still
        // enabled.
        val mutiunitList2 = mutiunitList.filter { it.enable }
        if(mutiunitList2.isNotEmpty()){
            detailItems.add(ContactDetailAdapterBean("Multi-Unit", mutiunitList2.toMutableList()))
        }

        // The Community section follows the Multi-Unit pattern: a switch that is on when
        // estateTypeC contains "Community", then property and house tag rows resolved from the
        // community option lists.
        val cList = ArrayList<NewContactBaseInfoBean>()
        val enablecList = detail.estateTypeC?.contains("Community") == true
        cList.add( NewContactBaseInfoBean("Community", "switch", "Community",enablecList))
        cList.add( NewContactBaseInfoBean("Property Type (Community)", "tag", "Community_Property_Property_Type__c", communityPropertyType.filter { detail.communityPropertyPropertyTypeC?.contains(it.id) == true}.map { it.valueC }.toMutableList()))
        cList.add( NewContactBaseInfoBean("Building Style (Community)", "tag", "Community_Property_Building_Style__c", communityPropertyBuildingStyle.filter { detail.communityPropertyBuildingStyleC?.contains(it.id) == true }.map { it.valueC }.toMutableList()))
        cList.add( NewContactBaseInfoBean("Title (Community)","tag","Community_Property_Title__c", communityPropertyTitle.filter { detail.communityPropertyTitleC?.contains(it.id) == true }.map { it.valueC }.toMutableList()))
        cList.add( NewContactBaseInfoBean("Water Source (Community)","tag","Community_Property_Water_Source__c", communityPropertyWaterSource.filter { detail.communityPropertyWaterSourceC?.contains(it.id) == true }.map { it.valueC }.toMutableList()))
        cList.add( NewContactBaseInfoBean("Transportation (Community)", "tag","Community_Property_Transportation__c", communityPropertyTransportation.filter { detail.communityPropertyTransportationC?.contains(it.id) == true }.map { it.valueC }.toMutableList()))
        cList.add( NewContactBaseInfoBean("Electricity Capacity (Community)","tag","Community_Property_Electricity_Capacity__c", communityPropertyElectricityCapacity.filter { detail.communityPropertyElectricityCapacityC?.contains(it.id)  == true }.map { it.valueC }.toMutableList()))
        cList.add( NewContactBaseInfoBean("Tags (Community)", "tag","Community_Property_Tags__c",communityPropertyTags.filter { detail.communityPropertyTagsC?.contains(it.id)  == true }.map { it.valueC }.toMutableList()))
        cList.add( NewContactBaseInfoBean("Property Type (House)", "tag","Community_House_Property_Type__c", communityUnitPropertyType.filter { detail.communityUnitPropertyTypeC?.contains(it.id) == true }.map { it.valueC }.toMutableList()))
        cList.add( NewContactBaseInfoBean("View Types (House)", "tag", "Community_House_View_Types__c", communityUnitViewTypes.filter { detail.communityUnitViewTypesC?.contains(it.id)  == true}.map { it.valueC }.toMutableList()))
        cList.add( NewContactBaseInfoBean("Common Wall (House)","tag", "Community_House_Common_Wall__c", communityUnitCommonWall.filter { detail.communityUnitCommonWallC?.contains(it.id)  == true }.map { it.valueC }.toMutableList()))
        cList.add( NewContactBaseInfoBean("Cooling (House)", "tag", "Community_House_Cooling__c", communityUnitCooling.filter { detail.communityUnitCoolingC?.contains(it.id) == true }.map { it.valueC }.toMutableList()))
        cList.add( NewContactBaseInfoBean("Heating (House)", "tag","Community_House_Heating__c", communityUnitHeating.filter { detail.communityUnitHeatingC?.contains(it.id) == true }.map { it.valueC }.toMutableList()))
        cList.add( NewContactBaseInfoBean("Heating Fuel (House)", "tag","Community_House_Heating_Fuel__c", communityUnitHeatingFuel.filter { detail.communityUnitHeatingFuelC?.contains(it.id)  == true }.map { it.valueC }.toMutableList()))
        cList.add( NewContactBaseInfoBean("Siding (House)", "tag","Community_House_Siding__c", communityUnitSiding.filter { detail.communityUnitSidingC?.contains(it.id) == true }.map { it.valueC }.toMutableList()))
        cList.add( NewContactBaseInfoBean("Basement Detail (House)", "tag", "Community_House_Basement_Detail__c", communityUnitBasementDetail.filter { detail.communityUnitBasementDetailC?.contains(it.id)  == true }.map { it.valueC }.toMutableList()))
        cList.add( NewContactBaseInfoBean("Roof (House)", "tag","Community_House_Roof__c", communityUnitRoof.filter { detail.communityUnitRoofC?.contains(it.id)  == true }.map { it.valueC }.toMutableList()))
        cList.add( NewContactBaseInfoBean("Flooring (House)", "tag","Community_House_Flooring__c", communityUnitFlooring.filter { detail.communityUnitFlooringC?.contains(it.id)  == true }.map { it.valueC }.toMutableList()))
        cList.add( NewContactBaseInfoBean("Features (House)", "tag","Community_House_Features__c", communityUnitFeatures.filter { detail.communityUnitFeaturesC?.contains(it.id) == true }.map { it.valueC }.toMutableList()))
        cList.add( NewContactBaseInfoBean("Tags (House)", "tag","Community_House_Tags__c", communityUnitTags.filter { detail.communityUnitTagsC?.contains(it.id)  == true }.map { it.valueC }.toMutableList()))

        // The Community rows, including the switch with id Community, are configured the same way.
        SessionState.systemInfo?.contactProfileObjectField?.let { fields ->
            fields.forEach { FiledValue ->
                cList.forEach { it ->
                    if (FiledValue.fieldC == it.fileId) {
                        if (!StringUtil.isEmpty(FiledValue.settingC?.customLabel)){
                            it.label = FiledValue.settingC?.customLabel!!
                        }
                        if (FiledValue.settingC?.enabled != null){
                            it.enable = FiledValue.settingC?.enabled!!
                        }
                    }
                }
            }
        }
        val cList2 = cList.filter { it.enable }
        if(cList2.isNotEmpty()){
            detailItems.add(ContactDetailAdapterBean("Community", cList2.toMutableList()))
        }

        // The Single Dwelling section follows the same pattern: a switch that is on when
        // estateTypeC contains "Single Dwelling", then tag rows from the single-dwelling option
        // lists.
        val sList = ArrayList<NewContactBaseInfoBean>()
        val enablesList = detail.estateTypeC?.contains("Single Dwelling") == true
        sList.add( NewContactBaseInfoBean("Single Dwelling", "switch", "SingleDwelling",enablesList))

        sList.add( NewContactBaseInfoBean("Property Type (Single Dwelling)","tag", "SingleDwelling_Property_Type__c", singleDwellingUnitPropertyType.filter { detail.singleDwellingUnitPropertyTypeC?.contains(it.id) == true }.map { it.valueC }.toMutableList()))
        sList.add( NewContactBaseInfoBean("Building Style (Single Dwelling)","tag","SingleDwelling_Building_Style__c", singleDwellingPropertyBuildingStyle.filter { detail.singleDwellingPropertyBuildingStyleC?.contains(it.id) == true }.map { it.valueC }.toMutableList()))
        sList.add( NewContactBaseInfoBean("Title (Single Dwelling)", "tag","SingleDwelling_Title__c", singleDwellingPropertyTitle.filter { detail.singleDwellingPropertyTitleC?.contains(it.id) == true }.map { it.valueC }.toMutableList()))
        sList.add( NewContactBaseInfoBean("View Types (Single Dwelling)", "tag","SingleDwelling_View_Types__c", singleDwellingUnitViewTypes.filter { detail.singleDwellingUnitViewTypesC?.contains(it.id) == true }.map { it.valueC }.toMutableList()))
        sList.add( NewContactBaseInfoBean("Water Source (Single Dwelling)","tag","SingleDwelling_Water_Source__c", singleDwellingPropertyWaterSource.filter { detail.singleDwellingPropertyWaterSourceC?.contains(it.id) == true }.map { it.valueC }.toMutableList()))
        sList.add( NewContactBaseInfoBean("Electricity Capacity (Single Dwelling)", "tag", "SingleDwelling_Electricity_Capacity__c", singleDwellingPropertyElectricityCapacity.filter { detail.singleDwellingPropertyElectricityCapacityC?.contains(it.id) == true}.map { it.valueC }.toMutableList()))
        sList.add( NewContactBaseInfoBean("Heating (Single Dwelling)","tag", "SingleDwelling_Heating__c", singleDwellingUnitHeating.filter { detail.singleDwellingUnitHeatingC?.contains(it.id) == true }.map { it.valueC }.toMutableList()))
        sList.add( NewContactBaseInfoBean("Heating Fuel (Single Dwelling)","tag", "SingleDwelling_Heating_Fuel__c", singleDwellingUnitHeatingFuel.filter { detail.singleDwellingUnitHeatingFuelC?.contains(it.id)  == true }.map { it.valueC }.toMutableList()))
        sList.add( NewContactBaseInfoBean("Common Wall (Single Dwelling)","tag", "SingleDwelling_Common_Wall__c", singleDwellingUnitCommonWall.filter { detail.singleDwellingUnitCommonWallC?.contains(it.id)  == true }.map { it.valueC }.toMutableList()))
        sList.add( NewContactBaseInfoBean("Cooling (Single Dwelling)", "tag", "SingleDwelling_Cooling__c", singleDwellingUnitCooling.filter { detail.singleDwellingUnitCoolingC?.contains(it.id) == true }.map { it.valueC }.toMutableList()))
        sList.add( NewContactBaseInfoBean("Roof (Single Dwelling)", "tag", "SingleDwelling_Roof__c", singleDwellingUnitRoof.filter { detail.singleDwellingUnitRoofC?.contains(it.id) == true }.map { it.valueC }.toMutableList()))
        sList.add( NewContactBaseInfoBean("Flooring (Single Dwelling)","tag","SingleDwelling_Flooring__c", singleDwellingUnitFlooring.filter { detail.singleDwellingUnitFlooringC?.contains(it.id)  == true }.map { it.valueC }.toMutableList()))
        sList.add( NewContactBaseInfoBean("Siding (Single Dwelling)", "tag", "SingleDwelling_Siding__c", singleDwellingUnitSiding.filter { detail.singleDwellingUnitSidingC?.contains(it.id) == true }.map { it.valueC }.toMutableList()))
        sList.add( NewContactBaseInfoBean("Basement Detail (Single Dwelling)","tag","SingleDwelling_Basement_Detail__c", singleDwellingUnitBasementDetail.filter { detail.singleDwellingUnitBasementDetailC?.contains(it.id) == true }.map { it.valueC }.toMutableList()))
        sList.add( NewContactBaseInfoBean("Features (Single Dwelling)","tag", "SingleDwelling_Features__c", singleDwellingUnitFeatures.filter { detail.singleDwellingUnitFeaturesC?.contains(it.id) == true }.map { it.valueC }.toMutableList()))
        sList.add( NewContactBaseInfoBean("Tags (Single Dwelling)", "tag","SingleDwelling_Tags__c", singleDwellingUnitTags.filter { detail.singleDwellingUnitTagsC?.contains(it.id) == true}.map { it.valueC }.toMutableList()))

        SessionState.systemInfo?.contactProfileObjectField?.let { fields ->
            fields.forEach { FiledValue ->
                sList.forEach { it ->
                    if (FiledValue.fieldC == it.fileId) {
                        if (!StringUtil.isEmpty(FiledValue.settingC?.customLabel)){
                            it.label = FiledValue.settingC?.customLabel!!
                        }
                        if (FiledValue.settingC?.enabled != null){
                            it.enable = FiledValue.settingC?.enabled!!
                        }
                    }
                }
            }
        }

        // The Single Dwelling section is added only when some row is still enabled.
        val sList2 = sList.filter { it.enable }
        if(sList2.isNotEmpty()){
            detailItems.add(ContactDetailAdapterBean("Single Dwelling", sList2.toMutableList()))
        }

        // Advanced Match Profile rows use the "Progress" type and pass the stored importance
        // values straight through, without lookup or formatting.
        val listProfile5Default = ArrayList<NewContactBaseInfoBean>()
        listProfile5Default.add( NewContactBaseInfoBean("Price Importance", "Progress", "Price_Importance__c", detail.priceImportanceC))
        listProfile5Default.add( NewContactBaseInfoBean("Pet Importance", "Progress", "Pet_Importance__c", detail.petImportanceC))
        listProfile5Default.add( NewContactBaseInfoBean("Location Importance", "Progress", "Location_Importance__c", detail.locationImportanceC))
        listProfile5Default.add( NewContactBaseInfoBean("Inventory Importance", "Progress", "Inventory_Importance__c", detail.inventoryImportanceC))
        listProfile5Default.add( NewContactBaseInfoBean("Floor Plan Importance", "Progress", "Floor_Plan_Importance__c", detail.floorPlanImportanceC))
        listProfile5Default.add( NewContactBaseInfoBean("Floor Level Importance", "Progress", "Floor_Level_Importance__c", detail.floorLevelImportanceC))
        listProfile5Default.add( NewContactBaseInfoBean("Feature Importance", "Progress", "Feature_Importance__c", detail.featureImportanceC))
        listProfile5Default.add( NewContactBaseInfoBean("Facility Importance", "Progress", "Facility_Importance__c", detail.facilityImportanceC))
        listProfile5Default.add( NewContactBaseInfoBean("Building Age Importance", "Progress", "Building_Age_Importance__c", detail.buildingAgeImportanceC))
        listProfile5Default.add( NewContactBaseInfoBean("Space Importance", "Progress", "Space_Importance__c", detail.spaceImportanceC))
        listProfile5Default.add( NewContactBaseInfoBean("Transportation Importance", "Progress", "Transportation_Importance__c", detail.transportationImportanceC))
        listProfile5Default.add( NewContactBaseInfoBean("View Importance", "Progress", "View_Importance__c", detail.viewImportanceC))
        listProfile5Default.add( NewContactBaseInfoBean("New Development", "Progress", "New_Development__c", detail.newDevelopmentC, false))

        SessionState.systemInfo?.contactProfileObjectField?.let { fields ->
            fields.forEach { FiledValue ->
                listProfile5Default.forEach { it ->
                    if (FiledValue.fieldC == it.fileId) {
                        if (!StringUtil.isEmpty(FiledValue.settingC?.customLabel)){
                            it.label = FiledValue.settingC?.customLabel!!
                        }
                        if (FiledValue.settingC?.enabled != null){
                            it.enable = FiledValue.settingC?.enabled!!
                        }
                    }
                }
            }
        }
        // Rows switched off are dropped, and the section is added only if any remain.
        val listProfile5 = listProfile5Default.filter { it.enable }
        if (listProfile5.isNotEmpty()) {
            detailItems.add(ContactDetailAdapterBean("Advanced Match Profile", listProfile5.toMutableList()))
        }

        //------------------Facilities start-----------------------------
        var FacilitiesL = mutableListOf<NewContactBaseInfoBean>(
            NewContactBaseInfoBean("", "facilities-multiple", "Listing_Facilities__c", detail.listingFacilitiesC?:"")
        )
        // Five facilities sections follow. Each has a single untitled row of type
        // "facilities-multiple" that carries the profile's stored facilities text, or "" when it
        // is null. Unlike the sections above, they are always added, skip the enable filter, and
        // are only taken out by the configuration pass below.
        val FacilitiesListing = ContactDetailAdapterBean("Facilities (Listing)",FacilitiesL)
        detailItems.add(FacilitiesListing)

        var FacilitiesM = mutableListOf<NewContactBaseInfoBean>(
            NewContactBaseInfoBean("", "facilities-multiple", "MultiUnit_Property_Facilities__c", detail.multiUnitPropertyFacilitiesC?:"")
        )
        val FacilitiesMulti = ContactDetailAdapterBean("Facilities (Multi-Unit)",FacilitiesM)
        detailItems.add(FacilitiesMulti)

        var FacilitiesT = mutableListOf<NewContactBaseInfoBean>(
            NewContactBaseInfoBean("", "facilities-multiple", "MultiUnit_Tower_Facilities__c", detail.multiUnitTowerFacilitiesC?:"")
        )
        val FacilitiesTower = ContactDetailAdapterBean("Facilities (Tower)",FacilitiesT)
        detailItems.add(FacilitiesTower)

        var FacilitiesC = mutableListOf<NewContactBaseInfoBean>(
            NewContactBaseInfoBean("", "facilities-multiple", "Community_Property_Facilities__c", detail.communityPropertyFacilitiesC?:"")
        )
        val FacilitiesC2 = ContactDetailAdapterBean("Facilities (Community)",FacilitiesC)
        detailItems.add(FacilitiesC2)

        var FacilitiesS = mutableListOf<NewContactBaseInfoBean>(
            NewContactBaseInfoBean("", "facilities-multiple", "SingleDwelling_Property_Facilities__c", detail.singleDwellingPropertyFacilitiesC?:"")
        )
        val FacilitiesS2 = ContactDetailAdapterBean("Facilities (Single Dwelling)",FacilitiesS)
        detailItems.add(FacilitiesS2)



        //判断是否启用-----------------------------
        SessionState.systemInfo?.contactProfileObjectField?.forEach { FiledValue ->
            if (FiledValue.fieldC == "Listing_Facilities__c"){
                // In this branch and the four after it, a non-empty customLabel becomes the
                // section title, and only an explicit enabled == false removes the section; a null
                // enabled keeps it. Each facilities section is matched by a fixed field id.
                if (!StringUtil.isEmpty(FiledValue.settingC?.customLabel)){
                    FacilitiesListing.title = FiledValue.settingC?.customLabel!!
                }
                if (FiledValue.settingC?.enabled == false){
                    // The section was added exactly once, so removing it here takes it off the
                    // page for this build.
                    detailItems.remove(FacilitiesListing)
                }
            }else if (FiledValue.fieldC == "MultiUnit_Property_Facilities__c"){
                if (!StringUtil.isEmpty(FiledValue.settingC?.customLabel)){
                    FacilitiesMulti.title = FiledValue.settingC?.customLabel!!
                }
                if (FiledValue.settingC?.enabled == false){
                    detailItems.remove(FacilitiesMulti)
                }
            }else if (FiledValue.fieldC == "MultiUnit_Tower_Facilities__c"){
                if (!StringUtil.isEmpty(FiledValue.settingC?.customLabel)){
                    FacilitiesTower.title = FiledValue.settingC?.customLabel!!
                }
                if (FiledValue.settingC?.enabled == false){
                    detailItems.remove(FacilitiesTower)
                }
            }else if (FiledValue.fieldC == "Community_Property_Facilities__c"){
                if (!StringUtil.isEmpty(FiledValue.settingC?.customLabel)){
                    FacilitiesC2.title = FiledValue.settingC?.customLabel!!
                }
                if (FiledValue.settingC?.enabled == false){
                    detailItems.remove(FacilitiesC2)
                }
            }else if(FiledValue.fieldC == "SingleDwelling_Property_Facilities__c"){
                if (!StringUtil.isEmpty(FiledValue.settingC?.customLabel)){
                    FacilitiesS2.title = FiledValue.settingC?.customLabel!!
                }
                if (FiledValue.settingC?.enabled == false){
                    detailItems.remove(FacilitiesS2)
                }
            }
        }

        // 应用配置后的数据
        setPageData(data = detailItems)
    }

    /**
     * Registers every observer on this fragment's lifecycle; initViewEvent calls it once, before
     * the queries start. Detail observers choose a profile and bind it. List observers store
     * option data and call bindAgain, so detail and lists can arrive in either order.
     */
    private fun initObserve() {
        // Lead path: every profile is scanned and the last one whose type matches Buy or Rent
        // wins. Loading is dismissed even when no profile matches, and in that case the page is
        // emptied.
        viewModel.leadDetailsLiveData.observe(this) {
            dismissLoading()
            // A response whose data or dataobj is null leaves the page as it was. Only a response
            // that carries a dataobj can change the page.
            it.data?.dataobj?.let { dataobj ->
                var detail: EU19ContactProfileR? = null
                // Lead profiles already have the EU19ContactProfileR type and are used as they
                // are. No segment check applies on this path.
                dataobj.leadProfilesR?.forEach {
                    if (isBuy) {
                        if (it.profileTypeC == "Buy") {
                            detail = it
                        }
                    } else {
                        if (it.profileTypeC == "Rent") {
                            detail = it
                        }
                    }
                }
                if (detail != null) {
                    // 为了清除上次的缓存处理，避免刷新数据时，数据叠加的现象
                    detailItems.clear()
                    mAdapter?.setNewInstance(null)
                    bindDetail(detail!!)
                } else {
                    // Forgetting the profile stops later list arrivals from bringing back the
                    // previous one through bindAgain.
                    shown = null
                    setPageData(null)
                }
            }
        }

        // Contact path: only the first record, if any, is read. Commercial-segment
        // profiles are skipped, and the last matching type wins.
        viewModel.contactDetailsLiveData.observe(this) {
            // A response without data leaves the page untouched. An empty dataobj list is
            // different: firstOrNull gives null, no profile is found, and the page is emptied
            // below.
            it.data?.dataobj?.let { dataobj ->
                var detail: EU19ContactProfileR? = null
                dataobj.firstOrNull()?.contactProfileR?.forEach {
                    if (isBuy) {
                        // Profiles in the "Commercial" segment belong to the commercial page and
                        // are skipped here.
                        if (it.profileTypeC == "Buy" && it.profileSegmentC != "Commercial") {
                            // Contact profiles are a different type and are converted with
                            // EU19ContactProfileR.of before binding.
                            detail = EU19ContactProfileR.of(it)
                        }
                    } else {
                        if (it.profileTypeC == "Rent" && it.profileSegmentC != "Commercial") {
                            detail = EU19ContactProfileR.of(it)
                        }
                    }
                }
                if (detail != null) {
                    // 为了清除上次的缓存处理，避免刷新数据时，数据叠加的现象
                    detailItems.clear()
                    mAdapter?.setNewInstance(null)
                    bindDetail(detail!!)
                } else {
                    // This is the same reset as on the lead path: the old profile is forgotten and
                    // the page is emptied.
                    shown = null
                    setPageData(null)
                }
            }
        }

        // Pick-list options are routed into the option fields by applyPickList. An empty array is
        // ignored and causes no rebind.
        viewModel.getPickList().observe(this) {
            if (it.isNotEmpty()){
                applyPickList(it)
                bindAgain()
            }
        }
        // Meta pick-list rows fill the DefaultFilterRow lists that supply the agency fee, payment
        // terms, down payment and furnishing labels.
        viewModel.getMetaPickListLiveData().observe(this) {
            if (it.isNotEmpty()){
                applyMetaPickList(it)
                bindAgain()
            }
        }

        // Each location level replaces its list with a copy and rebinds, so preferred-location
        // tags resolve whichever order detail and location results come in.
        viewModel.locationLevel1.observe(this) {
            level1Locations = it.toMutableList()
            bindAgain()
        }
        viewModel.locationLevel2.observe(this) {
            level2Locations = it.toMutableList()
            bindAgain()
        }
        viewModel.locationLevel3.observe(this) {
            level3Locations = it.toMutableList()
            bindAgain()
        }


        // When a profile is saved, a "contactProfileSave" event is posted. The payload is ignored
        // and the start-up detail query is sent again; its result rebuilds the page through the
        // detail observers. Nothing is sent while the fragment has no context or no id.
        LiveEventBus.get().with("contactProfileSave", String::class.java)?.observe(this) {
            context?.let { ctx ->
                if(isLead){
                    contactId?.let {viewModel.queryLeadDetails(id = it)}
                }else{
                    contactId?.let {viewModel.queryContactDetailsAsync(ctx,it)}
                }
            }
        }
    }

    /**
     * Converts each meta pick-list entry with toDefaultFilterRow and appends it to the list chosen
     * by its key. Entries with a key not listed here, or that convert to null, are skipped. New
     * rows are added after whatever the lists already hold.
     */
    fun applyMetaPickList(arr: Array<MetaPickListData>) {
        arr.forEach { it ->
            val filterRow = it.toDefaultFilterRow()
            when(it.key){
                "Contact_Profile__c,Agency_Fees__c" -> {
                    filterRow?.let { row ->
                        agencyFeeFilters.add(row)
                    }
                }
                "Contact_Profile__c,Property_Search_Journey__c" -> {
                    filterRow?.let { row ->
                        propertySearchJourneyFilters.add(row)
                    }
                }
                "Contact_Profile__c,Down_Payment__c" -> {
                    filterRow?.let { row ->
                        downPaymentFilters.add(row)
                    }
                }
                "Unit__c,Unit_Of_Measurement__c" -> {
                    filterRow?.let { row ->
                        unitMeasureFilters.add(row)
                    }
                }
                "Listing__c,CurrencyIsoCode" -> {
                    filterRow?.let { row ->
                        currencyFilters.add(row)
                    }
                }
                "Listing__c,Furnishing_Type__c" -> {
                    filterRow?.let { row ->
                        furnishingFilters.add(row)
                    }
                }
                "Listing__c,Accept_Payment_Method__c" -> {
                    filterRow?.let { row ->
                        acceptPaymentFilters.add(row)
                    }
                }
                "Listing__c,Rental_Payment_Terms__c" -> {
                    filterRow?.let { row ->
                        rentalPaymentFilters.add(row)
                    }
                }
            }
        }
    }

    /**
     * Routes each option by filterFieldasC into one option list. The same field name appears with
     * different endings for Multi-Unit, Community and Single Dwelling, and each ending has its own
     * list. Options with keys not listed are dropped, and matches are appended to existing
     * contents.
     */
    fun applyPickList(arr: Array<PickListData>) {
        arr.forEach {
            when(it.filterFieldasC){
                "Property__cWaterSource__cMulti-Unit" -> {
                    multiUnitPropertyWaterSource.add(it)
                }
                "Property__cTransportation__cMulti-Unit" -> {
                    multiUnitPropertyTransportation.add(it)
                }
                "Property__cTitle__cMulti-Unit" -> {
                    multiUnitPropertyTitles.add(it)
                }
                "Property__cCar_Park_Types__cMulti-Unit" -> {
                    multiUnitPropertyCarParkTypes.add(it)
                }
                "Property__cBuilding_Style__cMulti-Unit" -> {
                    multiUnitPropertyBuildingStyle.add(it)
                }
                "Property__cProperty_Type__cMulti-Unit" -> {
                    multiUnitPropertyType.add(it)
                }
                "Property__cElectricity_Capacity__cMulti-Unit" -> {
                    multiUnitPropertyElectricityCapacity.add(it)
                }
                "Property__cFacilities__c" -> {
                    propertyFacilities.add(it)
                }
                "Property__cTags__cMulti-Unit" -> {
                    multiUnitPropertyTags.add(it)
                }
                "Tower__cWater_Source__cMulti-Unit" -> {
                    multiUnitTowerWaterSource.add(it)
                }
                "Tower__cSiding__cMulti-Unit" -> {
                    multiUnitTowerSiding.add(it)
                }
                "Tower__cTowerType__cMulti-Unit" -> {
                    multiUnitTowerType.add(it)
                }
                "Tower__cRoof__cMulti-Unit" -> {
                    multiUnitTowerRoof.add(it)
                }
                "Tower__cBuilding_Type__cMulti-Unit" -> {
                    multiUnitTowerBuildingType.add(it)
                }
                "Tower__cFlooring__cMulti-Unit" -> {
                    multiUnitTowerFlooring.add(it)
                }
                "Tower__cElectricity_Capacity__cMulti-Unit" -> {
                    multiUnitTowerElectricityCapacity.add(it)
                }
                "Tower__cFacilities__c" -> {
                    // Tower facility options are passed by bindDetail to the adapter through
                    // setSocialList.
                    towerFacilities.add(it)
                }
                "Tower__cCooling_Systems__cMulti-Unit" -> {
                    multiUnitTowerCoolingSystems.add(it)
                }
                "Tower__cCommon_Wall__cMulti-Unit" -> {
                    multiUnitTowerCommonWall.add(it)
                }
                "Tower__cTags__cMulti-Unit" -> {
                    multiUnitTowerTags.add(it)
                }
                "Unit__cTags__cMulti-Unit" -> {
                    multiUnitUnitTags.add(it)
                }
                "Unit__cView_Types__cMulti-Unit" -> {
                    multiUnitUnitViewTypes.add(it)
                }
                "Unit__cProperty_Type__cMulti-Unit" -> {
                    multiUnitUnitPropertyType.add(it)
                }
                "Unit__cFeatures__cMulti-Unit" -> {
                    multiUnitUnitFeatures.add(it)
                }
                "Listing__cTags__c" -> {
                    listingTags.add(it)
                }
                "Listing__cFacilities__c" -> {
                    // Listing facility options are passed by bindDetail to the adapter through
                    // setPhoneList.
                    listingFacilities.add(it)
                }
                "Listing__cCondition__c" -> {
                    listingConditions.add(it)
                }
                "Listing__cProperty_Checklist__c" -> {
                    listingPropertyChecklist.add(it)
                }
                "Unit__cFacing__c" -> {
                    // Facing options feed the single Facing row, which shows only the first match.
                    unitFacing.add(it)
                }
                "Property__cProperty_Type__cCommunity" -> {
                    communityPropertyType.add(it)
                }
                "Property__cBuilding_Style__cCommunity" -> {
                    communityPropertyBuildingStyle.add(it)
                }
                "Property__cTitle__cCommunity" -> {
                    communityPropertyTitle.add(it)
                }
                "Property__cWaterSource__cCommunity" -> {
                    communityPropertyWaterSource.add(it)
                }
                "Property__cTransportation__cCommunity" -> {
                    communityPropertyTransportation.add(it)
                }
                "Property__cElectricity_Capacity__cCommunity" -> {
                    communityPropertyElectricityCapacity.add(it)
                }
                "Property__cFacilities__cCommunity" -> {
                    // Community property facilities are passed to the adapter through
                    // setEmailList.
                    communityPropertyFacilities.add(it)
                }
                "Property__cTags__cCommunity" -> {
                    communityPropertyTags.add(it)
                }
                "Unit__cProperty_Type__cCommunity" -> {
                    communityUnitPropertyType.add(it)
                }
                "Unit__cView_Types__cCommunity" -> {
                    communityUnitViewTypes.add(it)
                }
                "Unit__cCommon_Wall__cCommunity" -> {
                    communityUnitCommonWall.add(it)
                }
                "Unit__cCooling__cCommunity" -> {
                    communityUnitCooling.add(it)
                }
                "Unit__cHeating__cCommunity" -> {
                    communityUnitHeating.add(it)
                }
                "Unit__cHeating_Fuel__cCommunity" -> {
                    communityUnitHeatingFuel.add(it)
                }
                "Unit__cSiding__cCommunity" -> {
                    communityUnitSiding.add(it)
                }
                "Unit__cBasement_Detail__cCommunity" -> {
                    communityUnitBasementDetail.add(it)
                }
                "Unit__cRoof__cCommunity" -> {
                    communityUnitRoof.add(it)
                }
                "Unit__cFlooring__cCommunity" -> {
                    communityUnitFlooring.add(it)
                }
                "Unit__cFeatures__cCommunity" -> {
                    communityUnitFeatures.add(it)
                }
                "Unit__cTags__cCommunity" -> {
                    communityUnitTags.add(it)
                }
                "Property__cBuilding_Style__cSingle Dwelling" -> {
                    singleDwellingPropertyBuildingStyle.add(it)
                }
                "Property__cElectricity_Capacity__cSingle Dwelling" -> {
                    singleDwellingPropertyElectricityCapacity.add(it)
                }
                "Property__cTitle__cSingle Dwelling" -> {
                    singleDwellingPropertyTitle.add(it)
                }
                "Property__cWaterSource__cSingle Dwelling" -> {
                    singleDwellingPropertyWaterSource.add(it)
                }
                "Property__cFacilities__cSingle Dwelling" -> {
                    // Single-dwelling property facilities are passed to the adapter through
                    // setRelationList.
                    singleDwellingPropertyFacilities.add(it)
                }
                "Unit__cProperty_Type__cSingle Dwelling" -> {
                    singleDwellingUnitPropertyType.add(it)
                }
                "Unit__cView_Types__cSingle Dwelling" -> {
                    singleDwellingUnitViewTypes.add(it)
                }
                "Unit__cHeating__cSingle Dwelling" -> {
                    singleDwellingUnitHeating.add(it)
                }
                "Unit__cHeating_Fuel__cSingle Dwelling" -> {
                    singleDwellingUnitHeatingFuel.add(it)
                }
                "Unit__cCommon_Wall__cSingle Dwelling" -> {
                    singleDwellingUnitCommonWall.add(it)
                }
                "Unit__cCooling__cSingle Dwelling" -> {
                    singleDwellingUnitCooling.add(it)
                }
                "Unit__cRoof__cSingle Dwelling" -> {
                    singleDwellingUnitRoof.add(it)
                }
                "Unit__cFlooring__cSingle Dwelling" -> {
                    singleDwellingUnitFlooring.add(it)
                }
                "Unit__cSiding__cSingle Dwelling" -> {
                    singleDwellingUnitSiding.add(it)
                }
                "Unit__cBasement_Detail__cSingle Dwelling" -> {
                    singleDwellingUnitBasementDetail.add(it)
                }
                "Unit__cFeatures__cSingle Dwelling" -> {
                    singleDwellingUnitFeatures.add(it)
                }
                "Unit__cTags__cSingle Dwelling" -> {
                    singleDwellingUnitTags.add(it)
                }
            }
        }
    }

    /**
     * Reads the arguments written by newInstance, registers the observers, then sends the lead or
     * contact detail query together with queryDBConfigData and queryLocationAll. With no context
     * nothing is queried; with no id only the last two calls run.
     */
    override fun initViewEvent() {
        // Missing arguments fall back to Rent and to the contact path.
        isBuy = arguments?.getBoolean("type") ?: false
        contactId = arguments?.getString("id")
        isLead = arguments?.getBoolean("isLead") ?: false
        initObserve()
        context?.let { ctx ->
            if(isLead){
                contactId?.let {viewModel.queryLeadDetails(id = it)}
            }else{
                contactId?.let {viewModel.queryContactDetailsAsync(ctx,it)}
            }
            viewModel.queryDBConfigData(ctx)
            viewModel.queryLocationAll(ctx)
        }
    }

    /**
     * Left empty because the observers fill the page, not paging.
     */
    override fun loadPage(mCurrentPage: Int) {
    }

    /**
     * Adapter that bindDetail reaches through mAdapter, both for the facility lists and for
     * clearing before a rebuild.
     */
    override fun registerAdapter(): EU19ContactDetailAdapter {
        return EU19ContactDetailAdapter()
    }

    override fun initListener() {
    }

    /**
     * Option lists filled by applyPickList and read by bindDetail to turn stored ids into valueC
     * tags; the Multi-Unit property options come first.
     */
    val multiUnitPropertyType = mutableListOf<PickListData>()
    val multiUnitPropertyBuildingStyle = mutableListOf<PickListData>()
    val multiUnitPropertyTitles = mutableListOf<PickListData>()
    val multiUnitPropertyElectricityCapacity = mutableListOf<PickListData>()
    val multiUnitPropertyWaterSource = mutableListOf<PickListData>()
    val multiUnitPropertyCarParkTypes = mutableListOf<PickListData>()
    val multiUnitPropertyTransportation = mutableListOf<PickListData>()
    val multiUnitPropertyTags = mutableListOf<PickListData>()
    val propertyFacilities = mutableListOf<PickListData>()

    /**
     * Multi-Unit tower and unit options, read by the tower and unit tag rows of the Multi-Unit
     * section.
     */
    val multiUnitTowerType = mutableListOf<PickListData>()
    val multiUnitTowerBuildingType = mutableListOf<PickListData>()
    val multiUnitTowerWaterSource = mutableListOf<PickListData>()
    val multiUnitTowerSiding = mutableListOf<PickListData>()
    val multiUnitTowerCommonWall = mutableListOf<PickListData>()
    val multiUnitTowerElectricityCapacity = mutableListOf<PickListData>()
    val multiUnitTowerCoolingSystems = mutableListOf<PickListData>()
    val multiUnitTowerRoof = mutableListOf<PickListData>()
    val multiUnitTowerFlooring = mutableListOf<PickListData>()
    val multiUnitTowerTags = mutableListOf<PickListData>()
    val multiUnitUnitFeatures = mutableListOf<PickListData>()
    val multiUnitUnitViewTypes = mutableListOf<PickListData>()
    val multiUnitUnitPropertyType = mutableListOf<PickListData>()
    val multiUnitUnitTags = mutableListOf<PickListData>()

    /**
     * Facility, listing and facing options. The two facility lists here are also handed to the
     * adapter on every bind.
     */
    val towerFacilities = mutableListOf<PickListData>()
    val listingFacilities = mutableListOf<PickListData>()
    val listingTags = mutableListOf<PickListData>()
    val listingConditions = mutableListOf<PickListData>()
    val listingPropertyChecklist = mutableListOf<PickListData>()
    val unitFacing = mutableListOf<PickListData>()

    /**
     * DefaultFilterRow lists filled by applyMetaPickList. bindDetail matches their rows by id and
     * shows the row label.
     */
    val currencyFilters = mutableListOf<DefaultFilterRow>()
    val unitMeasureFilters = mutableListOf<DefaultFilterRow>()
    val agencyFeeFilters = mutableListOf<DefaultFilterRow>()
    val propertySearchJourneyFilters = mutableListOf<DefaultFilterRow>()
    val downPaymentFilters = mutableListOf<DefaultFilterRow>()
    val furnishingFilters = mutableListOf<DefaultFilterRow>()
    val acceptPaymentFilters = mutableListOf<DefaultFilterRow>()
    val rentalPaymentFilters = mutableListOf<DefaultFilterRow>()

    /**
     * Location lists used for preferred-location tags. They are vars because each location
     * observer assigns a fresh copy instead of appending.
     */
    var level1Locations = mutableListOf<Location>()
    var level2Locations = mutableListOf<Location>()
    var level3Locations = mutableListOf<Location>()

    /**
     * Community property options, matched against the community property fields of the profile.
     */
    val communityPropertyType = mutableListOf<PickListData>()
    val communityPropertyBuildingStyle = mutableListOf<PickListData>()
    val communityPropertyTitle = mutableListOf<PickListData>()
    val communityPropertyWaterSource = mutableListOf<PickListData>()
    val communityPropertyTransportation = mutableListOf<PickListData>()
    val communityPropertyElectricityCapacity = mutableListOf<PickListData>()
    val communityPropertyFacilities = mutableListOf<PickListData>()
    val communityPropertyTags = mutableListOf<PickListData>()

    /**
     * Community house options, shown in the house rows of the Community section.
     */
    val communityUnitPropertyType = mutableListOf<PickListData>()
    val communityUnitViewTypes = mutableListOf<PickListData>()
    val communityUnitCommonWall = mutableListOf<PickListData>()
    val communityUnitCooling = mutableListOf<PickListData>()
    val communityUnitHeating = mutableListOf<PickListData>()
    val communityUnitHeatingFuel = mutableListOf<PickListData>()
    val communityUnitSiding = mutableListOf<PickListData>()
    val communityUnitBasementDetail = mutableListOf<PickListData>()
    val communityUnitRoof = mutableListOf<PickListData>()
    val communityUnitFlooring = mutableListOf<PickListData>()
    val communityUnitFeatures = mutableListOf<PickListData>()
    val communityUnitTags = mutableListOf<PickListData>()

    /**
     * Single-dwelling property and unit options, shown in the Single Dwelling section.
     */
    val singleDwellingPropertyBuildingStyle = mutableListOf<PickListData>()
    val singleDwellingPropertyElectricityCapacity = mutableListOf<PickListData>()
    val singleDwellingPropertyTitle = mutableListOf<PickListData>()
    val singleDwellingPropertyWaterSource = mutableListOf<PickListData>()
    val singleDwellingPropertyFacilities = mutableListOf<PickListData>()
    val singleDwellingUnitPropertyType = mutableListOf<PickListData>()
    val singleDwellingUnitViewTypes = mutableListOf<PickListData>()
    val singleDwellingUnitHeating = mutableListOf<PickListData>()
    val singleDwellingUnitHeatingFuel = mutableListOf<PickListData>()
    val singleDwellingUnitCommonWall = mutableListOf<PickListData>()
    val singleDwellingUnitCooling = mutableListOf<PickListData>()
    val singleDwellingUnitRoof = mutableListOf<PickListData>()
    val singleDwellingUnitFlooring = mutableListOf<PickListData>()
    val singleDwellingUnitSiding = mutableListOf<PickListData>()
    val singleDwellingUnitBasementDetail = mutableListOf<PickListData>()
    val singleDwellingUnitFeatures = mutableListOf<PickListData>()
    val singleDwellingUnitTags = mutableListOf<PickListData>()

    companion object {
        const val PROFILE_TYPE_BUY = "Buy"

        // Stores the three values under the keys initViewEvent reads, with type true meaning Buy.
        // A null id is stored as is and leads to no detail query.
        fun newInstance(type: Boolean, id: String?, isLead: Boolean) =
            EU19BuyProfileFragment().apply {
                arguments = Bundle().apply {
                    putString("id", id)
                    putBoolean("type", type)
                    putBoolean("isLead", isLead)
                }
            }
    }

}
