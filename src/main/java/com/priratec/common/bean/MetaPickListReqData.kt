/*
 * Gson-mapped request body carrying a single nullable fieldNames string.
 */
package com.priratec.common.bean

import com.google.gson.annotations.SerializedName

data class MetaPickListReqData(
    @SerializedName("fieldNames") val fieldNames: String?
)
