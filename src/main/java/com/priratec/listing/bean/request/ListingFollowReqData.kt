/*
 * Mutable Gson request body naming a method and subject with optional paging; every field starts
 * null, so callers set only the values the query needs.
 */
package com.priratec.listing.bean.request

import com.google.gson.annotations.SerializedName

data class ListingFollowReqData(
    @SerializedName("methodName")
    var methodName: String? = null,
    @SerializedName("subjectId")
    var subjectId: String? = null,
    @SerializedName("pageSize")
    var pageSize: Int? = null,
    @SerializedName("pageNum")
    var pageNum: Int? = null
)
