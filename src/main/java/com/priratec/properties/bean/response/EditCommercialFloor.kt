/*
 * Carries the fields of one commercial floor edit, mapped to JSON keys by Gson, including member
 * ids and a decimal physical floor.
 */
package com.priratec.properties.bean.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/**
 * Keys mix cases, such as floor_unit__c and unitGroupMembers beside Floor__c, and Gson matches
 * them exactly; every field defaults to null, and default Gson output leaves null fields out.
 */
data class EditCommercialFloor(
        @SerializedName("Alias__c")
        var aliasC: String? = null,
        @SerializedName("Is_Sublet__c")
        var isSubletC: Boolean? = null,
        @SerializedName("Id")
        var id: String? = null,
        @SerializedName("Floor__c")
        var floorC: String? = null,
        @SerializedName("unitGroupMembers")
        var unitGroupMembers: MutableList<String>? = null,
        @SerializedName("No__c")
        var noC: Int? = null,
        @SerializedName("floor_unit__c")
        var floorUnitC: String? = null,
        @SerializedName("Physical_Floor__c")
        var physicalFloorC: BigDecimal? = null
) : Serializable
