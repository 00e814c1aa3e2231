/*
 * Gson fills one floor record from the named JSON keys, and any absent key leaves its field null.
 */
package com.priratec.common.bean

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Nested inside CommercialListFloorUnitR as its floorR field.
 */
data class CommercialListingFloor(
    @SerializedName("Alias__c") var aliasC: String? = null,
    @SerializedName("CurrencyIsoCode") val currencyIsoCode: String? = null,
    @SerializedName("Id") val id: String? = null,
    // 排序依据
    @SerializedName("Physical_Floor__c") val physicalFloorC: BigDecimal? = null
)
