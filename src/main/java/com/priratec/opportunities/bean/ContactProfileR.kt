/*
 * Holds one contact profile record that Gson reads from or writes to JSON. The
 * `@field:SerializedName` annotation on each backing field binds one JSON key to a property, so
 * the annotation string decides what gets filled, whatever the Kotlin name. Weights named as
 * importances arrive as Double. Range bounds, counts, flags, currency and selection lists stay as
 * the String values received. Every property is nullable with a null default, so a key missing
 * from the payload leaves that property null instead of failing the parse. The class is immutable
 * and implements Serializable, so a parsed instance can be passed on whole.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName
import com.priratec.contact.bean.CDRAttribute
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * Gson can call that constructor and then set the matching fields reflectively. As a data class,
 * its equals, hashCode and copy cover every listed property. Two profiles compare equal only when
 * all fields match, and `copy(budgetMinC = "500")` returns a changed profile while the original
 * stays as it was. Java serialization of an instance also serializes the attributes value, so it
 * succeeds only if CDRAttribute is itself Serializable. Renaming a property leaves the JSON
 * mapping intact, but editing an annotation string changes which key is read and written. Callers
 * must parse numeric Strings such as budgetMinC themselves and handle null or non-numeric text
 * there.
 */
data class ContactProfileR(

    @field:SerializedName("attributes")
    val attributes: CDRAttribute? = null,

    @field:SerializedName("Contact__c")
    val contactC: String? = null,

    @field:SerializedName("Id")
    val id: String? = null,

    @field:SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String? = null,

    @field:SerializedName("Building_Age_Importance__c")
    val buildingAgeImportanceC: Double? = null,

    @field:SerializedName("Facility_Importance__c")
    val facilityImportanceC: Double? = null,

    @field:SerializedName("Feature_Importance__c")
    val featureImportanceC: Double? = null,

    @field:SerializedName("Floor_Level_Importance__c")
    val floorLevelImportanceC: Double? = null,

    @field:SerializedName("Floor_Plan_Importance__c")
    val floorPlanImportanceC: Double? = null,

    @field:SerializedName("Internal_Staircase__c")
    val internalStaircaseC: String? = null,

    @field:SerializedName("Inventory_Importance__c")
    val inventoryImportanceC: Double? = null,

    @field:SerializedName("Unique_Identifier__c")
    val uniqueIdentifierC: String? = null,

    @field:SerializedName("Location_Importance__c")
    val locationImportanceC: Double? = null,

    @field:SerializedName("Pet_Friendly__c")
    val petFriendlyC: String? = null,

    @field:SerializedName("Pet_Importance__c")
    val petImportanceC: Double? = null,

    @field:SerializedName("Price_Importance__c")
    val priceImportanceC: Double? = null,

    @field:SerializedName("Profile_Ranking__c")
    val profileRankingC: String? = null,

    @field:SerializedName("Profile_Rate__c")
    val profileRateC: String? = null,

    @field:SerializedName("Profile_Type__c")
    val profileTypeC: String? = null,

    @field:SerializedName("Space_Importance__c")
    val spaceImportanceC: Double? = null,

    @field:SerializedName("Transportation_Importance__c")
    val transportationImportanceC: Double? = null,

    @field:SerializedName("View_Importance__c")
    val viewImportanceC: Double? = null,

    @field:SerializedName("Walk_Up__c")
    val walkUpC: String? = null,

    @field:SerializedName("Unit_Of_Measure__c")
    val unitOfMeasureC: String? = null,

    @field:SerializedName("Gross_Measure__c")
    val GrossMeasureC: String? = null,

    @field:SerializedName("Saleable_Measure__c")
    val SaleableMeasureC: String? = null,

    @field:SerializedName("Saleable_Unit_Price_Measure__c")
    val SaleableUnitPriceMeasureC: String? = null,

    @field:SerializedName("Gross_Unit_Price_Measure__c")
    val GrossUnitPriceMeasureC: String? = null,

    @field:SerializedName("Budget_Min__c")
    val budgetMinC: String? = null,

    @field:SerializedName("Budget_Max__c")
    val budgetMaxC: String? = null,

    @field:SerializedName("Saleable_Min__c")
    val saleableMinC: String? = null,

    @field:SerializedName("Saleable_Max__c")
    val saleableMaxC: String? = null,

    @field:SerializedName("Gross_Min__c")
    val grossMinC: String? = null,

    @field:SerializedName("Gross_Max__c")
    val grossMaxC: String? = null,

    @field:SerializedName("Helper_Room_Max__c")
    val helperRoomMaxC: String? = null,

    @field:SerializedName("Helper_Room_Min__c")
    val helperRoomMinC: String? = null,

    @field:SerializedName("Bathroom_Max__c")
    val bathroomMaxC: String? = null,

    @field:SerializedName("Bathroom_Min__c")
    val bathroomMinC: String? = null,

    @field:SerializedName("Bedroom_Min__c")
    val bedroomMinC: String? = null,

    @field:SerializedName("Bedroom_Max__c")
    val bedroomMaxC: String? = null,

    @field:SerializedName("Balcony_Min__c")
    val balconyMinC: String? = null,

    @field:SerializedName("Balcony_Max__c")
    val balconyMaxD: String? = null,

    @field:SerializedName("Building_Age_Min__c")
    val buildingAgeMinC: String? = null,

    @field:SerializedName("Building_Age_Max__c")
    val buildingAgeMaxC: String? = null,

    @field:SerializedName("Living_Room_Min__c")
    val livingMin: String? = null,

    @field:SerializedName("Living_Room_Max__c")
    val livingMax: String? = null,

    @field:SerializedName("Gross_Unit_Price_Min__c")
    val grossUnitMinC: String? = null,

    @field:SerializedName("Gross_Unit_Price_Max__c")
    val grossUnitMaxC: String? = null,

    @field:SerializedName("Saleable_Unit_Price_Max__c")
    val saleableUnitPriceMaxC: String? = null,

    @field:SerializedName("Saleable_Unit_Price_Min__c")
    val saleableUnitPriceMinC: String? = null,

    @field:SerializedName("Company_ID__c")
    val companyIDC: String? = null,

    @field:SerializedName("New_Development__c")
    val newDevelopmentC: String? = null,

    @field:SerializedName("Has_Carpark__c")
    val hasCarparkC: String? = null,

    @field:SerializedName("Saleable_Unit_Price_Min_Converted__c")
    val saleableUnitPriceMinConvertedC: String? = null,

    @field:SerializedName("Saleable_Unit_Price_Max_Converted__c")
    val saleableUnitPriceMaxConvertedC: String? = null,

    @field:SerializedName("Preferred_Location_Level1__c")
    val preferredLocationLevel1C: String? = null,

    @field:SerializedName("Preferred_Location_Level2__c")
    val preferredLocationLevel2C: String? = null,

    @field:SerializedName("Preferred_Location_Level3__c")
    val preferredLocationLevel3C: String? = null,

    @field:SerializedName("Preferred_Location_Level3_Add1__c")
    val PreferredLocationLevel3Add1C: String? = null,

    @field:SerializedName("Property_Facilities__c")
    val propertyFacilitiesC: String? = null,

    @field:SerializedName("Tower_Facilities__c")
    val towerFacilitiesC: String? = null,

    @field:SerializedName("Inventory__c")
    val inventoryC: String? = null,

    @field:SerializedName("Features__c")
    val featuresC: String? = null,

    @field:SerializedName("Floor_Zone__c")
    val floorZoneC: String? = null,

    @field:SerializedName("Floor_Alias__c")
    val floorAliasC: String? = null,

    @field:SerializedName("Tower_Type__c")
    val towerTypeC: String? = null,

    @field:SerializedName("Segment__c")
    val segmentC: String? = null,

    @field:SerializedName("SSD__c")
    val ssdC: String? = null,

    @field:SerializedName("Facing__c")
    val facingC: String? = null,

    @field:SerializedName("Furnishing_Type__c")
    val furnishingTypeC: String? = null,

    @field:SerializedName("View_Types__c")
    val viewTypeC: String? = null,

    @field:SerializedName("Transportation__c")
    val transportationC: String? = null,

    @field:SerializedName("Property_Type__c")
    val propertyTypeC: String? = null,

    @field:SerializedName("Profile_Segment__c")
    val propertySegmentC: String? = null
) : Serializable {

}
