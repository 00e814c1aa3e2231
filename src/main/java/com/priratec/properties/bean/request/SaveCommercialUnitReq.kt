/*
 * Gson request body that sends a commercial unit with its files and an EditCommercialFloor value.
 */
package com.priratec.properties.bean.request

import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.CommercialFileBean
import com.priratec.properties.bean.response.EditCommercialFloor

/**
 * floorUnit reuses a type from the response package, unitFile defaults to an empty mutable list,
 * and the rest default to null.
 */
data class SaveCommercialUnitReq(
    @SerializedName("commercialUnit")
    var commercialUnit: CreateCommercialUnitReqBean? = null,
    @SerializedName("unitFile")
    var unitFile: MutableList<CommercialFileBean>? = mutableListOf(),
    @SerializedName("floorUnit")
    var floorUnit: EditCommercialFloor? = null
)
