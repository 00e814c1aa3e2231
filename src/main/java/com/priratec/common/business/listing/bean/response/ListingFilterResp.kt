/*
 * Describes one filter or sort entry read from JSON: a field, its index, a value and direction
 * flags.
 */
package com.priratec.common.business.listing.bean.response

import com.google.gson.annotations.SerializedName

/**
 * isAsc and isDesc start false but stay nullable.
 */
data class ListingFilterResp(
    @SerializedName("field") var field: String?=null,
    @SerializedName("index") var index: Int?=null,
    @SerializedName("value") var value: String? = null,
    @SerializedName("isAsc") var isAsc: Boolean? = false,
    @SerializedName("isDesc") var isDesc: Boolean? = false
    ){

}
