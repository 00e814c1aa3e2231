/*
 * Holds unit selection criteria as a Gson-mapped object whose JSON keys come from the
 * SerializedName annotations, not the Kotlin property names. Every property is mutable and
 * nullable, so callers can set fields one at a time before serialization.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use.
 * Keys missing from parsed JSON then keep these defaults: gross and saleable start as two-element
 * lists of nulls, and their measures start as "Square Meter".
 */
data class SelectUnitR (
    @SerializedName("Car_Park_Number__c")
    var carParkNumberC: String? = null,
    @SerializedName("Facing__c")
    var facingC: String? = null,
    @SerializedName("Floor_Alias__c")
    var floorAliasC: String? = null,
    @SerializedName("Gross__c")
    var grossC: List<BigDecimal?>? = listOf(null, null),
    @SerializedName("Gross_Measure__c")
    var grossMeasureC: String? = "Square Meter",
    @SerializedName("Saleable__c")
    var saleableC: List<BigDecimal?>? = listOf(null, null),
    @SerializedName("Saleable_Measure__c")
    var saleableMeasureC: String? = "Square Meter",
    @SerializedName("Unit_Number__c")
    var unitNumberC: String? = null,
    @SerializedName("Features__c")
    var featuresC: List<String>? = ArrayList<String>(),
    @SerializedName("Bathroom__c")
    var bathroomC:MutableList<String>? = ArrayList<String>(),
    @SerializedName("Helpers_Room__c")
    var helpersRoomC: MutableList<Int>? = ArrayList<Int>(),
    @SerializedName("Balcony__c")
    var balconyC: MutableList<Int>? = ArrayList<Int>(),
    @SerializedName("Property_Type__c")
    var propertyTypeC: List<String>? = ArrayList<String>(),
    @SerializedName("Bedroom__c")
    var bedroomC: MutableList<Int>? = ArrayList<Int>(),
    @SerializedName("Living_Room__c")
    var livingRoomC: MutableList<Int>? = ArrayList<Int>(),
    @SerializedName("View_Types__c")
    var viewTypesC: List<String>? = ArrayList<String>()
)
