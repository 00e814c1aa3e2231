/*
 * Request body pairing a commercial tower id with its floors, reusing the response-side
 * CommercialFloor type; Gson sends towerId and floorUnits as commercialTowerId and
 * commercialFloors.
 */
package com.priratec.properties.bean.request

import com.google.gson.annotations.SerializedName
import com.priratec.properties.bean.response.CommercialFloor

data class CommercialTowerStructureGenerateRequest(
    @SerializedName("commercialTowerId")
    var towerId: String? = null,
    @SerializedName("commercialFloors")
    var floorUnits: List<CommercialFloor>? = null
)
