/*
 * Gson-mapped description of a field: a display label, field name, type, database type and enabled
 * flag.
 */
package com.priratec.common.db.entities

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so enabled has three states: true, false or absent.
 */
data class CommonDataType(
    @SerializedName("label")
    val label: String?,
    @SerializedName("field")
    val field: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("dbType")
    val dbType: String?,
    @SerializedName("enabled")
    val enabled: Boolean?
)
