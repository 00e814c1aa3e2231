/*
 * Describes one unit read from JSON, with its approval status, currency, floor details, id, name
 * and unit number.
 */
package com.priratec.properties.bean.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/**
 * Inside this package the name Unit hides Kotlin's own Unit type. Every field is read-only and
 * defaults to null. currentFloorC is a BigDecimal, so the floor value keeps its exact decimal
 * digits. floorUnitR holds a nested record, while floorUnitC holds only a string.
 */
data class Unit(
    @SerializedName("Approval_Status__c")
    val approvalStatusC: String? = null,
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String? = null,
    @SerializedName("Current_Floor__c")
    val currentFloorC: BigDecimal? = null,
    @SerializedName("Floor_Alias__c")
    val floorAliasC: String? = null,
    @SerializedName("Floor_Type__c")
    val floorTypeC: String? = null,
    @SerializedName("Floor_Unit__c")
    val floorUnitC: String? = null,
    @SerializedName("Floor_Unit__r")
    val floorUnitR: FloorUnitsR? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Unit_Number__c")
    val unitNumberC: String? = null
) : Serializable
