/*
 * Wraps one nullable recordId, mapped by Gson under that same key.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName

data class ListingDetailReq(
    @SerializedName("recordId")
    val recordId: String? = null
)
