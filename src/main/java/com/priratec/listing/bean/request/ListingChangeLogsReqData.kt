/*
 * Holds the record id and paging values for a change-log request, written to JSON by Gson under
 * the annotated keys.
 */
package com.priratec.listing.bean.request

import com.google.gson.annotations.SerializedName

data class ListingChangeLogsReqData(
    @SerializedName("recordId")
    var recordId: String? = null,
    @SerializedName("pageSize")
    var pageSize: Int? = null,
    @SerializedName("pageNum")
    var pageNum: Int? = null
)
