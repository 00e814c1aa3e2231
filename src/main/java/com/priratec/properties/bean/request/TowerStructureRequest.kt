/*
 * Gson request body with two optional, read-only tower identifiers: TowerId and commercialTowerId.
 */
package com.priratec.properties.bean.request

import com.google.gson.annotations.SerializedName

data class TowerStructureRequest(
    @SerializedName("TowerId")
    val towerId: String? = null,
    @SerializedName("commercialTowerId")
    val commercialTowerId: String? = null,
)
