/*
 * Gson-mapped price filter option holding a title, its string values and whether it is checked.
 */
package com.priratec.common.bean

import com.google.gson.annotations.SerializedName

data class ListingPriceFilterResp(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("value")
    var value: Array<String>  = emptyArray(),

    @SerializedName("isCheck")
    var isCheck: Boolean  = false

)
