/*
 * Holds the filter for a contact profile search and is sent as JSON through Gson, where each
 * @SerializedName sets the wire key apart from the Kotlin property name. Single-choice criteria
 * are nullable strings, multi-choice criteria are string arrays, and numeric criteria are arrays
 * of nullable doubles. With Gson's default settings a null string field is left out of the JSON,
 * while an empty array is written as [].
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName

/**
 * Because the class has array properties, the generated equals and hashCode compare those arrays
 * by reference, not by content. Two requests with the same selected values in separate arrays are
 * therefore not equal. All properties are var, so the filter can be filled in step by step after
 * it is built.
 */
data class ContactProfileFilterReq(
    @SerializedName("Profile_Type__c")
    var profileTypeC: String? = null,
    @SerializedName("Profile_Segment__c")
    var profileSegmentC: String? = null,
    @SerializedName("CurrencyIsoCode")
    var currencyIsoCode: String? = null,//货币单位
    @SerializedName("Has_Carpark__c")
    var hasCarparkC: String? = null,//是否有停车位
    @SerializedName("Saleable_Unit_Price_Measure__c")
    var saleableUnitPriceMeasureC: String? = null,
    @SerializedName("Saleable_Measure__c")
    var saleableMeasureC: String? = null,
    @SerializedName("Floor_Zone__c")
    var floorZoneC: String? = null,
    @SerializedName("Pet_Friendly__c")
    var petFriendlyC: String? = null,
    @SerializedName("View_Types__c")
    var viewTypeC: Array<String> = emptyArray(),//查询条件
    @SerializedName("Property_Type__c")
    var propertyTypeC: Array<String> = emptyArray(),//查询条件
    @SerializedName("Furnishing_Type__c")
    var furnishingTypeC: Array<String> = emptyArray(),//查询条件
    @SerializedName("Facing__c")
    var facingC: Array<String> = emptyArray(),//查询条件
    @SerializedName("Preferred_Location_Level1__c")
    var preferredLocationLevel1C: Array<String> = emptyArray(),//查询条件
    @SerializedName("Preferred_Location_Level2__c")
    var preferredLocationLevel2C: Array<String> = emptyArray(),//查询条件
    @SerializedName("Preferred_Location_Level3__c")
    var preferredLocationLevel3C: Array<String> = emptyArray(),//查询条件
    @SerializedName("Building")
    var building: Array<Double?> = emptyArray(),//查询条件
    @SerializedName("Bathroom")
    var bathroom: Array<Double?> = emptyArray(),//查询条件
    @SerializedName("Bedroom")
    var bedroom: Array<Double?> = emptyArray(),//查询条件
    @SerializedName("LivingRoom")
    var livingRoom: Array<Double?> = emptyArray(),//查询条件
    @SerializedName("Saleable__c")
    var saleableC: Array<Double?> = emptyArray(),//查询条件
    @SerializedName("Saleable_Unit_Price__c")
    var saleableUnitPriceC: Array<Double?> = emptyArray(),//查询条件
    @SerializedName("Budget")
    var budget: Array<Double?> = emptyArray()//查询条件
) {
}
