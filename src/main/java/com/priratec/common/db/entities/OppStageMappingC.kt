/*
 * Gson target holding three CommonDataType arrays, read from the JSON keys Reserved, Sale and
 * Exchanged.
 */
package com.priratec.common.db.entities

import com.google.gson.annotations.SerializedName

data class OppStageMappingC(
    @SerializedName("Reserved")
    val reserved: Array<CommonDataType>,
    @SerializedName("Sale")
    val sale: Array<CommonDataType>,
    @SerializedName("Exchanged")
    val exchange: Array<CommonDataType>
)
