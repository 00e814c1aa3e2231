package com.priratec.listing.bean.response

import com.google.gson.annotations.SerializedName

/**
 * The existing listing that findExistingListing names in QueryCreateListingRsp; no caller reads
 * more of it than its record id.
 */
data class SaleListing(
    @SerializedName("Id")
    val id: String? = null
)
