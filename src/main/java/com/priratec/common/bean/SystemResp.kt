/*
 * Gson-mapped response where the JSON key "object" fills objectX; every field is nullable,
 * defaulting to null.
 */
package com.priratec.common.bean

import com.google.gson.annotations.SerializedName

data class SystemResp(
    @SerializedName("cacheKey")
    val cacheKey: String? = null,
    @SerializedName("field")
    val field: String? = null,
    @SerializedName("object")
    val objectX: String? = null,
    @SerializedName("values")
    val values: List<ValueXX>? = null
)
