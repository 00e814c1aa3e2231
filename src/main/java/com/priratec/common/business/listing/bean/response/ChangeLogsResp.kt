/*
 * Holds one change-log entry decoded by Gson; its four nullable strings are read from identically
 * named JSON keys, and absent keys stay null.
 */
package com.priratec.common.business.listing.bean.response

import com.google.gson.annotations.SerializedName

data class ChangeLogsResp(
    @SerializedName("action")
    val action: String?,
    @SerializedName("formattedModifiedTime")
    val formattedModifiedTime: String?,
    @SerializedName("modifiedTime")
    val modifiedTime: String?,
    @SerializedName("user")
    val user: String?,
)
