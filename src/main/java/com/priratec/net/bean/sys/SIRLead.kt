/*
 * Gson binds a JSON object to this data class, and the value under cpnConfig is read as a nested
 * CPNConfig object.
 */
package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter defaults to null, absent keys stay null, and a missing cpnConfig object
 * yields null rather than an empty CPNConfig.
 */
data class SIRLead (
    @SerializedName("label") val label: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("field") val field: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("dbType") val dbType: String? = null,
    @SerializedName("enabled") val enabled: Boolean? = null,
    @SerializedName("cpnConfig") val cpnConfig: CPNConfig? = null
)
