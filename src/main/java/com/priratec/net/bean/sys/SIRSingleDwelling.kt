/*
 * Gson-mapped description of one field: label, name, field key, type, dbType string and an enabled
 * flag.
 */
package com.priratec.net.bean.sys

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so any key absent from the JSON stays null.
 */
data class SIRSingleDwelling(
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("field")
    val field: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("dbType")
    val dbType: String? = null,
    @SerializedName("enabled")
    val enabled: Boolean? = null
)
