/*
 * Wraps a list of floors under the JSON key Floors and carries no other data.
 */
package com.priratec.properties.bean.response

import com.google.gson.annotations.SerializedName

data class TowerStructureReq(
    @SerializedName("Floors")
    var floors: List<Floor>? = null
)
