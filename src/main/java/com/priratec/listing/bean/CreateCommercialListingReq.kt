/*
 * Request body that Gson writes as a commercialListing object and a listingFile array.
 */
package com.priratec.listing.bean

import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.CommercialFileBean

/**
 * Both parts default to null.
 */
data class CreateCommercialListingReq(
    @SerializedName("commercialListing")
    var commercialListing: CreateCommercialListingReqBean? = null,
    @SerializedName("listingFile")
    var listingFile: Array<CommercialFileBean>? =null
)
