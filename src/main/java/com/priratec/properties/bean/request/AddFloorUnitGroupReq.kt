/*
 * Gson request body naming an alias, a floor and the floor units to group, each under its
 * annotated JSON key.
 */
package com.priratec.properties.bean.request

import com.google.gson.annotations.SerializedName

data class AddFloorUnitGroupReq(
    @SerializedName("Alias__c")
    var aliasC: String? = null,
    @SerializedName("Floor__c")
    var floorC: String? = null,
    @SerializedName("FloorUnits")
    var floorUnits: Array<String>? = null
)
