/*
 * Holds AdvancedMatch entries from the "Data" key, defaulting to an empty array when constructed
 * directly.
 */
package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName

data class ListingsAdvancedMatchResp(
    @SerializedName("Data")
    val data: Array<AdvancedMatch> = emptyArray()
)
