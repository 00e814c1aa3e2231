package com.priratec.properties

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.base.SessionState
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.bean.ItemCarParkBean
import com.priratec.common.bean.MoreDetailData
import com.priratec.common.bean.PropertyUnitDetailRsp
import com.priratec.common.db.entities.PickListData
import com.priratec.properties.adapter.PropertyMoreDetailAdapter
import com.priratec.properties.bean.response.TowerDetailRsp
import com.priratec.properties.databinding.ActivityPropertyMoreDetailBinding
import com.priratec.properties.viewmodel.PropertyDetailViewModel
import com.priratec.util.StringUtil
import com.priratec.util.TextUtil
import java.math.BigDecimal

/**
 * Shows the further details of a property unit as a list of rows, filled from the unit data
 * and from live picklist lookups.
 */
@Route(path = "/properties/PropertyMoreDetailActivity")
class PropertyMoreDetailActivity : BaseActivity<ActivityPropertyMoreDetailBinding>(),
    PropertyMoreDetailAdapter.ItemClickListener,
    PropertyMoreDetailAdapter.ItemChangeListener {
    private var propertyId: String? = null
    private var propertyType: String? = null
    private var propertyUnitDetail: PropertyUnitDetailRsp? = null
    /**
     * Set up elsewhere before use. Reading it before then throws.
     */
    private lateinit var baseInfoList: List<MoreDetailData>
    private lateinit var baseInfoAdapter: PropertyMoreDetailAdapter
    /**
     * This list is never cleared here, so rows from every build pile up in it.
     */
    private var detailItems: MutableList<MoreDetailData> = ArrayList()
    private lateinit var moreDetailAdapter: PropertyMoreDetailAdapter
    private var towerDetail: TowerDetailRsp? = null
    private lateinit var adapter: PropertyMoreDetailAdapter
    /**
     * Nothing in this class ever sets this to true; the settings pass can only turn it off.
     */
    private var facilitiesEnabled = false
    private val viewModel by viewModels<PropertyDetailViewModel>()

    /**
     * This builds every row in display order, appending to detailItems, then applies field
     * settings and hands the enabled rows to the adapter. Calling it again adds a second set of
     * rows to the same list.
     */
    private fun buildDetailItems() {
        //region create_detail_items
        val unitData = propertyUnitDetail?.unitData

        // The new development rows appear only when the company switch is on. Their fileIds are
        // still matched against field settings later, like any other row.
        if(SessionState.systemInfo?.raw?.companyR?.newDevelopmentSwitchC == true) {
            val item = MoreDetailData()
            item.title = getString(R.string.lb_new_dev)
            // A null unit or a null flag counts as "No", the same as false.
            if (unitData?.new_Development__c == true) {
                item.content = getString(R.string.lb_yes)
            } else {
                item.content = getString(R.string.lb_no)
            }
            item.fileId = "New_Development__c"
            detailItems.add(item)

            // The commission rows exist only for new developments. A missing commission value
            // leaves the row with no content rather than removing it.
            if (unitData?.new_Development__c == true) {
                val item1 = MoreDetailData()
                item1.title = getString(R.string.title_earned_commission)
                unitData?.eamed_Commission__c?.let {
                    item1.content = it
                }
                item1.fileId = "Eamed_Commission__c"
                detailItems.add(item1)

                val item2 = MoreDetailData()
                item2.title = getString(R.string.title_commission_payout)
                unitData?.commission_Payout__c?.let {
                    item2.content = it
                }
                item2.fileId = "Commission_Payout__c"
                detailItems.add(item2)
            }
        }

        // The company unit of measurement is read from a different path than the new development
        // switch. It is the reference that every area row below is compared against.
        val uomCompany = SessionState.systemInfo?.systemInfoResp?.companyR?.unitOfMeasurementC

        val itemEstateType = MoreDetailData()
        itemEstateType.title = getString(R.string.title_phase_estate_type)
        itemEstateType.content = unitData?.estate_Type__c
        itemEstateType.fileId = "Estate_Type__c"
        detailItems.add(itemEstateType)

        val itemNewLaunch = MoreDetailData()
        itemNewLaunch.title=getString(R.string.listing_more_detail_new_launch)
        if(unitData?.is_New_Launch__c == true){
            itemNewLaunch.content = getString(R.string.lb_yes)
        }else{
            itemNewLaunch.content = getString(R.string.lb_no)
        }
        itemNewLaunch.fileId = "Is_New_Launch__c"
        detailItems.add(itemNewLaunch)

        val itemHouseName = MoreDetailData()
        itemHouseName.title = getString(
            if (propertyType == "Single Dwelling") {
                R.string.title_single_dwelling_name
            } else {
                R.string.title_house_name
            }
        )
        unitData?.name?.let {
            itemHouseName.content = it
        }
        // The house name row is keyed to the unit number field, so its field setting controls this
        // row.
        itemHouseName.fileId = "Unit_Number__c"
        detailItems.add(itemHouseName)

        val itemYearBuilt = MoreDetailData()
        itemYearBuilt.title = getString(R.string.title_year_built)
        propertyUnitDetail?.let { pu ->
            pu.propertyData?.building_Date__c?.let {
                itemYearBuilt.content = it
            }
        }
        // The year built row takes its value from the building date but is keyed to the occupation
        // date field, so that field's setting decides its visibility and label.
        itemYearBuilt.fileId = "Occupation_Date__c" // Occupation Date
        detailItems.add(itemYearBuilt)

        val itemLocation = MoreDetailData()
        itemLocation.title = getString(R.string.title_location)
        propertyUnitDetail?.let { pu ->
            pu.propertyData?.show_Location__c?.let {
                itemLocation.content = it
            }
        }
        // The row shows the display location but is keyed to the location field for its settings.
        itemLocation.fileId = "Location__c" // Location
        detailItems.add(itemLocation)

        val itemPropertyUnitLocation = MoreDetailData()
        itemPropertyUnitLocation.title = getString(R.string.street_address)
        unitData?.street_Address__c?.let {
            itemPropertyUnitLocation.content = it
        }
        itemPropertyUnitLocation.fileId = "Street_Address__c"
        detailItems.add(itemPropertyUnitLocation)

        val itemEstateManagement = MoreDetailData()
        itemEstateManagement.title = getString(R.string.title_estate_management)
        propertyUnitDetail?.let { pu ->
            pu.unitData?.estate_Management__r?.let {
                it.name?.let { name ->
                    itemEstateManagement.content = name
                }
            }
        }
        itemEstateManagement.fileId = "Estate_Management_Company__c"
        detailItems.add(itemEstateManagement)

        // Building Permit
        val itemBuilding = MoreDetailData()
        itemBuilding.title = getString(R.string.title_building_permit)
        // Picklist rows start empty and get their text when the view model's data emits. The row
        // is added to the list straight away, so it keeps its place in the order no matter when
        // the data arrives.
        val permitData = getViewModel().getBuildingPermit()
        // Each emission overwrites the content, so the row always shows the latest value.
        val permitObserver = Observer<PickListData> { pickListData ->
            itemBuilding.content = pickListData.valueC
            getTowerAdapter(this@PropertyMoreDetailActivity).notifyDataSetChanged()
        }
        // Observing with this activity as owner ties the subscription to its lifecycle, so updates
        // stop when it is destroyed.
        permitData.observe(this, permitObserver)

        itemBuilding.fileId = "Building_Permit__c"
        detailItems.add(itemBuilding)

        // Title
        val itemTitle = MoreDetailData()
        itemTitle.title = getString(R.string.title_create_house_title)
        val houseTitleData = getViewModel().getHouseTitle()
        val houseTitleObserver = Observer<PickListData> { pickListData ->
            itemTitle.content = pickListData.valueC
            getTowerAdapter(this@PropertyMoreDetailActivity).notifyDataSetChanged()
        }
        houseTitleData.observe(this, houseTitleObserver)

        itemTitle.fileId = "Title__c"
        detailItems.add(itemTitle)

        // Expiration date
        val itemExpiryDate = MoreDetailData()
        itemExpiryDate.title = getString(R.string.title_expiry_date)
        unitData?.expiry_Date__c?.let {
            itemExpiryDate.content = it
        }
        itemExpiryDate.fileId = "Expiry_Date__c"
        detailItems.add(itemExpiryDate)

        // Property Type
        val itemPropertyType = MoreDetailData()
        itemPropertyType.title = getString(R.string.property_type)
        val spPropertyType = getViewModel().getPropertyType()
        val ptObserver = object : Observer<PickListData> {
            // This observer sets the content but does not ask any adapter to redraw. The text
            // appears the next time the row is bound.
            override fun onChanged(index: PickListData) {
                itemPropertyType.content = index.valueC
            }
        }
        spPropertyType.observe(this, ptObserver)
        itemPropertyType.fileId = "Property_Type__c"
        detailItems.add(itemPropertyType)

        // Saleable
        val itemSaleable = MoreDetailData()
        itemSaleable.title = getString(R.string.listing_more_detail_saleable)
        // Shows the converted value in brackets when the unit's measure differs from the company's
        // unit of measurement. For example, 100 in one measure with a converted value of 9.29
        // shows as "100 <unit> (9.29 <company unit>)". When the company unit is null, it never
        // equals a non-null measure, so the bracketed form is used.
        if (uomCompany != unitData?.saleable_Measure__c) {
            unitData?.saleable__c?.let {
                itemSaleable.content = String.format(
                    "%s %s (%s %s)",
                    it.toInt().toString(),
                    unitData.saleable_Measure__c?.let { it1 -> convertAreaUnit(it1) },
                    unitData.saleable_Converted__c,
                    uomCompany?.let { it1 -> convertAreaUnit(it1) }
                )
            }
        } else {
            // Same measure as the company, so only the stored value and its unit are shown.
            unitData?.saleable__c?.let {
                itemSaleable.content = String.format(
                    "%s %s",
                    it.toInt().toString(),
                    unitData.saleable_Measure__c?.let { it1 -> convertAreaUnit(it1) }
                )
            }
        }
        itemSaleable.fileId = "Saleable__c"
        detailItems.add(itemSaleable)

        // Gross
        val itemGross = MoreDetailData()
        itemGross.title = getString(R.string.listing_more_detail_gross)
        // Same rule as saleable area: the converted value is added only when the measures differ.
        if (uomCompany != unitData?.gross_Measure__c) {
            unitData?.gross__c?.let {
                itemGross.content = String.format(
                    "%s %s (%s %s)",
                    it.toInt().toString(),
                    unitData.gross_Measure__c?.let { it1 -> convertAreaUnit(it1) },
                    unitData.gross_Converted__c,
                    uomCompany?.let { it1 -> convertAreaUnit(it1) }
                )
            }
        } else {
            unitData?.gross__c?.let {
                itemGross.content = String.format(
                    "%s %s",
                    it.toInt().toString(),
                    unitData.gross_Measure__c?.let { it1 -> convertAreaUnit(it1) }
                )
            }
        }
        itemGross.fileId = "Gross__c"
        detailItems.add(itemGross)

        // Land Size
        val itemLandSize = MoreDetailData()
        itemLandSize.title = getString(R.string.title_land_size)
        // Same rule as saleable area, applied to land size.
        if (uomCompany != unitData?.land_Size_Measure__c) {
            unitData?.land_Size__c?.let {
                itemLandSize.content = String.format(
                    "%s %s (%s %s)",
                    it.toInt().toString(),
                    unitData.land_Size_Measure__c?.let { it1 -> convertAreaUnit(it1) },
                    unitData.land_Size_Converted__c,
                    uomCompany?.let { it1 -> convertAreaUnit(it1) }
                )
            }
        } else {
            unitData?.land_Size__c?.let {
                itemLandSize.content = String.format(
                    "%s %s",
                    it.toInt().toString(),
                    unitData.land_Size_Measure__c?.let { it1 -> convertAreaUnit(it1) }
                )
            }
        }
        itemLandSize.fileId = "Land_Size__c"
        detailItems.add(itemLandSize)

        // Common Area
        val itemCommonArea = MoreDetailData()
        itemCommonArea.title = getString(R.string.title_common_area)
        // Same rule as saleable area, applied to common area.
        if (uomCompany != unitData?.common_Area_Measure__c) {
            unitData?.common_Area__c?.let {
                itemCommonArea.content = String.format(
                    "%s %s (%s %s)",
                    it.toInt().toString(),
                    unitData.common_Area_Measure__c?.let { it1 -> convertAreaUnit(it1) },
                    unitData.common_Area_Converted__c,
                    uomCompany?.let { it1 -> convertAreaUnit(it1) }
                )
            }
        } else {
            unitData?.common_Area__c?.let {
                itemCommonArea.content = String.format(
                    "%s %s",
                    it.toInt().toString(),
                    unitData.common_Area_Measure__c?.let { it1 -> convertAreaUnit(it1) }
                )
            }
        }
        itemCommonArea.fileId = "Common_Area__c"
        detailItems.add(itemCommonArea)

        // Lot Size
        val itemLotSize = MoreDetailData()
        itemLotSize.title = getString(R.string.listing_more_detail_lot_size)
        // Same rule as saleable area, applied to lot size.
        if (uomCompany != unitData?.lot_Measure__c) {
            unitData?.lot__c?.let {
                itemLotSize.content = String.format(
                    "%s %s (%s %s)",
                    it.toInt().toString(),
                    unitData.lot_Measure__c?.let { it1 -> convertAreaUnit(it1) },
                    unitData.lot_Converted__c,
                    uomCompany?.let { it1 -> convertAreaUnit(it1) }
                )
            }
        } else {
            unitData?.lot__c?.let {
                itemLotSize.content = String.format(
                    "%s %s",
                    it.toInt().toString(),
                    unitData.lot_Measure__c?.let { it1 -> convertAreaUnit(it1) }
                )
            }
        }
        itemLotSize.fileId = "Lot__c"
        detailItems.add(itemLotSize)

        // Total interior area
        val itemTotalArea = MoreDetailData()
        itemTotalArea.title = getString(R.string.listing_more_detail_total_interior)
        // Shown as a whole number with no unit. The fraction is dropped, not rounded.
        unitData?.livable_Size__c?.let {
            // 取整后显示
            itemTotalArea.content = it.toInt().toString()
        }
        itemTotalArea.fileId = "Livable_Size__c"
        detailItems.add(itemTotalArea)

        // Stories
        val itemStories = MoreDetailData()
        itemStories.title = getString(R.string.listing_more_detail_stories)
        unitData?.stories__c?.let {
            // 取整后显示
            itemStories.content = it.toInt().toString()
        }
        itemStories.fileId = "Stories__c"
        detailItems.add(itemStories)

        // Basement
        val itemBasement = MoreDetailData()
        itemBasement.title = getString(R.string.listing_more_detail_basement)
        if (unitData?.basement__c == true) {
            itemBasement.content = getString(R.string.lb_yes)
        } else {
            itemBasement.content = getString(R.string.lb_no)
        }
        itemBasement.fileId = "Basement__c"
        detailItems.add(itemBasement)

        // Basement Detail
        if (unitData?.basement__c == true) {
            val itemBasementDetail = MoreDetailData()
            itemBasementDetail.title = getString(R.string.listing_more_detail_basement_detail)
            val bdPickList = getViewModel().getBasementDetail()
            bdPickList.observe(this,
                object : Observer<Array<PickListData?>> {
                    override fun onChanged(index: Array<PickListData?>) {
                        // Null array entries and entries with no value are skipped, so the tags
                        // hold only real values.
                        for (data in index) {
                            data?.valueC?.let {
                                // Tags are appended, not replaced, so each emission adds its
                                // values to those already there.
                                itemBasementDetail.tags.add(it)
                            }
                        }
                        getTowerAdapter(this@PropertyMoreDetailActivity).notifyDataSetChanged()
                    }
                })
            itemBasementDetail.fileId = "Basement_Detail__c"
            detailItems.add(itemBasementDetail)
        }

        // Facing
        val itemFacing = MoreDetailData()
        itemFacing.title = getString(R.string.listing_more_detail_facing)
        val facingData = getViewModel().getFacing()
        val facingObserver =
            object : Observer<Array<PickListData>> {
                override fun onChanged(t: Array<PickListData>) {
                    // Entries with no value are left out of the tags.
                    for (data in t) {
                        data.valueC?.let {
                            itemFacing.tags.add(it)
                        }
                    }
                    getTowerAdapter(this@PropertyMoreDetailActivity).notifyDataSetChanged()
                }
            }
        facingData.observe(this, facingObserver)
        itemFacing.fileId = "Facing__c"
        detailItems.add(itemFacing)

        // View
        val itemView = MoreDetailData()
        itemView.title = getString(R.string.listing_more_detail_view)
        // The view types are a semicolon-separated string, so "Sea;Hill" gives two tags. Split
        // keeps empty pieces, so a trailing ";" adds an empty tag.
        unitData?.show_View_Types__c?.let {
            if (it.isNotEmpty()) {
                val viewStringArray =
                    unitData.show_View_Types__c?.split(";")
                if (viewStringArray != null) {
                    if (viewStringArray.isNotEmpty()) {
                        for (s in viewStringArray) {
                            itemView.tags.add(s)
                        }
                    }
                }
            }
        }
        itemView.fileId = "View_Types__c"
        detailItems.add(itemView)

        // Car parks
        val itemCarPark = MoreDetailData()
        itemCarPark.title = "Car Parks"
        var carParks = ""
        // An empty or null car park string leaves the content as an empty string rather than null.
        unitData?.car_Park_Info__c?.let {
            if (it.isNotEmpty()) {
                // The type token lets Gson build a typed list from the JSON array; a plain class
                // literal would lose the element type.
                val listType = object : TypeToken<List<ItemCarParkBean?>?>() {}.type
                val carParkList = Gson().fromJson<List<ItemCarParkBean>>(
                    unitData.car_Park_Info__c,
                    listType
                )
                // fromJson can return null, for example when the JSON text is the literal null, so
                // the result is checked before the loop.
                carParkList?.let {pl->
                    for(i in pl){
                        // Each car park is added in front of the text built so far, so the rows
                        // show in reverse order of the JSON. For example, A then B gives "(B
                        // type)B\n(A type)A\n". A trailing line break follows the first entry.
                        carParks = String.format("(%s)%s", i.type, i.name) + "\n" + carParks
                    }
                }
            }
        }
        itemCarPark.content = carParks
        itemCarPark.fileId = "Car_Park_Info__c"
        detailItems.add(itemCarPark)
        //endregion

        //region core_room
        // Bedroom
        val itemBedroom = MoreDetailData()
        itemBedroom.title = getString(R.string.lb_bedroom)
        unitData?.bedroom__c?.let {
            // Room counts go through BigDecimal so the room format helper gets the exact stored
            // value, rather than a cut integer like the bathroom breakdown below uses.
            itemBedroom.content = TextUtil.toRoomFormat(BigDecimal(it))
        }
        itemBedroom.fileId = "Bedroom__c"
        detailItems.add(itemBedroom)

        // Bathroom
        val itemBathroom = MoreDetailData()
        itemBathroom.title = getString(R.string.lb_bathroom)
        unitData?.bathroom__c?.let {
            itemBathroom.content = TextUtil.toRoomFormat(BigDecimal(it))
        }
        itemBathroom.fileId = "Bathroom__c"
        detailItems.add(itemBathroom)

        // Living room
        val itemLivingRoom = MoreDetailData()
        itemLivingRoom.title = getString(R.string.lb_livingrm)
        unitData?.living_Room__c?.let {
            itemLivingRoom.content = TextUtil.toRoomFormat(BigDecimal(it))
        }
        itemLivingRoom.fileId = "Living_Room__c"
        detailItems.add(itemLivingRoom)

        // Spare Room
        val itemSpareRoom = MoreDetailData()
        itemSpareRoom.title = "Spare Room"
        unitData?.helpers_Room__c?.let {
            itemSpareRoom.content = TextUtil.toRoomFormat(BigDecimal(it))
        }
        itemSpareRoom.fileId = "Helpers_Room__c"
        detailItems.add(itemSpareRoom)

        // Balcony
        val itemBalcony = MoreDetailData()
        itemBalcony.title = getString(R.string.lb_balcony)
        unitData?.balcony__c?.let {
            itemBalcony.content = TextUtil.toRoomFormat(BigDecimal(it))
        }
        itemBalcony.fileId = "Balcony__c"
        detailItems.add(itemBalcony)
        //endregion

        //region more_room
        // Full bathroom
        val itemFullBathroom = MoreDetailData()
        itemFullBathroom.title = getString(R.string.listing_more_detail_full_bathroom)
        unitData?.full_Bathroom__c?.let {
            // The fraction is dropped here, unlike the room counts above, which keep it through
            // the room format helper.
            itemFullBathroom.content = it.toInt().toString()
        }
        itemFullBathroom.fileId = "Full_Bathroom__c"
        detailItems.add(itemFullBathroom)

        // 3/4 bathrooms
        val item34Bathroom = MoreDetailData()
        item34Bathroom.title = getString(R.string.listing_more_detail_bathroom_3_4)
        unitData?.bathrooms_3_4__c?.let {
            item34Bathroom.content = it.toInt().toString()
        }
        item34Bathroom.fileId = "Bathrooms_3_4__c"
        detailItems.add(item34Bathroom)

        // 1/2 bathrooms
        val item12Bathroom = MoreDetailData()
        item12Bathroom.title = getString(R.string.listing_more_detail_bathroom_1_2)
        unitData?.bathrooms_1_2__c?.let {
            item12Bathroom.content = it.toInt().toString()
        }
        item12Bathroom.fileId = "Bathrooms_1_2__c"
        detailItems.add(item12Bathroom)

        // 1/4 bathrooms
        val item14Bathroom = MoreDetailData()
        item14Bathroom.title = getString(R.string.listing_more_detail_bathroom_1_4)
        unitData?.bathrooms_1_4__c?.let {
            item14Bathroom.content = it.toInt().toString()
        }
        item14Bathroom.fileId = "Bathrooms_1_4__c"
        detailItems.add(item14Bathroom)
        //endregion

        //region house_info
        // Fireplace
        val itemFireplace = MoreDetailData()
        itemFireplace.title = getString(R.string.listing_more_detail_fireplace)
        if (unitData?.fireplace__c == true) {
            itemFireplace.content = getString(R.string.lb_yes)
        } else {
            itemFireplace.content = getString(R.string.lb_no)
        }
        itemFireplace.fileId = "Fireplace__c"
        detailItems.add(itemFireplace)

        // The fireplace description row is added only when the fireplace flag is true. Otherwise
        // the row is absent, whatever its field setting says.
        if (unitData?.fireplace__c == true) {
            val itemFireplaceDesc = MoreDetailData()
            itemFireplaceDesc.title = getString(R.string.listing_more_detail_fireplace_description)
            unitData.fireplace_Description__c?.let {
                itemFireplaceDesc.content = it
            }
            itemFireplaceDesc.fileId = "Fireplace_Description__c"
            detailItems.add(itemFireplaceDesc)
        }

        // Heating
        val itemHeating = MoreDetailData()
        itemHeating.title = getString(R.string.listing_more_detail_heating)
        val heatingData = getViewModel().getHeating()
        val heatingObserver =
            object : Observer<Array<PickListData>> {
                override fun onChanged(t: Array<PickListData>) {
                    // An empty array changes nothing and triggers no redraw.
                    if (t.isNotEmpty()) {
                        for (data in t) {
                            data.valueC?.let {
                                itemHeating.tags.add(it)
                            }
                        }
                        getTowerAdapter(this@PropertyMoreDetailActivity).notifyDataSetChanged()
                    }
                }
            }
        heatingData.observe(this, heatingObserver)
        itemHeating.fileId = "Heating__c"
        detailItems.add(itemHeating)

        // Heating fuel
        val itemHeatingFuel = MoreDetailData()
        itemHeatingFuel.title = getString(R.string.listing_more_detail_heating_fuel)
        val heatingFuelData = getViewModel().getHeatingFuel()
        val heatingFuelObserver =
            object : Observer<Array<PickListData>> {
                override fun onChanged(t: Array<PickListData>) {
                    if (t.isNotEmpty()) {
                        for (data in t) {
                            data.valueC?.let {
                                itemHeatingFuel.tags.add(it)
                            }
                        }
                        getTowerAdapter(this@PropertyMoreDetailActivity).notifyDataSetChanged()
                    }
                }
            }
        heatingFuelData.observe(this, heatingFuelObserver)
        itemHeatingFuel.fileId = "Heating_Fuel__c"
        detailItems.add(itemHeatingFuel)

        // Cooling
        val itemCooling = MoreDetailData()
        itemCooling.title = getString(R.string.listing_more_detail_cooling)
        val coolingData = getViewModel().getCooling()
        val coolingObserver =
            object : Observer<Array<PickListData>> {
                override fun onChanged(t: Array<PickListData>) {
                    if (t.isNotEmpty()) {
                        for (data in t) {
                            data.valueC?.let {
                                itemCooling.tags.add(it)
                            }
                        }
                        getTowerAdapter(this@PropertyMoreDetailActivity).notifyDataSetChanged()
                    }
                }
            }
        coolingData.observe(this, coolingObserver)
        itemCooling.fileId = "Cooling__c"
        detailItems.add(itemCooling)

        // Flooring
        val itemFlooring = MoreDetailData()
        itemFlooring.title = getString(R.string.listing_more_detail_flooring)
        val floringData = getViewModel().getFlooring()
        val floringObserver =
            object : Observer<Array<PickListData>> {
                override fun onChanged(t: Array<PickListData>) {
                    if (t.isNotEmpty()) {
                        for (data in t) {
                            data.valueC?.let {
                                itemFlooring.tags.add(it)
                            }
                        }
                        getTowerAdapter(this@PropertyMoreDetailActivity).notifyDataSetChanged()
                    }
                }
            }
        floringData.observe(this, floringObserver)
        itemFlooring.fileId = "Flooring__c"
        detailItems.add(itemFlooring)

        // Features
        val itemFeatures = MoreDetailData()
        itemFeatures.title = getString(R.string.listing_more_detail_features)
        // Features use the same semicolon-separated format as view types.
        unitData?.show_Features__c?.let {
            if (it.isNotEmpty()) {
                val featureStringArray =
                    unitData.show_Features__c?.split(";")
                if (featureStringArray != null) {
                    if (featureStringArray.isNotEmpty()) {
                        for (s in featureStringArray) {
                            itemFeatures.tags.add(s)
                        }
                    }
                }
            }
        }
        itemFeatures.fileId = "Features__c"
        detailItems.add(itemFeatures)

        // Building style
        val itemBuildingStyle = MoreDetailData()
        itemBuildingStyle.title = getString(R.string.title_building_style)
        val bsData = getViewModel().getBuildingStyle()
        val bsObserver = object : Observer<PickListData?> {
            // A null value leaves the content as it was, so the row never goes from text back to
            // empty.
            override fun onChanged(t: PickListData?) {
                if (t != null) {
                    itemBuildingStyle.content = t.valueC
                }
            }
        }
        bsData.observe(this, bsObserver)
        itemBuildingStyle.fileId = "Building_Style__c"
        detailItems.add(itemBuildingStyle)

        // Roof
        val itemRoof = MoreDetailData()
        itemRoof.title = getString(R.string.listing_more_detail_roof)
        val roofData = getViewModel().getRoof()
        val roofObserver = object : Observer<PickListData?> {
            override fun onChanged(t: PickListData?) {
                if (t != null) {
                    itemRoof.content = t.valueC
                }
            }
        }
        roofData.observe(this, roofObserver)
        itemRoof.fileId = "Roof__c"
        detailItems.add(itemRoof)

        // Common walls
        val itemCommonWalls = MoreDetailData()
        itemCommonWalls.title = getString(R.string.listing_more_detail_common_walls)
        val cwData = getViewModel().getCommonWalls()
        val cwObserver =
            object : Observer<Array<PickListData>> {
                override fun onChanged(t: Array<PickListData>) {
                    if (t.isNotEmpty()) {
                        for (data in t) {
                            data.valueC?.let {
                                itemCommonWalls.tags.add(it)
                            }
                        }
                        getTowerAdapter(this@PropertyMoreDetailActivity).notifyDataSetChanged()
                    }
                }
            }
        cwData.observe(this, cwObserver)
        itemCommonWalls.fileId = "Common_Wall__c"
        detailItems.add(itemCommonWalls)

        // Siding
        val itemSiding = MoreDetailData()
        itemSiding.title = getString(R.string.listing_more_detail_siding)
        val sidingData = getViewModel().getSidings()
        val sidingObserver =
            object : Observer<Array<PickListData>> {
                override fun onChanged(t: Array<PickListData>) {
                    if (t.isNotEmpty()) {
                        for (data in t) {
                            data.valueC?.let {
                                itemSiding.tags.add(it)
                            }
                        }
                        getTowerAdapter(this@PropertyMoreDetailActivity).notifyDataSetChanged()
                    }
                }
            }
        sidingData.observe(this, sidingObserver)
        itemSiding.fileId = "Siding__c"
        detailItems.add(itemSiding)

        // Electricity Capacity
        val itemElectricity = MoreDetailData()
        itemElectricity.title = getString(R.string.title_electricity_capacity)
        val ecData = getViewModel().getElectricityCapacity()
        val ecObserver = object : Observer<PickListData?> {
            override fun onChanged(t: PickListData?) {
                if (t != null) {
                    itemElectricity.content = t.valueC
                }
            }
        }
        ecData.observe(this, ecObserver)
        itemElectricity.fileId = "Electricity_Capacity__c"
        detailItems.add(itemElectricity)

        // Water Source
        val itemWaterSource = MoreDetailData()
        itemWaterSource.title = getString(R.string.title_water_source)
        val wsData = getViewModel().getWaterSource()
        val wsObserver =
            object : Observer<Array<PickListData>> {
                override fun onChanged(t: Array<PickListData>) {
                    if (t.isNotEmpty()) {
                        for (data in t) {
                            data.valueC?.let {
                                itemWaterSource.tags.add(it)
                            }
                        }
                        getTowerAdapter(this@PropertyMoreDetailActivity).notifyDataSetChanged()
                    }
                }
            }
        wsData.observe(this, wsObserver)
        itemWaterSource.fileId = "WaterSource__c"
        detailItems.add(itemWaterSource)

        // Primary landlord
        val itemPrimaryLandlord = MoreDetailData()
        itemPrimaryLandlord.title = getString(R.string.listing_more_detail_primary_landlord)
        unitData?.landlord__r?.let {
            it.name?.let { landLordName ->
                itemPrimaryLandlord.content = landLordName
            }
        }
        itemPrimaryLandlord.fileId = "Landlord__c"
        detailItems.add(itemPrimaryLandlord)
        //endregion

        //region update_item_visible
        for (item in detailItems) {
            SessionState.systemInfo?.singleDwellingField?.let { pickLists ->
                for (pl in pickLists) {
                    if (pl.fieldC == item.fileId) {
                        // A setting with no enabled value counts as enabled, so only an explicit
                        // false hides the row.
                        item.enable = pl.settingC?.enabled ?: true
                        // A custom label replaces the built-in title only when it is non-empty.
                        if (!StringUtil.isEmpty(pl.settingC?.customLabel)) {
                            item.title = pl.settingC?.customLabel
                        }
                    }
                    // The description and facilities settings are checked here because they are
                    // not rows in this list. They are tested once for every row in the list, but
                    // the outcome is the same each time.
                    if (pl.fieldC == "Description__c") {
                        if (pl.settingC?.enabled == false) {
                            // Only ever hides the description block. Nothing here makes it visible
                            // again once it is gone.
                            viewDataBinding.clDesc.visibility = View.GONE
                        }
                    }
                    if (pl.fieldC == "Facilities__c") {
                        if (pl.settingC?.enabled == false) {
                            // This pass can only clear the flag, never set it.
                            facilitiesEnabled = false
                        }
                    }
                }
            }
        }
        //endregion

        viewDataBinding.rvBaseInfo.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvBaseInfo.adapter = moreDetailAdapter
        // Only rows whose enable flag survived the field settings pass are handed to the adapter,
        // so a disabled field leaves no empty row behind. The filter runs over a copy of
        // detailItems, and the adapter gets a new mutable list; the rows in it are still the same
        // objects that the picklist observers fill in later.
        moreDetailAdapter.setList((ArrayList(detailItems).filter {
            it.enable
        }).toMutableList())
    }

}
