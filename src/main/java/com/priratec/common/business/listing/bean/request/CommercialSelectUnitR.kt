/*
 * Defines a mutable bean that Gson reads and writes under the JSON keys named in each
 * SerializedName annotation, so renaming a Kotlin property leaves the wire format unchanged.
 * Fields with several values are arrays or lists, and single text values are nullable strings.
 */
package com.priratec.common.business.listing.bean.request

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and Gson keeps these
 * defaults for keys the JSON lacks. With a default Gson instance, null strings and lists are left
 * out on output, while empty arrays are written as []. The generated equals and hashCode compare
 * the Array properties by reference, not by content.
 */
data class CommercialSelectUnitR(
    @SerializedName("Name")
    var name: String? = null,
    @SerializedName("Saleable__c")
    var saleableC: Array<Double?> = arrayOf(),
    @SerializedName("Gross__c")
    var grossC: Array<Double?> = arrayOf(),
    @SerializedName("Unit_Area__c")
    var unitAreaC: Array<Double> = arrayOf(),
    @SerializedName("Lettable__c")
    var lettableC: Array<Double?> = arrayOf(),
    @SerializedName("Unit_Area_Measure__c")
    var unitAreaMeasureC: String? = null,
    @SerializedName("Lettable_Measure__c")
    var lettableMeasureC: String? = null,
    @SerializedName("Bedroom__c")
    var BedroomC: List<Int>? = null,
    @SerializedName("Helpers_Room__c")
    var HelpersRoomC: List<Int>? = null,
    @SerializedName("Bathroom__c")
    var BathroomC: List<String>? = null,
    @SerializedName("Living_Room__c")
    var LivingRoomC: List<Int>? = null,
    @SerializedName("Floor_Alias__c")
    var floorAliasC: String? = null,
    @SerializedName("Unit_Number__c")
    var unitNumberC: String? = null,
    @SerializedName("Balcony__c")
    var balconyC: Array<Int> = arrayOf(),
    @SerializedName("Car_Park_Number__c")
    var carParkNumberC: String? = null,
    @SerializedName("View_Types__c")
    var viewTypesC: Array<String> = arrayOf(),
    @SerializedName("Facing__c")
    var facingC: String? = null,
    @SerializedName("Features__c")
    var featuresC: Array<String> = arrayOf(),
    @SerializedName("Tenant__c")
    var tenantC: String? = null,
    @SerializedName("LeaseDate")
    var leaseDate: Array<String> = arrayOf(),
    @SerializedName("ShopType__c")
    var shopTypeC: Array<String> = arrayOf(),
    @SerializedName("UnitType__c")
    var unitTypeC: Array<String> = arrayOf(),
    @SerializedName("Gross_Measure__c")
    var grossMeasurec: String? = null,
    @SerializedName("Saleable_Measure__c")
    var saleableMeasurec: String? = null

)
