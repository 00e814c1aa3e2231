/*
 * Holds one commercial unit group read from JSON by Gson, with each key named in SerializedName
 * and nested floor, member and unit records; being Serializable, it can be passed whole.
 */
package com.priratec.properties.bean.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isGroupCheck has no SerializedName, so Gson matches it by its own field name; unitR and the four
 * flags are var, so they can change after parsing.
 */
data class CommercialUnitGroup(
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
        var unitR: MutableList<Unit>? = null,
        var isGroupCheck: Boolean = false,
        @SerializedName("Is_Sublet__c")
        var isSubletC: Boolean = false,
        @SerializedName("Is_Sub_Floor_Unit__c")
        var isSubFloorUnitC: Boolean = false,
        @SerializedName("Is_Group__c")
        var isGroupC: Boolean = false
) : Serializable
