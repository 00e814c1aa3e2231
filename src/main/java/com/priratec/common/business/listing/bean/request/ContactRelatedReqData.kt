/*
 * Paging request body for records related to one record; isListing stays null and is left out by
 * Gson's default settings unless set.
 */
package com.priratec.common.business.listing.bean.request

import com.google.gson.annotations.SerializedName

data class ContactRelatedReqData(
    @SerializedName("pageNum")
    var pageNum: Int,
    @SerializedName("pageSize")
    var pageSize: Int,
    @SerializedName("recordId")
    var recordId: String,
    @SerializedName("isListing")
    var isListing: Boolean? = null
)
