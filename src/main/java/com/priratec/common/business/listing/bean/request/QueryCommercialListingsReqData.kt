/*
 * Gson request body for querying commercial listings, carrying custom criteria, commercial listing
 * fields, paging and optional sort entries.
 */
package com.priratec.common.business.listing.bean.request

import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.Pagination
import com.priratec.common.business.listing.bean.response.ListingFilterResp

/**
 * Pagination has no default, so callers must always pass it; generated equals compares the
 * Sortable array by reference, not by content.
 */
data class QueryCommercialListingsReqData(
    @SerializedName("Custom") var custom: ListingsCustom = ListingsCustom(),
    @SerializedName("Commercial_Listing__c") var commercialListingC: CommercialListingC = CommercialListingC(),
    @SerializedName("Pagination") var pagination: Pagination,
    @SerializedName("Sortable") var Sortable: Array<ListingFilterResp>? = null
)
