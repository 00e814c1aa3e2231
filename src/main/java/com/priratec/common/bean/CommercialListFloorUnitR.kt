package com.priratec.common.bean

import com.google.gson.annotations.SerializedName

/**
 * @Description: KEY_LIST_FLOOR_UNIT
 */
data class CommercialListFloorUnitR(
    @SerializedName("Alias__c") val aliasC: String? = null,
    @SerializedName("CurrencyIsoCode") val currencyIsoCode: String? = null,
    @SerializedName("Floor__c") val floorC: String? = null,
    @SerializedName("Floor__r") val floorR: CommercialListingFloor? = null,
    @SerializedName("Group_Status__c") val groupStatusC: String? = null,
    @SerializedName("Id") val id: String? = null,
    // 房源单间数据
    @SerializedName("Unit__r") var unitR: List<Unit>? = null,
    // 是否选定
    var isGroupCheck: Boolean = false,
    @SerializedName("Is_Sublet__c") var isSubletC: Boolean = false,
    @SerializedName("Is_Sub_Floor_Unit__c") var isSubFloorUnitC: Boolean = false,
    @SerializedName("Is_Group__c") var isGroupC: Boolean = false
)
