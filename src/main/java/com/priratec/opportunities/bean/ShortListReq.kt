/*
 * Carries paging and optional ordering parameters for a shortlist request; pageNum and pageSize
 * have no defaults, so callers must always supply them.
 */
package com.priratec.opportunities.bean

import com.google.gson.annotations.SerializedName
import com.priratec.common.business.listing.bean.response.ListingFilterResp

data class ShortListReq(
    @SerializedName("pageNum")
    var pageNum: Int,
    @SerializedName("pageSize")
    var pageSize: Int,
    @SerializedName("orderParams")
    var orderParams: List<ListingFilterResp>? = null,
)
