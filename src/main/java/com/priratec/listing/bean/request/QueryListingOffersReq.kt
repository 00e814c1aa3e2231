/*
 * Holds a listing id plus page number and size, all nullable and mutable.
 */
package com.priratec.listing.bean.request

import com.google.gson.annotations.SerializedName

/**
 * Keyed by listingId rather than the recordId used by the other paged request types.
 */
data class QueryListingOffersReq(
    @SerializedName("listingId")
    var listingId: String? = null,
    @SerializedName("pageNum")
    var pageNum: Int? = null,
    @SerializedName("pageSize")
    var pageSize: Int? = null
)
