/*
 * Gson request body for prospect matches keyed by recordId, with the same paging fields and
 * ownedOnly flag as the AI match request; all are nullable.
 */
package com.priratec.listing.bean.request

import com.google.gson.annotations.SerializedName

data class ListingProspectMatchReqData(
    @SerializedName("recordId")
    var recordId: String? = null,
    @SerializedName("pageSize")
    var pageSize: Int? = null,
    @SerializedName("pageNum")
    var pageNum: Int? = null,
    @SerializedName("ownedOnly")
    var ownedOnly: Boolean? = null
)
