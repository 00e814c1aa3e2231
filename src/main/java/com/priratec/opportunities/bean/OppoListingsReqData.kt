/*
 * Holds listing query parameters under capitalised JSON keys through Gson's SerializedName.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName
import com.priratec.common.bean.Pagination

/**
 * Pagination has no default and must be supplied; the other three filter objects start as
 * default-constructed instances and can be reassigned.
 */
data class OppoListingsReqData(
    @SerializedName("Custom")
    var custom: Custom = Custom(),
    @SerializedName("Listing__c")
    var listingC: ListingC = ListingC(),
    @SerializedName("Pagination")
    var pagination: Pagination,
    //商业类型
    @SerializedName("Commercial_Listing__c")
    var commercialListingC: CommercialListingC = CommercialListingC()
)
