/*
 * Describes one floor entry as Gson reads it, keyed by the server's field names: its floor, group
 * members, units, status flags and gross area. Only isGroupCheck has no annotation, so Gson
 * matches it by its Kotlin name.
 */
package com.priratec.properties.bean.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.math.BigDecimal

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and absent keys keep
 * false or null; BigDecimal keeps the gross area's decimals exact.
 */
data class CommercialUnitDetailFloor(
    @SerializedName("Alias__c")
    val aliasC: String? = null,
    @SerializedName("CurrencyIsoCode")
    val currencyIsoCode: String? = null,
    @SerializedName("Floor__c")
    val floorC: String? = null,
    @SerializedName("Floor__r")
    val floorR: Floor? = null,
    @SerializedName("Floor_Unit_Group_Members__r")
    val floorUnitGroupMembersR: List<FloorUnitGroupMembersR>? = null,
    @SerializedName("Group_Status__c")
    val groupStatusC: String? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Unit__r")
    var unitR: MutableList<com.priratec.properties.bean.response.Unit>? = null,

    //自己定制字段
    var isGroupCheck:Boolean = false,
    @SerializedName("Is_Sublet__c")
    var isSubletC: Boolean = false,

    //是否是子楼层
    @SerializedName("Is_Sub_Floor_Unit__c")
    var isSubFloorUnitC: Boolean = false,

    //是否是组
    @SerializedName("Is_Group__c")
    var isGroupC: Boolean = false,

    //建筑面积
    @SerializedName("Gross__c")
    var grossC: BigDecimal? = null,
) : Serializable
