/*
 * Gson reads and writes this immutable data class, matching each property to the JSON key given in
 * @SerializedName.
 */
package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

/**
 * With every parameter defaulting to null, the class gets a no-argument constructor that Gson can
 * use, so keys missing from the JSON stay null.
 */
data class SIRExchanged (
    @SerializedName("label") val label: String? = null,
    @SerializedName("field") val field: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("dbType") val dbType: String? = null,
    @SerializedName("enabled") val enabled: Boolean? = null
)
