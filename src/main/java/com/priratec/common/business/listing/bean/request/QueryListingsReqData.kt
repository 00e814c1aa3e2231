/*
 * Gson request body for querying listings, shaped like the commercial query but sending listing
 * fields under Listing__c.
 */
package com.priratec.common.business.listing.bean.request

import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.Pagination
import com.priratec.common.business.listing.bean.response.ListingFilterResp

/**
 * Callers must supply pagination, the only parameter without a default; generated equals compares
 * the sortable array by reference.
 */
data class QueryListingsReqData(
    @SerializedName("Custom") var custom: ListingsCustom = ListingsCustom(),
    @SerializedName("Listing__c") var listingC: ListingC = ListingC(),
    @SerializedName("Pagination") var pagination: Pagination,
    @SerializedName("Sortable") var sortable: Array<ListingFilterResp>? = null
)
