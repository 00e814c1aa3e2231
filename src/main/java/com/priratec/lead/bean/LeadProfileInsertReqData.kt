package com.priratec.lead.bean

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * 说明 : lead profile 保存请求
 */
data class LeadProfileInsertReqData(
    /**
     * General information
     */

    @SerializedName("Profile_Type__c")
    var profileTypeC: String? = null,


    @SerializedName("New_Development__c")
    var newDevelopmentC: String? =null,

    @SerializedName("Has_Carpark__c")
    var hasCarparkC: String? = null,


    /**
     * Budget
     */
    @SerializedName("CurrencyIsoCode")
    var currencyIsoCode: String? = null,


    @SerializedName("Budget_Min__c")
    var budgetMinC: BigDecimal? = null,


    @SerializedName("Budget_Max__c")
    var budgetMaxC: BigDecimal? = null,

    /**
     * Unit Price
     */
    @SerializedName("Gross_Unit_Price_Min__c")
    var grossUnitPriceMinC: BigDecimal? = null,


    @SerializedName("Gross_Unit_Price_Max__c")
    var grossUnitPriceMaxC: BigDecimal? = null,


    @SerializedName("Gross_Unit_Price_Measure__c")
    var grossUnitPriceMeasureC: String? = null,


    @SerializedName("Saleable_Unit_Price_Min__c")
    var saleableUnitPriceMinC: BigDecimal? = null,


    @SerializedName("Saleable_Unit_Price_Max__c")
    var saleableUnitPriceMaxC: BigDecimal? = null,


    @SerializedName("Saleable_Unit_Price_Measure__c")
    var saleableUnitPriceMeasureC: String? = null,

    /**
     * Size Requirement
     */

    @SerializedName("Saleable_Min__c")
    var saleableMinC: BigDecimal? = null,


    @SerializedName("Saleable_Max__c")
    var saleableMaxC: BigDecimal? = null,


    @SerializedName("Saleable_Measure__c")
    var saleableMeasureC: String? = null,


    @SerializedName("Gross_Min__c")
    var grossMinC: BigDecimal? = null,

    @SerializedName("Gross_Max__c")
    var grossMaxC: BigDecimal? = null,

    @SerializedName("Gross_Measure__c")
    var grossMeasureC: String? = null,


    @SerializedName("Living_Room_Min__c")
    var livingRoomMinC: BigDecimal? = null,


    @SerializedName("Living_Room_Max__c")
    var livingRoomMaxC: BigDecimal? = null,


    @SerializedName("Bedroom_Min__c")
    var bedroomMinC: BigDecimal? = null,


    @SerializedName("Bedroom_Max__c")
    var bedroomMaxC: BigDecimal? = null,


    @SerializedName("Helper_Room_Min__c")
    var helperRoomMinC: BigDecimal? = null,


    @SerializedName("Helper_Room_Max__c")
    var helperRoomMaxC: BigDecimal? = null,


    @SerializedName("Bathroom_Min__c")
    var bathroomMinC: BigDecimal? = null,


    @SerializedName("Bathroom_Max__c")
    var bathroomMaxC: BigDecimal? = null,


    @SerializedName("Balcony_Min__c")
    var balconyMinC: BigDecimal? = null,


    @SerializedName("Balcony_Max__c")
    var balconyMaxC: BigDecimal? = null,


    @SerializedName("Building_Age_Min__c")
    var buildingAgeMinC: BigDecimal? = null,


    @SerializedName("Building_Age_Max__c")
    var buildingAgeMaxC: BigDecimal? = null,

    /**
     * New Development Requirement
     */
    @SerializedName("Floor_Zone__c")
    var floorZoneC: String? = null,


    @SerializedName("Tower_Type__c")
    var towerTypeC: String? = null,


    @SerializedName("Segment__c")
    var segmentC: String? = null,

    @SerializedName("Pet_Friendly__c")
    var petFriendlyC: String? = null,

    @SerializedName("SSD__c")
    var ssdC: String? = null,

    @SerializedName("View_Types__c")
    var viewTypesC: String? = null,

    /**
     * Preference
     */
    @SerializedName("Property_Type__c")
    var propertyTypeC: String? = null,



    @SerializedName("Furnishing_Type__c")
    var furnishingTypeC: String? = null,


    @SerializedName("Facing__c")
    var facingC: String? = null,


    @SerializedName("Transportation__c")
    var transportationC: String? = null,


    @SerializedName("Features__c")
    var featuresC: String? = null,


    @SerializedName("Inventory__c")
    var inventoryC: String? = null,


    @SerializedName("Tower_Facilities__c")
    var towerFacilitiesC: String? = null,


    @SerializedName("Property_Facilities__c")
    var propertyFacilitiesC: String? = null,

    /**
     * Requirements
     */
    @SerializedName("Internal_Staircase__c")
    var internalStaircaseC: String? = null,



    @SerializedName("Walk_Up__c")
    var walkUpC: String? = null,



    /**
     * Preferred Regions
     */
    @SerializedName("Preferred_Location_Level1__c")
    var preferredLocationLevel1C: String? = null,

    @SerializedName("Preferred_Location_Level2__c")
    var preferredLocationLevel2C: String? = null,

    @SerializedName("Preferred_Location_Level3__c")
    var preferredLocationLevel3C: String? = null,


    @SerializedName("Price_Importance__c")
    var priceImportanceC: Double = 5.0,


    @SerializedName("Pet_Importance__c")
    var petImportanceC: Double = 5.0,


    @SerializedName("Location_Importance__c")
    var locationImportanceC: Double = 5.0,


    @SerializedName("Inventory_Importance__c")
    var inventoryImportanceC: Double = 5.0,


    @SerializedName("Floor_Plan_Importance__c")
    var floorPlanImportanceC: Double = 5.0,


    @SerializedName("Floor_Level_Importance__c")
    var floorLevelImportanceC: Double = 5.0,


    @SerializedName("Feature_Importance__c")
    var featureImportanceC: Double = 5.0,


    @SerializedName("Facility_Importance__c")
    var facilityImportanceC: Double = 5.0,


    @SerializedName("Building_Age_Importance__c")
    var buildingAgeImportanceC: Double = 5.0,


    @SerializedName("Space_Importance__c")
    var spaceImportanceC: Double = 5.0,


    @SerializedName("Transportation_Importance__c")
    var transportationImportanceC: Double = 5.0,


    @SerializedName("View_Importance__c")
    var viewImportanceC: Double = 5.0,

    /**
     * Lead ID
     */
    @SerializedName("Lead__c")
    var leadC: String? = null,


    @SerializedName("Profile_Segment__c")
    var profileSegmentC: String? = null,


    @SerializedName("Id")
    var id: String? = null
)
