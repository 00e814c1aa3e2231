/*
 * Holds one floor as Gson reads it from JSON, with its units under both the Floor_Units__r and
 * Units keys.
 */
package com.priratec.properties.bean.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/**
 * The four Boolean flags have no SerializedName, so Gson matches them by field name; they default
 * to unchecked and enabled.
 */
data class Floor(
        @SerializedName("Alias__c") var aliasC: String? = null,
        @SerializedName("CurrencyIsoCode") val currencyIsoCode: String? = null,
        @SerializedName("Floor_Units__r") var floorUnitsR: MutableList<FloorUnitsR>? = null,
        @SerializedName("Id") val id: String? = null,
        @SerializedName("Physical_Floor__c") val physicalFloorC: BigDecimal? = null
        , @SerializedName("Units") var units: MutableList<FloorUnitsR>? = null,
        var isFloorCheck: Boolean = false,
        var isAliasCheck: Boolean = false,
        var isFloorEnable :Boolean= true,
        var isAliasEnable :Boolean= true
) : Serializable
