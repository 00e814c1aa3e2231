/*
 * Holds one unit record that Gson builds from JSON. Each @SerializedName key maps to a Kotlin
 * property. Every property is nullable and defaults to null, so a key missing from the JSON leaves
 * that field null instead of failing.
 */
package com.priratec.contact.bean

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Numeric fields use different types. Car park and living room counts are Int. Bathroom, current
 * floor and both saleable figures are BigDecimal, so fractional values are kept exactly. Bedroom
 * is a String.
 */
data class PMRSelectUnitR(
    @SerializedName("attributes")
    val attributes: CDARAttributes? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Car_Park_Number__c")
    val carParkNumberC: Int? = null,
    @SerializedName("Living_Room__c")
    val livingRoomC: Int? = null,
    @SerializedName("Features__c")
    val featuresC: String? = null,
    @SerializedName("Bedroom__c")
    val bedroomC: String? = null,
    @SerializedName("Saleable__c")
    val saleableC: BigDecimal? = null,
    @SerializedName("Name__c")
    val nameC: String? = null,
    @SerializedName("Bathroom__c")
    val bathroomC: BigDecimal? = null,
    @SerializedName("Current_Floor__c")
    val currentFloorC: BigDecimal? = null,
    @SerializedName("Unit_Number__c")
    val unitNumberC: String? = null,
    @SerializedName("Floor_Type__c")
    val floorTypeC: String? = null,
    @SerializedName("Fullname__c")
    val fullnameC: String? = null,
    @SerializedName("Floor_Alias__c")
    val floorAliasC: String? = null,
    @SerializedName("Estate_Type__c")
    val estateTypeC: String? = null,
    @SerializedName("Unit_Of_Measurement__c")
    val unitOfMeasurementC: String? = null,
    @SerializedName("Saleable_Converted__c")
    val saleableConvertedC: BigDecimal? = null
)
