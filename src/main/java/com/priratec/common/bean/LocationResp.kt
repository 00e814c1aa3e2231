/*
 * Gson-mapped location response pairing a cacheKey with an optional list of Children values.
 */
package com.priratec.common.bean

import com.google.gson.annotations.SerializedName

data class LocationResp(
    @SerializedName("cacheKey") val cacheKey: String? = null,
    @SerializedName("values") val values: List<Children>? = null,
)
