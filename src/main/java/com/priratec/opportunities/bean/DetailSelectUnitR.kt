/*
 * Holds one unit record parsed by Gson, with each JSON key bound to its backing field through
 * @field:SerializedName so that the Kotlin property names need not match the keys. Every property
 * is nullable and defaults to null, so a key that is absent from the payload leaves its property
 * null instead of failing the parse. Counts and measures such as Bedroom__c and Gross_Measure__c
 * are kept as raw strings, so callers must convert them before doing arithmetic.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

/**
 * Floor_Unit__c arrives as a plain string, while Floor_Unit__r is parsed into a nested FloorUnitR
 * object. The generated equals and hashCode compare all 25 properties, including the nested
 * objects.
 */
data class DetailSelectUnitR(
    @field:SerializedName("attributes")
    val attributes: Attributes? = null,
    @field:SerializedName("Car_Park_Number__c")
    val carParkNumberC: String? = null,
    @field:SerializedName("Common_Area_Measure__c")
    val commonAreaMeasureC: String? = null,
    @field:SerializedName("Current_Floor__c")
    val currentFloorC: String? = null,
    @field:SerializedName("Estate_Type__c")
    val estateTypeC: String? = null,
    @field:SerializedName("External_Land_Size_Measure__c")
    val externalLandSizeMeasureC: String? = null,
    @field:SerializedName("Features_Add1__c")
    val featuresAdd1C: String? = null,
    @field:SerializedName("Features__c")
    val featuresC: String? = null,
    @field:SerializedName("Floor_Alias__c")
    val floorAliasC: String? = null,
    @field:SerializedName("Floor_Type__c")
    val floorTypeC: String? = null,
    @field:SerializedName("Floor_Unit__c")
    val floorUnitC: String? = null,
    @field:SerializedName("Floor_Unit__r")
    val floorUnitR: FloorUnitR? = null,
    @field:SerializedName("Fullname__c")
    val fullnameC: String? = null,
    @field:SerializedName("Gross_Measure__c")
    val grossMeasureC: String? = null,
    @field:SerializedName("Id")
    val id: String? = null,
    @field:SerializedName("Land_Size_Measure__c")
    val landSizeMeasureC: String? = null,
    @field:SerializedName("Lot_Measure__c")
    val lotMeasureC: String? = null,
    @field:SerializedName("Name")
    val name: String? = null,
    @field:SerializedName("Name__c")
    val nameC: String? = null,
    @field:SerializedName("Saleable__c")
    val saleableC: String? = null,
    @field:SerializedName("Saleable_Converted__c")
    val saleableConvertedC: String? = null,
    @field:SerializedName("Saleable_Measure__c")
    val saleableMeasureC: String? = null,
    @field:SerializedName("Unit_Number__c")
    val unitNumberC: String? = null,
    @field:SerializedName("Unit_Of_Measurement__c")
    val unitOfMeasurementC: String? = null,
    @field:SerializedName("Bedroom__c")
    val bedroomC: String? = null
)
