/*
 * Gson request body that carries only the listing id for a distribution query.
 */
package com.priratec.listing.bean.request

import com.google.gson.annotations.SerializedName

data class ListingDistributionReqData(
    @SerializedName("listingId")
    var listingId: String? = null,
)
