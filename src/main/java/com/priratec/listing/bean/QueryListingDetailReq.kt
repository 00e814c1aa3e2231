/*
 * Gson request body carrying one nullable record ID under "recordId".
 */
package com.priratec.listing.bean

import com.google.gson.annotations.SerializedName

data class QueryListingDetailReq(
    @SerializedName("recordId")
    var recordId: String? = null
)
