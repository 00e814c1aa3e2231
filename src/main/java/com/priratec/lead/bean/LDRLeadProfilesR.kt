/*
 * Holds one lead profile record that Gson fills from JSON, with each property bound to the key in
 * its @SerializedName annotation. Every property is nullable and defaults to null, so a key that
 * is absent from the JSON leaves its property null. One key, Custom_Fields__c, carries a JSON
 * array encoded as a string; it is kept raw in _customFieldsC and decoded only when customFieldsC
 * is read. Reading that property runs a second Gson pass over the stored string, which turns it
 * into CIRDCustomFieldsC objects.
 */
package com.priratec.lead.bean

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * so Gson-built instances start from these null defaults before matching keys overwrite them. The
 * generated equals, hashCode, copy and toString cover only constructor properties. They therefore
 * compare and print the raw _customFieldsC string, not the decoded customFieldsC array. Each range
 * arrives as a separate Min and Max property, and they are stored exactly as received.
 */
data class LDRLeadProfilesR(
        @SerializedName("Profile_Segment__c") val profileSegmentC: String? = null,
        @SerializedName("Lead__c") val leadC: String? = null,
        @SerializedName("Id") val id: String? = null,
        @SerializedName("CurrencyIsoCode") val currencyIsoCode: String? = null,
        @SerializedName("Bathroom_Max__c") val bathroomMaxC: BigDecimal? = null,
        @SerializedName("Bathroom_Min__c") val bathroomMinC: BigDecimal? = null,
        @SerializedName("Bedroom_Max__c") val bedroomMaxC: BigDecimal? = null,
        @SerializedName("Bedroom_Min__c") val bedroomMinC: BigDecimal? = null,
        @SerializedName("Building_Age_Importance__c") val buildingAgeImportanceC: Double? = null,
        @SerializedName("Facility_Importance__c") val facilityImportanceC: Double? = null,
        @SerializedName("Feature_Importance__c") val featureImportanceC: Double? = null,
        @SerializedName("Features_Add1__c") val featuresAdd1C: String? = null,
        @SerializedName("Features__c") val featuresC: String? = null,
        @SerializedName("Floor_Level_Importance__c") val floorLevelImportanceC: Double? = null,
        @SerializedName("Floor_Plan_Importance__c") val floorPlanImportanceC: Double? = null,
        @SerializedName("Furnishing_Type__c") val furnishingTypeC: String? = null,
        @SerializedName("Gross_Max__c") val grossMaxC: BigDecimal? = null,
        @SerializedName("Gross_Min__c") val grossMinC: BigDecimal? = null,
        @SerializedName("Helper_Room_Max__c") val helperRoomMaxC: BigDecimal? = null,
        @SerializedName("Helper_Room_Min__c") val helperRoomMinC: BigDecimal? = null,
        @SerializedName("Internal_Staircase__c") val internalStaircaseC: String? = null,
        @SerializedName("Inventory_Importance__c") val inventoryImportanceC: Double? = null,
        @SerializedName("Inventory__c") val inventoryC: String? = null,
        @SerializedName("Living_Room_Max__c") val livingRoomMaxC: BigDecimal? = null,
        @SerializedName("Living_Room_Min__c") val livingRoomMinC: BigDecimal? = null,
        @SerializedName("Unique_Identifier__c") val uniqueIdentifierC: String? = null,
        @SerializedName("Location_Importance__c") val locationImportanceC: Double? = null,
        @SerializedName("Pet_Friendly__c") val petFriendlyC: String? = null,
        @SerializedName("Pet_Importance__c") val petImportanceC: Double? = null,
        @SerializedName("Preferred_Location_Level1__c") val preferredLocationLevel1C: String? = null,
        @SerializedName("Preferred_Location_Level2__c") val preferredLocationLevel2C: String? = null,
        @SerializedName("Preferred_Location_Level3__c") val preferredLocationLevel3C: String? = null,
        @SerializedName("Price_Importance__c") val priceImportanceC: Double? = null,
        @SerializedName("Profile_Ranking__c") val profileRankingC: Double? = null,
        @SerializedName("Profile_Rate__c") val profileRateC: Double? = null,
        @SerializedName("Profile_Type__c") val profileTypeC: String? = null,
        @SerializedName("Property_Facilities__c") val propertyFacilitiesC: String? = null,
        @SerializedName("Property_Type__c") val propertyTypeC: String? = null,
        @SerializedName("Saleable_Max__c") val saleableMaxC: BigDecimal? = null,
        @SerializedName("Saleable_Min__c") val saleableMinC: BigDecimal? = null,
        @SerializedName("Space_Importance__c") val spaceImportanceC: Double? = null,
        @SerializedName("Tower_Facilities__c") val towerFacilitiesC: String? = null,
        @SerializedName("Transportation_Importance__c") val transportationImportanceC: Double? = null,
        @SerializedName("View_Importance__c") val viewImportanceC: Double? = null,
        @SerializedName("Walk_Up__c") val walkUpC: String? = null,
        @SerializedName("Unit_Of_Measure__c") val unitOfMeasureC: String? = null,
        @SerializedName("Budget_Max__c") val budgetMaxC: BigDecimal? = null,
        @SerializedName("Budget_Min__c") val budgetMinC: BigDecimal? = null,
        @SerializedName("Segment__c") val segmentC: String? = null,
        @SerializedName("Tower_Type__c") val towerTypeC: String? = null,
        @SerializedName("Gross_Unit_Price_Max__c") val grossUnitPriceMaxC: BigDecimal? = null,
        @SerializedName("Saleable_Unit_Price_Max__c") val saleableUnitPriceMaxC: BigDecimal? = null,
        @SerializedName("Saleable_Unit_Price_Min__c") val saleableUnitPriceMinC: BigDecimal? = null,
        @SerializedName("Floor_Zone__c") val floorZoneC: String? = null,
        @SerializedName("Building_Age_Max__c") val buildingAgeMaxC: BigDecimal? = null,
        @SerializedName("Building_Age_Min__c") val buildingAgeMinC: BigDecimal? = null,
        @SerializedName("SSD__c") val sSDC: String? = null,
        @SerializedName("View_Types__c") val viewTypesC: String? = null,
        @SerializedName("Balcony_Max__c") val balconyMaxC: BigDecimal? = null,
        @SerializedName("Balcony_Min__c") val balconyMinC: BigDecimal? = null,
        @SerializedName("Company_ID__c") val companyIDC: String? = null,
        @SerializedName("New_Development__c") val newDevelopmentC: String? = null,
        @SerializedName("Has_Carpark__c") val hasCarparkC: String? = null,
        @SerializedName("Facing__c") val facingC: String? = null,
        @SerializedName("Gross_Unit_Price_Min__c") val grossUnitPriceMinC: BigDecimal? = null,
        @SerializedName("Gross_Max_Converted__c") val grossMaxConvertedC: String? = null,
        @SerializedName("Gross_Min_Converted__c") val grossMinConvertedC: String? = null,
        @SerializedName("Saleable_Max_Converted__c") val saleableMaxConvertedC: String? = null,
        @SerializedName("Saleable_Min_Converted__c") val saleableMinConvertedC: String? = null,
        @SerializedName("Transportation__c") val transportationC: String? = null,
        @SerializedName("Saleable_Unit_Price_Min_Converted__c") val saleableUnitPriceMinConvertedC: String? = null,
        @SerializedName("Saleable_Unit_Price_Max_Converted__c") val saleableUnitPriceMaxConvertedC: String? = null,
        @SerializedName("Gross_Unit_Price_Max_Converted__c") val grossUnitPriceMaxConvertedC: String? = null,
        @SerializedName("Gross_Unit_Price_Min_Converted__c") val grossUnitPriceMinConvertedC: String? = null,
        @SerializedName("Gross_Measure__c") val grossMeasureC: String? = null,
        @SerializedName("Gross_Unit_Price_Measure__c") val grossUnitPriceMeasureC: String? = null,
        @SerializedName("Saleable_Measure__c") val saleableMeasureC: String? = null,
        @SerializedName("Saleable_Unit_Price_Measure__c") val saleableUnitPriceMeasureC: String? = null,
        @SerializedName("Custom_Fields__c") val _customFieldsC: String? = null
) {
    // Has no backing field, so every read creates a new Gson instance and parses _customFieldsC
    // again. Callers that read it repeatedly, such as inside a loop, pay that cost each time and
    // get a different array instance on each read. If the stored string is not valid JSON, Gson
    // throws a JsonSyntaxException, which passes out of this getter to the caller. A string
    // holding a single JSON object rather than an array also throws, because the target type is an
    // array.
    val customFieldsC: Array<CIRDCustomFieldsC>
        get() {
            // This empty array is the result whenever _customFieldsC is null, and it is also the
            // fallback when Gson returns null.
            var value = arrayOf<CIRDCustomFieldsC>()
            // Only a non-null string is parsed. An empty or blank string still reaches fromJson,
            // which returns null for it, and that null falls back to the empty array, so the
            // property never yields null.
            _customFieldsC?.let{
                // Passing the array class as the type token tells Gson the element type, so each
                // object in the JSON array becomes one CIRDCustomFieldsC. For example, the string
                // "[]" yields an empty array, and a string holding two objects in square brackets
                // yields an array of length 2. Elements whose JSON fields do not match any
                // CIRDCustomFieldsC member still produce an element, with those unmatched fields
                // ignored.
                value = Gson().fromJson<Array<CIRDCustomFieldsC>>(it, Array<CIRDCustomFieldsC>::class.java) ?: value
            }
            // Changing the returned array does not change this record, since the next read decodes
            // _customFieldsC again from the unchanged string.
            return value
        }
}
