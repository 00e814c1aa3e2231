/*
 * Holds one unit link read from JSON by Gson: its floor unit, currency code and Id, all nullable
 * and mutable.
 */
package com.priratec.properties.bean.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CommercialUnitR(
        @SerializedName("Floor_Unit__c")
        var floorUnitC: String? = null,
        @SerializedName("CurrencyIsoCode")
        var currencyIsoCode: String? = null,
        @SerializedName("Id")
        var id: String? = null
) : Serializable
