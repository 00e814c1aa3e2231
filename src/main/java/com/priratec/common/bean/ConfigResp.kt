/*
 * Describes one configuration entry read by Gson: its cache key, field and object names, and an
 * optional list of Value items.
 */
package com.priratec.common.bean

import com.google.gson.annotations.SerializedName

data class ConfigResp(
    @SerializedName("cacheKey")
    val cacheKey: String? = null,
    @SerializedName("field")
    val field: String? = null,
    @SerializedName("object")
    val objectX: String? = null,
    @SerializedName("serveObject")
    val serveObject: String? = null,
    @SerializedName("values")
    val values: List<Value>? = null
)
