/*
 * Gson-mapped error body carrying the names field as one nullable string.
 */
package com.priratec.common.bean

import com.google.gson.annotations.SerializedName

data class ListingActDeleteErrorResp(
    @SerializedName("names")   val names: String? = null
)
