/*
 * Describes unit-selection criteria as a Gson-mapped object. Each property is read and written
 * under the JSON key in its SerializedName annotation, not under its Kotlin name. Every property
 * has a default, so an instance can be built empty and filled through its setters.
 */
package com.priratec.common.business.listing.bean.request

import com.google.gson.annotations.SerializedName

/**
 * Strings and lists default to null, and arrays default to empty. The generated equals and
 * hashCode compare array properties by reference, so instances whose arrays hold equal contents
 * are still unequal.
 */
data class SelectUnitR(
    @SerializedName("Name")
    var name:String? = null,
    @SerializedName("Saleable__c")
    var saleableC:Array<Double?> = arrayOf(),
    @SerializedName("Gross__c")
    var grossC:Array<Double?> =  arrayOf(),
    @SerializedName("Bedroom__c")
    var bedroomC:MutableList<Int>? = null,
    @SerializedName("Helpers_Room__c")
    var helpersRoomC:MutableList<Int>? = null,
    @SerializedName("Bathroom__c")
    var bathroomC:MutableList<String>? = null,
    @SerializedName("Living_Room__c")
    var livingRoomC:MutableList<Int>? = null,
    @SerializedName("Floor_Alias__c")
    var floorAliasC:String? = null,
    @SerializedName("Unit_Number__c")
    var unitNumberC:String?=null,
    @SerializedName("Balcony__c")
    var balconyC:Array<Int?> =  arrayOf(),
    @SerializedName("Car_Park_Number__c")
    var carParkNumberC:String? = null,
    @SerializedName("View_Types__c")
    var viewTypesC:Array<String> = arrayOf(),
    @SerializedName("Property_Type__c")
    var propertyTypeC:Array<String> = arrayOf(),
    @SerializedName("Facing__c")
    var facingC:String? = null,
    @SerializedName("Features__c")
    var featuresC:Array<String> = arrayOf(),
    @SerializedName("Gross_Measure__c")
    var grossMeasurec:String? = null,
    @SerializedName("Saleable_Measure__c")
    var saleableMeasurec:String? = null,
    @SerializedName("Lot_Measure__c")
    var lotMeasureC:String? = null,
    @SerializedName("Lot__c")
    var lotC:Array<Double?> = arrayOf(),
    @SerializedName("Completion_Status_PF__c")
    var completionStatusPFC:Array<String> = arrayOf()
)
