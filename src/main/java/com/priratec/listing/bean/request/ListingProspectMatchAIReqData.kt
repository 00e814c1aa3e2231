/*
 * Gson request body for AI prospect matches on one listing, with optional paging and an ownedOnly
 * flag; every field defaults to null.
 */
package com.priratec.listing.bean.request

import com.google.gson.annotations.SerializedName

data class ListingProspectMatchAIReqData(
    @SerializedName("listingId")
    var listingId: String? = null,
    @SerializedName("pageSize")
    var pageSize: Int? = null,
    @SerializedName("pageNum")
    var pageNum: Int? = null,
    @SerializedName("ownedOnly")
    var ownedOnly: Boolean? = null
)
