/*
 * Gson-mapped enabled and required flags plus a custom label string.
 */
package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

/**
 * Flags are nullable Booleans, so an absent key reads as null rather than false.
 */
data class SIRSetting(
    @SerializedName("enabled")
    val enabled: Boolean? = null,
    @SerializedName("customLabel")
    val customLabel: String? = null,
    @SerializedName("required")
    val required: Boolean? = null
)
