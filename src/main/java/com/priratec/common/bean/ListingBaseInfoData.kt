/*
 * Gson-mapped label and value pair; value is a var and can be reassigned after parsing.
 */
package com.priratec.common.bean

import com.google.gson.annotations.SerializedName

data class ListingBaseInfoData(
    @SerializedName("label")   val label: String? = null,
    @SerializedName("value")   var value: String? = null
)
