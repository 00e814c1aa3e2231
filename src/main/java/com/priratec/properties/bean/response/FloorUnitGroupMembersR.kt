/*
 * Links one floor unit to a floor unit group as Gson reads it from JSON, keeping both the unit id
 * and the nested unit record.
 */
package com.priratec.properties.bean.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/**
 * Gross__c is read as BigDecimal so decimal amounts keep their exact value, and every field is
 * nullable.
 */
data class FloorUnitGroupMembersR(
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String? = null,
    @SerializedName("Floor_Unit__c")
    val floorUnitC: String? = null,
    @SerializedName("Floor_Unit_Group__c")
    val floorUnitGroupC: String? = null,
    @SerializedName("Floor_Unit__r")
    val floorUnitR: FloorUnitsR? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Alias__c")
    val aliasC: String? = null,
    @SerializedName("Gross__c")
    val grossC: BigDecimal? = null
) : Serializable
