/*
 * Wraps one UpdateFloorReq under the key commercialFloor for Gson serialization.
 */
package com.priratec.properties.bean.request

import com.google.gson.annotations.SerializedName

data class UpdateCommercialFloorReq (
    @SerializedName("commercialFloor")
    val commercialFloor: UpdateFloorReq? = null)
