package com.priratec.lead

import com.alibaba.android.arouter.facade.annotation.Route
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.db.entities.Location
import com.priratec.lead.adapter.LeadProfileAdapter
import com.priratec.lead.bean.AddLeadItemTypeBean
import com.priratec.lead.bean.LDRLeadProfilesR
import com.priratec.lead.bean.LeadProfileInsertReqData
import com.priratec.lead.databinding.ActivityLeadEditBuyAndRentProfileBinding
import com.priratec.util.TextUtil

/**
 * ARouter opens this screen by this path string, so the path must stay in step with every caller
 * that navigates here.
 */
@Route(path = "/lead/LeadEditBuyAndRentProfileActivity")
class LeadEditBuyAndRentProfileActivity : BaseActivity<ActivityLeadEditBuyAndRentProfileBinding>(),
    LeadProfileAdapter.ItemListener {

    /**
     * The rows shown by the adapter. updateItem edits these beans in place, so the adapter must
     * hold these same bean objects for an edit to appear on screen.
     */
    private lateinit var itemTypes: ArrayList<AddLeadItemTypeBean>
    private lateinit var adapter: LeadProfileAdapter
    /**
     * This request object is filled from the loaded profile. Any field that is null in the
     * response keeps whatever value this object already had.
     */
    private lateinit var insertReqData: LeadProfileInsertReqData

    /**
     * applyProfileResponse reads these lists only when the matching preferred-location field is
     * present. If such a field arrives before the lists are set, the lateinit access throws.
     */
    private lateinit var cityLocations: List<Location>
    private lateinit var districtLocations: List<Location>
    private lateinit var areaLocations: List<Location>

    /** 按 fieId 找到对应 item 并就地更新数据，再刷新适配器 */
    private inline fun updateItem(
        fieldName: String,
        apply: (AddLeadItemTypeBean) -> Unit
    ) {
        // Only the first row whose fieId matches is changed. If no row matches, the call does
        // nothing and the adapter is not refreshed.
        val item = itemTypes.firstOrNull { it.bean.fieId == fieldName } ?: return
        apply(item)
        // The whole list is refreshed on every call, even when only one row changed.
        adapter.notifyDataSetChanged()
    }

    // Copies a loaded profile response into the request data and refreshes the matching item rows.
    private fun applyProfileResponse(resp: LDRLeadProfilesR) {
        // Keeping the id on the request lets the later insert carry this profile's id.
        resp.id?.let {id ->  insertReqData.id = id }

        // Each block below follows the same pattern. When the response value is present, it is
        // copied to the request, and then the matching row, if any, shows the same value.
        resp.newDevelopmentC?.let {new_Development_C ->
            insertReqData.newDevelopmentC = new_Development_C
            updateItem("New_Development__c") { it.bean.radioText = new_Development_C }
        }

        resp.hasCarparkC?.let { has_Carpark__c ->
            insertReqData.hasCarparkC = has_Carpark__c
            updateItem("Has_Carpark__c") { it.bean.radioText = has_Carpark__c }
        }

        resp.currencyIsoCode?.let { currencyIsoCode ->
            insertReqData.currencyIsoCode = currencyIsoCode
        }

        resp.budgetMinC?.let { budget_Min__c ->
            insertReqData.budgetMinC = budget_Min__c
            // Min and max write to the same "Budget" row, minText and maxText. A profile with only
            // a minimum leaves the row's maxText as it was. The same holds for every range row
            // below.
            updateItem("Budget") { it.bean.minText = TextUtil.toRoomFormat(budget_Min__c) }
        }

        resp.budgetMaxC?.let { budget_Max__c ->
            insertReqData.budgetMaxC = budget_Max__c
            updateItem("Budget") { it.bean.maxText = TextUtil.toRoomFormat(budget_Max__c) }
        }

        resp.grossUnitPriceMinC?.let { gross_Unit_Price_Min__c ->
            insertReqData.grossUnitPriceMinC = gross_Unit_Price_Min__c
            updateItem("Gross_Unit_Price__c") { it.bean.minText = TextUtil.toRoomFormat(gross_Unit_Price_Min__c) }
        }

        resp.grossUnitPriceMaxC?.let { gross_Unit_Price_Max__c ->
            insertReqData.grossUnitPriceMaxC = gross_Unit_Price_Max__c
            updateItem("Gross_Unit_Price__c") { it.bean.maxText = TextUtil.toRoomFormat(gross_Unit_Price_Max__c) }
        }

        resp.saleableUnitPriceMinC?.let { saleable_Unit_Price_Min__c ->
            insertReqData.saleableUnitPriceMinC = saleable_Unit_Price_Min__c
            updateItem("Saleable_Unit_Price__c") { it.bean.minText = TextUtil.toRoomFormat(saleable_Unit_Price_Min__c) }
        }

        resp.saleableUnitPriceMaxC?.let { saleable_Unit_Price_Max__c ->
            insertReqData.saleableUnitPriceMaxC = saleable_Unit_Price_Max__c
            updateItem("Saleable_Unit_Price__c") { it.bean.maxText = TextUtil.toRoomFormat(saleable_Unit_Price_Max__c) }
        }

        resp.saleableMinC?.let { saleable_Min__c ->
            insertReqData.saleableMinC = saleable_Min__c
            updateItem("Saleable__c") { it.bean.minText = TextUtil.toRoomFormat(saleable_Min__c) }
        }

        resp.saleableMaxC?.let { saleable_Max__c ->
            insertReqData.saleableMaxC = saleable_Max__c
            updateItem("Saleable__c") { it.bean.maxText = TextUtil.toRoomFormat(saleable_Max__c) }
        }

        resp.grossMinC?.let { gross_Min__c ->
            insertReqData.grossMinC = gross_Min__c
            updateItem("Gross__c") { it.bean.minText = TextUtil.toRoomFormat(gross_Min__c) }
        }

        resp.grossMaxC?.let { gross_Max__c ->
            insertReqData.grossMaxC = gross_Max__c
            updateItem("Gross__c") { it.bean.maxText = TextUtil.toRoomFormat(gross_Max__c) }
        }

        resp.livingRoomMinC?.let { livingRoom_Min__c ->
            insertReqData.livingRoomMinC = livingRoom_Min__c
            updateItem("LivingRoom") { it.bean.minText = TextUtil.toRoomFormat(livingRoom_Min__c) }
        }

        resp.livingRoomMaxC?.let { livingRoom_Max__c ->
            insertReqData.livingRoomMaxC = livingRoom_Max__c
            updateItem("LivingRoom") { it.bean.maxText = TextUtil.toRoomFormat(livingRoom_Max__c) }
        }

        resp.bedroomMinC?.let { bedroom_Min__c ->
            insertReqData.bedroomMinC = bedroom_Min__c
            updateItem("Bedroom") { it.bean.minText = TextUtil.toRoomFormat(bedroom_Min__c) }
        }

        resp.bedroomMaxC?.let { bedroom_Max__c ->
            insertReqData.bedroomMaxC = bedroom_Max__c
            updateItem("Bedroom") { it.bean.maxText = TextUtil.toRoomFormat(bedroom_Max__c) }
        }

        resp.helperRoomMinC?.let { helperRoom_Min__c ->
            insertReqData.helperRoomMinC = helperRoom_Min__c
            updateItem("HelperRoom") { it.bean.minText = TextUtil.toRoomFormat(helperRoom_Min__c) }
        }

        resp.helperRoomMaxC?.let { helperRoom_Max__c ->
            insertReqData.helperRoomMaxC = helperRoom_Max__c
            updateItem("HelperRoom") { it.bean.maxText = TextUtil.toRoomFormat(helperRoom_Max__c) }
        }

        resp.bathroomMinC?.let { bathroom_Min__c ->
            insertReqData.bathroomMinC = bathroom_Min__c
            updateItem("Bathroom") { it.bean.minText = TextUtil.toRoomFormat(bathroom_Min__c) }
        }

        resp.bathroomMaxC?.let { bathroom_Max__c ->
            insertReqData.bathroomMaxC = bathroom_Max__c
            updateItem("Bathroom") { it.bean.maxText = TextUtil.toRoomFormat(bathroom_Max__c) }
        }

        resp.balconyMinC?.let { balcony_Min__c ->
            insertReqData.balconyMinC = balcony_Min__c
            updateItem("Balcony") { it.bean.minText = TextUtil.toRoomFormat(balcony_Min__c) }
        }

        resp.balconyMaxC?.let { balcony_Max__c ->
            insertReqData.balconyMaxC = balcony_Max__c
            updateItem("Balcony") { it.bean.maxText = TextUtil.toRoomFormat(balcony_Max__c) }
        }

        resp.buildingAgeMinC?.let { building_Age_Min__c ->
            insertReqData.buildingAgeMinC = building_Age_Min__c
            updateItem("Building") { it.bean.minText = TextUtil.toRoomFormat(building_Age_Min__c) }
        }

        resp.buildingAgeMaxC?.let { building_Age_Max__c ->
            insertReqData.buildingAgeMaxC = building_Age_Max__c
            updateItem("Building") { it.bean.maxText = TextUtil.toRoomFormat(building_Age_Max__c) }
        }

        resp.floorZoneC?.let { floor_Zone__c ->
            insertReqData.floorZoneC = floor_Zone__c
            updateItem("Floor_Zone__c") { it.bean.radioText = floor_Zone__c }
        }

        resp.towerTypeC?.let { tower_Type__c ->
            insertReqData.towerTypeC = tower_Type__c
            updateItem("Tower_Type__c") { it.bean.radioText = tower_Type__c }
        }

        resp.segmentC?.let { segment__c ->
            insertReqData.segmentC = segment__c
            updateItem("Segment__c") { it.bean.radioText = segment__c }
        }

        resp.petFriendlyC?.let { pet_Friendly__c ->
            insertReqData.petFriendlyC = pet_Friendly__c
            updateItem("Pet_Friendly__c") { it.bean.radioText = pet_Friendly__c }
        }

        resp.SSDC?.let { SSD__c ->
            insertReqData.ssdC = SSD__c
            // SSD__c is the one field shown through dateText instead of a radio, range or slider
            // field.
            updateItem("SSD__c") { it.bean.dateText = SSD__c }
        }

        // The fields from here through propertyFacilitiesC, except furnishing, are only stored on
        // the request. No row is updated for them.
        resp.viewTypesC?.let { view_Types__c ->
            insertReqData.viewTypesC = view_Types__c
        }

        resp.propertyTypeC?.let { property_Type__c ->
            insertReqData.propertyTypeC = property_Type__c
        }

        resp.furnishingTypeC?.let { furnishing_Type__c ->
            insertReqData.furnishingTypeC = furnishing_Type__c

            // This list is built fresh, so the furnishing row's previous selections are replaced,
            // not merged.
            val values = ArrayList<DefaultFilterRow>()
            itemTypes.firstOrNull { it.bean.fieId == "Furnishing_Type__c" }
                ?.let {
                    // The stored value is ";"-separated. For example, "A;B" becomes two rows,
                    // ("A","A",false) and ("B","B",false). An empty string yields a single row
                    // holding "".
                    val split = furnishing_Type__c.split(";")
                    for (str in split) {
                        values.add(DefaultFilterRow(str, str, false))
                    }
                    // This row is looked up directly rather than through updateItem, so it also
                    // does nothing when no "Furnishing_Type__c" row exists.
                    it.bean.multipleCountDate = values
                    adapter.notifyDataSetChanged()
                }
        }

        resp.facingC?.let { facing__c ->
            insertReqData.facingC = facing__c
        }

        resp.transportationC?.let { transportation__c ->
            insertReqData.transportationC = transportation__c
        }

        resp.featuresC?.let { features__c ->
            insertReqData.featuresC = features__c
        }

        resp.inventoryC?.let { inventory__c ->
            insertReqData.inventoryC = inventory__c
        }

        resp.towerFacilitiesC?.let { tower_Facilities__c ->
            insertReqData.towerFacilitiesC = tower_Facilities__c
        }

        resp.propertyFacilitiesC?.let { property_Facilities__c ->
            insertReqData.propertyFacilitiesC = property_Facilities__c
        }

        resp.internalStaircaseC?.let { internal_Staircase__c ->
            insertReqData.internalStaircaseC = internal_Staircase__c
            updateItem("Internal_Staircase__c") { it.bean.radioText = internal_Staircase__c }
        }

        resp.walkUpC?.let { walk_Up__c ->
            insertReqData.walkUpC = walk_Up__c
            updateItem("Walk_Up__c") { it.bean.radioText = walk_Up__c }
        }

        resp.preferredLocationLevel1C?.let { preferred_Location_Level1__c ->
            insertReqData.preferredLocationLevel1C = preferred_Location_Level1__c
            // The row is given the full level-1 location list regardless of the stored value. The
            // level-2 and level-3 blocks below do the same with their own lists.
            updateItem("Preferred_Location_Level1__c") {
                preferred_Location_Level1__c.split(";")
                it.bean.locatoinPickListDate = cityLocations
            }
        }

        resp.preferredLocationLevel2C?.let { preferred_Location_Level2__c ->
            insertReqData.preferredLocationLevel2C = preferred_Location_Level2__c
            updateItem("Preferred_Location_Level2__c") {
                preferred_Location_Level2__c.split(";")
                it.bean.locatoinPickListDate = districtLocations
            }
        }

        resp.preferredLocationLevel3C?.let { preferred_Location_Level3__c ->
            insertReqData.preferredLocationLevel3C = preferred_Location_Level3__c
            updateItem("Preferred_Location_Level3__c") {
                preferred_Location_Level3__c.split(";")
                it.bean.locatoinPickListDate = areaLocations
            }
        }

        // The slider rows are refreshed even when the value is missing.
        val priceImportanceC = resp.priceImportanceC
        priceImportanceC?.let { price_Importance__c ->
            insertReqData.priceImportanceC = price_Importance__c
        }
        // Unlike the blocks above, sliderText is set to the response value even when it is null.
        // This clears the row while insertReqData keeps its earlier value. The same applies to
        // each importance field below.
        updateItem("Price_Importance__c") { it.bean.sliderText = priceImportanceC }

        val petImportanceC = resp.petImportanceC
        petImportanceC?.let { pet_Importance__c ->
            insertReqData.petImportanceC = pet_Importance__c
        }
        updateItem("Pet_Importance__c") { it.bean.sliderText = petImportanceC }

        val locationImportanceC = resp.locationImportanceC
        locationImportanceC?.let { location_Importance__c ->
            insertReqData.locationImportanceC = location_Importance__c
        }
        updateItem("Location_Importance__c") { it.bean.sliderText = locationImportanceC }

        val inventoryImportanceC = resp.inventoryImportanceC
        inventoryImportanceC?.let { inventory_Importance__c ->
            insertReqData.inventoryImportanceC = inventory_Importance__c
        }
        updateItem("Inventory_Importance__c") { it.bean.sliderText = inventoryImportanceC }

        val floorPlanImportanceC = resp.floorPlanImportanceC
        floorPlanImportanceC?.let { floor_Plan_Importance__c ->
            insertReqData.floorPlanImportanceC = floor_Plan_Importance__c
        }
        updateItem("Floor_Plan_Importance__c") { it.bean.sliderText = floorPlanImportanceC }

        val floorLevelImportanceC = resp.floorLevelImportanceC
        floorLevelImportanceC?.let { floor_Level_Importance__c ->
            insertReqData.floorLevelImportanceC = floor_Level_Importance__c
        }
        updateItem("Floor_Level_Importance__c") { it.bean.sliderText = floorLevelImportanceC }

        val featureImportanceC = resp.featureImportanceC
        featureImportanceC?.let { feature_Importance__c ->
            insertReqData.featureImportanceC = feature_Importance__c
        }
        updateItem("Feature_Importance__c") { it.bean.sliderText = featureImportanceC }

        val facilityImportanceC = resp.facilityImportanceC
        facilityImportanceC?.let { facility_Importance__c ->
            insertReqData.facilityImportanceC = facility_Importance__c
        }
        updateItem("Facility_Importance__c") { it.bean.sliderText = facilityImportanceC }

        val buildingAgeImportanceC = resp.buildingAgeImportanceC
        buildingAgeImportanceC?.let { building_Age_Importance__c ->
            insertReqData.buildingAgeImportanceC = building_Age_Importance__c
        }
        updateItem("Building_Age_Importance__c") { it.bean.sliderText = buildingAgeImportanceC }

        val spaceImportanceC = resp.spaceImportanceC
        spaceImportanceC?.let { space_Importance__c ->
            insertReqData.spaceImportanceC = space_Importance__c
        }
        updateItem("Space_Importance__c") { it.bean.sliderText = spaceImportanceC }

        val transportationImportanceC = resp.transportationImportanceC
        transportationImportanceC?.let { transportation_Importance__c ->
            insertReqData.transportationImportanceC = transportation_Importance__c
        }
        updateItem("Transportation_Importance__c") { it.bean.sliderText = transportationImportanceC }

        val viewImportanceC = resp.viewImportanceC
        viewImportanceC?.let { view_Importance__c ->
            insertReqData.viewImportanceC = view_Importance__c
        }
        updateItem("View_Importance__c") { it.bean.sliderText = viewImportanceC }

    }

}
