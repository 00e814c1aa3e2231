/*
 * Gson binds one JSON object to this data class by its @SerializedName keys, and any of them may
 * be absent.
 */
package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

/**
 * The enabled flag is a nullable Boolean, so a missing key reads as null, which callers must keep
 * apart from false.
 */
data class SIRFields (
    @SerializedName("label") val label: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("field") val field: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("dbType") val dbType: String? = null,
    @SerializedName("enabled") val enabled: Boolean? = null,
    @SerializedName("resaleStep") val resaleStep: String? = null
)
