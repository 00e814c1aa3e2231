/*
 * Carries the page number, page size, record id and listing status for a listing request, all
 * required at construction.
 */
package com.priratec.common.business.listing.bean.request

import com.google.gson.annotations.SerializedName

data class TabListingReqData(
    @SerializedName("pageNum")
    var pageNum:Int,
    @SerializedName("pageSize")
    var pageSize:Int,
    @SerializedName("recordId")
    var recordId:String,
    @SerializedName("listingStatus")
    var listingStatus:String
)
