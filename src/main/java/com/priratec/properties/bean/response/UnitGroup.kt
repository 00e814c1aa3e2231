/*
 * Holds one unit group parsed by Gson, with each annotated property bound to the JSON key in its
 * SerializedName, including nested floor, members and units.
 */
package com.priratec.properties.bean.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isGroupCheck has no annotation, so it is matched by its own name and stays false when absent;
 * unitR is mutable after parsing.
 */
data class UnitGroup(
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
    var unitR: List<Unit>? = null,
    var isGroupCheck: Boolean = false
) : Serializable
