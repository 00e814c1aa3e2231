/*
 * Carries one property unit as decoded by Gson, each JSON key set by its SerializedName
 * annotation.
 */
package com.priratec.common.bean

import com.google.gson.annotations.SerializedName

/**
 * filesR is typed Any?, so its nested JSON keeps whatever shape arrives.
 */
data class CommercialPropertyUnitRsp(
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Floor_Unit__r")
    val floorUnitR: CommercialListFloorUnitR?,
    @SerializedName("Id")
    val id: String?,
    @SerializedName("Files__r")
    val filesR: Any? = null,
    @SerializedName("Is_Sub_Floor_Unit__c")
    var isSubFloorUnitC: Boolean = false
)
