/*
 * Holds a record's type and url, read by Gson from JSON keys.
 */
package com.priratec.common.bean

import com.google.gson.annotations.SerializedName

data class PLRAttribute(
    @SerializedName("type") val type: String?,
    @SerializedName("url") val url: String?
)
