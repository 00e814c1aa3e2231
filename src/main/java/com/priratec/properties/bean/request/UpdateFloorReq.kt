/*
 * Gson request body for one floor, with keys matching the mapped JSON field names.
 */
package com.priratec.properties.bean.request

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * BigDecimal keeps floor numbers exact, and because Units is an array, data-class equals and
 * hashCode compare it by reference.
 */
data class UpdateFloorReq (
    @SerializedName("Id") val id: String? = null,
    @SerializedName("Alias__c") val aliasC: String? = null,
    @SerializedName("Physical_Floor__c") val physicalFloorC: BigDecimal? = null,
    @SerializedName("Units") val Units: Array<FloorUnitReq>? = null,
    @SerializedName("Tower__c") val towerC: String? = null,
    @SerializedName("Gross__c") val grossC: BigDecimal? = null

)
