/*
 * Gson request body pairing a TowerId with a list of Floor objects from the response package.
 */
package com.priratec.properties.bean.request

import com.google.gson.annotations.SerializedName
import com.priratec.properties.bean.response.Floor

data class TowerStructureGenerateRequest(
    @SerializedName("TowerId") var towerId: String? = null,
    @SerializedName("FloorUnits") var floorUnits: MutableList<Floor>? = null

)
