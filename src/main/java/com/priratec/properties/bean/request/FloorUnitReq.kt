/*
 * Describes a floor unit for Gson under "__c"-suffixed keys, with the unit number as a nullable
 * Int.
 */
package com.priratec.properties.bean.request

import com.google.gson.annotations.SerializedName

data class FloorUnitReq(
    @SerializedName("Floor__c")
    val floorC: String? = null,
    @SerializedName("Alias__c")
    val aliasC: String? = null,
    @SerializedName("No__c")
    val noC: Int? = null
)
