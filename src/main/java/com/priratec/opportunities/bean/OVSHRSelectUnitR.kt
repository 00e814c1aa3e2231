/*
 * Holds one unit's record as read by Gson, each property bound to its JSON key through
 * @SerializedName. Multi-valued attributes are string arrays that default to empty, and single
 * values are nullable strings that default to null. Because every parameter has a default, Kotlin
 * emits a no-argument constructor, so keys missing from the JSON keep these defaults.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

/**
 * The generated equals and hashCode compare the array properties by reference, so two instances
 * whose arrays hold the same strings are not equal.
 */
data class OVSHRSelectUnitR(
    @SerializedName("Saleable__c")
    val saleableC: Array<String> = arrayOf(),
    @SerializedName("Gross__c")
    val grossC: Array<String> = arrayOf(),
    @SerializedName("Floor_Alias__c")
    val floorAliasC: String? = null,
    @SerializedName("Unit_Number__c")
    val unitNumberC: String? = null,
    @SerializedName("Balcony__c")
    val balconyC: Array<String> = arrayOf(),
    @SerializedName("Bedroom__c")
    val bedroomC: Array<String> = arrayOf(),
    @SerializedName("Helpers_Room__c")
    val helpersRoomC: Array<String> = arrayOf(),
    @SerializedName("Living_Room__c")
    val livingRoomC: Array<String> = arrayOf(),
    @SerializedName("Bathroom__c")
    val bathroomC: Array<String> = arrayOf(),
    @SerializedName("Car_Park_Number__c")
    val carParkNumberC: String? = null,
    @SerializedName("View_Types__c")
    val viewTypesC: Array<String> = arrayOf(),
    @SerializedName("Property_Type__c")
    val propertyTypeC: Array<String> = arrayOf(),
    @SerializedName("Facing__c")
    val facingC: String? = null,
    @SerializedName("Features__c")
    val featuresC: Array<String> = arrayOf(),
    @SerializedName("Saleable_Measure__c")
    val saleableMeasureC: String? = null,
    @SerializedName("Gross_Measure__c")
    val grossMeasureC: String? = null
)
