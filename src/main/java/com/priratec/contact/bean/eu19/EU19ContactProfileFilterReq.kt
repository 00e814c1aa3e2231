package com.priratec.contact.bean.eu19

import com.google.gson.annotations.SerializedName

/**
 * Gson maps each property to the JSON key in its SerializedName annotation, so renaming a property
 * leaves the wire format unchanged, while editing the annotation string changes it. Every
 * parameter has a default, so Kotlin also emits a no-argument constructor; Gson uses it when
 * reading, so a key absent from the JSON keeps its default of null or an empty array. With default
 * Gson settings, null strings are left out when writing and empty arrays are written as [].
 * Data-class equals and hashCode compare the array properties by reference, not by contents.
 */
data class EU19ContactProfileFilterReq(
    @SerializedName("Profile_Type__c")
    var profileTypeC: String? = null,
    @SerializedName("Profile_Segment__c")
    var profileSegmentC: String? = null,
    @SerializedName("CurrencyIsoCode")
    var currencyIsoCode: String? = null,
    @SerializedName("Has_Carpark__c")
    var hasCarparkC: String? = null,
    @SerializedName("Saleable_Unit_Price_Measure__c")
    var saleableUnitPriceMeasureC: String? = null,
    @SerializedName("Saleable_Measure__c")
    var saleableMeasureC: String? = null,
    @SerializedName("Floor_Zone__c")
    var floorZoneC: String? = null,
    @SerializedName("Pet_Friendly__c")
    var petFriendlyC: String? = null,
    @SerializedName("View_Types__c")
    var viewTypeC: Array<String> = arrayOf(),
    @SerializedName("Property_Type__c")
    var propertyTypeC: Array<String> = arrayOf(),
    @SerializedName("Furnishing_Type__c")
    var furnishingTypeC: Array<String> = arrayOf(),
    @SerializedName("Facing__c")
    var facingC: Array<String> = arrayOf(),
    @SerializedName("Preferred_Location_Level1__c")
    var preferredLocationLevel1C: Array<String> = arrayOf(),
    @SerializedName("Preferred_Location_Level2__c")
    var preferredLocationLevel2C: Array<String> = arrayOf(),
    @SerializedName("Preferred_Location_Level3__c")
    var preferredLocationLevel3C: Array<String> = arrayOf(),
    @SerializedName("Building")
    var building: Array<Double?> = arrayOf(),
    @SerializedName("Bathroom")
    var bathroom: Array<Double?> = arrayOf(),
    @SerializedName("Bedroom")
    var bedroom: Array<Double?> = arrayOf(),
    @SerializedName("LivingRoom")
    var livingRoom: Array<Double?> = arrayOf(),
    @SerializedName("Saleable__c")
    var saleableC: Array<Double?> = arrayOf(),
    @SerializedName("Saleable_Unit_Price__c")
    var saleableUnitPriceC: Array<Double?> = arrayOf(),
    @SerializedName("Budget")
    var budget: Array<Double?> = arrayOf()
)
