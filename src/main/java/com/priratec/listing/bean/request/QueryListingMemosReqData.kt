/*
 * Bundles the record id and paging values for a memos query, each nullable.
 */
package com.priratec.listing.bean.request

import com.google.gson.annotations.SerializedName

/**
 * Every field is a var with a null default, so a no-argument instance can be built and filled in
 * later.
 */
data class QueryListingMemosReqData(
    @SerializedName("recordId")
    var recordId: String? = null,
    @SerializedName("pageNum")
    var pageNum: Int? = null,
    @SerializedName("pageSize")
    var pageSize: Int? = null
)
