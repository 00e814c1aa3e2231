/*
 * Paged match request for one listing; recordId is sent as listingId, and by default Gson leaves
 * out null fields.
 */
package com.priratec.listing.bean.request

import com.google.gson.annotations.SerializedName

data class ListingAdvancedMatchReqData(
    @SerializedName("listingId")
    var recordId: String? = null,
    @SerializedName("pageSize")
    var pageSize: Int? = null,
    @SerializedName("pageNum")
    var pageNum: Int? = null,
    @SerializedName("ownedOnly")
    var ownedOnly: Boolean? = null
)
