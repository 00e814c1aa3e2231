/*
 * Gson fills this data class from a JSON object through the keys named in @SerializedName.
 */
package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

/**
 * Null defaults let Gson build the object without arguments, so an absent key, including enabled,
 * stays null rather than false.
 */
data class SIRHouse (
    @SerializedName("label") val label: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("field") val field: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("dbType") val dbType: String? = null,
    @SerializedName("enabled") val enabled: Boolean? = null
)
