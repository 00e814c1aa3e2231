/*
 * Holds one property record read by Gson, each field bound to a JSON key through SerializedName,
 * and is Serializable so whole instances can go through Java serialization. Every constructor
 * parameter has a default, so Kotlin also emits a no-argument constructor, and keys missing from
 * the JSON keep these defaults.
 */
package com.priratec.listing.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/**
 * petFriendlyC is the only non-nullable flag, so a missing key reads as false, while
 * newDevelopmentC and IsNewLaunchC stay null. Area figures use BigDecimal to keep their exact
 * decimal digits.
 */
data class ListingSelectPropertyR constructor(
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Show_Location__c")
    val showLocationC: String? = null,
    @SerializedName("Location__c")
    val locationC: String? = null,
    @SerializedName("Pet_Friendly__c")
    val petFriendlyC: Boolean = false,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("RecordTypeId")
    val recordTypeId: String? = null,
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String? = null,
    @SerializedName("New_Development__c")
    val newDevelopmentC: Boolean? = null,
    @SerializedName("Is_New_Launch__c")
    val IsNewLaunchC: Boolean? = null,
    @SerializedName("AreaGLN__c")
    val areaGLN: String? = null,
    @SerializedName("Unit_Area__c")
    val unitAreaC: BigDecimal? = null,
    @SerializedName("Unit_Area_Measure__c")
    val unitAreaMeasureC: String? = null,
    @SerializedName("Unit_Area_Converted__c")
    val unitAreaCovertedC: BigDecimal? = null
) : Serializable
